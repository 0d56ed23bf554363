/*
 * Builds a focusable popup from the mode layout with a name field and confirm and cancel buttons.
 * Each view's clicks go to a separate listener class that keeps a reference to this popup. The
 * confirm listener acts only once callback is set. Closing it, by cancel or by an outside touch,
 * restores the activity's background alpha through DismissListener.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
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

public class ProgrammingModePopup extends PopupWindow {

    public Context context;
    public ModeCallback callback;

    public EditText nameEdit;

    public Button confirmButton;
    public Button cancelButton;

    public Rect anchorBounds = new Rect();
    public final int[] screenLocation = new int[2];

    public ProgrammingModePopup(Context context, int width, int height) {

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

        View view = LayoutInflater.from(context).inflate(R.layout.programming_popup_mode, null);
        setContentView(view);

        //popupwindow消失后恢复背景透明度
        setOnDismissListener(new DismissListener(context));
        // When the stored dpi is at least xhigh, the second setSoftInputMode call overrides the
        // first, so adjust-resize is the mode that remains.
        if (AppSettings.getInt(Utils.getContext(), "dpi") >= DisplayMetrics.DENSITY_XHIGH) {
            this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        nameEdit = (EditText) getContentView().findViewById(R.id.et_pro_name);

        confirmButton = (Button) getContentView().findViewById(R.id.programming_confirm);
        cancelButton = (Button) getContentView().findViewById(R.id.programming_cancel);

        // The three listeners reach back into this popup for nameEdit, callback and dismiss.
        nameEdit.setOnClickListener(new ModeNameClickListener(this));
        confirmButton.setOnClickListener(new ModeConfirmClickListener(this));
        cancelButton.setOnClickListener(new ModeDismissClickListener(this));
    }

    /**
     * Restores full opacity on every dismissal. The cast requires the context to be an Activity.
     */
    public class DismissListener implements OnDismissListener {

        public Context context;

        public DismissListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDismiss() {
            UIUtils.backgroundAlpha((Activity) context, 1f);
        }

    }

    /**
     * Returns the field text as typed, which may be empty; callers check for that.
     */
    public String getName() {
        return nameEdit.getText().toString();
    }

    /**
     * Has no methods; the confirm listener casts an instance of it to ScheduleRefresher to reach
     * the schedule screen.
     */
    public interface ModeCallback {

    }

}
