/*
 * Shows the device's mode list, delivered as a sticky ModelList event, and lets the user switch
 * modes, delete a mode by swiping, or apply the schedule. The distr value from the local device
 * entry decides whether the no-schedule row or the list row with state 1 shows as checked. Row
 * clicks and applyModeFromList both go through selectMode. ModeSelectCallback handles that reply:
 * it stores the new distr locally and, for pendingMode "0", chains setDeviceUnit or bindModel into
 * ScheduleChangeCallback. That callback either opens ScheduleActivity or saves the parsed mode and
 * sends it with setRule, whose SetModeInfoCallback opens ModeSetActivity; actionType, pendingMode
 * and selectedPosition carry state between these steps.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModelList;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ModeSetClose;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;
import com.bosch.tt.us.bcc100.util.DES;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import app.popup.ProgrammingNewModePopup;
import app.ui.listener.ModeListAddClickListener;
import app.ui.listener.ModeListCloseClickListener;
import app.ui.listener.ModeListNewClickListener;
import app.ui.listener.ModeNameConfirmCallback;
import api.NetRequest;
import api.callback.ResultHandler;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 描述: 日程模式列表界面
 */
public class ScheduleModeListActivity extends BaseActivity implements SlideAndDragListView.OnListItemClickListener, SlideAndDragListView.OnMenuItemClickListener, SlideAndDragListView.OnListItemLongClickListener {

    /**
     * Single swipe menu shared by every row; its one item, at button position 0, is the delete
     * button handled in onMenuItemClick.
     */
    public Menu deleteMenu;
    public XRefreshView refreshView;
    /*** 列表信息展示器*/
    public ModeListAdapter adapter;
    /*** 模式列表集合*/
    public List<ModelList.DataBean> modeList;
    private static final String TAG = "Programming_modeList919_Activity";

    //头部控件
    public ImageView headLeftIcon, noScheduleIcon, headRightIcon;
    public TextView modeNameText;
    public AutoResizeTextView headDescText;
    public RelativeLayout noScheduleLayout;
    public SlideAndDragListView listView;

    /**
     * Created in initData; initListener then attaches a ModeNameConfirmCallback to it, so initData
     * has to run first.
     */
    public ProgrammingNewModePopup popupWindow;

    public boolean isDirty = false;
    /**
     * The mode currently marked active (state 1), not the clicked row; its model_id is what
     * selectMode sends to setModelMode.
     */
    public ModelList.DataBean selectedMode;
    /**
     * Read once from the local device entry in initData. With "0", list rows show their own
     * state-1 check; any other value checks the no-schedule row and leaves every list row
     * unchecked. It is also sent along when a mode is deleted.
     */
    public String distr = "0";
    /**
     * Mode string passed to the last selectMode call; ModeSelectCallback writes it to the local
     * distr column and branches on it once the reply arrives.
     */
    public String pendingMode = "0";
    /**
     * Index of the row last clicked; after a successful select with actionType 0, that row's
     * model_id is bound through updateModeTemperature.
     */
    public int selectedPosition = 0;
    public int actionType = 0; //0: select mode from list 1: apply schedule
    /**
     * A second inflation of the same layout, separate from the content view, so the views found by
     * findViewById do not belong to it.
     */
    public View rootView;

