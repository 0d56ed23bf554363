package com.bosch.tt.us.bcc100.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;

/**
 * A short tip shown over the screen, built like CopySuccessDialog. It starts with the "at most 8
 * periods a day" text; setText replaces it until the next setText, and each showing closes
 * itself after 2 seconds.
 */
public class Max8Dialog extends Dialog {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the dialog, normally the main thread.
     */
    public final Handler handler = new Handler();
    public TextView contentTv;
    public Context mContext;

    public Max8Dialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_copy_success, null);
        setContentView(view);
        contentTv = (TextView) view.findViewById(R.id.tv_content);
        contentTv.setText(mContext.getString(R.string.period_limit));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A tip closed early must not let its pending dismissal close the next showing.
        handler.removeCallbacksAndMessages(null);
    }

    public void setText(String text) {
        contentTv.setText(text);
    }
}
