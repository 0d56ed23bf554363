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
 * Tells the user that the scanned QR code is not a device code. Built like CopySuccessDialog; the
 * caller dismisses it (AddDeviceActivity after 5 seconds).
 */
public class QRcodeErrorDialog extends Dialog {
    public TextView contentTv;
    public Context mContext;

    public QRcodeErrorDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_copy_success, null);
        setContentView(view);
        contentTv = (TextView) view.findViewById(R.id.tv_content);
        contentTv.setText(mContext.getString(R.string.qrcode_error));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
    }
}
