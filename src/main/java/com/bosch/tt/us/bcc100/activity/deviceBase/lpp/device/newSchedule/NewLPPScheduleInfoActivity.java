/*
 * Edits a weekly schedule and sends it either to a server or straight to a device over a socket.
 * Each day holds timed periods, and each period has a time range and a pair of temperatures. Day
 * data lives in shared static lists of UtilsModeInfoChange: one edited list and one raw list per
 * day, numbered 1 for Monday to 7 for Sunday. currentItems only points at the list of the day in
 * weekIndex, so every edit made through it lands in that shared data. Sticky events delivered
 * while onCreate registers set the schedule name, the new-or-existing flag and the connection
 * data. Save calls setModelMode, and its callback then either frames the week into a CRC-checked
 * packet for sendSchedule, whose reply ResponseHandler checks, or uploads it through saveSchedule.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.LPPReviewActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.CloseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.InitSchedule;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ModeSetClose;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;
import com.bosch.tt.us.bcc100.util.CRC16Utils;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Max8Dialog;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

import app.popup.NumberPickerPopup;
import app.device.lpp.schedule.listeners.ScheduleDayAdapter;
import app.device.lpp.schedule.listeners.ScheduleDeleteConfirmListener;
import app.device.lpp.schedule.listeners.ScheduleDialogDismissListener;
import app.device.lpp.schedule.listeners.ScheduleDismissListener;
import app.device.lpp.schedule.listeners.ScheduleFinishListener;
import app.device.lpp.schedule.listeners.ScheduleItemSaveListener;
import app.device.lpp.schedule.listeners.ScheduleTimeSetListener;
import app.wifi.socket.SocketClient;
import api.NetRequest;
import api.callback.ResultHandler;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 日程设置页面
 */
