/*
 * Shows a device's schedules in a swipeable list and lets the user pick, add or delete one, in one
 * of two flows picked by isInit. In the setup flow the list holds three local placeholder rows,
 * tapping one feeds a preset schedule into UtilsModeInfoChange and opens LPPScheduleInfoActivity,
 * and the bottom button either opens the name popup or moves on to LPPReviewActivity. Otherwise
 * onStart fetches the list from the server, ModelListCallback normalises its temperature limits
 * through convertLimits, and a tap binds that schedule before ModelInfoCallback opens its details.
 * ModelAdapter reads modelList, deviceEntry and isInit straight from the activity, so each
 * callback only has to change those fields and call notifyDataSetChanged. A sticky
 * DateTimeToDateBean supplies the InitBean that the setup flow fills in and passes on through
 * sticky events.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.LPPReviewActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModelList;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.CloseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DateTimeToDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.InitSchedule;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeInit;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

import app.popup.ProgrammingNewModePopup;
import app.lpp.schedule.LppScheduleFinishClickListener;
import app.lpp.schedule.ScheduleAddItemClickListener;
import app.lpp.schedule.ScheduleCommitClickListener;
import app.lpp.schedule.ScheduleNameConfirmListener;
import api.NetRequest;
import api.callback.ResultHandler;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own swipe-menu, row-click and long-click listener; onCreate registers all three on
 * mListView.
 */
