/*
 * Shows the detail of one message passed in by intent and lets the user reply to it or delete it.
 * onCreate reads the serialized MessageInfo and the "mes_id" extra, then fills in the icon, title,
 * time and body. It then either lays out up to three reply buttons or shows the stored reply. Each
 * reply button's tag holds the reply keyword; onClick sends that tag with messageId and the device
 * id from SystemBean, and ReplyCallback swaps the buttons for the reviewed block. The delete
 * button sends a request by messageId whose DeleteCallback closes the page, and both callbacks
 * dismiss the wait dialog opened before their request.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_message.MessageInfo;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;

import org.json.JSONObject;

/**
 * 消息详情页Activity
 */
public class MessageInfo_Activity extends BaseActivity implements View.OnClickListener{

    public ImageView headLeftIcon;
    public AutoResizeTextView headDesc;

    public ImageView typeIcon;
    public TextView titleView;
    public TextView timeView;
    public TextView messageView;

    public LinearLayout replyLayout; //包括三个按钮的布局
    public Button yesButton, noButton, otherButton;

    public LinearLayout reviewedLayout; //已回复消息显示的布局
    public TextView reviewedView;
    public TextView reviewedTimeView;

    public Button deleteButton; //删除消息按钮

    /**
     * Read once in onCreate and reused by ReplyCallback, so the reply time shown after replying
     * uses the same 12/24-hour choice as the rest of the page.
     */
    public boolean is24Hour; //是否24小时格式

    /**
     * Holds -1 when the caller gave no "mes_id" extra; it is sent with both the reply request and
     * the delete request.
     */
    public int messageId = 0;

    /**
     * 初始化UI
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        headLeftIcon = (ImageView) findViewById(R.id.iv_head_left);
        headLeftIcon.setVisibility(View.VISIBLE);

        headDesc = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView headRightIcon = (ImageView) findViewById(R.id.iv_head_right);

        headDesc.setText(Utils.getString(R.string.mess));

        typeIcon = (ImageView) findViewById(R.id.tv_messinfo_type);
        titleView = (TextView) findViewById(R.id.tv_messinfo_title);
        timeView = (TextView) findViewById(R.id.tv_messinfo_time);
        messageView = (TextView) findViewById(R.id.tv_messinfo_message);

        replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
        yesButton = (Button) findViewById(R.id.btn_messinfo_bt1);
        noButton = (Button) findViewById(R.id.btn_messinfo_bt2);
        otherButton = (Button) findViewById(R.id.btn_messinfo_bt3);

        reviewedLayout = (LinearLayout) findViewById(R.id.ll_reviewed);
        reviewedView = (TextView) findViewById(R.id.tv_messinfo_reviewed);
        reviewedTimeView = (TextView) findViewById(R.id.tv_messinfo_reviewed_time);

        deleteButton = (Button) findViewById(R.id.btn_messinfo_delete);

        is24Hour = TimeFormatUtils.is24();

        Intent intent = getIntent();
        // The list page puts the id it queried under "mes_id", next to the serialized MessageInfo
        // read on the following line.
        messageId = getIntent().getIntExtra("mes_id",-1);
        MessageInfo messageInfo = (MessageInfo) intent.getSerializableExtra("messageInfo");

        // Only a msg_type exactly equal to "Message" gets the plain message icon; any other type
        // gets the alert icon.
        if(messageInfo.getMsg_type().equals("Message")) {
            typeIcon.setImageResource(R.drawable.message_610b);
        }else{
            typeIcon.setImageResource(R.drawable.message_alert_610b);
        }

        titleView.setText(messageInfo.getTitle());

        String creadDate = TimeFormatUtils.formatDateTimeFullLC2(is24Hour, messageInfo.getCreate_date());
        String timeString = creadDate;
        // In 24-hour mode everything from the last colon on is cut off, so a formatted "...
        // 14:05:09" becomes "... 14:05"; the 12-hour string is shown as formatted.
        if(is24Hour){
            timeString = timeString.substring( 0, timeString.lastIndexOf(":"));
        }
        timeView.setText(timeString);

        messageView.setText(messageInfo.getContent());

        // An empty re_date means no reply has been made yet, so the reply buttons are offered;
        // otherwise the stored reply text and reply time are shown instead.
        if(TextUtils.isEmpty(messageInfo.getRe_date())){ //未回复
            reviewedLayout.setVisibility(View.GONE);
            replyLayout.setVisibility(View.VISIBLE);

            // All three buttons start hidden with an empty tag, and onClick ignores an empty tag,
            // so any button not filled in below sends nothing.
            yesButton.setVisibility(View.GONE);
            yesButton.setTag("");
            noButton.setVisibility(View.GONE);
            noButton.setTag("");
            otherButton.setVisibility(View.GONE);
            otherButton.setTag("");

            // Present options are packed from the first button on so no gap is left: for example,
            // with yes empty and both no and other present, "no" goes on the first button, "other"
            // on the second, and the third stays hidden.
            boolean yesEmpty = TextUtils.isEmpty(messageInfo.getYes());
            boolean noEmpty = TextUtils.isEmpty(messageInfo.getNo());
            boolean otherEmpty = TextUtils.isEmpty(messageInfo.getOther());

            //没有报文不显示
            if(!yesEmpty){ //yes报文不空
                // The tag, not the button text, is what onClick sends as the reply keyword; the
                // three keywords are "yes", "NO" and "other", in exactly that case.
                setupButton(yesButton, messageInfo.getYes(), "yes");
            }
            if(!noEmpty){ //no报文不空
                if(yesEmpty){ //yes报文空
                    setupButton(yesButton, messageInfo.getNo(), "NO");
                }else{
                    setupButton(noButton, messageInfo.getNo(), "NO");
                }
            }
            if(!otherEmpty){ //other报文不空
                if(yesEmpty && noEmpty){ //yes和no都空
                    setupButton(yesButton, messageInfo.getOther(), "other");
                }else if(!yesEmpty && !noEmpty){ //yes和no都不空
                    setupButton(otherButton, messageInfo.getOther(), "other");
                }else{
                    setupButton(noButton, messageInfo.getOther(), "other");
                }
            }
            // With no options at all, the reviewed block is made visible but both of its text
            // views are invisible, so the block keeps its space without showing any text.
            if(yesEmpty && noEmpty && otherEmpty){ //全空: 不显示回复布局
                replyLayout.setVisibility(View.GONE);
                reviewedLayout.setVisibility(View.VISIBLE);
                reviewedTimeView.setVisibility(View.INVISIBLE);
                reviewedView.setVisibility(View.INVISIBLE);
            }
        }else{ //已回复，显示消息
            reviewedLayout.setVisibility(View.VISIBLE);
            reviewedView.setText(Utils.getString(R.string.Reviewed) +":"+ messageInfo.getRe_content());
            replyLayout.setVisibility(View.GONE);
            // The stored reply time uses formatDateTimeFullLC, not LC2 as the creation time does,
            // and gets no colon trimming.
            reviewedTimeView.setText(TimeFormatUtils.formatDateTimeFullLC(is24Hour, messageInfo.getRe_date()));
        }

        headLeftIcon.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        otherButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Lets a long message body scroll inside its own text view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 布置按钮
     * @param button 需要设置的按钮
     * @param buttonText 按钮上的文字
     * @param buttonTag 按钮的标签
     */
    public final void setupButton(Button button, String buttonText, String buttonTag){
        // Makes the button visible and stores the tag that onClick reads to decide what to send.
        button.setText(buttonText);
        button.setVisibility(View.VISIBLE);
        button.setTag(buttonTag);
    }

