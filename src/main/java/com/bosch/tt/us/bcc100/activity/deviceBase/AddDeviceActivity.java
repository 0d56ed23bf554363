/*
 * Registers a device. The screen collects a name, a MAC ID and a confirmation code, which are
 * typed in or filled from a scanned QR string that arrives over EventBus, adds coordinates and a
 * city name, and sends them through NetRequest.addDevice. Coordinates come either from a place
 * chosen in PlacePicker, kept in the static selectedLatitude/selectedLongitude and used up by one
 * submission, or from the network-provider fix stored in currentLatitude/currentLongitude. A
 * successful add is followed by a second request that sends the current time for the same MAC, and
 * any outcome of that request closes the screen and opens DevicesActivity. Error code 205 instead
 * shows a warning whose Yes button resubmits with the flag "1". Camera and location permissions go
 * through listener objects handed to AppSettings, plus a direct runtime request with code 10000
 * four seconds after creation, and location updates stop in onPause/onStop.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.MyScannerActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.Cn2Spell;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.QRcodeErrorDialog;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ClearEditText;
import com.google.android.gms.maps.model.LatLng;
import com.lb.auto_fit_textview.AutoResizeTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.listener.AddDeviceAppDetailsListener;
import app.ui.listener.AddDeviceCallbackListener;
import app.ui.listener.AddDeviceDetailsListener;
import app.ui.listener.AddDeviceContinuePermissionListener;
import app.ui.listener.AddDeviceCancelPermissionListener;
import app.ui.listener.AddDeviceDismissCallbackListener;
import app.ui.listener.AddDeviceDismissListener;
import app.ui.listener.AddDeviceDismissListener2;
import app.ui.listener.AddDeviceDismissTimerTask;
import app.ui.listener.AddDeviceFocusListener;
import app.ui.listener.AddDeviceNameFocusListener;
import app.ui.listener.AddDeviceOkListener;
import app.ui.listener.AddDeviceReverseGeocodeTask;
import app.ui.listener.AddDeviceSerialFocusListener;
import app.ui.listener.AddDevicePermissionDismissListener;
import app.prefs.AppSettings;
import api.NetRequest;
import api.callback.ResultHandler;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the click listener for the submit button, the scan icon and both header icons, and as
 * the GoogleApiClient connection listener; of those connection callbacks only onConnectionFailed
 * does any work.
 */