    /**
     * The order matters: initView finds the views that initData fills, initData creates the popup
     * whose callback initListener sets, and the adapter only exists after initListener, although
     * EventBus registration may already have delivered a sticky list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.programming_mode_list);
        rootView = View.inflate(this, R.layout.programming_mode_list, null);
        //注册EventBus
        EventBusUtils.register(this);
        //查找控件ID
        initView();
        //初始化控件
        initData();
        //初始化滑动菜单
        initSwipeMenu();
        //设置监听
        initListener();
    }

    /**
     * Unregistering balances the register in onCreate, so the destroyed activity stops receiving
     * mode list and popup events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解注册EventBus
        EventBusUtils.unregister(this);
    }

    /**
     * 查找控件ID
     */
    private void initView() {
        //无日程安排图标
        noScheduleIcon = (ImageView) findViewById(R.id.iv_item_mode_noschedule);
        //无日程安排局部布局
        noScheduleLayout = (RelativeLayout) findViewById(R.id.rl_schedule_none);
        //无日程安排标题
        modeNameText = (TextView) findViewById(R.id.tv_item_mode_name);
        //装模式集合列表的ListView
        listView = (SlideAndDragListView) findViewById(R.id.programming_mode_listview);
        refreshView = (XRefreshView) findViewById(R.id.programming_mode_xrefreshview);
        //头部左边图标
        headLeftIcon = (ImageView) findViewById(R.id.iv_head_left);

        //头部标题描述
        headDescText = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        //头部右边图标
        headRightIcon = (ImageView) findViewById(R.id.iv_head_right);

    }

