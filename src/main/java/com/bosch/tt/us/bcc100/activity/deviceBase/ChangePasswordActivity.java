/*
 * Lets a signed-in user change their account password: the old password and two copies of the new
 * one are read from three inputs and checked on the device before any request is sent. A click on
 * the header's right icon or on the confirm button runs submitPassword, which stops at the first
 * failing rule and shows a toast. Only when every rule passes does it show the wait dialog and
 * call NetRequest.changePassword. The result goes to PasswordChangeCallback, which saves the new
 * password under "user_password" and closes the screen on success, or reports the error.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.AntiHijackingUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.prefs.AppSettings;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.rl_head_content)
    public RelativeLayout mRlHeadContent;
    @BindView(R.id.changepassword_Enter_Password)
    public EditText mChangepasswordEnterPassword;
    @BindView(R.id.changepassword_new_Password)
    public EditText mChangepasswordNewPassword;
    @BindView(R.id.changepassword_new_Password_again)
    public EditText mChangepasswordNewPasswordAgain;
    @BindView(R.id.changepassword_Enter_sure)
    public Button mChangepasswordEnterSure;

    /**
     * These three fields are filled by submitPassword. The success callback reads newPassword
     * again later, so it must keep the value that was sent until the request returns.
     */
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        mTvHeadDesc.setText( R.string.Change_Password );
        mIvHeadRight.setImageResource(R.drawable.sele_head_right_sure);
        mIvHeadLeft.setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in this order: old password present, then the length of the new password,
     * then whether it matches the confirmation. The checkPwd flag carries the result from one
     * stage to the next, and the request is sent only if it is still true at the end.
     */
    public final void  submitPassword(){
        Utils.hideKeyboard(ChangePasswordActivity.this);
        oldPassword = mChangepasswordEnterPassword.getText().toString();
        boolean checkPwd = true;
        // An empty old password skips every check on the new password, so the user sees only this
        // one message.
        if (TextUtils.isEmpty(oldPassword)) {
            UIUtils.showToast( ChangePasswordActivity.this, getString(R.string.Misssing_password) );
            checkPwd = false;
        }
        if (checkPwd) {
            newPassword = mChangepasswordNewPassword.getText().toString();
            confirmPassword = mChangepasswordNewPasswordAgain.getText().toString();
            // The accepted length is 12 to 30 characters, both ends included. For example, a
            // 12-character password typed the same twice passes. The same 12 characters with a
            // differing confirmation get Passwords_not_match.
            if (newPassword.length() >= 12 && newPassword.length()<= 30){
                if (newPassword.equals(confirmPassword)) {
                    checkPwd = true;
                }else {
                    checkPwd = false;
                    UIUtils.showToast( ChangePasswordActivity.this, getString(R.string.Passwords_not_match));
                }
            }else if(TextUtils.isEmpty(newPassword)){
                checkPwd = false;
                UIUtils.showToast( ChangePasswordActivity.this, getString(R.string.Missing_new_password));
            }else  if(TextUtils.isEmpty(confirmPassword)){
                checkPwd = false;
                UIUtils.showToast( ChangePasswordActivity.this, getString(R.string.Missing_new_password));
            }else if(newPassword.length() < 12 && newPassword.length() >= 1){
                checkPwd = false;
                UIUtils.showToast(ChangePasswordActivity.this,getString(R.string.Password_not_true));
            }else if (newPassword.length() > 30) {
                checkPwd = false;
                UIUtils.showToast(ChangePasswordActivity.this,getString(R.string.Password_not_true));
            }
        }
        if (checkPwd) {
            // The wait dialog is opened here and closed by NetProgressBar.cancelProgressDialog in
            // the callback paths.
            Utils.showWaitMess(ChangePasswordActivity.this);
            NetRequest.getInstance( this ).changePassword(oldPassword,newPassword,confirmPassword,
                    ChangePasswordActivity.this,new PasswordChangeCallback());
        }
    }

    public  class  PasswordChangeCallback  extends ResultHandler{

        public PasswordChangeCallback() {
            super(ChangePasswordActivity.this);
        }

        @Override
        public void handleData(JSONObject object) {
             NetProgressBar.cancelProgressDialog();
             Utils.showSuccess( ChangePasswordActivity.this);
             // The locally saved password is overwritten only after the server accepts the change,
             // so a failed request leaves the stored value as it was.
             AppSettings.putString( "user_password", ChangePasswordActivity.this.newPassword);
             ChangePasswordActivity.this.finish();
        }

        @Override
        public void showErrorCode(int code, String msg) {
            // Error code 1 is handled here: it closes the progress dialog itself and shows
            // password_nopass. Every other code goes to the inherited handler.
            if (code == 1) {
                NetProgressBar.cancelProgressDialog();
                UIUtils.showToast(ChangePasswordActivity.this, Utils.getString( R.string.password_nopass ));
            }else {
                super.showErrorCode(code, msg);
            }
        }
    }

    @Override
    @OnClick({R.id.iv_head_left, R.id.iv_head_right, R.id.changepassword_Enter_sure})
    public void onClick(View v) {

        // The header's right icon and the confirm button do the same thing, so both cases fall
        // through to submitPassword.
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.changepassword_Enter_sure:
            case R.id.iv_head_right:
                submitPassword();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the activity stops without isFinish being set, and AntiHijackingUtil.checkActivity
        // returns false, a runinback toast is shown.
        if (!AntiHijackingUtil.checkActivity( this ) && !isFinish) {
            UIUtils.showToast( this, Utils.getString(R.string.runinback) );
        }
    }
}
