/*
 * Drives the detail screen for one thermostat. It loads the stored device record from the local
 * database and draws the current temperature, mode, fan, humidity, hold and lock state, and it
 * lets the user edit the heat or cool setpoint with a number picker and send it as a hold. Fresh
 * data comes from NetRequest calls whose ResultHandler inner classes rewrite the database row and
 * the static currentDevice, then redraw; on start the chain runs status, then a first-time version
 * check, then the unread-message count. The right drawer opens other screens, and its Wi-Fi and
 * system-settings entries first pass location and storage permission checks that remember the
 * choice in pendingAction. UiHandler carries delayed messages for a self-rescheduling refresh
 * cycle and for restoring the normal temperature view two seconds after a setpoint edit, while a
 * separate path through Google Play services, LocationManager and Geocoder finds a city and sends
 * a chosen location to the server.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.MessageList_Activity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AdvancedConfirmActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting.DeviceSettingsActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LPPModeActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting.SystemSettingActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi.LppWifiActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.RunTimeBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SendDeviceInfoBean;
import com.bosch.tt.us.bcc100.model.ActionItemRight;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.adapter.RightPopupAdapter;
import app.util.TextHelper;
import api.callback.ResultHandler;
import api.NetRequest;
import app.prefs.AppSettings;
import brirotec.listener.ActivityTouchListener;
import brirotec.listener.ContinuePermissionListener;
import brirotec.listener.CancelPermissionListener;
import brirotec.listener.DismissCallbackListener;
import brirotec.listener.DismissOnlyListener;
import brirotec.listener.DrawerSlideListener;
import brirotec.listener.HideErrorInfoRunnable;
import brirotec.listener.HoldTempPickerListener;
import brirotec.listener.OpenAppDetailsListener;
import brirotec.listener.PollTimerTask;
import brirotec.listener.WarnPickerListener;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import com.bosch.tt.us.bcc100.util.Constant;

/**
 * 智能手机板的设备详情界面
 */