    /**
     * 初始化控件
     */
    private void initData() {
        //设置头部标题右边图标
        headRightIcon.setImageResource(R.drawable.sele_head_right);
        //设置头部右边图标的显示与否
        headRightIcon.setVisibility(View.VISIBLE);
        //设置头部描述标题
        headDescText.setText(Utils.getString(R.string.Schedule));
        //设置头部标题左边图标
        headLeftIcon.setVisibility(View.VISIBLE);

        //创建弹窗
        popupWindow = new ProgrammingNewModePopup(this,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Loaded before the adapter exists, because getView reads distr to choose each row's icon
        // and bold text.
        distr = Utils.getDatabaseEntry().getDistr();
        // A value other than "0" makes the no-schedule row the active choice, so it is bolded and
        // checked; "0" leaves it plain and unchecked.
        if (distr.equals("0")) {
            modeNameText.getPaint().setFakeBoldText(false);
            noScheduleIcon.setImageResource(R.drawable.copy_cb_discheck);
        } else {
            modeNameText.getPaint().setFakeBoldText(true);
            noScheduleIcon.setImageResource(R.drawable.copy_cb_check);
        }
    }

    /**
     * 初始化滑动菜单
     */
    private void initSwipeMenu() {
        deleteMenu = new Menu(true, false, 0);
        // One delete button with white text on a red background; its width and text size come from
        // resources.
        deleteMenu.addItem(new MenuItem(Utils.getDimension(R.dimen.devices_menu_width), Utils.getString(R.string.delete), Utils.getInteger(R.integer.devices_menu_textsize), Color.WHITE, null, new ColorDrawable(Color.RED), -1));
        listView.setMenu(deleteMenu);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        //设置菜单项的监听
        listView.setOnMenuItemClickListener(this);
        //设置列表项的监听
        listView.setOnListItemClickListener(this);
        //设置列表项的长按监听
        listView.setOnListItemLongClickListener(this);
        //设置模式列表信息展示器
        adapter = new ModeListAdapter();
        listView.setAdapter(adapter);
        //初始化刷新
        refreshView.setPullRefreshEnable(false);
        refreshView.setMoveForHorizontal(true);
        // 无日程安排的控件的监听事件
        noScheduleLayout.setOnClickListener(new ModeListAddClickListener(this));
        //左上角图标点击监听
        headLeftIcon.setOnClickListener(new ModeListCloseClickListener(this));
        //右上角图标点击监听
        headRightIcon.setOnClickListener(new ModeListNewClickListener(this));
        //设置弹窗回调
        popupWindow.callback = new ModeNameConfirmCallback(this);

    }

    /**
     * Registration happens in onCreate before the adapter exists. A list delivered then is picked
     * up when the adapter first draws; later assignments notify the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onModeList(ModelList event) {
        LogUtil.i(TAG, "onModeList919:" + event.error_code);
        // The event's list object becomes the adapter's data directly, so removals in
        // DeleteModeCallback change that same list.
        modeList = event.data;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only logs the name; nothing else in this class reacts to a PopupMode event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMode(PopupMode event) {
        LogUtil.i(TAG, "onNewMode919:" + event.name);
    }

    /**
     * Only a swipe with direction -1 on button 0 opens the delete confirmation and returns 1;
     * every other combination returns 0 and does nothing.
     */
    @Override
    public int onMenuItemClick(View view, final int position, int buttonPosition, int direction) {

        switch (direction) {
            case -1:
                if (buttonPosition == 0) {
                    //显示模式删除确认弹窗
                    MaterialDialog.Builder builder = UIUtils.createDialogTwo(this, Utils.getString(R.string.Warning),
                            Utils.getString(R.string.delete_list_message), Utils.getString(R.string.YES),
                            Utils.getString(R.string.NO));
                    //设置确定监听
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog confirmDialog, DialogAction action) {
                            // position was captured when the swipe menu was clicked, and the row
                            // is looked up only after the user confirms.
                            ModelList.DataBean model = modeList.get(position);
                            // Modes named exactly Vacation or Home are refused locally and no
                            // request is sent; the comparison is case sensitive.
                            if ("Vacation".equals(model.name) || "Home".equals(model.name)) {
                                UIUtils.showToast(Utils.getContext(), "Cannot delete by default");
                            } else {
                                long model_id = model.model_id;
                                String distri = distr;
                                Utils.showWaitMess(ScheduleModeListActivity.this);
                                // The request carries the current distr; DeleteModeCallback
                                // removes the row at position only when the server reports
                                // success.
                                NetRequest.getInstance(ScheduleModeListActivity.this).setDistribution(SystemBean.getInstance().getDevice_id(), model_id + "", distri, ScheduleModeListActivity.this, new DeleteModeCallback(ScheduleModeListActivity.this, position));
                            }
                            // The dialog is closed in both branches, whether or not a request went
                            // out.
                            confirmDialog.dismiss();
                        }
                    });
                    //设置取消监听
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog confirmDialog, DialogAction action) {
                            confirmDialog.dismiss();
                        }
                    });
                    //展示出来
                    builder.show();
                    return 1;
                }
                break;
        }

        return 0;
    }

    @Override
    public void onListItemClick(View view, int i) {
        // actionType 0 makes ModeSelectCallback bind the clicked row's mode instead of applying
        // the schedule; selectMode itself still sends the active mode's id, not the clicked one's.
        actionType = 0;
        selectedPosition = i;
        selectMode("0");
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onListItemLongClick(View view, int i) {

    }


    /**
     * 列表项信息展示器
     */
    public class ModeListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 until the sticky ModelList event has supplied a list, so no rows are drawn
            // before then.
            return modeList != null ? modeList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return modeList != null ? modeList.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row gets a ViewHolder whose constructor stores itself as the view's tag, so
            // the getTag below works for both new and recycled views.
            if (convertView == null) {
                convertView = View.inflate(ScheduleModeListActivity.this, R.layout.programming_listview_content, null);
                viewHolder = new ViewHolder(convertView);
            }
            viewHolder = (ViewHolder) convertView.getTag();
            ModelList.DataBean modelDb = modeList.get(i);
            //设置模式名称
            viewHolder.nameText.setText(modelDb.name);
            // With distr "0" the row's own state decides the icon; otherwise every row shows
            // unchecked, because the no-schedule row holds the check.
            if ("0".equals(distr)) {
                //已经是模式安排中
                if (modelDb.state == 1) {
                    //设置选中图标
                    viewHolder.icon.setImageResource(R.drawable.copy_cb_check);
                } else {
                    //设置非选中图标
                    viewHolder.icon.setImageResource(R.drawable.copy_cb_discheck);
                }
            } else {
                //未启动日程安排
                //设置非选中图标
                viewHolder.icon.setImageResource(R.drawable.copy_cb_discheck);
            }
            //判断是否开启了日程安排
            if (distr.equals("0")) {
                //设置模式主题字体加粗
                UIUtils.setBoldDoub(viewHolder.nameText, modelDb.state == 1);
                //设置限额主题字体加粗
                UIUtils.setBoldDoub(viewHolder.limitText, modelDb.state == 1);
            }
            //判断指定模式的状态,选中状态
            if (modelDb.state == 1) {
                // selectedMode is assigned while rows are drawn; selectMode looks the state-1 row
                // up in modeList when none has been drawn yet.
                selectedMode = modelDb;
            }
            //获取指定模式的限制
            String limit = modelDb.limit;
            // A limit of the form lower-upper gets a decimal and a degree sign on each side. For
            // example, "18-25.5" becomes "18.0°-25.5°". A limit without "-" is shown as received.
            if (limit.contains("-")) {
                //设置模式限制
                String[] temp = limit.split("-");
                String lower = temp[0];
                String upper = temp[1];
                if (!lower.contains(".")) {
                    lower += ".0";
                }
                if (!upper.contains(".")) {
                    upper += ".0";
                }
                limit = lower + "°" + "-" + upper + "°";
            }
            //255表示无限制
            if (limit.contains("255")) {
                // Any limit that still contains 255 after formatting is replaced by dashes on both
                // sides. For example, "255-255" first becomes "255.0°-255.0°" and is then
                // replaced.
                limit = "--°" + " - " + "--°";
            }
            //设置模式的限额
            viewHolder.limitText.setText(limit);

            return convertView;
        }

        /**
         * 列表项信息持有者
         */
        public class ViewHolder {
            /*** 左边图标*/
            public ImageView icon;
            /*** 主题文本*/
            public TextView nameText, limitText;

            /**
             * 构造方法
             */
            public ViewHolder(View convertView) {
                super();
                icon = (ImageView) convertView.findViewById(R.id.iv_item_mode);
                nameText = (TextView) convertView.findViewById(R.id.tv_item_mode_name);
                limitText = (TextView) convertView.findViewById(R.id.tv_item_mode_limit);
                // Storing the holder as the tag lets getView reuse the found child views on
                // recycled rows without searching again.
                convertView.setTag(this);
            }
        }
    }

    /**
     * 删除指定模式
     */
    public class DeleteModeCallback extends ResultHandler {

        /**
         * Index of the row in modeList at the moment the delete was confirmed.
         */
        public int position;

        public DeleteModeCallback(Context context, int position) {
            super(context);
            this.position = position;
        }

        /**
         * Runs only after the server accepts the deletion: the local list shrinks by one, and the
         * redraw shifts later rows up.
         */
        @Override
        public void handleData(JSONObject result) {
            LogUtil.i(TAG, "result:" + result);
            //删除保存在本地空间的信息数据
            modeList.remove(position);
            //更新界面
            adapter.notifyDataSetChanged();
            Toast.makeText(ScheduleModeListActivity.this, R.string.Operation_successfully, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
            LogUtil.i(TAG, "errorCode:::" + errorCode);
            // The list is left unchanged on error, and redrawing rebuilds the rows from it.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the setModelMode reply sent by selectMode and picks the next step from actionType
     * and pendingMode.
     */
    public class ModeSelectCallback extends ResultHandler {
        public ModeSelectCallback() {
            super(ScheduleModeListActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            // Failures inside are only printed; the progress dialog is already closed, so the
            // screen stays as it was.
            try {
                LogUtil.i(TAG, "result::" + result);
                try {
                    ContentValues values = new ContentValues();
                    // pendingMode is passed through DES.des with the key from Utils.getDes() and
                    // stored in the distr column of every DeviceEntry row for this device. The
                    // in-memory distr field is not updated here.
                    values.put("distr", DES.des(pendingMode, Utils.getDes(), 1));
                    DataSupport.updateAll(DeviceEntry.class, values, "device_id=?", SystemBean.getInstance().getDevice_id());
                    //apply schedule
                    if (actionType == 1) {
                        // actionType 1 (set by applyModeFromList) re-sends the stored temperature
                        // unit, and ScheduleChangeCallback(true) then opens ScheduleActivity.
                        DeviceEntry enty = Utils.getDatabaseEntry();
                        String unit = enty.getTemp_unit();
                        NetRequest.getInstance(ScheduleModeListActivity.this).setDeviceUnit(SystemBean.getInstance().getDevice_id(), unit, this, new ScheduleChangeCallback(true));
                    } else {
                        // For "0", the clicked row found through selectedPosition is bound by
                        // updateModeTemperature; any other pendingMode goes straight to
                        // ModeSetActivity. Calls within this class pass only "0".
                        if (pendingMode.equals("0")) {
                            long model_id = modeList.get(selectedPosition).model_id;
                            updateModeTemperature(model_id + "");
                        } else {
                            Intent intent = new Intent(ScheduleModeListActivity.this, ModeSetActivity.class);
                            finish();
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }

    /**
     * Sends the active mode's id together with the stored device mode and the given mode string;
     * which row was clicked does not change what is sent.
     */
    public final void selectMode(String mode) {
        // The state-1 row may not have been drawn yet, for example when it is scrolled off screen.
        if (selectedMode == null && modeList != null) {
            // The loop does not stop at the first match, so if several rows have state 1 the last
            // one wins.
            for (ModelList.DataBean db : modeList) {
                if (db.state == 1) {
                    selectedMode = db;
                }
            }
        }
        // With no active row at all, nothing is sent and no wait message appears, so the click has
        // no visible effect.
        if (selectedMode == null) {
            return;
        }
        Utils.showWaitMess(this);
        // Set before the request, because ModeSelectCallback reads pendingMode only when the reply
        // arrives.
        pendingMode = mode;
        DeviceEntry devEntry = Utils.getDatabaseEntry();
        NetRequest.getInstance(this).setModelMode(SystemBean.getInstance().getDevice_id(), String.valueOf(selectedMode.model_id), devEntry.getMode(), mode, this, new ModeSelectCallback());
    }

    /**
     * Last step after saveAndApplyMode: on success it closes the wait dialog, shows a success
     * toast and replaces this screen with ModeSetActivity.
     */
    public class SetModeInfoCallback extends ResultHandler {

        public SetModeInfoCallback() {
            super(ScheduleModeListActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i(TAG, "^^^^^^^^^^^^SetModeInfoResult:::" + result.toString());

                Intent intent = new Intent(ScheduleModeListActivity.this, ModeSetActivity.class);
                UIUtils.showToast(ScheduleModeListActivity.this, getApplicationContext().getString(R.string.Operation_successfully));
                finish();
                startActivity(intent);

            } catch (Exception e) {
                UIUtils.showToast(ScheduleModeListActivity.this, Utils.getString(R.string.data_error));
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String msg) {
            super.showNetError(msg);
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }

    public class ScheduleChangeCallback extends ResultHandler {
        /**
         * true when reached from the apply-schedule path through setDeviceUnit, false when reached
         * from binding a clicked mode through bindModel.
         */
        public boolean closeOnSuccess;

        public ScheduleChangeCallback(boolean closeOnSuccess) {
            super(ScheduleModeListActivity.this);
            this.closeOnSuccess = closeOnSuccess;
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                // Only a true result from UtilsModeInfoChangeBCC100.change continues; otherwise a
                // data error toast is shown. saveAndApplyMode, which reads mChangeData, is reached
                // only after this check passes.
                if (UtilsModeInfoChangeBCC100.change(result.toString())) {
                    try {
                        ContentValues values = new ContentValues();
                        // Both branches first reset the stored distr to "0", encoded the same way
                        // as in ModeSelectCallback.
                        values.put("distr", DES.des("0", Utils.getDes(), 1));
                        DataSupport.updateAll(DeviceEntry.class, values, "device_id=?", SystemBean.getInstance().getDevice_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // ScheduleChangeMode(false) is posted sticky, so the newly started
                    // ScheduleActivity still receives it when it registers, even though this
                    // screen has finished.
                    if (closeOnSuccess) {
                        finish();
                        EventBusUtils.postSticky(new ScheduleChangeMode(false));
                        Intent intent = new Intent(ScheduleModeListActivity.this, ScheduleActivity.class);
                        startActivity(intent);
                    } else {
                        // The mode path posts ModeSetClose(true) to current subscribers only and
                        // leaves a sticky ScheduleChangeMode(true). It then continues with
                        // saveAndApplyMode, which ends in SetModeInfoCallback opening
                        // ModeSetActivity.
                        EventBusUtils.post(new ModeSetClose(true));
                        EventBusUtils.postSticky(new ScheduleChangeMode(true));
                        applyMode(ScheduleModeListActivity.this);
                    }
                } else {
                    UIUtils.showToast(ScheduleModeListActivity.this, Utils.getString(R.string.data_error));
                }
            } catch (Exception e) {
                UIUtils.showToast(ScheduleModeListActivity.this, Utils.getString(R.string.data_error));
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }

    /**
     * Static wrapper that runs saveAndApplyMode on the given activity.
     */
    public static void applyMode(ScheduleModeListActivity scheduleModeListActivity) {
        scheduleModeListActivity.saveAndApplyMode();
    }

    /**
     * 保存模式到本地数据库并提交到设备
     */
    public final void saveAndApplyMode() {
        Utils.showWaitMess(this);
        NetRequest request = NetRequest.getInstance(this);

        // Mode "4" in the parsed data is saved and sent as "2". The replacement changes the shared
        // mChangeData itself, so later readers also see "2".
        if (UtilsModeInfoChangeBCC100.mChangeData.mode.equals("4"))
            UtilsModeInfoChangeBCC100.mChangeData.mode = "2";
        DeviceEntry devEntry = Utils.getDatabaseEntry();
        devEntry.setMode_id("" + UtilsModeInfoChangeBCC100.mChangeData.model_id);
        devEntry.setMode_name(UtilsModeInfoChangeBCC100.mChangeData.name);
        devEntry.setMode(UtilsModeInfoChangeBCC100.mChangeData.mode);
        // The local entry is saved before setRule is sent, so it holds the new mode id, name and
        // mode even if that request later fails.
        devEntry.save();
        request.setRule(SystemBean.getInstance().getDevice_id(), UtilsModeInfoChangeBCC100.mChangeData.model_id + "",
                UtilsModeInfoChangeBCC100.mChangeData.name, UtilsModeInfoChangeBCC100.mChangeData.mode,
                UtilsModeInfoChangeBCC100.mChangeData.limit, UtilsModeInfoChangeBCC100.mChangeData.data.getUnit(), UtilsModeInfoChangeBCC100.getUpdateData(),
                ScheduleModeListActivity.this, new SetModeInfoCallback());
    }

    /**
     * Binds the given mode with the locally stored temperature unit; the reply goes to
     * ScheduleChangeCallback(false), which continues into saveAndApplyMode.
     */
    public final void updateModeTemperature(String model_id) {
        String unit = Utils.getDatabaseEntry().getTemp_unit();
        NetRequest.getInstance(this).bindModel(SystemBean.getInstance().getDevice_id(), model_id + "", unit, this, new ScheduleChangeCallback(false));
    }

    /**
     * 应用日程
     */
    public void applyModeFromList() {
        // actionType 1 has to be set before selectMode sends its request, because
        // ModeSelectCallback reads it to choose setDeviceUnit over bindModel.
        actionType = 1;
        selectMode("0");
    }
}
