package com.bosch.tt.us.bcc100.util;

import android.content.Context;

import com.bosch.tt.us.bcc100.R;

/**
 * Tells the user that the scanned QR code is not a device code: an OperateSuccessDialog with that
 * text; the caller dismisses it (AddDeviceActivity after 5 seconds).
 */
public class QRcodeErrorDialog extends OperateSuccessDialog {

    public QRcodeErrorDialog(Context context) {
        super(context);
        contentTv.setText(mContext.getString(R.string.qrcode_error));
    }
}
