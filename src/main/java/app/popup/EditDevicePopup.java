/*
 * Popup for editing one device's memo. The constructor inflates the layout, sets a soft-input mode
 * on dense screens and attaches listeners to the yes, no and delete buttons. bindDevice must then
 * run to fill the views and record deviceId and model, which SaveDeviceClickListener reads back
 * with the edited memo. callback stays null until a caller sets it, and BackgroundDismissListener
 * restores the host activity's opacity whenever the popup closes.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.prefs.AppSettings;
import app.util.TextHelper;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceInfo;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import android.util.DisplayMetrics;

public class EditDevicePopup extends PopupWindow {

    public Button  noButton, yesButton , deleteButton;
    public EditText memoEdit;
    public TextView nameText, macText, createTimeText ;
    public ImageView imageView;
    public Context context;
    public String deviceId, model;
    /**
     * Receives the DeviceInfo built by SaveDeviceClickListener; while null, that listener stops
     * after its blank-memo check.
     */
    public EditDeviceCallback callback;
    public Rect anchorRect = new Rect();
    public final int[] location = new int[2];

    public interface EditDeviceCallback {
        void onDelete(DeviceInfo info);
    }

    public EditDevicePopup(Context context, int width, int height) {
        super();

        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        Utils.getScreenWidth();
        Utils.getScreenHeight();

        setWidth(width);
        setHeight(height);

        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置 Popupwindow 导入layout
        View view = LayoutInflater.from(context).inflate(R.layout.setbuilder_edit, null);
        setContentView(view);
        setOnDismissListener(new BackgroundDismissListener(context));

        final int dp = AppSettings.getInt(Utils.getContext(), "dpi");
        // Only screens at or above DENSITY_XHIGH (320 dpi) get a soft-input mode; setSoftInputMode
        // keeps a single value, so the second call decides and the window resizes for the
        // keyboard.
        if (dp >= DisplayMetrics.DENSITY_XHIGH) {
            setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);        //设置软键盘类型
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        memoEdit = (EditText) getContentView().findViewById(R.id.setbuilder_change_memo);
        nameText = (TextView) getContentView().findViewById(R.id.setbuilder_change_name);
        macText = (TextView) getContentView().findViewById(R.id.setbuilder_change_mac);
        imageView = (ImageView) getContentView().findViewById(R.id.setbuilder_change_img);
        createTimeText = (TextView) getContentView().findViewById(R.id.setbuilder_change_createtime);
        yesButton = (Button) getContentView().findViewById(R.id.setbuilder_yes);
        noButton = (Button) getContentView().findViewById(R.id.setbuilder_no);
        deleteButton = (Button) getContentView().findViewById(R.id.setbuilder_delete);

        yesButton.setOnClickListener(new EditDeviceConfirmListener(this));
        noButton.setOnClickListener(new DismissPopupListener(this));
        deleteButton.setOnClickListener(new SaveDeviceClickListener(this));

    }
    /**
     * title and time must be non-null, because their length is read and they are split.
     */
    public void bindDevice(String title, boolean onLine, String name,String model, String connectcapabilitity, String id, String time)
    {
        this.model = model;
        deviceId = id;
        memoEdit.setText(title);
        // Truncation happens after setText, so it moves only the cursor: a 20-character title is
        // shown in full with the cursor after character 14, while a 15-character title gets the
        // cursor at its end.
        if(title.length()>15){
            title = title.substring(0, 14);
        }
        memoEdit.setSelection(title.length());
        nameText.setText(name);
        macText.setText("MAC ID: " + id);
        // Only the text before the first space of time is shown; a time with no space is shown
        // whole.
        TextHelper.appendToView(TextHelper.newBuilder("Create time:"), time.split(" ")[0], createTimeText);
        // onLine picks which Utils image setter receives the name and connection capability.
        if (onLine) {
            Utils.setOnLineImage(imageView, name, connectcapabilitity);
        } else {
            Utils.setOffLineImage(imageView, name, connectcapabilitity);
        }
    }



    /**
     * The cast in onDismiss requires an Activity context; this listener only restores full opacity
     * and reports nothing.
     */
    public class BackgroundDismissListener implements PopupWindow.OnDismissListener {

        public Context context;

        public BackgroundDismissListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDismiss() {
            //把透明度还原为1
            UIUtils.backgroundAlpha((Activity) context, 1f);

        }
    }

}
