package com.bosch.tt.us.bcc100.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.bosch.tt.us.bcc100.R;

/**
 * The one modal "please wait" dialog of the app. Every screen shares it: a new show replaces the
 * dialog of an earlier screen, and cancel closes whichever is up. It must be shown with an
 * activity context and used from the main thread.
 */
public class NetProgressBar {

    public static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        show(context, context.getString(R.string.Please_Waitting), false);
    }

    /**
     * Shown while the phone's position is looked up. Unlike the request dialog it can be cancelled
     * with Back, because a position may never arrive.
     */
    public static void showLocationProgressDialog(Context context) {
        show(context, context.getString(R.string.Please_Waitting), true);
    }

    /**
     * Rewords the dialog that is up, or shows it with the text when none is.
     */
    public static void changeProgressDialog(String text, Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(text);
        } else {
            show(context, text, false);
        }
    }

    public static void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of the screen that showed it is already gone.
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the dialog and forgets it, so the next show builds a new one.
     */
    public static void clearDialog() {
        cancelProgressDialog();
        progressDialog = null;
    }

    private static void show(Context context, String text, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()
                && progressDialog.getOwnerActivity() == context) {
            progressDialog.setMessage(text);
            progressDialog.setCancelable(cancelable);
            return;
        }
        clearDialog();
        progressDialog = new ProgressDialog(context);
        if (context instanceof Activity) {
            progressDialog.setOwnerActivity((Activity) context);
        }
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
