/*
 * Text watcher for the account phone field. It logs each final text and rewrites newly typed input
 * into a fixed punctuated form capped at 14 characters.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.bosch.tt.us.bcc100.activity.deviceBase.Account_InformationActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class PhoneNumberWatcher implements TextWatcher {

    public final Account_InformationActivity activity;

    public PhoneNumberWatcher(Account_InformationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void afterTextChanged(Editable editable) {
        LogUtil.i("phoneWatcher", editable.toString());
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // reformats the digits as "(xxx) xxx-xxxx"
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // i2 is the count of inserted characters, so deletions return here and are left
        // unformatted.
        if (i2 == 0) return;
        String formatted;

        // Existing punctuation is stripped first, so formatting is always applied to bare
        // characters.
        if(charSequence.toString().contains("(")||charSequence.toString().contains(" ")||charSequence.toString().contains(")")||charSequence.toString().contains("-")){
            formatted=charSequence.toString().replace("(","").replace(")","").replace(" ","").replace("-","");
        }else{
            formatted=charSequence.toString();
        }

        // Tracing "1234567890": it becomes "(123) 4567890", which is 13 characters, so a dash at
        // index 9 gives "(123) 456-7890" at length 14.
        if (formatted.length() >= 3)
            formatted = "(" + formatted.substring(0, 3) + ") " + formatted.substring(3, formatted.length());

        if (formatted.length() >= 9)
            formatted = formatted.substring(0, 9) + "-" + formatted.substring(9, formatted.length());

        if (formatted.length() >= 14)
            formatted = formatted.substring(0, 14);

        // The watcher detaches itself during setText, or the rewrite would call onTextChanged
        // again. The cursor is then moved to the end.
        activity.mAccountInformationPhone.removeTextChangedListener(this);
        activity.mAccountInformationPhone.setText(formatted);
        activity.mAccountInformationPhone.setSelection(formatted.length());
        activity.mAccountInformationPhone.addTextChangedListener(this);
    }
}
