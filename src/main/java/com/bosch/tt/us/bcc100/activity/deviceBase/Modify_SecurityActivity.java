/*
 * Collects a password, security question and answer from three text fields and sends them to the
 * server for verification. The question field is prefilled from the SystemBean singleton.
 * Submitting checks the fields in order and stops at the first empty one with a toast; otherwise
 * it shows a wait message and calls NetRequest with a SecuritySuccessCallback. On success the
 * callback dismisses the progress dialog, shows a success notice and closes the screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.ui.listener.SecurityEditorActionListener;
import app.util.TextHelper;

import org.json.JSONObject;

public class Modify_SecurityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so these three values are shared by every instance and outlive the activity; each
     * submit attempt overwrites all three before validating.
     */
    public static String securityPassword;
    public static String securityQuestion;
    public static String securityAnswer;
    public EditText etPassword;
    public EditText etQuestion;
    public EditText etAnswer;
    public ImageView ivHeadLeft;
    public AutoResizeTextView tvHeadDesc;
    public ImageView ivHeadRight;

    /**
     * Entry point for submitting from outside the activity
     */
    public static void callSubmitSecurity(Modify_SecurityActivity activity) {
        // Delegates to the instance method, so a holder of only the activity reference runs the
        // same validation and request.
        activity.submitSecurity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_security);
        //init titleBar
        ivHeadLeft = (ImageView) findViewById(R.id.iv_head_left);
        tvHeadDesc = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ivHeadRight = (ImageView) findViewById(R.id.iv_head_right);
        tvHeadDesc.setText(R.string.Modify_security);
        ivHeadLeft.setOnClickListener(this);
        ivHeadRight.setOnClickListener(this);
        ivHeadRight.setImageResource(R.drawable.sele_head_right_sure);
        ivHeadRight.setVisibility(View.VISIBLE);

        findViewById(R.id.modify_security_sure).setOnClickListener(this);
        etPassword = (EditText) findViewById(R.id.modify_security_password);
        etQuestion = (EditText) findViewById(R.id.modify_security_Question);
        etAnswer = (EditText) findViewById(R.id.modify_security_answer);
        // The question starts as the one held by the SystemBean singleton, and the user may edit
        // it before submitting.
        etQuestion.setText(SystemBean.getInstance().getQuestion());

        // The keyboard action on the answer field is handled by a listener that receives this
        // activity.
        etAnswer.setOnEditorActionListener(new SecurityEditorActionListener(this));
    }

    public final void submitSecurity() {
        securityPassword = TextHelper.getEditTextValue(etPassword);
        securityQuestion = TextHelper.getEditTextValue(etQuestion);
        securityAnswer = TextHelper.getEditTextValue(etAnswer);
        // Only the first empty field is reported, in the order password, question, answer; with
        // both password and answer empty, only the missing-password toast appears and nothing is
        // sent.
        boolean isGo = true;
        if (securityPassword.equals("")) {
            isGo = false;
            UIUtils.showToast(Modify_SecurityActivity.this, getString(R.string.Misssing_password));
        } else if (securityQuestion.equals("")) {
            isGo = false;
            UIUtils.showToast(Modify_SecurityActivity.this, getString(R.string.Missing_security_question));
        } else if (securityAnswer.equals("")) {
            isGo = false;
            UIUtils.showToast(Modify_SecurityActivity.this, getString(R.string.Missing_answer));
        }
        if (isGo) {
            Utils.showWaitMess(Modify_SecurityActivity.this);
            // The activity is passed both as context and as the handler owner; only handleData is
            // overridden, so error responses get ResultHandler's default handling.
            NetRequest.getInstance(Modify_SecurityActivity.this).verifySecurityAnswer(securityPassword, securityQuestion, securityAnswer, Modify_SecurityActivity.this, new SecuritySuccessCallback());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            // The title-bar confirm icon and the confirm button run the same submit path.
            case R.id.iv_head_right://确定修改
                submitSecurity();
                break;
            case R.id.modify_security_sure:
                submitSecurity();
                break;
        }
    }

    /**
     * 修改成功后的回调函数
     */
    public class SecuritySuccessCallback extends ResultHandler {
        public SecuritySuccessCallback() {
            super(Modify_SecurityActivity.this);
        }

        @Override
        public void handleData(JSONObject bodyObject) {
            // Cancels the progress dialog opened by the wait message before showing success, then
            // finishes so the user returns to the previous screen.
            NetProgressBar.cancelProgressDialog();
            Utils.showSuccess(Modify_SecurityActivity.this);
            finish();
        }
    }

}
