/*
 * Shows and edits a device's clock settings: date, time, GMT offset, date format and 12- or
 * 24-hour mode. onCreate loads the stored DeviceEntry, parses its datetime into hourValue,
 * minuteValue and the year, month and day strings, then displays them with the zone icon. The
 * arrow buttons, and ArrowRepeatHandler while it repeats, move timeZoneId one hour at a time, keep
 * hourValue and the date text in step, and upload the resulting time; DateTimeCallback stores the
 * reply and redraws. The 24-hour switch and the format dialog go through sendDateFormat, and
 * DateFormatCallback either stores the reply or reloads the stored settings on failure.
 * applyDateTime must have run before updateDateText or refreshDisplay, because both parse the
 * strings it fills.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ClockView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import api.NetRequest;
import api.callback.ResultHandler;
import app.ui.listener.DateFormatConfirmListener;
import app.ui.listener.DateFormatDmyClickListener;
import app.ui.listener.DateFormatMdyClickListener;
import app.ui.listener.DateFormatYmdClickListener;
import app.ui.listener.DateTimeClockListener;
import app.ui.listener.DateTimeZoneCancelListener;
import app.ui.listener.DateTimeZoneDatePickerListener;
import app.ui.listener.DateTimeZoneDismissListener;
import app.ui.listener.DateTimeZoneDismissListener2;
import app.ui.listener.LeftLongClickListener;
import app.ui.listener.LeftTouchListener;
import app.ui.listener.RightLongClickListener;
import app.ui.listener.RightTouchListener;
import app.ui.listener.TimePickerConfirmListener;
import app.util.TextHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * time zone 界面
 *
 */
public class DateTimeZone_Activity extends BaseActivity implements View.OnClickListener{
	public ImageView headLeftView;
	public AutoResizeTextView headDescView;
	public Button headRightButton;
	public ClockView clockView;
	public ImageView timeEditButton;
	public TextView timeText;
	public ImageView refreshButton;
	public ImageView zoneMapView;
	public ImageButton leftArrowButton;
	public ImageButton rightArrowButton;
	public ImageView dateEditButton;
	public TextView dateText;
	public TextView dateFormatText;// 日期格式
	public ImageView switch24ImageView;
	public LinearLayout dateFormatLayout1;// 日期格式 mm/dd/yyyy
	public LinearLayout dateFormatLayout2;// 日期格式 dd/mm/yyyy
	public LinearLayout dateFormatLayout3;// 日期格式 yyyy/mm/dd

	/**
	 * Hour (0..23 after the wraps in advanceHour and rewindHour) and minute shown on the clock;
	 * applyDateTime parses them and refreshDisplay uploads them.
	 */
	public int hourValue;
	public int minuteValue;
	/**
	 * Holds "GMT" plus a signed offset, e.g. "GMT+8" or "GMT-5"; shiftZoneHours reads the number
	 * back from index 3 and updateDateText passes it to TimeZone.getTimeZone.
	 */
	public String timeZoneId;     // 时区id
	/**
	 * Maps keys of the form "GMT+n" or "GMT-n" to drawables; filled by buildZoneIconMap and read
	 * by showZoneIcon.
	 */
	public Map<String, Integer> zoneIconMap;
	/**
	 * Last raw datetime passed to displayTime, so DateFormatCallback can redraw it after the 12/24
	 * mode changes.
	 */
	public String dateTimeString;
	public ArrowRepeatHandler handler;
	/**
	 * Set to 1, 2 or 3 for MDY, DMY or YMD when the format dialog opens; it is static, so its
	 * value is shared by every instance.
	 */
	public static int dateFormatStyle = 1;
	/**
	 * One of "MDY", "DMY" or "YMD"; it picks the part order in applyDateTime, updateDateText, the
	 * date picker setup and the hint text, and any other value leaves those texts unchanged.
	 */
	public String dateFormatCode = "YMD";
	/**
	 * Kept as strings because updateDateText and refreshDisplay parse them with Integer.parseInt
	 * each time; updateDateText rewrites them normalised.
	 */
	public String yearText; // 年
	public String monthText; // 月
	public String dayText; // 日
	/**
	 * "1" for 24-hour and "0" for 12-hour, sent as d_hour by sendDateFormat.
	 */
	public String dHour; //12or24
	public boolean is24Hour;

