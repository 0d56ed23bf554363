/*
 * Shows a confirmation popup for deleting a device, with the device's online or offline image and
 * yes and no buttons. The yes button goes to ConfirmDeleteListener, which reads deviceId and
 * confirmCallback from this popup, and the no button goes to CancelDeleteListener. Both buttons
 * dismiss the popup, and each dismissal sets the host window's alpha back to 1.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;


public class DeleteDevicePopup extends PopupWindow {
    public Context context;
    /**
     * Must be a DevicesCallback for the yes button to work, since ConfirmDeleteListener casts it.
     */
    public ConfirmCallback confirmCallback;
    public Rect tempRect = new Rect();
    public TextView nameText;
    public TextView macText;
    public ImageView imageView;
    public Button yesButton;
    public Button noButton;
    /**
     * The constructor does not set this; it must be assigned before yes is tapped, because
     * ConfirmDeleteListener sends it in its request.
     */
    public String deviceId;

    public final int[] location = new int[2];

    public DeleteDevicePopup(Context context, boolean onoff, String productId, String mac, int width, int height) {

        super();
        this.context = context;
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.setWidth(width);
        this.setHeight(height);

        // An empty background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        View contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.setbuilder_delete, null);

        this.setContentView(contentView);
        setOnDismissListener(new DismissAlphaListener(context));

        nameText = (TextView) getContentView().findViewById(R.id.setbuilder_name);
        macText = (TextView) getContentView().findViewById(R.id.setbuilder_mac);
        imageView = (ImageView) getContentView().findViewById(R.id.setbuilder_img);

        // onoff picks the online or offline image for the given product id and mac.
        if(onoff) {
            Utils.setOnLineImage(imageView, productId,mac);
        } else {
            Utils.setOffLineImage(imageView, productId,mac);
        }

        yesButton = (Button) getContentView().findViewById(R.id.setbuilder_yes);
        noButton = (Button) getContentView().findViewById(R.id.setbuilder_no);
        yesButton.setOnClickListener(new ConfirmDeleteListener(this));
        noButton.setOnClickListener(new CancelDeleteListener(this));


    }

    /**
     * Declares no methods; ConfirmDeleteListener casts the instance to DevicesCallback to reach
     * its activity.
     */
    public interface ConfirmCallback{
    }


    /**
     * When pop dismiss alpha back
     */
    public class DismissAlphaListener implements PopupWindow.OnDismissListener {

        public Context context;

        public DismissAlphaListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDismiss() {
            // The context must be an Activity, or this cast throws.
            UIUtils.backgroundAlpha((Activity) context, 1f);
        }
    }

}
