/*
 * Drives a thermostat control screen. It loads the device's stored DeviceEntry into the static
 * cachedEntry, draws temperature, mode, fan, hold and lock state from it, and sends setpoint, hold
 * and lock changes through NetRequest. Each request's ResultHandler writes the reply back to the
 * database before redrawing. A successful status reply chains further requests: a version check
 * first, whose reply then queries messages, plus a device-info query while shouldRefresh is true.
 * A weakly held MessageHandler runs delayed work, and a right-hand drawer opens sub-screens. A
 * location flow checks permissions with Dexter, lets the user pick a place with PlacePicker,
 * geocodes it and uploads the city and coordinates.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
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

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DeviceLogActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.MessageList_Activity;
import com.bosch.tt.us.bcc100.activity.deviceBase.ModeActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.NewDateAndTimeActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.NewLocationActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.NewSystemUpdateActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.Temperature_SetActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLppScheduleActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.DeviceInfoBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.model.ActionItemRight;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;
import com.google.android.gms.maps.model.LatLng;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.util.TextHelper;
import app.ui.adapter.RightPopupAdapter;
import api.callback.ResultHandler;
import api.NetRequest;
import app.prefs.AppSettings;
import app.ui.listener.DialogDismissCallback;
import app.ui.listener.DrawerSlideListener;
import app.ui.listener.HideErrorInfoTask;
import app.ui.listener.LocationPermissionTask;
import app.ui.listener.OpenAppDetailsCallback;
import app.ui.listener.SetDeviceScrollListener;
import app.ui.listener.SetDeviceTouchListener;
import app.ui.listener.SetpointPickerListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import com.bosch.tt.us.bcc100.util.Constant;

/**
 * The activity is its own drawer item listener and its own GoogleApiClient callback for both
 * success and failure. apiClient is built once in onCreate, connected in onStart and onResume, and
 * disconnected in onPause and onStop.
 */
public class SetDeviceActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityCompat.OnRequestPermissionsResultCallback {

	@BindView(R.id.drawer_layout) public DrawerLayout mDrawerLayout;
	@BindView(R.id.content_all) public RelativeLayout mContentAll;
	@BindView(R.id.rl_head_content) public RelativeLayout mRlHeadContent;
	@BindView(R.id.fl_right_content) public FrameLayout mFlRightContent;
	@BindView(R.id.content_frame_left) public LinearLayout mContentFrameLeft;
	@BindView(R.id.iv_head_left) public ImageView mIvHeadLeft;
	@BindView(R.id.tv_head_desc) public AutoResizeTextView mTvHeadDesc;
	/**
	 * The picker is visible only while a setpoint is being chosen. buildTemperatureRange fills its
	 * labels with the highest value first, and selectPickerValue positions it by label index.
	 */
	@BindView(R.id.number_picker) public MyNumberPickerView mNumberPicker;
	@BindView(R.id.rl_content_only_temp) public RelativeLayout mRlContentOnlyTemp;
	@BindView(R.id.rl_set_hc_content) public RelativeLayout mRlSetHcContent;
	@BindView(R.id.ll_setpoint_error_info) public LinearLayout mLlSetpointErrorInfo;
	@BindView(R.id.tv_setpoint_error_info) public TextView mTvSetpointErrorInfo;
	@BindView(R.id.iv_back_content) public ImageView mIvBackContent;
	@BindView(R.id.iv_set_changeCool) public ImageView mIvSetChangeCool;
	@BindView(R.id.iv_set_changeHeat) public ImageView mIvSetChangeHeat;
	/**
	 * sendHoldMode reads this text back, with "°" removed, as the cool setpoint, so the view holds
	 * state as well as showing it.
	 */
	@BindView(R.id.tv_current_temporary_temp_cool) public TextView mTvCurrentTemporaryTempCool;
	/**
	 * sendHoldMode reads this text back, with "°" removed, as the heat setpoint;
	 * clampTemporaryTemp may rewrite it to keep the minimum gap.
	 */
	@BindView(R.id.tv_current_temporary_temp_heat) public TextView mTvCurrentTemporaryTempHeat;
	@BindView(R.id.tv_current_temp) public TextView mTvCurrentTemp;
	@BindView(R.id.tv_current_temp_point) public TextView mTvCurrentTempPoint;
	@BindView(R.id.tv_current_temp_unit) public TextView mTvCurrentTempUnit;
	@BindView(R.id.tv_current_temp_off_point) public TextView mTvCurrentTempOffPoint;
	@BindView(R.id.tv_current_off_temp) public TextView mTvCurrentOffTemp;
	@BindView(R.id.tv_temp_off_unit) public TextView mTvTempOffUnit;
	@BindView(R.id.tv_current_mode) public AutoResizeTextView mTvCurrentMode;
	@BindView(R.id.ll_set_until_content) public LinearLayout mLlSetUntilContent;
	@BindView(R.id.iv_set_cancel) public ImageView mIvSetCancel;
	@BindView(R.id.iv_set_hold) public ImageView mIvSetHold;
	@BindView(R.id.rl_devright) public RelativeLayout mRlDevright;
	@BindView(R.id.devright_listview) public ListView mDevrightListview;
	@BindView(R.id.tv_set_device_name) public TextView mTvSetDeviceName;
	@BindView(R.id.tv_set_device_time) public AutoResizeTextView mTvSetDeviceTime;
	@BindView(R.id.iv_head_right) public ImageView mIvHeadRight;
	@BindView(R.id.iv_set_humidity) public ImageView mIvSetHumidity;
	@BindView(R.id.iv_set_unlock) public ImageView mIvSetUnlock;
	@BindView(R.id.tv_set_code) public TextView mTvSetCode;
	@BindView(R.id.iv_set_refresh) public ImageView mIvSetRefresh;
	@BindView(R.id.iv_set_fan) public ImageView mIvSetFan;
	@BindView(R.id.iv_set_modepower) public ImageView mIvSetModepower;
	/**
	 * Shows the humidity as a percentage; it is hidden when a status reply's t_humidity starts
	 * with "2".
	 */
	@BindView(R.id.tv_shuidizhi) public TextView mTvShuidizhi;
	@BindView(R.id.pb_progress) public ProgressBar mPbProgress;

	/**
	 * This field is static, so it is shared beyond one activity instance. It is reloaded from the
	 * database in onCreate and onStart and replaced by each status or temperature reply. Most
	 * methods require it to be non-null.
	 */
	public static DeviceEntry cachedEntry;
	/**
	 * Tells which side of the setpoint pair the picker edits: true for heat, false for cool.
	 * showHeatSetpoint, showCoolSetpoint and displayDeviceState set it, and setTemporaryTemp and
	 * syncPickerToTemp read it.
	 */
	public boolean isHeatMode = false;
	/**
	 * Only showPermissionRationale creates this timer. It runs a LocationPermissionTask at once
	 * and then every 2 s, until onPause cancels it.
	 */
	public Timer refreshTimer;
	/**
	 * While true, each successful status reply also calls loadDeviceInfo; this class only reads
	 * it.
	 */
	public boolean shouldRefresh = true;
	/**
	 * Holds the rounded autoT. onStart takes it from the database, using 3 for Celsius or 5
	 * otherwise when autoT is empty, and each status reply overwrites it with the server's autoT.
	 * For example, "2.5" rounds to 3.
	 */
	public int autoTemp = 0;
	/**
	 * The handler keeps only a weak reference to the activity. onStop and onDestroy remove all of
	 * its queued messages.
	 */
	public final MessageHandler handler = new MessageHandler(this);
	/**
	 * This is the smallest cool-minus-heat gap that clampTemporaryTemp keeps. It starts at 5, and
	 * each call to setTemporaryTemp replaces it with the rounded autoT when autoT is non-empty.
	 */
	public int minTempGap = 5;
	/**
	 * True between onStart and onStop; restartRefreshTimer queues nothing while it is false.
	 */
	public boolean isVisible = false;
	public ArrayList<ActionItemRight> menuItems;
	public RightPopupAdapter menuAdapter;
	/**
	 * Set from the size field of the message-history reply: it is false only for "" or "0".
	 */
	public boolean hasMessage = false;
	/**
	 * displayDeviceState refreshes this flag and showUntilText reads it, so the until time uses
	 * the format in effect at the last redraw.
	 */
	public boolean is24Hour;
	/**
	 * True when the device version compares lower than the available version. refreshMessageIcons
	 * then shows the alert header icon even when there are no messages.
	 */
	public boolean hasUpdate;
	/**
	 * Becomes true after a version reply, or after error 99. Until then, each status reply starts
	 * a version check instead of a message query.
	 */
	public boolean versionChecked;
	/**
	 * Holds the day value "1" to "7" from the last status reply; showUntilText maps it to Mon to
	 * Sun.
	 */
	public String untilWeek;
	/**
	 * Mirrors whether the stored lock code is non-empty. It decides whether the lock button sends
	 * an unlock request or a new lock code.
	 */
	public boolean hasCode;
	/**
	 * Holds the picker labels in descending order. selectPickerValue passes a label's index here
	 * straight to the picker, so this list must match the picker's displayed values.
	 */
	public ArrayList<String> temperatureValues; // 存储温度值的列表
	/**
	 * Parsed from the queryEnergy reply and passed to the update screen; it stays null until that
	 * reply arrives.
	 */
	public DeviceInfoBean deviceInfo;
	/**
	 * onConnectionFailed prepares this dialog. startLocating shows it instead of the location
	 * check whenever it is non-null and apiConnected is true.
	 */
	public Dialog errorDialog;
	/**
	 * onConnected sets this flag and onConnectionFailed clears it; onConnectionSuspended leaves it
	 * unchanged.
	 */
	public boolean apiConnected;

