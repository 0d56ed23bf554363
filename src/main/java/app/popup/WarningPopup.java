/*
 * Builds a warning popup from the warning layout with a title, body text and yes and cancel
 * buttons. The yes button goes to ScheduleToggleClickListener and cancel to
 * PopupCloseClickListener, each given this popup. The popup itself never calls WarningCallback.
 * Any close restores the activity to full opacity through DismissListener.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;


public class WarningPopup extends PopupWindow {

    public Context context;
    public WarningCallback callback;

    public AutoResizeTextView titleText;
    public TextView contentText;
    public Button yesButton;
    public Button cancelButton;

    public Rect anchorBounds = new Rect();
    public final int[] screenLocation = new int[2];

    public WarningPopup(Context context, int width, int height) {


        this.context = context;

        setFocusable(true); //代表用户可以对popupwindow进行操作
        //设置触控面板，为true时popupwindow内全部为可触控区域（只能单独针对点击响应做处理），为false时只有点击外界会dismiss
        setTouchable(true);
        setOutsideTouchable(true);//设置outside触屏关闭popupwindow

        int screenWidth = Utils.getScreenWidth();
        int screenHeight = Utils.getScreenHeight();


        setWidth(width);
        setHeight(height);

        // A background lets outside touches and the back key close the popup on older Android
        // versions.
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warning_layout, null);
        setContentView(view);

        //popupwindow消失后恢复背景透明度
        setOnDismissListener(new DismissListener(context));

        // The title and body views are public, so callers set their text directly before showing
        // the popup.
        titleText = (AutoResizeTextView) getContentView().findViewById(R.id.dialog_worring_title);
        contentText = (TextView) getContentView().findViewById(R.id.dialog_worring_content);

        yesButton = (Button) getContentView().findViewById(R.id.dialog_worring_yes);
        cancelButton = (Button) getContentView().findViewById(R.id.dialog_worring_cancel);

        yesButton.setOnClickListener(new ScheduleToggleClickListener(this));
        cancelButton.setOnClickListener(new PopupCloseClickListener(this));
    }

    /**
     * Resets the activity's alpha to 1 on every close, and needs an Activity context for the cast.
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
     * Declares no methods; it only types the callback field.
     */
    public interface WarningCallback {

    }

}
