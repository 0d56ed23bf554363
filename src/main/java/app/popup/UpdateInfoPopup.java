/*
 * Shows contact details in a centred popup, and a tap on the phone row leads into a
 * call-permission flow built on Dexter listeners. The constructor wraps an ActionCallback in a
 * CompositePermissionListener that receives the permission results. A grant calls callPhone, which
 * cleans the displayed number and starts an ACTION_CALL intent. A permanent denial offers the app
 * settings screen, and a rationale request shows a dialog whose buttons and dismissal receive the
 * PermissionToken. setContactTexts fills the labels, and empty arguments keep what the layout
 * shows.
 */
package app.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.prefs.AppSettings;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import android.util.DisplayMetrics;

public class UpdateInfoPopup extends PopupWindow {

    public Context context;
    public CompositePermissionListener updateManager;

    public AutoResizeTextView youtubeText;
    public AutoResizeTextView onlineText;
    public AutoResizeTextView emailText;
    public AutoResizeTextView teleText;
    public AutoResizeTextView spText;
    public LinearLayout teleContent;
    public ImageView returnIcon;

    public Rect anchorBounds = new Rect();
    public final int[] screenLocation = new int[2];

    public UpdateInfoPopup(Context context, int width, int height) {

        this.context = context;

        setFocusable(true); //代表用户可以对popupwindow进行操作
        //设置触控面板，为true时popupwindow内全部为可触控区域（只能单独针对点击响应做处理），为false时只有点击外界会dismiss
        setTouchable(true);
        setOutsideTouchable(true);//设置outside触屏关闭popupwindow

        int screenWidth = Utils.getScreenWidth();
        int screenHeight = Utils.getScreenHeight();


        setWidth(width);
        setHeight(height);

        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.popup_update_info, null);
        setContentView(view);

        //popupwindow消失后恢复背景透明度
        setOnDismissListener(new DismissListener(context));

        // The threshold here is xxhigh, higher than in the programming popups, and only
        // adjust-resize is set.
        if (AppSettings.getInt(Utils.getContext(), "dpi") >= DisplayMetrics.DENSITY_XXHIGH) {
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        returnIcon = (ImageView) getContentView().findViewById(R.id.iv_manu_return);

        youtubeText = (AutoResizeTextView) getContentView().findViewById(R.id.tv_manu_youtube);
        onlineText = (AutoResizeTextView) getContentView().findViewById(R.id.tv_manu_online);
        emailText = (AutoResizeTextView) getContentView().findViewById(R.id.tv_manu_email);

        teleContent = (LinearLayout) getContentView().findViewById(R.id.ll_manu_tele_content);
        teleText = (AutoResizeTextView) getContentView().findViewById(R.id.tv_manu_tele);
        spText = (AutoResizeTextView) getContentView().findViewById(R.id.tv_manu_sp);

        // The return icon and the phone row each get a listener holding this popup.
        returnIcon.setOnClickListener(new PopupDismissClickListener(this));

        teleContent.setOnClickListener(new CallPermissionClickListener(this));

        ActionCallback listener = new ActionCallback();
        // ActionCallback receives what is routed through this object. It is handed to
        // AppSettings.continuePendingRequestIfPossible immediately after construction.
        updateManager = new CompositePermissionListener(listener);
        AppSettings.continuePendingRequestIfPossible(updateManager);
    }

    /**
     * Acts only when its argument is true; ActionCallback passes isPermanentlyDenied, so a denial
     * that is not permanent shows no dialog. The positive button goes to AppDetailsCallback and
     * the negative button to DismissCallback.
     */
    public void showPermissionRationale(boolean toBeIdentified) {
        if (toBeIdentified) {
            MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(
                    this.context,
                    Utils.getString(R.string.permission_rationale_title),
                    Utils.getString(R.string.permission_rationale_settings_button_text),
                    Utils.getString(R.string.cancel));
            builder.onPositive(new AppDetailsCallback(this));
            builder.onNegative(new DismissCallback(this));
            builder.show();
        }
    }

    public class DismissListener implements OnDismissListener {

        public Context context;

        public DismissListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDismiss() {
            // The cast requires an Activity context.
            UIUtils.backgroundAlpha((Activity) context, 1f);
        }

    }

    /**
     * The first overload places the call, and the second may show the rationale dialog. The third
     * builds a two-button dialog that gives token to each of its handlers.
     */
    public class ActionCallback implements PermissionListener {

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            response.getPermissionName();
            callPhone();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            response.getPermissionName();
            // Only a permanent denial leads to the settings dialog.
            showPermissionRationale(response.isPermanentlyDenied());
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
            String cancel = Utils.getString(R.string.cancel);
            String confirm = Utils.getString(R.string.OK);

            MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(
                    context,
                    Utils.getString(R.string.permission_rationale_title),
                    confirm,
                    cancel);
            // The same token goes to the positive, negative and dismiss handlers, so whichever way
            // the dialog closes, a handler holding it runs.
            builder.onPositive(new ContinuePermissionCallback(UpdateInfoPopup.this, token));
            builder.onNegative(new CancelPermissionCallback(UpdateInfoPopup.this, token));
            builder.dismissListener(new DismissNotifyListener(UpdateInfoPopup.this, token));
            builder.show();
        }

    }

    /**
     * Hyphens are stripped first: "123-456-7890" becomes "1234567890". Only a number with no
     * hyphen is cut at its first comma, so "1234567890,12" becomes "1234567890". A number with
     * both keeps its comma.
     */
    public final void callPhone() {
        String tel = teleText.getText().toString().trim();
        if (tel.contains("-")) {
            tel = tel.replace("-", "");
        } else if (tel.contains(",")) {
            tel = tel.substring(0, tel.indexOf(","));
        }
        LogUtil.i("Update_Info_Popup", "tel::" + tel);
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        // ACTION_CALL needs CALL_PHONE, so without the grant the method returns quietly instead of
        // letting startActivity throw SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * A null or empty argument leaves that label's existing text unchanged.
     */
    public void setContactTexts(String youtube, String online, String email,
                                String tele, String sp) {
        if (!TextUtils.isEmpty(youtube)) {
            youtubeText.setText(youtube);
        }

        if (!TextUtils.isEmpty(online)) {
            onlineText.setText(online);
        }

        if (!TextUtils.isEmpty(email)) {
            emailText.setText(email);
        }

        if (!TextUtils.isEmpty(tele)) {
            teleText.setText(tele);
        }

        if (!TextUtils.isEmpty(sp)) {
            spText.setText(sp);
        }
    }

    /**
     * The anchor only places the popup in its window; the popup is centred and the bounds are just
     * stored.
     */
    public void showAnchored(View anchor) {
        anchor.getLocationOnScreen(screenLocation);
        anchorBounds.set(screenLocation[0], screenLocation[1], screenLocation[0] + anchor.getWidth(), screenLocation[1] + anchor.getHeight());
        UIUtils.backgroundAlpha((Activity) context, 0.6f);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
