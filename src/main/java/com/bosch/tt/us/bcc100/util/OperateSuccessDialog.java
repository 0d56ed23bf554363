package com.bosch.tt.us.bcc100.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;

/**
 * The "operation succeeded" notice, built like CopySuccessDialog. It stays up until the caller
 * dismisses it: the callers close it themselves before they leave the screen.
 */
public class OperateSuccessDialog extends Dialog {
    public TextView contentTv;
    public Context mContext;

    public OperateSuccessDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_copy_success, null);
        setContentView(view);
        contentTv = (TextView) view.findViewById(R.id.tv_content);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
    }

    public void setText(String text) {
        contentTv.setText(text);
    }
}