public class LppScheduleActivity extends BaseActivity implements SlideAndDragListView.OnMenuItemClickListener,
        SlideAndDragListView.OnListItemClickListener, SlideAndDragListView.OnListItemLongClickListener {

    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.btn_init_next)
    public Button btnInitNext;
    @BindView(R.id.programming_mode_listview)
    public SlideAndDragListView mListView;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.programming_mode_xrefreshview)
    public XRefreshView xRefreshView;
    @BindView(R.id.iv_sel_none_schedule)
    public ImageView ivSelNoneSchedule;
    @BindView(R.id.rl_schedule_none)
    public RelativeLayout rlScheduleNone;
    /**
     * Name-entry popup shown anchored to rlRoot when a schedule is added; its confirm callback is
     * set in onCreate and its text is read back by ModelInfoCallback.
     */
    public ProgrammingNewModePopup popupWindow;
    public ModelAdapter adapter;
    public Menu swipeMenu;
    public String macId;
    /**
     * Written by ModelAdapter.getView whenever it renders a row whose state is 1, so it tracks the
     * most recently drawn selected row.
     */
    public ModelList.DataBean selectedBean;
    /**
     * Index of the selected row as last seen by getView; stays 0 until a state-1 row is drawn, and
     * onViewClicked reads it in the setup flow.
     */
    public int selectedIndex = 0;
    /**
     * True for the setup flow; it decides whether rows are local placeholders or server data and
     * whether a tap opens details directly or binds first.
     */
    public boolean isInit = false;
    /**
     * Backing list for ModelAdapter; ModelListCallback replaces it whole and DeleteCallback
     * removes single rows from it.
     */
    public List<ModelList.DataBean> modelList = new ArrayList<>();
    public boolean loadPending = false;
    public String auto_time;
    /**
     * Only matters in the setup flow: while true the bottom button opens the name popup, and once
     * a row is tapped it is false and the button proceeds to review.
     */
    public boolean addMode;
    /**
     * Set only when a sticky DateTimeToDateBean carries a non-null InitBean; the setup flow writes
     * the chosen schedule, its name and distr into it.
     */
    public InitBean mresultBean;
    public String is24Hour;
    public String HOME;
    public String MAC;
    /**
     * Distribution flag mirrored from the stored device entry; "0" enables the per-row check
     * marks, and any other value shows the none row as checked.
     */
    public String distr;
    /**
     * Cached database row; getView and the delete flow read its distr, so DistrCallback reloads it
     * after saving a new value.
     */
    public DeviceEntry deviceEntry;
    public boolean onlyData;

    /**
     * Static wrapper that only calls requestDistr on the given activity.
     */
    public static void refreshDistr(LppScheduleActivity lppScheduleActivity) {
        lppScheduleActivity.requestDistr();
    }

    /**
     * Finds the lowest and highest bound across all schedules, then repairs rows whose numbers
     * don't match the device unit using 46 as the dividing value. For unit C with a maximum of 46
     * or more, each row whose lower bound is at least 46 is converted with toCelsius: "68-78"
     * becomes 20 and 25.56→26, stored as "20.0-26.0" because the helpers return doubles. For unit
     * F with a minimum below 46, rows whose lower bound is below 46 go through toFahrenheit. Other
     * cases leave the data untouched.
     */
    public final ModelList convertLimits(ModelList data) {
        String tempUnit = Utils.getDatabaseEntry().getTemp_unit();
        List<ModelList.DataBean> items = data.data;
        List<Double> temps = new ArrayList<>();
        // Each limit has to split on "-" into numbers; a negative value yields an empty part that
        // parseDouble rejects.
        for (int i = 0; i < items.size(); i++) {
            String limit = items.get(i).limit;
            String[] strLimits = limit.split("-");
            temps.addAll(Arrays.asList(parseLimits(strLimits)));
        }
        // After sorting, the first entry is the lowest bound of any schedule and the last is the
        // highest; an empty data list leaves temps empty and the get calls throw.
        Collections.sort(temps);
        Double maxLimit = temps.get(temps.size() - 1);
        Double minLimit = temps.get(0);
        //是摄氏度
        if ("C".equals(tempUnit) && maxLimit < 46) {
            //不用处理
        } else if ("C".equals(tempUnit) && maxLimit >= 46) {
            //显示摄氏度并且有一些显示错误的
            LogUtil.i("LppScheduleActivity", "显示摄氏度并且有一些显示错误的");
            for (int i = 0; i < items.size(); i++) {
                ModelList.DataBean item = items.get(i);
                String limit = item.limit;
                String[] strLimits = limit.split("-");
                Double[] limits = parseLimits(strLimits);
                // Arrays.asList is backed by the limits array, so sorting range also sorts limits
                // in place; that is why limits[0] and limits[1] below are the low and high bounds.
                List<Double> range = Arrays.asList(limits);
                Collections.sort(range);
                minLimit = range.get(0);
                // Only rows whose own lower bound is on the wrong side of 46 are converted; rows
                // already in the device unit keep their text.
                if (minLimit >= 46) {
                    String min = toCelsius(limits[0], 0) + "";
                    String max = toCelsius(limits[1], 0) + "";
                    String newLimit = min + "-" + max;
                    item.limit = newLimit;
                }
            }
        }
        //是华氏度
        else if ("F".equals(tempUnit) && minLimit >= 46) {
            //不用处理
        } else if ("F".equals(tempUnit) && minLimit < 46) {
            //显示华氏度并且有一些显示错误的
            LogUtil.i("LppScheduleActivity", "显示华氏度并且有一些显示错误的");
            for (int i = 0; i < items.size(); i++) {
                ModelList.DataBean item = items.get(i);
                String limit = item.limit;
                String[] strLimits = limit.split("-");
                Double[] limits = parseLimits(strLimits);
                List<Double> range = Arrays.asList(limits);
                Collections.sort(range);
                minLimit = range.get(0);
                if (minLimit < 46) {
                    String min = toFahrenheit(limits[0], 0) + "";
                    String max = toFahrenheit(limits[1], 0) + "";
                    String newLimit = min + "-" + max;
                    item.limit = newLimit;
                }
            }
        }
        return data;
    }

    /**
     * Parses each part with Double.parseDouble, so a non-numeric or empty part throws
     * NumberFormatException to the caller.
     */
    public Double[] parseLimits(String[] split) {
        Double[] limits = new Double[split.length];
        for (int i = 0; i < split.length; i++) {
            limits[i] = Double.parseDouble(split[i]);
        }
        return limits;
    }

    /**
     * Converts Celsius to a whole-degree Fahrenheit value: 20 gives 68.0, 21 gives 69.8 rounded
     * half up to 70. A result of exactly 100 is returned as 99, and 255 passes through unchanged
     * so it still reads as 255 in getView.
     */
    public double toFahrenheit(double cel, int newScale) {
        if (cel == 255) {
            return 255;
        }
        double result = cel * 1.8 + 32;
        BigDecimal bigDecimal = new BigDecimal(result);
        bigDecimal = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        // The int cast discards any decimals kept by newScale; with the scale of 0 used in this
        // class nothing is lost.
        int res = (int) bigDecimal.doubleValue();
        if (res == 100) {
            return 99;
        }
        return res;
    }


    /**
     * Converts Fahrenheit to whole-degree Celsius, rounding half up: 78 gives 25.56, which becomes
     * 26, and 76 gives 24.44, which becomes 24. 255 is returned unchanged.
     */
    public double toCelsius(double fah, int newScale) {
        if (fah == 255) {
            return 255;
        }
        double result = (fah - 32) / 1.8;
        BigDecimal bigDecimal = new BigDecimal(result);
        bigDecimal = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        return (int) bigDecimal.doubleValue();
    }

    /**
     * Sends setModelMode for the current device with the cached entry's mode id and mode;
     * DistrCallback closes the wait dialog and stores the distr returned. deviceEntry must already
     * be loaded, which onCreate does.
     */
    public final void requestDistr() {
        Utils.showWaitMess(LppScheduleActivity.this);
        //更新distr
        NetRequest.getInstance(LppScheduleActivity.this)
                .setModelMode(SystemBean.getInstance().getDevice_id(), deviceEntry.getMode_id(),
                        deviceEntry.getMode(), "1", LppScheduleActivity.this, new DistrCallback());
    }

    /**
     * A distr of "0" draws the none row unchecked; any other value, null included, draws it
     * checked, the reverse of getView, which only checks a schedule row when distr is "0".
     */
    public final void updateNoneIcon() {
        if ("0".equals(distr)) {
            ivSelNoneSchedule.setImageResource(R.drawable.copy_cb_discheck);
        } else {
            ivSelNoneSchedule.setImageResource(R.drawable.copy_cb_check);
        }
    }


    /**
     * Sends the stored temperature unit to the device; the response goes to the createNew branch
     * of ModelInfoCallback, which starts a new schedule.
     */
    public void requestTempUnit() {
        Utils.showWaitMess(this);
        DeviceEntry model = Utils.getDatabaseEntry();
        NetRequest.getInstance(this).setDeviceUnit(SystemBean.getInstance().getDevice_id(),
                model.getTemp_unit(), this, new ModelInfoCallback(true));
    }

    /**
     * Every child screen here is started with request code 1, so an OK result from review or
     * schedule details closes this screen too and passes OK to its caller; other results are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Only logs; receiving this event does not finish the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClossSchedule(CloseActivity.ClossSchedule event) {
        LogUtil.i("LppScheduleActivity", "ClossSchedule");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lpp_schedule);
        onlyData = getIntent().getBooleanExtra("theOnlyData", false);
        ButterKnife.bind(this);
        // Registration here is matched by the unregister in onDestroy.
        EventBusUtils.register(this);
        // When the extra is missing the screen defaults to the setup flow.
        isInit = getIntent().getBooleanExtra("ISINIT", true);
        macId = getIntent().getStringExtra("MACID");
        auto_time = getIntent().getStringExtra("auto_time");
        HOME = getIntent().getStringExtra("HOME");
        MAC = getIntent().getStringExtra("MAC");

        mTvHeadDesc.setText(Utils.getString(R.string.Schedule));
        ivHeadRight.setImageResource(R.drawable.right_add);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        ivHeadRight.setVisibility(View.VISIBLE);
        popupWindow = new ProgrammingNewModePopup(this, -2, -2);

        swipeMenu = new Menu(true, false, 0);
        // The delete entry is the menu's only item, so it arrives in onMenuItemClick as
        // buttonPosition 0.
        swipeMenu.addItem(new MenuItem(Utils.getDimension(R.dimen.devices_menu_width)
                , Utils.getString(R.string.delete), Utils.getInteger(R.integer.devices_menu_textsize)
                , Color.WHITE, null, new ColorDrawable(Color.RED), -1));
        mListView.setMenu(swipeMenu);
        mListView.setOnMenuItemClickListener(this);
        mListView.setOnListItemClickListener(this);
        mListView.setOnListItemLongClickListener(this);
        xRefreshView.setPullRefreshEnable(false);
        if (!isInit) {
            xRefreshView.setMoveForHorizontal(true);
        } else {
            xRefreshView.setMoveForHorizontal(false);
        }
        // Must be loaded before the adapter is attached, because getView reads
        // deviceEntry.getDistr() for every row.
        deviceEntry = Utils.getDatabaseEntry();
        adapter = new ModelAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setFooterDividersEnabled(true);
        mIvHeadLeft.setOnClickListener(new LppScheduleFinishClickListener(this));
        ivHeadRight.setOnClickListener(new ScheduleAddItemClickListener(this));
        rlScheduleNone.setOnClickListener(new ScheduleCommitClickListener(this));
        popupWindow.callback = new ScheduleNameConfirmListener(this);
        // In setup, three local rows take model_id 0, 1 and 2, matching their positions, which
        // onListItemClick switches on; the third is marked defaultHome "3" and opens no details.
        // addMode starts true so the first button press asks for a name.
        if (isInit) {
            rlScheduleNone.setVisibility(View.GONE);
            ModelList.DataBean dataBean1 = new ModelList.DataBean();
            dataBean1.name = Utils.getString(R.string.Home);
            dataBean1.state = 0;
            dataBean1.model_id = 0;
            ModelList.DataBean dataBean2 = new ModelList.DataBean();
            dataBean2.name = Utils.getString(R.string.defaultname2);
            dataBean2.state = 0;
            dataBean2.model_id = 1;
            ModelList.DataBean dataBean3 = new ModelList.DataBean();
            dataBean3.name = Utils.getString(R.string.no_schedule);
            dataBean3.state = 0;
            dataBean3.model_id = 2;
            dataBean3.defaultHome = "3";
            modelList.add(dataBean1);
            modelList.add(dataBean2);
            modelList.add(dataBean3);
            adapter.notifyDataSetChanged();
            addMode = true;
            btnInitNext.setText(Utils.getString(R.string.Add_Schedule));
        }
    }

    /**
     * Sticky, so it also receives an event posted before this screen registered; events without an
     * InitBean are ignored, and otherwise it overwrites isInit, macId and is24Hour.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDateTimeToDateBean(DateTimeToDateBean dateTimeToDateBean) {
        if (null != dateTimeToDateBean.mInitBean) {
            Log.d("LppScheduleActivity", "DateTimeToDateBean + LppScheduleActivity");
            mresultBean = dateTimeToDateBean.mInitBean;
            isInit = dateTimeToDateBean.mIsInit;
            macId = dateTimeToDateBean.Macid;
            is24Hour = dateTimeToDateBean.mIs24;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMode(PopupMode event) {
        LogUtil.i("LppScheduleActivity", "onNewMode919:" + event.name);
    }

    /**
     * Outside setup, every start, including a return from a child screen, refetches the schedule
     * list with queryDevice and reloads the none-row state from the cached entry;
     * ModelListCallback closes the wait dialog on success.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isInit) {
            rlScheduleNone.setVisibility(View.VISIBLE);
            Utils.showWaitMess(this);
            NetRequest.getInstance(this).queryDevice(macId, this, new ModelListCallback(this));
            addMode = false;
            btnInitNext.setText(Utils.getString(R.string.Add_Schedule));
            distr = deviceEntry.getDistr();
            updateNoneIcon();
        }
    }


    /**
     * Outside setup the button only adds a schedule. In setup it first copies the selected row
     * into mresultBean: schedule is its model_id, and distr is "1" when the row's name equals the
     * localized none string and "0" otherwise. Then addMode chooses between the name popup and the
     * review screen.
     */
    @OnClick({R.id.btn_init_next})
    public void onViewClicked() {
        if (!isInit) {
            //控制总数不超过四个
            if (adapter.getCount() >= 4) {
                UIUtils.showToast(this, Utils.getString(R.string.modelist_limit));
                return;
            }
            popupWindow.showAnchored(rlRoot);
            // Clears any name left from an earlier use of the popup.
            popupWindow.nameEdit.setText("");
        } else {
            final ModelList.DataBean selectBean = modelList.get(selectedIndex);
            String none = Utils.getString(R.string.none);
            if (mresultBean != null) {
                mresultBean.schedule = selectBean.model_id + "";
                if (none.equals(selectBean.name)) {
                    mresultBean.distr = "1";
                } else {
                    mresultBean.distr = "0";
                }
                mresultBean.scheduleName = selectBean.name;
            }
            if (addMode) {
                //控制总数不超过四个
                if (adapter.getCount() >= 4) {
                    UIUtils.showToast(this, Utils.getString(R.string.modelist_limit));
                    return;
                }
                popupWindow.showAnchored(rlRoot);
                //添加new模式
                popupWindow.nameEdit.setText("");
            } else {
                // Sticky post so LPPReviewActivity can pick up the filled InitBean when it
                // registers.
                EventBusUtils.postSticky(new DualFueDateBean(mresultBean));
                Intent intent = new Intent(this, LPPReviewActivity.class);
                intent.putExtra("auto_time", auto_time);
                intent.putExtra("mIs24", is24Hour);
                intent.putExtra("MAC", MAC);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Only direction -1 with button 0 (the delete item) opens the confirm dialog and returns 1;
     * any other button or direction returns 0.
     */
    @Override
    public int onMenuItemClick(View v, final int itemPosition, int buttonPosition, int direction) {
        int position = itemPosition;
        switch (direction) {
            case -1:
                switch (buttonPosition) {
                    case 0:
                        MaterialDialog.Builder builder = UIUtils.createDialogTwo(
                                this, Utils.getString(R.string.Warning),
                                Utils.getString(R.string.delete_list_message),
                                Utils.getString(R.string.YES), Utils.getString(R.string.NO));
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction view) {
                                LppScheduleActivity that = LppScheduleActivity.this;

                                // position was fixed when the swipe menu was clicked and is the
                                // same index DeleteCallback later removes.
                                ModelList.DataBean dataBean = that.modelList.get(position);
                                // Rows named exactly "Vacation" or "Home" cannot be deleted; any
                                // other row is deleted on the server by model id with the current
                                // distr.
                                if (!"Vacation".equals(dataBean.name) && !"Home".equals(dataBean.name)) {
                                    long mode_id = dataBean.model_id;
                                    String distr = that.deviceEntry.getDistr();
                                    Utils.showWaitMess(that);
                                    NetRequest.getInstance(that).setDistribution(
                                            SystemBean.getInstance().getDevice_id(), mode_id + "", distr, that,
                                            that.new DeleteCallback(that, position));

                                } else {
                                    UIUtils.showToast(Utils.getContext(), "Cannot delete by default");
                                }
                                dialog.dismiss();
                            }
                        });
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction view) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        return 1;
                }
            default:
                return 0;
        }
    }

    /**
     * In setup, the tapped row becomes the only one with state 1, its name goes into mresultBean,
     * and the button switches to Next. Rows 0 and 1 load a preset schedule through changeNull and
     * open the details screen; row 2 stops after the selection. Outside setup the tap binds that
     * model on the server, and ModelInfoCallback opens its details.
     */
    @Override
    public void onListItemClick(View v, int position) {
        if (isInit) {

            for (int i = 0; i < modelList.size(); i++) {
                ModelList.DataBean dataBean = modelList.get(i);
                if (i == position) {
                    dataBean.state = 1;
                    // schedule is filled only when still null and ends up as the row position,
                    // which equals model_id for the three placeholder rows; mresultBean must be
                    // set here, because it is dereferenced without a check.
                    if (mresultBean.schedule == null) {
                        mresultBean.schedule = dataBean.model_id + "";
                        mresultBean.schedule = position + "";
                    }
                    mresultBean.scheduleName = dataBean.name;
                } else {
                    dataBean.state = 0;
                }
            }
            adapter.notifyDataSetChanged();
            addMode = false;
            btnInitNext.setText(Utils.getString(R.string.Next));
            switch (position) {
                case 0:
                    String set =
                            "{\"data\":{\"unit\":\"F\",\"items1\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items2\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items3\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items4\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items5\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items6\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"78-70\",\"c\":\"0\",\"h\":\"1020\"}],\"items7\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"78-70\",\"c\":\"0\",\"h\":\"1020\"}]},\"mode\": \"3\",\"limit\": \"68-78\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";
                    UtilsModeInfoChange.changeNull(set,is24Hour);
                    break;
                case 1:
                    String set1 =
                            "{\"data\": {\"unit\": \"F\",\"items1\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items2\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items3\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items4\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items5\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items6\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items7\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}]},\"mode\": \"3\",\"limit\": \"62-85\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";
                    UtilsModeInfoChange.changeNull(set1,is24Hour);
                    break;
                case 2:
                    // the third entry opens no schedule details
                    return;
            }
            // Posted sticky so LPPScheduleInfoActivity can read the schedule name and InitBean
            // after it starts.
            EventBusUtils.postSticky(new InitSchedule(false, modelList.get(position).name, mresultBean));
            Intent intent = new Intent(this, LPPScheduleInfoActivity.class);
            intent.putExtra("theOnlyData", onlyData);
            intent.putExtra("MAC", MAC);
            intent.putExtra("HOME", HOME);
            intent.putExtra("auto_time", auto_time);
            intent.putExtra("mIs24", is24Hour);
            startActivityForResult(intent, 1);
        } else {
            ModelList.DataBean clickedBean = modelList.get(position);
            EventBusUtils.postSticky(new InitSchedule(false, modelList.get(position).name, mresultBean));
            String mode_id = clickedBean.model_id + "";
            LogUtil.i("LppScheduleActivity", "跳转+getMode_id：" + mode_id);
            String modifiedModelId = mode_id + "";
            String temp_unit = Utils.getDatabaseEntry().getTemp_unit();
            // bindModel sends the row's model id and the stored temperature unit;
            // ModelInfoCallback(false) then opens the details screen titled with the returned
            // name.
            NetRequest.getInstance(this).bindModel(SystemBean.getInstance()
                            .getDevice_id(), modifiedModelId, temp_unit,
                    this, new ModelInfoCallback(false));

        }
    }

    /**
     * Required by OnListItemLongClickListener; long presses do nothing.
     */
    @Override
    public void onListItemLongClick(View view, int position) {

    }

    /**
     * An empty or null defaultHome gets the normal list icon, and any non-empty value, "3"
     * included, gets the selected icon.
     */
    public final void setListIcon(String model_sel, ImageView iv) {
        if (TextUtils.isEmpty(model_sel)) {
            iv.setImageResource(R.drawable.programming_list_normal);
        } else {
            iv.setImageResource(R.drawable.programming_list_selected);
        }
    }

    /**
     * Static adapter holding the activity only through a WeakReference; every call reads modelList
     * from the activity, so a replaced list shows after notifyDataSetChanged without re-creating
     * the adapter.
     */
    public static class ModelAdapter extends BaseAdapter {
        public final WeakReference<LppScheduleActivity> activityRef;

        public ModelAdapter(LppScheduleActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public int getCount() {
            if (activityRef.get().modelList != null) {
                return activityRef.get().modelList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (activityRef.get().modelList != null) {
                return activityRef.get().modelList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * New rows are inflated and given a ViewHolder, which tags itself onto the view; the
         * holder is then read back from the tag for new and recycled rows alike.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LppScheduleActivity activity = activityRef.get();
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_schedule_list, null);
                holder = new ViewHolder(convertView);
            }
            holder = (ViewHolder) convertView.getTag();
            ModelList.DataBean dataBean = activity.modelList.get(position);
            holder.nameText.setText(dataBean.name);
            if (!TextUtils.isEmpty(dataBean.defaultHome) && "3".equals(dataBean.defaultHome)) {
                holder.modeIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.modeIcon.setVisibility(View.INVISIBLE);
            }
            activity.setListIcon(dataBean.defaultHome, holder.modeIcon);
            // When distr is "0" or in setup, the state-1 row is checked and recorded as
            // selectedIndex and the others are unchecked; otherwise every row is unchecked because
            // the none row carries the check.
            if ("0".equals(activity.deviceEntry.getDistr())|| activity.isInit){
                holder.selectIcon.setImageResource(R.drawable.copy_cb_check);
                if (dataBean.state == 1) {
                    holder.selectIcon.setImageResource(R.drawable.copy_cb_check);
                    activity.selectedIndex = position;
                } else {
                    holder.selectIcon.setImageResource(R.drawable.copy_cb_discheck);
                }
            } else {
                holder.selectIcon.setImageResource(R.drawable.copy_cb_discheck);
            }
            if (dataBean.state == 1) {
                activity.selectedBean = dataBean;
            }
            // Limits appear only outside setup: "68-78" becomes "68.0°-78.0°", and a value that
            // already has a decimal point is kept as it is.
            if (!activity.isInit && !TextUtils.isEmpty(dataBean.limit)) {
                String limit = dataBean.limit;
                if (limit.contains("-")) {
                    String[] lowHigh = limit.split("-");
                    String low = lowHigh[0];
                    String high = lowHigh[1];
                    if (!low.contains(".")) low = low + ".0";
                    if (!high.contains(".")) high = high + ".0";
                    limit = low + "°-" + high + "°";
                }
                // Any limit containing 255, such as "255-255", is shown as dashes.
                if (limit.contains("255")) limit = "--° - --°";
                holder.limitText.setText(limit);
            }

            return convertView;
        }

        /**
         * Row view lookups done once per inflated row.
         */
        public class ViewHolder {
            public TextView limitText;
            public ImageView modeIcon;
            public ImageView selectIcon;
            public TextView nameText;

            public ViewHolder(View view) {
                this.modeIcon = view.findViewById(R.id.iv_item_mode);
                this.selectIcon = view.findViewById(R.id.iv_sel_schedule);
                this.nameText = view.findViewById(R.id.tv_item_mode_name);
                this.limitText = view.findViewById(R.id.tv_item_mode_limit);
                // getView reads the holder back through this tag, so a view without it cannot be
                // bound.
                view.setTag(this);
            }
        }
    }

    /**
     * Inner class, so it changes the activity's list and adapter directly.
     */
    public class DeleteCallback extends ResultHandler {
        public int position;

        public DeleteCallback(Context context, int position) {
            super(context);
            this.position = position;
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("LppScheduleActivity", "result:" + result);
            // Removes the index captured when the swipe menu was used, then redraws.
            modelList.remove(position);
            adapter.notifyDataSetChanged();
            Toast.makeText(LppScheduleActivity.this,
                    R.string.Operation_successfully, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
            LogUtil.i("LppScheduleActivity", "errorCode:::" + errorCode);
            // On a server error the list is kept and only redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the queryDevice response for the normal flow.
     */
    public class ModelListCallback extends ResultHandler {
        public ModelListCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("LppScheduleActivity", "result:::::" + result);
                // The local variable shadows the field, so the assignment below names the activity
                // explicitly.
                ModelList modelList = mGson.fromJson(result.toString(), ModelList.class);
                // Any failure while parsing or converting, such as an empty list or a malformed
                // limit, lands in the catch, which only prints the stack trace and keeps the
                // previous list.
                modelList = convertLimits(modelList);
                LppScheduleActivity.this.modelList = modelList.data;
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
        }

        @Override
        public void showNetError(String error) {
            super.showNetError(error);
        }
    }

    /**
     * createNew picks between starting a new schedule (after requestTempUnit) and opening an
     * existing one (after bindModel).
     */
    public class ModelInfoCallback extends ResultHandler {

        public boolean createNew;

        public ModelInfoCallback(boolean createNew) {
            super(LppScheduleActivity.this);
            this.createNew = createNew;
        }

        @Override
        public void handleData(JSONObject result) {

            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("LppScheduleActivity", "ModelInfoResult**********" + result);
                // is24Hour is recomputed on each response, so the value passed to changeNull
                // follows the current clock setting.
                if (TimeFormatUtils.is24LPP()) {
                    is24Hour = "1";
                } else {
                    is24Hour = "0";
                }
                // A false result from changeNull is treated as bad data and shows the data-error
                // toast.
                if (UtilsModeInfoChange.changeNull(result.toString(), is24Hour)) {
                    if (createNew) {
                        EventBusUtils.postSticky(new ScheduleChangeMode(false));
                        // Seeds the editor with a template whose seven day lists are empty.
                        UtilsModeInfoChange.changeNull(
                        "{\"data\": {\"unit\": \"F\",\"items1\":[],\"items2\":[],\"items3\":[],\"items4\":[],\"items5\":[],\"items6\":[],\"items7\":[]},\"mode\": \"3\",\"limit\": \"62-85\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}",
                            is24Hour);
                        // The new schedule's title is the name typed in the popup, with
                        // surrounding spaces trimmed.
                        String title = popupWindow.getName().trim();
                        EventBusUtils.postSticky(new ScheduleChangeInit(true, title, mresultBean));
                        Intent intent = new Intent(LppScheduleActivity.this, BriroTecScheduleInfo.class);
                        // This screen finishes, so back from BriroTecScheduleInfo does not return
                        // here.
                        finish();
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LppScheduleActivity.this, LPPScheduleInfoActivity.class);
                        // A response without "name" throws JSONException here, which the catch
                        // below reports as a data error.
                        intent.putExtra("title", result.getString("name"));
                        startActivityForResult(intent, 1);
                    }
                } else {
                    UIUtils.showToast(LppScheduleActivity.this, Utils.getString(R.string.data_error));
                }
            } catch (Exception e) {
                UIUtils.showToast(LppScheduleActivity.this, Utils.getString(R.string.data_error));
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
        }
    }

    /**
     * Handles the setModelMode response started by requestDistr.
     */
    public class DistrCallback extends ResultHandler {
        public DistrCallback() {
            super(LppScheduleActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("LppScheduleActivity", "result::" + result);
                DeviceEntry deviceEntry = Utils.getDatabaseEntry();
                // The returned distr is saved to the database before the cached entry is reloaded,
                // so getView, which reads deviceEntry, sees the new value.
                deviceEntry.setDistr(result.getString("distr"));
                deviceEntry.save();
                LppScheduleActivity.this.deviceEntry = Utils.getDatabaseEntry();
                distr = LppScheduleActivity.this.deviceEntry.getDistr();
                updateNoneIcon();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String error) {
            super.showNetError(error);
            // On failure the icon and rows go back to the stored distr, undoing any visual change
            // made before the request.
            distr = LppScheduleActivity.this.deviceEntry.getDistr();
            updateNoneIcon();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
            distr = LppScheduleActivity.this.deviceEntry.getDistr();
            updateNoneIcon();
            adapter.notifyDataSetChanged();
        }
    }
}
