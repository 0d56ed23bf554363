/*
 * Lets the user pick a device log category and a date range, then queries the server for the first
 * page of matching entries. The category list is a single-choice ListView backed by
 * LogTitleAdapter, and the chosen row index becomes the action code sent with the query. startDate
 * and endDate are held as yyyy-MM-dd strings. The date popup and updateDateText keep them and the
 * visible MM/dd/yyyy label in step. A non-empty result is bundled with the action, title and
 * reformatted range and passed to DeviceLogItemActivity, which shows it and loads later pages.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.DeviceLog;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.popup.DateRangePopup;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeviceLogActivity  extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    /**
     * This is the position in titles of the selected category. The query sends it as selectedIndex
     * + 100, so it must stay within the titles list.
     */
    public int selectedIndex = 0;
    public List<String> titles;
    public ImageView backButton;
    public AutoResizeTextView titleView;
    public TextView logTextView;
    public TextView timeText;
    public ImageButton searchButton;
    public ListView listView;
    public LinearLayout searchLayout;
    public LinearLayout timeLayout;
    public LogTitleAdapter adapter;

    public DateRangePopup datePopup;
    /**
     * The log label's on-screen position, captured once by the global layout listener in onCreate.
     */
    public float posX;
    public float posY;

    /**
     * This screen only ever requests page 1 with 10 entries per page; later pages are fetched from
     * the item screen.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Both dates are stored as yyyy-MM-dd strings, the format the query sends and the one every
     * parse in this class expects.
     */
    public String startDate;
    public String endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_log);
        View pageView = View.inflate(this, R.layout.activity_device_log, null);
        backButton = (ImageView) findViewById(R.id.iv_head_left);
        backButton.setVisibility(View.VISIBLE);
        titleView = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView rightIconView  = (ImageView) findViewById(R.id.iv_head_right);
        titleView.setText(Utils.getString(R.string.device_log));
        logTextView = (TextView)findViewById(R.id.tv_log_txt);
        timeLayout = (LinearLayout)findViewById(R.id.rl_log_time);
        timeText =  (TextView) findViewById(R.id.tv_log_time);
        searchButton = (ImageButton) findViewById(R.id.ib_log_search);
        listView = (ListView)findViewById(R.id.listview_log);
        searchLayout = (LinearLayout) findViewById(R.id.btn_log_search);
        //init datas
        final DateTime now = new DateTime();
        endDate = now.toString("yyyy-MM-dd");
        startDate = now.minusDays(3).toString("yyyy-MM-dd");
        updateDateText();
        // The order of this list fixes the action codes: log_00 at index 0 sends "100", and log_04
        // at index 4 sends "104".
        titles = new ArrayList<>();
        titles.add(Utils.getString(R.string.log_00));
        titles.add(Utils.getString(R.string.log_01));
        titles.add(Utils.getString(R.string.log_02));
        titles.add(Utils.getString(R.string.log_03));
        titles.add(Utils.getString(R.string.log_04));
        adapter = new LogTitleAdapter();
        listView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        timeText.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // getX and getY only hold real positions after layout. The listener reads them on the
        // first global layout pass and then unregisters itself, so the values are taken once.
        logTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                posX = logTextView.getX();
                posY = logTextView.getY();
                LogUtil.i("DeviceLogActivity", "坐标:" + posX);
                LogUtil.i("DeviceLogActivity", "坐标:" + posY);
                //noinspection deprecation
                logTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Every parameter is sent as a string. With the first category, page 1 and pageSize 10, the
     * call sends action "100", page "1" and size "10" along with the current range.
     */
    public final void queryLogs() {
        Utils.showWaitMess(DeviceLogActivity.this);
        NetRequest.getInstance(DeviceLogActivity.this).queryLog(SystemBean.getInstance().getDevice_id(),
                startDate,endDate,"" + (selectedIndex + 100),page + "",pageSize + "",
                DeviceLogActivity.this,
                new DeviceLogCallback());
    }


    /**
     * Handles the query result: it closes the wait dialog, then either reports that there is no
     * data or opens the item list screen.
     */
    public class DeviceLogCallback extends ResultHandler {

        public DeviceLogCallback() {
            super(DeviceLogActivity.this);
        }
        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("DeviceLogActivity", "DeviceLogResult:" + result.toString());
            DeviceLog log= mGson.fromJson(result.toString(),DeviceLog.class);
            String total = log.getTotal();
            // A total of "0" shows noData and stays on this screen, so the item screen is never
            // opened with an empty log.
            if(total.equalsIgnoreCase("0")){
                UIUtils.showToast( DeviceLogActivity.this,Utils.getString(R.string.noData));
                return;
            }
            // The stored yyyy-MM-dd dates are parsed so they can be passed on in the MM/dd/yyyy
            // form the item screen shows as-is.
            AbstractDateTime startTime = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd",startDate);
            AbstractDateTime endTime = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd",endDate);

            Intent intent = new Intent();
            intent.setClass(DeviceLogActivity.this,DeviceLogItemActivity.class);
            Bundle bundle = new Bundle();
            // The bundle carries the parsed first page and the action code. The item screen uses
            // them to show the entries and continue paging.
            bundle.putSerializable("device_log",log);
            bundle.putString("action",(selectedIndex + 100)+"");
            bundle.putString("title",titles.get(selectedIndex));
            bundle.putString("startDate",startTime.toString("MM/dd/yyyy"));
            bundle.putString("endDate",endTime.toString("MM/dd/yyyy"));
            intent.putExtras(bundle);
            DeviceLogActivity.this.startActivity(intent);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
        }

        @Override
        public void showNetError(String msg) {
            super.showNetError(msg);
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_head_left:
                this.finish();
                break;
            case R.id.btn_log_search:
                queryLogs();
                break;
            // The date label and the search icon both open the date picker. Only btn_log_search
            // runs the query directly.
            case R.id.tv_log_time:
            case R.id.ib_log_search:
                showDatePicker();
                break;
        }
    }

    /**
     * A new popup is built on every call and seeded quietly with the current range before it is
     * shown. Its listener writes any new range back into startDate and endDate.
     */
    public final void showDatePicker(){

        datePopup = new DateRangePopup(this,-2,-2);
        AbstractDateTime startTime = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd",startDate);
        AbstractDateTime endTime = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd",endDate);
        datePopup.setStartDateQuiet(startTime.getYear(),startTime.getMonthOfYear(),startTime.getDayOfMonth());
        datePopup.setEndDateQuiet(endTime.getYear(),endTime.getMonthOfYear(),endTime.getDayOfMonth());
        datePopup.showCentered(logTextView);
        datePopup.listener = new DateRangePopup.DateSelectionListener() {
            @Override
            public void onSearch(String startDate,String endDate) {
                DeviceLogActivity.this.startDate = startDate;
                DeviceLogActivity.this.endDate = endDate;
                updateDateText();
                queryLogs();
            }

            @Override
            public void onConfirm(String startDate, String endDate) {
                LogUtil.i("DeviceLogActivity","star:"+startDate+"=="+endDate);
                DeviceLogActivity.this.startDate = startDate;
                DeviceLogActivity.this.endDate = endDate;
                updateDateText();
            }
        };
    }

    /**
     * Converts the stored yyyy-MM-dd strings into the "MM/dd/yyyy - MM/dd/yyyy" label. It must run
     * whenever startDate or endDate change so the label matches what the next query will send.
     */
    public final void updateDateText(){

        AbstractDateTime startTime = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd",startDate);
        AbstractDateTime endTime = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd",endDate);
        String startText = startTime.toString("MM/dd/yyyy");
        String endText = endTime.toString("MM/dd/yyyy");
        timeText.setText(startText + " - " + endText);
    }


    /**
     * Only the selected index changes here; the full redraw makes getView move the check icon to
     * the new row.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }


    public class LogTitleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if(titles != null){
                return titles.size();
            }
            return 0;
        }

        @Override
        public Object getItem(final int i) {
            if(titles != null){
                return titles.get(i);
            }
            return null;
        }
        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled through the ViewHolder kept in the view's tag, so the layout is
         * inflated and searched only when no convertView is supplied.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if(convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(DeviceLogActivity.this,R.layout.item_device_log,null);
                RelativeLayout contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_logitem_content);
                holder.actionText = (TextView) convertView.findViewById(R.id.tv_logitem_action);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.cb_logitem_select);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            String title = titles.get(position);
            // Both branches set an image because a recycled row still holds the icon from its
            // previous position.
            if(position == selectedIndex){
                holder.checkIcon.setImageResource(R.drawable.copy_cb_check);
            }else{
                holder.checkIcon.setImageResource(R.drawable.copy_cb_discheck);
            }
            holder.actionText.setText(title);
            return convertView;
        }

        public final class ViewHolder {
            public TextView actionText;
            public ImageView checkIcon;
        }
    }

}
