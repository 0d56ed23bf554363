/*
 * Behaves the same way as ToastDialog, a dialog as wide as the default display, but its content is
 * the dialog_login_submit_bcc100 layout. Each constructor keeps the context in mContext, and
 * onCreate uses it to inflate the view and to fetch the WindowManager for the display size.
 */
package com.bosch.tt.us.bcc100.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bosch.tt.us.bcc100.R;

public class ToastDialogBC100 extends Dialog {

	public Context mContext;

	public ToastDialogBC100(Context context) {
		super(context);
		mContext = context;
	}

	public ToastDialogBC100(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	public ToastDialogBC100(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(View.inflate(mContext, R.layout.dialog_login_submit_bcc100, null));
		
		Display defaultDisplay = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// The window attributes are edited in place and then passed back through setAttributes, so
		// that the new width and the gravity value 30 take effect.
		attributes.width = defaultDisplay.getWidth();
		attributes.gravity = 30;
		window.setAttributes(attributes);
	}

}
