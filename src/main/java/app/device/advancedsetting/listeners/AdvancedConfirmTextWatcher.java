/*
 * Keeps the lock-code field of the advanced confirm activity in upper case while the user types,
 * by replacing the field's text from inside its own change callback.
 */
package app.device.advancedsetting.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AdvancedConfirmActivity;

public class AdvancedConfirmTextWatcher implements TextWatcher {

    public final AdvancedConfirmActivity activity;

    public AdvancedConfirmTextWatcher(AdvancedConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Removing this watcher before setText stops the rewrite from triggering onTextChanged
        // again without end. It is added back once the text and cursor are set.
        activity.mEtSetLockCode.removeTextChangedListener(this);
        activity.mEtSetLockCode.setText(s.toString().toUpperCase());
        // The cursor goes just past the inserted characters. For example, start 4 and count 2 put
        // it at 6, so typing continues where it was.
        activity.mEtSetLockCode.setSelection(start + count);
        activity.mEtSetLockCode.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