public class AddDeviceActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public AutoResizeTextView titleView;
    public ImageView backView, rightView;
    public ClearEditText nameEdit;
    public EditText macEdit, codeEdit;
    public ImageView scanView;
    /**
     * Set by reverseGeocode from the first address's locality; addDevice rewrites it as pinyin, or
     * as an empty string, right before sending, and it keeps its last value between submissions
     * when geocoding fails.
     */
    public String city;
    /**
     * addDevice lowercases macAddress and strips its spaces before sending, and submitDevice later
     * reads this same field, so the time request uses the normalized value.
     */
    public String macAddress, deviceName;
    public QRcodeErrorDialog errorDialog;
    public String confirmationCode;
    /**
     * A value of exactly 0.0 means "no fix yet": addDevice then sends an empty string for that
     * axis, and onClick and the 205 dialog call startLocation first.
     */
    public double currentLatitude = 0.0;//纬度
    public double currentLongitude = 0.0;//经度
    public GoogleApiClient apiClient;
    /**
     * Requested directly with code 10000; onRequestPermissionsResult needs both entries granted,
     * reading grantResults[0] and grantResults[1] in this order, before it calls initLocation.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,};
    /**
     * Static, so a picked place stays set across activity instances until the next addDevice call
     * reads it and sets both fields back to null.
     */
    public static String selectedLatitude, selectedLongitude;
    public LocationManager locationManager;
    /**
     * Replaced by a new Timer each time a bad QR code schedules the error dialog's dismissal;
     * onDestroy cancels only whichever Timer the field holds at that point.
     */
    public Timer timer = new Timer();
    public String timeZoneId;

    /**
     * Passed to requestLocationUpdates as a minimum of 1000 ms between updates and 0 m distance,
     * so any movement qualifies; onLocationChanged unregisters after the first fix anyway.
     */
    public long minTime = 1000L;
    public long minDistance = 0L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        errorDialog = new QRcodeErrorDialog(this);
        EventBusUtils.register(this);
        getIntent().getStringExtra("ADD_TYPE");
        // This wait dialog is cleared by the 4-second task scheduled at the end of onCreate, or
        // earlier by the 2-second task that onLocationChanged schedules.
        Utils.showWaitMess(this);

        // The client is built with the Places geo-data and place-detection APIs and both callback
        // roles; initLocation connects it and stopLocation disconnects it.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiClient = builder.build();
        // The first call finds locationManager null, so it skips removeUpdates, fetches the
        // manager and registers if a permission is held; initLocation below calls startLocation
        // again, which removes this registration before re-registering.
        startLocation();
        // Both listeners must exist before the AppSettings calls below receive them.
        // cameraPermission wraps LocationCallbackHandler, which serves the CAMERA check made in
        // onClick; locationPermission wraps PermissionResultHandler for ACCESS_FINE_LOCATION.
        cameraPermission = new CompositeMultiplePermissionsListener(new LocationCallbackHandler());
        locationPermission = new CompositePermissionListener(new PermissionResultHandler());
        AppSettings.continuePendingRequestsIfPossible(cameraPermission);
        AppSettings.continuePendingRequestIfPossible(locationPermission);
        //声明控件
        backView = (ImageView) findViewById(R.id.iv_head_left);
        backView.setVisibility(View.VISIBLE);
        titleView = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        rightView = (ImageView) findViewById(R.id.iv_head_right);
        titleView.setText(R.string.adddevice);
        rightView.setImageResource(R.drawable.sele_point);
        // The right header icon runs checkLocationPermission; the back icon finishes the activity.
        rightView.setVisibility(View.VISIBLE);
        nameEdit = (ClearEditText) findViewById(R.id.add_device_name);
        macEdit = (EditText) findViewById(R.id.add_device_MAC);
        scanView = (ImageView) findViewById(R.id.sweep_view2);
        codeEdit = (EditText) findViewById(R.id.add_device_Confirmation_Code);
        //设置点击监听
        findViewById(R.id.add_device_sure).setOnClickListener(this);
        scanView.setOnClickListener(this);
        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        //设置输入框焦点监听
        nameEdit.setOnFocusChangeListener(new AddDeviceNameFocusListener(this));
        macEdit.setOnFocusChangeListener(new AddDeviceFocusListener(this));
        codeEdit.setOnFocusChangeListener(new AddDeviceSerialFocusListener(this));
        // initLocation connects the API client, records the default time zone ID into timeZoneId
        // and calls startLocation a second time.
        initLocation();
        // Runs on the Timer's own thread 4000 ms after creation. It clears the wait dialog and,
        // only if neither fine nor coarse location is granted, asks for both entries of
        // locationPermissions with request code 10000.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Utils.clearDialog();
                if (ContextCompat.checkSelfPermission(AddDeviceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AddDeviceActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    System.out.println("-------ACCESS_FINE_LOCATION-------");
                    ActivityCompat.requestPermissions(AddDeviceActivity.this, locationPermissions, 10000);
                }
            }
        }, 4000L);
    }

    /**
     * Every path of the submit button ends in addDevice("0"). With no picked place and no fix,
     * startLocation may still fill the coordinates at once from getLastKnownLocation before
     * addDevice reads them; otherwise the fix arrives later and this submission sends empty
     * coordinates.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.add_device_sure:
                //如果已选择的坐标不为空
                if (!TextUtils.isEmpty(selectedLatitude) && !TextUtils.isEmpty(selectedLongitude)) {
                    //提交设备信息
                    addDevice("0");
                } else {
                    if (currentLongitude == 0.0 && currentLatitude == 0.0) {
                        //开始定位
                        startLocation();
                        //提交设备信息
                        addDevice("0");
                    } else {
                        //提交设备信息
                        addDevice("0");
                    }
                }
                break;
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_head_right:
                // With fine location already granted this shows the wait dialog and restarts
                // location updates; otherwise it starts a location permission request unless one
                // is already in progress.
                checkLocationPermission();
                break;
            case R.id.sweep_view2:
                // With CAMERA granted the scanner starts with request code 111, which
                // onActivityResult only passes to super. Without it, the check goes through
                // cameraPermission, whose handler calls openScanner for a granted response.
                if (Utils.checkPackagePermission(this, Manifest.permission.CAMERA)) {
                    startActivityForResult(new Intent(AddDeviceActivity.this,
                            MyScannerActivity.class), 111);
                } else {
                    // Nothing new is queued while AppSettings.isRequestOngoing() is true.
                    if (AppSettings.isRequestOngoing()) return;
                    AppSettings.checkPermissions(cameraPermission, Manifest.permission.CAMERA);
                }
                break;
        }
    }

    //onPause方法
    @Override
    public void onPause() {
        super.onPause();
        //结束定位
        stopLocation();
    }

    //onStop方法
    @Override
    public void onStop() {
        super.onStop();
        //结束定位
        stopLocation();
    }

    /**
     * Code 1 is the PlacePicker result from openPlaceSearch, and code 888 is the return from the
     * system location settings, which runs checkLocationSettings again. That shows the settings
     * dialog again if location is still off, or otherwise opens the picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The picked coordinates go both to a reverse-geocoding task on a new thread and,
                // as strings, to the static selected fields that the next addDevice uses in place
                // of the device fix.
                LatLng qLoc = PlacePicker.getPlace(this, intent).getLatLng();
                Thread simpleThread = new Thread(new AddDeviceReverseGeocodeTask(this, qLoc));
                simpleThread.start();
                double latitude = qLoc.latitude;
                double longitude = qLoc.longitude;
                LogUtil.i("AddDeviceActivity", "la:" + latitude + "==lo:" + longitude);
                selectedLatitude = String.valueOf(latitude);
                selectedLongitude = String.valueOf(longitude);
                UIUtils.showToast(this, Utils.getString(R.string.loc_success));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 888) {
                checkLocationSettings();
            }

        }
    }

    //解析地址
    public final void reverseGeocode(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addList = null;
        try {
            addList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addList != null && addList.size() > 0) {
                city = addList.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("得到位置当前", "/" + addList);
    }

    /**
     * Checks the fields in the order name, MAC, confirmation code; the first empty one (after
     * trimming) shows its own toast and nothing is sent. isSelect is "0" from the submit button
     * and "1" after the user confirms the 205 warning dialog.
     */
    public final void addDevice(String isSelect) {
        macAddress = macEdit.getText().toString().trim();
        deviceName = nameEdit.getText().toString().trim();
        confirmationCode = codeEdit.getText().toString().trim();
        if (deviceName.length() != 0) {
            if (macAddress.length() != 0) {
                if (confirmationCode.length() != 0) {
                    //定位
                    String lon = currentLongitude == 0.0 ? "" : "" + currentLongitude;
                    String lat = currentLatitude == 0.0 ? "" : "" + currentLatitude;
                    //如果选择的坐标不为空，将选择的坐标赋值
                    if (!TextUtils.isEmpty(selectedLongitude) && !TextUtils.isEmpty(selectedLatitude)) {
                        lon = selectedLongitude;
                        lat = selectedLatitude;
                        selectedLongitude = null;
                        selectedLatitude = null;
                    }
                    try {
                        //解析经度和纬度
                        reverseGeocode(Double.parseDouble(lat), Double.parseDouble(lon));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Blocks the calling thread for one second before city is read; when
                        // reached from onClick or the 205 dialog, that thread is the main thread.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(city)) {
                        // Since endsWith matched, lastIndexOf returns length minus one, so only
                        // the final "市" character is removed before the rest is passed to
                        // Cn2Spell.getPinYin.
                        if (city.endsWith("市")) {
                            city = city.substring(0, city.lastIndexOf("市"));
                        }
                        city = Cn2Spell.getPinYin(city);
                    } else {
                        city = "";
                    }
                    Utils.showWaitMess(this);
                    NetRequest netRequest = NetRequest.getInstance(this);
                    // The normalized value is written back to the field, for example "AB CD EF"
                    // becomes "abcdef", so submitDevice later sends it unchanged.
                    macAddress = macAddress.toLowerCase().replace(" ", "");
                    // Sends MAC, city, name, code, flag, longitude, latitude and time zone ID in
                    // this order. timeZoneId + "" would give the text "null" if initLocation had
                    // not run, but onCreate always runs it first.
                    netRequest.addDevice(
                            macAddress,
                            city, deviceName, confirmationCode, isSelect, lon, lat,
                            timeZoneId + "", this, new AddDeviceResultHandler());
                } else {
                    Toast.makeText(AddDeviceActivity.this, R.string.Empty_verification_code, Toast.LENGTH_SHORT).show();
                }
            } else {
                UIUtils.showToast(this, getString(R.string.Missinng_MAC_ID));
            }
        } else {
            UIUtils.showToast(this, getString(R.string.Missing_device_name));
        }
    }


    /**
     * Handles the add-device response: success chains into the time request, and errors are mapped
     * to toasts, dialogs or navigation by their code.
     */
    public class AddDeviceResultHandler extends ResultHandler {
        public AddDeviceResultHandler() {
            super(AddDeviceActivity.this);
        }

        @Override
        @SuppressLint("SimpleDateFormat")
        public void handleData(JSONObject object) {
            // Formats the current local time with an English locale as "yyyy-MM-dd HH:mm:ss", so a
            // time of 2:05:09 PM gives 14:05:09 after the date part; this string is what
            // submitDevice sends.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String date = sDateFormat.format(new Date(System.currentTimeMillis()));
            LogUtil.i("AddDeviceActivity", "当前时间：" + date);
            requestSubmitDevice(AddDeviceActivity.this, date);
        }

        @Override
        public void showErrorCode(int errorCode, String detail) {
            LogUtil.i("AddDeviceActivity", "erro::" + errorCode);
            // The wait dialog is cleared before any error branch runs, including the default
            // branch handled by the base class.
            Utils.clearDialog();
            switch (errorCode) {
                case 11:
                    //MAC地址格式不正确
                    UIUtils.showToast(AddDeviceActivity.this, Utils.getString(R.string.error_macid));
                    break;
                case 205:
                    showAddDeviceTips();
                    break;
                // Code 201 leaves the screen for DevicesActivity like a success does, but without
                // the time request and without the success toast.
                case 201:
                    Intent devicesIntent = new Intent(AddDeviceActivity.this, DevicesActivity.class);
                    AddDeviceActivity.this.finish(); //关闭界面
                    AddDeviceActivity.this.startActivity(devicesIntent); //开启界面
                    break;
                default:
                    super.showErrorCode(errorCode, detail);
            }
        }
    }

    /**
     * Static forwarder used by the response handler to reach submitDevice on the given activity.
     */
    public static void requestSubmitDevice(AddDeviceActivity activity, String date) {
        activity.submitDevice(date);
    }

    /**
     * Sends the formatted time together with the macAddress field as normalized by addDevice.
     */
    public final void submitDevice(String date) {
        NetRequest.getInstance(this).setDateTimeSimple(macAddress,
                date, this, new SimpleResultHandler());
    }

    /**
     * Data, network error and error code all end in finishWithSuccess, so the success toast and
     * the move to DevicesActivity happen whatever the time request returns.
     */
    public class SimpleResultHandler extends ResultHandler {
        public SimpleResultHandler() {
            super(AddDeviceActivity.this);
        }

        @Override
        public void handleData(JSONObject object) {
            finishWithSuccess();
        }

        @Override
        public void showNetError(String errorMesg) {
            finishWithSuccess();
        }

        @Override
        public void showErrorCode(int errorCode, String detail) {
            finishWithSuccess();
        }

        /**
         * Cancels the NetProgressBar dialog, shows the success toast, then finishes this activity
         * before starting DevicesActivity.
         */
        public final void finishWithSuccess() {
            NetProgressBar.cancelProgressDialog();
            Activity activity = AddDeviceActivity.this;
            UIUtils.showToast(activity, activity.getString(R.string.Operation_successfully));
            Intent devicesIntent = new Intent(AddDeviceActivity.this, DevicesActivity.class);
            AddDeviceActivity.this.finish();
            AddDeviceActivity.this.startActivity(devicesIntent);
        }
    }


    /**
     * Assigned in onCreate before the AppSettings calls and before any click can use them.
     */
    public CompositePermissionListener locationPermission;
    public MultiplePermissionsListener cameraPermission;

    /**
     * 权限结果监听
     */
    public class LocationCallbackHandler implements MultiplePermissionsListener {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport result) {
            for (PermissionGrantedResponse item : result.getGrantedPermissionResponses()) {
                item.getPermissionName();
                openScanner();
            }

            for (PermissionDeniedResponse alert : result.getDeniedPermissionResponses()) {
                alert.getPermissionName();
                showCameraRationale(alert.isPermanentlyDenied());
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> items, PermissionToken token) {
            // The rationale dialog gets the token so that its OK, cancel and dismiss listeners can
            // act on the pending request.
            showDeviceRationale(token);
        }
    }

    /**
     * 权限结果监听
     */
    public class PermissionResultHandler implements PermissionListener {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse item) {
            item.getPermissionName();
            retryLocationPermission();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse alert) {
            alert.getPermissionName();
            showLocationRationale(alert.isPermanentlyDenied());
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest item, PermissionToken token) {
            showLocationRationaleDialog(token);
        }
    }

    /**
     * 权限再次请求
     */
    public void retryLocationPermission() {
        checkLocationPermission();
    }

    /**
     * Uses the same request code 111 as the direct path in onClick.
     */
    public void openScanner() {
        startActivityForResult(new Intent(AddDeviceActivity.this, MyScannerActivity.class), 111);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can set the EditText fields
     * directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZXingBus(String string) {

        LogUtil.i("AddDeviceActivity", "AddDeviceActivity收到消息二维码：" + string);
        try {
            // The expected form is MAC_SERIAL. For example "a1b2c3d4e5f6_1234" passes: a
            // 12-character part for isAlphaAndNumber and a 4-character part for isWholeNumber. Any
            // parts after a second "_" are ignored.
            String[] strings = string.split("_");
            String mac = strings[0];
            String SerialNumber = strings[1];
            if (Utils.isAlphaAndNumber(mac) && mac.length() == 12 && Utils.isWholeNumber(SerialNumber) && SerialNumber.length() == 4) {
                macEdit.setText(mac);
                codeEdit.setText(SerialNumber);
                // A default name from R.string.Home is filled in only when the name field is empty
                // after trimming, so a name the user typed is kept.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    nameEdit.setText(Utils.getString(R.string.Home));
                }
            } else {
                //显示错误QR码弹框
                errorDialog.show();
                timer = new Timer();
                timer.schedule(new AddDeviceDismissTimerTask(this), 5000L);
            }
        } catch (Exception e) {
            //显示错误QR码弹框
            errorDialog.show();
            timer = new Timer();
            timer.schedule(new AddDeviceDismissTimerTask(this), 5000L);
        }
    }

    /**
     * 开始定位前的检查
     */
    public void checkLocationPermission() {
        //检查位置权限
        if (Utils.checkPackagePermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //显示等待
            Utils.showWaitMess(this);
            //开始定位
            startLocation();
        } else {
            // Nothing new is queued while AppSettings.isRequestOngoing() is true.
            if (AppSettings.isRequestOngoing()) return;
            AppSettings.checkPermission(locationPermission, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 开始定位
     */
    public final void initLocation() {
        LogUtil.i("AddDeviceActivity", "可见");
        LogUtil.i("AddDeviceActivity", "定位开始");
        LogUtil.i("AddDeviceActivity", "123458888");
        if (apiClient != null) {
            apiClient.connect();
        }
        timeZoneId = TimeZone.getDefault().getID();
        startLocation();
    }

    /**
     * 结束定位
     */
    public final void stopLocation() {
        LogUtil.i("AddDeviceActivity", "不可见");
        LogUtil.i("AddDeviceActivity", "定位结束");
        if (apiClient != null) {
            apiClient.disconnect();
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }


    /**
     * Static forwarder that lets the anonymous LocationListener show the failure dialog.
     */
    public static void showLocationFailed(AddDeviceActivity activity) {
        activity.showLocationFailedDialog();
    }

    /**
     * With an existing manager and no location permission this returns at once; with permission it
     * removes the previous registration so the listener is not added twice. Only the network
     * provider is used, and only when it is among the enabled providers.
     */
    public final void startLocation() {
        if (locationManager != null) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(locationListener);
        }
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            LogUtil.i("AddDeviceActivity", "xxb用的是wifi");
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                LogUtil.i("AddDeviceActivity", "xxb权限");
            } else {
                if (locationManager != null) {
                    // 检查网络定位功能是否开启
                    if (locationManager
                            .getProviders(true).contains(LocationManager.NETWORK_PROVIDER)) {
                        Location location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        // The last known network location seeds the current coordinates at once,
                        // but a fix with either coordinate exactly 0.0 is ignored, keeping the "no
                        // fix" meaning of 0.0.
                        if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                            currentLatitude = location.getLatitude();
                            currentLongitude = location.getLongitude();
                            LogUtil.i("AddDeviceActivity", "getLastKnownLocation:" + "latitude" + location.getLatitude());
                            LogUtil.i("AddDeviceActivity", "getLastKnownLocation:" + "Longitude" + location.getLongitude());
                        }
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                minTime, minDistance, locationListener);

                    } else {
                        System.out.println("-----------No location provider to use");
                    }
                }
            }

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * google定位Listener
     */
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtil.i("AddDeviceActivity", "xxb1");
        }


        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.i("AddDeviceActivity", "xxb2");
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            LogUtil.i("AddDeviceActivity", "xxb3");
        }

        // 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            LogUtil.i("AddDeviceActivity", "xxb4");
            // Clears the wait dialog 2000 ms later on a Timer thread, whether or not the location
            // is null.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    Utils.clearDialog();
                }
            }, 2000L);

            // Stores the first fix and unregisters right away, so each startLocation call yields
            // at most one update; a null location shows the failure dialog instead.
            if (location != null) {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
                LogUtil.i("AddDeviceActivity", "google定位:" + "latitude" + location.getLatitude());
                LogUtil.i("AddDeviceActivity", "google定位:" + "Longitude" + location.getLongitude());
                if (locationManager != null) {
                    locationManager.removeUpdates(locationListener);
                }
            } else {
                showLocationFailed(AddDeviceActivity.this);
            }
        }
    };

    /**
     * 定位失败
     */
    public final void showLocationFailedDialog() {
        MaterialDialog.Builder dialog = UIUtils.createDialogNoTitle(this,
                Utils.getString(R.string.loc_failed),
                Utils.getString(R.string.OK));
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 打开地址搜索
     */
    public void openPlaceSearch() {
        try {
            //创建Intent
            Intent intent = new PlacePicker.IntentBuilder().build(this);
            //开始Intent
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException repairableException) {
            GooglePlayServicesUtil.getErrorDialog(repairableException.getConnectionStatusCode(), this, 0);
        } catch (GooglePlayServicesNotAvailableException notAvailableException) {
            UIUtils.showToast(this, Utils.getString(R.string.Services_is_not_available));
        }
    }

    /**
     * 检查定位服务是否开启
     */
    public void checkLocationSettings() {
        Utils.clearDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Utils.isLocationOpen(getApplicationContext())) {
            MaterialDialog.Builder dialog = UIUtils.createDialogNoTitleTwo(this,
                    Utils.getString(R.string.weatherTips),
                    Utils.getString(R.string.permission_rationale_settings_button_text),
                    Utils.getString(R.string.cancel));
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction action) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    AddDeviceActivity.this.startActivityForResult(intent, 888);
                    dialog.dismiss();
                }
            });
            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction action) {
                    dialog.dismiss();
                }
            });
            dialog.cancelable(false);
            dialog.canceledOnTouchOutside(false);
            dialog.show();
        } else {
            openPlaceSearch();
        }
    }

    /**
     * 显示位置理由对话框
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showLocationRationaleDialog(PermissionToken token) {
        MaterialDialog.Builder hkAlertDialogBuilder = UIUtils.createDialogNoTitleTwo(AddDeviceActivity.this, Utils.getString(R.string.permission_location_message),
                Utils.getString(R.string.OK),
                Utils.getString(R.string.cancel));
        hkAlertDialogBuilder.onPositive(new AddDeviceContinuePermissionListener(AddDeviceActivity.this, token));
        hkAlertDialogBuilder.onNegative(new AddDeviceCancelPermissionListener(AddDeviceActivity.this, token));
        hkAlertDialogBuilder.dismissListener(new AddDevicePermissionDismissListener(AddDeviceActivity.this, token));
        hkAlertDialogBuilder.show();
    }

    /**
     * 显示相机权限理由对话框
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDeviceRationale(PermissionToken token) {
        MaterialDialog.Builder hkAlertDialogBuilder = UIUtils.createDialogNoTitleTwo(AddDeviceActivity.this,
                Utils.getString(R.string.permission_rationale_message), Utils.getString(R.string.OK), Utils.getString(R.string.cancel));
        hkAlertDialogBuilder.onPositive(new AddDeviceOkListener(AddDeviceActivity.this, token));
        hkAlertDialogBuilder.onNegative(new AddDeviceCallbackListener(AddDeviceActivity.this, token));
        hkAlertDialogBuilder.dismissListener(new AddDeviceDismissCallbackListener(AddDeviceActivity.this, token));
        hkAlertDialogBuilder.show();
    }

    /**
     * 位置权限被永久拒绝时提示去设置
     */
    public void showLocationRationale(boolean camera) {
        if (camera) {
            MaterialDialog.Builder hkAlertDialogBuilder = UIUtils.createDialogNoTitleTwo(AddDeviceActivity.this, Utils.getString(R.string.permission_location_message),
                    Utils.getString(R.string.permission_rationale_settings_button_text),
                    Utils.getString(R.string.cancel));
            hkAlertDialogBuilder.onPositive(new AddDeviceDetailsListener(AddDeviceActivity.this));
            hkAlertDialogBuilder.onNegative(new AddDeviceDismissListener(AddDeviceActivity.this));
            hkAlertDialogBuilder.show();
        }
    }

    /**
     * 相机权限被永久拒绝时提示去设置
     */
    public void showCameraRationale(boolean camera) {
        if (camera) {
            MaterialDialog.Builder hkAlertDialogBuilder = UIUtils.createDialogNoTitleTwo(AddDeviceActivity.this, Utils.getString(R.string.permission_rationale_message),
                    Utils.getString(R.string.permission_rationale_settings_button_text),
                    Utils.getString(R.string.cancel));
            hkAlertDialogBuilder.onPositive(new AddDeviceAppDetailsListener(AddDeviceActivity.this));
            hkAlertDialogBuilder.onNegative(new AddDeviceDismissListener2(AddDeviceActivity.this));
            hkAlertDialogBuilder.show();
        }
    }

    /**
     * Dismissed and cleared in onDestroy when it is not null.
     */
    public MaterialDialog confirmDialog;

    /**
     * addDevice时提示
     */
    public void showAddDeviceTips() {
        MaterialDialog.Builder dialog = UIUtils.createDialogTwo(this,
                Utils.getString(R.string.Warning),
                Utils.getString(R.string.addDeviceTips),
                Utils.getString(R.string.Yes),
                Utils.getString(R.string.No));
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(selectedLatitude) && !TextUtils.isEmpty(selectedLongitude)) {
                    //提交设备信息
                    addDevice("1");
                } else {
                    if (currentLongitude == 0.0 && currentLatitude == 0.0) {
                        //开始定位
                        startLocation();
                        //提交设备信息
                        addDevice("1");
                    } else {
                        //提交设备信息
                        addDevice("1");
                    }
                }
            }
        });
        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
            }
        });
        dialog.cancelable(false);
        dialog.canceledOnTouchOutside(false);
        dialog.show();
    }


    // Unregister
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        EventBusUtils.unregister(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }


    /**
     * After 100 ms on the main handler, the field is made focusable, given focus and has all of
     * its text selected.
     */
    public final void focusEditText(final EditText editText) {
        UIUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.requestFocusFromTouch();
                editText.selectAll();
            }
        }, 100L);
    }

    /**
     * 请求权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 10000) {
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                System.out.println("-------权限被拒绝-------");
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == -1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showLocationRationale(true);
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Logs the error code and requests the GoogleApiAvailability error dialog for it with request
     * code 1000.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtil.i("AddDeviceActivity", "error code: " + connectionResult.getErrorCode());
        GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 1000, null);
    }
}