	/**
	 * showPermissionRationale requests this permission directly with request code
	 * PERMISSION_LOCATION.
	 */
	public String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION };
	/**
	 * Request code for the system location settings screen; when it returns, onActivityResult runs
	 * checkLocationEnabled again.
	 */
	private static final int RESULT_OPEN_LOCATION = 888;

	/** 定位权限 */
	private static final int PERMISSION_LOCATION = 10000;
	/**
	 * Wraps PermissionListener for the single fine-location check in startLocating.
	 */
	public CompositePermissionListener permissionRequester;
	/**
	 * Wraps PermissionEventListener for the two-permission check in checkLocationPermission.
	 */
	public MultiplePermissionsListener permissionManager;
	/**
	 * Set to 1 only by menu position 5. It is cleared after a grant is handled and in onStop, so
	 * a later grant from another flow does not open the location screen.
	 */
	public int pendingAction = 0;
	/**
	 * startLocating resets this count, and locationListener shows the failure dialog only for the
	 * first null location after a reset.
	 */
	public int failCount;
	/**
	 * updateLocation sets this from the geocoder result, together with city.
	 */
	public String country = null;
	/**
	 * Holds the locality from the last successful geocode. onActivityResult strips "市" from it
	 * before uploading.
	 */
	public String city = null;
	public GoogleApiClient apiClient;
	/**
	 * Null until the first requestLocation call. Later calls unregister the existing listener
	 * before registering it again.
	 */
	public LocationManager locationManager;
	public long minTime = 1000L;// 工作最小周期（毫秒）
	public long minDistance = 0L;// 工作最小位移 （米）

	/**
	 * Subscribes on the main thread. A posted String equal to Constant.DEVICE_UPDATE closes this
	 * screen, and any other String is only logged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void SetBus(String mas_set) {
		LogUtil.i("Set919_DeviceActivity","Set收到消息："+mas_set);
		if (mas_set.equals(Constant.DEVICE_UPDATE)) {
			finish();
		}
	}

	/**
	 * PermissionEventListener calls this once for each granted permission, after posting the
	 * integer 2000 on the bus. Only a fine-location grant while the drawer's location entry is
	 * pending opens NewLocationActivity, and only if status data has loaded.
	 */
	public void onPermissionGranted(String permission) {

		EventBusUtils.post(2000);

		if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && pendingAction == 1) {
			if (checkDataLoaded()) {
				startActivity(new Intent(this, NewLocationActivity.class));
			}
			pendingAction = 0;
		}

		System.out.println("-------showPermissionGranted-----------");

	}

	/**
	 * Posts the bus event and logs; the never-ask-again flag is only printed.
	 */
	public void onPermissionDenied(boolean mIsNeverAskAgain) {
		EventBusUtils.post(2000);
		System.out.println("--------showPermissionDenied----------" + mIsNeverAskAgain);

	}

	/**
	 * Reached when Dexter reports that a rationale is needed for the two-permission check. It
	 * falls back to the platform request for fine location only, and starts refreshTimer, which
	 * runs LocationPermissionTask every 2 s until onPause.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void showPermissionRationale() {

		EventBusUtils.post(2000);

		System.out.println("--------showPermissionRationale----------");

		ActivityCompat.requestPermissions(this, locationPermissions, PERMISSION_LOCATION);

		refreshTimer = new Timer();
		LocationPermissionTask refreshTask = new LocationPermissionTask(this);
		refreshTimer.schedule(refreshTask, 0L, 2000L);
	}

	// 处理权限返回信息的类
	public class PermissionListener implements com.karumi.dexter.listener.single.PermissionListener {
		/**
		 * A granted single permission restarts the location flow through retryLocation and
		 * startLocating.
		 */
		@Override
		public void onPermissionGranted(PermissionGrantedResponse grantedResponse) {
			System.out.println("---------权限申请被同意--------------");
			grantedResponse.getPermissionName();
			retryLocation();
		}

		/**
		 * showLocationPermissionDialog draws nothing for false, so only a permanent denial shows
		 * the settings dialog.
		 */
		@Override
		public void onPermissionDenied(PermissionDeniedResponse deniedResponse) {
			System.out.println("---------权限被拒绝执行的操作--------------");
			deniedResponse.getPermissionName();
			showLocationPermissionDialog(deniedResponse.isPermanentlyDenied());
		}

		/**
		 * Continues the request without showing any explanation, so the system prompt appears
		 * directly.
		 */
		@Override
		public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

			System.out.println("---------权限的合理解释--------------");
			token.continuePermissionRequest();
		}
	}

	// 处理权限返回信息的类
	public class PermissionEventListener implements MultiplePermissionsListener {

		/**
		 * Granted permissions are passed on by name, but denied ones only by their
		 * permanently-denied flag.
		 */
		@Override
		public void onPermissionsChecked(MultiplePermissionsReport report) {
			for (PermissionGrantedResponse item : report.getGrantedPermissionResponses()) {
				onPermissionGranted(item.getPermissionName());
			}
			for (PermissionDeniedResponse item : report.getDeniedPermissionResponses()) {
				item.getPermissionName();
				onPermissionDenied(item.isPermanentlyDenied());
			}
		}

		/**
		 * Switches to this activity's own platform request and timer, then cancels Dexter's
		 * pending request.
		 */
		@Override
		public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
			showPermissionRationale();
			token.cancelPermissionRequest();
		}

	}

	/**
	 * Static, so it holds no implicit reference to the activity. Each case checks the weak
	 * reference and does nothing once the activity has been collected.
	 */
	public static class MessageHandler extends Handler {

		public final WeakReference<SetDeviceActivity> activityRef;

		public MessageHandler(SetDeviceActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			LogUtil.i("Set919_DeviceActivity","handler接收what："+msg.what);
			LogUtil.i("Set919_DeviceActivity","handler接收arg1："+msg.arg1);
			LogUtil.i("Set919_DeviceActivity","handler接收arg2："+msg.arg2);
			SetDeviceActivity activity = activityRef.get();
			switch (msg.what) {
				// Resends the current hold state through updateHoldState and sendHoldMode.
				case 1:
					if (activity != null) {
						activity.updateHoldState();
					}
					break;
				case 2:
					if (activity != null) {
						activity.restartRefreshTimer();
					}
					break;
				// Clears any queued 2 and 3 and queues 2 after 500 ms. Case 2 calls
				// restartRefreshTimer, which queues 3 after 1500 ms, so the pair repeats about
				// every 2 s while isVisible is true.
				case 3:
					if (activity != null) {
						activity.handler.removeMessages(2);
						activity.handler.removeMessages(3);

						Message newMsg = Message.obtain();
						newMsg.what = 2;
						activity.handler.sendMessageDelayed(newMsg, 500L);
					}
					break;
				// Queued 2 s after a setpoint picker opens. It returns the cool and heat buttons
				// to their enabled look, hides the picker and shows the temperature again. It then
				// redraws the setpoint from period_temp when hold is "0", or from hold_temp
				// otherwise.
				case 4:
					if (activity != null) {
						if (cachedEntry.getMode().equals("1")) {
							activity.mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
						} else if (cachedEntry.getMode().equals("2")) {
							activity.mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
						} else if (cachedEntry.getMode().equals("3")) {
							activity.mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
							activity.mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
						} else if (cachedEntry.getMode().equals("4")) {
							activity.mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
						}
						activity.mNumberPicker.setVisibility(View.INVISIBLE);
						activity.mTvCurrentTemp.setVisibility(View.VISIBLE);
						if (cachedEntry.getHold().equals("0")) {
							activity.setTemporaryTemp(cachedEntry.getPeriod_temp(), 3, false);
						} else {
							activity.setTemporaryTemp(cachedEntry.getHold_temp(), 2, false);
						}
					}
					break;
				default:
					break;
			}

		}
	}

	/**
	 * The order of steps matters. Views are bound before the menu and picker are set up, and
	 * cachedEntry is loaded before the Error_code test that picks between disabled controls and
	 * the cached display. The API client is built here, before onStart first connects it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_device);
		ButterKnife.bind(this);

		EventBusUtils.register(this);
		permissionManager = new CompositeMultiplePermissionsListener(new PermissionEventListener());
		permissionRequester = new CompositePermissionListener(new PermissionListener());
		// Hands both listeners to AppSettings so that any pending permission request continues
		// with them.
		AppSettings.continuePendingRequestsIfPossible(permissionManager);
		AppSettings.continuePendingRequestIfPossible(permissionRequester);

		mTvHeadDesc.setText(Utils.getString(R.string.smart));

		mIvHeadRight.setImageResource(R.drawable.sele_head_right_nomessage);
		mIvHeadRight.setVisibility(View.VISIBLE);
		mIvHeadLeft.setVisibility(View.VISIBLE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mTvCurrentTemp.setShadowLayer(10, -20, 20, getResources().getColor(R.color.colortext));
			mTvCurrentTempPoint.setShadowLayer(5, -10, 10,
					getResources().getColor(R.color.colortext));
			mTvCurrentTempUnit.setShadowLayer(5, -10, 10,
					getResources().getColor(R.color.colortext));
		}

		// 右侧列表适配
        menuItems = new ArrayList<>();
        // These eight entries are added in a fixed order. That order defines the drawer positions
        // 0 to 7 handled in onItemClick and the indexes 3 (messages) and 6 (updates) used by
        // refreshMessageIcons.
        TextHelper.addDeviceActionItem(this, R.string.Mode, R.drawable.menu_model, menuItems);
        TextHelper.addDeviceActionItem(this, R.string.Schedule, R.drawable.right_schedule,
                menuItems);
        TextHelper.addDeviceActionItem(this, R.string.Temperature, R.drawable.right_temperature_device_c,
                menuItems);
        TextHelper.addDeviceActionItem(this, R.string.set_device_mess,
                R.drawable.right_message_no, menuItems);
        TextHelper.addDeviceActionItem(this, R.string.time,
                R.drawable.right_time_device_b, menuItems);
        TextHelper.addDeviceActionItem(this, R.string.location,
                R.drawable.devleft_location, menuItems);
        TextHelper.addDeviceActionItem(this, R.string.updates,
                R.drawable.right_update_b, menuItems);
        TextHelper.addDeviceActionItem(this, R.string.device_log,
                R.drawable.right_device_log, menuItems);

		mDevrightListview.setOnTouchListener(new SetDeviceTouchListener(this));// 右菜单列表触摸监听
		menuAdapter = new RightPopupAdapter(this, menuItems);
		mDevrightListview.setAdapter(menuAdapter);
		mDevrightListview.setOnItemClickListener(this);

		mDrawerLayout.addDrawerListener(new DrawerSlideListener(this));// 抽屉监听事件

		try {
			// If the database read throws, cachedEntry keeps the value the static field already
			// held.
			cachedEntry = Utils.getDatabaseEntry();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		mTvSetDeviceName.setText(SystemBean.getInstance().getMemo());
		// An empty Error_code is this class's test for "no status yet", the same test
		// checkDataLoaded uses. In that case controls stay disabled until a status reply arrives;
		// otherwise the cached values are drawn at once.
		if (TextUtils.isEmpty(cachedEntry.getError_code())) {
			LogUtil.i("Set919_DeviceActivity","缓存为空");
			setControlsEnabled(false);
		} else {
			LogUtil.i("Set919_DeviceActivity","缓存不为空");
			showCachedData();
		}
		mNumberPicker.setOnValueChangedListener(new SetDeviceScrollListener(this));
		// 设置滚动监听器
		mNumberPicker.setOnValueChangeListenerInScrolling(new SetpointPickerListener(this));

		// 创建 API 客户端
		GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(this);
		// 指定需要用到的 API
		apiBuilder.addApi(Places.GEO_DATA_API);
		apiBuilder.addApi(Places.PLACE_DETECTION_API);
		// 指定回调
		apiBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
		apiBuilder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
		// Uses the Places geo-data and place-detection APIs, with this activity as both connection
		// callbacks.
		apiClient = apiBuilder.build();

		// Registers the network-provider listener when a location permission is held; a fix then
		// fills city and country.
		requestLocation();

		// Sets the picker friction and builds its default range with delta -1, which means no
		// autoT offset.
		configureNumberPicker();
		// 禁用回环
		mNumberPicker.setWrapSelectorWheel(false);
	}

	/**
	 * Removing all handler messages stops the delayed picker close and the message cycle from
	 * running after destruction.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBusUtils.unregister(this);

		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Closes the drawer and runs the chosen entry 250 ms later on the drawer's queue. Each
	 * position except 5 first requires checkDataLoaded. Position 5 instead marks pendingAction, so
	 * that a later permission grant can still open the location screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		mDrawerLayout.closeDrawer(mFlRightContent);
		mDrawerLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				switch (position) {
					case 0:
						if (checkDataLoaded()) {
							startActivity(new Intent(SetDeviceActivity.this, ModeActivity.class));
						}
						break;
					case 1:
						if (checkDataLoaded()) {
							// The schedule screen receives the device id as MACID and ISINIT set
							// to false.
							Intent intent = new Intent();
							intent.putExtra("MACID", SystemBean.getInstance().getDevice_id());
							intent.putExtra("ISINIT", false);
							intent.setClass(SetDeviceActivity.this, NewLppScheduleActivity.class);
							SetDeviceActivity.this.startActivity(intent);
						}
						break;
					case 2:
						if (checkDataLoaded()) {
							startActivity(new Intent(SetDeviceActivity.this, Temperature_SetActivity.class));
						}
						break;
					case 3:
						if (checkDataLoaded()) {
							startActivity(new Intent(SetDeviceActivity.this, MessageList_Activity.class));
						}
						break;
					case 4:
						if (checkDataLoaded()) {
							Intent intent = new Intent(SetDeviceActivity.this, NewDateAndTimeActivity.class);
							// The whole cached entry is sent as an extra, so DeviceEntry must be
							// Serializable or Parcelable.
							intent.putExtra("mDatabaseEntry", cachedEntry);
							startActivity(intent);
						}
						break;
					case 5:
						pendingAction = 1;
						checkLocationPermission();
						break;
					case 6:
						if (checkDataLoaded()) {
							Intent intent = new Intent(SetDeviceActivity.this, NewSystemUpdateActivity.class);
							// deviceInfo is still null here if the queryEnergy reply has not
							// arrived yet.
							intent.putExtra("deviceInfoBean", deviceInfo);
							startActivity(intent);
						}
						break;
					case 7:
						if (checkDataLoaded()) {
							startActivity(new Intent(SetDeviceActivity.this, DeviceLogActivity.class));
						}
						break;
					default:
						break;
				}
			}
		}, 250L);// 延迟 抽屉关闭后启动
	}

	/**
	 * Cancels the permission timer and posts the String "2000" on the bus, unlike the Integer 2000
	 * that the permission methods post. Then it disconnects the API client.
	 */
	@Override
	public void onPause() {
		super.onPause();
		LogUtil.i("Set919_DeviceActivity","onPause");
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}

		// Because this activity is registered, SetBus also receives this String; it does not match
		// DEVICE_UPDATE, so it is only logged.
		EventBusUtils.post("2000");

		if (apiClient != null) {
			apiClient.disconnect();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.i("Set919_DeviceActivity","生命周期 onResume");
		if (apiClient != null) {
			apiClient.connect();
		}
	}

	/**
	 * Marks the screen visible and reconnects the client. It applies the refresh policy to the
	 * entry held before the reload, reloads cachedEntry, derives autoTemp, and requests fresh
	 * status.
	 */
	@Override
	public void onStart() {
		super.onStart();
		LogUtil.i("Set919_DeviceActivity","生命周期 onstart");
		isVisible = true;
		if (apiClient != null) {
			apiClient.connect();
		}
		if (cachedEntry != null) {
			applyRefreshPolicy(cachedEntry);
		}
		try {
			cachedEntry = Utils.getDatabaseEntry();
			Log.e("getTemp_unit==", "="+"aa="+cachedEntry.getTemp_unit());
			Log.e("getAutoT==", "="+"aa="+cachedEntry.getAutoT());
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// For example, unit "C" with autoT "2.4" gives autoTemp 2. When autoT is empty, autoTemp
		// is 3 for "C" and 5 for any other unit.
		if (cachedEntry.getTemp_unit().equals("C")) {
			if (TextUtils.isEmpty(cachedEntry.getAutoT())) {
				autoTemp = 3;//最小温差
			} else {
				autoTemp = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(cachedEntry.getAutoT()))));
			}
		} else {
			if (TextUtils.isEmpty(cachedEntry.getAutoT())) {
				autoTemp = 5;//最小温差
			} else {
				autoTemp = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(cachedEntry.getAutoT()))));
			}	
		}
		Log.e("db数值", "="+"aa="+autoTemp);
		// StatusCallback's constructor disables the controls and shows the progress bar before the
		// request is sent.
		loadStatus();
	}

	/**
	 * Clearing the handler and isVisible together stops restartRefreshTimer from queuing anything
	 * while the screen is stopped.
	 */
	@Override
	public void onStop() {
		super.onStop();

		if (apiClient != null) {
			apiClient.disconnect();
		}
		handler.removeCallbacksAndMessages(null);
		isVisible = false;
		pendingAction = 0;
	}

	/**
	 * Back closes the right drawer first when it is open, and only otherwise leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		if (mDrawerLayout.isDrawerOpen(mFlRightContent)) {
			mDrawerLayout.closeDrawer(mFlRightContent);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * One handler serves all bound controls. Most actions require checkDataLoaded, but the
	 * humidity, cool/heat toggle, temperature-tap and refresh actions do not.
	 */
	@OnClick({ R.id.iv_head_left, R.id.iv_head_right, R.id.iv_set_modepower, R.id.iv_set_fan,
			R.id.iv_set_changeCool, R.id.iv_set_hold, R.id.iv_set_cancel, R.id.iv_set_changeHeat,
			R.id.iv_set_humidity, R.id.iv_set_unlock, R.id.iv_set_refresh,
			R.id.tv_current_temp })
	public void onClick(View view) {
		switch (view.getId()) {
			// Opens the device list and finishes this screen so that it does not remain beneath
			// it.
			case R.id.iv_head_left:
				startActivity(new Intent(this, DevicesActivity.class));
				finish();
				break;
			case R.id.iv_head_right:
				mDrawerLayout.openDrawer(mFlRightContent);
				break;
			case R.id.iv_set_modepower:
				if (checkDataLoaded()) {
					Intent intent = new Intent(this, ModeActivity.class);
					intent.putExtra("showPage", 0);
					startActivity(intent);
				}
				break;
			case R.id.iv_set_fan:
				// The null test comes first because checkDataLoaded dereferences cachedEntry.
				if (cachedEntry == null) {// 数据为空时不处理
					return;
				}
				if (checkDataLoaded()) {
					Intent intent = new Intent(this, ModeActivity.class);
					intent.putExtra("showPage", 1);
					startActivity(intent);
				}
				break;
			// Tapping the temperature opens the cool or heat picker according to the mode. In mode
			// "3" it shows a hint instead, and when power is "4" it opens nothing.
			// HideErrorInfoTask runs 5 s later in every case.
			case R.id.tv_current_temp: {
				String Cache_mode = cachedEntry.getMode();
				if (!cachedEntry.getPower().equals("4")) {
					switch (Cache_mode) {
						case "1": // 普通制冷模式
							showCoolSetpoint();
							break;
						case "2": // 普通制热模式
							showHeatSetpoint();
							break;
						case "3": // 自动模式
							if (!cachedEntry.getPower().equals("4")) {
								mLlSetpointErrorInfo.setVisibility(View.VISIBLE);
								mTvSetpointErrorInfo.setText(R.string.try_to_change_setpoint_auto);
							}
							break;
						case "4": // 紧急制热模式
							showHeatSetpoint();
							break;
						default:
							break;
					}
				}
				UIUtils.runInUIThread(new HideErrorInfoTask(this), 5000L);
				break;
			}
			// Shows cool as selected, and heat as plain in mode "3", then opens the cool picker
			// with any hint hidden.
			case R.id.iv_set_changeCool:
				mIvSetChangeCool.setImageResource(R.drawable.set_cool_bold);
				if (cachedEntry.getMode().equals("3")) {
					mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
				}
				mLlSetpointErrorInfo.setVisibility(View.INVISIBLE);
				showCoolSetpoint();
				break;
			// The mirror of the cool toggle: shows heat as selected, shows cool as plain in mode
			// "3", and opens the heat picker.
			case R.id.iv_set_changeHeat:
				mIvSetChangeHeat.setImageResource(R.drawable.set_head_bold);
				if (cachedEntry.getMode().equals("3")) {
					mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
				}
				mLlSetpointErrorInfo.setVisibility(View.INVISIBLE);
				showHeatSetpoint();
				break;
			// Hides the hold button, shows cancel when distr is "0", and sends the current
			// setpoint text with hold "2".
			case R.id.iv_set_hold:
				try {
					if (checkDataLoaded()) {
						setHoldVisibility("2");
						// The hold is set on cachedEntry before sending, because sendHoldMode
						// sends cachedEntry.getHold().
						cachedEntry.setHold("2");
						sendHoldMode();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				break;
			// Returns to the schedule. The setpoint and until text are redrawn before hold becomes
			// "0", and then the pair is sent.
			case R.id.iv_set_cancel:
				try {
					if (checkDataLoaded()) {
						setHoldVisibility("0");
						// A schedule temp containing "255" is shown as "--". sendHoldMode then
						// falls back to its default range.
						if (cachedEntry.getPeriod_temp().contains("255")) {
							setTemporaryTemp("--", 3, true);
						} else {
							setTemporaryTemp(cachedEntry.getPeriod_temp(), 3, true);
						}
						showUntilText(cachedEntry);
						cachedEntry.setHold("0");
						sendHoldMode();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				break;
			case R.id.iv_set_humidity: {
				Intent intent = new Intent(this, ModeActivity.class);
				intent.putExtra("showPage", 2);
				startActivity(intent);
				break;
			}
			// When locked, this sends action "1" with the stored code; when unlocked, it sends
			// action "0" with a new random code. The stored code changes only after the server
			// replies, inside the callbacks.
			case R.id.iv_set_unlock:
				if (hasCode) {
					// 状态已锁，发送解锁请求
					if (checkDataLoaded()) {
						String code = Utils.getDatabaseEntry().getCode();
						Utils.showWaitMess(this);
						NetRequest.getInstance(this).verifyCode(SystemBean.getInstance().getDevice_id(),
								"1", code, this, new UnlockCallback(this));
					}
				} else {
					// 状态未锁，生成1000-9999范围内的四位随机数，并上锁
					if (checkDataLoaded()) {
						String code = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
						Utils.showWaitMess(this);
						NetRequest.getInstance(this).verifyCode(SystemBean.getInstance().getDevice_id(),
								"0", code, this,
								new LockCallback(this, code));
					}
				}
				break;
			case R.id.iv_set_refresh:
				loadStatus();
				break;
			default:
				break;
		}
	}

	/** 检测数据是否加载完全 */
	public final boolean checkDataLoaded() {
		// This is the precondition for most actions. An empty Error_code means no status has been
		// stored, so the method closes any progress dialog, toasts a wait message and returns
		// false.
		if (TextUtils.isEmpty(cachedEntry.getError_code())) {
			NetProgressBar.cancelProgressDialog();
			UIUtils.showToast(this, getString(R.string.Waiting_for_data));
			return false;
		}
		return true;
	}

	/** 更新锁定状态 */
	public final void updateLockState(DeviceEntry entry) {
		try {
			// An empty code shows the unlocked icon and hides the code label. Otherwise the label
			// shows "Code:" followed by the code. The button is re-enabled in both cases.
			String code = entry.getCode();
			if (TextUtils.isEmpty(code)) {
				mIvSetUnlock.setImageResource(R.drawable.sele_set_unlock);
				mTvSetCode.setVisibility(View.INVISIBLE);
				hasCode = false;
			} else {
				mIvSetUnlock.setImageResource(R.drawable.sele_set_lock);
				mTvSetCode.setVisibility(View.VISIBLE);
				mTvSetCode.setText("Code:" + code);
				hasCode = true;
			}
			mIvSetUnlock.setEnabled(true);
			mIvSetUnlock.setEnabled(true);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/** 底层请求锁定返回 */
	public class LockCallback extends ResultHandler {

		/**
		 * The code sent with the lock request. It is written to the database only when the request
		 * succeeds.
		 */
		public String code;

		/**
		 * Constructing the callback already swaps the refresh button for the progress bar, and
		 * each override below swaps it back.
		 */
		public LockCallback(Context ctx, String code) {
			super(ctx);
			this.code = code;
			setLockLoading(true);
		}

		@Override
		public void handleData(JSONObject json) {
			NetProgressBar.cancelProgressDialog();
			setLockLoading(false);
			LogUtil.i("Set919_DeviceActivity","LockLock" + json);
			try {
				// The entry is saved and then read again, so the lock display shows what was
				// actually stored.
				DeviceEntry entry = Utils.getDatabaseEntry();
				entry.setCode(code);
				entry.save();
				updateLockState(Utils.getDatabaseEntry());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public void showNetError(String err) {
			super.showNetError(err);
			setLockLoading(false);
		}

		@Override
		public void showErrorCode(int ret, String msg) {
			super.showErrorCode(ret, msg);
			setLockLoading(false);
		}
	}

	/** 底层请求解锁返回 */
	public class UnlockCallback extends ResultHandler {

		/**
		 * Like LockCallback, this shows the progress bar from construction until one of its
		 * overrides runs.
		 */
		public UnlockCallback(Context ctx) {
			super(ctx);
			setLockLoading(true);
		}

		@Override
		public void handleData(JSONObject json) {
			NetProgressBar.cancelProgressDialog();
			setLockLoading(false);
			LogUtil.i("Set919_DeviceActivity","Lock_UnLock" + json);
			try {
				// An empty code is what updateLockState and hasCode treat as unlocked.
				DeviceEntry entry = Utils.getDatabaseEntry();
				entry.setCode("");
				entry.save();
				updateLockState(entry);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public void showNetError(String err) {
			super.showNetError(err);
			setLockLoading(false);
		}

		@Override
		public void showErrorCode(int ret, String msg) {
			super.showErrorCode(ret, msg);
			setLockLoading(false);
		}
	}

	/** 锁定请求时切换刷新按钮与进度条 */
	public final void setLockLoading(boolean visible) {
		LogUtil.i("Set919_DeviceActivity","isLockVisitNet:" + visible);
		// Only swaps the refresh button and the progress bar. Unlike setNetworkLoading, it leaves
		// the other controls as they are.
		if (visible) {
			mIvSetRefresh.setVisibility(View.INVISIBLE);
			mPbProgress.setVisibility(View.VISIBLE);
		} else {
			mIvSetRefresh.setVisibility(View.VISIBLE);
			mPbProgress.setVisibility(View.INVISIBLE);
		}
	}

	/** 网络请求时切换刷新按钮与进度条，并设置控件是否可用 */
	public final void setNetworkLoading(boolean visible) {
		LogUtil.i("Set919_DeviceActivity","isVisitNet:" + visible);
		// Also enables or disables the controls through setControlsEnabled, which reads
		// cachedEntry's mode and hold.
		if (visible) {
			mIvSetRefresh.setVisibility(View.INVISIBLE);
			mPbProgress.setVisibility(View.VISIBLE);
			setControlsEnabled(false);
		} else {
			mIvSetRefresh.setVisibility(View.VISIBLE);
			mPbProgress.setVisibility(View.INVISIBLE);
			setControlsEnabled(true);
		}
	}

	// 查询新消息
	public final void checkNewMessages() {
		// Disables the lock button until NewMessageCallback re-enables it.
		setUnlockEnabled(false);
		NetRequest.getInstance(this).queryDeviceHistory(SystemBean.getInstance().getDevice_id(), this,
				new NewMessageCallback());
	}

	/**
	 * Re-enables the lock button before reading size. A reply without size throws JSONException,
	 * which is caught and leaves hasMessage and the icons unchanged.
	 */
	public class NewMessageCallback extends ResultHandler {

		public NewMessageCallback() {
			super(SetDeviceActivity.this);
		}

		@Override
		public void handleData(JSONObject json) {
			NetProgressBar.cancelProgressDialog();
			LogUtil.i("Set919_DeviceActivity","NewMessageResult:" + json.toString());
			try {
				mIvSetUnlock.setEnabled(true);
				mIvSetUnlock.setEnabled(true);
				String size = json.getString("size");
				if (!size.equals("") && !size.equals("0")) {
					hasMessage = true;
				} else {
					hasMessage = false;
				}

				refreshMessageIcons();

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	// 根据消息和更新状态刷新图标
	public final void refreshMessageIcons() {
		// Ends the loading state, then sets the header and drawer icons from hasMessage. The
		// update check runs afterwards and can switch the header back to the alert icon.
		setNetworkLoading(false);
		if (hasMessage) {
			LogUtil.i("Set919_DeviceActivity","有消息");
			mIvHeadRight.setImageResource(R.drawable.sele_head_right_havemessage);
			menuItems.get(3)
					.setDrawable(Utils.getResources().getDrawable(R.drawable.right_message_has));
			menuAdapter.notifyDataSetChanged();
		} else {
			LogUtil.i("Set919_DeviceActivity","没有消息");
			mIvHeadRight.setImageResource(R.drawable.sele_head_right_nomessage);
			menuItems.get(3)
					.setDrawable(Utils.getResources().getDrawable(R.drawable.right_message_no));
			menuAdapter.notifyDataSetChanged();
		}

		// Index 6 is the updates entry in the drawer's fixed order.
		if (hasUpdate) {
			mIvHeadRight.setImageResource(R.drawable.sele_head_right_havemessage);
			menuItems.get(6).setDrawable(
					Utils.getResources().getDrawable(R.drawable.right_update_b_has));
		} else {
			menuItems.get(6).setDrawable(
					Utils.getResources().getDrawable(R.drawable.right_update_b));
		}
	}

	/** 底层请求设备信息返回 */
	public class DeviceInfoCallback extends ResultHandler {

		public DeviceInfoCallback() {
			super(SetDeviceActivity.this);
		}

		/**
		 * Parses the whole reply into DeviceInfoBean with the inherited mGson, then re-enables the
		 * lock button that loadDeviceInfo disabled.
		 */
		@SuppressLint("SimpleDateFormat")
		@Override
		public void handleData(JSONObject json) {
			NetProgressBar.cancelProgressDialog();
			deviceInfo = mGson.fromJson(json.toString(), DeviceInfoBean.class);
			setUnlockEnabled(true);
		}

		/**
		 * Clears any wait dialog before the inherited error display; this path does not re-enable
		 * the lock button.
		 */
		@Override
		public void showErrorCode(int ret, String msg) {
			Utils.clearDialog();
			super.showErrorCode(ret, msg);
		}
	}

	/**
	 * Constructing this callback enters the network-loading state, so the controls stay disabled
	 * for the whole status request.
	 */
	public class StatusCallback extends ResultHandler {

		public StatusCallback(Context ctx) {
			super(ctx);
			setNetworkLoading(true);
		}

		@Override
		public void handleData(JSONObject json) {
			TextHelper.showJsonError("StatusResult=", json, "Set919_DeviceActivity");
			try {
				setNetworkLoading(false);
				// saveJson builds the entry from the reply; further down, the stored row for this
				// device is replaced with it.
				DeviceEntry entry = Utils.saveJson(json, "BCC100");


				// 服务端数值
				try {
					// The server's autoT replaces the value from the database; a missing or
					// non-numeric autoT leaves autoTemp unchanged. For example, "4.6" rounds to 5.
					autoTemp = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(json.getString("autoT")))));
				} catch (NumberFormatException e2) {
					e2.printStackTrace();
				} catch (JSONException e2) {
					e2.printStackTrace();
				}
				Log.e("=aa=", "服务端"+autoTemp);

				untilWeek = entry.getUntil_week();
				Log.e("getUntil_week", "====" + entry.getUntil_week());
				showUntilText(entry);
				// The first status reply starts the version check, and that reply then queries
				// messages. Later status replies query messages directly.
				if (!versionChecked) {
					checkDeviceUpdate();
				}

				// A t_humidity starting with "2" hides the humidity label. An empty value shows
				// the humidity label.
				if (entry.getT_humidity().startsWith("2")) {
					mTvShuidizhi.setVisibility(View.INVISIBLE);
				} else {
					mTvShuidizhi.setText(entry.getHumidity() + "%");
					mTvShuidizhi.setVisibility(View.VISIBLE);
				}

				// 在读取版本号之后才轮询消息
				if (versionChecked) {
					checkNewMessages();
				}

				if (shouldRefresh) {
					loadDeviceInfo();
				}

				// Deletes the first stored row for this device id, if there is one, before the new
				// entry is saved.
				List<DeviceEntry> deviceEntry = DataSupport
						.where("device_id=?", SystemBean.getInstance().getDevice_id())
						.find(DeviceEntry.class);
				if (!deviceEntry.isEmpty()) {
					deviceEntry.get(0).delete();
				}
				LogUtil.i("Set919_DeviceActivity","存储数据");
				Utils.save(SystemBean.getInstance().getDevice_id(), entry, "BCC100");
				// cachedEntry is replaced only after saving, so the redraw below reads the new
				// reply.
				cachedEntry = entry;
				if (cachedEntry.getDistr().equals("0")) {
					// 可以使用Until直到
					mTvCurrentMode.setVisibility(View.VISIBLE);
				} else {
					// 不可以使用Until直到
					mTvCurrentMode.setVisibility(View.INVISIBLE);
				}
				setNetworkLoading(false);
				showPeriodInfo();

				if (cachedEntry != null && !"3".equals(cachedEntry.getMode())) {
					buildTemperatureRange(-1, "-1");
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		/**
		 * On a network failure the screen falls back to the database copy, so the last stored
		 * values remain shown.
		 */
		@Override
		public void showNetError(String err) {
			super.showNetError(err);
			setNetworkLoading(false);
			showCachedData();
		}

		@Override
		public void showErrorCode(int ret, String msg) {
			super.showErrorCode(ret, msg);
			setNetworkLoading(false);
			showCachedData();
		}

	}

	/** 显示数据库缓存的数据 */
	public final void showCachedData() {
		// Puts the device memo in the time view. displayDeviceState overwrites it only when
		// Date_format is "YMD", "MDY" or "DMY".
		DeviceEntry entry = Utils.getDatabaseEntry();
		LogUtil.i("Set919_DeviceActivity","显示缓存");
		mTvSetDeviceTime.setText(SystemBean.getInstance().getMemo());
		displayDeviceState(entry);
	}

	public final void showPeriodInfo() {

		if(cachedEntry == null){
			return;
		}

		// The full redraw runs only when period_hour2 holds a value. "--" or "" skips it and
		// leaves the screen as it was.
		String period_hour2 = cachedEntry.getPeriod_hour2();
		if (!period_hour2.equals("--") && !period_hour2.equals("")) {
			displayDeviceState(cachedEntry);
		}
	}

	/**
	 * Handles the setTemperatureHold reply. It copies hold, temp, unit and hold_temp into the
	 * stored entry, and mode only when it is non-empty.
	 */
	public class TempCallback extends ResultHandler {

		public TempCallback(Context ctx) {
			super(ctx);
			setNetworkLoading(true);
		}

		@Override
		public void handleData(JSONObject json) {
			NetProgressBar.cancelProgressDialog();
			try {
				LogUtil.i("Set919_DeviceActivity","tempResult:" + json.toString());
				DeviceEntry entry = Utils.getDatabaseEntry();
				entry.setHold(json.optString("hold"));
				entry.setTemp(json.optString("temp"));
				entry.setTemp_unit(json.optString("unit"));
				String mode = json.optString("mode");
				if (!TextUtils.isEmpty(mode)) {
					entry.setMode(mode);
				}
				entry.setHold_temp(json.optString("hold_temp"));
				// Tests the raw JSON text for the key, so that an absent distr does not overwrite
				// the stored value with optString's empty default.
				if (json.toString().contains("\"distr\"")) {
					entry.setDistr(json.optString("distr"));
				}
				entry.save();
				cachedEntry = Utils.getDatabaseEntry();
				setNetworkLoading(false);
				// Controls are disabled when the reply's hold is "2". When showPeriodInfo's redraw
				// runs, it then sets them again from the stored hold.
				if (!json.optString("hold").equals("2")) {
					setControlsEnabled(true);
				} else {
					setControlsEnabled(false);
				}
				showPeriodInfo();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public void showNetError(String err) {
			super.showNetError(err);
			setNetworkLoading(false);
			showCachedData();
		}

		@Override
		public void showErrorCode(int ret, String msg) {
			super.showErrorCode(ret, msg);
			// Error 210 shows a failure toast and reloads the status, whose callback ends the
			// loading state. Any other error ends the loading state here and shows the cached
			// data.
			if (ret == 210) {
				UIUtils.showToast(SetDeviceActivity.this, Utils.getString(R.string.Device_Operation_Failed));
				loadStatus();
			} else {
				setNetworkLoading(false);
				showCachedData();
			}
		}

	}

	/** 显示设备状态 */
	public final void displayDeviceState(DeviceEntry entry) {
		// 更新设备显示，首页设备时间及温度
		try {
			// Each block below has its own try/catch, so a bad field, such as a non-numeric temp,
			// skips only that block while the rest of the screen still updates.
			is24Hour = TimeFormatUtils.is24();
			String datetime = entry.getDatetime();
			String finalTime = "";
			if (is24Hour) {
				finalTime = TimeFormatUtils.formatDateTime24(datetime);
			} else {
				finalTime = TimeFormatUtils.formatDateTimeLC12(datetime);
			}

			String dateTimeYear = "";
			String dateTimeMonth = "";
			String dateTimeDay = "";

			dateTimeYear = TimeFormatUtils.getDateTimeYear(datetime);
			dateTimeMonth = TimeFormatUtils.getDateTimeMonth(datetime);
			dateTimeDay = TimeFormatUtils.getDateTimeDay(datetime);

			// Date_format picks the order of day, month and year; any other value leaves the time
			// text unchanged.
			if (entry.getDate_format().equals("YMD")) {
				mTvSetDeviceTime.setText(Html.fromHtml(
						dateTimeYear + "/" + dateTimeMonth + "/" + dateTimeDay + "&nbsp;&nbsp;" + finalTime.toLowerCase()));
			}
			if (entry.getDate_format().equals("MDY")) {
				mTvSetDeviceTime.setText(Html.fromHtml(
						dateTimeMonth + "/" + dateTimeDay + "/" + dateTimeYear + "&nbsp;&nbsp;" + finalTime.toLowerCase()));
			}
			if (entry.getDate_format().equals("DMY")) {
				mTvSetDeviceTime.setText(Html.fromHtml(
						dateTimeDay + "/" + dateTimeMonth + "/" + dateTimeYear + "&nbsp;&nbsp;" + finalTime.toLowerCase()));
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			if (entry.getTemp_unit().equals("C")) {
				mTvCurrentTempUnit.setText("℃");
			} else {
				mTvCurrentTempUnit.setText("℉");
			}

			// Only the integer parts of temp, warn high and warn low are compared. For example,
			// temp "75.5" with high "80" and low "60" compares 75, which gives the normal color.
			updateTempColor(Integer.parseInt(Utils.splitTempInte(entry.getTemp())),
					Integer.parseInt(Utils.splitTempInte(entry.getWarn_high(true))),
					Integer.parseInt(Utils.splitTempInte(entry.getWarn_low(true))));

			mNumberPicker.setVisibility(View.INVISIBLE);
			mTvCurrentTemp.setVisibility(View.VISIBLE);
			mTvCurrentTemp.setText(Utils.splitTempInte(entry.getTemp()));
			mTvCurrentTempPoint.setText("." + Utils.splitTempPoint(entry.getTemp()));
			// Rebuilds the default picker range, so a change of unit in the new entry takes
			// effect.
			configureNumberPicker();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// m_grade picks the icon level: 0 to 4 for modes "1" to "3", and 0 to 2 for mode "4".
			// Any other value keeps the previous icon.
			int m_grade = Integer.parseInt(entry.getM_grade());
			if (entry.getPower().equals("4")) {// 关闭模式
				mIvSetModepower.setImageResource(R.drawable.sele_mode_on);
			} else {
				// 普通制冷模式
				if (entry.getMode().equals("1")) {
					// In modes "1" and "2", power "0" shows the off variant whatever m_grade is.
					if (!entry.getPower().equals("0")) {
						switch (m_grade) {
							case 0:// 有制冷功能，但是没有开启时
								mIvSetModepower.setImageResource(R.drawable.sele_cool_off);
								break;
							case 1:// 普通制冷下一级温度
								mIvSetModepower.setImageResource(R.drawable.sele_cool_on_01);
								break;
							case 2:// 普通制冷下二级
								mIvSetModepower.setImageResource(R.drawable.sele_cool_on_02);
								break;
							case 3:// 普通制冷下三级温度
								mIvSetModepower.setImageResource(R.drawable.sele_cool_on_03);
								break;
							case 4:// 普通制冷下四级温度
								mIvSetModepower.setImageResource(R.drawable.sele_cool_on_04);
								break;
							default:
								break;
						}
					} else {
						// 外机为关闭状态的图标
						mIvSetModepower.setImageResource(R.drawable.sele_mode_cool_off);
					}
					// In mode "1" the picker edits cool and only cool is shown. Modes "2" and "4"
					// set isHeatMode true, and mode "3" resets it to cool.
					isHeatMode = false;
					mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
					mIvSetChangeCool.setVisibility(View.GONE);
					mIvSetChangeCool.setEnabled(true);
					mIvSetChangeHeat.setImageResource(R.drawable.set_heat_disable);
					mIvSetChangeHeat.setVisibility(View.GONE);
					mIvBackContent.setImageResource(R.drawable.set_back_lowtemp);
				} else if (entry.getMode().equals("2")) {
					// 普通采暖模式
					if (!entry.getPower().equals("0")) {
						switch (m_grade) {
							case 0:// 有采暖功能，但是没有开启时
								mIvSetModepower.setImageResource(R.drawable.sele_heat_off);
								break;
							case 1:// 普通采暖下一级温度
								mIvSetModepower.setImageResource(R.drawable.sele_heat_on_01);
								break;
							case 2:// 普通采暖下二级温度
								mIvSetModepower.setImageResource(R.drawable.sele_heat_on_02);
								break;
							case 3:// 普通采暖下三级
								mIvSetModepower.setImageResource(R.drawable.sele_heat_on_03);
								break;
							case 4:// 普通采暖下四级
								mIvSetModepower.setImageResource(R.drawable.sele_heat_on_04);
								break;
							default:
								break;
						}
					} else {
						// 外机为关闭状态的图标
						mIvSetModepower.setImageResource(R.drawable.sele_mode_heat_off);
					}
					isHeatMode = true;
					mIvSetChangeCool.setImageResource(R.drawable.set_cool_disable);
					mIvSetChangeCool.setEnabled(false);
					mIvSetChangeCool.setVisibility(View.GONE);
					mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
					mIvSetChangeHeat.setVisibility(View.GONE);
					mIvBackContent.setImageResource(R.drawable.set_back_hightemp);
				} else if (entry.getMode().equals("3")) {
					// 自动模式
					if (entry.getPower().equals("0")) {
						// In mode "3", power "0" and any power other than "1" or "3" share this
						// icon. Power "1" picks the cool grades and "3" picks the heat grades.
						mIvSetModepower.setImageResource(R.drawable.sele_mode_auto_onoff);
					} else if (entry.getPower().equals("1")) {
						// 自动制冷模式图标
						switch (m_grade) {
							case 0:// 有制冷功能，但是没有开启时自动制冷图标
								mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_off);
								break;
							case 1:// 自动制冷模式下一级制冷
								mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_01);
								break;
							case 2:// 自动制冷模式下二级制冷
								mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_02);
								break;
							case 3:// 自动制冷模式下三级制冷
								mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_03);
								break;
							case 4:// 自动制冷模式下四级制冷
								mIvSetModepower.setImageResource(R.drawable.sele_auto_cool_on_04);
								break;
							default:
								break;
						}
					} else if (entry.getPower().equals("3")) {
						// 自动采暖模式
						switch (m_grade) {
							case 0:// 有采暖功能，但是没有开启时自动采暖图标
								mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_off);
								break;
							case 1:// 自动采暖模式下一级采暖
								mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_01);
								break;
							case 2:// 自动采暖模式下二级采暖
								mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_02);
								break;
							case 3:// 自动采暖模式下三级采暖
								mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_03);
								break;
							case 4:// 自动采暖模式下四级采暖
								mIvSetModepower.setImageResource(R.drawable.sele_auto_heat_on_04);
								break;
							default:
								break;
						}
					} else {// 关闭模式
						mIvSetModepower.setImageResource(R.drawable.sele_mode_auto_onoff);
					}
					isHeatMode = false;
					mIvSetChangeCool.setImageResource(R.drawable.set_cool_enable);
					mIvSetChangeCool.setEnabled(true);
					mIvSetChangeCool.setVisibility(View.VISIBLE);
					mIvSetChangeHeat.setImageResource(R.drawable.set_heat_enable);
					mIvSetChangeHeat.setVisibility(View.VISIBLE);
					mIvBackContent.setImageResource(R.drawable.set_back);
				} else if (entry.getMode().equals("4")) {
					// 紧急采暖模式
					switch (m_grade) {
						case 0:// 有紧急采暖功能，但是没有开启时
							mIvSetModepower.setImageResource(R.drawable.sele_emergency_off);
							break;
						case 1:// 紧急采暖下一级
							mIvSetModepower.setImageResource(R.drawable.sele_emergency_on_01);
							break;
						case 2:// 紧急采暖下二级
							mIvSetModepower.setImageResource(R.drawable.sele_emergency_on_02);
							break;
						default:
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
			}
			// Fan values "3" and "1" share an icon. Fan "0" depends on Fanstatus "0" versus any
			// other value, and fan "2" depends on Fanstatus "1" versus any other value.
			if (entry.getFan().equals("3")) {
				mIvSetFan.setImageResource(R.drawable.sele_fan_on);
			} else if (entry.getFan().equals("0")) {// 自动风扇模式
				if (entry.getFanstatus().equals("0")) {
					mIvSetFan.setImageResource(R.drawable.sele_fan_auto_off);
				} else {
					mIvSetFan.setImageResource(R.drawable.sele_fan_auto_on);
				}
			} else if (entry.getFan().equals("1")) {// 持续风扇模式
				mIvSetFan.setImageResource(R.drawable.sele_fan_on);
			} else if (entry.getFan().equals("2")) {// 循环风扇模式
				if (entry.getFanstatus().equals("1")) {
					mIvSetFan.setImageResource(R.drawable.sele_fan_cir_on);
				} else {
					mIvSetFan.setImageResource(R.drawable.sele_fan_cir_off);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// Hold "0" shows period_temp, or hold_temp when cachedEntry's distr is "1". Hold "1"
			// and "2" show hold_temp. The distr test reads cachedEntry, not the entry passed in.
			switch (entry.getHold()) {
				case "0":
					LogUtil.i("Set919_DeviceActivity","mode=0");
					setControlsEnabled(true);
					setHoldVisibility("0");
					if (entry.getPeriod_temp().contains("255"))
					{
						setTemporaryTemp("--", 3, false);
					} else {
						if (cachedEntry.getDistr().equals("1")) {
							setTemporaryTemp(entry.getHold_temp(), 3, false);
						} else {
							setTemporaryTemp(entry.getPeriod_temp(), 3, false);
						}
					}
					showUntilText(cachedEntry);
					break;
				case "2":
					LogUtil.i("Set919_DeviceActivity","mode=2");
					setControlsEnabled(true);
					mIvSetCancel.setEnabled(true);
					setHoldVisibility("2");
					setTemporaryTemp(entry.getHold_temp(), 2, false);
					break;
				case "1":
					LogUtil.i("Set919_DeviceActivity","mode=1");
					setControlsEnabled(true);
					setHoldVisibility("1");
					showUntilText(entry);
					setTemporaryTemp(entry.getHold_temp(), 2, false);
					break;
				default:
					break;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// Power "4" hides the setpoint area and colors the off-state temperature: high at or
			// above warn high, low at or below warn low, and normal otherwise. This test uses <=
			// for low, where updateTempColor uses <.
			if (entry.getPower().equals("4")) {// 关机模式下隐藏采暖制冷的图标
				mIvSetChangeCool.setVisibility(View.GONE);
				mIvSetChangeHeat.setVisibility(View.GONE);
				mRlSetHcContent.setVisibility(View.GONE);
				if (Integer.parseInt(Utils.splitTempInte(entry.getTemp())) >= Integer
						.parseInt(Utils.splitTempInte(entry.getWarn_high(true)))) {
					mTvCurrentOffTemp.setTextColor(Utils.getColor(R.color.change_temp_high));
					mTvCurrentTempOffPoint.setTextColor(Utils.getColor(R.color.change_temp_high));
					mTvTempOffUnit.setTextColor(Utils.getColor(R.color.change_temp_high));
				} else if (Integer.parseInt(Utils.splitTempInte(entry.getTemp())) <= Integer
						.parseInt(Utils.splitTempInte(entry.getWarn_low(true)))) {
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
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The lock display and the message cycle are refreshed last, from the same entry.
		updateLockState(entry);
		applyRefreshPolicy(entry);
	}

	// 设置温度的字体颜色
	public final void updateTempColor(int temp, int high, int low) {
		// High wins when temp >= high, and low applies only when temp is strictly below low. For
		// example, with high 80 and low 60: 80 is high, 60 is normal and 59 is low.
		if (temp >= high) {
			mNumberPicker.setSelectedTextColor(Utils.getColor(R.color.change_temp_high));
			mTvCurrentTempPoint.setTextColor(Utils.getColor(R.color.change_temp_high));
			mTvCurrentTempUnit.setTextColor(Utils.getColor(R.color.change_temp_high));
			mTvCurrentTemp.setTextColor(Utils.getColor(R.color.change_temp_high));
		} else if (temp < low) {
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
	 * Keeps the 2 s message cycle running for an entry in mode "2" or "3" whose power is not "4"
	 * and whose heat type maps to "1" or "2". Power "4" or modes "1" and "4" stop the cycle, and
	 * heat type "0" or other values leave it unchanged.
	 */
	public final void applyRefreshPolicy(DeviceEntry entry) {
		if (!entry.getPower().equals("4")
				&& (entry.getMode().equals("2") || entry.getMode().equals("3"))) {
			switch (Utils.getHeatType(entry.getHeat_type())) {
				case "0":
					break;
				case "1":
					restartRefreshTimer();
					break;
				case "2":
					restartRefreshTimer();
					break;
				default:
					break;
			}
		} else {
			handler.removeMessages(2);
			handler.removeMessages(3);
		}
	}

	// 获取设备信息
	public final void loadDeviceInfo() {
		// Disables the lock button until DeviceInfoCallback succeeds.
		setUnlockEnabled(false);
		NetRequest.getInstance(this).queryEnergy(SystemBean.getInstance().getDevice_id(), this,
				new DeviceInfoCallback());
	}

	// 重新安排定时消息
	public final void restartRefreshTimer() {
		// Removing both message kinds first keeps at most one cycle queued; while the screen is
		// invisible, none is queued.
		handler.removeMessages(2);
		handler.removeMessages(3);
		if (!isVisible)
			return;
		Message message = Message.obtain();
		message.what = 3;
		handler.sendMessageDelayed(message, 1500L);
	}

	/**
	 * Toggles only the hold and cancel buttons and the until area. In states "1" and "2", distr
	 * must be "0" for either button to appear. State "2" also sets the mode label to the hold
	 * text, and unknown values change nothing.
	 */
	public final void setHoldVisibility(String holdmode) {
		switch (holdmode) {
			case "0":
				mIvSetHold.setVisibility(View.INVISIBLE);
				mIvSetCancel.setVisibility(View.INVISIBLE);
				mLlSetUntilContent.setVisibility(View.VISIBLE);
				break;
			case "1":
				if (cachedEntry.getDistr().equals("0")) {// 为0显示取消
					mIvSetHold.setVisibility(View.VISIBLE);
					mIvSetCancel.setVisibility(View.VISIBLE);
				} else {
					mIvSetHold.setVisibility(View.INVISIBLE);
					mIvSetCancel.setVisibility(View.INVISIBLE);
				}
				mLlSetUntilContent.setVisibility(View.VISIBLE);
				break;
			case "2":
				mIvSetHold.setVisibility(View.INVISIBLE);
				if (cachedEntry.getDistr().equals("0")) {// 为0显示取消
					mIvSetCancel.setVisibility(View.VISIBLE);
				} else {
					mIvSetCancel.setVisibility(View.INVISIBLE);
				}
				mLlSetUntilContent.setVisibility(View.VISIBLE);
				mTvCurrentMode.setText(Utils.getString(R.string.hold));
				break;
			default:
				break;
		}
	}

	/**
	 * Once connected, startLocating goes on to the error dialog or the location check instead of
	 * calling requestLocation.
	 */
	@Override
	public void onConnected(Bundle bundle) {
		LogUtil.i("Set919_DeviceActivity","谷歌服务连接成功");
		apiConnected = true;
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	/**
	 * Only prepares the platform's resolution dialog, with request code 1000 and no cancel
	 * listener; startLocating shows it later.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		LogUtil.i("Set919_DeviceActivity","谷歌服务连接失败");
		apiConnected = false;
		LogUtil.i("Set919_DeviceActivity","error code: " + connectionResult.getErrorCode());
		// 保存错误提示对话框，定位时显示
		errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 1000,
				null);
	}

	/**
	 * Builds a "cool-heat" pair and sends it with cachedEntry's hold and unit. Mode "1" takes cool
	 * from the cool view and heat from hold_temp. Modes "2" and "4" take cool from hold_temp and
	 * heat from the heat view, and mode "3" takes both views. When the tested view reads "--", the
	 * pair is "25-21" for Celsius or "78-70" otherwise. Unknown modes send "00". For example, in
	 * mode "1" a cool view of "76°" with a hold_temp heat part of "68" sends "76-68".
	 */
	public final void sendHoldMode() {
		String Cache_mode = cachedEntry.getMode();
		String sendMode = "";
		switch (Cache_mode) {
			case "1":
				String coolValue = TextHelper.replaceTextValue(mTvCurrentTemporaryTempCool, "°", "");
				String hHeatValue = Utils.getHoldHeat(cachedEntry.getHold_temp());
				if (coolValue.equals("--")) {
					if (cachedEntry.getTemp_unit().equalsIgnoreCase("C")) {
						sendMode = "25-21";
					} else {
						sendMode = "78-70";
					}
				} else {
					sendMode = TextHelper.concatThree(coolValue, "-", hHeatValue);
				}
				break;
			case "2":
				String cHeatValue = Utils.getHoldCool(cachedEntry.getHold_temp());
				String cHeatValue2 = TextHelper.replaceTextValue(mTvCurrentTemporaryTempHeat, "°", "");
				if (cHeatValue2.equals("--")) {
					if (cachedEntry.getTemp_unit().equalsIgnoreCase("C")) {
						sendMode = "25-21";
					} else {
						sendMode = "78-70";
					}
				} else {
					sendMode = TextHelper.concatThree(cHeatValue, "-", cHeatValue2);
				}
				break;
			case "3":
				String acoolValue = TextHelper.replaceTextValue(mTvCurrentTemporaryTempCool, "°", "");
				String aHeatValue = TextHelper.replaceTextValue(mTvCurrentTemporaryTempHeat, "°", "");
				if (acoolValue.equals("--")) {
					if (cachedEntry.getTemp_unit().equalsIgnoreCase("C")) {
						sendMode = "25-21";
					} else {
						sendMode = "78-70";
					}
				} else {
					sendMode = TextHelper.concatThree(acoolValue, "-", aHeatValue);
				}
				break;
			case "4":
				String heatValue = Utils.getHoldCool(cachedEntry.getHold_temp());
				String aHeatValue2 = TextHelper.replaceTextValue(mTvCurrentTemporaryTempHeat, "°", "");
				if (aHeatValue2.equals("--")) {
					if (cachedEntry.getTemp_unit().equalsIgnoreCase("C")) {
						sendMode = "25-21";
					} else {
						sendMode = "78-70";
					}
				} else {
					sendMode = TextHelper.concatThree(heatValue, "-", aHeatValue2);
				}
				break;
			default:
				sendMode = "00";
				break;
		}
		LogUtil.i("Set919_DeviceActivity","sendHoldMode():" + sendMode);
		NetRequest.getInstance(this).setTemperatureHold(
				SystemBean.getInstance().getDevice_id(), sendMode, cachedEntry.getHold(),
				cachedEntry.getTemp_unit(), this, new TempCallback(this));

	}

	/** 显示临时设定温度，flag 1 切换模式 2 保持温度 3 时间表温度 */
	public final void setTemporaryTemp(String temp, int flag, boolean isNow) {
		// minTempGap is refreshed from autoT before any clamping below; for example, autoT "2.6"
		// gives 3.
		if(cachedEntry != null) {
			String autoT = cachedEntry.getAutoT();
			if(!TextUtils.isEmpty(autoT)) {
				minTempGap = (int) Math.round(Double.parseDouble(autoT));
			}
		}

		// Flags 1 and 2 show the side taken from temp. Flag 3 shows "--" for a temp containing
		// "255", unless isNow is true, in which case it shows the hold_temp side.
		String cache_mode = cachedEntry.getMode();
		Log.e("Set919_DeviceActivity","setTemporary: " + cache_mode);
		switch (cache_mode) {
			case "1":// 普通制冷show
				mTvCurrentTemporaryTempCool.setVisibility(View.VISIBLE);
				mTvCurrentTemporaryTempHeat.setVisibility(View.GONE);
				if (flag == 1) {
					mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(temp) + "°");
				} else if (flag == 2) {
					mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(temp) + "°");
				} else if (flag == 3) {
					if (temp.contains("255")) {
						if (isNow) {
							mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(cachedEntry.getHold_temp()) + "°");
						} else {
							mTvCurrentTemporaryTempCool.setText("--" + "°");
						}
					} else {
						mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(temp) + "°");
					}
				}
				break;
			case "2":// 普通采暖
				mTvCurrentTemporaryTempCool.setVisibility(View.GONE);
				mTvCurrentTemporaryTempHeat.setVisibility(View.VISIBLE);
				if (flag == 1) {
					mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(temp) + "°");
				} else if (flag == 2) {
					mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(temp) + "°");
				} else if (flag == 3) {
					if (temp.contains("255")) {
						if (isNow) {
							mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(cachedEntry.getHold_temp()) + "°");
						} else {
							mTvCurrentTemporaryTempHeat.setText("--" + "°");
						}
					} else {
						mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(temp) + "°");
					}
				}
				break;
			case "3":// 自动
				mTvCurrentTemporaryTempCool.setVisibility(View.VISIBLE);
				mTvCurrentTemporaryTempHeat.setVisibility(View.VISIBLE);
				if (flag == 1) {
					// In mode "3" the side being edited is written first, then the other side is
					// pushed away. Editing heat calls clampTemporaryTemp with 0, which raises the
					// cool text; editing cool calls it with 1, which lowers the heat text.
					if (isHeatMode) {
						String AutoHeat = Utils.getHoldHeat(temp);
						mTvCurrentTemporaryTempHeat.setText(AutoHeat + "°");
                        clampTemporaryTemp(0, temp);
					} else {
						mTvCurrentTemporaryTempCool.setText(Utils.getHoldCool(temp) + "°");
                        clampTemporaryTemp(1, temp);

					}
				} else if (flag == 2) {
					if (isHeatMode) {
						// With isNow false, the other side is redrawn from hold_temp; with isNow
						// true, it keeps its current text.
						if (!isNow) {
							String AutoCool = Utils.getHoldCool(cachedEntry.getHold_temp());
							mTvCurrentTemporaryTempCool.setText(AutoCool + "°");
						}
						String AutoHeat = Utils.getHoldHeat(temp);
						mTvCurrentTemporaryTempHeat.setText(AutoHeat + "°");
                        clampTemporaryTemp(0, temp);


					} else {
						if (!isNow) {
							String HoldHeat = Utils.getHoldHeat(cachedEntry.getHold_temp());
							mTvCurrentTemporaryTempHeat.setText(HoldHeat + "°");
						}
						String HoldCool = Utils.getHoldCool(temp);
						mTvCurrentTemporaryTempCool.setText(HoldCool + "°");
                        clampTemporaryTemp(1, temp);
					}
				} else if (flag == 3) {
					// In mode "3", a "255" schedule temp blanks both sides to "--°" unless isNow
					// is true.
					if (temp.contains("255")) {
						if (isNow) {
							String Cool = Utils.getHoldCool(cachedEntry.getHold_temp());
							mTvCurrentTemporaryTempCool.setText(Cool + "°");
							String Heat = Utils.getHoldHeat(cachedEntry.getHold_temp());
							mTvCurrentTemporaryTempHeat.setText(Heat + "°");
						} else {
							mTvCurrentTemporaryTempCool.setText("--" + "°");
							mTvCurrentTemporaryTempHeat.setText("--" + "°");
						}
					} else {
						String HoldCool = Utils.getHoldCool(temp);
						mTvCurrentTemporaryTempCool.setText(HoldCool + "°");
						String Heat = Utils.getHoldHeat(temp);
						mTvCurrentTemporaryTempHeat.setText(Heat + "°");
					}
				}
				break;
			case "4":// 紧急采暖
				mTvCurrentTemporaryTempCool.setVisibility(View.GONE);
				mTvCurrentTemporaryTempHeat.setVisibility(View.VISIBLE);
				if (flag == 1) {
					mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(temp) + "°");
				} else if (flag == 2) {
					mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(temp) + "°");
				} else if (flag == 3) {
					if (temp.contains("255")) {
						if (isNow) {
							mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(cachedEntry.getHold_temp()) + "°");
						} else {
							mTvCurrentTemporaryTempHeat.setText("--" + "°");
						}
					} else {
						mTvCurrentTemporaryTempHeat.setText(Utils.getHoldHeat(temp) + "°");
					}
				}
				break;
			default:
				break;
		}

	}

	/**
	 * 修改冷暖最小差值
	 *
	 * @param flag
	 *            0 调整制冷值 1 调整采暖值
	 */
	public final void clampTemporaryTemp(int flag, String temp) {
		// Both cases return early when the text to adjust is empty. Otherwise the part before "°"
		// must parse as an integer, or parseInt throws to the caller.
		switch (flag) {
			case 0:
				if (mTvCurrentTemporaryTempCool.getText() == null
						|| TextUtils.isEmpty(mTvCurrentTemporaryTempCool.getText())) {
					return;
				}

				String[] coolTemps = mTvCurrentTemporaryTempCool.getText().toString().split("°");
				if (coolTemps != null) {
					for (int i = 0; i < coolTemps.length; i++) {
						Log.e("Set919_DeviceActivity","updateTempView: " + coolTemps[i]);
					}
				}
				// Case 0: when cool minus the new heat is below minTempGap, cool becomes heat plus
				// the gap, capped at 38 for "C" or 99 otherwise. For example, gap 3, heat 74 and
				// cool 75 give 75-74=1<3, so cool becomes 77.
				if (coolTemps != null
						&& Integer.parseInt(coolTemps[0]) - Integer.parseInt(Utils.getHoldHeat(temp)) < minTempGap) {
					int newHoldHeat = Integer.parseInt(Utils.getHoldHeat(temp)) + minTempGap;

					int setPointMax;
					if ("C".equals(cachedEntry.getTemp_unit())) {
						setPointMax = 38;
					} else {
						setPointMax = 99;
					}
					if (newHoldHeat > setPointMax) {
						newHoldHeat = setPointMax;
					}
					mTvCurrentTemporaryTempCool.setText(newHoldHeat + "°");
				}
				break;
			case 1:
				if (mTvCurrentTemporaryTempHeat.getText() == null
						|| TextUtils.isEmpty(mTvCurrentTemporaryTempHeat.getText())) {
					return;
				}
				String[] cHeatTemps = mTvCurrentTemporaryTempHeat.getText().toString().split("°");
				if (cHeatTemps != null) {
					int currentTemp = Integer.parseInt(cHeatTemps[0]);
					// Case 1: when the new cool minus heat is below the gap, heat becomes cool
					// minus the gap, floored at 7 for "C" or 45 otherwise. For example, gap 3,
					// cool 70 and heat 69 give heat 67.
					if (Integer.parseInt(Utils.getHoldCool(temp)) - currentTemp < minTempGap) {
						int setPointM;
						if ("C".equals(cachedEntry.getTemp_unit())) {
							setPointM = 7;
						} else {
							setPointM = 45;
						}

						int newCurrentTemp = (Integer.parseInt(Utils.getHoldCool(temp))
								- minTempGap);
						if (newCurrentTemp < setPointM) {
							newCurrentTemp = setPointM;
						}
						mTvCurrentTemporaryTempHeat.setText(newCurrentTemp + "°");
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sets only the lock button. The request methods disable it, and their reply handlers enable
	 * it again.
	 */
	public final void setUnlockEnabled(boolean flag) {
		mIvSetUnlock.setEnabled(flag);
		mIvSetUnlock.setEnabled(flag);
	}

	/** 获取设备状态 */
	public void loadStatus() {
		// Creating StatusCallback enters the loading state before the request is sent.
		NetRequest.getInstance(this).queryDeviceStatus(SystemBean.getInstance().getDevice_id(), this,
				new StatusCallback(this));
	}

	/** 版本更新查询 */
	public final void checkDeviceUpdate() {
		LogUtil.i("Set919_DeviceActivity","寻找设备更新");
		// Sends the device id, the model and the cached firmware string. The lock button is
		// re-enabled later, by the message or device-info replies.
		setUnlockEnabled(false);
		NetRequest.getInstance(this).checkUpdate(SystemBean.getInstance().getDevice_id(),
				SystemBean.getInstance().getModel(), cachedEntry.getFireware(), this,
				new VersionCallback(this));
	}

	/** 升级返回信息 */
	public class VersionCallback extends ResultHandler {

		public VersionCallback(Context ctx) {
			super(ctx);
		}

		@Override
		public void handleData(JSONObject json) {
			NetProgressBar.cancelProgressDialog();
			try {
				// Stores both version strings on SystemBean before comparing them.
				SystemBean.getInstance().setSystemVersion(json.getString("version"));
				SystemBean.getInstance().setdVersion(json.getString("dVersion"));
				if (SystemBean.getInstance().getdVersion() != null
						&& SystemBean.getInstance().getSystemVersion() != null) {
					// compareVersions(dVersion, version) returning 1 or 0 means no update, and -1
					// sets hasUpdate. For example, "1.2" against "1.10" compares 2 with 10, which
					// gives -1.
					int checkUpdate = compareVersions(json.getString("dVersion"),
							json.getString("version"));
					if (checkUpdate == 1) {
						mIvHeadRight.setImageResource(R.drawable.head_right_nomessage);
						hasUpdate = false;
					} else if (checkUpdate == 0) {
						mIvHeadRight.setImageResource(R.drawable.head_right_nomessage);
						hasUpdate = false;
					} else {
						mIvHeadRight.setImageResource(R.drawable.sele_head_right_havemessage);
						hasUpdate = true;
					}
				} else {
					mIvHeadRight.setImageResource(R.drawable.head_right_nomessage);
					hasUpdate = false;
				}
				versionChecked = true;
				checkNewMessages();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public void showErrorCode(int ret, String msg) {
			// Error 99 counts as checked with no update and skips the inherited error display.
			// Messages are queried next in both branches.
			if (ret == 99) {
				hasUpdate = false;
				versionChecked = true;
			} else {
				super.showErrorCode(ret, msg);
			}
			checkNewMessages();
		}

	}

	/** 设置控件是否可用 */
	public final void setControlsEnabled(final boolean enable) {
		// Sets the temperature, hold, cancel and lock controls, and the cool and heat toggles that
		// the mode allows.
		mTvCurrentTemp.setEnabled(enable);
		mIvSetHold.setEnabled(enable);
		mIvSetCancel.setEnabled(enable);
		mIvSetUnlock.setEnabled(enable);
		mIvSetUnlock.setEnabled(enable);
		// Installs a fresh touch listener on each call. Returning true consumes the touch, so the
		// picker ignores input while disabled.
		mNumberPicker.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return !enable;// 不可用时拦截触摸
			}
		});
		// Only the side or sides that the mode shows can be enabled. Unknown modes leave both
		// toggles as they were.
		String fs_mode = cachedEntry.getMode();
		switch (fs_mode) {
			case "1":
				mIvSetChangeCool.setEnabled(enable);
				mIvSetChangeHeat.setEnabled(false);
				break;
			case "2":
				mIvSetChangeCool.setEnabled(false);
				mIvSetChangeHeat.setEnabled(enable);
				break;
			case "3":
				mIvSetChangeCool.setEnabled(enable);
				mIvSetChangeHeat.setEnabled(enable);
				break;
			case "4":
				mIvSetChangeCool.setEnabled(false);
				mIvSetChangeHeat.setEnabled(enable);
				break;
			default:
				break;

		}
		// 单独处理hold状态时改变制冷采暖
		if ("2".equals(cachedEntry.getHold())) {
			// A hold of "2" disables both toggles even when enable is true.
			mIvSetChangeCool.setEnabled(false);
			mIvSetChangeHeat.setEnabled(false);
		}
	}

	/** 显示制冷设定温度选择器 */
	public final void showCoolSetpoint() {
		// The range must be built before syncPickerToTemp looks the value up in temperatureValues,
		// and the setpoint text is redrawn afterwards. Removing the previous message 4 means the
		// picker closes 2 s after the latest open.
		isHeatMode = false;
		mNumberPicker.setVisibility(View.VISIBLE);
		mTvCurrentTemp.setVisibility(View.INVISIBLE);
		String hold = cachedEntry.getHold();
		int delta = 0;
		String cache_autoT = cachedEntry.getAutoT();
		// The rounded autoT is the delta. With flag "1" in mode "3", it raises the bottom of the
		// range.
		if (cachedEntry != null && !TextUtils.isEmpty(cache_autoT)) {
			delta = (int)Math.round(Double.parseDouble(cache_autoT));
		}
		buildTemperatureRange(delta, "1");
		syncPickerToTemp();
		if (cachedEntry.getHold().equals("0")) {
			setTemporaryTemp(cachedEntry.getPeriod_temp(), 3, true);
		} else {
			setTemporaryTemp(cachedEntry.getHold_temp(), 2, true);
		}
		handler.removeMessages(4);
		Message message = Message.obtain();
		message.what = 4;
		handler.sendMessageDelayed(message, 2000L);
	}

	/** 显示采暖设定温度选择器 */
	public final void showHeatSetpoint() {
		// The heat counterpart of showCoolSetpoint. In mode "3" the delta lowers the top of the
		// range instead of raising the bottom.
		isHeatMode = true;
		mNumberPicker.setVisibility(View.VISIBLE);
		mTvCurrentTemp.setVisibility(View.INVISIBLE);
		String hold = cachedEntry.getHold();
		int delta = 0;
		String cache_autoT = cachedEntry.getAutoT();
		if (cachedEntry != null && !TextUtils.isEmpty(cache_autoT)) {
			delta = (int)Math.round(Double.parseDouble(cache_autoT));
		}
		buildTemperatureRange(delta, "0");
		syncPickerToTemp();
		if (hold.equals("0")) {
			setTemporaryTemp(cachedEntry.getPeriod_temp(), 3, true);
		} else {
			setTemporaryTemp(cachedEntry.getHold_temp(), 2, true);
		}
		handler.removeMessages(4);
		Message message = Message.obtain();
		message.what = 4;
		handler.sendMessageDelayed(message, 2000L);
	}

	/** 选择器同步到当前显示的设定温度 */
	public final void syncPickerToTemp() {
		LogUtil.i("Set919_DeviceActivity","value1:" + Utils.getHoldHeat(cachedEntry.getHold_temp()));
		LogUtil.i("Set919_DeviceActivity","value2:" + Utils.getHoldCool(cachedEntry.getHold_temp()));
		// Selects the value in the active side's text; "--" falls back to that side of hold_temp.
		if (isHeatMode) {
			String selectStr = TextHelper.replaceTextValue(mTvCurrentTemporaryTempHeat, "°", "");
			if (selectStr.contains("--")) {// 选择hold_temp
				selectPickerValue(Utils.getHoldHeat(cachedEntry.getHold_temp()));
			} else {
				selectPickerValue(selectStr);
			}
		} else {
			String selectStr = TextHelper.replaceTextValue(mTvCurrentTemporaryTempCool, "°", "");
			if (selectStr.contains("--")) {// 选择hold_temp
				selectPickerValue(Utils.getHoldCool(cachedEntry.getHold_temp()));
			} else {
				selectPickerValue(selectStr);
			}
		}
	}

	/** 获取选择器当前显示的值 */
	public final String getPickerValue(MyNumberPickerView picker) {
		// Displayed values are indexed from the picker's minimum value. With no displayed values
		// the method returns "99".
		String[] values = picker.getDisplayedValues();
		String result;
		if (values != null) {
			result = values[picker.getValue() - picker.getMinValue()];
		} else {
			result = "99";
		}
		return result;
	}

	public final void updateHoldState() {
		// Any hold other than "1" or "2", such as "0", becomes "1" before sending; "1" and "2" are
		// kept.
		String holdMode = cachedEntry.getHold();
		if (!cachedEntry.getHold().equals("1")
				&& !cachedEntry.getHold().equals("2")) {
			cachedEntry.setHold("1");
		} else {
			cachedEntry.setHold(cachedEntry.getHold());
		}
		sendHoldMode();
	}

	/** 生成选择器的温度区间 */
	public final void buildTemperatureRange(int delta, String flag) { // flag 1制冷 0 采暖
		// The list is reused and cleared, so the previous range never leaks into the new one.
		if(temperatureValues == null) {
			temperatureValues = new ArrayList<>();
		}
		temperatureValues.clear();
		String temp_high = cachedEntry.getTemp_high();
		String temp_low = cachedEntry.getTemp_low();
		int tempHigh;
		int tempLow;
		int small_T;

		// When both stored limits are empty, they default to 99 and 45.
		if (TextUtils.isEmpty(temp_high) && TextUtils.isEmpty(temp_low)) {
			tempHigh = 99;
			tempLow = 45;
		} else {
			tempHigh = Integer.parseInt(Utils.splitTempInte(temp_high));
			tempLow = Integer.parseInt(Utils.splitTempInte(temp_low));
		}
		String temp = "72"; // 让 temp 为 非nullString

		if (!TextUtils.isEmpty(cachedEntry.getTemp())) {
			temp = Utils.splitTempInte(cachedEntry.getTemp());
		}
		int temp_Low = Integer.parseInt(temp) < tempLow ? Integer.parseInt(temp) : tempLow;
		tempHigh = Integer.parseInt(temp) > tempHigh ? Integer.parseInt(temp) : tempHigh;
		LogUtil.i("Set919_DeviceActivity","temp_Low:" + temp_Low + "===temp_high:" + tempHigh);

		small_T = 45;
		int big_T = 99;
		if ("C".equals(cachedEntry.getTemp_unit())) {
			small_T = 7;
		}
		if ("C".equals(cachedEntry.getTemp_unit())) {
			big_T = 38;
		}
		// The range spans 7 to 38 for "C" and 45 to 99 otherwise. It is narrowed only in mode "3"
		// with delta >= 0. For example, Fahrenheit with flag "1" and delta 3 gives 48 to 99;
		// Celsius with flag "0" and delta 2 gives 7 to 36.
		if (delta > -1 && cachedEntry != null && "3".equals(cachedEntry.getMode())) {
			if ("0".equals(flag)) {// 最大值减去差值
				big_T = big_T - delta;
			} else {// 最小值加上差值
				small_T = small_T + delta;
			}
		}

		for (int i = small_T; i <= big_T; i++) {
			temperatureValues.add(String.valueOf(i));
		}
		// Reversed so that index 0 holds the highest temperature.
		Collections.reverse(temperatureValues);
		String[] stringArray = temperatureValues.toArray(new String[0]);
		mNumberPicker.refreshDisplayedValues(stringArray);
	}

	/** 选择器定位到指定温度 */
	public final void selectPickerValue(String value) {
		// Uses the label's index in temperatureValues as the picker value, which requires the
		// picker's minimum to be 0. A label outside the range leaves the picker where it was.
		StringBuffer selectStr = new StringBuffer().append(value);
		int position=temperatureValues.indexOf(selectStr.toString());
		if(position!=-1) {
			mNumberPicker.setValue(position);
		}
	}

	/** 配置MyNumberPickerView */
	public final void configureNumberPicker() {
		// Scroll friction is 1.5 times the platform default.
		mNumberPicker.setFriction(ViewConfiguration.get(this).getScrollFriction() * 1.5F);
		buildTemperatureRange(-1, "-1");
	}

	/** 定位失败提示 */
	public final void showLocationFailed() {
		// A dialog with a single OK button, which only dismisses it.
		MaterialDialog.Builder builder = UIUtils.createDialogNoTitle(this, Utils.getString(R.string.loc_failed),
				Utils.getString(R.string.OK));
		builder.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dlg, DialogAction action) {
				dlg.dismiss();
			}
		});
		builder.show();
	}

	/** 重新开始定位 */
	public void retryLocation() {
		// Entry point after a single-permission grant; it simply restarts startLocating.
		startLocating();
	}

	/** 位置权限检查 */
	public final void checkLocationPermission() {
		// Both fine location and external-storage write must be held to open the location screen
		// directly. Without them, a new Dexter check starts, or, if a request is already running,
		// the settings dialog is shown instead.
		boolean result1 = Utils.checkPackagePermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		boolean result2 = Utils.checkPackagePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result1 && result2) {
			if (checkDataLoaded()) {
				startActivity(new Intent(this, NewLocationActivity.class));
			}
		} else {
			if (!AppSettings.isRequestOngoing()) {
				EventBusUtils.post(2000);
				AppSettings.checkPermissions(permissionManager, Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.WRITE_EXTERNAL_STORAGE);
			} else {
				showLocationPermissionDialog(true);
			}
		}
	}

	/** 检查是否开启定位，没有开启引导开启 */
	public void checkLocationEnabled() {
		// Clears the wait dialog first. On Android 6.0 and later with location off, it offers the
		// settings screen, whose result comes back here through RESULT_OPEN_LOCATION. Otherwise it
		// opens the place picker.
		Utils.clearDialog();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Utils.isLocationOpen(this)) {// 定位未开启时弹出对话框引导打开定位设置
			MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(this,
					Utils.getString(R.string.weatherTips),
					Utils.getString(R.string.permission_rationale_settings_button_text),
					Utils.getString(R.string.cancel));
			builder.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dlg, DialogAction action) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					SetDeviceActivity.this.startActivityForResult(intent, RESULT_OPEN_LOCATION);
					dlg.dismiss();
				}
			});

			builder.onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dlg, DialogAction action) {
					dlg.dismiss();
				}
			});
			// Neither back nor an outside touch closes the dialog, so only its two buttons do.
			builder.cancelable(false);
			builder.canceledOnTouchOutside(false);
			builder.show();
		} else {// 打开地点选择器
			launchPlacePicker();
		}
	}

	/** 检查定位权限后开始定位 */
	public void startLocating() {
		// Resets failCount. With fine location granted, it shows a wait message, then either shows
		// the stored error dialog, checks the location setting, or, while not connected, restarts
		// the network listener. Without the permission, it asks for it unless a request is already
		// ongoing.
		failCount = 0;
		if (Utils.checkPackagePermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			Utils.showWaitMess(this);
			if (apiConnected) {
				if (errorDialog != null) {
					errorDialog.show();
				} else {
					checkLocationEnabled();
				}
			} else {
				requestLocation();
			}
		} else if (!AppSettings.isRequestOngoing()) {
			AppSettings.checkPermission(permissionRequester, Manifest.permission.ACCESS_FINE_LOCATION);
		}
	}

	/** 打开地点选择器 */
	public void launchPlacePicker() {
		try {
			// Request code 1 is the one onActivityResult matches for the picked place.
			startActivityForResult(new PlacePicker.IntentBuilder().build(this), 1);
		} catch (GooglePlayServicesRepairableException repairableException) {
			GooglePlayServicesUtil.getErrorDialog(repairableException.getConnectionStatusCode(), this, 0);
		} catch (GooglePlayServicesNotAvailableException notAvailableException) {
			UIUtils.showToast(this, Utils.getString(R.string.Services_is_not_available));
		}
	}

	/**
	 * Request code 1 with RESULT_OK reads the place's coordinates and geocodes them once here for
	 * city. updateLocation geocodes them again and also sets country. The city is stripped of "市"
	 * and uploaded with the coordinates; a cancelled pick does nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				LatLng latLng = PlacePicker.getPlace(this, data).getLatLng();
				LogUtil.i("Set919_DeviceActivity",
						TextHelper.newBuilder("la:").append(latLng.latitude).append("==lo:")
								.append(latLng.longitude).toString());
				Geocoder geo = new Geocoder(SetDeviceActivity.this, Locale.getDefault());
				List<Address> result = null;
				try {
					result = geo.getFromLocation(latLng.latitude, latLng.longitude, 1);
					// An empty result or an IOException leaves city at its previous value.
					if (result != null && result.size() > 0) {
						city = result.get(0).getLocality();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				Log.i("得到位置当前", "/" + result);
				String data1 = String.valueOf(latLng.longitude);
				String data2 = String.valueOf(latLng.latitude);
				Utils.showWaitMess(this);
				// data2 (latitude) is passed before data1 (longitude) in both this call and the
				// upload below.
				updateLocation(Double.parseDouble(data2), Double.parseDouble(data1));

				if (!TextUtils.isEmpty(city)) {
					city = city.replaceAll("市", "");
				}
				NetRequest.getInstance(this).updateLocation(SystemBean.getInstance().getDevice_id(),
						city, data2, data1, this, new ChangeGpsCallback(this));
			}
		} else if (requestCode == RESULT_OPEN_LOCATION) {
			super.onActivityResult(requestCode, resultCode, data);
			checkLocationEnabled();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** 上传位置结果 */
	public class ChangeGpsCallback extends ResultHandler {

		public ChangeGpsCallback(Context ctx) {
			super(ctx);
		}

		/**
		 * Logs the reply and shows the success toast; errors get only the inherited display.
		 */
		@Override
		public void handleData(JSONObject json) {
			TextHelper.showJsonError("ChangeGPSResult", json, "Set919_DeviceActivity");
			UIUtils.showToast(SetDeviceActivity.this, Utils.getString(R.string.loc_success));
		}

		@Override
		public void showErrorCode(int ret, String msg) {
			super.showErrorCode(ret, msg);
		}
	}

	/** 权限提示对话框 */
	public void showLocationPermissionDialog(boolean denyOnly) {

		// Acts only for true, offering the app details screen or dismissal; false shows nothing.
		if (denyOnly) {
			MaterialDialog.Builder builder = UIUtils.createDialogNoTitleTwo(this,
					Utils.getString(R.string.permission_location_message),
					Utils.getString(R.string.permission_rationale_settings_button_text),
					Utils.getString(R.string.cancel));
			builder.onPositive(new OpenAppDetailsCallback(this));
			builder.onNegative(new DialogDismissCallback(this));
			builder.show();
		}
	}

	/** 经纬度转城市 */
	public final void updateLocation(double la, double lo) {
		// A Geocoder lookup of at most one address. An empty result or an IOException leaves city
		// and country at their previous values.
		Geocoder geo = new Geocoder(SetDeviceActivity.this, Locale.getDefault());
		List<Address> result1 = null;
		try {
			result1 = geo.getFromLocation(la, lo, 1);
			if (result1 != null && result1.size() > 0) {
				city = result1.get(0).getLocality();
				country = result1.get(0).getCountryName();
				System.out.println("------mCity---------" + city);
				System.out.println("------mCountry------" + country);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		Log.i("得到位置当前", "/" + result1);
	}

	/** 请求地理位置 */
	public final void requestLocation() {
		// On a repeat call with neither location permission, it returns early and keeps the old
		// listener. Otherwise it unregisters the listener before registering again, so at most one
		// registration exists.
		if (locationManager != null) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			// 先移除之前的定位监听
			locationManager.removeUpdates(locationListener);
		}
		try {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			LogUtil.i("Set919_DeviceActivity","xxb用的是wifi");
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				LogUtil.i("Set919_DeviceActivity","xxb权限");
			} else {
				// 这里获取的位置信息不是最新的，那么给位置设置监听，
				if (locationManager != null) {
					// 判断网络定位是否可用
					if (locationManager.getProviders(true).contains(LocationManager.NETWORK_PROVIDER)) {
						// Only the network provider is used, and only when it is enabled. The last
						// known fix is applied at once unless its latitude or longitude is exactly
						// 0.
						Location location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							if (location.getLatitude() != 0 && location.getLongitude() != 0) {
								LogUtil.i("Set919_DeviceActivity","getLastKnownLocation:latitude" + location.getLatitude());
								LogUtil.i("Set919_DeviceActivity","getLastKnownLocation:Longitude" + location.getLongitude());
								updateLocation(location.getLatitude(), location.getLongitude());
							}
						}

						// Asks for updates no more often than minTime, with minDistance 0; the
						// first fix removes the listener.
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
								minTime, minDistance, locationListener);

					} else {// 没有可用的定位方式
						System.out.println("-----------No location provider to use");
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	// 定位监听
	public LocationListener locationListener = new LocationListener() {

		/**
		 * 位置信息变化时触发
		 */
		@Override
		public void onLocationChanged(Location newlocation) {
			// 坐标
			LogUtil.i("Set919_DeviceActivity","xxb4");
			// A fix updates city and country and unregisters the listener, so each registration
			// uses one fix.
			if (newlocation != null) {
				LogUtil.i("Set919_DeviceActivity",TextHelper.newBuilder("google定位:latitude").append(newlocation.getLatitude()).toString());
				LogUtil.i("Set919_DeviceActivity","google定位:Longitude" + newlocation.getLongitude());
				updateLocation(newlocation.getLatitude(), newlocation.getLongitude());
				if (locationManager != null) {
					locationManager.removeUpdates(locationListener); // 移除监听器
				}
			} else {
				// A null location counts as a failure, and only the first failure after
				// startLocating shows the dialog.
				failCount++;
				if (failCount == 1) {
					showLocationFailed();
				}
			}

		}

		/**
		 * GPS状态发生变化时触发
		 */
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			LogUtil.i("Set919_DeviceActivity","xxb1");
		}

		/**
		 * GPS开启时触发
		 */
		@Override
		public void onProviderEnabled(String provider) {
			LogUtil.i("Set919_DeviceActivity","xxb2");
		}

		/**
		 * GPS禁用时触发
		 */
		@Override
		public void onProviderDisabled(String provider) {
			LogUtil.i("Set919_DeviceActivity","xxb3");
		}
	};

	/**
	 * Writes "Until <day> <time>" into the mode label unless hold is "2", which keeps the hold
	 * label. The day comes from the untilWeek field, not from the entry passed in, so it reflects
	 * the last status reply.
	 */
	public final void showUntilText(DeviceEntry entry) {
		// Returns on an empty period_hour, or a period_hour2 that is empty or "--", then parses
		// period_hour2 and period_minute2.
		if (TextUtils.isEmpty(entry.getPeriod_hour()) || TextUtils.isEmpty(entry.getPeriod_hour2())
				|| "--".equals(entry.getPeriod_hour2())) {
			return;
		}
		int myHour = Integer.parseInt(entry.getPeriod_hour2());
		int myminute = Integer.parseInt(entry.getPeriod_minute2());
		String time = "";
		if (is24Hour) {
			time = TimeFormatUtils.formatTimeTo24(myHour, myminute);
		} else {
			time = TimeFormatUtils.formatTimeTo12(myHour, myminute);
		}
		if (!TextUtils.isEmpty(time)) {
			// Drops a leading zero, so "08:30" becomes "8:30". The first character must be a
			// digit, or parseInt throws.
			if (Integer.parseInt(time.substring(0, 1)) == 0) {
				time = time.substring(1, time.length());
			}
		} else {
			time = "";
		}

		String finalWeek = "";
		// A null or unknown day leaves the day blank, which leaves two spaces between "Until" and
		// the time.
		if (untilWeek != null) {
			switch (untilWeek) {
				case "1":// 周一
					finalWeek = "Mon";
					break;
				case "2":// 周二
					finalWeek = "Tue";
					break;
				case "3":// 周三
					finalWeek = "Wed";
					break;
				case "4":// 周四
					finalWeek = "Thu";
					break;
				case "5":// 周五
					finalWeek = "Fri";
					break;
				case "6":// 周六
					finalWeek = "Sat";
					break;
				case "7":// 周日
					finalWeek = "Sun";
					break;
				default:
					break;
			}
		}

		// Hold "2" keeps the hold text that setHoldVisibility wrote.
		if (!entry.getHold().equalsIgnoreCase("2")) {
			mTvCurrentMode.setText(Utils.getString(R.string.Until) + " " + finalWeek + " " + time);
		}
	}

	/**
	 * 版本比较
	 *
	 * @return 前者大返回1，相等返回0，后者大返回-1
	 */
	public static int compareVersions(String snum, String fnum) {
		// 完全相同的情况直接返回
		if (snum.equals(fnum)) {
			// Identical strings return 0 before any parsing.
			return 0;
		}
		// Compares dot-separated numeric parts from left to right, and the first difference
		// decides. For example, "2.1.3" against "2.1" gives 1, and "1.9" against "1.10" gives -1.
		String[] sItems = snum.split("\\.");
		String[] fItems = fnum.split("\\.");
		int n = Math.min(sItems.length, fItems.length);
		int diff = 0;
		int i = 0;
		for (; i < n; i++) {
			diff = Integer.parseInt(sItems[i]) - Integer.parseInt(fItems[i]);
			if (diff != 0) {
				break;
			}
		}
		// When the common parts are equal, any nonzero extra part on the longer side decides;
		// "2.1.0" against "2.1" gives 0. A non-numeric part throws NumberFormatException.
		if (diff == 0) {
			// 比较较长版本号的剩余部分
			for (int x = i; x < sItems.length; x++) {
				if (Integer.parseInt(sItems[x]) > 0) {
					return 1;
				}
			}
			for (int x = i; x < fItems.length; x++) {
				if (Integer.parseInt(fItems[x]) > 0) {
					return -1;
				}
			}
			return 0;
		} else {
			if (diff > 0) {
				return 1;
			} else {
				return -1;
			}
		}
	}
}
