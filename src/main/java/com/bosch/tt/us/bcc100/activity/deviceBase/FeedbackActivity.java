/*
 * Lets the user type feedback and send it, and hides the soft keyboard when the user touches away
 * from the focused field. Taps on the back icon and on the send button both arrive in onClick. A
 * non-empty entry starts a wait indicator and a sendMessage request, and its SendFeedbackCallback
 * closes the indicator, shows a success toast and finishes the screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.util.TextHelper;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    public ImageView headLeftIcon;
    public AutoResizeTextView headDescText;
    public EditText feedbackEdit;
    public Button sureButton;
    public String feedbackContent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any child sees the touch: on ACTION_DOWN it asks isShouldHideInput whether
        // the focused view's keyboard should close, then always passes the event to super so the
        // touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head_left) {
            finish();
        }
        else if (id == R.id.feedback_sure) {

            // The text is stored in the field before the check; when it is empty a toast is shown
            // and nothing is sent, so no wait indicator is opened.
            feedbackContent = TextHelper.getEditTextValue(feedbackEdit);
            if (!feedbackContent.equals("")) {
                Utils.showWaitMess(this);
                NetRequest.getInstance(this).sendMessage(feedbackContent, this, new SendFeedbackCallback());
            }
            else {
                UIUtils.showToast(FeedbackActivity.this, getString(R.string.Missing_Feedback_Content));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        headLeftIcon = findViewById(R.id.iv_head_left);
        headDescText = findViewById(R.id.tv_head_desc);
        ImageView headRightIcon = findViewById(R.id.iv_head_right);

        headDescText.setText(R.string.Feedback);
        headLeftIcon.setOnClickListener(this);

        feedbackEdit = findViewById(R.id.feedback_edit);
        sureButton = findViewById(R.id.feedback_sure);
        sureButton.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only the success path is handled here; error responses fall to ResultHandler's own handling.
     */
    public class SendFeedbackCallback extends ResultHandler {
        public SendFeedbackCallback() {
            super(FeedbackActivity.this);
        }

        @Override
        public void handleData(JSONObject data) {

            NetProgressBar.cancelProgressDialog();

            UIUtils.showToast(FeedbackActivity.this, getString(R.string.Feedback_successfully));

            FeedbackActivity.this.finish();

        }
    }

}
