/*
 * Shows a device's account, location, model, versions and id, and offers a software update when
 * the device runs an older version than SystemBean's system version. onCreate reads the
 * DeviceInfoBean extra and passes it to showDeviceInfo. showDeviceInfo fills the views and uses
 * compareVersions to decide whether to show the update button and the notice text. Clicking the
 * button shows a toast dialog and sends queryDeviceVersion with UpdateCallback. A Timer dismisses
 * the dialog after five seconds, and onDestroy cancels the current timer.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.DeviceInfoBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.ToastDialogBC100;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;
import app.core.base.common.module.update.ApkUpdater;
import app.util.TextHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class NewSystemUpdateActivity extends BaseActivity {
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.tv_account_id)
    public TextView tvAccountId;
    @BindView(R.id.tv_create_date)
    public TextView tvCreateDate;
    @BindView(R.id.tv_geo_location)
    public TextView tvGeoLocation;
    @BindView(R.id.tv_model)
    public TextView tvModel;
    @BindView(R.id.tv_sw_version)
    public TextView tvSwVersion;
    @BindView(R.id.tv_hd_version)
    public TextView tvHdVersion;
    @BindView(R.id.tv_mac_id)
    public TextView tvMacId;
    @BindView(R.id.btn_update)
    public Button mBtnUpdate;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.tv_appversion)
    public TextView mTvAppversion;
    @BindView(R.id.tv_showtext)
    public TextView tvShowtext;

    public String deviceId;
    public DeviceInfoBean deviceInfo;
    public ToastDialogBC100 toastDialog;
    /**
     * Created up front so that onDestroy has a timer to cancel even if the update button was never
     * pressed.
     */
    public Timer timer = new Timer();
    public DeviceInfoBean intentDeviceInfo;

    /**
     * Compares dot-separated numeric versions and returns 1, 0 or -1. For example, "1.3.8" vs
     * "1.3.10": 1 and 3 match, then 8-10 = -2, so the result is -1. Any segment that is not an
     * integer throws NumberFormatException, and a null version1 throws before splitting.
     */
    public int compareVersions(String version1, String version2) {
        if (version1.equals(version2))
            return 0;
        String[] segment1 = version1.split("\\.");
        String[] segment2 = version2.split("\\.");
        int len = Math.min(segment1.length, segment2.length);
        int diff = 0;

        int i = 0;
        for (; i < len; i++) {
            diff = Integer.parseInt(segment1[i]) - Integer.parseInt(segment2[i]);
            if (diff != 0) {
                break;
            }
        }

        // All shared segments are equal, so any extra segments decide the result and zeros are
        // ignored. "1.2.1" vs "1.2" gives 1, while "1.2" vs "1.2.0" gives 0.
        if (diff == 0) {
            for (int j = i; j < segment1.length; j++) {
                if (Integer.parseInt(segment1[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < segment2.length; j++) {
                if (Integer.parseInt(segment2[j]) > 0) {
                    return -1;
                }
            }
            return 0;

        } else {
            // Only the sign of the first differing segment matters: 5 vs 2 gives diff 3 and
            // returns 1.
            return diff > 0 ? 1 : -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systemupdate_new);
        ButterKnife.bind(this);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mIvHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvHeadDesc.setText(Utils.getString(R.string.system_update));
        // showDeviceInfo reads this bean's fields directly, so it must be present in the intent.
        intentDeviceInfo = getIntent().getParcelableExtra("deviceInfoBean");
        String appVersionName = ApkUpdater.getVersionName(this);
        mTvAppversion.setText(appVersionName + "");
        // The id shown as the MAC id comes from SystemBean, not from the intent bean.
        showDeviceInfo(intentDeviceInfo, SystemBean.getInstance().getDevice_id());
        toastDialog = new ToastDialogBC100(NewSystemUpdateActivity.this);

        // This only styles and enables the button; whether it is visible was already decided in
        // showDeviceInfo.
        mBtnUpdate.setClickable(true);
        mBtnUpdate.setBackgroundResource(R.drawable.sele_btn_base_back_long);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending dialog-dismiss task held by the current timer.
        timer.cancel();
        EventBusUtils.unregister(NewSystemUpdateActivity.this);
    }

    /**
     * Result handler for the version query. On success it cancels the progress dialog and hides
     * the update button; errors go to the base class's handling.
     */
    public class UpdateCallback extends ResultHandler {
        public UpdateCallback() {
            super(NewSystemUpdateActivity.this);
        }

        @Override
        public void handleData(JSONObject dataJSON) {
            NetProgressBar.cancelProgressDialog();
            mBtnUpdate.setVisibility(View.GONE);
        }

        @Override
        public void showErrorCode(int state, String message) {
            super.showErrorCode(state, message);

        }


    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        // The dialog is shown before the request and is dismissed by the timer after 5 * 1000 =
        // 5000 ms, whether or not the response has arrived.
        toastDialog.show();
        NetRequest.getInstance(NewSystemUpdateActivity.this).queryDeviceVersion(SystemBean.getInstance().getDevice_id(), NewSystemUpdateActivity.this, new UpdateCallback());

        TimerTask task = new TimerTask() {
            public void run() {
                toastDialog.dismiss();
            }
        };
        // Each click replaces the timer field, so onDestroy cancels the timer from the latest
        // click.
        timer = new Timer();
        timer.schedule(task, 5 * 1000);
    }

    /**
     * Stores the bean and id, then fills the views only when tvAccountId is non-null, meaning the
     * views are bound. deviceInfo must not be null.
     */
    public void showDeviceInfo(final DeviceInfoBean deviceInfo, final String deviceId) {
        this.deviceInfo = deviceInfo;
        this.deviceId = deviceId;
        if (tvAccountId != null) {
            if (deviceInfo.username != null) {
                tvAccountId.setText(deviceInfo.username);
            }
            String cd = deviceInfo.createDate;
            // A missing create date is shown as "-----" instead of being formatted.
            tvCreateDate.setText(cd != null ? TimeFormatUtils.getmmddyy(cd) : "-----");
            tvGeoLocation.setText(deviceInfo.city);
            tvModel.setText(deviceInfo.model);
            tvSwVersion.setText(deviceInfo.softVersion);
            String softVersion = deviceInfo.softVersion;
            Log.e("数据", "====" + softVersion);
            int version = 0;
            if (!TextUtils.isEmpty(softVersion)) {
                // The dots are stripped and the digits are read as one integer: "1.3.8" becomes
                // 138 and "1.4.0" becomes 140. An empty or null version stays 0.
                version = Integer.parseInt(softVersion.replaceAll("\\.", ""));
            }
            // The hardware version is shown only at 138 or above, so "1.3.7" (137) gets an empty
            // field.
            boolean isShow = version >= 138;
            if (isShow) {
                tvHdVersion.setText(deviceInfo.hardVersion);
            } else {
                tvHdVersion.setText("");
            }

            // Both versions are needed to compare; if either is null, the update button and notice
            // stay hidden.
            if (deviceInfo.softVersion != null && SystemBean.getInstance().getSystemVersion() != null) {
                int result = compareVersions(deviceInfo.softVersion, SystemBean.getInstance().getSystemVersion());

                if (result == 1) {
                    // 如果当前版本比最新版本高则不显示
                    mBtnUpdate.setVisibility(View.GONE);
                    tvShowtext.setVisibility(View.GONE);
                } else if (result == 0) {
                    // 如果版本相同则不显示
                    mBtnUpdate.setVisibility(View.GONE);
                    tvShowtext.setVisibility(View.GONE);
                } else {
                    // Reached when the device version is lower (result -1). The button and notice
                    // are shown, and the notice names the system version.
                    mBtnUpdate.setVisibility(View.VISIBLE);
                    tvShowtext.setVisibility(View.VISIBLE);
                    tvShowtext.setText(TextHelper.newBuilder("New Thermostat Software Version: ")
                            .append(SystemBean.getInstance().getSystemVersion()).append("").toString());
                }

            } else {
                mBtnUpdate.setVisibility(View.GONE);
                tvShowtext.setVisibility(View.GONE);
            }
            tvMacId.setText(this.deviceId);
        }
    }

}
