package com.bosch.tt.us.bcc100.util;

import android.content.Context;

import com.bosch.tt.us.bcc100.R;

/**
 * A short tip shown over the screen: a CopySuccessDialog that starts with the "at most 8 periods a
 * day" text; setText replaces it until the next setText, and each showing closes itself after 2
 * seconds.
 */
public class Max8Dialog extends CopySuccessDialog {

    public Max8Dialog(Context context) {
        super(context);
        contentTv.setText(mContext.getString(R.string.period_limit));
    }

    @Override
    public void onStop() {
        super.onStop();
        // A tip closed early must not let its pending dismissal close the next showing.
        handler.removeCallbacksAndMessages(null);
    }
}
