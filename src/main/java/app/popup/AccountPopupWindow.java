/*
 * Shows a centred popup with an OK and a cancel text button and dims the host activity while it is
 * open. Both buttons report to this class, which forwards the click to clickListener and then
 * dismisses the popup.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;

public class AccountPopupWindow extends PopupWindow implements View.OnClickListener {

        /**
         * Receives the tapped view and can tell the buttons apart by getTag(): 0 for OK, 1 for
         * cancel.
         */
        public View.OnClickListener  clickListener;
        public Context context;

        public TextView okButton;
        public TextView cancelButton;

        public AccountPopupWindow(Context context) {
            super(context);
            this.context = context;

            View popupView = LayoutInflater.from(this.context).inflate(R.layout.popup_account, null);
            okButton = (TextView)popupView.findViewById(R.id.ok);
            cancelButton = (TextView)popupView.findViewById(R.id.cancle);

            okButton.setOnClickListener(this);
            okButton.setTag(0);
            cancelButton.setOnClickListener(this);
            cancelButton.setTag(1);

            this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // Focusable, so the popup takes key events, including back, while it is shown.
            this.setFocusable(true);

            this.setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.setContentView(popupView);
        }

        public void setWindowAlpha(float alpha) {
            // Casts the context, so this popup must be built with an Activity; showAtCenter passes
            // 0.5, which makes the host window half transparent behind the popup.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing and the popup stays open.
            if (clickListener != null) {
                clickListener.onClick(v);
                dismiss();
            }
        }

        public void showAtCenter(View parent) {
            setWindowAlpha(0.5f);
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }


}
