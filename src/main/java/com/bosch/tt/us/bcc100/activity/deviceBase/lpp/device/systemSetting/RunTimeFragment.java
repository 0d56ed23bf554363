/*
 * Shows the heating, cooling, air-filter and water-pad run-time counters of the current device,
 * and lets the user reset any of them or open a day picker for the filter or water-pad interval.
 * init reads a RunTimeBean from the host activity's intent and fills the main list. onResume loads
 * the DeviceEntry whose id updateRunTime later sends. Each reset sets one counter in the shared
 * runTimeBean to "0" and uploads the whole bean. SetRunTimeCallback then blanks the zeroed rows,
 * replaces the stored DeviceEntry with one built from the response, and refreshes the interval
 * label. A setup click swaps the main list for a detail panel that both the filter and the water
 * pad reuse.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.RunTimeBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.NumberPickerPopup;
import app.systemsetting.ui.DayFilterSelectListener;
import app.systemsetting.ui.HumiditySelectListener;
import app.systemsetting.ui.LowerPopupDismissListener;
import app.systemsetting.ui.UpperPopupDismissListener;
import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;

import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class RunTimeFragment extends BaseFragment {
    @BindView(R.id.iv_heat_time)
    public ImageView ivHeatTime;
    @BindView(R.id.tv_heat_time)
    public TextView tvHeatTime;
    @BindView(R.id.tv_heating_date)
    public TextView tvHeatingDate;
    @BindView(R.id.tv_heating_time)
    public TextView tvHeatingTime;
    @BindView(R.id.iv_cool_time)
    public ImageView ivCoolTime;
    @BindView(R.id.tv_cool_time)
    public TextView tvCoolTime;
    @BindView(R.id.tv_cooling_date)
    public TextView tvCoolingDate;
    @BindView(R.id.tv_cooling_time)
    public TextView tvCoolingTime;
    @BindView(R.id.iv_air_filter)
    public ImageView ivAirFilter;
    @BindView(R.id.tv_air_filter)
    public TextView tvAirFilter;
    @BindView(R.id.tv_air_setup)
    public TextView tvAirSetup;
    @BindView(R.id.tv_air_date)
    public TextView tvAirDate;
    @BindView(R.id.tv_air_time)
    public TextView tvAirTime;
    @BindView(R.id.iv_water_pad)
    public ImageView ivWaterPad;
    @BindView(R.id.tv_water_pad)
    public TextView tvWaterPad;
    @BindView(R.id.tv_water_setup)
    public TextView tvWaterSetup;
    @BindView(R.id.tv_water_date)
    public TextView tvWaterDate;
    @BindView(R.id.tv_water_time)
    public TextView tvWaterTime;
    @BindView(R.id.ll_mian)
    public LinearLayout llMian;
    @BindView(R.id.et_child)
    public TextView etChild;
    @BindView(R.id.tv_child_info)
    public TextView tvChildInfo;
    @BindView(R.id.iv_child)
    public ImageView ivChild;
    @BindView(R.id.tv_child)
    public TextView tvChild;
    @BindView(R.id.tv_child_date)
    public TextView tvChildDate;
    @BindView(R.id.tv_child_time)
    public TextView tvChildTime;
    @BindView(R.id.ll_chile)
    public LinearLayout llChile;
    /**
     * Records which detail panel is open: 0 for the air filter, 1 for the water pad. The upload
     * callback reads it to choose the interval shown in etChild, while filterMode holds the same
     * choice as a boolean for the picker click.
     */
    public int setupType = 0;

    /**
     * Picker labels "15", "30", … "360": entry i is i*15+15, so the 24th entry is 23*15+15 = 360.
     * A picker's start position is derived back from a day count as (days-15)/15.
     */
    public String[] filterDayOptions = new String[24];
    public String[] humidityDayOptions = new String[24];
    /**
     * Start positions are recomputed from the bean on every etChild click rather than kept between
     * openings.
     */
    public int filterIndex;
    public int humidityIndex;
    public NumberPickerPopup filterPopup;
    public NumberPickerPopup humidityPopup;
    /**
     * This record is reloaded from the local database on every resume and replaced after each
     * successful upload. Its device id addresses updateRunTime's request, so an upload needs
     * onResume to have run first.
     */
    public DeviceEntry deviceEntry;
    public CopySuccessDialog copySuccessDialog;
    public RunTimeBean runTimeBean;
    public boolean filterMode;

    @Override
    public int getViewId() {
        return R.layout.fragment_run_time;
    }

    @Override
    public void init() {
        super.init();
        // Registers the host context, not the fragment, with the event bus. onDestroy unregisters
        // the same context, so the two calls must stay paired.
        EventBusUtils.register(mContext);
        filterPopup = new NumberPickerPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each popup gets its own dismiss listener and selection callback, all built with this
        // fragment, so they can act on its fields and views.
        filterPopup.setOnDismissListener(new LowerPopupDismissListener(this));
        humidityPopup = new NumberPickerPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        humidityPopup.setOnDismissListener(new UpperPopupDismissListener(this));
        filterPopup.callback = new DayFilterSelectListener(this);
        humidityPopup.callback = new HumiditySelectListener(this);

        copySuccessDialog = new CopySuccessDialog(getActivity());
        for (int i = 0; i < filterDayOptions.length; i++) {
            filterDayOptions[i] = "" + (i * 15 + 15);
        }
        for (int i = 0; i < humidityDayOptions.length; i++) {
            humidityDayOptions[i] = "" + (i * 15 + 15);
        }
        // This is null when the intent has no "mRunTimeBean" extra; updateTimeViews then leaves
        // the views as the layout defines them.
        runTimeBean = getActivity().getIntent().getParcelableExtra("mRunTimeBean");
        updateTimeViews();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        deviceEntry = Utils.getDatabaseEntry();
    }

    @OnClick({R.id.tv_heat_time, R.id.tv_cool_time, R.id.tv_air_filter, R.id.tv_water_pad, R.id.tv_air_setup, R.id.tv_water_setup, R.id.et_child})
    public void onViewClicked(View view) {
        // Reset clicks zero one counter and upload the whole bean, so a counter zeroed by an
        // earlier reset is sent as "0" again. Setup clicks only switch panels and make no request.
        switch (view.getId()) {
            case R.id.tv_heat_time:
                runTimeBean.heat = "0";
                NetProgressBar.showProgressDialog(getActivity());
                updateRunTime();
                break;
            case R.id.tv_cool_time:
                NetProgressBar.showProgressDialog(getActivity());
                runTimeBean.cool = "0";
                updateRunTime();
                break;
            case R.id.tv_air_filter:
                NetProgressBar.showProgressDialog(getActivity());
                runTimeBean.filter = "0";
                updateRunTime();
                break;
            case R.id.tv_air_setup:
                setupType = 0;
                // Posts HideInitNextBean(true), which SystemSettingActivity's subscriber logs,
                // then replaces the main list with the detail panel filled from the filter fields.
                EventBusUtils.post(new HideInitNextBean(true));
                llMian.setVisibility(View.GONE);
                llChile.setVisibility(View.VISIBLE);
                // The label is filterDay plus a " days" suffix, e.g. "90 days"; the upload
                // callback rewrites it in the same form.
                etChild.setText(runTimeBean.filterDay + " days");
                tvChildInfo.setText(Utils.getString(R.string.Air_Filter_system));
                ivChild.setImageResource(R.drawable.air_filter_icon);
                tvChildDate.setText(runTimeBean.filter_start_time);
                // The detail panel shows the counter as whole days via formatDays, while the main
                // list uses formatDuration for the same value.
                tvChildTime.setText(formatDays(runTimeBean.filter));
                tvChild.setText(R.string.Air_Filter);
                filterMode = true;
                break;
            case R.id.tv_water_pad:
                NetProgressBar.showProgressDialog(getActivity());
                runTimeBean.humidity = "0";
                updateRunTime();
                break;
            case R.id.tv_water_setup:
                // This fills the same panel from the humidity fields. setupType 1 and filterMode
                // false make later picks and refreshes use humidityDay.
                setupType = 1;
                EventBusUtils.post(new HideInitNextBean(true));
                llMian.setVisibility(View.GONE);
                llChile.setVisibility(View.VISIBLE);
                etChild.setText(runTimeBean.humidityDay + " days");
                tvChildInfo.setText(Utils.getString(R.string.Water_pad_humidifier));
                ivChild.setImageResource(R.drawable.water_pad_icon);
                tvChildDate.setText(runTimeBean.hum_start_time);
                tvChildTime.setText(formatDays(runTimeBean.humidity));
                tvChild.setText(R.string.Water_Pad);
                filterMode = false;
                break;
            case R.id.et_child:
                if (filterMode) {
                    // Maps the stored day count back to a picker position: "90" gives (90-15)/15 =
                    // 5, which is the entry "90". This holds for multiples of 15 from 15 to 360;
                    // non-numeric text makes parseInt throw NumberFormatException.
                    filterIndex = (Integer.parseInt(runTimeBean.filterDay) - 15) / 15;
                    filterPopup.showAnchored(etChild);
                    filterPopup.setValuesWithSuffix(filterDayOptions, filterIndex, " days");
                } else {
                    humidityIndex = (Integer.parseInt(runTimeBean.humidityDay) - 15) / 15;
                    humidityPopup.showAnchored(etChild);
                    humidityPopup.setValuesWithSuffix(humidityDayOptions, humidityIndex, " days");
                }
                break;
        }
    }

    /**
     * Treats the string as minutes and returns truncated whole days: "4320" gives 4320/1440 = "3
     * days", and "1439" gives "0 days". Unparsable or null input is swallowed and yields an empty
     * string.
     */
    public String formatDays(String filter) {
        String number = "";
        try {
            int days = Integer.parseInt(filter) / (60 * 24);
            number = days + " days";
        } catch (Exception e) {
        }
        return number;
    }

    /**
     * Converts minutes to "H Hr M Min", or to whole days once the hour count exceeds 24. "90"
     * gives "1 Hr 30 Min". "1440" is exactly 24 hours and still gives "24 Hr 0 Min". "1500" gives
     * hour 25 and 25/24 = 1, so "1 days". A parse failure returns an empty string.
     */
    public String formatDuration(String minutes) {
        String number  = "";
        try {
            int min = Integer.parseInt(minutes) % 60;
            int hour = Integer.parseInt(minutes) / 60;
            // hour / 24 is integer division done before widening to double, so d is already a
            // whole number when Math.floor sees it.
            double d = hour / 24;
            if (hour > 24) {
                number = (int) Math.floor(d) + " days";
            } else {
                number = hour + " Hr " + min + " Min";
            }
        } catch (Exception e) {

        }
        return  number;
    }

    /**
     * Switches back to the main list and refills all four rows from runTimeBean. The activity
     * calls this on every page change, so changing tabs closes an open detail panel. It does
     * nothing while runTimeBean is null.
     */
    public final void updateTimeViews() {
        if (runTimeBean != null) {
            llMian.setVisibility(View.VISIBLE);
            llChile.setVisibility(View.GONE);
            tvHeatingDate.setText(runTimeBean.heat_start_time);
            tvHeatingTime.setText(formatDuration(runTimeBean.heat));
            tvCoolingDate.setText(runTimeBean.cool_start_time);
            tvCoolingTime.setText(formatDuration(runTimeBean.cool));
            tvAirDate.setText(runTimeBean.filter_start_time);
            tvAirTime.setText(formatDuration(runTimeBean.filter));
            tvWaterDate.setText(runTimeBean.hum_start_time);
            tvWaterTime.setText(formatDuration(runTimeBean.humidity));
        }
    }
    /**
     * Sends the entire bean for the device in deviceEntry, and the response arrives in
     * SetRunTimeCallback. Callers show the progress dialog before this, and nothing in this class
     * hides it.
     */
    public final void updateRunTime() {
        NetRequest.getInstance(mContext).uploadRunTime(deviceEntry.getDevice_id(), runTimeBean, this, new SetRunTimeCallback(mContext));
    }

    /**
     * On success this updates the visible rows, shows a confirmation, and replaces the cached
     * device record with one built from the response. Error codes get ResultHandler's default
     * handling.
     */
    public class SetRunTimeCallback extends ResultHandler {
        public SetRunTimeCallback(Context context) {
            super(context);
        }
        @Override
        public void handleData(JSONObject data) {
            TextHelper.showJsonError("AdvancedSettingActivity -- SetRunTime", data,"RunTimeFragment");
            // Only the counters that were reset to "0" get placeholders; the other rows keep theirs.
            if ("0".equals(runTimeBean.heat)) {
                tvHeatingDate.setText("----");
                tvHeatingTime.setText("0 Hr 0 Min");
            }
            if ("0".equals(runTimeBean.cool)) {
                tvCoolingDate.setText("----");
                tvCoolingTime.setText("0 Hr 0 Min");
            }
            if ("0".equals(runTimeBean.filter)) {
                tvAirDate.setText("----");
                tvAirTime.setText("0 Hr 0 Min");
            }
            if ("0".equals(runTimeBean.humidity)) {
                tvWaterDate.setText("----");
                tvWaterTime.setText("0 Hr 0 Min");
            }

            copySuccessDialog.setText(getActivity().getString(R.string.Operation_successfully));
            copySuccessDialog.show();

            // Builds a fresh DeviceEntry from the response, deletes every stored row whose
            // device_id matches SystemBean's current id, then saves the new entry under that id
            // with the same tag. The lookup uses SystemBean's id, whereas the request was
            // addressed with deviceEntry's id.
            DeviceEntry deviceEntryNew = Utils.saveJson(data, "BCC50");
            List<DeviceEntry> dataList = DataSupport.where("device_id=?",
                    SystemBean.getInstance().getDevice_id()).find(DeviceEntry.class);
            if (!dataList.isEmpty()) {
                for(int i = 0; i < dataList.size(); i++){
                    // This loop variable shadows the fragment's deviceEntry field only inside the
                    // loop; the assignment after the save updates the field itself.
                    DeviceEntry deviceEntry = dataList.get(i);
                    deviceEntry.delete();
                }
            }
            Utils.save(SystemBean.getInstance().getDevice_id(), deviceEntryNew, "BCC50");
            // Later uploads use this response-built entry's id until the next onResume reloads the
            // record from the database.
            deviceEntry = deviceEntryNew;

            // Rewrites the detail-panel label for whichever panel was opened last, even when the
            // main list is the one showing.
            if(setupType == 1){
                etChild.setText(runTimeBean.humidityDay + " days");
            }else{
                etChild.setText(runTimeBean.filterDay + " days");
            }

        }
        @Override
        public void showErrorCode(int errorCode, String errorMes) {
            super.showErrorCode(errorCode, errorMes);
        }
    }
}