	/**
	 * Record that dayText has already been moved one day back or forward, so repeated
	 * updateDateText calls shift it once; each flag is set only while the other is clear and
	 * cleared only when the zone and device dates match again.
	 */
	public boolean dayUnderflow=false;// 时区日期比本地日期少1天
	public boolean dayOverflow=false; // 时区日期比本地日期多1天
	/**
	 * Static, so it is shared; it is replaced by loadSettings and both callbacks, and
	 * applyPickedTime reads its zone.
	 */
	public static DeviceEntry currentEntry;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_time_zone);

		// Creates the repeat handler once; onDestroy clears its queue.
		if (handler == null) {
			handler = new ArrowRepeatHandler();
		}

		headLeftView = (ImageView) this.findViewById(R.id.iv_head_left);
		headDescView = (AutoResizeTextView) this.findViewById(R.id.tv_head_desc);
		headRightButton = (Button) this.findViewById(R.id.btn_head_right);
		headDescView.setText(R.string.Date_Time_Setting);
		headRightButton.setVisibility(View.GONE);

		clockView = (ClockView) this.findViewById(R.id.zone_clock);
		timeEditButton = (ImageView) this.findViewById(R.id.iv_zone_back_time);
		timeText = (TextView) this.findViewById(R.id.tv_zone_time);
		refreshButton = (ImageView) this.findViewById(R.id.iv_zone_refresh);
		zoneMapView = (ImageView) this.findViewById(R.id.iv_zone_map);
		leftArrowButton = (ImageButton) this.findViewById(R.id.iv_zone_left_arrow);
		rightArrowButton = (ImageButton) this.findViewById(R.id.iv_zone_right_arrow);
		dateEditButton = (ImageView) this.findViewById(R.id.iv_zone_back_date);
		dateText = (TextView) this.findViewById(R.id.tv_zone_date);
		dateFormatText = (TextView) this.findViewById(R.id.iv_zone_dateformat);
		switch24ImageView = (ImageView) this.findViewById(R.id.iv_zone_24hour);
		// Any exception while loading, such as a non-numeric hour, is printed and skips the rest
		// of this block; the listeners below are still attached.
		try {
			zoneIconMap = buildZoneIconMap();
			currentEntry = Utils.getDatabaseEntry();
			is24Hour = TimeFormatUtils.is24();
			dHour = currentEntry.getD_hour();
			showZoneIcon(currentEntry.getZone());
			setTimeZoneId(currentEntry.getZone());
			dateFormatCode = currentEntry.getDate_format();
			String dateTime = currentEntry.getDatetime();
			
			updateSwitch24Icon();
			// Must run before the clock is set, since it fills hourValue and minuteValue read by
			// setTimeAndZone.
			applyDateTime(dateTime);
			displayTime(dateTime);
			clockView.setTimeAndZone(null, hourValue, minuteValue);
			updateDateFormatHint();
			showZoneIcon(currentEntry.getZone());
		} catch (Exception e) {
			e.printStackTrace();
		}

		headLeftView.setOnClickListener(this);
		headRightButton.setOnClickListener(this);
		timeEditButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		leftArrowButton.setOnClickListener(this);
		rightArrowButton.setOnClickListener(this);
		dateEditButton.setOnClickListener(this);
		dateFormatText.setOnClickListener(this);
		dateText.setOnClickListener(this);
		timeText.setOnClickListener(this);
		switch24ImageView.setOnClickListener(this);
		clockView
				.setOnTimeChangedlistener(new DateTimeClockListener(this));
		// 长按事件
		leftArrowButton.setOnLongClickListener(new LeftLongClickListener(this));

		rightArrowButton
				.setOnLongClickListener(new RightLongClickListener(this));
		// 触摸事件
		leftArrowButton.setOnTouchListener(new LeftTouchListener(this));

		rightArrowButton.setOnTouchListener(new RightTouchListener(this));

	}
	@Override public void onDestroy(){
		super.onDestroy();
		// removeCallbacksAndMessages(null) drops every pending post, including the handler's own
		// repeat, so no step runs on the activity after it is destroyed.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler.removeCallbacks(handler);
		}
	}

	/**
	 * 根据时间字符串 显示时间
	 * 
	 * @param dateTime
	 */
	public final void displayTime(String dateTime) {
		dateTimeString = dateTime;
		
		// is24Hour chooses between the 24-hour and the 12-hour formatter.
		String formatDateTime = (is24Hour?TimeFormatUtils.formatDateTime24(dateTime):TimeFormatUtils.formatDateTimeUC12(dateTime));
		timeText.setText(formatDateTime);
	}

	/*
	  解析时间并按日期格式显示日期
	 */
	public final void applyDateTime(String dateTime) {
		// Parse errors on hour or minute throw NumberFormatException. The date is joined with "/"
		// in the order given by dateFormatCode, using the parts exactly as the utility returns
		// them.
		String tempYear = TimeFormatUtils.getDateTimeYear(dateTime);// 年
		String tempMonth = TimeFormatUtils.getDateTimeMonth(dateTime);// 月
		String tempDay = TimeFormatUtils.getDateTimeDay(dateTime);// 日

		yearText = tempYear;
		monthText = tempMonth;
		dayText = tempDay;

		String tempHour = TimeFormatUtils.getDateTimeHour(dateTime);// 时
		String tempMine = TimeFormatUtils.getDateTimeMin(dateTime);// 分
		hourValue = Integer.parseInt(tempHour);
		minuteValue = Integer.parseInt(tempMine);
		switch (dateFormatCode) {
			case "MDY":dateText.setText(tempMonth  + "/" + tempDay+ "/" + tempYear);break;
			case "DMY":dateText.setText(tempDay + "/" + tempMonth+ "/" + tempYear);break;
			case "YMD":dateText.setText(tempYear  + "/" + tempMonth + "/" + tempDay);break;
			default:break;
		}
	}

	/*
		根据所选时区同步显示的日期
	 */
	public final void updateDateText(){//同步时区时间
		// Compares today's date in the selected zone with today's date on the device and nudges
		// dayText by one day to match.
		Calendar timeZoneCalendar = Calendar.getInstance();
		timeZoneCalendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
		Calendar calendar = Calendar.getInstance();
		// Only the sign of the date difference between the zone and the device is used. Year and
		// month are compared too, so the 31st of the previous month counts as behind the 1st.
		int days = (timeZoneCalendar.get(Calendar.YEAR) * 10000 + timeZoneCalendar.get(Calendar.MONTH) * 100 + timeZoneCalendar.get(Calendar.DATE))
				- (calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DATE));
		LogUtil.i("DateTimeZone610B_Activity",timeZoneCalendar.get(Calendar.DATE)+"----------------"+calendar.get(Calendar.DATE));
		// Example: device day 15 with the zone a day behind gives days < 0, so the first call sets
		// dayUnderflow and dayText becomes 14; later calls while behind change nothing, and when
		// the dates match again dayText goes back to 15.
		if(days<0&&!dayUnderflow&&!dayOverflow){
			dayUnderflow = true;
			dayText = Integer.parseInt(dayText)-1+"";
		}else if(days==0&&dayUnderflow&&!dayOverflow){
			dayUnderflow = false;
			dayText = Integer.parseInt(dayText)+1+"";
		}
		if (days>0&&!dayOverflow&&!dayUnderflow) {
			dayOverflow = true;
			dayText = Integer.parseInt(dayText)+1+"";
		}else if(days==0&&dayOverflow&&!dayUnderflow){
			dayOverflow = false;
			dayText = Integer.parseInt(dayText)-1+"";
		}
		// A day that falls to 0 or past the month's end rolls into the month before or after, and
		// monthText and yearText move with it. For example, 03/00 gives February's 28 or 29, and
		// 12/32 gives 01/01 of the next year.
		Calendar calendar2 = Calendar.getInstance();
		calendar2.set(Integer.parseInt(yearText), Integer.parseInt(monthText) - 1, Integer.parseInt(dayText));
		dayText = calendar2.get(Calendar.DATE)+"";
		monthText = (calendar2.get(Calendar.MONTH) + 1) + "";
		yearText = calendar2.get(Calendar.YEAR) + "";
		// Pads month and day to two digits, so 3 becomes "03" while 11 stays "11"; the year is not
		// padded.
		final String monthNoZeroCurrent = (Integer.parseInt(monthText) < 10 ? TextHelper.newBuilder("0").append(Integer.parseInt(monthText)).toString() : TextHelper.newBuilder("").append(monthText).toString());
		final String dayNoZeroCurrent = Integer.parseInt(dayText) < 10 ? TextHelper.newBuilder("0").append(Integer.parseInt(dayText)).toString() : TextHelper.newBuilder("").append(dayText).toString();
		switch (dateFormatCode) {
			case "MDY":TextHelper.appendToView(new StringBuilder().append(monthNoZeroCurrent).append("/").append(dayNoZeroCurrent).append("/"), yearText, dateText);break;
			case "DMY":TextHelper.appendToView(new StringBuilder().append(dayNoZeroCurrent).append("/").append(monthNoZeroCurrent).append("/"), yearText, dateText);break;
			case "YMD":TextHelper.appendToView(new StringBuilder().append(yearText).append("/").append(monthNoZeroCurrent).append("/"), dayNoZeroCurrent, dateText);break;
			default:break;
		}
	}

	/**
	 * 手动同步模式时的时间上传
	 * 
	 * @param datetime
	 */
	public final void uploadDateTime(String datetime) {
		// Shows a wait message and sends the string with the device id; DateTimeCallback handles
		// the reply.
		Utils.showWaitMess(this);
		LogUtil.i("DateTimeZone610B_Activity", "上传的时间：" + datetime);
		NetRequest
				.getInstance(this)
				.setDateTimeSimple(
						SystemBean.getInstance().getDevice_id(),
						datetime,
						this,
						new DateTimeCallback());
	}

	/**
	 * 设置 时区Id 用于修改小时时
	 */
	public final void setTimeZoneId(String zone) {
		// 负数时区
		if (zone.contains("-")&&Integer.parseInt(zone)<0) {
			// A negative number is appended as is, e.g. "-5" gives "GMT-5"; otherwise "+" is
			// inserted, so "5" gives "GMT+5" and "0" gives "GMT+0".
			timeZoneId =
					TextHelper.concatStrings("GMT",zone);
		} else {
			timeZoneId = TextHelper.concatStrings("GMT+", zone);
		}
	}
	/**
	 * 显示对应时区的图标
	 * @param zone
	 */
	public void showZoneIcon(String zone) {
		// Accepts either a bare offset such as "-5" or one already prefixed, such as "GMT-5". A
		// key missing from zoneIconMap leaves the current image in place.
		if(!zone.contains("GMT")){
			if(zone.contains("-")){
				zone = "GMT"+zone;
			}else{
				zone = "GMT+"+zone;
			}
		}
		Integer value = zoneIconMap.get(zone);
		LogUtil.i("DateTimeZone610B_Activity", "value"+value);
		if (value != null) {
			zoneMapView.setImageResource(value);
		}
		
	}
	/**
	 	根据选择的小时调整时区
	 * @param pickerHourConcatStrings
	 * @param timeSplits
	 */
	public final void applyPickedTime(int pickerHourConcatStrings, String[] timeSplits) {
		// New offset = picked hour minus shown hour plus stored zone. Example: shown 1, picked 23,
		// zone 8 gives 30, which wraps to 6. With hours in 0..23 and a stored zone in -12..12, the
		// raw value lies in -35..35, so one wrap brings it into -11..12.
		Integer offsetGMTHours_Temp = pickerHourConcatStrings - Integer.parseInt(timeSplits[0]) + Integer.parseInt(currentEntry.getZone());
		if (offsetGMTHours_Temp > 12) {// 大于12小时的情况
			offsetGMTHours_Temp = offsetGMTHours_Temp - 24;
		} else if (offsetGMTHours_Temp < -11) {
			offsetGMTHours_Temp = offsetGMTHours_Temp + 24;
		}
		//拼接字符串修改时区
		String signGMT = (offsetGMTHours_Temp >= 0 ? "+" : "") ;
		String zoneSetting = "GMT"+signGMT + offsetGMTHours_Temp;
		LogUtil.i("DateTimeZone610B_Activity", "时区：" + zoneSetting);

		// Updates timeZoneId first, because showZoneIcon and updateDateText both read it.
		setTimeZoneId(String.valueOf(offsetGMTHours_Temp));
		showZoneIcon(timeZoneId);
		updateDateText();
		
	}
	
	/**
	 * 时区时间修改日期
	 * @param AddTime
	 * @return
	 */
	public final int shiftZoneHours(int AddTime) {
		// Strips "GMT" and any "+", adds the step and wraps past the ends. For example "GMT+12"
		// plus 1 gives 13, then 13-24-1 = -12; "GMT-12" minus 1 gives -13, then -13+24+1 = 12. The
		// new offset is stored and returned.
		String time = timeZoneId.substring(3, timeZoneId.length());
		if (time.contains("+")) {		//GMT加+
			time = time.replace("+", "");
		}
		LogUtil.i("DateTimeZone610B_Activity", "时区向后1：" + time);
		int hour = Integer.parseInt(time) + AddTime;
		if (hour > 12) {// 大于12小时的情况
			hour = hour - 24;
			hour -= 1;
		} else if (hour < -12) {
			hour = hour + 24;
			hour += 1;
		}
		
		setTimeZoneId(hour+"");
		return hour;
	}

	/**
	 * 时间回滚
	 */
	public final void rewindHour(){
		// When the step wraps from -12 to +12 the result is 12 and hourValue is left alone;
		// otherwise the hour drops by one, and 0 becomes 23.
		int ret = shiftZoneHours(-1);
		if(ret != 12){
			hourValue -= 1;
			if(hourValue>23){
				hourValue = hourValue-24;
			}else if(hourValue<0){
				hourValue = hourValue+24;
			}
		}
		// The date text follows only the zone-versus-device comparison in updateDateText, not
		// hourValue passing midnight; refreshDisplay then uploads the result.
		updateDateText();

		//上传调整后的时间
		refreshDisplay();
	}
	/**
	 * 时间前滚
	 */
	public final void advanceHour() {
		// When the step wraps from +12 to -12 the result is -12 and hourValue is left alone;
		// otherwise the hour rises by one, and 23 becomes 0.
		int ret = shiftZoneHours(1);
		if(ret !=-12){
			hourValue += 1;
			if(hourValue>23){
				hourValue = hourValue-24;
			}else if(hourValue<0){
				hourValue = hourValue+24;
			}
		}
		updateDateText();

		//上传调整后的时间
		refreshDisplay();
	}

	/**
	 * Static entry points used by ArrowRepeatHandler to step the zone.
	 */
	public static void stepForward(DateTimeZone_Activity activity) {
		activity.advanceHour();
	}

	public static void stepBack(DateTimeZone_Activity activity) {
		activity.rewindHour();
	}


	/**
	 * 26 keys: "GMT+0" through "GMT+12", "GMT-1" through "GMT-12", and "GMT-0", which shares the
	 * "GMT+0" drawable.
	 */
	public Map buildZoneIconMap() {
		Map<String, Integer> temp = new HashMap<>();
		temp.put("GMT+0", R.drawable.map_zheng_0);
		temp.put("GMT-0", R.drawable.map_zheng_0);
		temp.put("GMT+1", R.drawable.map_zheng_1);
		temp.put("GMT+2", R.drawable.map_zheng_2);
		temp.put("GMT+3", R.drawable.map_zheng_3);
		temp.put("GMT+4", R.drawable.map_zheng_4);
		temp.put("GMT+5", R.drawable.map_zheng_5);
		temp.put("GMT+6", R.drawable.map_zheng_6);
		temp.put("GMT+7", R.drawable.map_zheng_7);
		temp.put("GMT+8", R.drawable.map_zheng_8);
		temp.put("GMT+9", R.drawable.map_zheng_9);
		temp.put("GMT+10", R.drawable.map_zheng_10);
		temp.put("GMT+11", R.drawable.map_zheng_11);
		temp.put("GMT+12", R.drawable.map_zheng_12);
		temp.put("GMT-12", R.drawable.map_fu_12);
		temp.put("GMT-11", R.drawable.map_fu_11);
		temp.put("GMT-10", R.drawable.map_fu_10);
		temp.put("GMT-9", R.drawable.map_fu_9);
		temp.put("GMT-8", R.drawable.map_fu_8);
		temp.put("GMT-7", R.drawable.map_fu_7);
		temp.put("GMT-6", R.drawable.map_fu_6);
		temp.put("GMT-5", R.drawable.map_fu_5);
		temp.put("GMT-4", R.drawable.map_fu_4);
		temp.put("GMT-3", R.drawable.map_fu_3);
		temp.put("GMT-2", R.drawable.map_fu_2);
		temp.put("GMT-1", R.drawable.map_fu_1);
		
		return temp;
	}
	/**
	 * 获取时钟设置
	 */
	public final void loadSettings() {
		// Re-reads the stored entry and restores the format, date text and 12/24 icon; through
		// refreshZone it undoes optimistic UI changes after a failed format request. It needs
		// yearText, monthText and dayText to be filled already.
		currentEntry = Utils
				.getDatabaseEntry();
		dateFormatCode = currentEntry.getDate_format();
		updateDateFormatHint();
		updateDateText();

		is24Hour = TimeFormatUtils.is24();
		dHour = currentEntry.getD_hour();
		if (is24Hour) {
			switch24ImageView.setImageResource(R.drawable.sele_zone_switch_on);
		} else {
			switch24ImageView.setImageResource(R.drawable.sele_zone_switch_off);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_head_left:
			finish();
			break;
		case R.id.iv_zone_refresh:
			//以本地手机时间为准
			Date date = new Date(System.currentTimeMillis());
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			String dateCurrent = simpleDateFormat.format(date);
			LogUtil.i("DateTimeZone610B_Activity","datetime:"+dateCurrent);
			uploadDateTime(dateCurrent);
			break;
		// 设置时间 Layout
		case R.id.iv_zone_back_time:
		case R.id.tv_zone_time:
			//解析时间并显示
			String timeString = TextHelper.getTextValue(timeText);
			String[] timeSplits = ((timeString.contains("PM"))?timeString.replaceAll("PM","").trim().split(":"):
					(timeString.contains("AM")?timeString.replaceAll("AM","").trim().split(":"):timeString.trim().split(":")));
			// Converts a 12-hour value to 24-hour form for the picker, so "03:45 PM" gives hour 15
			// and "12:10 AM" gives hour 0. These timeSplits are also passed to TimePickerConfirmListener as the shown time.
			if(timeString.contains("PM")){
				timeSplits[0] = "" + (Integer.parseInt(timeSplits[0]) % 12 + 12);
			} else if(timeString.contains("AM")){
				timeSplits[0] = "" + (Integer.parseInt(timeSplits[0]) % 12);
			}
			final MaterialDialog.Builder timeDialogBuilder = UIUtils.createCustomDialog(DateTimeZone_Activity.this,
					Utils.getString(R.string.settime),
					Utils.getString(R.string.OK),
					Utils.getString(R.string.cancel));
			timeDialogBuilder.customView(R.layout.time_dialog, false);
			final MaterialDialog setTimeDialog = timeDialogBuilder.build();

			final TimePicker pickerForTime = (TimePicker) setTimeDialog.getCustomView().findViewById(R.id.time_picker);
			UIUtils.set_timepicker_text_colour(pickerForTime,Utils.getColor(R.color.maincolor));
			UIUtils.setTimePickerDividerColor(this,pickerForTime);
			pickerForTime.setIs24HourView(is24Hour);
			// Blocking descendant focus keeps the picker's text fields from taking focus and
			// opening the keyboard.
			pickerForTime.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
			pickerForTime.setCurrentHour(Integer.parseInt(timeSplits[0]));
			pickerForTime.setCurrentMinute(Integer.parseInt(timeSplits[1]));

			timeDialogBuilder.onPositive(new TimePickerConfirmListener(this,pickerForTime,timeSplits));
			timeDialogBuilder.onNegative(new DateTimeZoneDismissListener(this));

			setTimeDialog.show();
			break;

		// 切换日期格式
		case R.id.iv_zone_dateformat:
			final MaterialDialog.Builder dateFormatDialogBuilder = UIUtils.createCustomDialogTwo(DateTimeZone_Activity.this,
					Utils.getString(R.string.setdateformat));
			dateFormatDialogBuilder.customView(R.layout.date_format_dialog, false);
			final MaterialDialog dateFormatDialog = dateFormatDialogBuilder.build();
			dateFormatLayout1 = (LinearLayout) dateFormatDialog
					.findViewById(R.id.ll_data_farmat_01);
			dateFormatLayout2 = (LinearLayout) dateFormatDialog
					.findViewById(R.id.ll_data_farmat_02);
			dateFormatLayout3 = (LinearLayout) dateFormatDialog
					.findViewById(R.id.ll_data_farmat_03);
			TextView dialogTitle1 = (TextView) dateFormatDialog
					.findViewById(R.id.textView1);
			TextView dialogTitle2 = (TextView) dateFormatDialog
					.findViewById(R.id.textView2);
			TextView dialogTitle3 = (TextView) dateFormatDialog
					.findViewById(R.id.textView3);
			Button ok_Button = (Button) dateFormatDialog
					.findViewById(R.id.btn_modeset_ok);

			Button cancel_Button = (Button) dateFormatDialog
					.findViewById(R.id.btn_modeset_cancel);
			// Highlights the layout for the current format and records its style number before the
			// dialog opens.
			switch (dateFormatCode) {
				case "MDY":
					dateFormatLayout1
							.setBackgroundResource(R.drawable.shape_date_format);
					dateFormatLayout2
							.setBackgroundResource(R.drawable.shape_date_format_nomel);
					dateFormatLayout3
							.setBackgroundResource(R.drawable.shape_date_format_nomel);
					dateFormatStyle = 1;
					break;
				case "DMY":
					dateFormatLayout1
							.setBackgroundResource(R.drawable.shape_date_format_nomel);
					dateFormatLayout2
							.setBackgroundResource(R.drawable.shape_date_format);
					dateFormatLayout3
							.setBackgroundResource(R.drawable.shape_date_format_nomel);
					dateFormatStyle = 2;
					break;
				case "YMD":
					dateFormatLayout1
							.setBackgroundResource(R.drawable.shape_date_format_nomel);
					dateFormatLayout2
							.setBackgroundResource(R.drawable.shape_date_format_nomel);
					dateFormatLayout3
							.setBackgroundResource(R.drawable.shape_date_format);
					dateFormatStyle = 3;
					break;
				default:
					break;
			}
			// 点击切换日期格式 MDY
			dateFormatLayout1.setOnClickListener(new DateFormatMdyClickListener(this));
			// DMY
			dateFormatLayout2.setOnClickListener(new DateFormatDmyClickListener(this));
			// YMD
			dateFormatLayout3.setOnClickListener(new DateFormatYmdClickListener(this));
			// The selection listeners act on this activity; OK and cancel also receive the dialog.
			ok_Button.setOnClickListener(new DateFormatConfirmListener(this,dateFormatDialog));
			cancel_Button.setOnClickListener(new DateTimeZoneCancelListener(this,dateFormatDialog));
			dateFormatDialog.show();
			break;
		// 设置日期 Layout
		case R.id.iv_zone_back_date:
		case R.id.tv_zone_date:

			// Splits the shown date on "/" and reads the parts in the order of dateFormatCode;
			// DatePicker months are zero-based, so in MDY "03/15/..." gives month index 2 and day
			// 15.
			String currentDate = dateText.getText().toString().trim().trim();
			String[] splits = currentDate.split("\\/");
			final MaterialDialog.Builder dateDialogBuilder = UIUtils.createCustomDialog(DateTimeZone_Activity.this,
					Utils.getString(R.string.setdate),
					Utils.getString(R.string.OK),
					Utils.getString(R.string.cancel));
			dateDialogBuilder.customView(R.layout.date_dialog, false);
			final MaterialDialog setDateDialog = dateDialogBuilder.build();
			DatePicker pickerForDate = (DatePicker) setDateDialog.getCustomView().findViewById(R.id.date_picker);
			pickerForDate.setCalendarViewShown(false);
			pickerForDate.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
			UIUtils.set_datepicker_text_colour(pickerForDate,Utils.getColor(R.color.maincolor));
			UIUtils.setDatePickerDividerColor(this,pickerForDate);
			switch (dateFormatCode) {
				case "MDY":
					pickerForDate.init(Integer.parseInt(splits[2]),
							(Integer.parseInt(splits[0]) - 1), Integer.parseInt(splits[1]),
							null);
					break;
				case "DMY":
					pickerForDate.init(Integer.parseInt(splits[2]),
							(Integer.parseInt(splits[1]) - 1), Integer.parseInt(splits[0]),
							null);
					break;
				case "YMD":
					// 默认首页日期格式
					pickerForDate.init(Integer.parseInt(splits[0]),
							(Integer.parseInt(splits[1]) - 1), Integer.parseInt(splits[2]),
							null);
					break;
				default:
					break;
			}

			dateDialogBuilder.onPositive(new DateTimeZoneDatePickerListener(this,pickerForDate));
			dateDialogBuilder.onNegative(new DateTimeZoneDismissListener2(this));
			setDateDialog.show();
			break;
		// 向左 Layout
		case R.id.iv_zone_left_arrow:
			rewindHour();
			break;
		// 向右 Layout
		case R.id.iv_zone_right_arrow:
			advanceHour();
			break;
		// 切换 12/24
		case R.id.iv_zone_24hour:
			// Only the icon and dHour change here, and is24Hour is updated in DateFormatCallback;
			// on failure refreshZone restores the icon from the stored entry.
			if (is24Hour) {
				switch24ImageView
						.setImageResource(R.drawable.sele_zone_switch_off);
				dHour = "0";
				sendDateFormat();
			} else {
				switch24ImageView
						.setImageResource(R.drawable.sele_zone_switch_on);
				dHour = "1";
				sendDateFormat();
			}
			break;
			
		default:
			break;
		}
	}

	/**
	 * 发送时间格式
	 */
	public final void sendDateFormat() {
		// Sends the current format code and dHour together; DateFormatCallback handles the reply.
		Utils.showWaitMess(this);
		NetRequest
				.getInstance(this)
				.setTimeFormat(
						SystemBean.getInstance().getDevice_id(),
						dateFormatCode, dHour, this,
						new DateFormatCallback());

	}
	
	public class DateFormatCallback extends ResultHandler{
		public DateFormatCallback() {
			super(DateTimeZone_Activity.this);
		}

		@Override
		public void handleData(JSONObject data) {
			// Saves the returned format, and d_hour only if the reply contains that key, then
			// reloads the shared entry. If d_hour is missing, the getString calls below throw
			// JSONException, which is caught, so the fields, the redraw and the toast are skipped.
			TextHelper.showJsonError("DateFormatResult:", data, "DateTimeZone610B_Activity");
			try {
				DeviceEntry currentEntry = Utils
						.getDatabaseEntry();
				currentEntry.setDate_format(data.getString("format"));
				if (data.toString().contains("\"d_hour\"")) {
					currentEntry.setD_hour(data.getString("d_hour"));
				}
				currentEntry.save();
				DateTimeZone_Activity.currentEntry = Utils
						.getDatabaseEntry();

				dateFormatCode = data.getString("format");
				dHour = data.getString("d_hour");

				is24Hour = TimeFormatUtils.is24(data.getString("d_hour"));
				//重新显示时间
				displayTime(dateTimeString);
				UIUtils.showToast(DateTimeZone_Activity.this,getApplicationContext().getString(R.string.Operation_successfully));
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void showNetError(String error) {
			// On a network error the stored settings are reloaded, so the screen reverts to the
			// last saved state.
			super.showNetError(error);
			refreshZone(DateTimeZone_Activity.this);
		}

		@Override
		public void showErrorCode(int code, String msg) {
			// Same revert when the server returns an error code.
			super.showErrorCode(code, msg);
			refreshZone(DateTimeZone_Activity.this);
		}

	}

	/**
	 * 重新加载时钟设置
	 * @param activity
	 */
	public static void refreshZone(DateTimeZone_Activity activity) {
		// Static wrapper around loadSettings, used by the callbacks.
		activity.loadSettings();

	}

	/**
	 * 判断是否显示12小时制
	 */
	public final void updateSwitch24Icon() {
		if (is24Hour) {
			switch24ImageView
					.setImageResource(R.drawable.sele_zone_switch_on);
		} else {
			switch24ImageView
					.setImageResource(R.drawable.sele_zone_switch_off);
		}
	}

	/**
	 * 更新日期显示格式
	 */
	public final void updateDateFormatHint() {
		// A null code returns early; an unknown code leaves the hint unchanged.
		if (dateFormatCode == null) {
			return;
		}
		switch (dateFormatCode) {
			case "MDY":
				dateFormatText.setText("mm/dd/yyyy");
				break;
			case "DMY":
				dateFormatText.setText("dd/mm/yyyy");
				break;
			case "YMD":
				dateFormatText.setText("yyyy/mm/dd");
				break;
			default:
				break;

		}
	}

	/**
	 * 手动同步模式时的时间上传
	 *
	 */
	public class DateTimeCallback extends ResultHandler{
		/**
		 * Handles the reply to uploadDateTime: it saves the zone and datetime the server returns,
		 * then redraws from them.
		 */
		public DateTimeCallback() {
			super(DateTimeZone_Activity.this);
		}

		@Override
		public void handleData(JSONObject data) {
			// The progress dialog is closed before parsing, so it closes even if the reply is
			// malformed.
			NetProgressBar.cancelProgressDialog();
			LogUtil.i("DateTimeZone610B_Activity", "DateTimeResult:" + data.toString());
			try {
				DeviceEntry currentEntry = Utils.getDatabaseEntry();
				currentEntry.setZone(data.getString("zone"));
				currentEntry.setDatetime(data.getString("datetime"));
				currentEntry.save();
				//重新show页面并调整界面
				DateTimeZone_Activity.currentEntry = Utils.getDatabaseEntry();
				displayTime(data.getString("datetime"));
				// applyDateTime must precede setTimeAndZone because it sets hourValue and
				// minuteValue.
				applyDateTime(data.getString("datetime"));
				showZoneIcon(DateTimeZone_Activity.currentEntry.getZone());
				setTimeZoneId(DateTimeZone_Activity.currentEntry.getZone());
				clockView.setTimeAndZone(null, hourValue, minuteValue);
				
				UIUtils.showToast(DateTimeZone_Activity.this, Utils.getString(R.string.Operation_successfully));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 相对计时器 Timer PostDelayed 运行 Runnable Cancel PostDelayed
	 */
	public class ArrowRepeatHandler extends Handler implements Runnable {
		/**
		 * "left" or "right", compared ignoring case; run takes one step and reposts itself after
		 * 100 ms, so each step also uploads a time through refreshDisplay, and any other value
		 * ends the loop because nothing is reposted.
		 */
		public String direction;
		public void run() {
			if("left".equalsIgnoreCase(direction) ) {
				// 如果方向是向左的
				stepBack(DateTimeZone_Activity.this);
				postDelayed(this,100);
			}else if("right".equalsIgnoreCase(direction) ) {
				// 如果方向是向右的
				stepForward(DateTimeZone_Activity.this);
				postDelayed(this,100);
			}

		}
	}
	/**
	 * 上传调整后的时间
	 */
	public final void refreshDisplay() {
		Calendar calendar = Calendar.getInstance();
		calendar.get(Calendar.SECOND);
		// Joda's DateTime months are 1-based, so monthText is used directly, unlike the -1 needed
		// for Calendar in updateDateText; the fields come from updateDateText's normalised values.
		uploadDateTime(TimeFormatUtils.formatServiceTime(new DateTime(Integer.parseInt(yearText), Integer.parseInt(monthText),
				Integer.parseInt(dayText), hourValue, minuteValue)));
	}

}
