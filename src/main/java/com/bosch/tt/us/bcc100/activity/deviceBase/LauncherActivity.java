/*
 * Runs the app's launch sequence. When launchState is 1, onCreate checks accessibility. If both
 * checks pass, a warning dialog appears; otherwise the root check runs. On a rooted device the
 * stored accounts and preferences are wiped and a dialog that cannot be dismissed blocks until OK
 * is pressed. After that, a 1.5 second timer starts a version query. Every result of that query
 * ends in navigateToNextScreen, which opens the terms, devices or login screen. The static
 * launchState is shared across instances, and onResume restarts the sequence for any value other
 * than 1 and 3.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.UserAccountInfo;
import com.bosch.tt.us.bcc100.bean.checkVersion;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import app.core.base.common.module.update.ApkUpdater;
import com.bosch.tt.us.bcc100.util.SystemUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import api.callback.ResultHandler;
import api.NetRequest;
import app.prefs.AppSettings;
import app.ui.listener.LauncherAccessibilityListener;
import app.ui.listener.LauncherContinueListener;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class LauncherActivity extends BaseActivity {
    /**
     * This is static, so its value outlives a single activity instance. onCreate starts the checks
     * only when it is 1, and onResume resets it to 1 and restarts them unless it is already 1 or
     * 3.
     */
    public static int launchState = 1;
    /**
     * The title is resolved once, when the class is loaded, through Utils.getString.
     */
    public static final String warningTitle = Utils.getString(R.string.miscellaneous_function_waring);
    public CountDownTimer splashTimer;

    static {
        Utils.getString(R.string.miscellaneous_function_reminder);
    }

    /**
     * The non-cancelable dialog's OK callback below calls this to start the splash timer on the
     * given instance.
     */
    public static void proceedAfterDialog(LauncherActivity activity) {
        activity.startSplashTimer();
    }

    /**
     * The splash timer's onFinish calls this, so the version query starts only after the delay has
     * run out.
     */
    public static void onSplashFinished(LauncherActivity activity) {
        activity.checkForUpdate();
    }

    /**
     * The warning dialog appears only when both SystemUtil checks return true. If either one is
     * false, control goes straight to the root check.
     */
    public final void checkAccessibilityService() {
        boolean isAccessibilityEnabled = SystemUtil.isAccessibilitySettingsOn(this.getApplicationContext());
        if (isAccessibilityEnabled) {
            boolean isServiceEnabled = SystemUtil.enabled(this.getApplicationContext());
            if (isServiceEnabled) {
                MaterialDialog.Builder dialog = UIUtils.createDialogNoTitleThree(this,warningTitle,Utils.getString(R.string.settings), Utils.getString(R.string.ignore));
                dialog.onPositive(new LauncherAccessibilityListener(this));
                dialog.onNegative(new LauncherContinueListener(this));
                dialog.show();
            } else {
                handleRootedDevice();
            }
        } else {
            handleRootedDevice();
        }
    }

    /**
     * On a rooted device, every UserAccountInfo row is deleted and the shared preferences are
     * cleared with commit, which writes synchronously, before the dialog is shown. On other
     * devices the splash timer starts at once.
     */
    public final void handleRootedDevice() {
        if (Utils.isRootSystem()) {
            DataSupport.deleteAll(UserAccountInfo.class);
            AppSettings.prefs.edit().clear().commit();
            MaterialDialog.Builder dialog = UIUtils.createDialogNoTitle(this, Utils.getString(R.string.loc_failed), Utils.getString(R.string.OK));
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction action) {
                    LauncherActivity.proceedAfterDialog(LauncherActivity.this);
                    dialog.dismiss();
                }
            });
            // Because back and outside taps cannot close the dialog, pressing OK is the only way
            // to reach the splash timer and continue the launch.
            dialog.cancelable(false);
            dialog.canceledOnTouchOutside(false);
            dialog.show();
        } else {
            startSplashTimer();
        }
    }

    public final void checkForUpdate() {
        LogUtil.i("LauncherActivity", "检查版本更新");
        NetRequest.getInstance(this).queryHome(this, new VersionCheckCallback());
    }

    /**
     * Each of the three callbacks (data, network error and error code) ends in
     * navigateToNextScreen, so a failed version check never stops the launch.
     */
    public class VersionCheckCallback extends ResultHandler {

        public VersionCheckCallback() {
            super(LauncherActivity.this);
        }

        @Override
        public void handleData(JSONObject dataobject) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("LauncherActivity", "更新：CheckAPPResult： " + dataobject.toString());
            try {
                SystemBean system = SystemBean.getInstance();
                // The server's version and url are always stored. Any difference from the
                // installed version name sets the new flag, not only a higher version. For
                // example, installed 1.2.0 against server 1.2.1 gives true, and equal strings give
                // false.
                checkVersion checkVersion = new Gson().fromJson(dataobject.toString(), checkVersion.class);
                system.setVersion(checkVersion.version);
                system.setUrl(checkVersion.url);
                String versioncode = ApkUpdater.getVersionName(Utils.getContext());
                if (!versioncode.equals(checkVersion.version)) {
                    // remark and excution are copied only when the JSON has the key with a
                    // non-null value, so any earlier values stay in place otherwise.
                    if (!dataobject.isNull("remark")) {
                        system.setRemark(checkVersion.remark);
                    }
                    if (!dataobject.isNull("excution")) {
                        system.setExcution(checkVersion.excution);
                    }
                    system.setNew(true);
                } else {
                    system.setNew(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                navigateToNextScreen();
            }
        }

        @Override
        public void showNetError(String errorMessage) {
            super.showNetError(errorMessage);
            navigateToNextScreen();
        }

        @Override
        public void showErrorCode(int errorCode, String errorMessage) {
            LogUtil.i("LauncherActivity", "CheckAPPResult=====dataError======" + errorCode + "===" + errorMessage);
            navigateToNextScreen();
        }
    }

    /**
     * This has a side effect: the first call writes FIRST as false with commit and returns true,
     * and every later call returns false. Call it only once per decision.
     */
    public boolean isFirstLaunch() {
        SharedPreferences share = getSharedPreferences("SHARE_APP_TAG", MODE_PRIVATE);
        if (Boolean.valueOf(share.getBoolean("FIRST", true))) {
            share.edit().putBoolean("FIRST", false).commit();
            return true;
        }
        return false;
    }

    /**
     * Utils.assignInfo runs before the countdown starts. The 500 ms ticks do nothing, so the only
     * effect is onFinish firing after 1500 ms.
     */
    public final void startSplashTimer() {
        Utils.assignInfo();
        splashTimer = new CountDownTimer(1500L, 500L) {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                LauncherActivity.onSplashFinished(LauncherActivity.this);
            }
        };
        splashTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every key and value in the launch intent's extras is written to the debug log.
        if (this.getIntent().getExtras() != null) {
            for (String key : this.getIntent().getExtras().keySet()) {
                Object value = this.getIntent().getExtras().get(key);
                Log.d("LauncherActivity", "Key: " + key + " Value: " + value);
            }
        }
        // The check chain starts here only on the first pass. onResume handles later returns to
        // the screen.
        if (launchState == 1) {
            checkAccessibilityService();
        }
        // This runs whatever launchState is. It asks Google Play services to prompt the user when
        // the services are missing or out of date.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from sending the version query and starting
        // navigation after the activity is destroyed.
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. With launchState at 1 this test skips, so the
        // check chain does not start twice.
        if (launchState != 1 && launchState != 3) {
            launchState = 1;
            checkAccessibilityService();
        }
    }

    /**
     * A first launch opens the terms screen with isFirst set to true. Otherwise the devices screen
     * opens only when isSavePass and isLogin are both true and user_password is non-empty. For
     * example, if both flags are true but the password is an empty string, the login screen opens.
     */
    public void navigateToNextScreen() {
        if (isFirstLaunch()) {
            this.finish();
            Intent intent = new Intent(this, TermsActivity.class);
            intent.putExtra("isFirst", true);
            this.startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            boolean isSavePass = AppSettings.getBoolean(this, "isSavePass", false);
            if (isSavePass) {
                boolean isLogin = AppSettings.getBoolean(this, "isLogin", false);
                if (isLogin) {
                    String password = AppSettings.getString(LauncherActivity.this, "user_password", "");
                    if (!TextUtils.isEmpty(password)) {
                        Intent intent = new Intent(this, DevicesActivity.class);
                        this.finish();
                        this.startActivity(intent);
                        // The devices transition uses the platform's fade animations, while the
                        // terms and login screens use the app's own fade resources.
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        navigateToLogin();
                    }
                } else {
                    navigateToLogin();
                }
            } else {
                navigateToLogin();
            }
        }
    }

    public final void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        this.finish();
        this.startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
