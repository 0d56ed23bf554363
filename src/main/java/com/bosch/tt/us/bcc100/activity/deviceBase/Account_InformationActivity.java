/*
 * Shows the stored account profile (user name, full name, phone, email from AppSettings) in
 * editable fields, and lets the user save edits or delete the account. Saving goes saveAccount →
 * NetRequest.updateProfile → AccountUpdateCallback, which writes the edited values back into
 * AppSettings and closes the screen. Deleting starts from a confirmation popup; deleteAccount
 * sends requestSimple, and AccountDeleteCallback posts an AccountRemoveBean on EventBus before
 * finishing. Each network call shows a wait dialog that the success handler cancels. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.AccountRemoveBean;
import com.bosch.tt.us.bcc100.util.AntiHijackingUtil;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.popup.AccountPopupWindow;
import app.prefs.AppSettings;
import app.core.base.common.shared.ui.listener.AccountClickListener;
import app.ui.listener.PhoneNumberWatcher;
import app.util.TextHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Account_InformationActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {


    /**
     * These fields are assigned by Account_InformationActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate; they must stay non-private for that class to reach them.
     */
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.rl_head_content)
    public RelativeLayout mRlHeadContent;
    @BindView(R.id.account_information_userID)
    public TextView mAccountInformationUserID;
    @BindView(R.id.account_information_name)
    public EditText mAccountInformationName;
    @BindView(R.id.account_information_phone)
    public EditText mAccountInformationPhone;
    @BindView(R.id.account_information_email)
    public EditText mAccountInformationEmail;
    @BindView(R.id.account_information_sure)
    public TextView mAccountInformationSure;
    @BindView(R.id.account_delete)
    public TextView mAccountDelete;

    //用于提交到后台的值

    public String email, phone, name;

    /**
     * Given this activity as its dismiss listener and an AccountClickListener in onCreate; it is
     * shown from the delete button.
     */
    public AccountPopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_information);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        popupWindow = new AccountPopupWindow(this);
        popupWindow.setOnDismissListener(this);
        popupWindow.clickListener = new AccountClickListener(this);
        mTvHeadDesc.setText(R.string.Account_Information);
        mIvHeadRight.setImageResource(R.drawable.sele_head_right_sure);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mAccountInformationUserID.setText(AppSettings.getString("uai_username"));
        mAccountInformationName.setText(AppSettings.getString("uai_fullname"));
        StringBuffer stringBuffer = new StringBuffer();
        String phoneString = AppSettings.getString("uai_phone");
        // Stored numbers longer than 9 characters are shown as "(XXX) XXX-rest", for example
        // "5551234567" → "(555) 123-4567"; shorter values are shown as stored. The save path
        // strips these characters again.
        if (phoneString.length() > 9) {
            StringBuffer digitOne = new StringBuffer(phoneString.substring(0, 3));
            StringBuffer digitTwo = new StringBuffer(phoneString.substring(3, 6));
            StringBuffer digitThree = new StringBuffer(phoneString.substring(6, phoneString.length()));
            stringBuffer.append("(" + digitOne + ") ");
            stringBuffer.append(digitTwo);
            stringBuffer.append("-");
            stringBuffer.append(digitThree);
        } else {
            stringBuffer.append(phoneString);
        }
        mAccountInformationPhone.setText(stringBuffer);
        mAccountInformationEmail.setText(AppSettings.getString("uai_email"));
        // Attached after the initial setText, so the watcher does not react to the preformatted
        // stored value, only to later edits.
        mAccountInformationPhone.addTextChangedListener(new PhoneNumberWatcher(this));

    }

    /**
     * ButterKnife routes these four ids here through the generated binding; the confirm text and
     * the header's right icon both save.
     */
    @OnClick({R.id.iv_head_left, R.id.iv_head_right, R.id.account_information_sure/*保存*/, R.id.account_delete/*删除*/})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_information_sure:
                saveAccount();
                break;
            case R.id.iv_head_right:
                saveAccount();
                break;
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.account_delete:
                popupWindow.showAtCenter(mAccountDelete);
                break;
        }
    }

    /**
     * Shows the wait dialog that AccountDeleteCallback.handleData cancels on success.
     */
    public final void deleteAccount() {
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).requestSimple(this, new AccountDeleteCallback());
    }

    public final void saveAccount() {
        Utils.hideKeyboard(this);
        email = TextHelper.getEditTextValue(mAccountInformationEmail);
        phone = TextHelper.getEditTextValue(mAccountInformationPhone);
        //提交时去掉电话号码中的格式字符
        String phoneStr = phone.toString().replace("(", "").replace(")", "").replace(" ", "").replace("-", "");
        name = TextHelper.getEditTextValue(mAccountInformationName);
        // Email is checked first, with a separate toast for empty and for malformed input. Only
        // then is the phone checked; a phone that fails isPhone stops the save, with a toast only
        // when it is non-empty. The name is not validated.
        if (!Utils.isEmail(email)) {
            if (TextUtils.isEmpty(email)) {
                UIUtils.showToast(Account_InformationActivity.this, getString(R.string.Missing_email));
            } else {
                UIUtils.showToast(Account_InformationActivity.this, getString(R.string.Email_Error));
            }
            return;
        } else {
            if (!Utils.isPhone(phone)) {
                if (!TextUtils.isEmpty(phone)) {
                    UIUtils.showToast(Account_InformationActivity.this, getString(R.string.Phone_Error));
                }
                return;
            }

        }
        Utils.showWaitMess(Account_InformationActivity.this);
        // Sends the stripped phone digits, not the displayed text; AccountUpdateCallback receives
        // the result.
        NetRequest.getInstance(this).updateProfile(email, phoneStr, name, "", this, new AccountUpdateCallback());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //监测页面是否被挟持
        if (!AntiHijackingUtil.checkActivity(this) && !(this.isFinish)) {
            UIUtils.showToast(this, Utils.getString(R.string.runinback));
        }
    }

    /**
     * Receives AccountRemoveBean on the main thread, including the one AccountDeleteCallback posts
     * while this activity is still registered; it only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemove(AccountRemoveBean accountRemoveBean) {
        LogUtil.i("Account_InformationActivity", "onRemove移除极光推送");
    }

    /**
     * An inner class, so it can read this activity's fields and finish it; the activity is passed
     * to ResultHandler as its context.
     */
    public class AccountUpdateCallback extends ResultHandler {


        public AccountUpdateCallback() {
            super(Account_InformationActivity.this);
        }

        @Override
        public void showErrorCode(int code, String message) {
            super.showErrorCode(code, message);
            // The code is used as the log tag; appending "" keeps a null message from failing and
            // logs it as "null".
            LogUtil.i(code + "", message + "");
        }

        @Override
        public void handleData(JSONObject jsonObject) {
            // Closes the dialog opened in saveAccount before the fields are read back.
            NetProgressBar.cancelProgressDialog();
            // Persists the fields as displayed and trimmed; the phone is stored without its
            // format characters, matching the digits the server received.
            AppSettings.putString("uai_fullname", mAccountInformationName.getText().toString().trim());
            AppSettings.putString("uai_phone", mAccountInformationPhone.getText().toString().trim().replace("(", "").replace(")", "").replace(" ", "").replace("-", ""));
            AppSettings.putString("uai_email", mAccountInformationEmail.getText().toString().trim());
            Utils.showSuccess(Account_InformationActivity.this);
            // Finishes only after the values are persisted, so the next screen sees the updated
            // profile.
            Account_InformationActivity.this.finish();

        }
    }

    /**
     * Handles success of the request sent by deleteAccount.
     */
    public class AccountDeleteCallback extends ResultHandler {

        public AccountDeleteCallback() {
            super(Account_InformationActivity.this);
        }

        @Override
        public void handleData(JSONObject jData) {
            NetProgressBar.cancelProgressDialog();
            UIUtils.showToast(Account_InformationActivity.this, Account_InformationActivity.this.getString(R.string.Delete_Account_Success));
            // Notifies EventBus subscribers that the account was removed; the flag passed is true.
            EventBusUtils.post(new AccountRemoveBean(true));
            Account_InformationActivity.this.finish();

        }
    }

    /**
     * Runs when the popup is dismissed; restores the window alpha to fully opaque.
     */
    @Override
    public void onDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow.setWindowAlpha(1.0f);
        }
    }
}
