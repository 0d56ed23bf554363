/*
 * Shows the signed-in user's devices, loading the list from the server each time the screen starts
 * and falling back to a cached JSON copy in AppSettings when that request fails. The shared
 * devices list feeds DeviceAdapter, and rows index straight into it. Tapping an online device
 * stores its details in AppSettings and SystemBean, fetches its status, replaces its stored
 * DeviceEntry and opens a screen chosen by model. The drawer menu leads to account, password,
 * messages, help, legal and logout; logout and account-removal events unsubscribe from the push
 * topics that registerTopics gathers. Adding a device goes through a permission check whose
 * callbacks can be skipped once by an EventBus int event.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.andview.refreshview.XRefreshView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.orhanobut.hawk.Hawk;
import com.yydcdut.sdlv.MenuItem;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.MyApplication;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DESBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceInfo;
import com.bosch.tt.us.bcc100.bean.bean_database.UserAccountInfo;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.AccountRemoveBean;
import com.bosch.tt.us.bcc100.model.ActionItemLeft;
import com.bosch.tt.us.bcc100.util.DES;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

import app.ui.adapter.LeftPopupAdapter;
import api.callback.ResultHandler;
import api.NetRequest;
import app.popup.DeleteDevicePopup;
import app.popup.EditDevicePopup;
import app.prefs.AppSettings;
import app.ui.listener.DevicesCallback;
import app.ui.listener.DevicesContinuePermissionListener;
import app.ui.listener.DevicesDismissListener;
import app.ui.listener.DevicesDrawerListener;
import app.ui.listener.DevicesItemClickListener;
import app.ui.listener.DevicesCancelPermissionListener;
import app.ui.listener.DevicesRefreshListener;
import app.ui.listener.DevicesTouchListener;
import app.ui.listener.DevicesTouchListener2;
import app.core.base.common.module.update.ApkUpdater;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Acts as its own click listener for the header icons and buttons, for drawer menu rows through
 * onItemClick, and for list-library item clicks through onListItemClick.
 */
