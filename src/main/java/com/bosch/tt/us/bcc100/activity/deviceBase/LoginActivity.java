/*
 * Drives the sign-in screen. It pre-fills the user ID and password from stored preferences, checks
 * their lengths when the login button is pressed, and sends a login request. That request's
 * callback stores the returned account data and opens the device list. The remember-password
 * choice lives in savePassword and reaches preferences only when a login succeeds. A tap counter
 * on one image unlocks a static test mode, which shows a label that cycles the API base URL among
 * four servers. Registration results arrive through an EventBus subscription, and clicks reach
 * onClick through the generated view binding.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.UserAccountInfo;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.RegisterBean;
import com.bosch.tt.us.bcc100.util.AntiHijackingUtil;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.endpoints.ApiUrls;
import api.callback.ResultHandler;
import api.NetRequest;
import app.prefs.AppSettings;
import app.ui.listener.LoginPassFocusListener;
import app.util.TextHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so once countTestModeTap sets it, it stays true for every later instance of this
     * screen in the same process. onCreate hides the server label only while it is false.
     */
    public static boolean internalTestMode = false;
    /**
     * Mirrors the remember-password check icon. The checkbox row toggles it, onRegister forces it
     * to true, and the login callback reads it to decide what to store.
     */
    public boolean savePassword;

    @BindView(R.id.iv_login_http)
    public ImageView mIvLoginHttp;
    @BindView(R.id.ll_login_image_user)
    public LinearLayout mLlLoginImageUser;
    @BindView(R.id.et_login_user)
    public EditText mEtLoginUser;
    @BindView(R.id.rl_login_user)
    public RelativeLayout mRlLoginUser;
    @BindView(R.id.ll_login_image_pass)
    public LinearLayout mLlLoginImagePass;
    @BindView(R.id.et_login_pass)
    public EditText mEtLoginPass;
    @BindView(R.id.rl_login_pass)
    public RelativeLayout mRlLoginPass;
    @BindView(R.id.cb_login_rp)
    public ImageView mCbLoginRp;
    @BindView(R.id.ll_login_rp)
    public LinearLayout mLlLoginRp;
    @BindView(R.id.btn_login_login)
    public Button mBtnLoginLogin;
    @BindView(R.id.tv_login_register)
    public TextView mTvLoginRegister;
    @BindView(R.id.tv_login_forget)
    public TextView mTvLoginForget;
    @BindView(R.id.tv_login_http)
    public TextView mTvLoginHttp;
    @BindView(R.id.sv_login_scrollview)
    public ScrollView mSvLoginScrollview;

    /**
     * Both are set while a login click is checked. The callback reads password later, so the value
     * it stores and puts into SystemBean is the one captured at the last accepted click.
     */
    public String userName;
    public String password;
    /**
     * Counts taps on the image view. It is reset only in onDestroy, so taps add up over the whole
     * life of the activity.
     */
    public int testTapCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so the annotated fields and click handlers are bound
        // before any code below uses them.
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; without it onRegister never receives
        // RegisterBean events.
        EventBusUtils.register(this);

        if (!internalTestMode) {
            mTvLoginHttp.setVisibility(View.GONE);
        }
        // The text is set even while the label is hidden, so it already shows the current base URL
        // when test mode reveals it.
        mTvLoginHttp.setText(ApiUrls.baseUrl);

        //get the user's name and password from the user prefences
        mEtLoginUser.setText(AppSettings.getString(this, "user_name", ""));
        mEtLoginPass.setText(AppSettings.getString(this, "user_password", ""));
        //get the last login's remember password check state
        savePassword = AppSettings.getBoolean(this, "isSavePass", true);

        if (savePassword) {
            mCbLoginRp.setImageResource(R.drawable.login_cb_check);
        } else {
            mCbLoginRp.setImageResource(R.drawable.login_cb_discheck);
        }

        mEtLoginPass.setOnFocusChangeListener(new LoginPassFocusListener(LoginActivity.this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the counter means a recreated screen needs eight fresh taps, although
        // internalTestMode itself stays set.
        testTapCount = 0;
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. It fills in the new user name, blanks both
     * the shown and the stored password, and turns remember-password on, so the first login with
     * the new account saves its password.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegister(RegisterBean bean) {
        mEtLoginUser.setText(bean.getUsername());
        mEtLoginPass.setText("");
        AppSettings.putString("user_name", bean.getUsername());
        AppSettings.putString("user_password", "");
        mCbLoginRp.setImageResource(R.drawable.login_cb_check);
        savePassword = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        // The runinback toast appears only when AntiHijackingUtil.checkActivity returns false and
        // the inherited isFinish flag is not set.
        if (!AntiHijackingUtil.checkActivity(this)) {
            if (!isFinish) {
                UIUtils.showToast(this, Utils.getString(R.string.runinback));
            }
        }

    }

    /**
     * Cycles through the available servers
     */
    public void switchServer() {
        // Steps through a fixed cycle of four base URLs, two HTTPS and then two HTTP. Any value
        // outside the cycle restarts it at the first HTTPS server; for example, the last HTTP URL
        // matches no earlier branch and so leads back to the first.
        String apiUrl = ApiUrls.baseUrl;

        if (apiUrl.equals("https://api.thermostat.example")) {
            ApiUrls.setBaseUrl("https://test.thermostat.example");
            UIUtils.showToast(this,"Test server HTTPS");
        } else
        if (apiUrl.equals("https://test.thermostat.example")){
            ApiUrls.setBaseUrl("http://api.cloud.example");
            UIUtils.showToast(this,"HTTP-official server");
        } else
        if (apiUrl.equals("http://api.cloud.example"))
        {
            ApiUrls.setBaseUrl("http://test.cloud.example");
            UIUtils.showToast(this,"Test server HTTP");
        }
        else {
            ApiUrls.setBaseUrl("https://api.thermostat.example");
            UIUtils.showToast(this,"HTTPS-official server");
        }
        // Refreshes the label from ApiUrls.baseUrl so it shows whatever setBaseUrl stored.
        mTvLoginHttp.setText(ApiUrls.baseUrl);
    }

    /**
     * Test mode for using other servers
     */
    public void countTestModeTap() {
        testTapCount++;
        // Example: taps one to seven keep the label hidden. The eighth sets internalTestMode and
        // shows its toast once. Every later tap keeps the label visible, because the count never
        // falls back below eight.
        if (testTapCount >= 8) {
            if (!internalTestMode) {
                UIUtils.showToast(this, "You have entered the internal test mode.");
                internalTestMode = true;
            }
            mTvLoginHttp.setVisibility(View.VISIBLE);
        } else {
            mTvLoginHttp.setVisibility(View.GONE);
        }
    }

    /**
     * View click
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.tv_url_c, R.id.tv_login_http, R.id.ll_login_rp, R.id.btn_login_login, R.id.iv_login_http,
            R.id.tv_login_register, R.id.tv_login_forget, R.id.tv_url_a, R.id.tv_url_b})
    public void onClick(View v) {
        // Branches on the clicked view's ID. The three policy links map tv_url_a, tv_url_b and
        // tv_url_c to codes 3, 1 and 2 for openPolicyUrl.
        switch (v.getId()) {
            case R.id.tv_url_a:
                openPolicyUrl(3);
                break;
            case R.id.tv_url_b:
                openPolicyUrl(1);
                break;
            case R.id.tv_url_c:
                openPolicyUrl(2);
                break;
            case R.id.iv_login_http:
                countTestModeTap();
                break;
            case R.id.btn_login_login: {
                //hide keyboard
                Utils.hideKeyboard(this);
                //get text of editview on login page
                userName = TextHelper.getEditTextValue(mEtLoginUser);

                // Each flag becomes true only when its field passes the length check, and only
                // then does the next stage run.
                boolean isErrorId = false;
                boolean isErrorPass = false;

                // login button user input name detection
                if (userName.length() != 0) {
                    // Accepts 4 to 30 characters. For example, "abc" (3 characters) shows a toast,
                    // leaves isErrorId false and skips both the password check and the request.
                    // Empty input shakes the user row instead.
                    if (userName.length() < 4 || userName.length() > 30) {
                        UIUtils.showToast(this, getString(R.string.ID_is_less_than_4_digits));
                    } else {
                        isErrorId = true;
                    }
                } else {
                    shakeView(mRlLoginUser);
                    UIUtils.showToast(this, getString(R.string.Missing_user_ID));
                }

                // login button user input password detection
                if (isErrorId) {
                    // The password is read only after the user ID passes, so after a rejected ID
                    // the password field keeps its value from the previous attempt.
                    password = TextHelper.getEditTextValue(mEtLoginPass);

                    // login button user password detection
                    if (password.length() != 0) {
                        // Accepts 2 to 30 characters; an empty field shakes the password row
                        // instead of showing the length toast.
                        if (password.length() < 2 || password.length() > 30) {
                            UIUtils.showToast(this, getString(R.string.Password_is_less_than_6_digits));
                        } else {
                            isErrorPass = true;
                        }
                    } else {
                        shakeView(mRlLoginPass);
                        UIUtils.showToast(this, getString(R.string.Misssing_password));
                    }

                    // pass all the detection, send login
                    if (isErrorPass) {
                        // The wait message appears before the request is sent. On failure,
                        // LoginResultCallback.showNetError calls
                        // NetProgressBar.cancelProgressDialog before its toast.
                        Utils.showWaitMess(this);
                        NetRequest.getInstance(this).login(userName, password, this, new LoginResultCallback());
                    }
                }
                break;
            }
            case R.id.ll_login_rp:
                // Only flips the in-memory flag and the icon; the choice is written to preferences
                // when a later login succeeds.
                if (savePassword) {
                    mCbLoginRp.setImageResource(R.drawable.login_cb_discheck);
                    savePassword = false;
                } else {
                    mCbLoginRp.setImageResource(R.drawable.login_cb_check);
                    savePassword = true;
                }
                break;
            case R.id.tv_login_register:
                // If the password field holds focus, clearing it fires its LoginPassFocusListener
                // before the next screen starts.
                mEtLoginUser.clearFocus();
                mEtLoginPass.clearFocus();
                navigateTo(RegisterActivity.class);
                break;
            case R.id.tv_login_forget:
                mEtLoginUser.clearFocus();
                mEtLoginPass.clearFocus();
                navigateTo(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login_http:
                switchServer();
                break;
        }
    }

    public final void shakeView(View view) {
        // Uses absolute pixel offsets. The CycleInterpolator with 7 cycles swings the view up to
        // 10 pixels left and right of its place, seven times over the 1000 ms run, about 143 ms
        // per swing.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new CycleInterpolator(7f));
        view.startAnimation(translateAnimation);
    }

    /**
     * go to another page
     *
     * @param pager Activity
     */
    public final void navigateTo(Class<?> pager) {
        startActivity(new Intent(this, pager));
    }

    /**
     * An inner class, so it can read savePassword and password from the activity. showNetError
     * handles failed logins and handleData handles a returned JSON body.
     */
    public class LoginResultCallback extends ResultHandler {

        public LoginResultCallback() {
            super(LoginActivity.this);
        }

        @Override
        public void showNetError(String error) {
            NetProgressBar.cancelProgressDialog();

            // Example: "connection_fails" shows login_tip, any other non-empty text shows
            // Certificate_Invalid, and an empty or null error is treated as a wrong user ID or
            // password.
            if (!TextUtils.isEmpty(error)) {
                if ("connection_fails".equals(error)) {
                    UIUtils.showToast(LoginActivity.this, Utils.getString(R.string.login_tip));
                } else {
                    UIUtils.showToast(LoginActivity.this, Utils.getString(R.string.Certificate_Invalid));
                }
            } else {
                UIUtils.showToast(LoginActivity.this, Utils.getString(R.string.Incorrect_user_ID_or_password));
            }
        }

        @Override
        public void handleData(JSONObject jsonObject) {

            TextHelper.showJsonError("SigninResult", jsonObject, "LoginActivity");
            try {
                // Renames the key by plain text replacement so Gson fills the userId field. Every
                // quoted "id" token is replaced, including any in nested objects; for example,
                // {"id":7} becomes {"userId":7}.
                String newJsonObjectString = jsonObject.toString().replace("\"id\"", "\"userId\"");
                UserAccountInfo uai = mGson.fromJson(newJsonObjectString, UserAccountInfo.class);

                // Writes the full account record under the uai_ keys first; the settings below
                // then write user_name on their own.
                handleLoginSuccess(LoginActivity.this, uai);

                AppSettings.putBoolean("isLogin", true);
                AppSettings.putString("user_name", uai.getUsername());

                // When remember-password is off, the user_name just written is cleared again, so
                // the next launch pre-fills nothing. Example: with savePassword false, user_name
                // and user_password are both blank and isSavePass is false.
                if (savePassword) {
                    AppSettings.putBoolean("isSavePass", true);
                    AppSettings.putString("user_password", password);
                } else {
                    AppSettings.putBoolean("isSavePass", false);
                    AppSettings.putString("user_password", "");
                    AppSettings.putString("user_name", "");
                }

                // Fills the SystemBean singleton, which keeps the session values in memory next to
                // the stored copies.
                SystemBean.getInstance().setAccess_token(uai.getAccess_token());
                SystemBean.getInstance().setUserName(uai.getUsername());
                SystemBean.getInstance().setUserId(uai.getUserId());
                SystemBean.getInstance().setPassWord(password);
                SystemBean.getInstance().setLogin_date(uai.getLogin_date());
                SystemBean.getInstance().setTimestamp(uai.getTimestamp());
                String access_token = uai.getAccess_token();
                // The access token and timestamp are also written through SPUtil under their own
                // keys, apart from the uai_ entries in AppSettings.
                SPUtil.put(LoginActivity.this, "Accesstoken", access_token);
                String timestamp = uai.getTimestamp();
                String status = "succeed: " + timestamp;
                Log.e("LoginActivity", status);
                SPUtil.put(LoginActivity.this, "Timestamp", timestamp);
                // Finishing before DevicesActivity starts removes this screen, so going back from
                // the device list does not return here.
                LoginActivity.this.finish();
                navigateTo(DevicesActivity.class);

            } catch (Exception e) {
                // Any exception from parsing through navigation is only printed. The user stays on
                // this screen, and whatever settings were written before the exception remain.
                e.printStackTrace();
            }
        }
    }

    /**
     * A static entry point that only forwards to saveUserInfo on the given activity.
     */
    public static void handleLoginSuccess(LoginActivity mActivity, UserAccountInfo uai) {
        mActivity.saveUserInfo(uai);
    }

    /**
     * @param uai User Account Info
     */
    public final void saveUserInfo(UserAccountInfo uai) {
        // Copies ten account fields into AppSettings under keys that start with uai_; the user ID
        // is turned into text with String.valueOf.
        AppSettings.putString("uai_access_token", uai.getAccess_token());
        AppSettings.putString("uai_userId", String.valueOf(uai.getUserId()));
        AppSettings.putString("uai_username", uai.getUsername());
        AppSettings.putString("uai_email", uai.getEmail());
        AppSettings.putString("uai_phone", uai.getPhone());
        AppSettings.putString("uai_fullname", uai.getFullname());
        AppSettings.putString("uai_address", uai.getAddress());
        AppSettings.putString("uai_login_ip", uai.getLogin_ip());
        AppSettings.putString("uai_login_date", uai.getLogin_date());
        AppSettings.putString("uai_create_date", uai.getCreate_date());
    }

    public final void openPolicyUrl(int website) {
        String url = "";
        // Codes 3, 1 and 2 select the terms-and-conditions, privacy-policy and EULA pages. The
        // chosen URL opens through an ACTION_VIEW intent, so the system picks the app that shows
        // it.
        if (website == 3) {
            url = "https://docs.example/terms-and-conditions";
        } else if (website == 1) {
            url = "https://docs.example/privacy-policy";
        } else if (website == 2) {
            url = "https://docs.example/eula";
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

}
