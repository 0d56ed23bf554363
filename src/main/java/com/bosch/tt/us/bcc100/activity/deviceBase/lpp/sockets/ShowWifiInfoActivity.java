/*
 * Derives a device hotspot name and password from a scanned QR message, shows them for copying,
 * and runs the reply handling and server registration that follow. ZXingBus fills wifiBean and
 * qrCode from an EventBus string. sendWifiCommand sends a masked frame through socketClient.
 * WeakHandler checks each reply's length and CRC, then either schedules the success screen or
 * resends and starts a five-second keep-alive of sendStatus calls that stops after two minutes.
 * sendStatus reports the device through NetRequest, and ConnectCallback routes the answer to the
 * device list, a warning dialog or a toast. Location readings fill the static coordinates and a
 * reverse-geocoded city used in those reports, and permission listeners gate the camera scan and
 * Wi‑Fi setup screens.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink.SetWifiActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.WifiActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ForXiaoMiBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SelectAddBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.WifiBean;
import com.bosch.tt.us.bcc100.util.CRC16Utils;
import com.bosch.tt.us.bcc100.util.Cn2Spell;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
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
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.google.android.gms.maps.model.LatLng;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.prefs.AppSettings;
import app.wifi.socket.DialogDismissCallback;
import app.wifi.socket.DialogDismissListener;
import app.wifi.socket.DismissAndCallbackListener;
import app.wifi.socket.DismissDialogListener;
import app.wifi.socket.DismissOnlyListener;
import app.wifi.socket.DismissThenOpenAppDetails;
import app.wifi.socket.DismissThenCallbackB2;
import app.wifi.socket.OpenAppDetailsListener;
import app.wifi.socket.DismissThenCallbackA;
import app.wifi.socket.DismissThenCallbackB;
import app.wifi.socket.ReverseGeocodeRunnable;
import app.wifi.socket.SocketClient2;
import app.wifi.socket.WifiStateReceiver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the Play services connection callbacks itself so that onCreate can register this
 * instance on apiClient. Most fields are public and are read and written by the nested handler,
 * the listeners and the static helpers below.
 */
