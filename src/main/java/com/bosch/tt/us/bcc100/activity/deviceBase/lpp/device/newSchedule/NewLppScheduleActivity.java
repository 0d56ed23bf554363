/*
 * Shows the device's schedules in a swipe-to-delete list and runs one of two flows, chosen by the
 * ISINIT extra. In the init flow the list holds three locally built entries. Tapping one marks it
 * selected, loads a fixed schedule through UtilsModeInfoChange.changeNull for the first two, and
 * opens the schedule info screen. The bottom button either opens the add-schedule popup or posts
 * the collected InitBean and moves on to the review screen. Otherwise onStart fetches the list
 * from the server, ModeListCallback converts its temperature limits to the stored unit, and taps,
 * swipe-deletes and the select-none request each send a request whose ResultHandler subclass
 * updates modelList, the stored DeviceEntry and the adapter. A screen started with request code 1
 * that returns RESULT_OK makes this screen finish with RESULT_OK as well.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.bosch.tt.us.bcc100.bean.bean_device.ModelList.DataBean;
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
import app.device.lpp.schedule.listeners.AddScheduleItemClickListener;
import app.device.lpp.schedule.listeners.LppScheduleSaveListener;
import app.device.lpp.schedule.listeners.ScheduleActivityFinishListener;
import app.device.lpp.schedule.listeners.ScheduleStartClickListener;
import api.NetRequest;
import api.callback.ResultHandler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewLppScheduleActivity extends BaseActivity
        implements SlideAndDragListView.OnListItemClickListener,
        SlideAndDragListView.OnMenuItemClickListener, SlideAndDragListView.OnListItemLongClickListener {

    @BindView(R.id.programming_mode_xrefreshview)
    public XRefreshView xRefreshView;
    @BindView(R.id.programming_mode_listview)
    public SlideAndDragListView mListView;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.rl_schedule_none)
    public RelativeLayout rlScheduleNone;
    @BindView(R.id.btn_init_next)
    public Button btnInitNext;
    /**
     * Not read anywhere in this class.
     */
    public boolean enabled = false;
    /**
     * Index of the entry whose state is 1. getView updates it while drawing rows, and the init
     * branch of onViewClicked reads it to decide which schedule goes into initBean.
     */
    public int selectedIndex = 0;

    /**
     * The adapter reads this field again on every call, so ModeListCallback can swap in a new list
     * and the list view picks it up on the next notifyDataSetChanged.
     */
    public List<DataBean> modelList = new ArrayList<>();
    @BindView(R.id.iv_sel_none_schedule)
    public ImageView ivSelNoneSchedule;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Set by getView to the last drawn row whose state is 1, so it only reflects rows that have
     * been drawn.
     */
    public DataBean selectedBean;

    public ScheduleAdapter adapter;

    public Menu swipeMenu;
    public ProgrammingNewModePopup modePopup;
    /**
     * Cached copy of the device's distr value, which decides the check icon on the select-none
     * control (see updateSelectNoneIcon).
     */
    public String distr;
    public DeviceEntry deviceEntry;
    public boolean onlyData;
    public String macId;
    /**
     * Starts false, but onCreate overwrites it from the ISINIT extra, which defaults to true, and
     * a sticky DateTimeToDateBean can also set it.
     */
    public boolean isInit = false;
    public String autoTime;
    /**
     * Filled only by the sticky DateTimeToDateBean event. The init flow writes the chosen schedule
     * id, name and distr into it before passing it on.
     */
    public InitBean initBean;
    public String is24Hour;
    public String macAddress;
    public String homeName;
    /**
     * When true, the bottom button opens the add popup instead of moving forward. onCreate sets it
     * in init mode, a list tap clears it, and onStart clears it outside init.
     */
    public boolean pendingAdd;

    /**
     * The bottom button. Outside init it always means "add". In init it first records the selected
     * entry in initBean, then either adds or advances depending on pendingAdd.
     */
    @OnClick(R.id.btn_init_next)
    public void onViewClicked() {
        if (!isInit) {
            // The add popup is shown only while the list has fewer than 4 entries. At 4 or more, a
            // limit toast is shown instead.
            if (adapter.getCount() < 4) {
                modePopup.showAnchored(rlRoot);
                // Clears any name left from the previous use of the popup.
                modePopup.nameEdit.setText("");
            } else {
                UIUtils.showToast(this, Utils.getString(R.string.modelist_limit));
            }
        } else {

            // selectedIndex starts at 0, so with no row marked the first entry (Home in init mode)
            // is the one recorded.
            DataBean dataBean = modelList.get(selectedIndex);


            String sTarget = Utils.getString(R.string.none);
            if (initBean != null) {
                initBean.schedule = dataBean.model_id + "";
                // distr becomes "1" only when the entry's name equals the localized "none" string.
                // Any other name gives "0".
                if (sTarget.equals(dataBean.name)) {
                    initBean.distr = "1";
                } else {
                    initBean.distr = "0";
                }
                initBean.scheduleName = dataBean.name;
            }

            if (pendingAdd) {
                if (adapter.getCount() < 4) {
                    modePopup.showAnchored(rlRoot);
                    modePopup.nameEdit.setText("");
                } else {
                    UIUtils.showToast(this, Utils.getString(R.string.modelist_limit));


                }
            } else {
                // Sticky so that the review screen receives the InitBean even though it registers
                // after this post.
                EventBusUtils.postSticky(new DualFueDateBean(initBean));
                Intent intent_switch = new Intent(NewLppScheduleActivity.this, LPPReviewActivity.class);
                intent_switch.putExtra("auto_time", autoTime);
                intent_switch.putExtra("mIs24", is24Hour);
                intent_switch.putExtra("MAC", macAddress);
                // Request code 1 is handled in onActivityResult: RESULT_OK finishes this screen
                // too.
                startActivityForResult(intent_switch, 1);
            }
        }

    }

    /**
     * Adapter over the activity's modelList. It holds the activity through a WeakReference and
     * re-reads the list on every call instead of keeping its own copy.
     */
    public static class ScheduleAdapter extends BaseAdapter {

        public final WeakReference<NewLppScheduleActivity> activityRef;

        public ScheduleAdapter(NewLppScheduleActivity activity) {
            activityRef = new WeakReference<NewLppScheduleActivity>(activity);
        }

        @Override
        public int getCount() {
            NewLppScheduleActivity activity = activityRef.get();
            // A null list yields a count of 0 rather than an exception.
            List<DataBean> modelList = activity.modelList;
            if (modelList != null) {
                return modelList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            NewLppScheduleActivity activity = activityRef.get();
            List<DataBean> modelList = activity.modelList;
            if (modelList != null) {
                return modelList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewLppScheduleActivity activity = activityRef.get();
            ViewHolder holder = null;
            // New rows get a ViewHolder, which stores itself as the view's tag. Recycled rows
            // reuse that tag in the next line.
            if (convertView == null) {

                convertView = View.inflate(activity, R.layout.item_schedule_list, null);
                holder = new ViewHolder(convertView);

            }
            holder = (ViewHolder) convertView.getTag();

            DataBean mItem = activity.modelList.get(position);
            holder.nameText.setText(mItem.name);
            if (!TextUtils.isEmpty(mItem.defaultHome)) {
                if ("3".equals(mItem.defaultHome)) {
                    holder.modeIcon.setVisibility(View.INVISIBLE);
                } else {
                    holder.modeIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.modeIcon.setVisibility(View.INVISIBLE);
            }
            // Replaces the row icon's image based on defaultHome: empty gives the normal icon,
            // anything else gives the selected icon.
            activity.updateItemIcon(mItem.defaultHome, holder.modeIcon);


            // Outside init, a distr other than "0" draws every row unchecked. Otherwise the row
            // whose state is 1 is checked and its position stored in selectedIndex.
            if (!"0".equals(activity.deviceEntry.getDistr()) && !activity.isInit) {
                holder.checkIcon.setImageResource(R.drawable.copy_cb_discheck);
            } else {
                holder.checkIcon.setImageResource(R.drawable.copy_cb_check);
                if (mItem.state == 1) {
                    holder.checkIcon.setImageResource(R.drawable.copy_cb_check);
                    activity.selectedIndex = position;

                } else {
                    holder.checkIcon.setImageResource(R.drawable.copy_cb_discheck);
                }
            }
            if (mItem.state == 1) {
                activity.selectedBean = mItem;
            }
            // Limits are shown only outside init, since the locally built init entries carry no
            // limit.
            if (!activity.isInit) {
                if (!TextUtils.isEmpty(mItem.limit)) {
                    String limit = mItem.limit;
                    // Each bound lacking a decimal point gets ".0", and a degree sign follows each
                    // bound. For example "62-80" becomes "62.0°-80.0°" and "62.5-80" becomes
                    // "62.5°-80.0°".
                    if (limit.contains("-")) {
                        String[] split = limit.split("-");
                        String limit1 = split[0];
                        String limit2 = split[1];
                        if (!limit1.contains(".")) {
                            limit1 += ".0";
                        }
                        if (!limit2.contains(".")) {
                            limit2 += ".0";
                        }
                        limit = limit1 + "°-" + limit2 + "°";//62.0°-80.0°
                    }

                    // Any limit containing "255", checked after the formatting above, is shown as
                    // "--° - --°".
                    if (limit.contains("255")) {
                        limit = "--°" + " - " + "--°";
                    }
                    holder.limitText.setText(limit);
                }
            }
            return convertView;
        }

        /**
         * Row view lookups done once per inflated row. The constructor tags the row with itself so
         * getView can fetch it back.
         */
        public class ViewHolder {
            public ImageView modeIcon;
            public ImageView checkIcon;
            public TextView nameText;
            public TextView limitText;

            public ViewHolder(View convertView) {
                modeIcon = (ImageView) convertView.findViewById(R.id.iv_item_mode);
                checkIcon = (ImageView) convertView.findViewById(R.id.iv_sel_schedule);
                nameText = (TextView) convertView.findViewById(R.id.tv_item_mode_name);
                limitText = (TextView) convertView.findViewById(R.id.tv_item_mode_limit);

                convertView.setTag(this);
            }
        }
    }

    /**
     * Shared with the adapter: an empty or null defaultHome selects the normal list icon, and any
     * other value selects the selected icon.
     */
    public final void updateItemIcon(String defaultHome, ImageView iv) {
        //icon-->defaultNormal  checked
        if (TextUtils.isEmpty(defaultHome)) {
            iv.setImageResource(R.drawable.programming_list_normal);
        } else {
            iv.setImageResource(R.drawable.programming_list_selected);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lpp_schedule);

        // Read only to be forwarded as the theOnlyData extra when the init flow opens the schedule
        // info screen.
        onlyData = getIntent().getBooleanExtra("theOnlyData", false);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only run while
        // this activity is alive.
        EventBusUtils.register(this);

        // Defaults to true, so a caller that omits ISINIT gets the init flow with its three local
        // entries.
        isInit = getIntent().getBooleanExtra("ISINIT", true);
        macId = getIntent().getStringExtra("MACID");
        autoTime = getIntent().getStringExtra("auto_time");
        homeName = getIntent().getStringExtra("HOME");
        macAddress = getIntent().getStringExtra("MAC");

        mTvHeadDesc.setText(Utils.getString(R.string.Schedule));

        ivHeadRight.setImageResource(R.drawable.right_add);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        ivHeadRight.setVisibility(View.VISIBLE);


        //初始化新增mode的弹窗
        modePopup = new ProgrammingNewModePopup(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A single red Delete button for swipe menus. onMenuItemClick handles it as button 0 with
        // direction -1.
        swipeMenu = new Menu(true, false, 0);
        swipeMenu.addItem(new MenuItem(
                Utils.getDimension(R.dimen.devices_menu_width), Utils.getString(R.string.delete),
                Utils.getInteger(R.integer.devices_menu_textsize), Color.WHITE, null,
                new ColorDrawable(Color.RED), -1));

        //初始化滑动删除的listview
        mListView.setMenu(swipeMenu);
        mListView.setOnMenuItemClickListener(this);
        mListView.setOnListItemClickListener(this);
        mListView.setOnListItemLongClickListener(this);

        //初始化刷新
        xRefreshView.setPullRefreshEnable(false);
        // Horizontal move is allowed on the refresh view only outside init, where rows can be
        // swiped to delete.
        if (!isInit) {
            xRefreshView.setMoveForHorizontal(true);
        } else {
            xRefreshView.setMoveForHorizontal(false);
        }


        // Loaded before the adapter is set, because getView reads deviceEntry.getDistr() on every
        // row.
        deviceEntry = Utils.getDatabaseEntry();
        adapter = new ScheduleAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setFooterDividersEnabled(true);

        mIvHeadLeft.setOnClickListener(new ScheduleActivityFinishListener(this));
        ivHeadRight.setOnClickListener(new AddScheduleItemClickListener(this));
        rlScheduleNone.setOnClickListener(new ScheduleStartClickListener(this));

        // The popup's save action goes to LppScheduleSaveListener with this activity as context.
        modePopup.callback = new LppScheduleSaveListener(this);

        // In init mode the list is built locally with model ids 0, 1 and 2, matching the positions
        // that onListItemClick switches on. Only the third entry has defaultHome "3".
        if (isInit) {
            rlScheduleNone.setVisibility(View.GONE);

            DataBean homeDBean = new DataBean();
            homeDBean.name = Utils.getString(R.string.Home);
            homeDBean.state = 0;
            homeDBean.model_id = 0;

            DataBean mode1db = new DataBean();
            mode1db.name = Utils.getString(R.string.defaultname2);
            mode1db.state = 0;
            mode1db.model_id = 1;

            DataBean mode2db = new DataBean();
            mode2db.name = Utils.getString(R.string.no_schedule);
            mode2db.state = 0;
            mode2db.model_id = 2;
            mode2db.defaultHome = "3";

            modelList.add(homeDBean);
            modelList.add(mode1db);
            modelList.add(mode2db);

            adapter.notifyDataSetChanged();
            // The button starts as "Add Schedule" until a row is tapped, which switches it to
            // "Next".
            pendingAdd = true;

            btnInitNext.setText(Utils.getString(R.string.Add_Schedule));
        }
    }

    /**
     * Static wrapper so code holding only the activity reference can start the select-none
     * request.
     */
    public static void requestSelectNone(NewLppScheduleActivity activity) {
        activity.selectNoneSchedule();
    }

    /**
     * convertTemps changes the ModelList it receives and returns that same object, so callers may
     * ignore the return value.
     */
    public static ModelList applyTempConversionStatic(NewLppScheduleActivity outer, ModelList modelList) {
        modelList = outer.convertTemps(modelList);
        return modelList;
    }

    /**
     * Handles the schedule list query sent from onStart: it parses the response, converts the
     * temperature limits to the stored unit, then swaps the result into modelList.
     */
    public class ModeListCallback extends ResultHandler {
        public ModeListCallback(final Context context) {
            super(context);
        }

        @Override
        public void handleData(final JSONObject result) {
            // Closes the wait dialog opened in onStart before any parsing, so the dialog is
            // dismissed even when parsing fails.
            NetProgressBar.cancelProgressDialog();

            try {
                LogUtil.i("LppScheduleActivity", "result:::::" + result);
                ModelList modelList = NewLppScheduleActivity.this.mGson.fromJson(result.toString(), ModelList.class);

                // Must run before the list is swapped in, so the first redraw already shows
                // converted limits. An empty list, a missing limit or a non-numeric bound throws,
                // and the catch below then leaves the old list in place.
                applyTempConversionStatic(NewLppScheduleActivity.this, modelList);
                NewLppScheduleActivity.this.modelList = modelList.data;

                adapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(final String errorMessage) {
            super.showNetError(errorMessage);
        }

        @Override
        public void showErrorCode(final int errorCode, final String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }


    /**
     * Delete result for one row. position is the index captured when the swipe menu was used, so
     * the list must keep its order until the response arrives.
     */
    public class DeleteModeCallback extends ResultHandler {

        public int position;

        public DeleteModeCallback(final Context context, final int position) {
            super(context);
            this.position = position;
        }

        @Override
        public void handleData(final JSONObject result) {
            LogUtil.i("LppScheduleActivity", "result:" + result);
            // The row is removed locally only after the server reports success. The error path
            // just redraws with the row still present.
            modelList.remove(position);
            adapter.notifyDataSetChanged();
            Toast.makeText(NewLppScheduleActivity.this, R.string.Operation_successfully, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showErrorCode(final int errorCode, final String msg) {
            super.showErrorCode(errorCode, msg);
            LogUtil.i("LppScheduleActivity", "errorCode:::" + errorCode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the select-none request. On success it stores the server's distr in the device
     * database; on any failure it re-reads distr from the cached entry so the icon matches stored
     * state again.
     */
    public class SelectNoneCallback extends ResultHandler {

        public SelectNoneCallback() {
            super(NewLppScheduleActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();

            try {
                LogUtil.i("LppScheduleActivity", "result::" + result);
                DeviceEntry databaseEntry = Utils.getDatabaseEntry();
                // Takes distr from the response and saves it to the database entry. A missing
                // distr key throws and skips the update.
                databaseEntry.setDistr(result.getString("distr"));
                databaseEntry.save();
                // Re-reads the entry so deviceEntry, which getView consults for check icons,
                // reflects the saved value.
                deviceEntry = Utils.getDatabaseEntry();
                distr = deviceEntry.getDistr();
                updateSelectNoneIcon();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String errorMessage) {
            super.showNetError(errorMessage);
            distr = deviceEntry.getDistr();
            updateSelectNoneIcon();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
            distr = deviceEntry.getDistr();
            updateSelectNoneIcon();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts with (t - 32) / 1.8, rounds half-up to num places, then drops any fraction with an
     * int cast. For example 75 gives 23.88, which rounds to 24. A value equal to 0xff is returned
     * unchanged.
     */
    public double fahrenheitToCelsius(double t, int num) {
        if (t == 0xff) {
            return 0xff;
        }
        BigDecimal bigDecimal = new BigDecimal((t - 32) / 1.8);
        BigDecimal bigDecimal1 = bigDecimal.setScale(num, BigDecimal.ROUND_HALF_UP);
        double rounded = bigDecimal1.doubleValue();
        double result = (int) rounded;
        return result;
    }

    /**
     * Every limit must be "low-high" numbers. All bounds are gathered and sorted to find the
     * overall lowest and highest, and then only entries on the wrong side of 46 are converted to
     * the stored unit.
     */
    public final ModelList convertTemps(final ModelList modelList) {
        String temp_unit = Utils.getDatabaseEntry().getTemp_unit();
        List<DataBean> data = modelList.data;
        List<Double> temps = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // get all temp min to max

            Double[] doubles = parseDoubles(data.get(i).limit.split("-"));
            // Arrays.asList is backed by the array, so sorting the list in later loops also sorts
            // the array, leaving doubles[0] as the smaller bound.
            List<Double> doubles1 = Arrays.asList(doubles);
            temps.addAll(doubles1);

        }
        //判断总范围
        Collections.sort(temps);
        // An empty list makes temps.get(-1) throw IndexOutOfBoundsException.
        double higLimit = temps.get(temps.size() - 1);
        double lowliLmit = temps.get(0);
        // The unit is C and every bound is below 46, so nothing changes.
        if ("C".equals(temp_unit) && higLimit < 46) {
        } else if ("C".equals(temp_unit) && higLimit >= 46) {
            LogUtil.i("LppScheduleActivity", "显示摄氏度并且有一些显示错误的");
            for (int i = 0; i < data.size(); i++) {
                DataBean dataBean = data.get(i);
                Double[] doubles = parseDoubles(dataBean.limit.split("-"));
                List<Double> doubles1 = Arrays.asList(doubles);
                Collections.sort(doubles1);
                double scolumnar = doubles1.get(0);
                if (scolumnar >= 46) {
                    dataBean.limit = fahrenheitToCelsius(doubles[0], 0) + "-" + fahrenheitToCelsius(doubles[1], 0);
                }
            }

        } else if ("F".equals(temp_unit) && lowliLmit >= 46) {

        } else if ("F".equals(temp_unit) && lowliLmit < 46) {
            LogUtil.i("LppScheduleActivity", "显示华氏度并且有一些显示错误的");
            for (int i = 0; i < data.size(); i++) {
                DataBean dataBean = data.get(i);
                Double[] doubles = parseDoubles(dataBean.limit.split("-"));
                List<Double> doubles1 = Arrays.asList(doubles);
                Collections.sort(doubles1);
                double scolumnar = doubles1.get(0);
                if (scolumnar < 46) {
                    dataBean.limit = toFahrenheit(doubles[0], 0) + "-" + toFahrenheit(doubles[1], 0);
                }
            }

        }
        return modelList;
    }

    /**
     * Parses each part with Double.parseDouble, so a blank or non-numeric part throws
     * NumberFormatException.
     */
    public Double[] parseDoubles(String[] parts) {
        Double[] strings = new Double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            strings[i] = Double.parseDouble(parts[i]);
        }
        return strings;
    }

    /**
     * Computes t * 1.8 + 32, rounds half-up to num places and truncates to int. For example 21
     * gives 69.8, which becomes 70. A result of exactly 100 is reported as 99, and 0xff is
     * returned unchanged.
     */
    public double toFahrenheit(double t, int num) {
        if (t == 0xff) {
            return 0xff;
        }
        double f = t * 1.8 + 32;
        //四舍五入取值
        BigDecimal bigDecimal = new BigDecimal(f);
        BigDecimal bigDecimal1 = bigDecimal.setScale(num, BigDecimal.ROUND_HALF_UP);
        int f1 = (int) bigDecimal1.doubleValue();
        // For example 38 gives 100.4, which rounds to 100 and is returned as 99.
        if (f1 == 100) {
            return 99;
        }
        return f1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled screen, leaves this activity
        // open.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }


        switch (requestCode) {
            // Both the review screen and the schedule info screens use request code 1, so
            // finishing any of them with RESULT_OK closes this screen with RESULT_OK for its own
            // caller.
            case 1:
                setResult(RESULT_OK);
                finish();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClossSchedule(CloseActivity.ClossSchedule clossSchedule) {
        LogUtil.i("LppScheduleActivity", "ClossSchedule");
    }

    /**
     * Sticky, so an event posted before this activity existed is delivered once it registers. An
     * event whose mInitBean is null is ignored entirely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDateTimeToDateBean(DateTimeToDateBean mDateTimeToDateBean) {

        if (mDateTimeToDateBean.mInitBean != null) {
            Log.d("LppScheduleActivity", "DateTimeToDateBean + LppScheduleActivity");
            this.initBean = mDateTimeToDateBean.mInitBean;

            // Overwrites isInit, macId and is24Hour set from the intent extras. Which value wins
            // depends on when this event arrives relative to onCreate's reads.
            this.isInit = mDateTimeToDateBean.mIsInit;
            this.macId = mDateTimeToDateBean.Macid;
            this.is24Hour = mDateTimeToDateBean.mIs24;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMode(PopupMode popupInstance) {
        LogUtil.i("LppScheduleActivity", "onNewMode919:" + popupInstance.name);
    }

    /**
     * Outside init, every start re-queries the list, so returning from an info or add screen shows
     * fresh data.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isInit) {
            rlScheduleNone.setVisibility(View.VISIBLE);
            Utils.showWaitMess(this);
            // The request is keyed by macId, and ModeListCallback replaces modelList with the
            // result.
            NetRequest.getInstance(this).queryDevice(macId, this, new ModeListCallback(this));


            pendingAdd = false;
            btnInitNext.setText(Utils.getString(R.string.Add_Schedule));

            // Uses the entry loaded in onCreate. It is refreshed only when a select-none request
            // succeeds.
            distr = deviceEntry.getDistr();
            updateSelectNoneIcon();
        }

    }

    /**
     * Handles the response that loads one schedule's details. useSetScreen is true for the
     * new-schedule request and false for a tap on an existing row, and it decides which screen
     * opens next.
     */
    public class ModeInfoCallback extends ResultHandler {

        public boolean useSetScreen;

        public ModeInfoCallback(boolean useSetScreen) {
            super(NewLppScheduleActivity.this);
            this.useSetScreen = useSetScreen;
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();

            try {
                LogUtil.i("LppScheduleActivity", "ModelInfoResult**********" + result);

                // The hour format is recomputed on each response and passed to changeNull along
                // with the raw result.
                if (TimeFormatUtils.is24LPP()) {
                    is24Hour = "1";
                } else {
                    is24Hour = "0";
                }
                // A false result from changeNull, or any exception below, shows the data error
                // toast and opens no screen.
                if (UtilsModeInfoChange.changeNull(result.toString(), is24Hour)) {
                    if (useSetScreen) {
                        EventBusUtils.postSticky(new ScheduleChangeMode(false));
                        // Fixed JSON with an empty item list for each of the 7 days, passed to
                        // changeNull before the new-schedule screen opens.
                        String schedule_base = "{" +
                                "\"data\": {" +
                                "\"unit\": \"" + "F" + "\"," +
                                "\"items1\":" + "[]" + "," +
                                "\"items2\":" + "[]" + "," +
                                "\"items3\":" + "[]" + "," +
                                "\"items4\":" + "[]" + "," +
                                "\"items5\":" + "[]" + "," +
                                "\"items6\":" + "[]" + "," +
                                "\"items7\":" + "[]" +
                                "}," +
                                "\"mode\": \"3\"," +
                                "\"limit\": \"" + "62" + "-" + "85" + "\"," +
                                "\"model_id\": 260442," +
                                "\"name\": \"Home\"," +
                                "\"state\": 1,"  +
                                "\"defaultHome\": \"1\"," +
                                "\"error_code\": \"0\"" +
                                "}";

                        UtilsModeInfoChange.changeNull(schedule_base, is24Hour);

                        // Sticky, so the next screen receives the name typed in the popup and the
                        // current initBean after it starts.
                        EventBusUtils.postSticky(new ScheduleChangeInit(true, modePopup.getName().trim(), initBean));
                        Intent intent_switch = new Intent(NewLppScheduleActivity.this,
                                NewBriroTecScheduleInfo.class);
                        // This screen finishes before the new screen starts, so no result comes
                        // back here on this path.
                        finish();
                        startActivity(intent_switch);
                    } else {
                        Intent intent_switch = new Intent(NewLppScheduleActivity.this,
                                NewLPPScheduleInfoActivity.class);
                        // The title comes from the response's name key. If it is missing,
                        // getString throws and the catch shows the data error toast.
                        intent_switch.putExtra("title", result.getString("name"));
                        startActivityForResult(intent_switch, 1);
                    }
                } else {
                    UIUtils.showToast(NewLppScheduleActivity.this, Utils.getString(R.string.data_error));
                }
            } catch (Exception e) {
                UIUtils.showToast(NewLppScheduleActivity.this, Utils.getString(R.string.data_error));

                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);

        }
    }


    /**
     * Only the first button of a swipe in direction -1 does anything. It shows a confirm dialog
     * and returns 1; every other case returns 0.
     */
    @Override
    public int onMenuItemClick(View v, final int position, int buttonPosition, int direction) {
        if (direction == -1){
            switch (buttonPosition){
                case 0:
                    //点击delete按钮
                    MaterialDialog.Builder builder = UIUtils.createDialogTwo(this, Utils.getString(R.string.Warning), Utils.getString(R.string.delete_list_message), Utils.getString(R.string.YES), Utils.getString(R.string.NO));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            DataBean dataBean = modelList.get(position);
                            // Entries named exactly "Vacation" or "Home" are never sent for
                            // deletion; a toast is shown instead.
                            if (!"Vacation".equals(dataBean.name)
                                    && !"Home".equals(dataBean.name)){
                                long model_id = dataBean.model_id;
                                String distr = deviceEntry.getDistr();
                                Utils.showWaitMess(NewLppScheduleActivity.this);
                                // Sends the device id, the row's model id and the current distr.
                                // DeleteModeCallback removes the row only on success.
                                NetRequest.getInstance(NewLppScheduleActivity.this).setDistribution(
                                        SystemBean.getInstance().getDevice_id(), model_id + "", distr, NewLppScheduleActivity.this, new DeleteModeCallback(NewLppScheduleActivity.this,position));
                            } else {
                                //默认的Mode不能删除
                                UIUtils.showToast(Utils.getContext(),"Cannot delete by default");
                            }
                            // The dialog closes in both the delete and the refuse branches.
                            dialog.dismiss();
                        }
                    });
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return 1;
            }
            return 0;
        }else if (direction == 0){
            return 0;
        }
        return 0;
    }



    @Override
    public void onListItemLongClick(View view, int position) {

    }

    /**
     * In init mode, the tapped row becomes the only one with state 1, the button switches to Next,
     * and positions 0 and 1 then open the info screen. Outside init, the tap asks the server to
     * bind the model and lets ModeInfoCallback choose the screen.
     */
    @Override
    public void onListItemClick(View v, final int position) {


        if (isInit) {
            for (int i = 0; i < modelList.size(); i++) {
                DataBean dataBean = modelList.get(i);
                if (i == position) {
                    dataBean.state = 1;
                    // initBean.schedule is written only on the first tap while it is still null.
                    // Later taps update only scheduleName.
                    if (initBean.schedule == null) {
                        initBean.schedule = dataBean.model_id + "";
                        initBean.schedule = position + "";
                    }
                    initBean.scheduleName = dataBean.name;
                } else {
                    dataBean.state = 0;
                }
            }
            adapter.notifyDataSetChanged();
            pendingAdd = false;
            btnInitNext.setText(Utils.getString(R.string.Next));

            // The position matches the local model ids 0 to 2 built in onCreate. Each of the first
            // two feeds its own fixed schedule to changeNull.
            switch (position) {
                case 0:
                    String schedule_base5 = "{\"data\":{\"unit\":\"F\",\"items1\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items2\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items3\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items4\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items5\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items6\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"78-70\",\"c\":\"0\",\"h\":\"1020\"}],\"items7\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"78-70\",\"c\":\"0\",\"h\":\"1020\"}]},\"mode\": \"3\",\"limit\": \"68-78\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";

                    UtilsModeInfoChange.changeNull(schedule_base5, is24Hour);
                    break;
                case 1:
                    String schedule_base6 = "{\"data\": {\"unit\": \"F\",\"items1\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items2\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items3\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items4\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items5\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items6\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items7\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}]},\"mode\": \"3\",\"limit\": \"62-85\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";

                    UtilsModeInfoChange.changeNull(schedule_base6, is24Hour);
                    break;
                case 2:
                    // Position 2 only marks the row as selected; the info screen is not opened.
                    return;

                default:
                    break;
            }

            // Sticky, so the info screen can read the selected name and initBean after it starts.
            EventBusUtils.postSticky(new InitSchedule(false, modelList.get(position).name, initBean));
            Intent intent4 = new Intent(NewLppScheduleActivity.this, NewLPPScheduleInfoActivity.class);
            intent4.putExtra("theOnlyData", onlyData);
            intent4.putExtra("MAC", macAddress);
            intent4.putExtra("HOME", homeName);
            intent4.putExtra("auto_time", autoTime);
            intent4.putExtra("mIs24", is24Hour);
            startActivityForResult(intent4, 1);


        } else {
            DataBean dataBean = modelList.get(position);

            // Posted before the request is sent, so the name is already available whichever screen
            // ModeInfoCallback opens.
            EventBusUtils.postSticky(new InitSchedule(false, modelList.get(position).name, initBean));
            long mode_id = dataBean.model_id;
            LogUtil.i("LppScheduleActivity", "跳转+getMode_id：" + mode_id);
            String modeId = String.valueOf(mode_id);
            String temp_unit = Utils.getDatabaseEntry().getTemp_unit();
            // Sends the model id with the stored temperature unit. A failure leaves the user on
            // this screen.
            NetRequest.getInstance(this).bindModel(SystemBean.getInstance().getDevice_id(), modeId + "", temp_unit, this, new ModeInfoCallback(false));

        }


    }

    /**
     * Re-sends the device's current mode id and mode with a distr of "1". SelectNoneCallback saves
     * whatever distr the server returns.
     */
    public final void selectNoneSchedule() {
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).setModelMode(SystemBean.getInstance().getDevice_id(),
                deviceEntry.getMode_id(), deviceEntry.getMode(), "1", this, new SelectNoneCallback());
    }

    /**
     * Sends the stored temperature unit. On success ModeInfoCallback(true) opens the new-schedule
     * screen and finishes this one.
     */
    public void requestNewSchedule() {
        Utils.showWaitMess(this);
        DeviceEntry databaseEntry = Utils.getDatabaseEntry();
        NetRequest.getInstance(this).setDeviceUnit(SystemBean.getInstance().getDevice_id(),
                databaseEntry.getTemp_unit(), this, new ModeInfoCallback(true));
    }

    /**
     * Only the exact string "0" draws this control unchecked. Any other value, including null,
     * draws it checked.
     */
    public final void updateSelectNoneIcon() {
        //icon-->selectedNone notSelectedNone
        if ("0".equals(distr)) {
            ivSelNoneSchedule.setImageResource(R.drawable.copy_cb_discheck);
        } else {
            ivSelNoneSchedule.setImageResource(R.drawable.copy_cb_check);
        }
    }
}
