/*
 * Shows and edits a device's screen settings (brightness level, screen-off time, screen saver and
 * lock), held as string codes in four fields. init reads only the screen-saver flag from the local
 * device entry, while loadSettings and loadLock pull the other values and refreshIcons redraws the
 * checkboxes from the fields. A click changes a field, redraws at once and sends a network
 * request. ScreenCallback saves level, time and idle to the local entry on success. On an error
 * code or network failure both callbacks re-read the entry, which undoes the redraw made before
 * the reply.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import org.json.JSONObject;

import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;

public class ScreenFragment extends BaseFragment {

    @BindView(R.id.iv_low)
    public ImageView ivLow;
    @BindView(R.id.iv_med)
    public ImageView ivMed;
    @BindView(R.id.iv_hight)
    public ImageView ivHight;
    @BindView(R.id.iv_sec)
    public ImageView ivSec;
    @BindView(R.id.iv_min)
    public ImageView ivMin;
    @BindView(R.id.iv_min_3)
    public ImageView ivMin3;
    @BindView(R.id.ll_low)
    public LinearLayout llLow;
    @BindView(R.id.ll_med)
    public LinearLayout llMed;
    @BindView(R.id.ll_hight)
    public LinearLayout llHight;
    @BindView(R.id.ll_sec)
    public LinearLayout llSec;
    @BindView(R.id.ll_min)
    public LinearLayout llMin;
    @BindView(R.id.ll_min_3)
    public LinearLayout llMin3;
    @BindView(R.id.iv_device_look)
    public ImageView ivDeviceLook;//锁定解锁
    @BindView(R.id.iv_sel_enable)
    public ImageView ivSelEnable;//屏幕保护

    /**
     * Created once in init and reused by ScreenCallback to show each success message.
     */
    public CopySuccessDialog successDialog;
    public String screenLevel = "0";//明亮等级     0低，1中，2高
    public String screenTime = "0";//时间       0秒，1分钟，2三分钟
    public String lock = "0";//锁定解锁     0解锁，1锁定
    public String idle = "0";//屏幕保护     0无，1有

    @Override
    public int getViewId() {
        return R.layout.fragment_screen;
    }

    @Override
    public void init() {
        super.init();
        EventBusUtils.register(mContext);
        // Must exist before any click, since ScreenCallback shows this dialog on every successful
        // screen request.
        successDialog = new CopySuccessDialog(getActivity());
        DeviceEntry deviceEntry = Utils.getDatabaseEntry();

        //屏幕保护
        if (deviceEntry.getS_idle() == null) {
            idle = "0";
        } else {
            idle = deviceEntry.getS_idle();
        }
        // Both "0" and the empty string mean the screen saver is off; any other stored value shows
        // it as enabled.
        if (idle.equals("0") || idle.equals("")) {
            ivSelEnable.setImageResource(R.drawable.sel_disable);

        } else {
            ivSelEnable.setImageResource(R.drawable.sel_enable);
        }

    }

    /**
     * 重新读取本地设备数据，刷新当前界面
     */
    public static void reloadSettings(ScreenFragment fragment) {
        // Static entry point for the inner callbacks, which pass ScreenFragment.this after a
        // failed screen request.
        fragment.loadSettings();
    }

    public static void reloadLock(ScreenFragment fragment) {
        // Called by LockCallback after a failed lock request so the lock icon returns to the
        // stored value.
        fragment.loadLock();

    }

    /**
     * Re-reads only the lock code, so brightness and time values held in memory are left
     * untouched.
     */
    public final void loadLock() {
        DeviceEntry deviceEntry = Utils.getDatabaseEntry();
        lock = deviceEntry.getLock();

        refreshIcons();
    }

    /**
     * Reads brightness and time but not idle or lock, so the screen-saver icon and lock icon keep
     * their current state.
     */
    public final void loadSettings() {
        DeviceEntry deviceEntry = Utils.getDatabaseEntry();
        screenLevel = deviceEntry.getScreen_level();
        screenTime = deviceEntry.getScreen_time();

        refreshIcons();
    }

    /**
     * Every checkbox is first cleared so at most one per group ends up checked; e.g. screenLevel
     * "1" and screenTime "2" check only ivMed and ivMin3. A code outside "0" to "2" leaves that
     * group all unchecked, and a lock code other than "0" or "1" leaves the lock icon unchanged.
     */
    public final void refreshIcons() {
        ivLow.setImageResource(R.drawable.copy_cb_discheck);
        ivMed.setImageResource(R.drawable.copy_cb_discheck);
        ivHight.setImageResource(R.drawable.copy_cb_discheck);

        ivSec.setImageResource(R.drawable.copy_cb_discheck);
        ivMin.setImageResource(R.drawable.copy_cb_discheck);
        ivMin3.setImageResource(R.drawable.copy_cb_discheck);

        switch (screenLevel) {//明亮度
            case "0":
                ivLow.setImageResource(R.drawable.copy_cb_check);
                break;
            case "1":
                ivMed.setImageResource(R.drawable.copy_cb_check);
                break;
            case "2":
                ivHight.setImageResource(R.drawable.copy_cb_check);
                break;
        }

        switch (screenTime) {//时间
            case "0":
                ivSec.setImageResource(R.drawable.copy_cb_check);
                break;
            case "1":
                ivMin.setImageResource(R.drawable.copy_cb_check);
                break;
            case "2":
                ivMin3.setImageResource(R.drawable.copy_cb_check);
                break;

        }

        switch (lock) {//锁定解锁
            case "0":
                ivDeviceLook.setImageResource(R.drawable.sel_off);
                break;
            case "1":
                ivDeviceLook.setImageResource(R.drawable.sel_on);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the context does not stay registered after the
        // fragment is gone.
        EventBusUtils.unregister(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_device_look, R.id.iv_sel_enable, R.id.ll_low, R.id.ll_med, R.id.ll_hight, R.id.ll_sec, R.id.ll_min, R.id.ll_min_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_device_look://锁定解锁
                // Any value other than "0" counts as locked, so the toggle always yields "0" or
                // "1".
                if ("0".equals(lock)) {
                    lock = "1";
                } else {
                    lock = "0";
                }
                // Redraws before the reply arrives; if the request fails, LockCallback calls
                // loadLock to restore the stored value.
                refreshIcons();
                Utils.showWaitMess(mContext);


                NetRequest.getInstance(mContext).verifyCode(SystemBean.getInstance().getDevice_id(), lock, "", this, new LockCallback(mContext));

                // Returning here skips the screen-saver request below, so a lock tap sends only
                // the lock request.
                return;
            case R.id.ll_low://明亮度
                screenLevel = "0";
                break;
            case R.id.ll_med:
                screenLevel = "1";
                break;
            case R.id.ll_hight:
                screenLevel = "2";
                break;
            case R.id.ll_sec:
                screenTime = "0";
                break;
            case R.id.ll_min:
                screenTime = "1";
                break;
            case R.id.ll_min_3:
                screenTime = "2";
                break;

            case R.id.iv_sel_enable://屏幕保护
                // Flips the flag: "0" or "" becomes "1", anything else becomes "0"; e.g. a stored
                // "" turns into "1".
                if (idle.equals("0") || idle.equals("")) {
                    idle = "1";

                } else {
                    idle = "0";

                }
                // The screen-saver icon is set here because refreshIcons does not draw it.
                if (idle.equals("0") || idle.equals("")) {
                    ivSelEnable.setImageResource(R.drawable.sel_disable);

                } else {
                    ivSelEnable.setImageResource(R.drawable.sel_enable);
                }

                break;

        }

        refreshIcons();

        Utils.showWaitMess(mContext);
        // All three screen values go out together even when one changed; e.g. tapping ll_min with
        // level "2" and idle "0" sends "2", "1", "0".
        NetRequest.getInstance(mContext).setScreenSaver(SystemBean.getInstance().getDevice_id(), screenLevel, screenTime, idle, this, new ScreenCallback(mContext));
    }

    /**
     * 屏幕设置请求的回调
     */
    public class ScreenCallback extends ResultHandler {

        public ScreenCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject data) {

            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("ScreenFragment", "ScreenResult:" + data.toString());
                DeviceEntry deviceEntry = Utils.getDatabaseEntry();
                // Saves the fields as they are when the reply arrives, so a later loadSettings
                // returns these values.
                deviceEntry.setScreen_level(screenLevel);
                deviceEntry.setScreen_time(screenTime);
                deviceEntry.setS_idle(idle);
                deviceEntry.save();
                successDialog.setText(Utils.getString(R.string.Operation_successfully));
                successDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int e, String errorCode) {
            super.showErrorCode(e, errorCode);
            // The entry was not updated on failure, so reloading it reverts the brightness and
            // time checkboxes to the last saved values.
            reloadSettings(ScreenFragment.this);
        }

        @Override
        public void showNetError(String message) {
            super.showNetError(message);
            reloadSettings(ScreenFragment.this);
        }
    }

    /**
     * 锁定解锁请求的回调
     */
    public class LockCallback extends ResultHandler {

        public LockCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject data) {
            // Unlike ScreenCallback, success here does not store the new lock code; it only clears
            // the stored code field and saves the entry.
            TextHelper.showJsonError("Lock_UnLock", data, "ScreenFragment");
            try {
                DeviceEntry deviceEntry = Utils.getDatabaseEntry();
                deviceEntry.setCode("");
                deviceEntry.save();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void showErrorCode(int e, String errorCode) {
            super.showErrorCode(e, errorCode);
            // Re-reads the stored lock code, undoing the toggle that onViewClicked drew before the
            // request.
            reloadLock(ScreenFragment.this);
        }


        @Override
        public void showNetError(String message) {
            super.showNetError(message);
            reloadLock(ScreenFragment.this);
        }


    }
}