public class ShowWifiInfoActivity extends BaseActivity implements  GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "ShowWifiInfoActivity";
    /**
     * Extra keys used by startSuccessActivity for the MAC and the QR code. They are non-final
     * statics, so reassigning one changes the key for every instance.
     */
    public static String KEY_MAC = "MAC";
    public static String KEY_CODE = "CODE";
    @BindView(R.id.tv_pwd_name)
    public TextView tvPwdName;
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button btnHeadRight;
    @BindView(R.id.tv_edit)
    public TextView mTvEdit;
    @BindView(R.id.et_ssid_name)
    public TextView tvSsidName;
    @BindView(R.id.tv_pwd)
    public TextView tvPwd;
    @BindView(R.id.ll_before_tv)
    public LinearLayout mLlBeforeTv;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.ll_before)
    public LinearLayout mLlBefore;
    @BindView(R.id.add_device_sure)
    public Button mAddDeviceSure;
    @BindView(R.id.iv_set_qr)
    public ImageView mIvSetQr;
    @BindView(R.id.tv_after)
    public TextView mTvAfter;
    @BindView(R.id.ll_after)
    public LinearLayout mLlAfter;
    @BindView(R.id.sv)
    public ScrollView mSv;
    /**
     * Holds the hotspot MAC, SSID and derived password from ZXingBus, plus the home network name
     * and password from the launching intent. sendStatus and startSuccessActivity read the MAC and
     * SSID from it.
     */
    public WifiBean wifiBean = new WifiBean();
    public SocketClient2 socketClient;
    public boolean waitingResponse = false;
    /**
     * handleMessage acts on a reply only while this is true. An accepted 00 reply clears it, and a
     * 01 reply sets it again before the command is resent.
     */
    public boolean awaitingAck = false;
    /**
     * Set by a 01 reply so that a later 00 reply does not schedule finishRunnable; the keep-alive
     * and the server answer then end the flow.
     */
    public boolean sentKeepAlive = false;
    /**
     * Second part of the scanned message. It masks the command bytes in sendWifiCommand and is
     * passed on under KEY_CODE, so sendWifiCommand needs it to be at least two bytes long.
     */
    public String qrCode = "";
    public MaterialDialog loadingDialog;
    public GoogleApiClient apiClient;
    public CopySuccessDialog copyDialog;
    public String timeZoneId;
    public LocationManager locationManager;
    /**
     * Static, so the last reading is shared by every instance and outlives this screen. Zero in
     * either coordinate is treated as no reading and sent as an empty string.
     */
    public static double latitude = 0;
    public static double longitude = 0;
    public String city;
    public String country;
    /**
     * 0 does nothing on resume, 1 opens the success screen and 2 returns to the device list.
     * handleMessage sets it from the 00 and 01 replies.
     */
    public int resumeAction = 0;
    public String wifiPwd;
    public String wifiSsid;
    public MaterialDialog waitingDialog;
    public WeakHandler handler;
    public BroadcastReceiver connectivityReceiver;
    public CompositePermissionListener wifiSettingsClient;
    public CompositeMultiplePermissionsListener wifiSettingsCallback;

    /**
     * Created in onCreate on the main thread, so handleMessage runs on the main looper and can
     * touch dialogs. Both activityRef and activity are filled once in the constructor from the
     * same instance.
     */
    public class WeakHandler extends Handler {

        public final WeakReference<ShowWifiInfoActivity> activityRef;
        public final ShowWifiInfoActivity activity;

        public WeakHandler(ShowWifiInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.activity = activityRef.get();
        }

        /**
         * Ends the socket client's wait through triggerTimeout and clears waitingResponse. It runs
         * after an accepted 00 reply, and for any frame that fails the CRC or arrives while no
         * acknowledgement is awaited.
         */
        public void resetPending() {
            activity.socketClient.triggerTimeout();
            activity.waitingResponse = false;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // The frame arrives as a hex string, possibly with spaces between bytes.
                        // The spaces are stripped so that each byte takes exactly two characters.
                        String s = msg.obj.toString();
                        String str = s.replace(" ",
                                "");
                        //68 18 04 1d 20 00 64 00 16 0a 00 00 42 c0 a9 e3 ed e8 f8 45 03 00 00 01 00 06 00 82
                        Log.d(TAG, str);
                        // The second byte is a length field, and two is subtracted to get the
                        // payload byte count. Example: length byte 06 gives lengthCount 4, so the
                        // payload is characters 4 to 12, the CRC is characters 12 to 16, and at
                        // least 16 characters are needed.
                        int lengthCount = Integer.parseInt(str.substring(2, 4), 16) - 2;
                        int strLength = str.length();
                        String crc;
                        // A frame too short to hold the CRC gets an empty expected CRC, so this
                        // substring cannot throw and the frame goes down the mismatch path.
                        if (strLength >= 4 + lengthCount * 2 + 4) {
                            crc = str.substring(4 + lengthCount * 2, 4 + lengthCount * 2 + 4);
                        } else {
                            crc = "";
                        }
                        // The CRC is computed over the payload only, after the two leading bytes
                        // and before the CRC, converted from hex to bytes. When the string does
                        // not reach past the payload end, an empty array is checked instead.
                        int crc16 = CRC16Utils.calcCrc16(CRC16Utils.hexString2Bytes(str.length() > 4 + lengthCount * 2 ? str.substring(4, 4 + lengthCount * 2) : ""));
                        String crcStr = CRC16Utils
                                .padLeft(Integer.toHexString(crc16), 4);
                        // Both a matching CRC and awaitingAck are required. Case is folded on both
                        // sides so that, for example, A1 and a1 compare equal.
                        if (crcStr.toLowerCase().equals(crc.toLowerCase()) && activity.awaitingAck) {

                            // The status is characters 6 to 8, the fourth byte of the frame and
                            // the second byte of the payload.
                            String statusCode = str.substring(6, 8);

                            //Stop the Retry
                            SocketClient2 client = activity.socketClient;
                            // Every accepted reply, whatever its status, removes the client's
                            // scheduled heartbeatTask. An unknown status therefore leaves
                            // awaitingAck set with no retry pending.
                            client.handler.removeCallbacks(client.heartbeatTask);

                            if (!TextUtils.isEmpty(statusCode) && "00".equals(statusCode.toLowerCase())) {

                                LogUtil.i("flowlogshow", "00");


                                // Clearing awaitingAck makes a repeated 00 frame fall into
                                // resetPending instead of being handled twice.
                                activity.awaitingAck = false;

                                resetPending();

                                // Only a first-pass 00 schedules success. After a 01 reply,
                                // sentKeepAlive is true and this branch is skipped.
                                if (!activity.sentKeepAlive) {

                                    // Set before the delay, so if the user leaves and returns
                                    // within the five seconds, onResume opens the success screen
                                    // and clears the handler instead.
                                    resumeAction = 1;

                                    String l = longitude == 0 ? "" : longitude + "";
                                    String a = latitude == 0 ? "" : latitude + "";

                                    // When either coordinate is missing, a sticky SelectAddBean is
                                    // posted with an empty string for it, so later subscribers
                                    // still receive the city.
                                    if (l.equals("") || a.equals("")) {

                                        EventBusUtils.postSticky(
                                                new SelectAddBean(l, a, city));
                                    }


                                    // handler here is the activity's field, normally this same
                                    // handler. finishRunnable runs after 5000 ms unless onResume
                                    // or onDestroy clears the handler first.
                                    handler.postDelayed(finishRunnable, 5000);

                                }
                            } else if (!TextUtils.isEmpty(statusCode) && "01".equals(statusCode.toLowerCase())) {
                                LogUtil.i("flowlogshow", "01");

                                // A 01 reply makes onResume return to the device list. The flags
                                // are set before the command is resent so that the next valid
                                // reply is still processed.
                                resumeAction = 2;


                                //Shift to Xiaomi
                                activity.awaitingAck = true;
                                activity.sentKeepAlive = true;
                                activity.sendWifiCommand();

                                // The keep-alive starts at once and repeats every five seconds.
                                // stopKeepAliveRunnable removes it at 120 000 ms, so at most about
                                // two dozen status 0 reports go out; a ConnectCallback answer also
                                // removes it.
                                handler.post(keepAliveRunnable);

                                // Stop the keep-alive after two minutes.
                                handler.postDelayed(stopKeepAliveRunnable, 120_000);
                                // Posted sticky so that subscribers registered later still receive
                                // the flag.
                                EventBusUtils.postSticky(new ForXiaoMiBean(true));

                            }

                        } else {
                            resetPending();
                        }
                    } catch (Exception e) {
                        // Any parse error, such as a non-hex length field or a string shorter than
                        // eight characters, is caught and the message is dropped.
                        e.getStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Reports status 0 and reposts itself every 5000 ms. It stops only when removed from handler,
     * by stopKeepAliveRunnable, finishRunnable, ConnectCallback, or the clearing in onResume and
     * onDestroy.
     */
    public Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            sendStatus(ShowWifiInfoActivity.this, "0");
            handler.postDelayed(this, 5000);
        }
    };

    public Runnable stopKeepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(keepAliveRunnable);
        }
    };

    /**
     * Opens the success screen and stops any keep-alive. It is posted five seconds after a
     * first-pass 00 reply.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            launchSuccess(ShowWifiInfoActivity.this);
            handler.removeCallbacks(keepAliveRunnable);
        }
    };

    /**
     * 二维码接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZXingBus(String msg) {
        LogUtil.i(TAG, "AddDeviceActivity收到消息二维码：" + msg);
        try {
            // Expects mac_code. Example: A1B2C3D4E5F6_7890 gives SSID BCC50_E5F6 and a first CRC
            // over A1B2C3D4. Since 7890 is not longer than four characters, the second CRC runs
            // over E5F67890.
            String[] split = msg.split("_");
            String mac = split[0];
            // qrCode is stored before the rest is parsed, so a message that fails later still
            // replaces it while wifiBean and the text fields keep their old values.
            qrCode = split[1];
            String code = mac.substring(mac.length() - 4, mac.length());
            String ssid = "BCC50_" + code;
            String str = mac.substring(0, 8);
            int i = CRC16Utils.calcCrc16(str.getBytes());
            int i1;
            // Codes longer than four characters are hashed alone. Shorter ones are prefixed with
            // the last four MAC characters first.
            if (qrCode.length() > 4) {
                i1 = CRC16Utils.calcCrc16(qrCode.getBytes());
            } else {
                i1 = CRC16Utils.calcCrc16((code + qrCode).getBytes());
            }
            // The password is the two CRCs, each turned into text by int2Byte and left-padded to
            // four characters, followed by the CRC of that combined string as four hex digits.
            String pwd1 = CRC16Utils.padLeft(CRC16Utils.int2Byte(i), 4) + CRC16Utils.padLeft(CRC16Utils.int2Byte(i1), 4);
            String substring = pwd1;
            String crcSuffix = CRC16Utils.padLeft(Integer.toHexString(
                    CRC16Utils.calcCrc16(substring.getBytes())), 4);
            String pwd = substring + crcSuffix;
            wifiBean.mMac = mac;
            wifiBean.mPwd = pwd;
            wifiBean.mSSid = ssid;
            tvSsidName.setText(ssid);
            tvPwdName.setText(pwd);
        } catch (Exception e) {
            // A message with no underscore or a MAC shorter than eight characters lands here and
            // only shows a toast.
            UIUtils.showToast(this, Utils.getString(R.string.framwork_problem));
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        LogUtil.i(TAG, "连接成功-----onConnected ");
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtil.i(TAG, "error code: " + connectionResult.getErrorCode());
        // Logs the failure code and builds the Play services error dialog for it, with request
        // code 1000.
        GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 1000, null);
    }

    /**
     * Wraps ScanListener and WifiConnectionListener in composite listeners. onCreate calls this
     * twice, and the second call replaces both fields just before they are handed to AppSettings.
     */
    public void initPresenters() {

        ScanListener callback = new ScanListener();

        wifiSettingsCallback = new CompositeMultiplePermissionsListener(callback);

        WifiConnectionListener apiClientCallback = new WifiConnectionListener();

        wifiSettingsClient = new CompositePermissionListener(apiClientCallback);
    }

    /**
     * Extras for SocketSuccessedActivity: the WIFICLINE flag, qrCode under KEY_CODE, the MAC under
     * KEY_MAC and the hotspot SSID. ZXingBus must have run first, or these come from a blank
     * wifiBean.
     */
    public void startSuccessActivity() {
        Intent intent = new Intent(this, SocketSuccessedActivity.class);
        intent.putExtra("WIFICLINE", true);
        intent.putExtra(KEY_CODE, qrCode);
        intent.putExtra(KEY_MAC, wifiBean.mMac);
        intent.putExtra("SSID", wifiBean.mSSid);
        startActivity(intent);
    }

    public static void launchSuccess(ShowWifiInfoActivity parent) {
        parent.startSuccessActivity();
    }

    public static String getSsidOf(ShowWifiInfoActivity parent) {
        return parent.getSSid();
    }

    /**
     * Maps Math.random's [0, 1) onto [1000, 10000) and truncates, giving 1000 to 9999. For
     * example, 0.5 gives 5.5 * 1000 = 5500. sendStatus sends this value as text.
     */
    public int randomNumber() {
        double d = (Math.random() * 9 + 1) * 1000;
        return (int) d;
    }

    /**
     * 获取地址
     */
    public void startPlacePicker() {
        PlacePicker.IntentBuilder builder = null;
        try {
            // The result returns to onActivityResult under request code 1. A repairable error
            // builds an error dialog from its status code, and unavailable services show a toast.
            builder = new PlacePicker.IntentBuilder();
            Intent intent = builder.build(this);
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException e) {
            GooglePlayServicesUtil.getErrorDialog(
                    e.getConnectionStatusCode(),
                    this,
                    0);
        } catch (GooglePlayServicesNotAvailableException e) {
            UIUtils.showToast(this, Utils.getString(R.string.Services_is_not_available));
        }
    }


    /**
     * Sends the masked command with its CRC to the device and shows a waiting dialog.
     */
    public void sendWifiCommand() {
        // The frame is the header, then the two data bytes XORed with the first two bytes of
        // qrCode, then the CRC16 of the masked bytes. Example: a qrCode starting with bytes 0x41
        // 0x42 turns data 03 00 into 0x42 0x42.
        byte[] header = new byte[]{(byte) 0x9A, (byte) 0x04};
        byte[] data = new byte[]{(byte) 0x03, (byte) 0x00};

        byte[] pwdBytes = qrCode.getBytes();

        // i % 4 cycles over four key bytes, but with two data bytes only indices 0 and 1 are read,
        // so a qrCode shorter than two bytes throws here.
        for (int i = 0; i < data.length; i++) {
            data[i] ^= pwdBytes[i % 4];
        }

        // The CRC covers only the masked data, not the header. Padding to four hex digits makes
        // hexString2Bytes yield two bytes for a 16-bit CRC.
        String crcStr = Integer.toHexString(CRC16Utils.calcCrc16(
                data));


        byte[] crcBytes = CRC16Utils.hexString2Bytes(CRC16Utils.padLeft(crcStr, 4));

        // addBytess is called twice: first the masked data with the CRC, then the header with that
        // result.
        byte[] map = CRC16Utils
                .addBytess(data, crcBytes);
        map = CRC16Utils.addBytess(header, map);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(R.string.Please_Waitting);
        builder.contentColorRes(R.color.maincolor);
        builder.progress(true, 0);
        builder.progressIndeterminateStyle(false);
        builder.backgroundColorRes(R.color.progressdialog_color);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);

        // The dialog ignores back presses and outside touches. It is dismissed in onResume or in
        // ConnectCallback.showErrorCode.
        waitingDialog = builder.show();
        // socketClient must already be set at this point; onDestroy times it out and sets it to
        // null.
        socketClient.sendDelayed(map);
    }


    /**
     * handler callbacks are dropped and the field nulled before the socket is timed out, so no
     * keep-alive or finishRunnable fires during teardown. unregisterReceiver matches the
     * registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBusUtils.unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (socketClient != null) {
            socketClient.triggerTimeout();
            socketClient = null;
        }

        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Shows the warning dialog about adding the device.
     */
    public void showAddDeviceWarning() {
        // Shown for server status 205. Yes reports the device again with status 1 and leaves for
        // the device list at once, without waiting for that report's answer. No only closes the
        // dialog.
        MaterialDialog.Builder builder = UIUtils.createDialogTwo(this, Utils.getString(R.string.Warning),
                Utils.getString(R.string.addDeviceTips), Utils.getString(R.string.Yes), Utils.getString(R.string.No));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction dialogView) {
                sendStatus(ShowWifiInfoActivity.this, "1");
                LogUtil.i("flowlog", "436");
                Intent intentpaire = new Intent(ShowWifiInfoActivity.this, DevicesActivity.class);
                finish();
                ShowWifiInfoActivity.this.startActivity(intentpaire);
                dialog.dismiss();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction dialogView) {
                dialog.dismiss();
            }
        });
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.show();

    }

    /**
     * Result handler created by sendStatus for each addDevice request. Both paths first remove
     * keepAliveRunnable, so no further reports are sent after an answer.
     */
    public class ConnectCallback extends ResultHandler {

        public ConnectCallback() {
            super(ShowWifiInfoActivity.this);
        }

        @Override
        @SuppressLint("SimpleDateFormat")
        public void handleData(JSONObject response) {
            // Any successful answer, whichever status was sent, finishes this screen and opens the
            // device list.
            if (handler != null) {
                handler.removeCallbacks(keepAliveRunnable);
            }
            //跳转绑定界面
            LogUtil.i("flowlog", "417");
            Intent intentpaire = new Intent(ShowWifiInfoActivity.this, DevicesActivity.class);
            finish();
            ShowWifiInfoActivity.this.startActivity(intentpaire);

        }

        @Override
        public void showErrorCode(int status, String msg) {
            LogUtil.i(TAG, "erro::"+status);

            if (handler != null) {
                handler.removeCallbacks(keepAliveRunnable);
            }
            // Assumes sendWifiCommand has already set waitingDialog. The case branches dismiss it
            // a second time.
            waitingDialog.dismiss();

            // 11 shows a MAC error toast, 205 asks whether to add the device anyway, 201 goes
            // straight to the device list, and anything else goes to the base ResultHandler.
            switch (status) {
                case 11:
                    UIUtils.showToast(ShowWifiInfoActivity.this, Utils.getString(R.string.error_macid));
                    break;
                case 205:
                    waitingDialog.dismiss();
                    showAddDeviceWarning();
                    break;
                case 201:
                    waitingDialog.dismiss();
                    Intent intentpaire = new Intent(ShowWifiInfoActivity.this, DevicesActivity.class);
                    finish();
                    ShowWifiInfoActivity.this.startActivity(intentpaire);
                    LogUtil.i("flowlog", "201");
                    break;
                default:
                    super.showErrorCode(status, msg);
                    break;
            }
        }
    }

    /**位置信息**/
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_WIFI_STATE};
    /**
     * locationPermissions are requested together under code 10000, and onRequestPermissionsResult
     * starts updates only when both are granted. Network updates are asked for at most once a
     * second, with no distance threshold.
     */
    public long locationMinTime = 1000;
    public long locationMinDistance = 0;
    /**
     * Takes one reading, then removes itself. startLocationUpdates registers it again on the next
     * onStart or onResume.
     */
    public LocationListener locationListener=new LocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            LogUtil.i(TAG, "xxb1");
        }
        @Override
        public void onProviderEnabled(String s) {
            LogUtil.i(TAG, "xxb2");
        }
        @Override
        public void onProviderDisabled(String s) {
            LogUtil.i(TAG, "xxb3");
        }
        @Override
        public void onLocationChanged(Location location) {
            LogUtil.i(TAG, "xxb4");
            if (location!=null){
                latitude =  location.getLatitude();
                longitude =  location.getLongitude();
                //反查地址
                reverseGeocode(latitude,longitude);
                // The geocoding above runs on its own thread, so the SelectAddBean posted below
                // carries whatever city an earlier lookup left, which may be null on the first
                // reading.
                LogUtil.i(TAG, "google定位:latitude"+location.getLatitude());
                LogUtil.i(TAG, "google定位:Longitude"+location.getLongitude());
                EventBusUtils.postSticky(new SelectAddBean(String.valueOf(location.getLongitude()),String.valueOf(location.getLatitude()),city));
                if (locationManager!=null){
                    locationManager.removeUpdates(locationListener);
                }
            }
        }
    };

    /**
     * 根据经纬度反查地址
     */
    public void reverseGeocode(final double latitude, final double longitude) {
        // Asks Geocoder for one address on a new thread and writes its locality and country into
        // city and country from that thread. An empty result leaves both unchanged, and an
        // IOException is printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                Geocoder geocoder = new Geocoder(ShowWifiInfoActivity.this, Locale.getDefault());
                try {
                    addresses = geocoder.getFromLocation(latitude, longitude,
                            1);
                    if (addresses != null && addresses.size() > 0) {
                        city = addresses.get(0).getLocality();
                        country = addresses.get(0).getCountryName();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("得到位置当前","/"+addresses);
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wifi);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        tvPwd.setText("    Password :");
        btnHeadRight.setVisibility(View.GONE);
        copyDialog = new CopySuccessDialog(this);
        // Created on the main thread, so its messages and posted runnables run on the main looper.
        handler = new WeakHandler(this);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context
                .WIFI_SERVICE);

        btnHeadRight.setText("Hot");
        tvHeadDesc.setText(R.string.adddevice);
        ivHeadLeft.setVisibility(View.VISIBLE);
        // The img source is parsed as a resource id by the ImageGetter below and drawn inline at
        // its intrinsic size.
        mTvEdit.setText(Html
                .fromHtml("Use the QR scanner(<img src='2131165765'>) below to scan the QR code found on the Setup screen "
                                + "of your thermostat.",
                        new Html.ImageGetter() {
                            @TargetApi(Build.VERSION_CODES.M)
                            @SuppressLint("WrongConstant")
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = Integer.parseInt(source);
                                //根据id从资源文件中获取图片对象
                                Drawable d = getResources().getDrawable(id, null);
                                d.setLayoutDirection(16);//方向
                                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                return d;
                            }
                        }, null));
        mTvEdit.setGravity(Gravity.CENTER_VERTICAL);

        mAddDeviceSure.setVisibility(View.INVISIBLE);
        // The wait message stays up until Utils.clearDialog runs in the timer below or in
        // checkLocationSettings.
        Utils.showWaitMess(this);

        // 获取位置信息
        // 连接google
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // The connection and failure callbacks are this activity's onConnected,
        // onConnectionSuspended and onConnectionFailed methods.
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        // The client is only built here. startLocationUpdates connects it and stopLocationUpdates
        // disconnects it.
        apiClient = builder.build();
        boolean skipLocation = false;
        // This block acts only when locationManager is already non-null. Then, with neither
        // location permission held, it sets skipLocation; otherwise it removes earlier updates for
        // locationListener before they are requested again below.
        if (locationManager != null) {
            if (ContextCompat.checkSelfPermission(ShowWifiInfoActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ShowWifiInfoActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                skipLocation = true;
            } else {
                locationManager.removeUpdates(locationListener);
            }
        }
        if (!skipLocation) {
            try {
                //取得位置管理員物件
                locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
                LogUtil.i(TAG, "xxb用的是wifi");
                // Without a location permission no updates are requested here. The timer below
                // asks for permission, and onRequestPermissionsResult starts updates once it is
                // granted.
                if (ContextCompat.checkSelfPermission(ShowWifiInfoActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ShowWifiInfoActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.i(TAG, "xxb权限");
                } else {
                    if (locationManager != null) {

                        //getProviders:取得用戶允許使用的所有location provider
                        if (locationManager.getProviders(true).contains(LocationManager.NETWORK_PROVIDER)) {
                            // Only the network provider is used, and only when it is enabled. A
                            // cached reading is used at once if both coordinates are nonzero, and
                            // updates are then requested for a fresher one.
                            Location locationNET = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (locationNET != null) {
                                if (locationNET.getLatitude() != 0 && locationNET.getLongitude() != 0) {
                                    latitude =  locationNET.getLatitude();
                                    longitude =  locationNET.getLongitude();
                                    //反查地址
                                    reverseGeocode(latitude,longitude);
                                    LogUtil.i(TAG, "getLastKnownLocation:latitude"+locationNET.getLatitude());
                                    LogUtil.i(TAG, "getLastKnownLocation:Longitude"+locationNET.getLongitude());
                                    EventBusUtils.postSticky(new SelectAddBean(String.valueOf(locationNET.getLongitude()),String.valueOf(locationNET.getLatitude()),city));
                                }
                            }
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, locationMinTime, locationMinDistance, locationListener);
                        } else {
                            System.out.println("-----------No location provider to use");

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // initPresenters runs again below, so the listeners created here are replaced before
        // AppSettings receives them.
        initPresenters();
        wifiPwd = getIntent().getStringExtra("PWDWIFI");
        wifiSsid = getIntent().getStringExtra("SSID");
        wifiBean.mWifiPwd = wifiPwd;
        wifiBean.mWifiSsid = wifiSsid;

        // Stays registered for connectivity changes until onDestroy unregisters it.
        connectivityReceiver = new WifiStateReceiver(this);
        registerReceiver(connectivityReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        initPresenters();

        // Hands the current composite listeners to AppSettings so that a pending request can
        // continue with them.
        AppSettings.continuePendingRequestsIfPossible(wifiSettingsCallback);
        AppSettings.continuePendingRequestIfPossible(wifiSettingsClient);
        // After 4000 ms, on the Timer's own thread, the wait dialog is cleared. If neither
        // location permission is held, both entries of locationPermissions are requested with code
        // 10000.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //取消
                Utils.clearDialog();
                //判断权限有没有
                if (ContextCompat.checkSelfPermission(ShowWifiInfoActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ShowWifiInfoActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    System.out.println("-------ACCESS_FINE_LOCATION-------");
                    ActivityCompat.requestPermissions(ShowWifiInfoActivity.this, locationPermissions,10000);
                }
            }
        }, 4000);
    }


    /**切换到获取位置或经纬度**/
    public void checkLocationSettings() {
        // On Android M and later with location off, this offers the system location settings under
        // request code 888. onActivityResult calls this method again on return, so the dialog
        // repeats until location is on or the user cancels; otherwise the place picker opens.
        Utils.clearDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Utils.isLocationOpen(getApplicationContext())) {
            MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(this, Utils.getString(R.string.weatherTips),
                    Utils.getString(R.string.permission_rationale_settings_button_text), Utils.getString(R.string.cancel));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogView) {
                    Intent androidSettintsIntent = new Intent("android." +
                            "settings.LOCATION_SOURCE_SETTINGS");
                    ShowWifiInfoActivity.this.startActivityForResult(androidSettintsIntent, 888);
                    dialog.dismiss();
                }
            });
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogView) {
                    dialog.dismiss();
                }
            });
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.show();
        } else {
            startPlacePicker();
        }
    }


    /**
     * Handles the camera request from onViewClicked. goToWifiScan runs once per granted
     * permission, and a permanently denied permission leads to the settings dialog.
     */
    public class ScanListener implements MultiplePermissionsListener {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            for (PermissionGrantedResponse granted : report.getGrantedPermissionResponses()) {
                granted.getPermissionName();
                goToWifiScan();
            }
            for (PermissionDeniedResponse denied : report.getDeniedPermissionResponses()) {
                denied.getPermissionName();
                showPermissionRationale(denied.isPermanentlyDenied());
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
            showPermissionRationaleRequest(token);
        }
    }

    /**
     * A grant finishes this screen and opens SetWifiActivity, a permanent denial offers the app
     * settings, and a rationale request shows a dialog that carries the token.
     */
    public class WifiConnectionListener implements PermissionListener {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse granted) {
            granted.getPermissionName();
            goToSetWifi();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse denied) {
            denied.getPermissionName();
            showLocationPermissionDialog(denied.isPermanentlyDenied());
        }

        @Override
        public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
            showLocationRationale(token);
        }
    }

    /**
     * Callers pass isPermanentlyDenied, so the dialog offering app settings appears only when the
     * system will no longer ask. Otherwise nothing is shown.
     */
    public void showPermissionRationale(boolean grantedPreviously) {
        if (grantedPreviously) {
            MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(this,
                    Utils.getString(R.string.permission_rationale_message),
                    Utils.getString(R.string.permission_rationale_settings_button_text), Utils.getString(R.string.cancel));
            builder.onPositive(new DismissThenOpenAppDetails(this));
            builder.onNegative(new DismissOnlyListener(this));
            builder.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showPermissionRationaleRequest(final PermissionToken token) {
        // The positive, negative and dismiss listeners each receive this activity and the pending
        // token.
        MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(this,
                Utils.getString(R.string.permission_rationale_message),
                Utils.getString(R.string.OK), Utils.getString(R.string.cancel));
        builder.onPositive(new DismissThenCallbackB(this, token));
        //取消的下一步
        builder.onNegative(new DismissThenCallbackA(this, token));
        builder.dismissListener(new DialogDismissCallback(this, token));
        builder.show();
    }

    /**
     * Same rule as showPermissionRationale, but with the location message.
     * onRequestPermissionsResult passes true directly.
     */
    public void showLocationPermissionDialog(boolean grantedPreviously) {
        if (grantedPreviously) {
            MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(this,
                    Utils.getString(R.string.permission_location_message),
                    Utils.getString(R.string.permission_rationale_settings_button_text), Utils.getString(R.string.cancel));
            builder.onPositive(new OpenAppDetailsListener(this));
            builder.onNegative(new DismissDialogListener(this));
            builder.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showLocationRationale(final PermissionToken token) {
        MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(this,
                Utils.getString(R.string.permission_location_message),
                Utils.getString(R.string.OK), Utils.getString(R.string.cancel));
        builder.onPositive(new DismissThenCallbackB2(this, token));
        //取消的下一步
        builder.onNegative(new DismissAndCallbackListener(this, token));
        builder.dismissListener(new DialogDismissListener(this, token));
        builder.show();
    }

    /**
     * Finishes before starting SetWifiActivity, so going back from there skips this screen.
     */
    public void goToSetWifi() {
        Intent intent = new Intent(this, SetWifiActivity.class);
        finish();
        startActivity(intent);
    }

    /**
     * Unlike goToSetWifi, this keeps the screen alive and registered with EventBus while the
     * scanner runs.
     */
    public void goToWifiScan() {
        Intent intent = new Intent(this, WifiActivity.class);
        startActivity(intent);
    }

    /**
     * Request 1 is the place picker: on success the chosen point is reverse geocoded on a new
     * thread by ReverseGeocodeRunnable and a toast confirms it. Other codes go to the base class,
     * and 888 rechecks the location settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                LatLng latLng = PlacePicker.getPlace(this, data).getLatLng();
                new Thread(new ReverseGeocodeRunnable(ShowWifiInfoActivity.this, latLng)).start();
                LogUtil.i(TAG, "la:" + latLng.latitude + "==lo:" + latLng.longitude);
                String lat = String.valueOf(latLng.latitude);
                String lon = String.valueOf(latLng.longitude);
                UIUtils.showToast(this, Utils.getString(R.string.loc_success));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 888) {
                checkLocationSettings();
            }
        }
    }

    /**
     * Both results must be granted to start updates. On denial, each denied entry for which no
     * rationale should be shown opens the settings dialog, so two such entries show it twice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] paramArrayOfint) {

        if (requestCode == 10000) {
            if (paramArrayOfint.length >= 2 && paramArrayOfint[0] == PackageManager.PERMISSION_GRANTED
                    && paramArrayOfint[1] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                System.out.println("-------权限被拒绝-------");
                for (int i = 0; i < paramArrayOfint.length; i++) {
                    if (paramArrayOfint[i] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            //用户选择了拒绝并勾选了`不再提示`
                            showLocationPermissionDialog(true);
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfint);
    }

    /**
     * Both the hidden header button and add_device_sure open the system Wi‑Fi picker. The QR icon
     * and the password field both lead to the scanner.
     */
    @OnClick({R.id.btn_head_right, R.id.iv_head_left, R.id.tv_copy, R.id.add_device_sure,R.id.iv_set_qr,R.id.tv_pwd_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_head_right:
                Intent intentj = new Intent();
                intentj.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                startActivity(intentj);
                break;
            case R.id.iv_head_left:
                LogUtil.i("flowlog", "showwifiinfoactivity");
                finish();
                break;
            case R.id.tv_copy:
                // Copying needs a derived password; an empty field, before any scan, does nothing.
                // The scroll is posted so that it runs after this handler, once the newly visible
                // button is laid out.
                if (!tvPwdName.getText().toString().equals("")) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(tvPwdName.getText().toString());
                    String str = "Copy Successful";
                    copyDialog.setText(str);
                    copyDialog.show();
                    mSv.post(new Runnable() {
                        @Override
                        public void run() {
                            mSv.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    mAddDeviceSure.setVisibility(View.VISIBLE);

                    tvCopy.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.add_device_sure:
                Intent intent = new Intent();
                intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                startActivity(intent);
                break;
            case R.id.iv_set_qr://点击跳到二维码扫描
            case R.id.tv_pwd_name:
                // Without camera permission, the request goes through wifiSettingsCallback, and a
                // tap is ignored while AppSettings reports a request in progress. With the
                // permission, the scanner starts directly.
                if (!Utils.checkPackagePermission(ShowWifiInfoActivity.this, Manifest.permission.CAMERA)) {

                    if (AppSettings.isRequestOngoing()) {
                        return;
                    }
                    AppSettings.checkPermissions(wifiSettingsCallback, Manifest.permission.CAMERA);
                } else {

                    startActivity(new Intent(this, WifiActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from onStart, onResume and after permission is granted, so it can run twice in a row.
     * Requesting again with the same listener replaces the earlier registration. It also refreshes
     * timeZoneId, which sendStatus sends.
     */
    public void startLocationUpdates() {
        LogUtil.i(TAG, "可见");
        LogUtil.i(TAG, "定位开始");
    if (apiClient != null) {
        //连接google定位
        apiClient.connect();
    }
    // The updates that stopLocationUpdates removes, or that waited for the permission, start again.
    if (locationManager != null && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            && locationManager.getProviders(true).contains(LocationManager.NETWORK_PROVIDER)) {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, locationMinTime, locationMinDistance, locationListener);
    }
    timeZoneId = TimeZone.getDefault().getID();

}


    @Override
    public void onStart() {
        super.onStart();
        startLocationUpdates();
    }

    /**
     * Called from onPause and onStop. It returns before removing updates when neither location
     * permission is held.
     */
    public void stopLocationUpdates() {
        LogUtil.i(TAG, "不可见");
        LogUtil.i(TAG, "定位结束");
        if (apiClient != null) {
            apiClient.disconnect();
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocationUpdates();
    }

    /**
     * startLocationUpdates runs first, then the wait dialog is dismissed and resumeAction replays
     * a result reached while the user was away. 1 opens the success screen and drops the handler
     * so finishRunnable cannot open it again; 2 finishes this screen for the device list.
     */
    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        if (resumeAction == 1) {
            startSuccessActivity();

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

        } else if (resumeAction == 2) {
            Intent intentpaire = new Intent(ShowWifiInfoActivity.this, DevicesActivity.class);
            finish();
            ShowWifiInfoActivity.this.startActivity(intentpaire);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * Reports the device with its location and the given status to the server.
     */
    public static void sendStatus(ShowWifiInfoActivity parent, String status) {
        // Normalises city in place before each report. A trailing 市 is cut, the rest goes through
        // Cn2Spell.getPinYin and is stored back, and a null or empty city becomes an empty string.
        String areaName = "";
        if (!TextUtils.isEmpty(parent.city)) {
            if (parent.city.endsWith("市")) {
                parent.city = parent.city.substring(0, parent.city.lastIndexOf("市"));
            }
            areaName = Cn2Spell.getPinYin(parent.city);
            parent.city = areaName;
        } else {
            parent.city = "";
        }
        // Missing coordinates are sent as empty strings, and addDevice receives longitude before
        // latitude.
        String l = longitude == 0 ? "" : longitude + "";
        String a = latitude == 0 ? "" : latitude + "";
        // parent.new binds the inner ConnectCallback to that instance, so the handler and
        // waitingDialog it uses are parent's.
        ResultHandler resultHandler = parent.new ConnectCallback();

        // The remaining arguments are the place name Home, a fresh randomNumber as text, and
        // timeZoneId, which becomes the text null if startLocationUpdates has not run yet.
        NetRequest.getInstance(parent).addDevice(parent.wifiBean.mMac, parent.city, "Home", String.valueOf(parent.randomNumber()) + "", status, l, a, parent.timeZoneId + "", parent, resultHandler);
    }

}