public class DevicesActivity extends BaseActivity implements View.OnClickListener, SlideAndDragListView.OnListItemClickListener,
		AdapterView.OnItemClickListener {

	public ListView deviceList;
	public XRefreshView refreshView;
	public DeviceAdapter deviceAdapter;
	public RelativeLayout noDeviceLayout;
	public RelativeLayout newVersionLayout;
	public ImageView headLeftIcon;
	public ImageView headRightIcon;
	public DrawerLayout drawerLayout;
	public FrameLayout leftContent;
	public AutoResizeTextView headDescText;
	public Button updateButton;
	public Button addButton;
	public TextView nowVersionText;
	public TextView newVersionText;
	public TextView deviceInfoText;

	public ListView leftMenuList;
	public ArrayList<ActionItemLeft> leftMenuItems;
	public AutoResizeTextView userNameText;
	public LeftPopupAdapter leftMenuAdapter;

	/**
	 * Backing list for DeviceAdapter. handleDeviceList and loadLocalDevices clear and refill it in
	 * place, so the adapter keeps the same reference and only needs notifyDataSetChanged. The
	 * indexes used by openDevice and showDeletePopup point into this list.
	 */
	public List<DeviceInfo> devices;
	/**
	 * Static, so every instance shares it. updateRefreshTime sets it and hands it to the refresh
	 * view as the last refresh time.
	 */
	public static long lastRefreshMillis;
	/**
	 * Tracks whether the empty-state layout is visible. It is set together with every change to
	 * that layout's visibility.
	 */
	public boolean noDeviceShown;
	public TextView versionCodeText;

	public boolean pending;

	/**
	 * Collects push topic names across refreshes. Because it is a set, re-adding the same user id,
	 * model or device id on each list load keeps one copy. Logout and onRemove go through it to
	 * unsubscribe.
	 */
	public Set<String> topics=new HashSet<String>();

	/**
	 * Incremented in onStart and reset to 0 in onDestroy.
	 */
	public int startCount=0;

	/**
	 * Set by NewMessageHandler from the server's size field. It is passed to the message list
	 * screen and picks the header icon in updateMessageState.
	 */
	public boolean hasNewMessage = false;

	/**
	 * Skips the request while SystemBean reports isExcution, the same flag under which onCreate
	 * replaces the list with the forced-update panel. Otherwise it shows the wait dialog and
	 * queries the devices. DeviceListHandler closes the dialog and then either parses the result
	 * or falls back to the cache.
	 */
	public final void requestDeviceList() {
		if(SystemBean.getInstance().isExcution()){
				return ;
		}

		Utils.showWaitMess(this);
		NetRequest.getInstance(this).queryDeviceInfo(this,
				new DeviceListHandler());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device);

		// When no access token is held, Utils.assignInfo is called before any other step reads
		// SystemBean.
		if(TextUtils.isEmpty(SystemBean.getInstance().getAccess_token())){
			Utils.assignInfo();
		}
		// Must exist before any click can reach checkPermissionAndAdd, which hands this callback
		// to AppSettings.checkPermissions.
		locationCallback = new CompositeMultiplePermissionsListener(new LocationCallbackImpl());
		// Resumes any permission request AppSettings still has pending and sends its result to the
		// same callback, so this must run after locationCallback is assigned.
		AppSettings.continuePendingRequestsIfPossible(locationCallback);
		// Registered here and unregistered in onDestroy, so onEvent and onRemove receive events
		// for the whole life of the activity, including while it is stopped.
		EventBusUtils.register(this);
		// initializeView must come before setListener, because setListener attaches listeners to
		// the views it looks up.
		initializeView();
		setListener();


		//检查更新
		SystemBean bean=SystemBean.getInstance();
		// When a newer version is flagged and the update is forced (isExcution), the list, add
		// icon and empty state are hidden and the version panel shows the current version, the new
		// version and the release remark. Otherwise the cached device list is shown. In both cases
		// the update dialog follows, and it has no cancel handler when the update is forced.
		if(bean.isNew()){
			String title= getString(R.string.updata_app2);
			if(bean.isExcution()){
				deviceList.setVisibility(View.GONE);
				headRightIcon.setVisibility(View.GONE);
				noDeviceLayout.setVisibility(View.GONE);
				noDeviceShown = false;
				newVersionLayout.setVisibility(View.VISIBLE);

				nowVersionText.setText(Utils.getString(R.string.current_version)+ApkUpdater.getVersionName(Utils.getContext()));
				newVersionText.setText(Utils.getString(R.string.new_Version)+SystemBean.getInstance().getVersion());
				deviceInfoText.setText(bean.getRemark());
			}else{
				// Gives an immediate list from the cache before the request made in onStart
				// returns.
				loadLocalDevices();
			}
			showUpdateDialog(title, bean.getRemark(), bean.isExcution());
		}
		Log.e("DevicesActivity","onCreate:"+AppSettings.getString("uai_userId"));

	}

	private void setListener() {
		refreshView.setMoveForHorizontal(true);

		// Pull-to-refresh and raw touch handling are delegated to listener classes that receive
		// this activity.
		refreshView.setXRefreshViewListener(new DevicesRefreshListener(this));
		refreshView.setOnTouchListener(new DevicesTouchListener2(this));

		// The header icons and the two buttons share this activity's onClick, which dispatches on
		// the view id.
		addButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		headLeftIcon.setOnClickListener(this);
		headRightIcon.setOnClickListener(this);
	}

	/**
	 * Looks up every view field, fills the header and the drawer, builds the drawer rows and binds
	 * the empty device list to the adapter. The row order here fixes the positions that
	 * onItemClick switches on (0 for account through 5 for logout) and the index 2 that
	 * updateMessageState uses for the message badge.
	 */
	private void initializeView() {

		headLeftIcon = (ImageView) findViewById(R.id.iv_head_left);
		headDescText = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
		headRightIcon = (ImageView) findViewById(R.id.iv_head_right);
		headLeftIcon.setImageResource(R.drawable.sele_personal_msg);
		headDescText.setText(R.string.Device);
		headRightIcon.setImageResource(R.drawable.right_add);
		headRightIcon.setVisibility(View.VISIBLE);
		headLeftIcon.setVisibility(View.VISIBLE);
		deviceList = (ListView) findViewById(R.id.device_list);
		refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
		noDeviceLayout = (RelativeLayout) findViewById(R.id.rl_device_nodevice);
		addButton = (Button) findViewById(R.id.btn_device_add);
		newVersionLayout = (RelativeLayout) findViewById(R.id.rl_device_new_version);

		TextView deviceTitleText = (TextView) findViewById(R.id.tv_device_title);
		LinearLayout versionContentLayout = (LinearLayout) findViewById(R.id.ll_device_versioncontent);
		nowVersionText = (TextView) findViewById(R.id.tv_device_nowversion);
		newVersionText = (TextView) findViewById(R.id.tv_device_newversion);
		deviceInfoText = (TextView) findViewById(R.id.tv_device_info);
		updateButton = (Button) findViewById(R.id.btn_device_update);


		drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		leftContent = (FrameLayout)findViewById(R.id.fl_left_content);
		RelativeLayout userContentLayout = (RelativeLayout)findViewById(R.id.rl_devleft_usercontent);
		userNameText = (AutoResizeTextView) findViewById(R.id.tv_devleft_username);
		leftMenuList = (ListView) findViewById(R.id.devleft_listview);
		versionCodeText = (TextView) findViewById(R.id.tv_versioncode);

		// The drawer shows the stored full name, or SystemBean's user name when none is saved.
		// updateMessageState repeats this after each message check, so a full name saved later by
		// saveUserInfo appears then.
		String userFullName=AppSettings.getString("uai_fullname");
		if(TextUtils.isEmpty(userFullName)){
			String userName=SystemBean.getInstance().getUserName();
			userNameText.setText(userName);
		}else{
			userNameText.setText(userFullName);
		}


		versionCodeText.setText("App Version: " + ApkUpdater.getVersionName(this) + "");

		leftMenuItems = new ArrayList<ActionItemLeft>();
		leftMenuItems.add(new ActionItemLeft(this, R.string.account, R.drawable.devleft_changepersonal));
		leftMenuItems.add(new ActionItemLeft(this, R.string.Change_Password, R.drawable.devleft_changepassword));
		leftMenuItems.add(new ActionItemLeft(this, R.string.User_message, R.drawable.devleft_user_message));
		leftMenuItems.add(new ActionItemLeft(this, R.string.Help, R.drawable.devleft_help));
		leftMenuItems.add(new ActionItemLeft(this, R.string.Legal, R.drawable.legal));
		leftMenuItems.add(new ActionItemLeft(this, R.string.log_out, R.drawable.devleft_logout));

		leftMenuList.setOnTouchListener(new DevicesTouchListener(this));
		leftMenuAdapter = new LeftPopupAdapter(this, leftMenuItems);
		leftMenuList.setAdapter(leftMenuAdapter);
		leftMenuList.setOnItemClickListener(this);

		drawerLayout.addDrawerListener(new DevicesDrawerListener(this));

		// swipe menu items (built but not attached to the list)
		List<Object> menus = new ArrayList<>(2);
		ArrayList<MenuItem> menuItems1 = new ArrayList<>();
		ArrayList<MenuItem> menuItems2 = new ArrayList<>();

		// set item background
		Drawable mDrawable = new ColorDrawable(Color.WHITE);

		// set item width
		int width = Utils.getDimension(R.dimen.devices_menu_width);

		// set item color
		ColorDrawable background = new ColorDrawable(Color.rgb(0x15, 0x92, 0xCD));

		// set item title color
		int color = Color.BLACK;

		// set item title font size
		int size = 14;

		Drawable icon = getResources().getDrawable(R.drawable.message_dele_icon);
		MenuItem item = new MenuItem(width, null, size, color, icon, background, -1);
		if (item.direction == 1) {
			menuItems1.add(item);
		} else {
			menuItems2.add(item);
		}

		// set item background
		mDrawable = new ColorDrawable(Color.WHITE);

		// set item width
		width = Utils.getDimension(R.dimen.devices_menu_width);

		// set item color
		background = new ColorDrawable(Color.rgb(0xF6, 0xB3, 0x7F));
		// set item title
		String title = Utils.getString(R.string.Copy);

		// set item title color
		color = Color.WHITE;

		// set item title font size
		size = Utils.getInteger(R.integer.devices_menu_textsize);

		item = new MenuItem(width, title, size, color, null, background, -1);
		if (item.direction == 1) {
			menuItems1.add(item);
		} else {
			menuItems2.add(item);
		}

		menuItems2 = new ArrayList<MenuItem>();
		menuItems1 = new ArrayList<MenuItem>();

		mDrawable = new ColorDrawable(Color.WHITE);

		// set item width
		width = Utils.getDimension(R.dimen.devices_menu_width);

		// set item color
		background = new ColorDrawable(Color.RED);
		// set item title
		title = Utils.getString(R.string.Remove);

		// set item title color
		color = Color.WHITE;

		// set item title font size
		size = Utils.getInteger(R.integer.devices_menu_textsize);

		item = new MenuItem(width, title, size, color, null, background, -1);
		if (item.direction == 1) {
			menuItems1.add(item);
		} else {
			menuItems2.add(item);
		}

		deviceList.setOnItemClickListener(new DevicesItemClickListener(this));

		// devices is created before the adapter is bound. It must exist before loadLocalDevices or
		// handleDeviceList runs, because both clear it.
		devices = new ArrayList<DeviceInfo>();
		deviceAdapter = new DeviceAdapter();
		deviceList.setAdapter(deviceAdapter);
	}

	@Override
	public void onClick(View view) {
		// The header add icon and the empty-state add button both go through
		// checkPermissionAndAdd.
		switch (view.getId()) {
			case R.id.iv_head_left:
				//点击展开左侧菜单页面
				drawerLayout.openDrawer(leftContent);
				break;
			case R.id.iv_head_right:
				checkPermissionAndAdd();
				break;
			case R.id.btn_device_add:
				checkPermissionAndAdd();
				break;
			case R.id.btn_device_update:
				startActivity(new Intent(this, APP_UpdateActivity.class));
				break;
		}
	}

	/**
	 * 检查权限并且添加
	 */
	public final void checkPermissionAndAdd(){
		// Opens the add-device screen directly only when all four permissions are already held.
		// Otherwise, unless a request is still running, it asks only for fine location and
		// external storage. Whether that request is granted or denied, the result reaches
		// onPermissionGranted or onPermissionDenied, and both of those open the same screen.
		if (Utils.checkPackagePermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION)
				&& Utils.checkPackagePermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				&& Utils.checkPackagePermission(this,
				Manifest.permission.READ_PHONE_STATE)
				&& Utils.checkPackagePermission(this,
				Manifest.permission.READ_CONTACTS)) {
			LogUtil.i("DevicesActivity","添加1");
			startActivity(new Intent(this, SelectAddDevice.class));
			return;
		}
		// While AppSettings still has a request in flight, the tap is dropped rather than queued,
		// so a second request is not started.
		if(AppSettings.isRequestOngoing()){
			return;
		}
		LogUtil.i("DevicesActivity","添加2");
		AppSettings.checkPermissions(locationCallback,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * Its queue is emptied in onDestroy.
	 */
	public final UiHandler uiHandler = new UiHandler(this);

	/**
	 * Holds the activity through a WeakReference, so queued messages do not keep a destroyed
	 * activity reachable.
	 */
	public static class UiHandler extends Handler {
		public final WeakReference<DevicesActivity> activityRef;

		public UiHandler (DevicesActivity activity) {
			activityRef = new WeakReference<DevicesActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			final DevicesActivity activity = activityRef.get();
		}
	}

	@Override
	public void onStart() {
		// Runs on the first show and on every return to this screen, so the list is fetched again
		// each time a screen opened from here is closed.
		super.onStart();
		LogUtil.i("DevicesActivity","onStart");
		startCount++;
		requestDeviceList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		startCount=0;
		// Drops any messages still queued on uiHandler and undoes the EventBus registration made
		// in onCreate.
		uiHandler.removeCallbacksAndMessages(null);
		EventBusUtils.unregister(this);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first; only a second back leaves the activity.
		if(drawerLayout.isDrawerOpen(leftContent)){
			drawerLayout.closeDrawer(leftContent);
		}else{
			super.onBackPressed();
		}
	}

	/**
	 * Reads straight from the outer devices list and treats a null list as empty. Item ids are
	 * just positions, so they change whenever the list is reloaded.
	 */
	public class DeviceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			if (devices != null) {
				return devices.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int postion) {
			if (devices != null) {
				return devices.get(postion);
			}
			return null;
		}

		@Override
		public long getItemId(int postion) {
			return postion;
		}

		@Override
		public View getView(int postion, View convertView, ViewGroup arg2) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(DevicesActivity.this, R.layout.item_device, null);
				holder = new ViewHolder(convertView);
			}
			holder = (ViewHolder) convertView.getTag();
			final DeviceInfo info = devices.get(postion);

			holder.nameText.setText(info.getMemo());
			holder.macText.setText(info.getDevice_id());
			if (info.getOnline()) {
				holder.nameText.setTextColor(Utils.getColor(R.color.white));
				holder.macText.setTextColor(Utils.getColor(R.color.white));
				Utils.setOnLineImage(holder.iconView, info.getModel(), info.getResource());
			} else {
				holder.nameText.setTextColor(Utils.getColor(R.color.list_text_color));
				holder.macText.setTextColor(Utils.getColor(R.color.list_text_color));
				Utils.setOffLineImage(holder.iconView, info.getModel(), info.getResource());
			}

			// The listener is replaced on every bind, so the state icon of a recycled row always
			// targets the device now shown in it.
			holder.stateView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					showEditPopup(view, info);
				}
			});
			return convertView;
		}

		public class ViewHolder {
			public ImageView iconView;
			public TextView nameText;
			public TextView macText;
			public ImageView stateView;

			public ViewHolder(View view) {
				iconView = (ImageView) view.findViewById(R.id.list_adapter_img);
				nameText = (TextView) view.findViewById(R.id.list_adapter_text_name);
				macText = (TextView) view.findViewById(R.id.list_adapter_text_mac);
				stateView = (ImageView) view.findViewById(R.id.list_adapter_text_state);
				// setTag(this) is what lets getView recover the holder from a recycled row.
				view.setTag(this);
			}
		}
	}

	/**
	 * Touches other than moves on the drawer list: the activity's own touch handling decides.
	 */
	public static boolean handleTouch(DevicesActivity activity, MotionEvent event) {
		// Returns whatever the activity's onTouchEvent returns, so the caller's consumed result
		// follows the activity's own handling.
		return activity.onTouchEvent(event);
	}

	@Override
	public void onListItemClick(View view, final int index) {
		// Passes the row index, which openDevice uses directly as an index into devices.
		openDevice(index);
	}

	public final void openDevice(int index) {

		// Only online devices open. The device's id, model, memo, creation date, resource and
		// online flag are stored in AppSettings under di_ keys, and its id, memo, model and
		// resource in SystemBean, from which fetchDeviceStatus later reads the id. Offline devices
		// only show a toast.
		DeviceInfo info = devices.get(index);
		String model = info.getModel();
		String intentModel = info.getModel();
		if (info.getOnline()) {
			AppSettings.putString("di_device_id", info.getDevice_id());
			AppSettings.putString("di_model", info.getModel());
			AppSettings.putString("di_memo", info.getMemo());
			AppSettings.putString("di_create_date", info.getCreate_date());
			AppSettings.putString("di_resource", info.getResource());
			AppSettings.putBoolean("di_online", info.getOnline());
			SystemBean.getInstance().setDevice_id(info.getDevice_id());
			SystemBean.getInstance().setMemo(info.getMemo());
			SystemBean.getInstance().setModel(info.getModel());
			SystemBean.getInstance().setResource(info.getResource());

			// If Utils.getDes returns empty or MyApplication.isCreateDesFirst is still set, a
			// DESBean keyed by DES.getUniqueId is saved first. Both branches then end in
			// fetchDeviceStatus.
			if (TextUtils.isEmpty(Utils.getDes()) || MyApplication.isCreateDesFirst) {
				String uniqueId = DES.getUniqueId(DevicesActivity.this);
				DESBean deSbean = new DESBean();
				deSbean.key = uniqueId;
				deSbean.save();
				// Clearing the flag means later opens in this process take the else branch, unless
				// Utils.getDes is empty.
				MyApplication.isCreateDesFirst = false;
				fetchDeviceStatus(model, intentModel);
			} else {
				List<DeviceEntry> deBeans = DataSupport.where("device_id=?", info.getDevice_id()).find(
						DeviceEntry.class);
				fetchDeviceStatus(model, intentModel);
			}

		} else {
			UIUtils.showToast(DevicesActivity.this, Utils.getString(R.string.Device_Offline));
		}
	}

	public final void fetchDeviceStatus(String model, final String intentModel) {
		// Reads the device id from SystemBean, so openDevice must set it first.
		// SaveDeviceHandler.handleData closes the wait dialog.
		Utils.showWaitMess(DevicesActivity.this);
		NetRequest.getInstance(this).queryDeviceStatus(SystemBean.getInstance().getDevice_id(),
				this, new SaveDeviceHandler(this, model, intentModel));
	}

	/**
	 * Carries the model into the response, so the stored entry and the next screen match the
	 * device that was tapped.
	 */
	public class SaveDeviceHandler extends ResultHandler {
		public String model;
		public String intentModel;

		public SaveDeviceHandler(Context context, String model, String intentModel) {
			super(context);
			this.model = model;
			this.intentModel = intentModel;
		}

		@Override
		public void handleData(JSONObject data) {
			// Deletes every DeviceEntry row for the current device id, then saves the entry built
			// from the response, so the device ends up with one stored entry. Any exception from
			// parsing or saving is printed, and the device screen is then not opened.
			NetProgressBar.cancelProgressDialog();
			try {
				LogUtil.i("devuser", "" + data.toString());
				List<DeviceEntry> request1 = DataSupport.where("device_id=?",
						SystemBean.getInstance().getDevice_id()).find(DeviceEntry.class);
				if (!request1.isEmpty()) {
					for (int i = 0; i < request1.size(); i++) {
						request1.get(i).delete();
					}
				}
				DeviceEntry deviceEntry = Utils.saveJson(data, model);
				Utils.save(SystemBean.getInstance().getDevice_id(), deviceEntry, model);

				openSetDeviceActivity(model);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void openSetDeviceActivity(String model) {
		// Models are compared ignoring case. BCC050 or BCC50 opens BriroTecDeviceActivity; BCC100
		// and any other model, such as BCC101, open SetDeviceActivity.
		if (model.equalsIgnoreCase("BCC100")) {
			startActivity(new Intent(this, SetDeviceActivity.class));
		} else if (model.equalsIgnoreCase("BCC050") || model.equalsIgnoreCase("BCC50")) {
			startActivity(new Intent(DevicesActivity.this, BriroTecDeviceActivity.class));
		} else {
			startActivity(new Intent(this, SetDeviceActivity.class));
		}
	}

	public final void showEditPopup(View view, DeviceInfo info) {
		EditDevicePopup popup = new EditDevicePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A BCC101 is bound to the popup with BCC100 as its first model argument and its real
		// model as the second. Every other model passes its own model in both places.
		if ("BCC101".equals(info.getModel())) {
			popup.bindDevice(info.getMemo(), info.getOnline(), "BCC100", info.getModel(),
					info.getResource(), info.getDevice_id(), info.getCreate_date());
		} else {
			popup.bindDevice(info.getMemo(), info.getOnline(), info.getModel(), info.getModel(),
					info.getResource(), info.getDevice_id(), info.getCreate_date());
		}

		// On delete, the callback finds the row whose device id and memo both match, opens the
		// delete popup for that index and hides the soft keyboard.
		popup.callback = new EditDevicePopup.EditDeviceCallback() {

			@Override
			public void onDelete(DeviceInfo inputInfo) {
				// Any exception during the search, such as calling equals on a null id or memo, is
				// swallowed, and no delete popup appears.
				try {
					int size = devices.size();

					for (int i = 0; i < size; i++) {
						String deviceId = devices.get(i).getDevice_id();
						String memo = devices.get(i).getMemo();

						if (deviceId.equals(inputInfo.getDevice_id()) && memo.equals(inputInfo.getMemo())) {
							showDeletePopup(DevicesActivity.this, i);
							View view = getWindow().peekDecorView();
							if (view != null) {
								InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
								return;
							}
						}

					}
				} catch (Exception e) {
				}

			}
		};
		// The window is dimmed to 0.6 alpha before the popup shows centered on the screen.
		UIUtils.backgroundAlpha((Activity) popup.context, 0.6f);
		view.getLocationOnScreen(popup.location);

		// anchorRect holds the tapped view's bounds in screen coordinates. location gives left and
		// top, and width and height give right and bottom: a 100x40 view at (20,300) yields
		// (20,300,120,340).
		popup.anchorRect.set(popup.location[0], popup.location[1], popup.location[0]
				+ view.getWidth(), popup.location[1] + view.getHeight());
		popup.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	public static void showDeletePopup(DevicesActivity activity, int position) {
		// Works by index, so position must be valid in activity.devices when this is called. The
		// popup carries the device's online flag, model, resource and id, and DevicesCallback
		// handles the confirm action.
		DeviceInfo deviceSketchJson = activity.devices.get(position);
		DeleteDevicePopup popup = new DeleteDevicePopup(activity, deviceSketchJson.getOnline(),
				deviceSketchJson.getModel(), deviceSketchJson.getResource(), ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		String memo = deviceSketchJson.getMemo();
		String deviceId = popup.deviceId = deviceSketchJson.getDevice_id();
		popup.nameText.setText(memo);
		popup.macText.setText("MAC ID:" + deviceId);
		popup.confirmCallback = new DevicesCallback(activity);
		// Anchored on the whole device list rather than the tapped row, and shown centered over a
		// dimmed window.
		View locationView = activity.deviceList;
		UIUtils.backgroundAlpha((Activity) popup.context, 0.6f);
		locationView.getLocationOnScreen(popup.location);
		popup.tempRect.set(popup.location[0], popup.location[1], popup.location[0]
				+ locationView.getWidth(), popup.location[1] + locationView.getHeight());
		popup.showAtLocation(locationView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// The drawer is closed first, and the chosen action runs 250 ms later on the drawer's
		// queue, after the drawer has started closing. Positions follow the row order built in
		// initializeView.
		drawerLayout.closeDrawer(leftContent);

		drawerLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				switch (position) {
					case 0:
						//获取账户信息
						Utils.showWaitMess(DevicesActivity.this);
						// UserInfoHandler receives the result; it saves the account and then opens
						// the account screen.
						NetRequest.getInstance(DevicesActivity.this).requestStatus(this, new UserInfoHandler());
						break;
					case 1:
						Intent changePasswordIntent = new Intent(DevicesActivity.this, ChangePasswordActivity.class);
						startActivity(changePasswordIntent);
						break;
					case 2:
						Intent intent = new Intent(DevicesActivity.this, UserMessageListTypeActivity.class);
						// Tells the message list screen whether the last check found messages.
						intent.putExtra("userHasNewMessage",hasNewMessage);
						startActivity(intent);
						break;
					case 3:
						startActivity(new Intent(DevicesActivity.this, HelpActivity.class));
						break;
					case 4:
						startActivity(new Intent(DevicesActivity.this, LegalActivity.class));
						break;
					case 5:
						//退出
						AppSettings.putBoolean("isLogin", false);
						AppSettings.putString("user_name", "");
						AppSettings.putBoolean("isSavePass", false);
						AppSettings.putString("user_password", "");
						for(String s:topics){
							FirebaseMessaging.getInstance().unsubscribeFromTopic(s);
						}
						MyApplication.isSetTopic=false;
						finish();
						startActivity(new Intent(DevicesActivity.this, LoginActivity.class));
						break;
				}
			}
		}, 250);
	}

	public class UserInfoHandler extends ResultHandler {

		public UserInfoHandler() {
			super(DevicesActivity.this);
		}

		@Override
		public void handleData(JSONObject data) {
			NetProgressBar.cancelProgressDialog();
			LogUtil.i("DevicesActivity","UserInfoResult:"+data.toString());
			try{
				//用户信息
				String modifyJson = data.toString().replace("\"id\"", "\"userId\"");
				UserAccountInfo userAccountInfo = DevicesActivity.this.mGson.fromJson(modifyJson, UserAccountInfo.class);
				saveUserInfo(userAccountInfo);
				Intent intent_account_information = new Intent(DevicesActivity.this, Account_InformationActivity.class);
				startActivity(intent_account_information);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存用户信息
	 * 包括：userId, email, userName, phone, fullName, address, loginIp, loginDate, createDate
	 * @param userInfo
	 */
	public final void saveUserInfo(UserAccountInfo userInfo){
		AppSettings.putString("uai_userId",String.valueOf(userInfo.getUserId()));
		AppSettings.putString("uai_username",userInfo.getUsername());
		AppSettings.putString("uai_email",userInfo.getEmail());
		AppSettings.putString("uai_phone",userInfo.getPhone());
		AppSettings.putString("uai_fullname",userInfo.getFullname());
		AppSettings.putString("uai_address",userInfo.getAddress());
		AppSettings.putString("uai_login_ip",userInfo.getLogin_ip());
		AppSettings.putString("uai_login_date",userInfo.getLogin_date());
		AppSettings.putString("uai_create_date",userInfo.getCreate_date());
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void showPermissionRationale(PermissionToken token) {
		System.out.println("------showPermissionRationale-------" + eventCode);
		if(eventCode==2000){
			eventCode=0;
			return ;
		}

		LogUtil.i("DevicesActivity","添加5");
		final String message = Utils.getString(R.string.permission_rationale_messages);
		MaterialDialog.Builder builder;
		String btnStr1 = Utils.getString(R.string.OK);
		String btnStr2 = Utils.getString(R.string.cancel);
		builder = UIUtils.createDialogNoTitleTwo(this, message, btnStr1, btnStr2);

		builder.onPositive(new DevicesContinuePermissionListener(this, token));
		builder.onNegative(new DevicesCancelPermissionListener(this, token));

		builder.dismissListener(new DevicesDismissListener(this, token));
		builder.show();

	}

	/**
	 * Uses the same one-time 2000 check as the rationale; otherwise opens the add-device screen.
	 */
	public void onPermissionGranted() {
		System.out.println("------showPermissionGranted-------" + eventCode);
		if(eventCode==2000){
			eventCode=0;
			return ;
		}
		LogUtil.i("DevicesActivity","添加3");
		startActivity(new Intent(this, SelectAddDevice.class));
	}

	/**
	 * Unless the 2000 check skips it, a denial also opens the add-device screen, just as a grant
	 * does.
	 */
	public void onPermissionDenied() {
		System.out.println("------showPermissionDenied-------" + eventCode);
		if(eventCode==2000){
			eventCode=0;
			return ;
		}
		startActivity(new Intent(this, SelectAddDevice.class));
	}

	/**
	 * Assigned in onCreate, wrapped in a CompositeMultiplePermissionsListener, and shared by
	 * AppSettings.checkPermissions and continuePendingRequestsIfPossible.
	 */
	public MultiplePermissionsListener locationCallback;

	/**
	 * Routes Dexter's callbacks into the activity methods above, which check eventCode.
	 */
	public class LocationCallbackImpl implements MultiplePermissionsListener {

		@Override
		public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests,
									   PermissionToken token) {
			showPermissionRationale(token);
		}

		@Override
		public void onPermissionsChecked(MultiplePermissionsReport result) {
			// One report, one screen: SelectAddDevice opens once however many permissions were asked.
			if (result.getDeniedPermissionResponses().isEmpty()) {
				onPermissionGranted();
			} else {
				onPermissionDenied();
			}
		}
	}

	/**
	 * Stops the pull-to-refresh animation and records now as the last refresh time. It is called
	 * on both branches of handleDeviceList and on both failure paths of DeviceListHandler.
	 */
	public void updateRefreshTime() {
		refreshView.stopRefresh();
		lastRefreshMillis = Calendar.getInstance().getTimeInMillis();
		refreshView.restoreLastRefreshTime(lastRefreshMillis);
	}

	/**
	 * Any successful result triggers a new list request, and requestDeviceList shows its own wait
	 * dialog after this one closes.
	 */
	public class DeviceRefreshHandler extends ResultHandler {

		public DeviceRefreshHandler() {
			super(DevicesActivity.this);
		}

		@Override
		public void handleData(JSONObject data) {
			NetProgressBar.cancelProgressDialog();
			requestDeviceList();
		}
	}

	/**
	 * Runs after each successful list load. The FCM token fetch is asynchronous and only stores
	 * the token in Hawk under FIREBASE_TOKEN; subscribing to topics does not wait for it. The set
	 * gains the user id, three fixed tags, and each device's model and id, and repeated values
	 * collapse.
	 */
	public void registerTopics(){
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(Task<String> task) {
				if (!task.isSuccessful()) {
					Log.w("DevicesActivity", "Fetching FCM registration token failed", task.getException());
					return;
				}
				// Get new FCM registration token
				String token = task.getResult();
				// Save it; the token itself is kept out of the log
				Hawk.put("FIREBASE_TOKEN",token);
				Log.d("DevicesActivity","FirebaseMessaging.getInstance().getToken(): received");

			}
		});

		String userId= AppSettings.getString("uai_userId");
		topics.add(userId);//设置用户id
		topics.add("bosch_android");//设置控制信息
		topics.add("1_0_4");//设置APP版本
		topics.add("android");//设置是android
		for(int j=0;j<devices.size();j++){
			DeviceInfo deviceInfo = devices.get(j);
			String model=deviceInfo.getModel();
			topics.add(model);//设置机器型号
			topics.add(deviceInfo.getDevice_id());//设置机器id
		}
		Log.d("DevicesActivity","topicList: "+topics.toString());

		// Subscriptions happen only while MyApplication.isSetTopic is false. Topics added on later
		// loads in this process are collected but not subscribed until logout or account removal
		// resets the flag.
		if(!MyApplication.isSetTopic){
			MyApplication.isSetTopic=true;
			for(String s:topics){
				FirebaseMessaging.getInstance().subscribeToTopic(s).addOnCompleteListener(new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						if (!task.isSuccessful()) {
							Log.i("DevicesActivity", "Subscribe topic failure");
						} else {
							Log.i("DevicesActivity", "Subscribe topic success");
						}
					}
				});
			}
		}
	}

	/**
	 * Holds the last int posted on EventBus. The permission callbacks treat 2000 as a one-time
	 * skip and reset it to 0; any other value leaves them working normally.
	 */
	public int eventCode=0;
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(int code){
		System.out.println("------onEvent-------"+code);
		eventCode=code;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRemove(AccountRemoveBean accountRemoveBean){
		LogUtil.i("DevicesActivity","onRemove移除极光推送");
		if(accountRemoveBean.isRemove()){
			for(String s:topics){
				FirebaseMessaging.getInstance().unsubscribeFromTopic(s);
			}
			MyApplication.isSetTopic=false;
			AppSettings.putBoolean("isLogin", false);
			AppSettings.putString("user_name", "");
			AppSettings.putBoolean("isSavePass", false);
			AppSettings.putString("user_password", "");
			finish();
			startActivity(new Intent(DevicesActivity.this, LoginActivity.class));
		}
	}

	public final void loadLocalDevices() {
		// Does nothing during a forced update. It reads the Device_List cache that
		// handleDeviceList writes. A non-empty cached string is parsed into devices and shown; an
		// empty one clears the list and shows the empty state.
		if(!SystemBean.getInstance().isExcution()){
			String devicesCache=AppSettings.getString("Device_List","");
			if(!TextUtils.isEmpty(devicesCache)){
				try {
					devices.clear();
					JSONArray jsonArray=new JSONArray(devicesCache);
					deviceList.setVisibility(View.VISIBLE);
					headRightIcon.setVisibility(View.VISIBLE);
					noDeviceLayout.setVisibility(View.GONE);
					noDeviceShown = false;
					newVersionLayout.setVisibility(View.GONE);
					// The views are switched before parsing the devices, so the list is visible
					// when the adapter is notified.
					devices.addAll(DeviceInfo.getDeviceSketchs(jsonArray));
					deviceAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				devices.clear();
				deviceAdapter.notifyDataSetChanged();
				deviceList.setVisibility(View.VISIBLE);
				headRightIcon.setVisibility(View.VISIBLE);
				noDeviceLayout.setVisibility(View.VISIBLE);
				noDeviceShown = true;
				newVersionLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * On success it parses the devices field and registers push topics; a missing field throws
	 * JSONException and skips both. On a network failure or an error code it keeps the base
	 * handling, stops the refresh animation and shows the cached list.
	 */
	public class DeviceListHandler extends ResultHandler {

		public DeviceListHandler() {
			super(DevicesActivity.this);
		}

		@Override
		public void handleData(JSONObject data) {
			NetProgressBar.cancelProgressDialog();
			try {
				LogUtil.i("DevicesActivity","列表"+data);
				String deviceListStr=data.getString("devices");
				handleDeviceList(deviceListStr);
				registerTopics();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		@Override
		public void showNetError(String message) {
			super.showNetError(message);
			LogUtil.i("DevicesActivity","netFailing");
			updateRefreshTime();
			loadLocalDevices();
		}
		@Override
		public void showErrorCode(int errorCode, String message) {
			super.showErrorCode(errorCode, message);
			LogUtil.i("DevicesActivity","dataError");
			updateRefreshTime();
			loadLocalDevices();
		}
	}

	/**
	 * Writes the raw array string into the Device_List cache that loadLocalDevices reads, or an
	 * empty string when the array is empty, so a later offline start shows the empty state rather
	 * than old devices. Either way it then asks for the user's messages through NewMessageHandler.
	 * A parse failure is printed and skips the message query.
	 */
	public final void handleDeviceList(String deviceListStr) {
		try {
			devices.clear();
			JSONArray jsonArray = new JSONArray(deviceListStr);
			// For example, "[]" has length 0 and takes the empty-state branch.
			if (jsonArray.length() == 0) {
				deviceAdapter.notifyDataSetChanged();
				AppSettings.putString("Device_List","");
				deviceList.setVisibility(View.VISIBLE);
				headRightIcon.setVisibility(View.VISIBLE);
				noDeviceLayout.setVisibility(View.VISIBLE);
				noDeviceShown = true;
				newVersionLayout.setVisibility(View.GONE);
				updateRefreshTime();
				NetProgressBar.cancelProgressDialog();
			} else {
				AppSettings.putString("Device_List",deviceListStr);
				deviceList.setVisibility(View.VISIBLE);
				headRightIcon.setVisibility(View.VISIBLE);
				noDeviceLayout.setVisibility(View.GONE);
				noDeviceShown = false;
				newVersionLayout.setVisibility(View.GONE);
				devices.addAll(DeviceInfo.getDeviceSketchs(jsonArray));
				updateRefreshTime();
				deviceAdapter.notifyDataSetChanged();
				NetProgressBar.cancelProgressDialog();
			}
			NetRequest.getInstance(this).queryUserInfo(this,new NewMessageHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both error callbacks are overridden with empty bodies, so a failed message check shows
	 * nothing and leaves hasNewMessage as it was.
	 */
	public class NewMessageHandler extends ResultHandler{

		public NewMessageHandler(Context context) {
			super(context);
		}

		@Override
		public void handleData(JSONObject data) {
			NetProgressBar.cancelProgressDialog();
			LogUtil.i("DevicesActivity","NewMessageResult:"+data.toString());
			try{
				// A size of 0 means no new message; any other value, including a negative one,
				// counts as having one.
				if(data.getInt("size")==0){
					hasNewMessage=false;
				}else{
					hasNewMessage=true;
				}
				updateMessageState(DevicesActivity.this);
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void showErrorCode(int errorCode, String message) {
			
		}

		@Override
		public void showNetError(String message) {
			
		}
	}

	/**
	 * Switches the header icon and the badge on drawer row 2 (user messages) together, then
	 * refreshes the drawer name with the same fallback as initializeView. Index 2 depends on the
	 * row order built there.
	 */
	public static void updateMessageState(DevicesActivity activity) {
		if(activity.hasNewMessage){
			LogUtil.i("DevicesActivity","有消息");
			activity.headLeftIcon.setImageResource(R.drawable.sele_personal_msg_has);
			activity.leftMenuItems.get(2).setHasMessage(true);
			activity.leftMenuAdapter.notifyDataSetChanged();
		}else{
			LogUtil.i("DevicesActivity","没有消息");
			activity.headLeftIcon.setImageResource(R.drawable.sele_personal_msg);
			activity.leftMenuItems.get(2).setHasMessage(false);
			activity.leftMenuAdapter.notifyDataSetChanged();
		}
		String userFullName=AppSettings.getString("uai_fullname");
		if(TextUtils.isEmpty(userFullName)){
			String userName=SystemBean.getInstance().getUserName();
			activity.userNameText.setText(userName);
		}else{
			activity.userNameText.setText(userFullName);
		}
	}

	/**
	 * OK dismisses the dialog and opens the update screen. Without force, the cancel button
	 * dismisses the dialog; with force, no handler is attached to it.
	 */
	public void showUpdateDialog(String title, String content, boolean force){
		LogUtil.i("DevicesActivity","message:"+content);
		MaterialDialog.Builder builder;
		String btnStr1 = Utils.getString(R.string.OK);
		String btnStr2 = Utils.getString(R.string.cancel);
		builder = UIUtils.createDialogTwo(this, title, content, btnStr1, btnStr2);
		builder.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction action) {
				dialog.dismiss();
				Intent intent = new Intent(DevicesActivity.this, APP_UpdateActivity.class);
				startActivity(intent);
			}
		});
		if (!force) {
			builder.onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction action) {
					dialog.dismiss();
				}
			});
		}
		// The back key and touches outside cannot cancel the dialog in either case.
		builder.cancelable(false);
		builder.canceledOnTouchOutside(false);
		builder.show();
	}
}