public class NewLPPScheduleInfoActivity extends BaseActivity implements
        SlideAndDragListView.OnMenuItemClickListener, SlideAndDragListView.OnListItemClickListener, View.OnTouchListener {

    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.btn_head_right)//保存
    public Button ivHeadRight;

    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    /**
     * Only ever set to 0, in selectWeekday, and written into the saved instance state under
     * "STATE_FRAGMENT_SHOW".
     */
    public int fragmentState = 0;

    /**
     * The day being edited, 1 for Monday to 7 for Sunday. It is -1 only until onCreate; a sticky
     * event may set it to the first empty day during registration, and otherwise today's weekday
     * is used.
     */
    public int weekIndex = -1;
    /**
     * The degree sign appended to every tempList entry, "℃" or "℉". Setters strip it again before
     * a value is written into a period.
     */
    public String tempUnit;//记录温度单位
    public String lastTitle;
    /**
     * Copy-target toggles for Monday to Sunday. Each one adds or removes its day number "1" to "7"
     * in selectedDays.
     */
    @BindView(R.id.tv_week_m)
    public TextView tvWeekM;
    @BindView(R.id.tv_week_t1)
    public TextView tvWeekT1;
    @BindView(R.id.tv_week_w)
    public TextView tvWeekW;
    @BindView(R.id.tv_week_t2)
    public TextView tvWeekT2;
    @BindView(R.id.tv_week_f)
    public TextView tvWeekF;
    @BindView(R.id.tv_week_s1)
    public TextView tvWeekS1;
    @BindView(R.id.tv_week_s2)
    public TextView tvWeekS2;

    /**
     * Day tabs: tapping one switches the displayed day through selectWeekday.
     */
    @BindView(R.id.tv_XQ1)
    public TextView tvXQ1;


    @BindView(R.id.tv_XQ2)
    public TextView tvXQ2;


    @BindView(R.id.tv_XQ3)
    public TextView tvXQ3;


    @BindView(R.id.tv_XQ4)
    public TextView tvXQ4;


    @BindView(R.id.tv_XQ5)
    public TextView tvXQ5;


    @BindView(R.id.tv_XQ6)
    public TextView tvXQ6;


    @BindView(R.id.tv_XQ7)
    public TextView tvXQ7;

    /**
     * refreshItems hands this adapter the current day's list after every change.
     */
    public ScheduleDayAdapter adapter;

    @BindView(R.id.rv_schedule_item)
    public SlideAndDragListView rvScheduleItem;
    @BindView(R.id.tv_add_period)
    public Button tvAddPeriod;
    @BindView(R.id.tv_copy_schedule)
    public Button tvCopySchedule;
    /**
     * Start-time choices 15 minutes apart, rebuilt for the selected period by buildTimeOptions and
     * read by showTimePicker.
     */
    public ArrayList<String> timeOptions = new ArrayList<>();
    public ArrayList<String> spareList = new ArrayList<>();
    public String scheduleName;
    public boolean is24Hour = false;
    /**
     * The add button refuses to add a period once the day has this many, showing maxPeriodsDialog
     * instead.
     */
    public int maxItems = 8;
    /**
     * The add button is refused when the last period lasts exactly this many minutes; insertPeriod
     * itself splits with a literal 15.
     */
    public int insertGapMinutes = 15;
    public NumberPickerPopup wheelPicker;
    public Menu swipeMenu;
    /**
     * Points at one of the shared day lists of UtilsModeInfoChange, not a copy. It stays null
     * until refreshItems first runs with weekIndex between 1 and 7.
     */
    public List<ModeInfo.DataBean.ItemsBean> currentItems = null;
    public CopySuccessDialog copySuccessDialog;//复制成功弹窗
    public ModeInfoChange modeInfoChange;
    /**
     * Temperature choices as strings with unit, one degree apart. Fahrenheit gives 45℉ to 99℉ (55
     * entries, indices 0 to 54); Celsius gives 7℃ to 38℃ (32 entries, indices 0 to 31). The bounds
     * 55/54 and 32/31 in adjustTempRange are these sizes.
     */
    public ArrayList<String> tempList;
    /**
     * Copy-target day numbers held as strings, so remove("1") removes by value and not by index.
     */
    public List<String> selectedDays = new ArrayList<>();//复制选中的
    public Max8Dialog maxPeriodsDialog;//超过8个schedule提示弹窗
    public Max8Dialog warningDialog;
    public DeviceEntry deviceEntry;
    /**
     * Decides which value showTempPicker preselects: 2 selects the heat value, 3 the cool value,
     * and any other value shows no picker. It is also passed to adapter.setSelection.
     */
    public int activeMode = -1;
    /**
     * Index in currentItems of the period being edited; the pickers and adjustTempRange read it.
     */
    public int selectedIndex = 0;
    public String distribution;
    /**
     * Chooses the upload in saveSchedule: true creates a rule by name, false updates the rule by
     * its model id.
     */
    public boolean isNewSchedule = false;
    /**
     * Minimum gap, in tempList steps, between a period's heat and cool values; since the list
     * moves one degree per step, it is also a count of degrees.
     */
    public int autoDiff;

    public SocketClient socketClient;

    /**
     * Blocks a second packet in sendSchedule until ResponseHandler.resetSendState clears it.
     */
    public boolean isSending;
    /**
     * Comes from the "theOnlyData" extra. When true, save sends the week to the device over the
     * socket, the 24-hour flag comes from the "mIs24" extra, and the Fahrenheit list is always
     * used.
     */
    public boolean isOnlyData;

    /**
     * Comes from the InitSchedule event: its ssid must match the phone's current network, and the
     * bytes of its code are the XOR key for the packet.
     */
    public InitBean initBean;
    /**
     * Set just before sending. A reply is only accepted while it is true, and success clears it,
     * so a repeated reply is ignored.
     */
    public boolean awaitingResult;

    public ResponseHandler handler;

    /**
     * Static so the static ResponseHandler can pass these intent extras on to the review screen;
     * each onCreate overwrites them.
     */
    public static String autoTime;

    public static String homeId;

    public static String deviceMac;

    public static String is24Flag;

    /**
     * 通过socket将日程发送到设备
     */
    public static void sendSchedule(NewLPPScheduleInfoActivity activity) {
        // Builds the whole week into one framed packet and writes it to the socket; the device's
        // answer comes back through handler and is judged in ResponseHandler.
        boolean canSend = true;

        String ssid = activity.getSSid();
        // With no stored ssid the method returns silently, without clearing the wait dialog or
        // showing a toast.
        if (activity.initBean.ssid == null) {
            return;
        }
        // The phone must be on the same network as initBean.ssid. An empty or different current
        // SSID clears the wait dialog and shows wifi_error.
        if (TextUtils.isEmpty(ssid) || !ssid.equals(activity.initBean.ssid)) {
            canSend = false;
        }

        if (!canSend) {
            Utils.clearDialog();
            Toast.makeText(activity, Utils.getString(R.string.wifi_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // Set before connecting, because ResponseHandler discards any reply that arrives while
        // this flag is false.
        activity.awaitingResult = true;
        //建立连接
        activity.socketClient = SocketClient.getInstance();
        activity.socketClient.connect(activity.handler);

        // Save stays hidden until resetSendState or message 2 shows it again, so it cannot be
        // pressed mid-send.
        activity.ivHeadRight.setVisibility(View.INVISIBLE);

        // Allows only one packet at a time: a call made while isSending is still true ends here.
        if (!activity.isSending) {
            activity.isSending = true;
        } else {
            return;
        }

        if (activity.socketClient != null) {

            // Frame layout: these two fixed bytes, a 16-bit length, then the prefix byte 4 and the
            // payload (both XORed), then two CRC bytes.
            byte[] A_head = new byte[]{(byte) -102, (byte) -1};
            // The payload opens with these five fixed bytes, followed by the schedule name.
            byte[] placeholder = new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 2, (byte) 3};

            // The name bytes use the platform default charset. Shorter names are zero-padded to
            // exactly 20 bytes; longer ones are not cut.
            byte[] tem = activity.scheduleName.getBytes();
            if (tem.length < 20) {
                tem = CRC16Utils.addBytess(tem, new byte[20 - tem.length]);
            }

            byte[] A_data = CRC16Utils.addBytess(placeholder, tem);

            // Seven day blocks follow in fixed order, Monday (XQ1) to Sunday (XQ7). Each block is
            // built by encodeItems.
            byte[] A_end = activity.encodeItems(UtilsModeInfoChange.getXQ1());
            A_data = CRC16Utils.addBytess(A_data, A_end);
            A_end = activity.encodeItems(UtilsModeInfoChange.getXQ2());
            A_data = CRC16Utils.addBytess(A_data, A_end);
            A_end = activity.encodeItems(UtilsModeInfoChange.getXQ3());
            A_data = CRC16Utils.addBytess(A_data, A_end);
            A_end = activity.encodeItems(UtilsModeInfoChange.getXQ4());
            A_data = CRC16Utils.addBytess(A_data, A_end);
            A_end = activity.encodeItems(UtilsModeInfoChange.getXQ5());
            A_data = CRC16Utils.addBytess(A_data, A_end);
            A_end = activity.encodeItems(UtilsModeInfoChange.getXQ6());
            A_data = CRC16Utils.addBytess(A_data, A_end);
            A_end = activity.encodeItems(UtilsModeInfoChange.getXQ7());
            A_data = CRC16Utils.addBytess(A_data, A_end);

            // The length counts every byte after the length field: the prefix byte, the payload
            // and the two CRC bytes, hence payload length + 3.
            A_end = CRC16Utils.addBytess(A_head, CRC16Utils.int16Tobyte(A_data.length + 3));

            //加密处理，源数据
            A_data = CRC16Utils.addBytess(new byte[]{(byte) 4}, A_data);
            //data 异或
            byte[] xorKey = activity.initBean.code.getBytes();
            // Each byte, including the prefix 4, is XORed with the key byte at the same position
            // modulo the key length. With a 4-byte key, byte 5 uses key byte 1 and byte 8 uses key
            // byte 0.
            for (int i = 0; i < A_data.length; i++) {
                A_data[i] = (byte) (A_data[i] ^ xorKey[i % xorKey.length]);
            }
            //CRC校验
            String hMsg = CRC16Utils.padLeft(Integer.toHexString(CRC16Utils.calcCrc16(A_data)), 4);
            // The CRC16 is taken over the already XORed bytes and padded to four hex digits, so it
            // always adds two bytes at the end.
            A_end = CRC16Utils.addBytess(A_end, CRC16Utils.addBytess(A_data, CRC16Utils.hexString2Bytes(hMsg)));

            // Sends header, length, XORed data and CRC in one write.
            activity.socketClient.send(A_end);
        }
    }

    /**
     * 将选择的冷热温度调整到推荐的合适范围
     *
     * @param canAdjust 是否可以调节推荐温度
     */
    public static void adjustTempRange(NewLPPScheduleInfoActivity activity, boolean canAdjust) {
        // Keeps the heat value at least autoDiff list steps below the cool value, with heat ≤ cool
        // − autoDiff as the rule. The pair in t is written cool first, heat second, as
        // insertPeriod builds it.
        String[] temps = activity.tempList.toArray(new String[0]);
        String currentTimeRanges = activity.currentItems.get(activity.selectedIndex).t;

        int indexcool = activity.tempList.indexOf(UtilsModeInfoChange.getCoolRoundedValue(currentTimeRanges, activity.tempUnit));
        int indexHeat = activity.tempList.indexOf(UtilsModeInfoChange.getHeatRoundedValue(currentTimeRanges, activity.tempUnit));
        LogUtil.i("LPPScheduleInfoActivity", "值22Cool" + indexcool);
        LogUtil.i("LPPScheduleInfoActivity", "值22Heat" + indexHeat);
        // isOnlyData always uses the Fahrenheit list, whatever the device unit.
        if (!activity.isOnlyData && activity.deviceEntry != null && !TextUtils.isEmpty(activity.deviceEntry.getTemp_unit()) && activity.deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {

            // Celsius branch, capped at index 31 (38℃). A cool index below autoDiff leaves no room
            // beneath it, so the pair resets to the lowest valid one: with autoDiff 3, heat
            // becomes 7℃ and cool 10℃.
            if (indexcool < activity.autoDiff) {
                activity.setItemSecondTemp(activity.selectedIndex, temps[0]);
                activity.setItemFirstTemp(activity.selectedIndex, temps[activity.autoDiff]);

            } else {
                // A heat index strictly below cool − autoDiff already keeps the gap. An equal or
                // higher index counts as overlap and is handled below.
                if (indexHeat < indexcool - activity.autoDiff) {
                    //不溢出是不需要处理的
                } else {
                    //溢出
                    if (canAdjust) {
                        // When allowed to adjust, cool is pushed up to heat + autoDiff as long as
                        // that index still exists in the 32-entry list.
                        if (indexHeat + activity.autoDiff < 32) {
                            //热温还没到最大可调温值
                            activity.setItemFirstTemp(activity.selectedIndex, temps[indexHeat + activity.autoDiff]);
                        } else {
                            //当前热温是最大可调温度
                            if (indexHeat == 31) {
                                // Heat sits at the top entry: heat drops to index 31 − autoDiff
                                // and cool takes the top. With autoDiff 3 this gives heat 35℃ and
                                // cool 38℃.
                                activity.setItemSecondTemp(activity.selectedIndex, temps[31 - activity.autoDiff]);
                                activity.setItemFirstTemp(activity.selectedIndex, temps[indexHeat]);
                            } else {
                                // Heat is near the top but not on it, so raising cool would run
                                // past the list; heat is pulled down to cool − autoDiff instead.
                                activity.setItemSecondTemp(activity.selectedIndex, temps[indexcool - activity.autoDiff]);
                            }

                        }

                    } else {
                        //如果不能调整只调整低温
                        activity.setItemSecondTemp(activity.selectedIndex, temps[indexcool - activity.autoDiff]);

                    }
                }
            }

        } else {
            //华氏度
            if (indexcool < activity.autoDiff) {
                // Fahrenheit branch, capped at index 54. With autoDiff 5 and cool at index 3
                // (48℉), the pair resets to heat 45℉ and cool 50℉.
                activity.setItemSecondTemp(activity.selectedIndex, temps[0]);
                activity.setItemFirstTemp(activity.selectedIndex, temps[activity.autoDiff]);

            } else {
                if (indexHeat < indexcool - activity.autoDiff) {
                    //不溢出是不需要处理的
                } else {
                    //溢出
                    if (canAdjust) {
                        // Example with autoDiff 5: t "72-70" gives cool index 27 and heat index
                        // 25. Since 25 < 22 fails, cool moves to index 30 and t becomes "75-70".
                        if (indexHeat + activity.autoDiff < 55) {
                            //热温还没到最大可调温值
                            activity.setItemFirstTemp(activity.selectedIndex, temps[indexHeat + activity.autoDiff]);
                        } else {
                            //当前热温是最大可调温度
                            if (indexHeat == 54) {
                                // Heat at index 54 (99℉) with autoDiff 5 becomes heat 94℉ and cool
                                // 99℉.
                                activity.setItemSecondTemp(activity.selectedIndex, temps[54 - activity.autoDiff]);
                                activity.setItemFirstTemp(activity.selectedIndex, temps[indexHeat]);
                            } else {
                                activity.setItemSecondTemp(activity.selectedIndex, temps[indexcool - activity.autoDiff]);
                            }

                        }
                    } else {
                        //如果不能调整只调整低温
                        activity.setItemSecondTemp(activity.selectedIndex, temps[indexcool - activity.autoDiff]);

                    }
                }
            }

        }

    }

    @Override
    public int onMenuItemClick(View v, int position, int menuPosition, int direction) {
        // Menu position 0 is the red delete item added in onCreate. The removal itself happens in
        // ScheduleDeleteConfirmListener with this position, after the YES button.
        if (direction == -1 && menuPosition == 0) {
            // The last remaining period of a day cannot be deleted; cantdelete is shown instead.
            boolean canDelete = currentItems.size() > 1;//最少留一个时间段不允许删完

            if (canDelete) {//删除调用
                final MaterialDialog.Builder mDialogBuilder = UIUtils.createDialogTwo(NewLPPScheduleInfoActivity.this,
                        Utils.getString(R.string.delete_title), Utils.getString(R.string.delete_mess),
                        Utils.getString(R.string.YES), Utils.getString(R.string.NO));
                mDialogBuilder.onPositive(new ScheduleDeleteConfirmListener(this, position));
                mDialogBuilder.onNegative(new ScheduleDialogDismissListener(this));
                mDialogBuilder.show();
            } else {
                warningDialog.setText(Utils.getString(R.string.cantdelete));
                warningDialog.show();
            }
        }
        return 1;
    }

    @Override
    public void onListItemClick(View view, int position) {
        // 无需处理
    }

    @Override
    public void onStart() {
        super.onStart();
        if (rvScheduleItem != null) {
            rvScheduleItem.closeSlidedItem();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a finger is down or moving, the parent may not intercept, so the list keeps the
        // gesture for scrolling and swiping. On up or cancel the parent gets it back.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 将事件交给ListView处理
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Returning false lets the list still handle the event itself.
        return false;
    }

    //改变正常温度第二个值
    public final void setItemSecondTemp(int selectedIndex, String temp) {
        //给具体星期中的对应时间段赋值
        if (temp.contains("℃")) {
            temp = temp.replace("℃", "");
        } else if (temp.contains("℉")) {
            temp = temp.replace("℉", "");
        }
        // Replaces the part after the first "-" of t, so "78-70" with "68℉" becomes "78-68". A t
        // without "-" is left unchanged, and the unit sign is removed first.
        String tempValue = currentItems.get(selectedIndex).t;
        String tempSecond;
        if (tempValue.contains("-")) {
            tempSecond = tempValue.substring(0, tempValue.indexOf("-") + 1) + temp;
            currentItems.get(selectedIndex).t = tempSecond;
        }
    }

    public final void setItemFirstTemp(int selectedIndex, String temp) {
        //给具体星期中的对应时间段赋值
        if (temp.contains("℃")) {
            temp = temp.replace("℃", "");
        } else if (temp.contains("℉")) {
            temp = temp.replace("℉", "");
        }
        // Replaces the part before the first "-", so "78-70" with "75℉" becomes "75-70". A t
        // without "-" is left as it is.
        String tempValue = currentItems.get(selectedIndex).t;
        String tempSecond;
        if (tempValue.contains("-")) {
            tempSecond = temp + tempValue.substring(tempValue.indexOf("-"));
            currentItems.get(selectedIndex).t = tempSecond;
        }
    }

    @OnClick({R.id.tv_XQ1, R.id.tv_XQ2, R.id.tv_XQ3, R.id.tv_XQ4, R.id.tv_XQ5, R.id.tv_copy_schedule, R.id.tv_XQ6, R.id.tv_XQ7, R.id.tv_add_period, R.id.btn_head_right, R.id.tv_week_m, R.id.tv_week_t1, R.id.tv_week_w, R.id.tv_week_t2, R.id.tv_week_f, R.id.tv_week_s1, R.id.tv_week_s2})//设置7天数据
    public void onViewClicked(View view) {
        // One handler for copy, the copy-target toggles, the day tabs, save and add. Whatever was
        // clicked, the copy button's visibility is re-evaluated at the end.
        int i = view.getId();
        if (i == R.id.tv_copy_schedule) {
            // 复制schedule
            if (selectedDays.size() <= 0) {
                //给出提示
                warningDialog.setText(Utils.getString(R.string.copy_select));
                warningDialog.show();
            } else {
                // The source is the current day's edited and raw lists. With weekIndex outside 1
                // to 7 both stay empty and the warning below is shown.
                List<ModeInfo.DataBean.ItemsBean> copyModeInfoChange = new ArrayList<>();
                List<ModeInfo.DataBean.ItemsBean> copyModeInfo = new ArrayList<>();
                switch (weekIndex) {
                    case 1:
                        copyModeInfoChange = UtilsModeInfoChange.getXQ1();
                        copyModeInfo = UtilsModeInfoChange.getRawXQ1();
                        break;
                    case 2:
                        copyModeInfoChange = UtilsModeInfoChange.getXQ2();
                        copyModeInfo = UtilsModeInfoChange.getRawXQ2();
                        break;
                    case 3:
                        copyModeInfoChange = UtilsModeInfoChange.getXQ3();
                        copyModeInfo = UtilsModeInfoChange.getRawXQ3();
                        break;
                    case 4:
                        copyModeInfoChange = UtilsModeInfoChange.getXQ4();
                        copyModeInfo = UtilsModeInfoChange.getRawXQ4();
                        break;
                    case 5:
                        copyModeInfoChange = UtilsModeInfoChange.getXQ5();
                        copyModeInfo = UtilsModeInfoChange.getRawXQ5();
                        break;
                    case 6:
                        copyModeInfoChange = UtilsModeInfoChange.getXQ6();
                        copyModeInfo = UtilsModeInfoChange.getRawXQ6();
                        break;
                    case 7:
                        copyModeInfoChange = UtilsModeInfoChange.getXQ7();
                        copyModeInfo = UtilsModeInfoChange.getRawXQ7();
                        break;
                    default:
                        break;
                }
                if (copyModeInfoChange.size() <= 0) {
                    //给出提示
                    warningDialog.setText(Utils.getString(R.string.please_add_schedule_once));
                    warningDialog.show();
                } else {
                    // Each target day is cleared and refilled from getNetList of the source, raw
                    // list together with edited list, so both keep matching positions. The current
                    // day cannot be a target because updateWeekButtons disables its toggle.
                    if (selectedDays.contains("1")) {
                        // 先清理数据
                        UtilsModeInfoChange.getXQ1().clear();
                        UtilsModeInfoChange.getRawXQ1().clear();
                        // 然后复制
                        UtilsModeInfoChange.getXQ1().addAll(UtilsModeInfoChange.getNetList(copyModeInfoChange));
                        UtilsModeInfoChange.getRawXQ1().addAll(UtilsModeInfoChange.getNetList(copyModeInfo));
                    }
                    if (selectedDays.contains("2")) {
                        UtilsModeInfoChange.getXQ2().clear();
                        UtilsModeInfoChange.getRawXQ2().clear();
                        UtilsModeInfoChange.getXQ2().addAll(UtilsModeInfoChange.getNetList(copyModeInfoChange));
                        UtilsModeInfoChange.getRawXQ2().addAll(UtilsModeInfoChange.getNetList(copyModeInfo));
                    }
                    if (selectedDays.contains("3")) {
                        UtilsModeInfoChange.getXQ3().clear();
                        UtilsModeInfoChange.getRawXQ3().clear();
                        UtilsModeInfoChange.getXQ3().addAll(UtilsModeInfoChange.getNetList(copyModeInfoChange));
                        UtilsModeInfoChange.getRawXQ3().addAll(UtilsModeInfoChange.getNetList(copyModeInfo));
                    }
                    if (selectedDays.contains("4")) {
                        UtilsModeInfoChange.getXQ4().clear();
                        UtilsModeInfoChange.getRawXQ4().clear();
                        UtilsModeInfoChange.getXQ4().addAll(UtilsModeInfoChange.getNetList(copyModeInfoChange));
                        UtilsModeInfoChange.getRawXQ4().addAll(UtilsModeInfoChange.getNetList(copyModeInfo));
                    }
                    if (selectedDays.contains("5")) {
                        UtilsModeInfoChange.getXQ5().clear();
                        UtilsModeInfoChange.getRawXQ5().clear();
                        UtilsModeInfoChange.getXQ5().addAll(UtilsModeInfoChange.getNetList(copyModeInfoChange));
                        UtilsModeInfoChange.getRawXQ5().addAll(UtilsModeInfoChange.getNetList(copyModeInfo));
                    }
                    if (selectedDays.contains("6")) {
                        UtilsModeInfoChange.getXQ6().clear();
                        UtilsModeInfoChange.getRawXQ6().clear();
                        UtilsModeInfoChange.getXQ6().addAll(UtilsModeInfoChange.getNetList(copyModeInfoChange));
                        UtilsModeInfoChange.getRawXQ6().addAll(UtilsModeInfoChange.getNetList(copyModeInfo));
                    }
                    if (selectedDays.contains("7")) {
                        UtilsModeInfoChange.getXQ7().clear();
                        UtilsModeInfoChange.getRawXQ7().clear();
                        UtilsModeInfoChange.getXQ7().addAll(UtilsModeInfoChange.getNetList(copyModeInfoChange));
                        UtilsModeInfoChange.getRawXQ7().addAll(UtilsModeInfoChange.getNetList(copyModeInfo));
                    }
                    // After copying, the targets are cleared, the toggles redrawn and the current
                    // day reloaded.
                    copySuccessDialog.show();
                    //重置重要变量
                    selectedDays.clear();
                    updateWeekButtons();
                    refreshItems();
                }

            }
        } else if (i == R.id.tv_week_m) {//周M
            // Monday, like Sunday, marks selection with a rounded-end drawable; the days between
            // use the btn_bg colour.
            if (selectedDays.contains("1")) {
                selectedDays.remove("1");
                tvWeekM.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                tvWeekM.setBackgroundResource(R.drawable.shape_date_time_left);
                selectedDays.add("1");
            }
        } else if (i == R.id.tv_week_t1) {//周T
            if (selectedDays.contains("2")) {
                selectedDays.remove("2");
                tvWeekT1.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                tvWeekT1.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                selectedDays.add("2");
            }
        } else if (i == R.id.tv_week_w) {//周W
            if (selectedDays.contains("3")) {
                selectedDays.remove("3");
                tvWeekW.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                tvWeekW.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                selectedDays.add("3");
            }
        } else if (i == R.id.tv_week_t2) {//周T
            if (selectedDays.contains("4")) {
                selectedDays.remove("4");
                tvWeekT2.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                tvWeekT2.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                selectedDays.add("4");
            }
        } else if (i == R.id.tv_week_f) {//周F
            if (selectedDays.contains("5")) {
                selectedDays.remove("5");
                tvWeekF.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                tvWeekF.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                selectedDays.add("5");
            }
        } else if (i == R.id.tv_week_s1) {//周S
            if (selectedDays.contains("6")) {
                selectedDays.remove("6");
                tvWeekS1.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                tvWeekS1.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                selectedDays.add("6");
            }
        } else if (i == R.id.tv_week_s2) {//周S
            if (selectedDays.contains("7")) {
                selectedDays.remove("7");
                tvWeekS2.setBackgroundColor(Utils.getColor(R.color.transparent));
            } else {
                tvWeekS2.setBackgroundResource(R.drawable.shape_date_time_right);
                selectedDays.add("7");
            }
        } else if (i == R.id.tv_XQ1) {
            selectWeekday(1);
        } else if (i == R.id.tv_XQ2) {
            selectWeekday(2);
        } else if (i == R.id.tv_XQ3) {
            selectWeekday(3);
        } else if (i == R.id.tv_XQ4) {
            selectWeekday(4);
        } else if (i == R.id.tv_XQ5) {
            selectWeekday(5);
        } else if (i == R.id.tv_XQ6) {
            selectWeekday(6);
        } else if (i == R.id.tv_XQ7) {
            selectWeekday(7);
        } else if (i == R.id.btn_head_right) {
            // Save needs at least one period on every day; otherwise the schedule_not_error text
            // is shown in maxPeriodsDialog.
            if (UtilsModeInfoChange.getXQ1().size() > 0 && UtilsModeInfoChange.getXQ2().size() > 0
                    && UtilsModeInfoChange.getXQ3().size() > 0 && UtilsModeInfoChange.getXQ4().size() > 0
                    && UtilsModeInfoChange.getXQ5().size() > 0 && UtilsModeInfoChange.getXQ6().size() > 0
                    && UtilsModeInfoChange.getXQ7().size() > 0) {

                Utils.showWaitMess(this);
                // setModelMode runs first. DistrCallback goes on to sendSchedule or saveSchedule
                // only when it succeeds.
                NetRequest.getInstance(NewLPPScheduleInfoActivity.this)
                        .setModelMode(SystemBean.getInstance().getDevice_id(), deviceEntry.getMode_id(),
                                deviceEntry.getMode(), "0", NewLPPScheduleInfoActivity.this, new DistrCallback());

            } else {
                maxPeriodsDialog.setText(Utils.getString(R.string.schedule_not_error));
                maxPeriodsDialog.show();
            }

        } else if (i == R.id.tv_add_period) {//向当前星期添加一个时间段
            //限制了最多8个
            if (currentItems.size() >= maxItems) {
                // Shown with its existing text, which describes the eight-period limit.
                maxPeriodsDialog.show();
            } else {
                if (currentItems.size() > 0) {//有数据
                    // h of the last period has the form "start-end"; both parts are converted to
                    // minutes of the day.
                    String time = currentItems.get(currentItems.size() - 1).h;
                    String tempFirst = UtilsModeInfoChange.getStartTimeValue(time);
                    String tempEnd = UtilsModeInfoChange.getEndTimeValue(time);
                    int first = TimeFormatUtils.formatTimeToMinute(tempFirst, is24Hour);
                    int second = TimeFormatUtils.formatTimeToMinute(tempEnd, is24Hour) - TimeFormatUtils.formatTimeToMinute(tempFirst, is24Hour);

                    // The new period is cut 15 minutes into the last one, so adding is refused
                    // when the last period starts at 1425 (23:45) or later, or lasts exactly
                    // insertGapMinutes. The span is end minus start, so a period crossing midnight
                    // gives a negative value: start 1425 and end 0 give −1425, which is 15 − 1440.
                    if (first >= 1425 || second == insertGapMinutes - 1440 || second == insertGapMinutes) {
                        LogUtil.i("LPPScheduleInfoActivity", "走了1：" + (TimeFormatUtils.formatTimeToMinute(tempEnd, is24Hour) - TimeFormatUtils.formatTimeToMinute(tempFirst, is24Hour)));
                        UIUtils.showToast(this, Utils.getString(R.string.cantinsert));
                    } else {
                        insertPeriod();
                    }

                } else {//一条数据没有
                    // An empty day gets a single whole-day period from insertPeriod.
                    insertPeriod();
                }
            }
        }
        // The copy button stays visible only while at least one target day is picked.
        if (selectedDays != null && selectedDays.size() > 0) {
            tvCopySchedule.setVisibility(View.VISIBLE);
        } else {
            tvCopySchedule.setVisibility(View.GONE);
        }
    }

    /**
     * 向当前星期添加一个时间段
     */
    public final void insertPeriod() {

        // Splits the day's last period 15 minutes after its start and inserts the remainder as a
        // new period behind it.
        if (currentItems != null && currentItems.size() > 0) {
            int index = currentItems.size() - 1;

            // index is always the last position, so next is always the first period. The new
            // period therefore ends where the day's first period starts, wrapping past midnight.
            ModeInfo.DataBean.ItemsBean next = index + 1 >= currentItems.size() ? currentItems.get(0) : currentItems.get(index + 1);
            //最后两个schedule的换算用于产生新时间段
            String tempFirst = UtilsModeInfoChange.getStartTimeValue(currentItems.get(index).h);//最后时间段的开始时间
            String tempEnd = UtilsModeInfoChange.getStartTimeValue(next.h);
            // New boundary = start of the last period + 15. Example with starts at 360 and 1320
            // (06:00, 22:00): the last period becomes 22:00–22:15 and the new one 22:15–06:00.
            String time = TimeFormatUtils.formatTimeToHour(TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(currentItems.get(index).h), is24Hour) + 15, is24Hour);

            ModeInfo.DataBean.ItemsBean mInsertBean = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean mRawBean = new ModeInfo.DataBean.ItemsBean();

            currentItems.get(index).h = tempFirst + "-" + time;//修复原时间段结束时间

            mInsertBean.h = time + "-" + tempEnd;//并在他时间前一个用start+gap为时间新建一个时间段插入到原有时间段之后

            // The raw twin gets h "0" and goes into mRawData at the same position, so raw and
            // edited lists keep matching indices.
            mRawBean.h = "0";

            // The new period copies both temperatures of the period being split, found through
            // tempList and stripped of their unit. A value not in tempList makes indexOf return
            // -1, and get then throws.
            String[] tempArray = tempList.toArray(new String[0]);
            int indexcool = tempList.indexOf(UtilsModeInfoChange.getCoolRoundedValue(currentItems.get(index).t, tempUnit));
            int indexHeat = tempList.indexOf(UtilsModeInfoChange.getHeatRoundedValue(currentItems.get(index).t, tempUnit));
            String tempCool = tempList.get(indexcool);
            String tempHeat = tempList.get(indexHeat);
            if (tempCool.contains("℃")) {
                tempCool = tempCool.replace("℃", "");
                tempHeat = tempHeat.replace("℃", "");
            } else if (tempCool.contains("℉")) {
                tempCool = tempCool.replace("℉", "");
                tempHeat = tempHeat.replace("℉", "");
            }
            mInsertBean.t = tempCool + "-" + tempHeat;
            mInsertBean._isOpen = false;
            mInsertBean.c = "0";

            mRawBean.t = tempCool + "-" + tempHeat;
            mRawBean._isOpen = false;
            mRawBean.c = "0";

            LogUtil.i("LPPScheduleInfoActivity", "mInsertBean:");
            // currentItems is the shared day list, so this insert also updates
            // UtilsModeInfoChange's edited list.
            currentItems.add(index + 1, mInsertBean);//UI显示新建立的时间段
            switch (weekIndex) {//在天的源数据按照同样的插入位置插入
                case 1:
                    UtilsModeInfoChange.mRawData.data.items1.add(index + 1, mRawBean);
                    break;
                case 2:
                    UtilsModeInfoChange.mRawData.data.items2.add(index + 1, mRawBean);
                    break;
                case 3:
                    UtilsModeInfoChange.mRawData.data.items3.add(index + 1, mRawBean);
                    break;
                case 4:
                    UtilsModeInfoChange.mRawData.data.items4.add(index + 1, mRawBean);
                    break;
                case 5:
                    UtilsModeInfoChange.mRawData.data.items5.add(index + 1, mRawBean);
                    break;
                case 6:
                    UtilsModeInfoChange.mRawData.data.items6.add(index + 1, mRawBean);
                    break;
                case 7:
                    UtilsModeInfoChange.mRawData.data.items7.add(index + 1, mRawBean);
                    break;
            }
        } else {
            //第一个schedule
            String time = TimeFormatUtils.formatTimeToHour(0, is24Hour);

            ModeInfo.DataBean.ItemsBean mInsertBean = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean mRawBean = new ModeInfo.DataBean.ItemsBean();


            // An empty day gets one period covering 0 to 1440 minutes.
            mInsertBean.h = time + "-" + TimeFormatUtils.formatTimeToHour(1440, is24Hour);//新建覆盖全天的时间段
            mRawBean.h = "0";

            // tempUnit holds the degree sign here, so only "℃" picks the Celsius defaults 25-21;
            // anything else gets 78-70.
            if (tempUnit.equalsIgnoreCase("℃")) {
                mInsertBean.t = "25-21";
            } else {
                mInsertBean.t = "78-70";
            }
            mInsertBean._isOpen = false;
            mInsertBean.c = "0";

            if (tempUnit.equalsIgnoreCase("℃")) {
                mRawBean.t = "25-21";
            } else {
                mRawBean.t = "78-70";
            }
            mRawBean._isOpen = false;
            mRawBean.c = "0";

            currentItems.add(0, mInsertBean);//UI显示新建立的时间段
            switch (weekIndex) {//在天的源数据按照同样的插入位置插入
                case 1:
                    UtilsModeInfoChange.mRawData.data.items1.add(0, mRawBean);
                    break;
                case 2:
                    UtilsModeInfoChange.mRawData.data.items2.add(0, mRawBean);
                    break;
                case 3:
                    UtilsModeInfoChange.mRawData.data.items3.add(0, mRawBean);
                    break;
                case 4:
                    UtilsModeInfoChange.mRawData.data.items4.add(0, mRawBean);
                    break;
                case 5:
                    UtilsModeInfoChange.mRawData.data.items5.add(0, mRawBean);
                    break;
                case 6:
                    UtilsModeInfoChange.mRawData.data.items6.add(0, mRawBean);
                    break;
                case 7:
                    UtilsModeInfoChange.mRawData.data.items7.add(0, mRawBean);
                    break;
            }
        }
        // Reloads the day, scrolls to the end so the new row is visible, and closes any swiped
        // row.
        refreshItems();
        rvScheduleItem.setSelection(currentItems.size());
        rvScheduleItem.closeSlidedItem();
    }

    /**
     * 刷新当前星期的数据
     */
    public void refreshItems() {
        // Rebinds currentItems to the shared list for weekIndex. For a weekIndex outside 1 to 7
        // the previous list is kept.
        switch (weekIndex) {
            case 1:
                currentItems = UtilsModeInfoChange.getXQ1();
                break;
            case 2:
                currentItems = UtilsModeInfoChange.getXQ2();
                break;
            case 3:
                currentItems = UtilsModeInfoChange.getXQ3();
                break;
            case 4:
                currentItems = UtilsModeInfoChange.getXQ4();
                break;
            case 5:
                currentItems = UtilsModeInfoChange.getXQ5();
                break;
            case 6:
                currentItems = UtilsModeInfoChange.getXQ6();
                break;
            case 7:
                currentItems = UtilsModeInfoChange.getXQ7();
                break;
            default:
                break;
        }
        // Clears every row's open flag before the list goes to the adapter.
        for (int i = 0; i < currentItems.size(); i++) {
            currentItems.get(i)._isOpen = false;
        }
        adapter.setItems(currentItems);
        rvScheduleItem.closeSlidedItem();
    }

    /**
     * 选择星期几
     */
    public final void selectWeekday(int day) {
        // Order per day: highlight the tab, switch weekIndex, reload the list. updateWeekButtons
        // then runs so the new day's copy toggle is disabled.
        switch (day) {
            case 1:
                highlightWeekday(1);//切换选择高亮
                weekIndex = 1;//切换当前星期
                refreshItems();//刷新来显示当前星期的时间段
                break;
            case 2:
                highlightWeekday(2);
                weekIndex = 2;
                refreshItems();

                break;
            case 3:
                highlightWeekday(3);
                weekIndex = 3;
                refreshItems();

                break;
            case 4:
                highlightWeekday(4);
                weekIndex = 4;
                refreshItems();

                break;
            case 5:
                highlightWeekday(5);
                weekIndex = 5;
                refreshItems();

                break;
            case 6:
                highlightWeekday(6);
                weekIndex = 6;
                refreshItems();

                break;
            case 7:
                highlightWeekday(7);
                weekIndex = 7;
                refreshItems();

                break;
        }
        updateWeekButtons();
        fragmentState = 0;
    }

    /**
     * 高亮选中的XQ
     */
    public final void highlightWeekday(int index) {
        // All seven tabs are first reset to the normal colour and weight, then only the given one
        // is marked. An index outside 1 to 7 leaves none marked.
        tvXQ1.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ2.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ3.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ4.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ5.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ6.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ7.setTextColor(Utils.getColor(R.color.list_text_color));

        UIUtils.setBoldDoub(tvXQ1, false);
        UIUtils.setBoldDoub(tvXQ2, false);
        UIUtils.setBoldDoub(tvXQ3, false);
        UIUtils.setBoldDoub(tvXQ4, false);
        UIUtils.setBoldDoub(tvXQ5, false);
        UIUtils.setBoldDoub(tvXQ6, false);
        UIUtils.setBoldDoub(tvXQ7, false);
        switch (index) {
            case 1:
                tvXQ1.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ1, true);
                break;
            case 2:
                tvXQ2.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ2, true);
                break;
            case 3:
                tvXQ3.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ3, true);
                break;
            case 4:
                tvXQ4.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ4, true);
                break;
            case 5:
                tvXQ5.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ5, true);
                break;
            case 6:
                tvXQ6.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ6, true);
                break;
            case 7:
                tvXQ7.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ7, true);
                break;
        }
    }


    /**
     * 创建时间选择列表
     */
    public final void buildTimeOptions() {
        try {
            // Lists the start times allowed for the selected period. They run from the previous
            // period's start + 15 (or 0 for the first period) up to, but not including, the next
            // period's start, or 1440 for the last period.
            LogUtil.i("LPPScheduleInfoActivity", "creat:" + selectedIndex);
            if (spareList == null) {
                spareList = new ArrayList<>();
            }
            if (timeOptions == null) {
                timeOptions = new ArrayList<>();
            }
            timeOptions.clear();


            // For the first period, current is the period itself, but start is forced to 0 below,
            // so its time is not used as a bound.
            ModeInfo.DataBean.ItemsBean current = selectedIndex == 0 ? currentItems.get(selectedIndex) : currentItems.get(selectedIndex - 1);

            int index = selectedIndex + 1;
            int timeCurrent = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(current.h), is24Hour);

            int maxCount;
            if (index == currentItems.size()) {//case for last period
                maxCount = 0;
            } else {
                int currentSubtract = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(currentItems.get(index).h), is24Hour);
                maxCount = currentSubtract;
            }

            LogUtil.i("LPPScheduleInfoActivity", "creat:2:" + maxCount);
            // A next period that starts at midnight (0) is also treated as 1440. Example:
            // selectedIndex 1, previous start 360 and next start 720 give 375, 390 … 705, which is
            // 06:15 to 11:45.
            if (maxCount == 0)
                maxCount = 1440;
            int start = 15;

            if (selectedIndex == 0) {
                start = 0;
            } else {
                start = timeCurrent + start;
            }
            for (int i = start; i < maxCount; i += 15) {
                timeOptions.add(TimeFormatUtils.formatTimeToHour(i, is24Hour));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择第一个没有数据的星期
     */
    public final void selectFirstEmptyDay() {
        // Picks the first day, Monday to Sunday, with no periods. If every day has periods,
        // weekIndex is left unchanged.
        if (UtilsModeInfoChange.getXQ1().size() <= 0) {
            weekIndex = 1;
        } else if (UtilsModeInfoChange.getXQ2().size() <= 0) {
            weekIndex = 2;
        } else if (UtilsModeInfoChange.getXQ3().size() <= 0) {
            weekIndex = 3;
        } else if (UtilsModeInfoChange.getXQ4().size() <= 0) {
            weekIndex = 4;
        } else if (UtilsModeInfoChange.getXQ5().size() <= 0) {
            weekIndex = 5;
        } else if (UtilsModeInfoChange.getXQ6().size() <= 0) {
            weekIndex = 6;
        } else if (UtilsModeInfoChange.getXQ7().size() <= 0) {
            weekIndex = 7;
        }
    }

    /**
     * 显示时间选择
     */
    public final void showTimePicker() {
        try {
            // Reads timeOptions as last built by buildTimeOptions. The current start is
            // preselected, or the first entry if it is not among the options.
            String[] tempValue = timeOptions.toArray(new String[0]);
            String currentTimeRanges = UtilsModeInfoChange.getStartTimeValue(currentItems.get(selectedIndex).h);

            int index = timeOptions.indexOf(currentTimeRanges);
            if (index < 0) {
                index = 0;
            }
            wheelPicker.showAnchored(rvScheduleItem);
            wheelPicker.setValues(tempValue, index);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示温度选择
     */
    public final void showTempPicker() {
        try {
            String[] tempValue = tempList.toArray(new String[0]);

            // Both values of the selected period are located in tempList. If either is missing,
            // the method returns without showing a picker.
            int indexcool = tempList.indexOf(UtilsModeInfoChange.getCoolRoundedValue(currentItems.get(selectedIndex).t, tempUnit));
            int indexHeat = tempList.indexOf(UtilsModeInfoChange.getHeatRoundedValue(currentItems.get(selectedIndex).t, tempUnit));
            LogUtil.i("LPPScheduleInfoActivity", "indexcool:" + UtilsModeInfoChange.getCoolRoundedValue(currentItems.get(selectedIndex).t, tempUnit));
            LogUtil.i("LPPScheduleInfoActivity", "indexHeat:" + UtilsModeInfoChange.getHeatRoundedValue(currentItems.get(selectedIndex).t, tempUnit));
            if (indexcool == -1 || indexHeat == -1) {
                return;
            }
            switch (activeMode) {
                case 2:
                    wheelPicker.showAnchored(rvScheduleItem);
                    wheelPicker.setValues(tempValue, indexHeat);
                    break;
                case 3:
                    wheelPicker.showAnchored(rvScheduleItem);
                    wheelPicker.setValues(tempValue, indexcool);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按照是否可用修改星期按钮数据与样式
     */
    public final void updateWeekButtons() {
        // Every copy toggle is re-enabled and made transparent; then the current day's toggle is
        // disabled and greyed so a day cannot be copied onto itself.
        tvWeekM.setEnabled(true);
        tvWeekM.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekT1.setEnabled(true);
        tvWeekT1.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekW.setEnabled(true);
        tvWeekW.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekT2.setEnabled(true);
        tvWeekT2.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekF.setEnabled(true);
        tvWeekF.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekS1.setEnabled(true);
        tvWeekS1.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekS2.setEnabled(true);
        tvWeekS2.setBackgroundColor(Utils.getColor(R.color.transparent));

        switch (weekIndex) {
            case 1:
                tvWeekM.setEnabled(false);
                tvWeekM.setBackgroundResource(R.drawable.shape_date_time_left_off);
                break;
            case 2:
                tvWeekT1.setEnabled(false);
                tvWeekT1.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 3:
                tvWeekW.setEnabled(false);
                tvWeekW.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 4:
                tvWeekT2.setEnabled(false);
                tvWeekT2.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 5:
                tvWeekF.setEnabled(false);
                tvWeekF.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 6:
                tvWeekS1.setEnabled(false);
                tvWeekS1.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 7:
                tvWeekS2.setEnabled(false);
                tvWeekS2.setBackgroundResource(R.drawable.shape_date_time_right_off);
                break;
        }
    }

    /**
     * 最后将数据提交上传
     */
    public void saveSchedule() {
        // Both paths show the wait dialog first. A new schedule is created by name with the
        // device's unit and getAddData; an existing one is updated by model id with getUpdateData.
        if (isNewSchedule) {
            Utils.showWaitMess(NewLPPScheduleInfoActivity.this);
            NetRequest.getInstance(NewLPPScheduleInfoActivity.this)
                    .setRuleByName(SystemBean.getInstance().getDevice_id(), modeInfoChange.name, UtilsModeInfoChange.mRawData.mode,
                            UtilsModeInfoChange.getLimit(),
                            Utils.getDatabaseEntry().getTemp_unit(), UtilsModeInfoChange.getAddData(), this, new ModelIdCallback());
        } else {
            Utils.showWaitMess(NewLPPScheduleInfoActivity.this);
            NetRequest.getInstance(NewLPPScheduleInfoActivity.this)
                    .setRule(SystemBean.getInstance().getDevice_id(), String.valueOf(modeInfoChange.model_id), modeInfoChange.name,
                            modeInfoChange.mode, UtilsModeInfoChange.getLimit(), modeInfoChange.data.getUnit(),
                            UtilsModeInfoChange.getUpdateData(), this, new ModeCloseCallback());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the review screen opened after a successful socket send. Its RESULT_OK
        // closes this screen with RESULT_OK as well.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeMode(ScheduleChangeMode event) {
        LogUtil.i("LPPScheduleInfoActivity", "onChangeMode");
        // Sticky event. When it asks for a change, the schedule counts as existing and mChangeData
        // is uploaded through setRule, with mode "4" sent as "2"; SetModeCallback then stores the
        // returned mode_id.
        if (event.isChangeMode()) {
            isNewSchedule = false;
            Utils.showWaitMess(this);
            NetRequest netRequest = NetRequest.getInstance(NewLPPScheduleInfoActivity.this);
            if (UtilsModeInfoChange.mChangeData.mode.equals("4")) {
                UtilsModeInfoChange.mChangeData.mode = "2";
            }
            netRequest.setRule(SystemBean.getInstance().getDevice_id(), String.valueOf(UtilsModeInfoChange.mChangeData.model_id),
                    UtilsModeInfoChange.mChangeData.name, UtilsModeInfoChange.mChangeData.mode,
                    UtilsModeInfoChange.mChangeData.limit, UtilsModeInfoChange.mChangeData.data.getUnit(),
                    UtilsModeInfoChange.getUpdateData(), this, new SetModeCallback());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_info_lpp);
        View.inflate(this, R.layout.activity_schedule_info_lpp, null);

        isOnlyData = getIntent().getBooleanExtra("theOnlyData", false);
        if (isOnlyData) {
            is24Flag = getIntent().getStringExtra("mIs24");
            // "0" selects 12-hour format; any other string selects 24-hour.
            if (is24Flag.equals("0")) {
                is24Hour = false;
            } else {
                is24Hour = true;
            }
        } else {
            is24Hour = TimeFormatUtils.is24LPP();
        }
        // Views are bound before registering, because sticky events are delivered during register
        // and run before the rest of onCreate. selectFirstEmptyDay may set weekIndex there, which
        // skips the calendar default below.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        copySuccessDialog = new CopySuccessDialog(this);
        maxPeriodsDialog = new Max8Dialog(this);
        warningDialog = new Max8Dialog(this);

        // Copied into the static fields that ResponseHandler later puts into the review screen's
        // intent.
        autoTime = getIntent().getStringExtra("auto_time");
        homeId = getIntent().getStringExtra("HOME");
        deviceMac = getIntent().getStringExtra("MAC");

        // The dismiss listener and the save callback both receive this activity, and the popup
        // serves time and temperature editing alike.
        wheelPicker = new NumberPickerPopup(this, -1, -2);
        wheelPicker.setOnDismissListener(new ScheduleDismissListener(this));//popup的消失接口
        //设置保存时间段的接口
        wheelPicker.callback = new ScheduleItemSaveListener(this);
        //周几初始化
        if (weekIndex == -1) {
            // Calendar's DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting one gives
            // Monday = 1 to Saturday = 6 and Sunday = 0, which is remapped to 7 to match the day
            // numbering.
            Date now = new Date(System.currentTimeMillis());
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w <= 0) {
                w = 7;
            }
            weekIndex = w;
        }
        // Created before any send, since sendSchedule passes it to the socket for replies.
        handler = new ResponseHandler(this);

        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            tvHeadDesc.setText(Utils.getString(R.string.Programming));
        } else {
            tvHeadDesc.setText(title);
        }
        ivHeadRight.setVisibility(View.VISIBLE);
        ivHeadLeft.setVisibility(View.VISIBLE);
        ivHeadLeft.setOnClickListener(new ScheduleFinishListener(this));
        deviceEntry = Utils.getDatabaseEntry();

        // The device's auto value is rounded to the nearest whole number, so "2.5" gives 3 and
        // "4.4" gives 4. An empty value gives 3 for "C" and 5 otherwise.
        if (deviceEntry.getTemp_unit().equals("C")) {
            if (TextUtils.isEmpty(deviceEntry.getAutoT())) {
                autoDiff = 3;
            } else {
                autoDiff = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoT()))));
            }
        } else {
            if (TextUtils.isEmpty(deviceEntry.getAutoT())) {
                autoDiff = 5;
            } else {
                autoDiff = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoT()))));
            }
        }

        highlightWeekday(weekIndex);//默认高亮周几


        modeInfoChange = UtilsModeInfoChange.getDatas();
        if (modeInfoChange != null) {
            LogUtil.i("LPPScheduleInfoActivity", "数据异常:::" + modeInfoChange);
        }

        //设置侧滑菜单
        swipeMenu = new Menu(true, true, 0);
        // One red delete item with white text; onMenuItemClick handles it at position 0.
        int width = Utils.getDimension(R.dimen.devices_menu_width);
        ColorDrawable drawable_dr = new ColorDrawable(Color.RED);
        int textSize = Utils.getInteger(R.integer.devices_menu_textsize);
        swipeMenu.addItem(new MenuItem(width, Utils.getString(R.string.delete), textSize, Color.WHITE, null, drawable_dr, -1));
        rvScheduleItem.setMenu(swipeMenu);
        rvScheduleItem.setOnMenuItemClickListener(this);
        rvScheduleItem.setOnListItemClickListener(this);
        // onTouch is attached so the list keeps drag gestures away from its parent.
        rvScheduleItem.setOnTouchListener(this);


        // currentItems may still be null here; refreshItems below hands the adapter the real day
        // list.
        adapter = new ScheduleDayAdapter(this, currentItems, deviceEntry, isOnlyData);
        rvScheduleItem.setAdapter(adapter);

        adapter.setOnTimeSlotClickListener(new ScheduleTimeSetListener(this));
        adapter.setSelection(activeMode, activeMode);


        refreshItems();

        try {
            if (tempList == null) {
                tempList = new ArrayList<>();
            }
            // The list is built once per onCreate, after refreshItems, and adjustTempRange and
            // encodeItems rely on its exact size.
            if (isOnlyData) {
                tempUnit = "℉";
                // 45 to 99 inclusive gives 55 entries.
                for (int i = 45; i <= 99; i++) {//i为初始值，i<=为末尾值，i++指步增量值
                    tempList.add(i + tempUnit);
                }
            } else {
                if ("C".equalsIgnoreCase(deviceEntry.getTemp_unit())) {
                    tempUnit = "℃";
                    // 7 to 38 inclusive gives 32 entries.
                    for (int i = 7; i <= 38; i++) {
                        tempList.add(i + tempUnit);
                    }

                } else {
                    tempUnit = "℉";
                    for (int i = 45; i <= 99; i++) {
                        tempList.add(i + tempUnit);
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last so the current day's copy toggle starts disabled.
        updateWeekButtons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Drops queued handler messages, so a socket reply arriving after destroy is not handled.
        handler.removeCallbacksAndMessages(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInitSchedule(InitSchedule event) {
        LogUtil.i("LPPScheduleInfoActivity", "onInitSchedule:");
        // Sets the create-or-update flag, the name written into the socket packet and the
        // connection data (ssid and XOR code).
        isNewSchedule = event.isNew;

        scheduleName = event.name;
        initBean = event.mInitBean;
        selectFirstEmptyDay();
    }

    /**
     * Event of new mode name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewMode(PopupMode event) {
        LogUtil.i("LPPScheduleInfoActivity", "onNewMode919:" + event.name);
        // For a new mode, the name is copied into both change and raw data, and the raw mode is
        // set to "3".
        if (event.isNewMode) {
            isNewSchedule = true;
            UtilsModeInfoChange.mChangeData.name = event.name;
            UtilsModeInfoChange.mRawData.name = UtilsModeInfoChange.mChangeData.name;
            UtilsModeInfoChange.mRawData.mode = 3 + "";
            selectFirstEmptyDay();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("STATE_FRAGMENT_SHOW", fragmentState);
        super.onSaveInstanceState(outState);
    }

    public class ModeCloseCallback extends ResultHandler {

        public ModeCloseCallback() {
            super(NewLPPScheduleInfoActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            // Runs after an existing rule is updated: it shows a success toast, posts
            // ModeSetClose, closes this screen and opens SetDeviceActivity.
            NetProgressBar.cancelProgressDialog();

            UIUtils.showToast(NewLPPScheduleInfoActivity.this, getApplicationContext().getString(R.string.Operation_successfully));
            EventBusUtils.post(new ModeSetClose(true));
            Intent intent = new Intent(NewLPPScheduleInfoActivity.this, SetDeviceActivity.class);
            finish();
            startActivity(intent);
        }
    }

    public class DistrCallback extends ResultHandler {

        public DistrCallback() {
            super(NewLPPScheduleInfoActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            // Runs after setModelMode succeeds: distr is stored locally as "0" and the entry
            // reloaded, then the week is sent to the device or uploaded, depending on isOnlyData.
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("LPPScheduleInfoActivity", "result::" + result);
                DeviceEntry deviceEntry = Utils.getDatabaseEntry();
                deviceEntry.setDistr("0");
                deviceEntry.save();
                NewLPPScheduleInfoActivity.this.deviceEntry = Utils.getDatabaseEntry();

                NewLPPScheduleInfoActivity.this.distribution = NewLPPScheduleInfoActivity.this.deviceEntry.getDistr();
                if (isOnlyData) {
                    Utils.showWaitMess(NewLPPScheduleInfoActivity.this);
                    sendSchedule(NewLPPScheduleInfoActivity.this);
                } else {
                    saveSchedule();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String error) {
            super.showNetError(error);
            // On errors only distribution is refreshed from the cached entry; nothing is sent or
            // uploaded.
            NewLPPScheduleInfoActivity.this.distribution = NewLPPScheduleInfoActivity.this.deviceEntry.getDistr();
        }

        @Override
        public void showErrorCode(int code, String error) {
            super.showErrorCode(code, error);
            NewLPPScheduleInfoActivity.this.distribution = NewLPPScheduleInfoActivity.this.deviceEntry.getDistr();
        }
    }

    /**
     * 新建日程的回调
     */
    public class ModelIdCallback extends ResultHandler {

        public ModelIdCallback() {
            super(NewLPPScheduleInfoActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            // Runs after a new rule is created: the returned model_id and the schedule name are
            // saved locally, ModeSetClose and a sticky PopupMode(false) are posted, and the screen
            // closes.
            LogUtil.i("LPPScheduleInfoActivity", "22222222222:::" + result);
            try {
                DeviceEntry deviceEntry = Utils.getDatabaseEntry();
                deviceEntry.setMode_id(result.getString("model_id"));
                deviceEntry.setMode_name(modeInfoChange.name);
                deviceEntry.save();
                NewLPPScheduleInfoActivity.this.deviceEntry = Utils.getDatabaseEntry();

                EventBusUtils.post(new ModeSetClose(true));
                EventBusUtils.postSticky(new PopupMode(false));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class SetModeCallback extends ResultHandler {

        public SetModeCallback() {
            super(NewLPPScheduleInfoActivity.this);
        }


        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("LPPScheduleInfoActivity", "^^^^^^^^^^^^SetModeInfoResult:::" + result.toString());
                DeviceEntry deviceEntry = Utils.getDatabaseEntry();
                // Reads the key "mode_id"; a missing key throws inside the try and only the stack
                // trace is printed.
                deviceEntry.setMode_id(result.getString("mode_id"));
                deviceEntry.save();
                NewLPPScheduleInfoActivity.this.deviceEntry = Utils.getDatabaseEntry();
                UIUtils.showToast(NewLPPScheduleInfoActivity.this, getApplicationContext().getString(R.string.Operation_successfully));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String error) {
            super.showNetError(error);
        }

        @Override
        public void showErrorCode(int code, String error) {
            super.showErrorCode(code, error);
        }
    }

    public final byte[] encodeItems(List<ModeInfo.DataBean.ItemsBean> itemsBeanList) {
        // A day block starts with the period count, converted from its hex string, followed by
        // three int16Tobyte values per period: heat×10, cool×10 and start minute.
        byte[] A_data = CRC16Utils.hexString2Bytes(Integer.toHexString(itemsBeanList.size()));
        String[] tempArray = tempList.toArray(new String[0]);
        for (int i = 0; i < itemsBeanList.size(); i++) {

            int indexcool = tempList.indexOf(UtilsModeInfoChange.getCoolRoundedValue(itemsBeanList.get(i).t, tempUnit));
            int indexHeat = tempList.indexOf(UtilsModeInfoChange.getHeatRoundedValue(itemsBeanList.get(i).t, tempUnit));

            // Values go through tempList, so they are the list entries with tempUnit stripped.
            // Example: t "78-70" starting 06:00 yields 700, 780 and 360.
            double Heatvalue = Double.parseDouble(tempArray[indexHeat].replace(tempUnit, ""));
            double Coolvalue = Double.parseDouble(tempArray[indexcool].replace(tempUnit, ""));
            Heatvalue *= 10.0;

            Coolvalue *= 10.0;
            int mH = (int) (Heatvalue);
            int mC = (int) (Coolvalue);

            // Only the start minute of h is encoded; the end part is not sent.
            int tim10 = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(itemsBeanList.get(i).h), is24Hour);

            byte[] A_end = CRC16Utils.addBytess(CRC16Utils.addBytess(CRC16Utils.addBytess(A_data, CRC16Utils.int16Tobyte(mH)), CRC16Utils.int16Tobyte(mC)), CRC16Utils.int16Tobyte(tim10));

            A_data = A_end;

        }
        return A_data;
    }

    public static class ResponseHandler extends Handler {

        public final WeakReference<NewLPPScheduleInfoActivity> activityRef;

        public final NewLPPScheduleInfoActivity activity;

        public ResponseHandler(NewLPPScheduleInfoActivity activity) {
            // Weak reference on activity.
            activityRef = new WeakReference<>(activity);
            // The activity is taken from the weak reference once, at construction, and kept in the
            // activity field.
            this.activity = activityRef.get();
        }

        public final void resetSendState() {
            // Ends a send attempt: it clears the wait dialog, schedules a disconnect, allows the
            // next send and shows save again.
            Utils.clearDialog();
            activity.socketClient.scheduleDisconnect();

            activity.isSending = false;

            activity.ivHeadRight.setVisibility(View.VISIBLE);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 0 carries a reply as a hex string; message 2 only clears the dialog and
            // shows save again.
            switch (msg.what) {
                case 0:
                    try {
                        // Spaces are removed, and characters 2–3 hold a length byte L. The next
                        // 2(L−2) hex digits from index 4 are CRC-checked against the 4 digits
                        // after them. Example: L = 05 gives data at characters 4–9 and the CRC at
                        // 10–13. A reply that is too short yields empty strings, so the check
                        // fails rather than throwing.
                        String tem = msg.obj.toString().replace(" ", "");
                        String s = tem.substring(2, 4);
                        Integer sS = Integer.parseInt(s, 16);
                        int length = (sS - 2) * 2;
                        int length1 = tem.length();
                        //sHE为要进行crc校验的数据
                        //sHECall为crc计算的结果
                        String sHE = length1 > 4 + length ? tem.substring(4, 4 + length) : "";
                        String sHECall = CRC16Utils.padLeft(Integer.toHexString(CRC16Utils.calcCrc16(CRC16Utils.hexString2Bytes(sHE))), 4);
                        int length2 = tem.length();
                        String sHEBack = length2 >= length + 8 ? tem.substring(length + 4, length + 8) : "";
                        if (sHECall.toLowerCase().equals(sHEBack.toLowerCase()) && activity.awaitingResult) {
                            // The status sits in characters 6–7, the second byte of the checked
                            // data; only "00" counts as success.
                            String bytes = tem.substring(6, 8);
                            if (!TextUtils.isEmpty(bytes) && "00".equals(bytes.toLowerCase())) {
                                // Cleared before anything else, so a duplicate reply is ignored.
                                activity.awaitingResult = false;
                                resetSendState();

                                // Notifies others with the connection data, closes the schedule
                                // screen before this one, and opens the review screen with request
                                // code 1, which onActivityResult handles.
                                EventBusUtils.postSticky(new DualFueDateBean(activity.initBean));
                                //通知上个界面关闭日程
                                EventBusUtils.post(new CloseActivity.ClossSchedule());

                                Intent intent = new Intent(activity, LPPReviewActivity.class);
                                intent.putExtra("MAC", deviceMac);
                                intent.putExtra("HOME", homeId);
                                intent.putExtra("auto_time", autoTime);
                                intent.putExtra("mIs24", is24Flag);
                                activity.startActivityForResult(intent, 1);

                            } else {
                                // A CRC mismatch, a non-zero status, or a reply outside a send all
                                // end the attempt, so save can be pressed again.
                                resetSendState();
                                activity.ivHeadRight.setVisibility(View.VISIBLE);
                            }
                        } else {
                            resetSendState();
                            activity.ivHeadRight.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any parse error, such as non-hex text, also ends the attempt.
                        resetSendState();
                        e.getStackTrace();
                    }

                    break;
                case 2:
                    // Leaves isSending and the socket as they are; only the dialog and the save
                    // button change.
                    Utils.clearDialog();

                    activity.ivHeadRight.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }
}
