/*
 * Shows a small centered dialog with one text line and closes it by itself two seconds after each
 * start. Every constructor calls init after the superclass constructor, so the window and
 * contentTv exist before setText or show is used.
 */
package com.bosch.tt.us.bcc100.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;

public class CopySuccessDialog extends Dialog {
    /**
     * The no-argument constructor ties this handler to the looper of the thread that builds the
     * dialog. So the dialog must be constructed on a thread with a looper, such as the main
     * thread.
     */
    public final Handler handler = new Handler();
    public TextView contentTv;
    public Context mContext;

    public CopySuccessDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_copy_success, null);
        setContentView(view);
        contentTv = (TextView) view.findViewById(R.id.tv_content);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        android.view.Display display = windowManager.getDefaultDisplay();

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // WRAP_CONTENT in both directions sizes the window to the inflated layout.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;//按照设置值改变大小

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //修改对话框的显示位置
        layoutParams.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new delayed dismiss is posted on every onStart and is never removed. So if the dialog
        // is shown again within two seconds, the earlier post closes it.
        if (handler != null) {
            //2秒后dialog消失
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 2000);
        }
    }

    public void setText(String text) {
        contentTv.setText(text);
    }

    public CopySuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    public CopySuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        init();
    }
}
