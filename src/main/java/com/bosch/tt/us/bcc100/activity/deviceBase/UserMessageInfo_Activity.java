/*
 * Shows one user message passed in the launching Intent: an icon chosen by its type, its title,
 * its formatted creation time and a scrollable body. The delete button opens a two-button dialog
 * whose positive and negative actions are separate listener objects given this activity.
 * deleteMessage shows a wait indicator and sends the request with the given id.
 * DeleteMessageCallback then closes the indicator, shows a success toast and finishes the screen
 * when data comes back.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_message.UserMessageInfo;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.listener.UserMessageInfoDeleteListener;
import app.ui.listener.UserMessageInfoDismissListener;
import api.NetRequest;
import api.callback.ResultHandler;

import org.json.JSONObject;

public class UserMessageInfo_Activity extends BaseActivity implements View.OnClickListener {

    public ImageView headLeftIcon;

    public AutoResizeTextView headDescText;

    public ImageView typeIcon;

    public TextView titleView;

    public TextView timeView;

    public TextView messageView;

    public Button deleteButton;

    public boolean is24Hour;

    /**
     * Filled from the Intent's message in onCreate; stays 0 until then.
     */
    public int messageId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermessage_info);
        headLeftIcon = (ImageView) findViewById(R.id.iv_head_left);
        headLeftIcon.setVisibility(View.VISIBLE);
        headDescText = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView headRightIcon = (ImageView) findViewById(R.id.iv_head_right);
        headDescText.setText(Utils.getString(R.string.mess));

        typeIcon = findViewById(R.id.tv_messinfo_type);
        titleView = findViewById(R.id.tv_messinfo_title);
        timeView = findViewById(R.id.tv_messinfo_time);
        messageView = findViewById(R.id.tv_messinfo_message);
        deleteButton = findViewById(R.id.btn_messinfo_delete);
        is24Hour = TimeFormatUtils.is24();
        // The extra must be present: without "userMesage", getSerializableExtra returns null and
        // getId throws.
        UserMessageInfo.UserMesageBean userMessageInfo = (UserMessageInfo.UserMesageBean) getIntent().getSerializableExtra("userMesage");
        messageId = userMessageInfo.getId();
        // Only the exact string "message" gets the plain message icon; every other type, including
        // different capitalisation, gets the alert icon, and a null type would throw here.
        if (userMessageInfo.getMsgType().equals("message")) {
            typeIcon.setImageResource(R.drawable.message_610b);
        } else {
            typeIcon.setImageResource(R.drawable.message_alert_610b);
        }

        titleView.setText(userMessageInfo.getTitle());
        String time = TimeFormatUtils.formatDateTimeFullLC2(is24Hour, userMessageInfo.getCreateDate());

        // In 24-hour format the seconds part is cut off
        if (is24Hour) {
            // Everything from the last colon on is dropped, so a time ending in 14:05:33 becomes
            // 14:05; a string with no colon makes lastIndexOf return -1 and substring throw.
            int position = time.lastIndexOf(":");
            time = time.substring(0, position);
        }
        timeView.setText(time);
        messageView.setText(userMessageInfo.getContext());
        headLeftIcon.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // ScrollingMovementMethod lets a long body scroll inside the TextView itself.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                this.finish();
                break;
            case R.id.btn_messinfo_delete:
                String title = Utils.getString(R.string.Warning);
                String content = Utils.getString(R.string.delete_message);
                String ok = Utils.getString(R.string.Delete);
                String cancel = Utils.getString(R.string.cancel);
                MaterialDialog.Builder builderContent = UIUtils.createDialogTwo(this,
                        title, content, ok, cancel);
                builderContent.onPositive(new UserMessageInfoDeleteListener(this));
                builderContent.onNegative(new UserMessageInfoDismissListener(this));
                builderContent.show();
                break;
        }
    }


    public final void deleteMessage(int id) {
        Utils.showWaitMess(this);
        // DebouncingOnClickListener is not involved here; the wait indicator opened above is
        // closed only in DeleteMessageCallback.handleData.
        NetRequest.getInstance(this).queryByIdSimple(id, this, new DeleteMessageCallback());
    }

    public class DeleteMessageCallback extends ResultHandler {

        public DeleteMessageCallback() {
            super(UserMessageInfo_Activity.this);
        }

        @Override
        public void handleData(JSONObject data) {
            // Closes the wait indicator opened in deleteMessage before the toast, then finish
            // leaves the screen.
            NetProgressBar.cancelProgressDialog();
            UIUtils.showToast(UserMessageInfo_Activity.this, Utils.getString(R.string.Operation_successfully));
            finish();
        }
    }
}
