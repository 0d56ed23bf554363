/*
 * Builds the popup for naming a new mode from its own layout, with a name field and confirm and
 * cancel buttons. Confirm only calls ConfirmCallback.onConfirm, so the callback reads getName and
 * decides whether to dismiss, since the popup does not close itself. showAnchored dims the
 * activity to 0.6 and centres the popup. DismissListener returns the activity to full opacity on
 * any close, whether by cancel, outside touch or the callback.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.prefs.AppSettings;
import android.util.DisplayMetrics;

public class ProgrammingNewModePopup extends PopupWindow {

    public Context context;
    public ConfirmCallback callback;

    public EditText nameEdit;

    public Button confirmButton;
    public Button cancelButton;

    public Rect anchorBounds = new Rect();
    public final int[] screenLocation = new int[2];

    public ProgrammingNewModePopup(Context context, int width, int height) {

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

        View view = LayoutInflater.from(context).inflate(R.layout.programming_popup_newmode, null);
        setContentView(view);

        //popupwindow消失后恢复背景透明度
        setOnDismissListener(new DismissListener(context));
        // For a stored dpi of xhigh or above, adjust-resize replaces the input-method mode set
        // just before it, so the window resizes around the keyboard.
        if (AppSettings.getInt(Utils.getContext(), "dpi") >= DisplayMetrics.DENSITY_XHIGH) {
            this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        nameEdit = (EditText) getContentView().findViewById(R.id.et_pro_name);

        confirmButton = (Button) getContentView().findViewById(R.id.programming_confirm);
        cancelButton = (Button) getContentView().findViewById(R.id.programming_cancel);

        // Each listener gets this popup so it can reach nameEdit, callback or dismiss.
        nameEdit.setOnClickListener(new NewModeNameClickListener(this));
        confirmButton.setOnClickListener(new NewModeConfirmClickListener(this));
        cancelButton.setOnClickListener(new NewModeDismissClickListener(this));
    }

    public class DismissListener implements OnDismissListener {

        public Context context;

        public DismissListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDismiss() {
            // The context must be an Activity or this cast throws.
            UIUtils.backgroundAlpha((Activity) context, 1f);
        }

    }

    public String getName() {
        return nameEdit.getText().toString();
    }

    /**
     * Records the anchor's screen bounds, but the popup is centred in the window whatever the
     * anchor's position.
     */
    public void showAnchored(View anchor) {
        anchor.getLocationOnScreen(screenLocation);
        anchorBounds.set(screenLocation[0], screenLocation[1], screenLocation[0] + anchor.getWidth(), screenLocation[1] + anchor.getHeight());
        UIUtils.backgroundAlpha((Activity) context, 0.6f);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Takes no arguments, so the implementer pulls the entered name with getName.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

}