public class BriroTecDeviceActivity extends BaseActivity implements AdapterView.OnItemClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.content_all)
    public RelativeLayout mContentAll;
    @BindView(R.id.rl_head_content)
    public RelativeLayout mRlHeadContent;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.tv_set_device_name)
    public TextView mTvSetDeviceName;
    @BindView(R.id.iv_set_modepower)
    public ImageView mIvSetModepower;
    @BindView(R.id.iv_set_fan)
    public ImageView mIvSetFan;
    @BindView(R.id.iv_set_humidity)
    public ImageView mIvSetHumidity;
    @BindView(R.id.tv_set_code)
    public TextView mTvSetCode;
    @BindView(R.id.iv_set_refresh)
    public ImageView mIvSetRefresh;
    @BindView(R.id.pb_progress)
    public ProgressBar mPbProgress;
    /**
     * Shows the raw datetime string from showCachedData first; showDeviceInfo then replaces it
     * with month/day/year followed by the formatted time.
     */
    @BindView(R.id.tv_set_device_time)
    public AutoResizeTextView mTvSetDeviceTime;
    @BindView(R.id.tv_current_mode)
    public AutoResizeTextView mTvCurrentMode;
    @BindView(R.id.iv_back_content)
    public ImageView mIvBackContent;
    /**
     * Whole-degree part of the reading; it is also a click target that opens setpoint editing, and
     * it swaps visibility with the number picker while a setpoint is edited.
     */
    @BindView(R.id.tv_current_temp)
    public TextView mTvCurrentTemp;
    @BindView(R.id.tv_current_temp_point)
    public TextView mTvCurrentTempPoint;
    @BindView(R.id.tv_current_temp_unit)
    public TextView mTvCurrentTempUnit;
    /**
     * Heat setpoint as text with a trailing degree sign, such as "70°" or "--°"; sendHoldMode,
     * syncTempDisplay and updateHoldTemp read it back and strip or split on the degree sign, so
     * they depend on that format.
     */
    @BindView(R.id.tv_current_temporary_temp_heat)
    public TextView mTvCurrentTemporaryTempHeat;
    /**
     * Cool setpoint in the same number-plus-degree format as the heat view; in mode 3
     * updateHoldTemp keeps it at least autoOffset above the heat value.
     */
    @BindView(R.id.tv_current_temporary_temp_cool)
    public TextView mTvCurrentTemporaryTempCool;
    /**
     * Its labels come from fillTempValues. It is shown only while a setpoint is being edited, by
     * setCoolMode or setHeatMode, and hidden again by the MODE_CHANGE message or by
     * showDeviceInfo.
     */
    @BindView(R.id.number_picker)
    public MyNumberPickerView mNumberPicker;
    @BindView(R.id.content_frame_left)
    public LinearLayout mContentFrameLeft;
    @BindView(R.id.iv_set_lock)
    public ImageView mIvSetLock;
    @BindView(R.id.iv_set_unlock)
    public ImageView mIvSetUnlock;
    @BindView(R.id.iv_set_hold)
    public ImageView mIvSetHold;
    @BindView(R.id.iv_set_cancel)
    public ImageView mIvSetCancel;
    /**
     * Container for the hold, cancel and until views; setHoldButtons makes it visible for every
     * hold value it handles.
     */
    @BindView(R.id.ll_set_until_content)
    public LinearLayout mLlSetUntilContent;
    /**
     * Setpoint area, shown for modes 1 to 4 and hidden in mode 0, where the separate off-mode
     * reading below is drawn instead.
     */
    @BindView(R.id.rl_set_hc_content)
    public RelativeLayout mRlSetHcContent;
    @BindView(R.id.rl_content_only_temp)
    public RelativeLayout mRlContentOnlyTemp;
    /**
     * Whole part of the mode 0 reading; together with its decimal part and unit it is colored by
     * the warning limits in showDeviceInfo.
     */
    @BindView(R.id.tv_current_off_temp)
    public TextView mTvCurrentOffTemp;
    @BindView(R.id.tv_current_temp_off_point)
    public TextView mTvCurrentTempOffPoint;
    @BindView(R.id.tv_temp_off_unit)
    public TextView mTvTempOffUnit;
    /**
     * Cool and heat switch icons; only mode 3 shows them, and a tap chooses which setpoint the
     * picker edits.
     */
    @BindView(R.id.iv_set_changeCool)
    public ImageView mIvSetChangeCool;
    @BindView(R.id.iv_set_changeHeat)
    public ImageView mIvSetChangeHeat;
    /**
     * Shown when the temperature is tapped in mode 3, and hidden again by HideErrorInfoRunnable
     * 5000 ms later or by a tap on either switch icon.
     */
    @BindView(R.id.ll_setpoint_error_info)
    public LinearLayout mLlSetpointErrorInfo;
    @BindView(R.id.tv_setpoint_error_info)
    public TextView mTvSetpointErrorInfo;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    /**
     * Right drawer list; its rows are rightMenuItems through rightMenuAdapter, and row taps go to
     * onItemClick.
     */
    @BindView(R.id.devright_listview)
    public ListView mDevrightListview;
    @BindView(R.id.fl_right_content)
    public FrameLayout mFlRightContent;
    @BindView(R.id.rl_devright)
    public RelativeLayout mRlDevright;
    /**
     * Humidity percentage text, filled by StatusCallback and hidden when the reply's humidity_type
     * is "2".
     */
    @BindView(R.id.tv_shuidizhi)
    public TextView mTvShuidizhi;
    /**
     * Picker labels built by fillTempValues, highest value first. The picker value is an index
     * into this list, so setTempPickerValue and getSelectedValue depend on that order.
     */
    public ArrayList<String> tempValues;
    /**
     * Set by NewMessageCallback from the reply's size field; updateRightMenuIcons reads it to
     * choose the header icon and the Messages row icon.
     */
    public boolean hasMessage = false;
    /**
     * True when VersionCallback finds the device version lower than the server version;
     * updateRightMenuIcons then marks the header and the Device settings row.
     */
    public boolean hasDeviceUpdate = false;
    /**
     * Stays false until a version reply is handled or error 99 arrives; while it is false each
     * status reply starts fetchDeviceUpdate instead of fetchMessages.
     */
    public boolean versionChecked = false;
    /**
     * Which setpoint the picker edits: true for heat, false for cool. showDeviceInfo sets it from
     * the mode, setCoolMode and setHeatMode set it from the user's tap, and showTempByHold and
     * syncTempDisplay branch on it.
     */
    public boolean isHeatMode = false;
    /**
     * Created with the activity; onStop and onDestroy clear its queue, so no refresh or
     * MODE_CHANGE message runs on a stopped screen.
     */
    public final UiHandler handler = new UiHandler(this);
    /**
     * Defaults to 3 for Celsius or 5 for Fahrenheit when the record has none; a stored or server
     * value such as "2.6" is rounded to 3. fillTempValues and updateHoldTemp use it in mode 3 to
     * keep cool at least this far above heat.
     */
    public int autoOffset = 0;  //当前设备模式下对应的auto偏差值
    /**
     * True between onStart and onStop; scheduleRefresh posts nothing while it is false, which ends
     * the refresh cycle when the screen stops.
     */
    public boolean isStarted = false;
    /**
     * Set from TimeFormatUtils.is24LPP inside showDeviceInfo and read by showUntilTime, so an
     * until line drawn before the first showDeviceInfo uses the default false.
     */
    public boolean is24Hour;
    /**
     * distr value from the last status reply. StatusCallback shows the hold controls only for "0",
     * and setHoldButtons hides both hold buttons for "1"; it is also passed to LPPModeActivity as
     * the getDistr extra.
     */
    public String distr = null;
    /**
     * Stays null until the first status reply, and while it is null showUntilTime shows no day
     * name.
     */
    public String untilWeek;
    /**
     * Static, so every instance shares it and the static UiHandler reads it directly.
     * StatusCallback and TempCallback replace it with a new record and then overwrite its limits
     * to 7/38 or 45/99.
     */
    public static DeviceEntry currentDevice; //缓存数据库中取出的current Device实体
    /**
     * Passed to ActivityCompat.requestPermissions in showPermissionRationale.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Remembers which drawer action is waiting for permission: 1 opens the Wi-Fi screen, 2 the
     * system-settings screen, 0 none. onPermissionGranted runs it once and resets it to 0, and
     * onPause also resets it.
     */
    public int pendingAction = 0;
    /**
     * Drawer rows in a fixed order: Mode, Schedule, Wi-Fi, Messages, Device settings, System
     * settings, Advanced. The positions in onItemClick and indexes 3 and 4 in updateRightMenuIcons
     * rely on this order.
     */
    public ArrayList<ActionItemRight> rightMenuItems;
    public RightPopupAdapter rightMenuAdapter;
    /**
     * Last reply from RunTimeCallback, handed to SystemSettingActivity as an intent extra.
     */
    public RunTimeBean runTimeBean;
    // location
    public MultiplePermissionsListener permissionCallback;

    /**
     * Single-permission Dexter listener for fine location, used by requestLocation; it wraps
     * DeviceEventListener.
     */
    public CompositePermissionListener permissionHelper;
    /**
     * Places client built in onCreate; it is connected in onStart and onResume and disconnected in
     * onPause and onStop.
     */
    public GoogleApiClient apiClient;
    /**
     * Set by onConnected and cleared by onConnectionFailed; requestLocation takes the place-picker
     * path when it is true and the LocationManager path when it is false.
     */
    public boolean apiConnected;
    /**
     * Created by showPermissionRationale to run PollTimerTask every 2000 ms; onPause cancels it.
     */
    public Timer rationaleTimer;
    /**
     * Play services error dialog built in onConnectionFailed; requestLocation shows it instead of
     * going on to the place picker when it exists.
     */
    public Dialog errorDialog;
    /**
     * Set in startLocationUpdates. A non-null value means locationListener may already be
     * registered, so the next call removes it before registering again.
     */
    public LocationManager locationManager;
    /**
     * Locality from the last reverse geocode that found an address; it keeps its previous value
     * when a lookup fails or finds nothing.
     */
    public String city = null;
    /**
     * Interval in milliseconds, together with minDistance in metres, for requestLocationUpdates; a
     * distance of 0 means any movement qualifies.
     */
    public long minTime = 1000;
    public long minDistance = 0;

    /**
     * Receives String events on the main thread through EventBus, with registration in onCreate
     * and removal in onDestroy; only Constant.DEVICE_UPDATE has an effect, and it closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetBus(final String news) {
        LogUtil.i("Set919_DeviceActivity", "Set收到消息：" + news);
        if (news.equals(Constant.DEVICE_UPDATE)) {
            finish();
        }
    }

    /**
     * 获取当前设备是否有未读消息
     */
    public final void fetchMessages() {
        LogUtil.i("Set919_DeviceActivity", "寻找消息");
        // The lock buttons stay disabled until NewMessageCallback or updateLockIcons enables them
        // again, so they can't be tapped while the request is in flight.
        setLockButtonsEnabled(false);
        // The reply goes to NewMessageCallback, which sets hasMessage and redraws the header and
        // drawer icons.
        NetRequest.getInstance(this).queryDeviceHistory(SystemBean.getInstance().getDevice_id(), this, new NewMessageCallback());
    }

    /**
     * 获取当前的的GPS
     */
    public final void startLocationUpdates() {
        // When an earlier call already created the manager, the old listener is removed first so
        // updates are not registered twice. Without fine or coarse permission the method returns
        // here, before any removal.
        if (locationManager != null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(locationListener);
        }

        try {
            //获取地理位置信息(方法之一)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            LogUtil.i("Set919_DeviceActivity", "xxb用的是wifi");

            // Checked again because the first check runs only when a manager already existed.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtil.i("Set919_DeviceActivity", "xxb权限");
                return;
            }

            if (locationManager != null) {

                // Only enabled providers are returned, and this path uses only the network
                // provider; without it nothing is requested and only a console line is printed.
                List<String> providers = locationManager.getProviders(true);

                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {

                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    // A cached fix is geocoded at once, and a fix with latitude or longitude
                    // exactly 0 is treated as missing.
                    if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                        LogUtil.i("Set919_DeviceActivity", "getLastKnownLocation:latitude" + location.getLatitude());
                        LogUtil.i("Set919_DeviceActivity", "getLastKnownLocation:Longitude" + location.getLongitude());
                        reverseGeocode(location.getLatitude(), location.getLongitude());
                    }
                    // Asks for updates every minTime ms at any distance; locationListener removes
                    // itself after its first non-null fix, so in practice one fix arrives.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, locationListener);

                } else {
                    System.out.println("-----------No location provider to use");
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the method ends without updates.
            e.printStackTrace();

        }
    }

    /**
     * 设备状态
     */
    public void fetchDeviceStatus() {
        // StatusCallback's constructor already shows the spinner and disables the controls, so
        // that happens as soon as the request is built; its handleData then drives the version and
        // message requests that follow.
        NetRequest.getInstance(this).queryDeviceStatus(SystemBean.getInstance().getDevice_id(), this, new StatusCallback(this));
    }

    /**
     * Asks the server for firmware versions of this device model. VersionCallback compares them
     * and then calls fetchMessages, which later re-enables the lock buttons disabled here.
     */
    public final void fetchDeviceUpdate() {
        LogUtil.i("Set919_DeviceActivity", "寻找设备更新");
        setLockButtonsEnabled(false);
        NetRequest.getInstance(this).checkUpdate(SystemBean.getInstance().getDevice_id(),
                SystemBean.getInstance().getModel(),
                "", this, new VersionCallback(this));
    }

    /**
     * Opens the Places picker with request code 1, whose result is handled in onActivityResult;
     * when Play services are not available only a toast appears.
     */
    public void openPlacePicker() {

        try {
            Intent intent = new PlacePicker.IntentBuilder().build(this);
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException repairableException) {
            GooglePlayServicesUtil.getErrorDialog(repairableException.getConnectionStatusCode(), this, 0);
        } catch (GooglePlayServicesNotAvailableException notAvailableException) {
            UIUtils.showToast(this, Utils.getString(R.string.Services_is_not_available));
        }
    }

    /**
     * Raises scroll friction to 1.5 times the platform default so flings stop sooner, then fills
     * the picker with the full range for the unit and no auto offset.
     */
    public final void setupNumberPicker() {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
        float scrollFriction = 1.5f * viewConfiguration.getScrollFriction();
        mNumberPicker.setFriction(scrollFriction);
        fillTempValues(-1, "-1");
    }

    /**
     * Starts one refresh cycle. Old REFRESH and TIMER_REFRESH messages are removed first so only
     * one chain exists. TIMER_REFRESH fires after 1500 ms and posts REFRESH 500 ms later, which
     * calls this method again, giving a 2-second cycle until isStarted is false or
     * updateHeatRefresh removes the messages.
     */
    public final void scheduleRefresh() {
        handler.removeMessages(UiHandler.REFRESH);
        handler.removeMessages(UiHandler.TIMER_REFRESH);
        if (!isStarted) {
            return;
        }
        Message message = Message.obtain();
        message.what = UiHandler.TIMER_REFRESH;
        handler.sendMessageDelayed(message, 1500 /* 1.5 seconds */);
    }

    /**
     * Runs when UiHandler receives message 1: a hold of "2" stays "2", any other hold becomes "1",
     * and the result goes out through sendHoldMode.
     */
    public final void toggleHold() {
        if (currentDevice.getHold().equals("2")) {
            currentDevice.setHold("2");
        } else {
            currentDevice.setHold("1");
        }
        sendHoldMode();
    }

    /**
     * Request code 1 is the place picker, and a cancelled pick does nothing. Other codes go to the
     * base class, and 888 runs checkLocationSettings again; the location-settings screen is
     * started with 0x378, which equals 888, so returning from it lands here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // PlacePicker.getPlace reads the chosen place from the result intent.
                LatLng latlng = PlacePicker.getPlace(this, data).getLatLng();
                LogUtil.i("Set919_DeviceActivity", "la:" + latlng.latitude + "==lo:" + latlng.longitude);
                Geocoder geocoder;
                List<Address> mList = null;
                geocoder = new Geocoder(this, Locale.getDefault());
                try {
                    // Synchronous lookup limited to one address; on IOException city keeps its
                    // earlier value.
                    mList = geocoder.getFromLocation(latlng.latitude, latlng.longitude, 1);
                    if (mList != null && mList.size() > 0) {
                        Address address = mList.get(0);
                        city = address.getLocality();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.i("得到位置当前", "/" + mList);

                String longitude = String.valueOf(latlng.longitude);
                String latitude = String.valueOf(latlng.latitude);
                Utils.showWaitMess(this);
                // reverseGeocode repeats the lookup for the same coordinates and sets city again
                // from its result.
                reverseGeocode(Double.parseDouble(latitude), Double.parseDouble(longitude));

                if (!TextUtils.isEmpty(city)) {
                    // Removes every occurrence of that character from the locality before it is
                    // sent.
                    city = city.replaceAll("市", "");
                }
                // city may still be null or empty here when both lookups failed;
                // ChangeLocationCallback only shows a success toast.
                NetRequest.getInstance(this).updateLocation(SystemBean.getInstance().getDevice_id(), city, latitude, longitude, this, new ChangeLocationCallback(this));

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 888) {
                checkLocationSettings();
            }
        }
    }

    /**
     * 退出当前页面
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open right drawer, and the screen is left only when the drawer is
        // already closed.
        if (mDrawerLayout.isDrawerOpen(mFlRightContent)) {
            mDrawerLayout.closeDrawer(mFlRightContent);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_head_left, R.id.iv_head_right, R.id.iv_set_refresh, R.id.iv_set_modepower,
            R.id.iv_set_fan, R.id.iv_set_changeCool, R.id.iv_set_changeHeat,
            R.id.iv_set_humidity, R.id.tv_current_temp, R.id.iv_set_lock, R.id.iv_set_unlock,
            R.id.iv_set_hold, R.id.iv_set_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                // Goes to the device list and finishes this screen instead of returning to
                // whatever screen was below it.
                startActivity(new Intent(this, DevicesActivity.class));
                finish();
                break;
            case R.id.iv_head_right:
                mDrawerLayout.openDrawer(mFlRightContent);
                break;
            case R.id.iv_set_modepower:
                // isDeviceReady shows a toast and returns false while the loaded record's error
                // code is empty, so the mode screen opens only after that code is filled.
                if (isDeviceReady()) {
                    Intent intent = new Intent(this, LPPModeActivity.class);
                    intent.putExtra("getDistr",distr);
                    // showPage is 0 for the mode icon, 1 for the fan icon and 2 for the humidity
                    // icon.
                    intent.putExtra("showPage", 0);
                    startActivity(intent);

                }
                break;
            case R.id.iv_set_fan:
                // A null device returns here because isDeviceReady alone returns true when there
                // is no device.
                if (currentDevice == null) {
                    return;
                }
                if (isDeviceReady()) {

                    Intent intent = new Intent(this, LPPModeActivity.class);
                    intent.putExtra("getDistr",distr);
                    intent.putExtra("showPage", 1);
                    startActivity(intent);
                }

                break;
            case R.id.iv_set_humidity: {
                Intent intent = new Intent(this, LPPModeActivity.class);
                intent.putExtra("getDistr",distr);
                intent.putExtra("showPage",2);
                startActivity(intent);
                break;
            }
            case R.id.iv_set_refresh:
                // Manual refresh; the spinner replaces this icon until StatusCallback finishes or
                // fails.
                this.fetchDeviceStatus();
                break;
            case R.id.tv_current_temp:
                // Tapping the temperature opens the picker: mode 1 edits cool, modes 2 and 4 edit
                // heat, and mode 3 shows a message asking the user to pick cool or heat with the
                // switch icons. Other modes, such as 0, change nothing here.
                switch (currentDevice.getMode()) {
                    case "1":
                        setCoolMode();
                        break;
                    case "2":
                        setHeatMode();
                        break;
                    case "3":
                        mLlSetpointErrorInfo.setVisibility(View.VISIBLE);
                        mTvSetpointErrorInfo.setText(R.string.try_to_change_setpoint_auto);
                        break;
                    case "4":
                        setHeatMode();
                        break;
                }
                // Posted for every mode, so the error info is hidden 5000 ms later even when it
                // was never shown.
                UIUtils.runInUIThread(new HideErrorInfoRunnable(this), 5000L);
                break;
            case R.id.iv_set_changeCool:
                // The bold icon marks the active side, and in mode 3 the other side is reset to
                // its enabled look; the MODE_CHANGE message restores the normal icons 2000 ms
                // after setCoolMode.
                mIvSetChangeCool.setImageResource(R.drawable.set_cool_bold);
                if (currentDevice.getMode().equals("3")) {
                    mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
                }
                mLlSetpointErrorInfo.setVisibility(View.INVISIBLE);
                setCoolMode();
                break;
            case R.id.iv_set_changeHeat:
                // Mirror of the cool case for the heat side.
                mIvSetChangeHeat.setImageResource(R.drawable.set_head_bold);
                if (currentDevice.getMode().equals("3")) {
                    mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
                }
                mLlSetpointErrorInfo.setVisibility(View.INVISIBLE);
                setHeatMode();
                break;
            case R.id.iv_set_hold:
                try {
                    if (isDeviceReady()) {
                        // Permanent hold: only the cancel button stays visible, unless distr is
                        // "1", and the hold is sent with the setpoints currently shown.
                        setHoldButtons("2");
                        currentDevice.setHold("2");
                        sendHoldMode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_set_cancel:
                try {
                    if (isDeviceReady()) {
                        // Cancel returns to the schedule: the scheduled setpoint is shown, or "--"
                        // when hold_temp contains "255", then the until line. showUntilTime can
                        // throw on non-numeric times, so it has its own catch and the hold is
                        // still sent.
                        setHoldButtons("0");
                        if (currentDevice.getHold_temp().contains("255")) {
                            showTempByHold("--", 3, true);
                        } else {
                            showTempByHold(currentDevice.getHold_temp(), 3, true);
                        }
                        try {
                            showUntilTime(currentDevice);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        currentDevice.setHold("0");
                        sendHoldMode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_set_lock:
                if (isDeviceReady()) {
                    // Sends the code saved by a previous lock with action "0"; UnlockCallback
                    // clears the saved code after a reply.
                    String code = Utils.getDatabaseEntry().getCode();
                    Utils.showWaitMess(this);
                    NetRequest.getInstance(this).verifyCode(
                            SystemBean.getInstance().getDevice_id(), "0", code, this,
                            new UnlockCallback(this));
                }
                break;
            case R.id.iv_set_unlock:
                if (isDeviceReady()) {
                    // nextInt(9000) returns 0 to 8999, so the code is always a four-digit number
                    // from 1000 to 9999; LockCallback saves it with the device record in its
                    // handleData after action "1" is sent.
                    String code = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
                    Utils.showWaitMess(this);
                    NetRequest.getInstance(this).verifyCode(
                            SystemBean.getInstance().getDevice_id(), "1", code, this,
                            new LockCallback(this, code));
                }
                break;

        }
    }


    /**
     * Order matters here: views are bound first, then listeners and the drawer menu are set up,
     * then the stored device record is loaded before anything reads currentDevice, and the picker
     * is filled last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_device_lpp);
        ButterKnife.bind(this);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        // Registered here and removed in onDestroy, so SetBus can close this screen during its
        // whole life.
        EventBusUtils.register(this);

        // The two Dexter composite listeners wrap the inner handler classes: the multi-permission
        // one serves the drawer entries, the single one serves requestLocation. Both are built
        // before they are handed to AppSettings.
        PermissionsHandler permissionsHandler = new PermissionsHandler();
        this.permissionCallback = new CompositeMultiplePermissionsListener(permissionsHandler);
        DeviceEventListener deviceEventListener = new DeviceEventListener();
        this.permissionHelper = new CompositePermissionListener(deviceEventListener);

        AppSettings.continuePendingRequestsIfPossible(permissionCallback);
        AppSettings.continuePendingRequestIfPossible(permissionHelper);
        mTvHeadDesc.setText(Utils.getString(R.string.smart));
        mIvHeadRight.setImageResource(R.drawable.sele_head_right_nomessage);
        mIvHeadRight.setVisibility(View.VISIBLE);

        //对textview设置阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTvCurrentTemp.setShadowLayer(10, -20, 20, getResources().getColor(R.color.colortext));
            mTvCurrentTempPoint.setShadowLayer(5, -10, 10, getResources().getColor(R.color.colortext));
            mTvCurrentTempUnit.setShadowLayer(5, -10, 10, getResources().getColor(R.color.colortext));
        }

        //初始化右侧dialog
        rightMenuItems = new ArrayList<>();
        // addLppActionItem appends to rightMenuItems, so changing this order changes which screen
        // each position in onItemClick opens and which rows updateRightMenuIcons marks.
        TextHelper.addLppActionItem(this, R.string.Mode, R.drawable.menu_model, rightMenuItems);
        TextHelper.addLppActionItem(this, R.string.Schedule, R.drawable.right_schedule2, rightMenuItems);
        TextHelper.addLppActionItem(this, R.string.brirotec_wifi, R.drawable.brirotec_wifi, rightMenuItems);
        TextHelper.addLppActionItem(this, R.string.set_device_mess, R.drawable.right_message_l, rightMenuItems);
        TextHelper.addLppActionItem(this, R.string.device_setting, R.drawable.device_setting, rightMenuItems);
        TextHelper.addLppActionItem(this, R.string.system_setting, R.drawable.system_setting, rightMenuItems);
        TextHelper.addLppActionItem(this, R.string.Advanced_Setting, R.drawable.advanced_setting, rightMenuItems);
        mDevrightListview.setOnTouchListener(new ActivityTouchListener(this));
        rightMenuAdapter = new RightPopupAdapter(this, rightMenuItems);
        mDevrightListview.setAdapter(rightMenuAdapter);
        mDevrightListview.setOnItemClickListener(this);

        // A transparent scrim keeps the main screen undimmed behind the open drawer.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);//不显示阴影
        mDrawerLayout.addDrawerListener(new DrawerSlideListener(this));

        try {
            currentDevice = Utils.getDatabaseEntry();

            // Unit "C" in any case gets the Celsius range 7 to 38 and default offset 3; any other
            // unit gets 45 to 99 and offset 5. A stored offset string is rounded, so "2.5" becomes
            // 3.
            if (currentDevice.getTemp_unit().equalsIgnoreCase("C")) {
                if (TextUtils.isEmpty(currentDevice.getAutoOffSet())) {
                    autoOffset = 3;
                } else {
                    autoOffset = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(currentDevice.getAutoOffSet()))));
                }
                currentDevice.setTemp_low("7");
                currentDevice.setTemp_high("38");
            } else {
                if (TextUtils.isEmpty(currentDevice.getAutoOffSet())) {
                    autoOffset = 5;
                } else {
                    autoOffset = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(currentDevice.getAutoOffSet()))));
                }
                currentDevice.setTemp_low("45");
                currentDevice.setTemp_high("99");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        mTvSetDeviceName.setText(SystemBean.getInstance().getMemo());

        // An empty error code leaves the controls disabled, matching isDeviceReady, until a status
        // reply enables them; a non-empty one draws the cached record at once.
        if (TextUtils.isEmpty(currentDevice.getError_code())) {
            LogUtil.i("Set919_DeviceActivity", "缓存为空");
            setControlsEnabled(false);
        } else {
            LogUtil.i("Set919_DeviceActivity", "缓存不为空");
            showCachedData();
        }

        // HoldTempPickerListener gets the settled value and WarnPickerListener gets values while
        // scrolling; both receive this activity.
        mNumberPicker.setOnValueChangedListener(new HoldTempPickerListener(this));

        mNumberPicker.setOnValueChangeListenerInScrolling(new WarnPickerListener(this));

        // The client is only built here; connecting happens in onStart and onResume, and the
        // outcome arrives in onConnected or onConnectionFailed.
        GoogleApiClient.Builder addApi = new GoogleApiClient.Builder(this);
        addApi.addApi(Places.GEO_DATA_API);
        addApi.addApi(Places.PLACE_DETECTION_API);
        addApi.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        addApi.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiClient = addApi.build();

        // Tries a network-provider location right away, and a cached fix is reverse geocoded into
        // city.
        startLocationUpdates();
        setupNumberPicker();
        // Turned off after setupNumberPicker so the highest and lowest values do not wrap into
        // each other.
        mNumberPicker.setWrapSelectorWheel(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Drops every pending handler message so nothing queued runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 点击右侧切换首界面一级菜单点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        mDrawerLayout.closeDrawer(mFlRightContent);
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (position) {
                    case 0:
                        if (isDeviceReady()) {
                            Intent intent = new Intent(BriroTecDeviceActivity.this, LPPModeActivity.class);
                            intent.putExtra("getDistr", distr);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if (isDeviceReady()) {
                            // The schedule screen gets the device id as MACID and ISINIT false.
                            startActivity(new Intent(BriroTecDeviceActivity.this, LppScheduleActivity.class).putExtra("MACID", currentDevice.getDevice_id()).putExtra("ISINIT", false));
                        }
                        break;
                    case 2:
                        // Wi-Fi first needs location and storage permission; pendingAction 1 lets
                        // onPermissionGranted send setWifi once permission arrives.
                        pendingAction = 1;
                        updateLocationSetting();
                        break;
                    case 3:
                        if (isDeviceReady()) {
                            startActivity(new Intent(BriroTecDeviceActivity.this, MessageList_Activity.class));
                        }
                        break;
                    case 4:
                        if (isDeviceReady()) {
                            // The device record is posted as a sticky event before the settings
                            // screen starts, so that screen can still receive it after it
                            // registers.
                            EventBusUtils.postSticky(new SendDeviceInfoBean(currentDevice));
                            startActivity(new Intent(BriroTecDeviceActivity.this, DeviceSettingsActivity.class));
                        }
                        break;
                    case 5:
                        // System settings also need both permissions. With them, the runtime state
                        // is fetched and RunTimeCallback opens the screen; without them a Dexter
                        // request starts, or, when one is already ongoing, the dialog pointing to
                        // app settings is shown.
                        pendingAction = 2;
                        if (Utils.checkPackagePermission(BriroTecDeviceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && Utils.checkPackagePermission(BriroTecDeviceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            NetProgressBar.showProgressDialog(BriroTecDeviceActivity.this);
                            NetRequest.getInstance(BriroTecDeviceActivity.this).queryDeviceState(SystemBean.getInstance().getDevice_id(), this, new RunTimeCallback(BriroTecDeviceActivity.this));
                        } else {
                            if (AppSettings.isRequestOngoing()) {
                                showLocationRationale(true);
                            } else {
                                // Posts the Integer 2000 on the event bus before the permission
                                // request, as the other permission paths do.
                                EventBusUtils.post(2000);
                                AppSettings.checkPermissions(permissionCallback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }
                        break;
                    case 6:
                        if (isDeviceReady()) {
                            startActivity(new Intent(BriroTecDeviceActivity.this, AdvancedConfirmActivity.class));
                        }
                        break;
                }
            }
        }, 250);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("Set919_DeviceActivity", "onPause");
        pendingAction = 0;
        if (rationaleTimer != null) {
            rationaleTimer.cancel();
        }
        EventBusUtils.post(2000);
        if (apiClient != null) {
            // Disconnects the Places client; onStop disconnects too, so both may run on the way
            // out.
            apiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("Set919_DeviceActivity", "生命周期 onResume");
        if (apiClient != null) {
            // Reconnects on resume; onStart also connects, so both run when the screen starts.
            apiClient.connect();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("Set919_DeviceActivity", "生命周期 onstart");
        // Set before updateHeatRefresh so scheduleRefresh is allowed to start the cycle.
        isStarted = true;
        if (apiClient != null) {
            apiClient.connect();
        }
        if (currentDevice != null) {
            updateHeatRefresh(currentDevice);
        }

        // Every start refreshes from the server, which also redraws everything and runs the
        // version and message chain.
        fetchDeviceStatus();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (apiClient != null) {
            apiClient.disconnect();
        }
        // Clearing the queue and isStarted stops the refresh cycle and any pending MODE_CHANGE
        // until the next onStart.
        handler.removeCallbacksAndMessages(null);
        isStarted = false;
    }


    /**
     * Builds the hold_temp string as cool, dash, heat and sends it with the record's hold and
     * unit. The edited side comes from its text view without the degree sign, the other from
     * stored hold_temp. Example: mode 1 with cool text "76°" and stored heat 70 sends "76-70".
     * When the edited text is "--" a fixed pair 25-21 for Celsius or 78-70 otherwise is sent, and
     * a mode outside 1 to 4 sends "00".
     */
    public final void sendHoldMode() {

        String holdTemp = "00";

        String currentMode = currentDevice.getMode();
        switch (currentMode) {
            case "1":
                String coolValue = mTvCurrentTemporaryTempCool.getText().toString().replace("°", "");
                String heatValue = Utils.getHoldHeat(currentDevice.getHold_temp());

                if (coolValue.equals("--")) {
                    if (currentDevice.getTemp_unit().equalsIgnoreCase("C")) {
                        holdTemp = "25-21";
                    } else {
                        holdTemp = "78-70";
                    }
                } else {
                    holdTemp = coolValue + "-" + heatValue;
                }
                break;
            case "2":
                heatValue = mTvCurrentTemporaryTempHeat.getText().toString().replace("°", "");
                coolValue = Utils.getHoldCool(currentDevice.getHold_temp());

                if (heatValue.equals("--")) {
                    if (currentDevice.getTemp_unit().equalsIgnoreCase("C")) {
                        holdTemp = "25-21";
                    } else {
                        holdTemp = "78-70";
                    }
                } else {
                    holdTemp = coolValue + "-" + heatValue;
                }
                break;
            case "3":
                coolValue = mTvCurrentTemporaryTempCool.getText().toString().replace("°", "");
                heatValue = mTvCurrentTemporaryTempHeat.getText().toString().replace("°", "");

                if (coolValue.equals("--")) {
                    if (currentDevice.getTemp_unit().equalsIgnoreCase("C")) {
                        holdTemp = "25-21";
                    } else {
                        holdTemp = "78-70";
                    }
                } else {
                    holdTemp = coolValue + "-" + heatValue;
                }
                break;
            case "4":
                heatValue = mTvCurrentTemporaryTempHeat.getText().toString().replace("°", "");
                coolValue = Utils.getHoldCool(currentDevice.getHold_temp());

                if (heatValue.equals("--")) {
                    if (currentDevice.getTemp_unit().equalsIgnoreCase("C")) {
                        holdTemp = "25-21";
                    } else {
                        holdTemp = "78-70";
                    }
                } else {
                    holdTemp = coolValue + "-" + heatValue;
                }
                break;
        }

        LogUtil.i("Set919_DeviceActivity", "sendHoldMode():" + holdTemp);
        // TempCallback shows the spinner as soon as it is built and stores the reply into the
        // database.
        NetRequest.getInstance(this).setTemperatureHold(
                SystemBean.getInstance().getDevice_id(),
                holdTemp, currentDevice.getHold(),
                currentDevice.getTemp_unit(), this,
                new TempCallback(this)
        );
    }

    //使滚轮归位
    public final void syncTempDisplay() {
        LogUtil.i("Set919_DeviceActivity", "value1:" + Utils.getHoldHeat(currentDevice.getHold_temp()));
        LogUtil.i("Set919_DeviceActivity", "value2:" + Utils.getHoldCool(currentDevice.getHold_temp()));
        if (isHeatMode) {
            String value = mTvCurrentTemporaryTempHeat.getText().toString().replace("°", "");
            if (value.contains("--")) {
                setTempPickerValue(Utils.getHoldHeat(currentDevice.getHold_temp()));
            } else {
                setTempPickerValue(value);
            }
        } else {
            String value = mTvCurrentTemporaryTempCool.getText().toString().replace("°", "");
            if (value.contains("--")) {
                setTempPickerValue(Utils.getHoldCool(currentDevice.getHold_temp()));
            } else {
                setTempPickerValue(value);
            }
        }
    }

    /**
     * Redraws from the database record instead of currentDevice. Used in onCreate when a cached
     * status exists and after failed status or hold requests; the raw datetime set first is then
     * replaced by showDeviceInfo's formatted one.
     */
    public final void showCachedData() {
        DeviceEntry entry = Utils.getDatabaseEntry();
        LogUtil.i("Set919_DeviceActivity", "显示缓存");
        mTvSetDeviceTime.setText(entry.getDatetime());

        showDeviceInfo(entry);
    }

    /**
     * Dialog with a single OK button that only dismisses it; locationListener shows it when it
     * receives a null fix.
     */
    public final void showLocationFailed() {
        MaterialDialog.Builder con = UIUtils.createDialogNoTitle(this, Utils.getString(R.string.loc_failed), Utils.getString(R.string.OK));
        // callback interface of OK button
        con.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction view) {
                dialog.dismiss();
            }
        });
        con.show();
    }

    /**
     * DeviceEventListener calls this after fine location is granted, so requestLocation now passes
     * its permission check.
     */
    public void retryLocation() {
        requestLocation();
    }

    //定时调用settimmer定时
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showPermissionRationale() {
        // Requests fine location through the platform with request code 10000 and starts a timer
        // that runs PollTimerTask at once and then every 2000 ms until onPause cancels it.
        EventBusUtils.post(2000);
        System.out.println("--------showPermissionRationale----------");
        ActivityCompat.requestPermissions(BriroTecDeviceActivity.this, locationPermissions, 10000);

        rationaleTimer = new Timer();
        PollTimerTask pollTask = new PollTimerTask(this);
        rationaleTimer.schedule(pollTask, 0, 2000);
    }

    /**
     * 开启检查定位权限
     */
    public final void updateLocationSetting() {

        // Wi-Fi path: with both permissions and a ready device, setWifi is sent with empty values
        // and action "0", and WifiCallback opens the Wi-Fi screen with the returned SSID. Without
        // both permissions a Dexter request starts, unless one is ongoing, in which case the
        // dialog pointing to app settings is shown.
        if (Utils.checkPackagePermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && Utils.checkPackagePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            if (isDeviceReady()) {
                NetRequest.getInstance(this).setWifi(SystemBean.getInstance().getDevice_id(), "", "", "0", this, new WifiCallback(this));
            }
        } else {
            if (AppSettings.isRequestOngoing()) {
                showLocationRationale(true);
            } else {
                EventBusUtils.post(2000);
                AppSettings.checkPermissions(permissionCallback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * 检查是否开启了定位
     */
    public void checkLocationSettings() {
        // Clears any wait dialog first. On Android 6.0 and later with location turned off, a
        // dialog offers the system location settings; otherwise, and always on older releases, the
        // place picker opens.
        Utils.clearDialog();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Utils.isLocationOpen(this)) {
            MaterialDialog.Builder con = UIUtils.createDialogNoTitleTwo(this, Utils.getString(R.string.weatherTips), Utils.getString(R.string.permission_rationale_settings_button_text), Utils.getString(R.string.cancel));
            con.onPositive(new MaterialDialog.SingleButtonCallback() {

                @Override
                public void onClick(MaterialDialog dialog, DialogAction view) {
                    //Ask the user to turn on the location services.
                    Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // 0x378 is 888, the code onActivityResult checks, so coming back from settings
                    // runs this check again.
                    startActivityForResult(settings, 0x378);
                    dialog.dismiss();
                }
            });
            con.onNegative(new MaterialDialog.SingleButtonCallback() {

                @Override
                public void onClick(MaterialDialog dialog, DialogAction view) {
                    dialog.dismiss();
                }
            });
            // The user must press a button, since back and outside taps don't close the dialog.
            con.cancelable(false);
            con.canceledOnTouchOutside(false);
            con.show();

        } else {
            openPlacePicker();
        }
    }

    /**
     * With fine location it shows a wait message, then uses the place picker when the Places
     * client is connected, or shows the stored error dialog if one exists, and otherwise takes the
     * LocationManager path. Without it a single-permission request starts unless one is already
     * ongoing, and DeviceEventListener calls retryLocation on grant.
     */
    public void requestLocation() {

        if (Utils.checkPackagePermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Utils.showWaitMess(this);
            if (apiConnected) {
                if (errorDialog != null) {
                    errorDialog.show();
                } else {
                    checkLocationSettings();
                }
            } else {
                startLocationUpdates();
            }
        } else {
            if (AppSettings.isRequestOngoing()) {
                return;
            }
            AppSettings.checkPermission(permissionHelper, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Returns without drawing when there is no device. An until-time of "--" or "" still draws the
     * rest; showDeviceInfo catches the parse failure in showUntilTime.
     */
    public final void refreshUntilTime() {
        if (currentDevice == null)
            return;
        showDeviceInfo(currentDevice);
    }

    /**
     * Returns false, after closing any progress dialog and showing a toast, only when a device is
     * loaded and its error code is empty; with no device loaded it returns true.
     */
    public final boolean isDeviceReady() {
        if (currentDevice != null) {
            if (TextUtils.isEmpty(currentDevice.getError_code())) {
                NetProgressBar.cancelProgressDialog();
                UIUtils.showToast(this, getString(R.string.Waiting_for_data));
                return false;
            }
        }
        return true;
    }

    /**
     * PermissionsHandler calls this once per granted permission, and only the fine-location grant
     * runs the pending drawer action, so a storage grant alone does nothing. After the
     * fine-location case pendingAction is reset whether or not an action ran.
     */
    public void onPermissionGranted(String permission) {
        EventBusUtils.post(2000);
        System.out.println("-------showPermissionGranted-----------");
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (pendingAction == 2) {
                NetProgressBar.showProgressDialog(this);
                NetRequest.getInstance(this).queryDeviceState(SystemBean.getInstance().getDevice_id(), this, new RunTimeCallback(this));
            } else if (pendingAction == 1) {
                if (isDeviceReady()) {
                    NetRequest.getInstance(this).setWifi(SystemBean.getInstance().getDevice_id(), "", "", "0", this, new WifiCallback(this));
                }
            }
            pendingAction = 0;
        }
    }

    /**
     * Multi-permission callback: each granted permission goes to onPermissionGranted and each
     * denial to onPermissionDenied with its permanent-denial flag.
     */
    public class PermissionsHandler implements MultiplePermissionsListener {

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport result) {
            for (PermissionGrantedResponse locItem : result.getGrantedPermissionResponses()) {
                onPermissionGranted(locItem.getPermissionName());
            }
            for (PermissionDeniedResponse alertItem : result.getDeniedPermissionResponses()) {
                alertItem.getPermissionName();
                onPermissionDenied(alertItem.isPermanentlyDenied());
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> cbs, PermissionToken token) {
            // Instead of continuing the Dexter request, the platform request in
            // showPermissionRationale is started and the Dexter token is cancelled.
            showPermissionRationale();
            token.cancelPermissionRequest();
        }

    }


    /**
     * Single-permission callback for requestLocation: a grant retries the location flow, a denial
     * shows the settings dialog only when it is permanent, and a rationale opens
     * showPermissionDialog with the token.
     */
    public class DeviceEventListener implements PermissionListener {

        @Override
        public void onPermissionGranted(PermissionGrantedResponse locItem) {
            locItem.getPermissionName();
            retryLocation();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse alertItem) {
            alertItem.getPermissionName();
            showLocationRationale(alertItem.isPermanentlyDenied());
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest cb, PermissionToken token) {
            showPermissionDialog(token);
        }

    }

    /**
     * period_hour2 and period_minute2 must be numeric strings; "--" or "" makes parseInt throw
     * here, and the callers catch it. The day comes from untilWeek, and values outside "1".."7"
     * give an empty day.
     */
    public final void showUntilTime(DeviceEntry subDevice) {
        String until_hour = subDevice.getPeriod_hour2();
        String until_minute = subDevice.getPeriod_minute2();
        int untilHour = Integer.parseInt(until_hour);
        int untilMinute = Integer.parseInt(until_minute);

        // Formats with the 24- or 12-hour helper according to is24Hour, then drops one leading
        // zero, so a result starting "07" is shown from "7". A first character that is not a digit
        // makes parseInt throw to the caller.
        String untilStr = is24Hour ? TimeFormatUtils.formatTimeTo24(untilHour, untilMinute) : TimeFormatUtils.formatTimeTo12(untilHour, untilMinute);
        if (!TextUtils.isEmpty(untilStr)) {
            if (Integer.parseInt(untilStr.substring(0, 1)) == 0) {
                untilStr = untilStr.substring(1, untilStr.length());
            }
        } else {
            untilStr = "";
        }


        String untilDay = "";
        String weekDay = untilWeek;
        if (weekDay != null) {
            switch (weekDay) {
                case "1":
                    untilDay = "Mon";
                    break;
                case "2":
                    untilDay = "Tue";
                    break;
                case "3":
                    untilDay = "Wed";
                    break;
                case "4":
                    untilDay = "Thu";
                    break;
                case "5":
                    untilDay = "Fri";
                    break;
                case "6":
                    untilDay = "Sat";
                    break;
                case "7":
                    untilDay = "Sun";
                    break;
            }
        }

        // In permanent hold the line keeps the hold label set by setHoldButtons, so it is not
        // overwritten here.
        if (!subDevice.getHold().equalsIgnoreCase("2")) {
            mTvCurrentMode.setText(Utils.getString(R.string.Until) + " " + untilDay + " " + untilStr);
        }
    }

    //点击制冷模式后触发picker 自动偏差
    public final void setCoolMode() {
        // Switches into cool editing: the picker replaces the temperature, is refilled for cool
        // (in mode 3 its lowest value is raised by autoOffset) and moved to the current cool
        // setpoint. Hold "0" redraws with flag 3, other holds with flag 2. MODE_CHANGE restores
        // the normal view 2000 ms after the last call, because earlier messages are removed first.
        isHeatMode = false;
        mNumberPicker.setVisibility(View.VISIBLE);
        mTvCurrentTemp.setVisibility(View.INVISIBLE);

        String mHold = currentDevice.getHold();
        String mAutoOffSet = currentDevice.getAutoOffSet();

        fillTempValues(autoOffset, "1");
        syncTempDisplay();

        if (currentDevice.getHold().equals("0")) {
            showTempByHold(currentDevice.getHold_temp(), 3, true);
        } else {
            showTempByHold(currentDevice.getHold_temp(), 2, true);
        }

        handler.removeMessages(UiHandler.MODE_CHANGE);
        Message message = Message.obtain();
        message.what = UiHandler.MODE_CHANGE;
        handler.sendMessageDelayed(message, 2000 /* 2秒 */);

    }

    //点击制热模式后触发picker 自动偏差
    public final void setHeatMode() {
        // Same steps as setCoolMode for the heat side; in mode 3 the highest picker value is
        // lowered by autoOffset instead.
        isHeatMode = true;

        mNumberPicker.setVisibility(View.VISIBLE);
        mTvCurrentTemp.setVisibility(View.INVISIBLE);

        String mHold = currentDevice.getHold();
        String mAutoOffSet = currentDevice.getAutoOffSet();

        fillTempValues(autoOffset, "0");
        syncTempDisplay();

        if (currentDevice.getHold().equals("0")) {
            showTempByHold(currentDevice.getHold_temp(), 3, true);
        } else {
            showTempByHold(currentDevice.getHold_temp(), 2, true);
        }

        handler.removeMessages(UiHandler.MODE_CHANGE);
        Message message = Message.obtain();
        message.what = UiHandler.MODE_CHANGE;
        handler.sendMessageDelayed(message, 2000 /* 2秒 */);
    }

    /**
     * Finds the text in tempValues and sets the picker to its index; in the Fahrenheit list 99
     * down to 45, "72" is index 27. Text that is not an exact label, such as "72.5" or "--",
     * leaves the picker unchanged.
     */
    public final void setTempPickerValue(String temp) {
        StringBuffer sb = new StringBuffer();
        sb.append(temp);
        int value = tempValues.indexOf(sb.toString());
        if (value != -1) {
            mNumberPicker.setValue(value);
        }
    }

    /**
     * Rebuilds tempValues and the picker labels for the unit: 7 to 38 for exactly "C", otherwise
     * 45 to 99. In mode 3 with autoOffset 0 or more, heat (mode "0") lowers the top and anything
     * else raises the bottom, so Fahrenheit with offset 5 gives 94 down to 45 for heat and 99 down
     * to 50 for cool. The list is reversed so index 0 is the highest value.
     */
    public final void fillTempValues(int autoOffset, String mode) {

        if (tempValues == null) {
            tempValues = new ArrayList<>();
        }
        // The same list object is cleared and refilled, so anything holding tempValues sees the
        // new labels.
        tempValues.clear();

        int temp_high, temp_Low;
        int temp_high_temp, temp_Low_temp;

        if (TextUtils.isEmpty(currentDevice.getTemp_high()) && TextUtils.isEmpty(currentDevice.getTemp_low())) {
            temp_high_temp = 99;
            temp_Low_temp = 45;
        } else {
            temp_high_temp = Integer.parseInt(Utils.splitTempInte(currentDevice.getTemp_high()));
            temp_Low_temp = Integer.parseInt(Utils.splitTempInte(currentDevice.getTemp_low()));
        }
        String temp = TextUtils.isEmpty(currentDevice.getTemp()) ? "72" : Utils.splitTempInte(currentDevice.getTemp());
        temp_high = Integer.parseInt(temp) > temp_high_temp ? Integer.parseInt(temp) : temp_high_temp;
        temp_Low = Integer.parseInt(temp) < temp_Low_temp ? Integer.parseInt(temp) : temp_Low_temp;

        LogUtil.i("Set919_DeviceActivity", "temp_Low:" + temp_Low + "===temp_high:" + temp_high);
        int min = "C".equals(currentDevice.getTemp_unit()) ? 7 : 45;
        int max = "C".equals(currentDevice.getTemp_unit()) ? 38 : 99;

        //如果小于0则没有autoOffSet
        if (autoOffset > -1 && currentDevice != null && "3".equals(currentDevice.getMode())) {
            if ("0".equals(mode)) {
                max -= autoOffset;
            } else {
                min += autoOffset;
            }
        }
        // Inclusive loop: 45 to 99 gives 55 labels and 7 to 38 gives 32.
        for (int temps = min; temps <= max; temps++) {
            tempValues.add(String.valueOf(temps));
        }
        Collections.reverse(tempValues);

        String[] temp_list = tempValues.toArray(new String[tempValues.size()]);
        mNumberPicker.refreshDisplayedValues(temp_list);

    }

    /**
     * The refresh cycle runs only in modes 2 and 3 when heatType is "1" or "2", with null counted
     * as "0"; other modes stop it by removing both cycle messages, and a null mode returns without
     * touching the cycle.
     */
    public final void updateHeatRefresh(DeviceEntry device) {

        if (device.getMode() == null) {
            return;
        }

        String mode = device.getMode();
        if (!mode.equals("0") && (mode.equals("2") || mode.equals("3"))) {
            String heatType = device.getHeatType() == null ? "0" : device.getHeatType();

            switch (heatType) {
                case "0":
                    break;
                case "1":
                    scheduleRefresh();
                    break;
                case "2":
                    scheduleRefresh();
                    break;
            }
        } else {
            handler.removeMessages(UiHandler.REFRESH);
            handler.removeMessages(UiHandler.TIMER_REFRESH);
        }
    }

    /**
     * Lock "0" shows the unlock icon and any other value, null included, shows the lock icon; the
     * code text stays hidden, and both icons are enabled again after fetchMessages disabled them.
     */
    public final void updateLockIcons(DeviceEntry dbDevice) {
        try {
            String lock = dbDevice.getLock();
            if ("0".equals(lock)) {
                mIvSetLock.setVisibility(View.GONE);
                mIvSetUnlock.setVisibility(View.VISIBLE);
                mTvSetCode.setVisibility(View.INVISIBLE);
            } else {
                mIvSetLock.setVisibility(View.VISIBLE);
                mIvSetUnlock.setVisibility(View.GONE);
                mTvSetCode.setVisibility(View.INVISIBLE);
            }
            mIvSetLock.setEnabled(true);
            mIvSetUnlock.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While a request runs, the spinner replaces the refresh icon and the controls are disabled;
     * false reverses both.
     */
    public final void showRefreshProgress(boolean isVisitNet) {
        LogUtil.i("Set919_DeviceActivity", "isVisitNet:" + isVisitNet);
        if (isVisitNet) {
            mIvSetRefresh.setVisibility(View.INVISIBLE);
            mPbProgress.setVisibility(View.VISIBLE);
            setControlsEnabled(false);
        } else {
            mIvSetRefresh.setVisibility(View.VISIBLE);
            mPbProgress.setVisibility(View.INVISIBLE);
            setControlsEnabled(true);
        }
    }

    /**
     * Keeps the auto-mode gap: case 0 raises the shown cool setpoint to heat plus autoOffset,
     * capped at 38 or 99, and case 1 lowers the shown heat setpoint to cool minus autoOffset,
     * floored at 7 or 45. Fahrenheit example with offset 5: heat 70 and shown cool 73 differ by 3,
     * less than 5, so cool becomes 75°. The shown text must be a number before "°", since "--°"
     * makes parseInt throw.
     */
    public final void updateHoldTemp(int mcase, String temp) {
        switch (mcase) {
            case 0://auto cool
                if (mTvCurrentTemporaryTempCool.getText() != null && !TextUtils.isEmpty(mTvCurrentTemporaryTempCool.getText())) {
                    String[] arr = mTvCurrentTemporaryTempCool.getText().toString().split("°");
                    if (arr != null) {
                        for (int i = 0; i < arr.length; i++) {
                            Log.e("Set919_DeviceActivity", "updateTempView: " + arr[i]);
                        }
                    }
                    if (arr != null && Integer.parseInt(arr[0]) - Integer.parseInt(Utils.getHoldHeat(temp)) < autoOffset) {
                        int holdHeat = Integer.parseInt(Utils.getHoldHeat(temp)) + autoOffset;
                        int max = "C".equals(currentDevice.getTemp_unit()) ? 38 : 99;
                        if (holdHeat > max) holdHeat = max;
                        mTvCurrentTemporaryTempCool.setText(holdHeat + "°");
                    }
                }
                break;
            case 1://auto heat
                if (mTvCurrentTemporaryTempHeat.getText() != null && !TextUtils.isEmpty(mTvCurrentTemporaryTempHeat.getText())) {
                    String[] arr = mTvCurrentTemporaryTempHeat.getText().toString().split("°");
                    if (arr != null) {
                        int tempHeat = Integer.parseInt(arr[0]);
                        if (Integer.parseInt(Utils.getHoldCool(temp)) - tempHeat < autoOffset) {
                            int holdCool = Integer.parseInt(Utils.getHoldCool(temp)) - autoOffset;
                            int min = "C".equals(currentDevice.getTemp_unit()) ? 7 : 45;
                            if (holdCool < min) holdCool = min;
                            mTvCurrentTemporaryTempHeat.setText(holdCool + "°");
                        }
                    }
                }
                break;
        }
    }


    /**
     * Posts the Integer 2000 on the event bus and logs the permanent-denial flag.
     */
    public void onPermissionDenied(boolean shouldShow) {
        EventBusUtils.post(2000);
        System.out.println("--------showPermissionDenied----------" + shouldShow);
    }

    /**
     * Same icon swap as showRefreshProgress, but the controls keep their enabled state.
     */
    public final void showLockProgress(boolean isLockVisitNet) {
        LogUtil.i("Set919_DeviceActivity", "isLockVisitNet:" + isLockVisitNet);
        if (isLockVisitNet) {
            mIvSetRefresh.setVisibility(View.INVISIBLE);
            mPbProgress.setVisibility(View.VISIBLE);
        } else {
            mIvSetRefresh.setVisibility(View.VISIBLE);
            mPbProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a dialog only for a permanent denial; OpenAppDetailsListener handles its settings
     * button and DismissOnlyListener its cancel button, while a temporary denial shows nothing.
     */
    public void showLocationRationale(boolean denyForever) {
        if (denyForever) {
            MaterialDialog.Builder con = UIUtils.createDialogNoTitleTwo(this, Utils.getString(R.string.permission_location_message), Utils.getString(R.string.permission_rationale_settings_button_text), Utils.getString(R.string.cancel));
            // callback interface of OK button
            con.onPositive(new OpenAppDetailsListener(this));

            // callback interface of Cancel button
            con.onNegative(new DismissOnlyListener(this));
            con.show();
        }
    }

    /**
     * 智能手机板  根据用户设置的模式显示 ICON  设置到ICON上
     * 根据 getHold 显示温度
     */
    public final void showDeviceInfo(DeviceEntry entry) {
        // Each section has its own try block, so a bad date, temperature or relay value skips only
        // that section and the rest still draws.
        try {
            is24Hour = TimeFormatUtils.is24LPP();
            String fullDateTime = entry.getDatetime();
            String datetime = is24Hour ? TimeFormatUtils.formatDateTime24(fullDateTime) : TimeFormatUtils.formatDateTimeLC12(fullDateTime);
            String year = TimeFormatUtils.getDateTimeYear(fullDateTime);
            String month = TimeFormatUtils.getDateTimeMonth(fullDateTime);
            String day = TimeFormatUtils.getDateTimeDay(fullDateTime);

            // Rendered as HTML so the two &nbsp; entities keep two spaces between the date and the
            // lower-cased time.
            mTvSetDeviceTime.setText(Html.fromHtml(month + "/" + day + "/" + year + "&nbsp;&nbsp;" + datetime.toLowerCase()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (entry.getTemp_unit().equals("C")) {
                mTvCurrentTempUnit.setText("℃");
            } else {
                mTvCurrentTempUnit.setText("℉");
            }
            String tempInt = Utils.splitTempInte(entry.getTemp());
            String tempHigh = Utils.splitTempInte(entry.getWarn_high(true));
            String tempLow = Utils.splitTempInte(entry.getWarn_low(true));

            // Colors use the warning limits: at or above the high limit is high and below the low
            // limit is low, so a reading equal to the low limit stays normal here.
            updateTempColor(Integer.parseInt(tempInt), Integer.parseInt(tempHigh), Integer.parseInt(tempLow));
            mNumberPicker.setVisibility(View.INVISIBLE);
            mTvCurrentTemp.setVisibility(View.VISIBLE);
            mTvCurrentTemp.setText(Utils.splitTempInte(entry.getTemp()));
            mTvCurrentTempPoint.setText("." + Utils.splitTempPoint(entry.getTemp()));
            // Refilling the picker resets it to the full range without auto offset.
            setupNumberPicker();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String relayStatus = entry.getRelay_status();
            // relay_status is a decimal number turned into a binary string; fan reads the last
            // position, compressor1 the one before it, then compressor2, the two two-stage values,
            // and humidity the seventh from the end, with positions that don't exist counted as
            // "0". Example: "5" gives "101", length 3, so fan, compressor1 and compressor2 read
            // positions 2, 1 and 0 and the rest default to "0".
            int relayStatusInt = Integer.parseInt(TextUtils.isEmpty(relayStatus) ? "0" : relayStatus);
            String binaryStr = Integer.toBinaryString(relayStatusInt);
            String heatType = entry.getHeatType();

            String fan = binaryStr.length() >= 1 ? Utils.getItemChar(binaryStr, binaryStr.length() - 1) : null;
            String compressor1 = binaryStr.length() >= 2 ? Utils.getItemChar(binaryStr, binaryStr.length() - 2) : null;
            String compressor2 = binaryStr.length() >= 3 ? Utils.getItemChar(binaryStr, binaryStr.length() - 3) : null;
            String TwoStageCompressor1 = binaryStr.length() >= 4 ? Utils.getItemChar(binaryStr, binaryStr.length() - 4) : null;
            String TwoStageCompressor2 = binaryStr.length() >= 5 ? Utils.getItemChar(binaryStr, binaryStr.length() - 5) : null;
            String mHumidity = binaryStr.length() >= 7 ? Utils.getItemChar(binaryStr, binaryStr.length() - 7) : null;

            if (TextUtils.isEmpty(fan)) {
                fan = "0";
            }
            if (TextUtils.isEmpty(compressor1)) {
                compressor1 = "0";
            }
            if (TextUtils.isEmpty(compressor2)) {
                compressor2 = "0";
            }
            if (TextUtils.isEmpty(TwoStageCompressor1)) {
                TwoStageCompressor1 = "0";
            }
            if (TextUtils.isEmpty(TwoStageCompressor2)) {
                TwoStageCompressor2 = "0";
            }

            if (TextUtils.isEmpty(mHumidity)) {
                mHumidity = "0";
            }

            final String heatCompressor1 = compressor1;
            final String coolCompressor2 = compressor2;
            final String heatTwoCompressor1 = TwoStageCompressor1;
            final String coolTwoCompressor2 = TwoStageCompressor2;

            //显示 ICON 风扇  风扇 湿度等
            int sum = Integer.parseInt(coolCompressor2) + Integer.parseInt(heatCompressor1)
                    + Integer.parseInt(heatTwoCompressor1) + Integer.parseInt(coolTwoCompressor2);
            if (entry.getMode().equals("0")) {
                mIvSetModepower.setImageResource(R.drawable.sele_mode_on);
            } else if (entry.getMode().equals("1")) {
                switch (sum) {
                    case 1:
                        mIvSetModepower.setImageResource(R.drawable.sele_cool_on_01);
                        break;
                    case 2:
                        mIvSetModepower.setImageResource(R.drawable.sele_cool_on_02);
                        break;
                    case 3:
                        mIvSetModepower.setImageResource(R.drawable.sele_cool_on_03);
                        break;
                    case 4:
                        mIvSetModepower.setImageResource(R.drawable.sele_cool_on_04);
                        break;
                    default:
                        mIvSetModepower.setImageResource(R.drawable.sele_mode_cool_off);
                        break;
                }
                // Cool mode hides both switch icons and sets isHeatMode false, so a later tap on
                // the temperature edits cool.
                isHeatMode = false;
                mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
                mIvSetChangeCool.setVisibility(View.GONE);
                mIvSetChangeCool.setEnabled(true);
                mIvSetChangeHeat.setImageResource(R.drawable.set_heat_disable);
                mIvSetChangeHeat.setVisibility(View.GONE);
                mIvBackContent.setImageResource(R.drawable.set_back_lowtemp);
            } else if (entry.getMode().equals("2")) {
                switch (sum) {
                    case 1:
                        mIvSetModepower.setImageResource(R.drawable.sele_heat_on_01);
                        break;
                    case 2:
                        mIvSetModepower.setImageResource(R.drawable.sele_heat_on_02);
                        break;
                    case 3:
                        mIvSetModepower.setImageResource(R.drawable.sele_heat_on_03);
                        break;
                    case 4:
                        mIvSetModepower.setImageResource(R.drawable.sele_heat_on_04);
                        break;
                    default:
                        mIvSetModepower.setImageResource(R.drawable.sele_mode_heat_off);
                        break;
                }
                isHeatMode = true;
                mIvSetChangeCool.setImageResource(R.drawable.set_cool_disable);
                mIvSetChangeCool.setEnabled(false);
                mIvSetChangeCool.setVisibility(View.GONE);
                mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
                mIvSetChangeHeat.setVisibility(View.GONE);
                mIvBackContent.setImageResource(R.drawable.set_back_hightemp);
            } else if (entry.getMode().equals("3")) {
                // In mode 3, power "1" picks cool icons, "2" heat icons and "0" the plain auto
                // icon. With another power value and heatType "4", an active compressor1 or first
                // two-stage value shows heat level 1 and an active compressor2 or second two-stage
                // value shows level 2, the later check winning.
                if (entry.getPower().equals("0")) {
                    mIvSetModepower.setImageResource(R.drawable.sele_mode_auto_onoff); //改变模式图标

                } else if (entry.getPower().equals("1")) {
                    switch (sum) {
                        case 1:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_01);
                            break;
                        case 2:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_02);
                            break;
                        case 3:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_03);
                            break;
                        case 4:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_04);
                            break;
                        default:
                            mIvSetModepower.setImageResource(R.drawable.sele_mode_auto_onoff); //改变模式图标
                            break;
                    }

                } else if (entry.getPower().equals("2")) {
                    switch (sum) {
                        case 1:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_01);
                            break;
                        case 2:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_02);
                            break;
                        case 3:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_03);
                            break;
                        case 4:
                            mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_04);
                            break;
                        default:
                            mIvSetModepower.setImageResource(R.drawable.sele_mode_auto_onoff); //改变模式图标
                            break;
                    }
                } else if (!TextUtils.isEmpty(heatType) && "4".equals(heatType)) {
                    if ((!TextUtils.isEmpty(compressor1) && "1".equals(compressor1)) || (!TextUtils.isEmpty(TwoStageCompressor1) && "1".equals(TwoStageCompressor1))) {
                        mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_01);
                    }


                    if ((!TextUtils.isEmpty(compressor2) && "1".equals(compressor2)) || (!TextUtils.isEmpty(TwoStageCompressor2) && "1".equals(TwoStageCompressor2))) {
                        mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_02);
                    }


                } else {
                    mIvSetModepower.setImageResource(R.drawable.sele_mode_auto_onoff);
                }
                isHeatMode = false;
                mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
                mIvSetChangeCool.setEnabled(true);
                mIvSetChangeCool.setVisibility(View.VISIBLE);
                mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
                mIvSetChangeHeat.setVisibility(View.VISIBLE);
                mIvBackContent.setImageResource(R.drawable.set_back);
                //emergency
            } else if (entry.getMode().equals("4")) {
                switch (sum) {
                    case 0:
                        mIvSetModepower.setImageResource(R.drawable.sele_emergency_off);
                        break;
                    case 1:
                        mIvSetModepower.setImageResource(R.drawable.sele_emergency_on_01);
                        break;
                    case 2:
                        mIvSetModepower.setImageResource(R.drawable.sele_emergency_on_02);
                        break;
                }
                isHeatMode = true;
                mIvSetChangeCool.setImageResource(R.drawable.set_cool_disable);
                mIvSetChangeCool.setEnabled(false);
                mIvSetChangeCool.setVisibility(View.GONE);
                mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
                mIvSetChangeHeat.setVisibility(View.GONE);
                mIvBackContent.setImageResource(R.drawable.set_back_hightemp);
            }
            // The fan icon combines the fan setting of currentDevice, not entry, with the fan
            // value: settings 0 and 2 show on or off by that value, and setting 1 always shows the
            // on icon.
            if ("0".equals(currentDevice.getFan())) {
                mIvSetFan.setImageResource("0".equals(fan) ? R.drawable.sele_fan_auto_off : R.drawable.sele_fan_auto_on);
            } else if ("1".equals(currentDevice.getFan())) {
                mIvSetFan.setImageResource(R.drawable.sele_fan_on);
            } else if ("2".equals(currentDevice.getFan())) {
                mIvSetFan.setImageResource("0".equals(fan) ? R.drawable.sele_fan_cir_off : R.drawable.sele_fan_cir_on);
            }

            // Any humidity value other than "0" shows the active humidity icon.
            if ("0".equals(mHumidity)) {
                mIvSetHumidity.setImageResource(R.drawable.water_nomal);
            } else {
                mIvSetHumidity.setImageResource(R.drawable.water_point);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            String hold = entry.getHold();

            // Hold "0" follows the schedule with the until line and scheduled setpoints or "--",
            // "1" shows the until line with the hold setpoints, and "2" shows the hold label with
            // the hold setpoints. Any other value leaves these views as they were.
            switch (hold) {
                case "0":
                    LogUtil.i("Set919_DeviceActivity", "mode=0");
                    setControlsEnabled(true);
                    setHoldButtons("0");

                    if (entry.getHold_temp().contains("255")) {
                        showTempByHold("--", 3, false);
                    } else {
                        showTempByHold(entry.getHold_temp(), 3, false);
                    }

                    showUntilTime(currentDevice);
                    break;
                case "1":
                    LogUtil.i("Set919_DeviceActivity", "mode=1");
                    setControlsEnabled(true);
                    setHoldButtons("1");
                    showUntilTime(entry);

                    showTempByHold(entry.getHold_temp(), 2, false);
                    break;
                case "2":
                    LogUtil.i("Set919_DeviceActivity", "mode=2");
                    setControlsEnabled(true);
                    mIvSetCancel.setEnabled(true);
                    setHoldButtons("2");
                    showTempByHold(entry.getHold_temp(), 2, false);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Mode 0 hides the setpoint area and colors the separate off-mode reading, where a
            // value equal to the low limit is already shown as low.
            if (entry.getMode().equals("0")) {
                mIvSetChangeCool.setVisibility(View.GONE);
                mIvSetChangeHeat.setVisibility(View.GONE);
                mRlSetHcContent.setVisibility(View.GONE);

                String temp = Utils.splitTempInte(entry.getTemp());
                String warn_high = Utils.splitTempInte(entry.getWarn_high(true));
                String warn_Low = Utils.splitTempInte(entry.getWarn_low(true));

                if (Integer.parseInt(temp) >= Integer.parseInt(warn_high)) {
                    mTvCurrentOffTemp.setTextColor(Utils.getColor(R.color.change_temp_high));
                    mTvCurrentTempOffPoint.setTextColor(Utils.getColor(R.color.change_temp_high));
                    mTvTempOffUnit.setTextColor(Utils.getColor(R.color.change_temp_high));
                } else if (Integer.parseInt(temp) <= Integer.parseInt(warn_Low)) {
                    mTvCurrentOffTemp.setTextColor(Utils.getColor(R.color.change_temp_low));
                    mTvCurrentTempOffPoint.setTextColor(Utils.getColor(R.color.change_temp_low));
                    mTvTempOffUnit.setTextColor(Utils.getColor(R.color.change_temp_low));
                } else {
                    mTvCurrentOffTemp.setTextColor(Utils.getColor(R.color.change_temp_normal));
                    mTvCurrentTempOffPoint.setTextColor(Utils.getColor(R.color.change_temp_normal));
                    mTvTempOffUnit.setTextColor(Utils.getColor(R.color.change_temp_normal));
                }

                mTvCurrentOffTemp.setText(Utils.splitTempInte(entry.getTemp()));
                mTvCurrentTempOffPoint.setText("." + Utils.splitTempPoint(entry.getTemp()));
                if (entry.getTemp_unit().equals("C")) {
                    mTvTempOffUnit.setText("°C");
                } else {
                    mTvTempOffUnit.setText("°F");
                }
            } else if (entry.getMode().equals("1")) {
                mIvSetChangeCool.setVisibility(View.GONE);
                mIvSetChangeHeat.setVisibility(View.GONE);
                mRlSetHcContent.setVisibility(View.VISIBLE);
            } else if (entry.getMode().equals("2")) {
                mIvSetChangeCool.setVisibility(View.GONE);
                mIvSetChangeHeat.setVisibility(View.GONE);
                mRlSetHcContent.setVisibility(View.VISIBLE);
            } else if (entry.getMode().equals("3")) {
                mIvSetChangeCool.setVisibility(View.VISIBLE);
                mIvSetChangeHeat.setVisibility(View.VISIBLE);
                mRlSetHcContent.setVisibility(View.VISIBLE);
            } else if (entry.getMode().equals("4")) {
                mIvSetChangeCool.setVisibility(View.GONE);
                mIvSetChangeHeat.setVisibility(View.GONE);
                mRlSetHcContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //显示锁屏
        updateLockIcons(entry);
        //根据加热模式  刷新定时
        updateHeatRefresh(entry);


    }

    /*
     * 根据温度高低及界限值，改变几处地方的颜色
     */
    public final void updateTempColor(int temp, int warn_high, int warn_Low) {

        // Three bands: with limits 80 and 60, a reading of 80 is high, 59 is low and 60 is normal.
        // The picker's selected text is colored along with the reading.
        if (temp >= warn_high) {
            mNumberPicker.setSelectedTextColor(Utils.getColor(R.color.change_temp_high));
            mTvCurrentTempPoint.setTextColor(Utils.getColor(R.color.change_temp_high));
            mTvCurrentTempUnit.setTextColor(Utils.getColor(R.color.change_temp_high));
            mTvCurrentTemp.setTextColor(Utils.getColor(R.color.change_temp_high));
        } else if (temp < warn_Low) {
            mNumberPicker.setSelectedTextColor(Utils.getColor(R.color.change_temp_low));
            mTvCurrentTempPoint.setTextColor(Utils.getColor(R.color.change_temp_low));
            mTvCurrentTempUnit.setTextColor(Utils.getColor(R.color.change_temp_low));
            mTvCurrentTemp.setTextColor(Utils.getColor(R.color.change_temp_low));
        } else {
            mNumberPicker.setSelectedTextColor(Utils.getColor(R.color.change_temp_normal));
            mTvCurrentTempPoint.setTextColor(Utils.getColor(R.color.change_temp_normal));
            mTvCurrentTempUnit.setTextColor(Utils.getColor(R.color.change_temp_normal));
            mTvCurrentTemp.setTextColor(Utils.getColor(R.color.change_temp_normal));
        }

    }

    /**
     * Writes setpoints into the heat and cool text views for the current mode and shows only the
     * sides that mode uses. Flags 1 and 2 take values from hold_temp; flag 3 is the schedule view,
     * where a hold_temp containing "255" shows "--°" unless isfromHold, which takes the stored
     * record's values instead. Other modes, such as 0, change nothing.
     */
    public final void showTempByHold(String hold_temp, int mflag, boolean isfromHold) {

        String currentMode = currentDevice.getMode();
        switch (currentMode) {
            case "1":
                mTvCurrentTemporaryTempCool.setVisibility(View.VISIBLE);
                mTvCurrentTemporaryTempHeat.setVisibility(View.GONE);
                if (mflag == 1) {
                    mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(hold_temp) + "°");
                } else if (mflag == 2) {
                    mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(hold_temp) + "°");
                } else if (mflag == 3) {
                    if (hold_temp.contains("255")) {
                        if (isfromHold) {
                            mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(currentDevice.getHold_temp()) + "°");
                        } else {
                            mTvCurrentTemporaryTempCool.setText("--°");
                        }
                    } else {
                        mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(hold_temp) + "°");
                    }
                }
                break;
            case "2":
                mTvCurrentTemporaryTempCool.setVisibility(View.GONE);
                mTvCurrentTemporaryTempHeat.setVisibility(View.VISIBLE);

                if (mflag == 1) {
                    mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                } else if (mflag == 2) {
                    mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                } else if (mflag == 3) {
                    if (hold_temp.contains("255")) {
                        if (isfromHold) {
                            mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(currentDevice.getHold_temp()) + "°");
                        } else {
                            mTvCurrentTemporaryTempHeat.setText("--°");
                        }
                    } else {
                        mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                    }
                }
                break;
            case "3":
                mTvCurrentTemporaryTempCool.setVisibility(View.VISIBLE);
                mTvCurrentTemporaryTempHeat.setVisibility(View.VISIBLE);

                // In mode 3 flags 1 and 2 also call updateHoldTemp, which reads the opposite
                // side's text, so that side is written first. For heat with flag 2, the cool text
                // comes from the stored record unless isfromHold, is adjusted, and only then is
                // heat written.
                if (mflag == 1) {
                    if (isHeatMode) {
                        updateHoldTemp(0, hold_temp);
                        mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                    } else {
                        mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(hold_temp) + "°");
                        updateHoldTemp(1, hold_temp);
                    }
                } else if (mflag == 2) {
                    if (isHeatMode) {
                        if (!isfromHold) {
                            String temp = Utils.getHoldCool(currentDevice.getHold_temp());
                            mTvCurrentTemporaryTempCool.setText(temp + "°");
                        }
                        updateHoldTemp(0, hold_temp);
                        mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");

                    } else {
                        mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(hold_temp) + "°");
                        if (!isfromHold) {
                            String heatTemp = Utils.getHoldHeat(currentDevice.getHold_temp());
                            mTvCurrentTemporaryTempHeat.setText(heatTemp + "°");
                        }
                        updateHoldTemp(1, hold_temp);
                    }
                } else if (mflag == 3) {
                    // Flag 3 in mode 3 writes both sides, either both "--°" or both from the
                    // stored or given hold_temp.
                    if (hold_temp.contains("255")) {
                        if (isfromHold) {
                            mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(currentDevice.getHold_temp()) + "°");
                            mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(currentDevice.getHold_temp()) + "°");
                        } else {
                            mTvCurrentTemporaryTempCool.setText("--°");
                            mTvCurrentTemporaryTempHeat.setText("--°");
                        }
                    } else {
                        mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(hold_temp) + "°");
                        mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                    }
                }
                break;
            case "4":
                mTvCurrentTemporaryTempCool.setVisibility(View.GONE);
                mTvCurrentTemporaryTempHeat.setVisibility(View.VISIBLE);

                if (mflag == 1) {
                    mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                } else if (mflag == 2) {
                    mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                } else if (mflag == 3) {
                    if (hold_temp.contains("255")) {
                        if (isfromHold) {
                            mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(currentDevice.getHold_temp()) + "°");
                        } else {
                            mTvCurrentTemporaryTempHeat.setText("--°");
                        }
                    } else {
                        mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(hold_temp) + "°");
                    }
                }
                break;
        }

    }


    public final void setLockButtonsEnabled(boolean enabled) {
        mIvSetLock.setEnabled(enabled);
        mIvSetUnlock.setEnabled(enabled);
    }

    /**
     * Location rationale dialog for the single-permission request; all three listeners get the
     * Dexter token, which must be continued or cancelled for the request to finish.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showPermissionDialog(final PermissionToken token) {
        MaterialDialog.Builder con = UIUtils.createDialogNoTitleTwo(this, Utils.getString(R.string.permission_location_message), Utils.getString(R.string.OK), Utils.getString(R.string.cancel));

        // callback interface of OK button
        con.onPositive(new ContinuePermissionListener(this, token));

        // callback interface of Cancel button
        con.onNegative(new CancelPermissionListener(this, token));

        con.dismissListener(new DismissCallbackListener(this, token));
        con.show();
    }

    @Override
    public void onConnected(Bundle bundle) {
        LogUtil.i("Set919_DeviceActivity", "谷歌服务连接成功");
        apiConnected = true;
    }

    /**
     * A suspension leaves apiConnected unchanged.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        LogUtil.i("Set919_DeviceActivity", "谷歌服务连接失败");
        apiConnected = false;
        LogUtil.i("Set919_DeviceActivity", "error code: " + result.getErrorCode());
        // Builds, without showing, the Play services error dialog with request code 1000;
        // requestLocation shows it later.
        errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, result.getErrorCode(), 1000, null);
    }

    /**
     * 根据hold状态切换hold/cancel按钮的显示
     */
    public final void setHoldButtons(String holdMode) {
        switch (holdMode) {
            case "0":
                mIvSetHold.setVisibility(View.INVISIBLE);
                mIvSetCancel.setVisibility(View.INVISIBLE);
                mLlSetUntilContent.setVisibility(View.VISIBLE);
                break;
            case "1":
                mIvSetHold.setVisibility(View.VISIBLE);
                mIvSetCancel.setVisibility(View.VISIBLE);
                // distr "1" hides both buttons in holds 1 and 2, and hold 0 hides them whatever
                // distr is.
                if (distr != null && distr.equals("1")) {
                    mIvSetHold.setVisibility(View.INVISIBLE);
                    mIvSetCancel.setVisibility(View.INVISIBLE);
                }
                mLlSetUntilContent.setVisibility(View.VISIBLE);
                break;
            case "2":
                mIvSetHold.setVisibility(View.INVISIBLE);
                mIvSetCancel.setVisibility(View.VISIBLE);
                if (distr != null && distr.equals("1")) {
                    mIvSetHold.setVisibility(View.INVISIBLE);
                    mIvSetCancel.setVisibility(View.INVISIBLE);
                }
                mLlSetUntilContent.setVisibility(View.VISIBLE);
                // Permanent hold replaces the until line with the hold label, and showUntilTime
                // skips hold "2" so the label stays.
                mTvCurrentMode.setText(Utils.getString(R.string.hold));
                break;
        }
    }

    public final void setControlsEnabled(boolean enabled) {
        mTvCurrentTemp.setEnabled(enabled);
        mIvSetHold.setEnabled(enabled);
        mIvSetCancel.setEnabled(enabled);
        mIvSetLock.setEnabled(enabled);
        mIvSetUnlock.setEnabled(enabled);
        // A touch listener that returns true consumes every event, so a disabled picker can't
        // scroll; when enabled it returns false and the picker handles touches as usual. Each call
        // replaces the previous listener.
        mNumberPicker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !enabled;
            }

        });
    }

    /**
     * @return 1=v1大于v2;0=相等;-1=v1小于v2
     */
    public static int compareVersions(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        // Compares dot-separated numbers from the left, and after a shared prefix any remaining
        // non-zero part makes that version larger: "1.2.0" against "1.2" gives 0, "1.10" against
        // "1.9" gives 1, and "2.0" against "2.0.1" gives -1. Non-numeric parts make parseInt
        // throw.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        while (index < minLen && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return (diff > 0) ? 1 : -1;
        }
    }

    /**
     * Labels are indexed from the picker's minimum, so minimum 0 and value 27 give data[27];
     * without displayed values it returns "99".
     */
    public final String getSelectedValue(MyNumberPickerView pickerView) {
        final String[] data = pickerView.getDisplayedValues();
        String textValue = "99";
        if (data != null) {
            textValue = data[pickerView.getValue() - pickerView.getMinValue()];
        }
        return textValue;
    }

    /**
     * Static handler holding the activity through a weak reference, so queued messages don't keep
     * a finished activity alive; each case checks the reference before use. MODE_CHANGE restores
     * the normal temperature view and the switch icons for the stored mode.
     */
    public static class UiHandler extends Handler {
        // 重新安排定时刷新
        static final int REFRESH = 2;
        // 延时后发送REFRESH
        static final int TIMER_REFRESH = 3;
        //After mode change, show the current temperature again
        static final int MODE_CHANGE = 4;
        public final WeakReference<BriroTecDeviceActivity> activityRef;

        public UiHandler(BriroTecDeviceActivity activity) {
            this.activityRef = new WeakReference<BriroTecDeviceActivity>(activity);
        }

        @Override
        public void handleMessage(final Message message) {

            LogUtil.i("Set919_DeviceActivity", "handler接收what：" + message.what);
            LogUtil.i("Set919_DeviceActivity", "handler接收arg1：" + message.arg1);
            LogUtil.i("Set919_DeviceActivity", "handler接收arg2：" + message.arg2);

            BriroTecDeviceActivity activity = this.activityRef.get();
            switch (message.what) {
                case TIMER_REFRESH:
                    if (activity != null) {
                        // Both cycle messages are removed before REFRESH is posted, so only one
                        // chain remains even if scheduleRefresh ran again meanwhile.
                        activity.handler.removeMessages(REFRESH);
                        activity.handler.removeMessages(TIMER_REFRESH);
                        Message msg = Message.obtain();
                        msg.what = REFRESH;
                        activity.handler.sendMessageDelayed(msg, 500 /* 0.5 seconds */);
                    }
                    break;
                case REFRESH:
                    if (activity != null) {
                        activity.scheduleRefresh();
                    }
                    break;

                case 1:
                    if (activity != null) {
                        activity.toggleHold();
                    }
                    break;
                case MODE_CHANGE:
                    if (activity != null) {
                        // Reads the static currentDevice, so it sees the record the latest
                        // callback stored.
                        if (currentDevice.getMode().equals("1")) {
                            activity.mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
                        } else if (currentDevice.getMode().equals("2")) {
                            activity.mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
                        } else if (currentDevice.getMode().equals("3")) {
                            activity.mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
                            activity.mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
                        } else if (currentDevice.getMode().equals("4")) {
                            activity.mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
                        }
                        activity.mNumberPicker.setVisibility(View.INVISIBLE);
                        activity.mTvCurrentTemp.setVisibility(View.VISIBLE);
                        // Hold "0" redraws the schedule view with flag 3 and other holds the hold
                        // view with flag 2, both not from a hold action.
                        if (currentDevice.getHold().equals("0")) {
                            activity.showTempByHold(currentDevice.getHold_temp(), 3, false);
                        } else {
                            activity.showTempByHold(currentDevice.getHold_temp(), 2, false);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    }


    /**
     * Handles the status reply: refreshes the database row and currentDevice, updates distr,
     * until_week, humidity and autoOffset, redraws, and starts the next request in the chain. On a
     * network or server error it falls back to the cached record.
     */
    public class StatusCallback extends ResultHandler {

        public StatusCallback(Context context) {
            super(context);
            showRefreshProgress(true);
        }

        @Override
        public void handleData(JSONObject json) {
            LogUtil.i("Set919_DeviceActivity", "StatusResult=" + json.toString());
            try {
                showRefreshProgress(false);

                // The first reply starts the version check, whose callback later calls
                // fetchMessages; later replies go straight to fetchMessages.
                if (!versionChecked) {
                    fetchDeviceUpdate();
                }
                if (versionChecked) {
                    fetchMessages();
                }
                DeviceEntry entry = Utils.saveJson(json, "BCC50");
                try {
                    // autoOffSet is rounded, so "4.5" gives 5; a missing or non-numeric value
                    // keeps the previous offset.
                    autoOffset = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(json.getString("autoOffSet")))));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("=aa=", "服务端" + autoOffset);
                distr = entry.getDistr();
                untilWeek = entry.getUntil_week();
                String humidity_type = entry.getHumidity_type();
                if ("2".equals(humidity_type)) { //根据humidity_type判断是否显示湿度
                    mTvShuidizhi.setVisibility(View.INVISIBLE);
                } else {
                    mTvShuidizhi.setText(entry.getHumidity() + "%");
                    mTvShuidizhi.setVisibility(View.VISIBLE);
                }
                // distr "0" shows the hold controls, the mode line and both setpoints, and any
                // other value hides them.
                if (distr.equals("0")) {
                    mTvCurrentMode.setVisibility(View.VISIBLE);
                    mTvCurrentTemporaryTempHeat.setVisibility(View.VISIBLE);
                    mTvCurrentTemporaryTempCool.setVisibility(View.VISIBLE);
                    mIvSetHold.setVisibility(View.VISIBLE);
                    mIvSetCancel.setVisibility(View.VISIBLE);
                } else {
                    mIvSetHold.setVisibility(View.INVISIBLE);
                    mIvSetCancel.setVisibility(View.INVISIBLE);
                    mTvCurrentMode.setVisibility(View.GONE);
                    mTvCurrentTemporaryTempHeat.setVisibility(View.GONE);
                    mTvCurrentTemporaryTempCool.setVisibility(View.GONE);
                }

                // 删除数据库中该设备的旧记录
                List<DeviceEntry> entries = DataSupport.where("device_id=?", SystemBean.getInstance().getDevice_id()).find(DeviceEntry.class);
                if (!entries.isEmpty()) {
                    for (int i = 0; i < entries.size(); i++) {
                        entries.get(i).delete();
                    }
                }

                Utils.save(SystemBean.getInstance().getDevice_id(), entry, "BCC50");
                currentDevice = entry;
                // The limits are overwritten with the unit's fixed range, replacing whatever the
                // reply held.
                if (currentDevice.getTemp_unit().equalsIgnoreCase("C")) {
                    currentDevice.setTemp_low("7");
                    currentDevice.setTemp_high("38");
                } else {
                    currentDevice.setTemp_low("45");
                    currentDevice.setTemp_high("99");
                }
                showRefreshProgress(false);
                showDeviceInfo(currentDevice);
                // Outside mode 3 the picker is refilled without offset; in mode 3 the offset range
                // is applied when the user picks cool or heat.
                if (currentDevice != null) {
                    if (!"3".equals(currentDevice.getMode())) {
                        fillTempValues(-1, "-1");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(final String error) {
            // The base class reports the error, and the screen then redraws from the database
            // record.
            super.showNetError(error);
            showRefreshProgress(false);
            showCachedData();
        }

        @Override
        public void showErrorCode(final int errCode, String errorClass) {

            super.showErrorCode(errCode, errorClass);
            showRefreshProgress(false);

            showCachedData();

        }

    }

    /**
     * Message-count reply: re-enables the lock buttons, sets hasMessage from size, where "" or "0"
     * means none, and redraws the header and drawer icons.
     */
    public class NewMessageCallback extends ResultHandler {

        public NewMessageCallback() {
            super(BriroTecDeviceActivity.this);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("Set919_DeviceActivity", "NewMessageResult:" + json.toString());

            //网络加载后屏蔽的置灰功能恢复
            try {
                mIvSetLock.setEnabled(true);
                mIvSetUnlock.setEnabled(true);
                String sizeStr = json.getString("size");

                if (sizeStr.equals("") || sizeStr.equals("0")) {
                    hasMessage = false;
                } else {
                    hasMessage = true;
                }
                updateRightMenuIcons(BriroTecDeviceActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores both versions in SystemBean, sets hasDeviceUpdate when the device version compares
     * lower than the server version, marks the check done and asks for messages. Error 99 counts
     * as no update and skips the base class error handling.
     */
    public class VersionCallback extends ResultHandler {

        public VersionCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject json) {

            NetProgressBar.cancelProgressDialog();

            try {
                DeviceEntry dbDevice = Utils.getDatabaseEntry();
                SystemBean.getInstance().setSystemVersion(json.getString("version"));
                SystemBean.getInstance().setdVersion(json.getString("dVersion"));

                if (SystemBean.getInstance().getdVersion() == null || SystemBean.getInstance().getSystemVersion() == null) {
                    mIvHeadRight.setImageResource(R.drawable.head_right_nomessage);
                    hasDeviceUpdate = false;
                } else {
                    // compareVersions(dVersion, version) giving 1 or 0 means no update, and -1
                    // shows the badge; "1.2" against "1.3" gives -1.
                    int versionFlag = compareVersions(json.getString("dVersion"), json.getString("version"));
                    if (versionFlag == 1) {
                        mIvHeadRight.setImageResource(R.drawable.head_right_nomessage);
                        hasDeviceUpdate = false;
                    } else {
                        if (versionFlag == 0) {
                            mIvHeadRight.setImageResource(R.drawable.head_right_nomessage);
                            hasDeviceUpdate = false;
                        } else {
                            mIvHeadRight.setImageResource(R.drawable.sele_head_right_havemessage);
                            hasDeviceUpdate = true;
                        }
                    }
                }

                versionChecked = true;
                fetchMessages();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errCode, String errorClass) {
            if (errCode == 99) {
                hasDeviceUpdate = false;
                versionChecked = true;
            } else {
                super.showErrorCode(errCode, errorClass);
            }
            // Runs for every error code, so the message count is still fetched and the lock
            // buttons come back.
            fetchMessages();
        }

    }

    /**
     * 更新右侧dialog上面布局显示
     * 根据 hasMessage 与 hasDeviceUpdate 设置图标
     * Message于Setting 共享同一个景图标
     */
    public static void updateRightMenuIcons(final BriroTecDeviceActivity self) {
        // Also ends the refresh spinner and re-enables the controls through
        // showRefreshProgress(false).
        self.showRefreshProgress(false);
        if (self.hasMessage) {
            LogUtil.i("Set919_DeviceActivity", "有消息");
            self.mIvHeadRight.setImageResource(R.drawable.sele_head_right_havemessage);
            // Index 3 is the Messages row and index 4 the Device settings row, by the order they
            // are added in onCreate.
            self.rightMenuItems.get(3).setDrawable(Utils.getResources().getDrawable(R.drawable.right_message_has));
            self.rightMenuAdapter.notifyDataSetChanged();
        } else {
            LogUtil.i("Set919_DeviceActivity", "没有消息");
            self.mIvHeadRight.setImageResource(R.drawable.sele_head_right_nomessage);
            self.rightMenuItems.get(3).setDrawable(Utils.getResources().getDrawable(R.drawable.right_message_no));
            self.rightMenuAdapter.notifyDataSetChanged();
        }

        // An available update sets the header badge after the message branch, so the badge shows
        // even when there are no messages.
        if (self.hasDeviceUpdate) {
            self.mIvHeadRight.setImageResource(R.drawable.sele_head_right_havemessage);
            self.rightMenuItems.get(4).setDrawable(Utils.getResources().getDrawable(R.drawable.device_setting_red));
        } else {
            self.rightMenuItems.get(4).setDrawable(Utils.getResources().getDrawable(R.drawable.device_setting));
        }
    }

    /**
     * Lock reply: stores the returned lock value when present and the four-digit code, then
     * redraws the lock icons from the database; errors only hide the spinner.
     */
    public class LockCallback extends ResultHandler {
        public String code = null;

        public LockCallback(Context context, String code) {
            super(context);
            this.code = code;
            showLockProgress(true);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            showLockProgress(false);
            LogUtil.i("Set919_DeviceActivity", "LockLock" + json);
            try {
                DeviceEntry entry = Utils.getDatabaseEntry();
                // Checks the serialized JSON for the quoted key, so the lock field is copied only
                // when the reply has it.
                if (json.toString().contains("\"lock\"")) {
                    entry.setLock(json.getString("lock"));
                }

                entry.setCode(code);
                entry.save();
                updateLockIcons(Utils.getDatabaseEntry());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void showNetError(String error) {
            super.showNetError(error);
            showLockProgress(false);

        }

        @Override
        public void showErrorCode(int errCode, String errorClass) {

            super.showErrorCode(errCode, errorClass);
            showLockProgress(false);

        }
    }


    /**
     * Only confirms the location update with a toast; errors go to the base handler.
     */
    public class ChangeLocationCallback extends ResultHandler {

        public ChangeLocationCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject json) {
            LogUtil.i("Set919_DeviceActivity", "ChangeGPSResult" + json.toString());
            UIUtils.showToast(BriroTecDeviceActivity.this, Utils.getString(R.string.loc_success));
        }

        @Override
        public void showErrorCode(int errCode, String errorClass) {
            super.showErrorCode(errCode, errorClass);
        }

    }

    /**
     * Opens the Wi-Fi screen with the returned ssid, or an empty string when the reply has none.
     */
    public class WifiCallback extends ResultHandler {

        public WifiCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            String ssid = "";
            try {
                ssid = json.getString("ssid");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(BriroTecDeviceActivity.this, LppWifiActivity.class);
            intent.putExtra("getSSID", ssid);
            startActivity(intent);
        }

        @Override
        public void showErrorCode(int errCode, String errorClass) {
            super.showErrorCode(errCode, errorClass);
        }

    }


    /**
     * Parses the whole reply with the inherited mGson into RunTimeBean and passes it to
     * SystemSettingActivity; a parse failure opens nothing.
     */
    public class RunTimeCallback extends ResultHandler {


        public RunTimeCallback(Context context) {
            super(context);

        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("tangshang", json.toString());
                NetProgressBar.cancelProgressDialog();
                runTimeBean = mGson.fromJson(json.toString(), RunTimeBean.class);
                Intent intent = new Intent(BriroTecDeviceActivity.this, SystemSettingActivity.class);
                intent.putExtra("mRunTimeBean", runTimeBean);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void showErrorCode(int errCode, String errorClass) {
            super.showErrorCode(errCode, errorClass);
        }

    }

    /**
     * Hold reply: copies hold, temp, hold_temp, temp_unit and distr into the stored record when
     * present, reloads currentDevice with fixed limits, and redraws. Hold "2" in the reply
     * disables the controls; a reply without hold throws into the catch, which still redraws.
     */
    public class TempCallback extends ResultHandler {

        public TempCallback(Context context) {
            super(context);
            showRefreshProgress(true);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("Set919_DeviceActivity", "tempResult:" + json.toString());
                DeviceEntry entry = Utils.getDatabaseEntry();

                if (json.toString().contains("\"hold\"")) {
                    entry.setHold(json.getString("hold"));
                }
                if (json.toString().contains("\"temp\"")) {
                    entry.setTemp(json.getString("temp"));
                }
                if (json.toString().contains("\"hold_temp\"")) {
                    entry.setHold_temp(json.getString("hold_temp"));
                }
                if (json.toString().contains("\"temp_unit\"")) {
                    entry.setTemp_unit(json.getString("temp_unit"));
                }
                if (json.toString().contains("\"distr\"")) {
                    entry.setDistr(json.getString("distr"));
                }
                entry.save();

                currentDevice = Utils.getDatabaseEntry();
                if (currentDevice.getTemp_unit().equalsIgnoreCase("C")) {
                    currentDevice.setTemp_low("7");
                    currentDevice.setTemp_high("38");
                } else {
                    currentDevice.setTemp_low("45");
                    currentDevice.setTemp_high("99");
                }

                showRefreshProgress(false);

                // A permanent hold disables the picker and the hold, lock and temperature controls
                // until a later reply or refresh enables them.
                if (json.getString("hold").equals("2")) {
                    setControlsEnabled(false);
                } else {
                    setControlsEnabled(true);
                }


                refreshUntilTime();

            } catch (Exception e) {
                e.printStackTrace();

                refreshUntilTime();
            }
        }


        @Override
        public void showNetError(String error) {
            super.showNetError(error);
            showRefreshProgress(false);
            showCachedData();
        }

        @Override
        public void showErrorCode(int errCode, String errorClass) {
            super.showErrorCode(errCode, errorClass);
            // Error 210 shows a failure toast and fetches a fresh status; other errors fall back
            // to the cached record.
            if (errCode == 210) {
                UIUtils.showToast(BriroTecDeviceActivity.this, Utils.getString(R.string.Device_Operation_Failed));
                fetchDeviceStatus();
            } else {
                showRefreshProgress(false);
                showCachedData();
            }

        }
    }

    /**
     * Unlock reply: stores the lock value when present and clears the saved code, then redraws the
     * lock icons from the database.
     */
    public class UnlockCallback extends ResultHandler {

        public UnlockCallback(Context context) {
            super(context);
            showLockProgress(true);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            showLockProgress(false);

            LogUtil.i("Set919_DeviceActivity", "Lock_UnLock" + json);
            try {
                DeviceEntry entry = Utils.getDatabaseEntry();
                if (json.toString().contains("\"lock\"")) {
                    entry.setLock(json.getString("lock"));
                }


                entry.setCode("");
                entry.save();
                updateLockIcons(Utils.getDatabaseEntry());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void showNetError(String error) {
            super.showNetError(error);
            showLockProgress(false);

        }

        @Override
        public void showErrorCode(int errCode, String errorClass) {
            super.showErrorCode(errCode, errorClass);
            showLockProgress(false);
        }
    }

    /**
     * One-shot listener: the first non-null fix is reverse geocoded into city and the listener
     * removes itself, while a null fix shows the failure dialog.
     */
    public LocationListener locationListener = new LocationListener() {
        //当位置改变的时候
        @Override
        public void onLocationChanged(Location location) {
            LogUtil.i("Set919_DeviceActivity", "xxb4");
            // Runs Utils.clearDialog on the timer's own background thread rather than the main
            // thread.
            new java.util.Timer().schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            // this code will be executed after 2 seconds
                            Utils.clearDialog();
                        }
                    }, 2000);
            if (location != null) {
                LogUtil.i("Set919_DeviceActivity", "google定位:latitude" + location.getLatitude());
                LogUtil.i("Set919_DeviceActivity", "google定位:Longitude" + location.getLongitude());
                reverseGeocode(location.getLatitude(), location.getLongitude());
                if (locationManager != null) {
                    locationManager.removeUpdates(locationListener);
                }

            } else {
                showLocationFailed();
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtil.i("Set919_DeviceActivity", "xxb1");
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.i("Set919_DeviceActivity", "xxb2");
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtil.i("Set919_DeviceActivity", "xxb3");
        }
    };

    /**
     * Synchronous Geocoder lookup of one address for the coordinates, whose locality becomes city;
     * no result or an IOException keeps the earlier city, and nothing is sent to the server from
     * here.
     */
    public final void reverseGeocode(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> mList = null;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            mList = geocoder.getFromLocation(latitude, longitude, 1);
            if (mList != null && mList.size() > 0) {
                Address address = mList.get(0);
                city = address.getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.i("得到位置当前", "/" + mList);
    }

}
