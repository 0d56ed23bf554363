/*
 * Collects a user ID and an email and asks the server to recover the password. The header's right
 * icon and the send button share one onClick path: hide the keyboard, read both fields, validate
 * them in order, then show a wait indicator and call forgotPassword with a
 * RecoverPasswordCallback. That callback closes the indicator and either confirms and finishes the
 * screen or shows one fixed error toast. The activity is registered on the event bus from onCreate
 * until onDestroy, which is what lets onHide receive events.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.util.TextHelper;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideKeyBoardBean;
import com.bosch.tt.us.bcc100.util.AntiHijackingUtil;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    public ImageView headLeftIcon;
    public AutoResizeTextView headDescText;
    public ImageView headRightIcon;
    public EditText userIdEdit;
    public EditText emailEdit;
    public String userId;
    public String email;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head_left) {
            finish();
        }
        else if (id == R.id.iv_head_right || id == R.id.forgetpassword_send) {
            Utils.hideKeyboard(this);
            userId = TextHelper.getEditTextValue(userIdEdit);
            email = TextHelper.getEditTextValue(emailEdit);

            // The user ID is checked first, so with both fields empty only the missing-user-ID
            // toast appears; the request starts only when both values are non-empty.
            boolean isValid = false;
            if (!userId.equals("")) {
                if (!email.equals("")) {
                    isValid = true;
                }
                else {
                    UIUtils.showToast(ForgetPasswordActivity.this, getString(R.string.Missing_email));
                }
            }
            else {
                UIUtils.showToast(ForgetPasswordActivity.this, getString(R.string.Missing_user_ID));
            }
            if (isValid) {
                Utils.showWaitMess(this);
                NetRequest.getInstance(this).forgotPassword(userId, email, ForgetPasswordActivity.this, new RecoverPasswordCallback());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Paired with the unregister in onDestroy; the @Subscribe method receives events only
        // while the activity is registered.
        EventBusUtils.register(this);
        headLeftIcon = findViewById(R.id.iv_head_left);
        headDescText = findViewById(R.id.tv_head_desc);
        headRightIcon = findViewById(R.id.iv_head_right);

        headDescText.setText(R.string.Retrieve_Password);
        headLeftIcon.setOnClickListener(this);
        headLeftIcon.setVisibility(View.VISIBLE);
        headRightIcon.setOnClickListener(this);
        headRightIcon.setImageResource(R.drawable.sele_head_right_sure);

        userIdEdit = findViewById(R.id.forgetpassword_userID);
        emailEdit = findViewById(R.id.forgetpassword_Email);
        findViewById(R.id.forgetpassword_send).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // When AntiHijackingUtil.checkActivity returns false on stop and the inherited isFinish
        // flag is not set, the runinback toast is shown.
        if (!AntiHijackingUtil.checkActivity(this)) {
            if (!isFinish) {
                UIUtils.showToast(ForgetPasswordActivity.this, Utils.getString(R.string.runinback));
            }
        }
    }
    /**
     * Logs keyboard-hide events posted on the event bus.
     *
     * @param event the posted event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHide(HideKeyBoardBean event) {
        LogUtil.i("ForgetPasswordActivity", "onHide");
    }
    public class RecoverPasswordCallback extends ResultHandler {
        public RecoverPasswordCallback() {
            super(ForgetPasswordActivity.this);
        }

        @Override
        public void handleData(JSONObject data) {
            // Closes the progress dialog before logging the response, showing the confirmation
            // toast and finishing the screen.
            NetProgressBar.cancelProgressDialog();

            LogUtil.i("ForgetPasswordActivity", "RecoverResult:" + data.toString());

            NetProgressBar.cancelProgressDialog();

            UIUtils.showToast(ForgetPasswordActivity.this, getString(R.string.forgetpassword_msg));
            ForgetPasswordActivity.this.finish();

        }

        @Override
        public void showErrorCode(int codeId, String codeMsg) {
            NetProgressBar.cancelProgressDialog();

            UIUtils.showToast(ForgetPasswordActivity.this, getString(R.string.Missing_user_email));
        }
    }
}
