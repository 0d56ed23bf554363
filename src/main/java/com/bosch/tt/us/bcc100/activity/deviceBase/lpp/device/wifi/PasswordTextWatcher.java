/*
 * Watches the password field: after each change it checks both the password and the shown network
 * name, then sets Next's enabled state and its text colour together.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi;

import android.text.TextUtils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Utils;

import app.widget.listeners.TextWatcherAdapter;

/**
 * Enables Next once a password is typed and a network name is filled in, and shows its text white
 * when enabled, greyed when not.
 */
public class PasswordTextWatcher extends TextWatcherAdapter {
    public final LppWifiEnterPwdActivity activity;

    public PasswordTextWatcher(LppWifiEnterPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both values are trimmed, so text made only of spaces counts as empty; the network name
        // is read only here, when the password changes.
        boolean ready = !TextUtils.isEmpty(s.toString().trim())
                && !TextUtils.isEmpty(activity.mTvWifiName.getText().toString().trim());
        activity.mTvBrirotecNext.setEnabled(ready);
        activity.mTvBrirotecNext.setTextColor(Utils.getColor(ready ? R.color.white : R.color.pro_disable));
    }
}
