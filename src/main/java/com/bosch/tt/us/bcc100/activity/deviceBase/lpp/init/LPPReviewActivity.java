/*
 * Shows a summary of the setup values that earlier screens posted as sticky events, and on Next
 * sends those values to the device over the Wi-Fi socket, then registers it with the server. The
 * sticky subscribers fill initBean, the device name, location and Wi-Fi origin, and refreshInfo
 * renders them. onViewClicked builds an XOR-encoded, CRC-checked frame and sends it through
 * SocketClient2. MyHandler checks each reply; the first good reply triggers sendSetupFrame and a
 * poll of submitDevice every five seconds, which ends on a server reply or after sixty seconds. On
 * success reportTime sends the phone's clock before returning to DevicesActivity.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.DeviceNameActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceNameBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.NewFromDeviceName;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SelectAddBean;
import com.bosch.tt.us.bcc100.util.CRC16Utils;
import com.bosch.tt.us.bcc100.util.Cn2Spell;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Max8Dialog;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.wifi.socket.SocketClient2;
import api.callback.ResultHandler;
import api.NetRequest;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LPPReviewActivity extends BaseActivity  {
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;

    @BindView(R.id.tv_device_name)
    public TextView tvDeviceName;

    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.btn_init_next)
    public Button btnInitNext;
    @BindView(R.id.tv_datetime)
    public TextView tvDatetime;
    @BindView(R.id.iv_date_time)
    public ImageView ivDateTime;
    @BindView(R.id.tv_unit_name)
    public TextView tvUnitName;
    @BindView(R.id.iv_unit_config)
    public ImageView ivUnitConfig;
    @BindView(R.id.tv_schedule)
    public TextView tvSchedule;
    @BindView(R.id.iv_schedule)
    public ImageView ivSchedule;
    /**
     * Indeterminate "please wait" dialog shown just before the setup frame is sent; the server
     * callbacks and the timeout dismiss it.
     */
    public MaterialDialog progressDialog;

    /**
     * Receives socket replies (what 0) and socket events (what 100). It also runs pollRunnable and
     * timeoutRunnable, so removing its callbacks in onDestroy stops both.
     */
    public MyHandler handler;
    /**
     * Filled by the sticky DualFueDateBean. onViewClicked, sendSetupFrame and refreshInfo read it
     * without a null check, so the event must arrive before Next is pressed.
     */
    public InitBean initBean;
    public String ssid;
    /**
     * Set from the default time zone in every onStart and sent with the addDevice request.
     */
    public String timeZoneId;

    public boolean fromWifi;//是从WIFI添加设备进来的
    /**
     * These static fields outlive the activity and are shared by every instance. The intent sets
     * the MAC, auto-time and 24-hour values, while sticky events set the name and location.
     */
    public static String macAddress;// device macaddress
    public static String deviceName;// new device name
    public static String City;// city name
    public static String longitudes;
    public static String latitudes;
    public static String autoTime;
    public String code;
    public static String is24Hour;

    public Max8Dialog messageDialog;
    public SocketClient2 commandSender;
    /**
     * sending stops a second setup frame from being built while one is in flight. waitingReply
     * lets MyHandler accept a reply, and firstReplyDone tells the first good reply from the
     * second.
     */
    public boolean sending = false, waitingReply = false, firstReplyDone = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        ButterKnife.bind(this);
        // Registering after ButterKnife.bind matters because the sticky events are delivered
        // during register, and onDeviceName and refreshInfo write into the bound views.
        EventBusUtils.register(this);
        messageDialog=new Max8Dialog(this);
        ivHeadLeft.setVisibility(View.VISIBLE);
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        macAddress=getIntent().getStringExtra("MAC");
        autoTime=getIntent().getStringExtra("auto_time");
        is24Hour=getIntent().getStringExtra("mIs24");
        tvHeadDesc.setText(Utils.getString(R.string.Review));

        handler=new MyHandler(this);
        // Sticky delivery during register has usually filled initBean already, so this refreshes
        // the views once more after the handler exists.
        if (initBean!=null)
            refreshInfo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Removing every queued message and runnable stops the five-second poll and the
        // sixty-second timeout from running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (commandSender != null) {
            // Ends any exchange still pending on the shared socket client, so no reply is
            // delivered to this destroyed activity.
            commandSender.triggerTimeout();
            commandSender = null;
        }
        if (messageDialog != null) {
            messageDialog = null;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceName(DeviceNameBean deviceNameBean) {
        deviceName = deviceNameBean.deviceName;
        tvDeviceName.setText(deviceName);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDualFueDateBean(DualFueDateBean DualFueDate) {
        // The bean can arrive before or after onCreate finishes. refreshInfo returns early if the
        // views are not bound yet.
        initBean=DualFueDate.mInitBean;
        if (initBean!=null)
            refreshInfo();

    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewFromDeviceName(NewFromDeviceName Name){
        fromWifi=Name.fromWifiComin;
        code=Name.fromCODE;

        ssid=Name.fromSSID;

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSelectAddBean(SelectAddBean longitude) {
        // These land in static fields that submitDevice later sends. If this event never arrives,
        // they stay null.
        longitudes = longitude.longitudes;
        latitudes = longitude.latitudes;
        City = longitude.city;
    }

 @OnClick({R.id.btn_init_next})
    public void onViewClicked()
 {
     // The phone must be on the network recorded in initBean.ssid, or the socket cannot reach the
     // device. An empty or different SSID only shows the Wi-Fi error dialog.
     String currentssid=getSSid();
     if (TextUtils.isEmpty(currentssid)|| !currentssid.equals(initBean.ssid))
     {
         messageDialog.setText(getString(R.string.wifi_error));
         messageDialog.show();
         return;
     }
     SPUtil.put(this,"mBefore","");
     SPUtil.put(this,"mmzerotoone","");
     SPUtil.put(this,"mmonetotwo","");

    // The button is disabled here and re-enabled by MyHandler or restoreUi on every outcome.
    // connect runs on each press, even when a frame is already in flight.
    waitingReply = true;
    btnInitNext.setEnabled(false);
    btnInitNext.setBackgroundResource(R.drawable.shape_zxing_tv_back);
    commandSender = SocketClient2.getInstance();
    commandSender.connect(handler);
    if (!sending) {
        sending = true;

        if (commandSender != null) {
            // The nested addBytess calls join left to right, giving this field order: heatType,
            // fanControl, heatPumpType, heatPumpEA, then dualFuelBP times ten and dualFuelCD as
            // 16-bit values, then heatStage, coolStage, accessory, humidifier, dehumidifier,
            // is24h. Each single field is a decimal string turned into bytes by toHexBytes, so a
            // dualFuelBP of 3 is sent as 30.
            byte[] frame = CRC16Utils.addBytess(
                    CRC16Utils.addBytess(
                            CRC16Utils.addBytess(
                                    CRC16Utils.addBytess(
                                            CRC16Utils.addBytess(
                                                    CRC16Utils.addBytess(
                                                            CRC16Utils.addBytess(
                                                                    CRC16Utils.addBytess(
                                                                            CRC16Utils.addBytess(
                                                                                    CRC16Utils.addBytess(
                                                                                            CRC16Utils.addBytess(
                                                                                                            toHexBytes(initBean.heatType),
                                                                                                            toHexBytes(initBean.fanControl)
                                                                                                    ),
                                                                                                    toHexBytes(initBean.heatPumpType)
                                                                                            ),
                                                                                            toHexBytes(initBean.heatPumpEA)
                                                                                    ),
                                                                                    CRC16Utils.int16Tobyte(initBean.dualFuelBP*10)
                                                                            ),
                                                                            CRC16Utils.int16Tobyte(initBean.dualFuelCD)
                                                                    ),
                                                                    toHexBytes(initBean.heatStage)
                                                            ),
                                                            toHexBytes(initBean.coolStage)
                                                    ),
                                                    toHexBytes(initBean.accessory)
                                            ),
                                            toHexBytes(initBean.humidifier)),
                                    toHexBytes(initBean.dehumidifier)),
                            toHexBytes(initBean.is24h));
            // The date is split with TimeFormatUtils. The year keeps the text from its third
            // character on, so a four-character year becomes its last two digits, which toHexBytes
            // then reads as decimal. Month, day, hour, minute, second, schedule and missingData
            // follow in that order.
            String Dateinit=initBean.date;
            String mYear=TimeFormatUtils.getDateTimeYear(Dateinit);
            frame=CRC16Utils.addBytess(frame,
                    CRC16Utils.addBytess(
                            CRC16Utils.addBytess(
                                    CRC16Utils.addBytess(
                                            CRC16Utils.addBytess(
                                                    CRC16Utils.addBytess(
                                                            CRC16Utils.addBytess(
                                                                    CRC16Utils.addBytess(
                                                                            toHexBytes(mYear.substring(2,mYear.length())),
                                                                            toHexBytes(TimeFormatUtils.getDateTimeMonth(Dateinit))
                                                                    ),
                                                                    toHexBytes(TimeFormatUtils.getDateTimeDay(Dateinit))
                                                            ),
                                                            toHexBytes(TimeFormatUtils.getDateTimeHour(Dateinit))
                                                    ),
                                                    toHexBytes(TimeFormatUtils.getDateTimeMin(Dateinit))
                                            ),
                                            toHexBytes(TimeFormatUtils.getDateTimeSec(Dateinit))
                                    ),
                                    toHexBytes(initBean.schedule)),
                            toHexBytes(initBean.missingData)));
            // Fixed three-byte header. The whole header is XOR-encoded together with the payload,
            // but only its first two bytes are later put back in clear.
            byte[] frameHead = new byte[]{(byte) 0x9A, (byte) 0x19, (byte)0x02};
            // Keeps the unencoded field bytes only so they can be logged below.
            byte[] payload = frame;
            frame = CRC16Utils.addBytes(frameHead, frame);
            // data xor with code
                byte[] code = initBean.code.getBytes();
                // Each byte, header included, is XORed with the code's bytes in turn, wrapping
                // with the modulo. With a two-byte code, bytes 0, 2, 4 use code[0] and bytes 1, 3,
                // 5 use code[1]. The code must not be empty, or the modulo divides by zero.
                for (int i = 0; i < frame.length; i++) {
                    byte codeByte = code[i % code.length];
                    frame[i] = (byte) (frame[i] ^ codeByte);
                }
            // add crc and send out
            int crc = CRC16Utils.calcCrc16(frame);
            // The CRC covers the encoded bytes. Padding the hex text to four digits means a CRC
            // such as 0x3f becomes "003f", so hexString2Bytes always gets four digits.
            String s = Integer.toHexString(crc);
            String crcStr = CRC16Utils.padLeft(s, 4);
            byte[] crc_bytes = CRC16Utils.hexString2Bytes(crcStr);
            Log.d("review", Arrays.toString(crc_bytes));
            Log.d("review", Arrays.toString(payload));
            // The final frame is the first two header bytes in clear, then the encoded header and
            // payload, then the CRC. MyHandler's reply check assumes the same layout: a leading
            // byte, a length, the data, then a CRC.
            frame = CRC16Utils.addBytess(frame, crc_bytes);
            // the header without its last byte goes in front of the encoded frame
            frame = CRC16Utils.addBytess(Arrays.copyOf(frameHead, frameHead.length - 1), frame);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content(R.string.Please_Waitting_Dialog);
            builder.contentColorRes(R.color.maincolor);
            builder.progress(true, 0);
            builder.progressIndeterminateStyle(false);
            builder.backgroundColorRes(R.color.progressdialog_color);
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            // The dialog cannot be cancelled, so it stays until a server callback or
            // timeoutRunnable dismisses it.
            progressDialog = builder.show();
            commandSender.send(frame);


        }
    }






 }

     //处理upLoad socket返回的数据
    public class MyHandler extends Handler {

        /**
         * handleMessage works through mActivity, which is read from this weak reference once, when
         * the handler is built.
         */
        public final WeakReference<LPPReviewActivity> mWeakReference;
        public final LPPReviewActivity mActivity;

        public MyHandler(LPPReviewActivity activity) {
            mWeakReference = new WeakReference<LPPReviewActivity>(activity);
            mActivity = mWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        String data = msg.obj.toString();
                        // Replies arrive as hex text that may contain spaces. They are removed so
                        // character offsets map two characters to one byte.
                        data = data.replace(" ", "");

                        Log.d("LPPReviewActivity", data);
                        // The second byte counts the data plus the two CRC bytes, so two is taken
                        // off. For the reply "9a0600112233abcd", 0x06 gives len 4. The data is
                        // then characters 4 to 12, "00112233", and the CRC to compare is
                        // characters 12 to 16, "abcd". A reply too short for either part leaves
                        // that part empty.
                        int len = Integer.parseInt(data.substring(2, 4), 16) - 2;
                        //校验位做判断
                        //截取计算的字段
                        String startStr = data.length() > len * 2 + 4 ? data.substring(4, len * 2 + 4) : "";
                        //计算crc16的数值
                        String crcStr = Integer.toHexString((int) CRC16Utils.calcCrc16(CRC16Utils.hexString2Bytes(startStr)));
                        // The computed CRC is padded to four hex digits.
                        String str16 = CRC16Utils.padLeft(crcStr, 4);
                        String endStr = "";
                        if (data.length() >= len * 2 + 4 + 4)
                            endStr = data.substring(4 + len * 2, 4 + len * 2 + 4);
                        // A CRC mismatch or an unexpected reply ends the exchange. The button
                        // comes back and restoreUi releases the socket wait, so the user can press
                        // Next again.
                        if (!str16.toLowerCase().equals(endStr.toLowerCase())  || !mActivity.waitingReply) {

                            mActivity.btnInitNext.setEnabled(true);
                            mActivity.btnInitNext.setBackgroundResource(R.drawable.shape_long_bg);
                            mActivity.restoreUi();
                            return;
                        }
                        boolean save_res = false;
                        // The status is the first data byte, characters 6 to 8. In the example
                        // above it is "11", which is not "00" and so counts as a failure.
                        String res = data.substring(6, 8);
                        // Stops the socket client's heartbeat once a valid reply is in, so it does
                        // not interfere with the next frame or with closing the socket.
                        mActivity.commandSender.handler.removeCallbacks(mActivity.commandSender.heartbeatTask);

                        if (!TextUtils.isEmpty(res) && "00".equals(res.toLowerCase())) {
                            save_res = true;

                        }
                        if (save_res) {
                            // The first good reply confirms the setup frame. waitingReply stays
                            // true so the reply to sendSetupFrame is also accepted, and
                            // firstReplyDone sends that later reply to the else branch.
                            if (!mActivity.firstReplyDone) {
                                mActivity.waitingReply = true;
                                mActivity.firstReplyDone = true;
                                mActivity.sendSetupFrame();
                                mActivity.sending = false;
                                mActivity.btnInitNext.setEnabled(true);
                                mActivity.btnInitNext.setBackgroundResource(R.drawable.shape_long_bg);
                                // 如果已经收到小板的初始化完成的回复，则开始后续的动作（）
                                handler.post(pollRunnable);
                                // Server registration is polled straight away through pollRunnable
                                // and given sixty seconds. SubmitCallback cancels the poll when an
                                // answer arrives, and timeoutRunnable ends everything otherwise.
                                handler.postDelayed(timeoutRunnable,60*1000);

                            } else {
                                // The second good reply answers sendSetupFrame. Clearing
                                // waitingReply makes any later reply fail the check above, and
                                // restoreUi closes the socket exchange.
                                mActivity.waitingReply = false;
                                mActivity.restoreUi();
                            }
                        } else {
                            mActivity.btnInitNext.setEnabled(true);
                            mActivity.btnInitNext.setBackgroundResource(R.drawable.shape_long_bg);
                            mActivity.restoreUi();

                        }

                    } catch (Exception e) {
                        e.getStackTrace();
                        // Any parse failure, such as a short or non-hex reply, releases the socket
                        // wait and re-enables Next.
                        mActivity.restoreUi();
                    }
                    break;
                // Only re-enables the button. The sending flag and socket state are left as they
                // are.
                case 100:
                    mActivity.btnInitNext.setEnabled(true);
                    mActivity.btnInitNext.setBackgroundResource(R.drawable.shape_long_bg);
                    break;
            }
        }
    }
    /**
     * Needs a non-null commandSender, so it may only run after onViewClicked has set one. It
     * clears sending so the next Next press builds a fresh frame.
     */
    private void restoreUi()
    {
        commandSender.triggerTimeout();
        sending = false;
        btnInitNext.setEnabled(true);
        btnInitNext.setBackgroundResource(R.drawable.shape_long_bg);

    }


   /**
    * The string is read as decimal and sent as its hex value. For example, "26" becomes the hex
    * text "1a", which is then turned into bytes by CRC16Utils. A non-numeric or null string throws
    * NumberFormatException.
    */
   public final byte[] toHexBytes(String str)
    {
        return CRC16Utils.hexString2Bytes(Integer.toHexString(Integer.parseInt(str)));
    }
    /**
     * Sends the short follow-up frame after the first good reply. Unlike the main frame, only the
     * two payload bytes are XOR-encoded and covered by the CRC. The two-byte header is then put in
     * front in clear, and the frame goes out through sendDelayed.
     */
    public final void sendSetupFrame()
    {
        byte[] frameHead = new byte[]{(byte) 0x9A, (byte) 0x04};
        byte[] frame=new byte[]{0x03,0x0};
        // data xor with code
        byte[] code = initBean.code.getBytes();
        for (int i = 0; i < frame.length; i++) {
            byte codeByte = code[i % code.length];
            frame[i] = (byte) (frame[i] ^ codeByte);
        }
        // add crc and send out
        int crc = CRC16Utils.calcCrc16(frame);
        String s = Integer.toHexString(crc);
        String crcStr = CRC16Utils.padLeft(s, 4);
        byte[] crc_bytes = CRC16Utils.hexString2Bytes(crcStr);
        frame = CRC16Utils.addBytess(frame, crc_bytes);
        frame = CRC16Utils.addBytess(frameHead, frame);
        commandSender.sendDelayed(frame);
    }

   /**
    * Calls submitDevice with flag "0" and schedules itself again five seconds later. It repeats
    * until SubmitCallback, timeoutRunnable or onDestroy removes it from the handler.
    */
   public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            sendPoll(LPPReviewActivity.this, "0");
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Runs sixty seconds after the first good reply if no server answer has cancelled it. It stops
     * polling, shows the failure message, and three seconds later returns to DevicesActivity.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                LogUtil.i("zhangsan", "连接失败runRemove");
                handler.removeCallbacks(pollRunnable);
                progressDialog.dismiss();
                messageDialog.setText("No network, add failed, please add again");
                messageDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LPPReviewActivity.this, DevicesActivity.class);
                        finish();
                        startActivity(intent);
                    }
                }, 3 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Math.random() times 9, plus 1, lies in [1, 10). Times 1000 and floored, that gives 1000 to
     * 9999. For example, 0.5 gives 5.5, which becomes 5500. It is sent as text with each addDevice
     * request.
     */
    public int randomNumber(){

        double number = Math.random() *9+1;
        number = Math.floor(number*1000);
        return (int) number;
    }

    /**
     * Static helper that runs submitDevice on the given activity. Both pollRunnable and the
     * confirm dialog go through it.
     */
    public static void sendPoll(LPPReviewActivity mActivity, String flag) {
         mActivity.submitDevice(flag);

    }

    public class SubmitCallback extends ResultHandler {

        public SubmitCallback() {
            super(LPPReviewActivity.this);
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void handleData(JSONObject response) {
            // The handler is null once onDestroy has run, hence the check. Any answer, success or
            // error, stops the five-second poll.
            if (LPPReviewActivity.this.handler != null) {
                LPPReviewActivity.this.handler.removeCallbacks(pollRunnable);
            }

            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // The phone's current time is formatted in the default time zone with English digits.
            // reportTime then sends it as the device's time.
            String nowDate = sdf.format(new Date(System.currentTimeMillis()));
            reportTime(nowDate);
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            LogUtil.i("LPPReviewActivity","erro::" + errorCode);
            if (LPPReviewActivity.this.handler != null) {
                LPPReviewActivity.this.handler.removeCallbacks(pollRunnable);
            }
            switch (errorCode) {
                // For this code the user is asked to confirm. Choosing Yes repeats the request
                // with flag "1" and leaves the screen, while No only closes the dialog.
                case 205:
                    progressDialog.dismiss();
                    showConfirmDialog();
                    break;
                case 11:
                    UIUtils.showToast(LPPReviewActivity.this, Utils.getString(R.string.error_macid));
                    Intent intent1 = new Intent(LPPReviewActivity.this, DevicesActivity.class);
                    progressDialog.dismiss();
                    finish();
                    startActivity(intent1);
                    break;
                case 201:
                    Intent intent = new Intent(LPPReviewActivity.this, DevicesActivity.class);
                    progressDialog.dismiss();
                    finish();
                    startActivity(intent);
                    break;
                // Unlisted codes get the base handler's error handling first. Every branch except
                // 205 dismisses the dialog and returns to DevicesActivity.
                default:
                    super.showErrorCode(errorCode,
                            message);
                    Intent intent2 = new Intent(LPPReviewActivity.this, DevicesActivity.class);
                    progressDialog.dismiss();
                    finish();
                    startActivity(intent2);
                    break;
            }


        }
    }

    /**
     * Because City is static and overwritten here, later polls work on the already converted
     * value. The trailing "市" is cut only while the text still ends with it, and an empty or null
     * city becomes "". A missing time zone id would be sent as the text "null".
     */
    public final void submitDevice(String flag) {

        LogUtil.i("LPPReviewActivity","-----------mCity----------" + City);
        if (!TextUtils.isEmpty(City)) {
            if (City.endsWith("市"))
                City = City.substring(0,
                        City.lastIndexOf("市"));
            City = Cn2Spell.getPinYin(City);
        } else
            City = "";
        LogUtil.i("LPPReviewActivity","-----------mCity----------" + City);
        NetRequest.getInstance(this).addDevice(macAddress, City, deviceName,
                String.valueOf(randomNumber()), flag, longitudes,
                latitudes, timeZoneId + "",
                this, new SubmitCallback());
    }


    /**
     * Yes and No both close the dialog. Only Yes sends flag "1" and navigates away. The dialog
     * cannot be dismissed any other way.
     */
    public void showConfirmDialog() {
        MaterialDialog.Builder builder = UIUtils.createDialogTwo(this,
                Utils.getString(R.string.Warning), Utils.getString(R.string.addDeviceTips),
                Utils.getString(R.string.Yes),
                Utils.getString(R.string.No));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog mDialog,
                                            DialogAction convertView) {
                sendPoll(LPPReviewActivity.this,"1");
                mDialog.dismiss();
                Intent intent = new Intent(LPPReviewActivity.this, DevicesActivity.class);
                finish();
                startActivity(intent);
            }

        });

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog mDialog,
                                            DialogAction convertView) {
                mDialog.dismiss();
            }
        });
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * Final step after registration. Success, a network error and an error code all dismiss the
     * progress dialog and go to DevicesActivity, so the flow always ends there.
     */
    public class ReviewSuccessCallback extends ResultHandler {


        public ReviewSuccessCallback() {
            super(LPPReviewActivity.this);
        }


        @Override
        public void handleData(JSONObject response) {
            Intent intent = new Intent(LPPReviewActivity.this, DevicesActivity.class);
            progressDialog.dismiss();
            finish();
            startActivity(intent);
        }

        @Override
        public void showNetError(String response) {
            Intent intent = new Intent(LPPReviewActivity.this, DevicesActivity.class);
            progressDialog.dismiss();
            finish();
            startActivity(intent);
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            Intent intent = new Intent(LPPReviewActivity.this, DevicesActivity.class);
            progressDialog.dismiss();
            finish();
            startActivity(intent);
        }

    }
    /**
     * Sends the phone's current time along with the 24-hour and auto-time values received from the
     * intent, using the stored MAC.
     */
    public final void reportTime(String mNowDate) {

        NetRequest.getInstance(this).setDaylightTime(macAddress, mNowDate, is24Hour, autoTime, this,
                new ReviewSuccessCallback());
    }

    @OnClick({R.id.rl_dt, R.id.rl_schedule, R.id.rl_device_name, R.id.rl_unitconfig})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // Each edit entry finishes this screen and opens the matching editor, passing the MAC
            // and, where needed, the Wi-Fi origin, code and SSID taken from the sticky events.
            case R.id.rl_device_name: {

                SPUtil.put(this,"mBefore","");
                SPUtil.put(this,"mmzerotoone","");
                SPUtil.put(this,"mmonetotwo","");
                Intent intent = new Intent(this, DeviceNameActivity.class);
                intent.putExtra("WIFICLINE", fromWifi);
                intent.putExtra("CODE", code);

                intent.putExtra("MAC", macAddress);

                intent.putExtra("SSID", ssid);
                finish();
                startActivity(intent);
                break;
            }

            case R.id.rl_unitconfig: {

                Intent intent = new Intent(this, InitActivity.class);
                intent.putExtra("WIFICLINE", fromWifi);
                intent.putExtra("CODE", code);
                intent.putExtra("MAC", macAddress);

                intent.putExtra("SSID", ssid);
                SPUtil.put(this,"mBefore","");
                SPUtil.put(this,"mmzerotoone","");
                SPUtil.put(this,"mmonetotwo","");
                // Ends with RESULT_OK for the activity that started this screen and opens nothing
                // itself.
                setResult(RESULT_OK);
                finish();

                break;
            }
            case R.id.rl_dt: {

                Intent intent = new Intent(this, InitDateTimeActivity.class);
                intent.putExtra("MAC", macAddress);
                finish();
                startActivity(intent);

                break;
            }
            case R.id.rl_schedule: {
                Intent intent = new Intent(this, LppScheduleActivity.class);
                intent.putExtra("theOnlyData", true);
                intent.putExtra("MAC", macAddress);
                intent.putExtra("HOME", deviceName);
                finish();
                startActivity(intent);
                break;
            }
        }
    }

    public final void refreshInfo() {
        // Views are bound in onCreate before EventBus registration, so a null view means the
        // sticky bean came in before binding and there is nothing to fill yet.
        if (tvUnitName==null)
            return;
        // The heatType code maps to a display index, for example "4" gives 2, which is shown as
        // Dual_Fuel. An unknown code stays at -1, and the label keeps its previous text.
        int currentHeatType = -1;
        switch (initBean.heatType) {
            case "1":
                currentHeatType = 3;
                break;
            case "3":
                currentHeatType = 4;
                break;
            case "4":
                currentHeatType = 2;
                break;
            case "0":
                currentHeatType = 0;
                break;
            case "2":
                currentHeatType = 1;
                break;
        }
        switch (currentHeatType) {
            case 3:
                tvUnitName.setText(Utils.getString(R.string.Electric));
                break;
            case 0:
                tvUnitName.setText(Utils.getString(R.string.fossil_fuel));
                break;
            case 1:
                tvUnitName.setText(Utils.getString(R.string.heat_pump));
                break;
            case 2:
                tvUnitName.setText(Utils.getString(R.string.Dual_Fuel));
                break;
            case 4:
                tvUnitName.setText(Utils.getString(R.string.No_Heating));
                break;
        }

        String mDate=initBean.date;
        String newDate="";
        // is24h "0" selects the 12-hour format, and any other value selects 24-hour. The time is
        // lowercased and set apart from the year/month/day by two non-breaking spaces, which
        // Html.fromHtml renders.
        if (initBean != null && "0".equals(initBean.is24h))
            newDate = TimeFormatUtils.formatDateTimeLC12(mDate);
        else
          newDate = TimeFormatUtils.formatDateTime24(mDate);
        String year=TimeFormatUtils.getDateTimeYear(mDate);
        String month=TimeFormatUtils.getDateTimeMonth(mDate);
        String day=TimeFormatUtils.getDateTimeDay(mDate);


        tvDatetime.setText(Html.fromHtml(year+"/"+month+"/"+day+"&nbsp;&nbsp;"+newDate.toLowerCase()));

        tvSchedule.setText(initBean.scheduleName);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start so a time zone change while the app is in the background is
        // picked up before registration.
        timeZoneId = TimeZone.getDefault().getID();
    }
}