    /**
     * 顶部标题栏左侧点击时关闭该页面, 回复按钮发送回复, 删除按钮删除消息
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.btn_messinfo_bt1:
            case R.id.btn_messinfo_bt2:
            case R.id.btn_messinfo_bt3:
                // The tag was set in onCreate, either to "" or through setupButton; an empty tag
                // marks a button with no option and is skipped.
                String tag = v.getTag().toString();
                if(!tag.equals("")){
                    Utils.showWaitMess(MessageInfo_Activity.this);
                    // The wait dialog shown here is dismissed in ReplyCallback.handleData.
                    NetRequest.getInstance(this).replyMessage(SystemBean.getInstance().getDevice_id(), messageId, tag, MessageInfo_Activity.this, new ReplyCallback());
                }
                break;
            case R.id.btn_messinfo_delete:
                Utils.showWaitMess(MessageInfo_Activity.this);
                // Deletes the message by messageId; the response goes to DeleteCallback, which
                // closes this page.
                NetRequest.getInstance(this).queryMessageSimple(SystemBean.getInstance().getDevice_id(), messageId, MessageInfo_Activity.this, new DeleteCallback());
                break;
        }
    }

    /**
     * Handles a successful reply by switching the page to the reviewed state without reloading the
     * message.
     */
    public class ReplyCallback extends ResultHandler {
        public ReplyCallback() {
            super(MessageInfo_Activity.this);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            try {
                // If the response has no "tip", getString throws before any UI change, so the
                // reply buttons stay and only the dialog is dismissed.
                String desc =  json.getString("tip");
                Utils.showSuccess(MessageInfo_Activity.this);
                replyLayout.setVisibility(View.GONE);
                reviewedLayout.setVisibility(View.VISIBLE);
                reviewedView.setText(Utils.getString(R.string.Reviewed) +":"+ desc);
                // The reply time shown is the device's current time, formatted with the same
                // is24Hour setting.
                reviewedTimeView.setText(TimeFormatUtils.FormatNowTime(is24Hour));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class DeleteCallback extends ResultHandler{
        public DeleteCallback() {
            super(MessageInfo_Activity.this);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            try {
                Utils.showSuccess(MessageInfo_Activity.this);
                // Closing returns to the list page, whose onStart reloads the messages.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
