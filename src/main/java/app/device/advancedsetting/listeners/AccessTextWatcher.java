/*
 * Keeps the access fragment's lock-code field in upper case as the user types by rewriting the
 * field's text inside its own change callback.
 */
package app.device.advancedsetting.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AccessFragment;

public class AccessTextWatcher implements TextWatcher {

    public final AccessFragment fragment;

    public AccessTextWatcher(AccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detaching first stops the setText below from calling this method again in an endless
        // loop, and the listener is attached again at the end.
        fragment.etSetLockCode.removeTextChangedListener(this);
        fragment.etSetLockCode.setText(s.toString().toUpperCase());
        // This puts the cursor right after the inserted text. For example, typing one letter at
        // position 2 gives start 2 and count 1, so the cursor goes to 3.
        fragment.etSetLockCode.setSelection(start + count);
        fragment.etSetLockCode.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
