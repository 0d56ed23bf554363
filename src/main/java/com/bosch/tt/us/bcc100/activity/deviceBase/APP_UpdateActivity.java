/*
 * Shows the installed app version and, when the shared SystemBean reports a newer one, the version
 * on offer, then lets the user fetch the update by direct download or through Google Play. Both
 * buttons are enabled only when the installed version name differs from the SystemBean version. A
 * direct download first checks that the system download provider package is enabled; if it is, the
 * SystemBean URL goes to ApkUpdater, and if not, that package's settings page is opened. A
 * NetReceiver for connectivity changes is registered at the end of onCreate and unregistered in
 * onDestroy, so the two calls must stay paired.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import java.util.List;

import app.core.base.common.module.update.ApkUpdater;
import app.core.base.common.module.update.NetReceiver;

public class APP_UpdateActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onDestroy() {
        // Must match the registerReceiver call in onCreate; Android throws
        // IllegalArgumentException when unregistering a receiver that was never registered, for
        // example when onCreate failed before reaching it.
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }

    /**
     * Created per instance; the filter gets its CONNECTIVITY_ACTION only in onCreate, just before
     * registration.
     */
    public NetReceiver netReceiver = new NetReceiver();
    public IntentFilter intentFilter = new IntentFilter();

    public ImageView leftIV;
    public AutoResizeTextView titleTV;
	public TextView webAdd;

    public TextView nowVersion;
    public TextView newVersion;
    public Button downBtn, google;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        leftIV = (ImageView) findViewById(R.id.iv_head_left);
        titleTV = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        titleTV.setText(R.string.app_update);
        ImageView rightIV = (ImageView) findViewById(R.id.iv_head_right);
        leftIV.setOnClickListener(this);

        webAdd = (TextView) findViewById(R.id.tv_update_website);
        webAdd.setText(Utils.getString(R.string.app_website));
        downBtn = (Button) findViewById(R.id.app_update_down);
        google = (Button) findViewById(R.id.app_update_googleplay);
        nowVersion = (TextView) findViewById(R.id.app_update_nowversion);
        nowVersion.setText(Utils.getString(R.string.current_version) + ApkUpdater.getVersionName(Utils.getContext()));
        newVersion = (TextView) findViewById(R.id.app_update_newversion);

        // Visibility of the new-version label follows isNew() alone, while the button state below
        // comes from a separate string comparison, so the two can disagree.
        if (SystemBean.getInstance().isNew()) {
            newVersion.setVisibility(View.VISIBLE);
            newVersion.setText(Utils.getString(R.string.new_Version) + SystemBean.getInstance().getVersion());
        } else {
            newVersion.setVisibility(View.GONE);
        }
        // Exact string comparison, with no ordering of versions: installed "1.2.0" against "1.2.1"
        // enables the buttons, and so does any other difference, including a lower server version.
        // A null SystemBean version also enables them, since equals(null) is false.
        if (!ApkUpdater.getVersionName(Utils.getContext()).equals(SystemBean.getInstance().getVersion())) {
            downBtn.setBackgroundResource(R.drawable.sele_btn_base_back_long);
            downBtn.setEnabled(true);

            google.setBackgroundResource(R.drawable.sele_btn_base_back_long);
            google.setEnabled(true);
        } else {
            downBtn.setBackgroundResource(R.drawable.shape_btn_base_back_long_disable);
            downBtn.setEnabled(false);

            google.setBackgroundResource(R.drawable.shape_btn_base_back_long_disable);
            google.setEnabled(false);
        }
        downBtn.setOnClickListener(this);
        google.setOnClickListener(this);
        //监听网络连接状态变化
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    //单独定义一个打开GP的方法
    public void openGooglePlay() {
        try {
            // getLaunchIntentForPackage returns null when the Play Store app is not installed; the
            // setComponent call below then throws NullPointerException, which the catch turns into
            // the "no Google Play" toast.
            Intent intentP = getPackageManager().getLaunchIntentForPackage("com.android.vending");
            intentP.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            intentP.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intentP);
        } catch (Exception e) {
            UIUtils.showToast(APP_UpdateActivity.this, Utils.getString(R.string.dont_have_googlepaly));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.app_update_down:
                boolean enable = false;
                try {
                    PackageManager pm = getPackageManager();
                    // Throws IllegalArgumentException if the download provider package does not
                    // exist; the catch then leaves enable false.
                    int status = pm.getApplicationEnabledSetting("com.android.providers.downloads");
                    // Only the DEFAULT and ENABLED states count as usable; each of the three
                    // disabled states sends the user to settings instead.
                    enable = status != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && status != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER && status != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
                } catch (Exception e) {
                    e.printStackTrace();
                    enable = false;
                }
                if (!enable) {
                    UIUtils.showToast(APP_UpdateActivity.this, Utils.getString(R.string.download_can));

                    // 打开系统设置中的应用程序详情页面

                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
                    PackageManager packageManager = this.getPackageManager();
                    List<ResolveInfo> resolveInfoList = packageManager
                            .queryIntentActivities(localIntent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
                    // Starts the settings screen only if some activity resolves the intent, and
                    // ignores any failure to start it, so the toast is the only feedback the user
                    // is sure to get.
                    if (resolveInfoList.size() > 0) {
                        try {
                            this.startActivity(localIntent);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // The download provider is usable, so the update URL from SystemBean and the
                    // app name are passed to ApkUpdater to download or install the package.
                    ApkUpdater.startOrInstall(APP_UpdateActivity.this, SystemBean.getInstance().getUrl(), getResources().getString(R.string.app_name));
                }
                break;
            case R.id.app_update_googleplay:
                // Falls through to default, which only breaks.
                openGooglePlay();
            default:
                break;
        }

    }

}
