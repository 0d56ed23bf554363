/*
 * Shows a thermostat's details (account, creation date, location, model, software and hardware
 * versions, MAC id, app version) from the public deviceInfo and macId fields, which the owning
 * activity sets before calling updateViews. updateViews compares the device software version with
 * the system version held by SystemBean, and shows the update button and its message only when the
 * device is behind. A click on that button shows a dialog, sends a device version query, and
 * schedules a task on a timer to run five seconds later. The timer is cancelled when the view is
 * destroyed, and the event bus registration made in init is undone in onDestroy.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.DeviceInfoBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.ToastDialog;

import api.callback.ResultHandler;
import api.NetRequest;
import app.ui.datetime.listeners.DeviceInfoDismissTask;
import app.core.base.common.module.update.ApkUpdater;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DeviceInfoFragment extends BaseFragment {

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
    @BindView(R.id.tv_appversion)
    public TextView tvAppversion;
    @BindView(R.id.tv_showtext)
    public TextView tvShowtext;
    @BindView(R.id.btn_update)
    public Button mBtnUpdate;
    /**
     * Starts as an empty bean so updateViews can run before any response arrives; a null
     * createDate then shows as dashes.
     */
    public DeviceInfoBean deviceInfo = new DeviceInfoBean();
    public String macId;
    public ToastDialog toastDialog;


    /**
     * Each click replaces this timer, and onDestroyView cancels whichever timer the field holds at
     * that point.
     */
    public Timer timer = new Timer();

    public DeviceInfoFragment() {
    }



    @OnClick({R.id.btn_update})
    void onViewClicked() {
        // toastDialog is created in init, so this handler relies on init having run first.
        toastDialog.show();
        NetRequest.getInstance(getActivity()).queryDeviceVersion(SystemBean.getInstance().getDevice_id(), this, new DeviceInfoCallback());
        TimerTask task = new DeviceInfoDismissTask(this);
        timer = new Timer();
        // The task gets this fragment and fires 5000 ms later on the timer's own thread, whether
        // or not the version query has answered.
        timer.schedule(task, 5000);
    }

    public final void updateViews() {
        // Views are null before binding and after unbind, for example when the activity's network
        // callback arrives first; the data then stays in the fields until init calls this again.
        if (tvAccountId == null)  return;
        tvAccountId.setText(deviceInfo.username);

        String creatDate = "-----";
        if (deviceInfo.createDate != null)
            creatDate = TimeFormatUtils.getmmddyy(deviceInfo.createDate);

        tvAppversion.setText(ApkUpdater.getVersionName(getActivity()) + "");
        tvCreateDate.setText(creatDate);
        tvGeoLocation.setText(deviceInfo.city);
        tvModel.setText(deviceInfo.model);
        tvSwVersion.setText(deviceInfo.softVersion);
        tvHdVersion.setText(deviceInfo.hardVersion);
        if (deviceInfo.softVersion != null && SystemBean.getInstance().getSystemVersion() != null) {
            // compare the device's software version with the latest system version
            int result = 0;
            // Identical strings skip the numeric work and keep result at 0.
            if (!deviceInfo.softVersion.equals(SystemBean.getInstance().getSystemVersion())) {
                final String[] version1Array = deviceInfo.softVersion.split("\\.");
                final String[] version2Array = SystemBean.getInstance().getSystemVersion().split("\\.");
                int diff = 0;
                final int minSize = Math.min(version1Array.length, version2Array.length);
                int i = 0;
                // Compares dot-separated parts as integers from the left and stops at the first
                // difference; for "1.2.10" against "1.2.9" the third part gives 10 - 9 = 1. A
                // non-numeric part makes parseInt throw.
                while (i < minSize) {
                    diff = (Integer.parseInt(version1Array[i])) - Integer.parseInt(version2Array[i]);
                    if (diff != 0) break;
                    i++;
                }
                // Here i equals the shorter length, so only the longer array's loop runs: "1.2.0"
                // against "1.2" stays 0 because the extra part is zero, while "1.2" against
                // "1.2.1" gives -1.
                if (diff == 0) {
                    // compare the remaining parts of the longer version
                    for (int j = i; j < version1Array.length; j++) {
                        if (Integer.parseInt(version1Array[j]) > 0) {
                            diff = 1;
                            break;
                        }
                    }
                    for (int j = i; j < version2Array.length; j++) {
                        if (Integer.parseInt(version2Array[j]) > 0) {
                            diff = -1;
                            break;
                        }
                    }
                }

                if (diff > 0) result = 1;
                else if (diff < 0) result = -1;
            }
            // A device that is newer or equal hides the update controls; only result -1 shows the
            // button and the target version.
            if (result == 1) {
                mBtnUpdate.setVisibility(View.GONE);
                tvShowtext.setVisibility(View.GONE);
            } else if (result == 0) {
                mBtnUpdate.setVisibility(View.GONE);
                tvShowtext.setVisibility(View.GONE);
            } else {
                mBtnUpdate.setVisibility(View.VISIBLE);
                tvShowtext.setVisibility(View.VISIBLE);
                tvShowtext.setText("New Thermostat Software Version: "
                        + SystemBean.getInstance().getSystemVersion()
                        + "");
            }
        } else {
            // If either version is unknown, the update controls stay hidden.
            mBtnUpdate.setVisibility(View.GONE);
            tvShowtext.setVisibility(View.GONE);
        }

        tvMacId.setText(macId);
    }


    @Override
    public void init() {
        super.init();
        EventBusUtils.register(mContext);
        toastDialog = new ToastDialog(getActivity());
        mBtnUpdate.setClickable(true);
        mBtnUpdate.setBackgroundResource(R.drawable.sele_btn_base_back_long);
        // Fills the views from the current deviceInfo, which may still be the empty default.
        updateViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending scheduled task so that it cannot run after the view is gone.
        timer.cancel();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_device_info;
    }

    /**
     * On success, this callback closes the progress dialog and hides the update button; errors go
     * to the base handler unchanged.
     */
    public class DeviceInfoCallback extends ResultHandler {

        public DeviceInfoCallback() {
            super(mContext);
        }

        @Override
        public void handleData(final JSONObject response) {
            NetProgressBar.cancelProgressDialog();
            mBtnUpdate.setVisibility(View.GONE);
        }

        @Override
        public void showErrorCode(final int errorCode, String status_code) {
            super.showErrorCode(errorCode, status_code);
        }
    }
}
