/*
 * Lets the user choose one of five log categories and a date range, then queries the device log
 * from the server and opens a detail screen for the result. init binds the views, sets the range
 * from three days before today up to today, and fills the category titles. The adapter marks the
 * row at selectedIndex with a checked icon. The date text and the search icon open a date-range
 * popup whose callbacks rewrite startDate and endDate. The search row, or the popup's search
 * action, calls queryLogs, whose LogResultCallback either shows a no-data toast or starts
 * DeviceLogItemActivity.
 */
package app.device.advancedsetting.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DeviceLogItemActivity;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.DeviceLog;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import api.NetRequest;
import api.callback.ResultHandler;
import app.popup.DateRangePopup;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class LogFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public TextView logText;
    public LinearLayout timeRow;
    public TextView timeText;
    public ImageButton searchButton;
    public ListView logList;
    public LinearLayout searchRow;
    public List<String> titles;
    public LogAdapter adapter;
    /**
     * Both range bounds are kept as yyyy-MM-dd strings. They are sent to the server in this form
     * and parsed from it whenever they are displayed.
     */
    public String startDate;
    public String endDate;
    public DateRangePopup datePopup;
    /**
     * Chosen row of titles. It also sets the action code sent to the server as selectedIndex +
     * 100, so row 2 sends "102".
     */
    public int selectedIndex = 0;
    /**
     * Page number and page size, sent with every query as strings.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;

    /**
     * Parses both stored dates and shows them as MM/dd/yyyy joined by " - ". Both fields must
     * already hold yyyy-MM-dd text.
     */
    public final void updateDateLabel() {
        String s = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd", startDate).toString("MM/dd/yyyy");
        String e = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd", endDate).toString("MM/dd/yyyy");
        timeText.setText(s + " - " + e);
    }

    public final void showDatePicker() {
        // A new popup is built on every call. It is preset to the current range and centred over
        // logText, and then its listener is assigned.
        datePopup = new DateRangePopup(mContext, -2, -2);
        AbstractDateTime v1 = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd", startDate);
        AbstractDateTime v2 = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd", endDate);
        // Joda's getMonthOfYear is 1-based, so the popup receives months 1 to 12.
        datePopup.setStartDateQuiet(v1.getYear(), v1.getMonthOfYear(), v1.getDayOfMonth());
        datePopup.setEndDateQuiet(v2.getYear(), v2.getMonthOfYear(), v2.getDayOfMonth());
        datePopup.showCentered(logText);
        datePopup.listener = new DateRangePopup.DateSelectionListener() {
            @Override
            public void onConfirm(String start, String end) {
                LogUtil.i("LogFragment", "star:" + start + "==" + end);
                startDate = start;
                endDate = end;
                updateDateLabel();
            }

            @Override
            public void onSearch(String start, String end) {
                startDate = start;
                endDate = end;
                updateDateLabel();
                queryLogs();
            }
        };
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_log;
    }

    @Override
    public void init() {
        // Every view lookup below goes through mInflate, so it must already hold the inflated
        // fragment_log layout.
        super.init();
        logText = (TextView) mInflate.findViewById(R.id.tv_log_txt);
        timeRow = (LinearLayout) mInflate.findViewById(R.id.rl_log_time);
        timeText = (TextView) mInflate.findViewById(R.id.tv_log_time);
        searchButton = (ImageButton) mInflate.findViewById(R.id.ib_log_search);
        logList = (ListView) mInflate.findViewById(R.id.listview_log);
        searchRow = (LinearLayout) mInflate.findViewById(R.id.btn_log_search);
        // Default range: endDate is today and startDate is three days earlier, both as yyyy-MM-dd,
        // and the label is filled before the list is built.
        DateTime df = new DateTime();
        endDate = df.toString("yyyy-MM-dd");
        startDate = df.minusDays(3).toString("yyyy-MM-dd");
        updateDateLabel();
        // The order of these five titles fixes the action codes 100 to 104 that queryLogs sends.
        titles = new ArrayList<>();
        titles.add(Utils.getString(R.string.log_00));
        titles.add(Utils.getString(R.string.log_01));
        titles.add(Utils.getString(R.string.log_02));
        titles.add(Utils.getString(R.string.log_03));
        titles.add(Utils.getString(R.string.log_04));
        adapter = new LogAdapter();
        logList.setAdapter(adapter);
        timeRow.setOnClickListener(this);
        searchRow.setOnClickListener(this);
        logList.setOnItemClickListener(this);
        timeText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * The search row runs the query with the current range and category. The search icon and the
     * date text both open the date picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_log_search:
                queryLogs();
                break;
            case R.id.ib_log_search:
            case R.id.tv_log_time:
                showDatePicker();
                break;
        }
    }

    /**
     * Records the tapped row and redraws the list so the check mark moves. The query is run later
     * from the search row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the wait message and then requests the log for the device id from SystemBean, using
     * the stored range, action code, page and size. The reply goes to a new LogResultCallback.
     */
    public final void queryLogs() {
        Utils.showWaitMess(mContext);
        NetRequest.getInstance(mContext).queryLog(
                SystemBean.getInstance().getDevice_id(),
                startDate, endDate,
                (selectedIndex + 100) + "", pageIndex + "", pageSize + "",
                this, new LogResultCallback());
    }

    /**
     * These three static accessors each return the fragment's mContext. The adapter and the result
     * callback use them to reach the context.
     */
    public static Context getLogContext(LogFragment f) {
        return f.mContext;
    }

    public static Context getLogContextForAdapter(LogFragment f) {
        return f.mContext;
    }

    public static Context getLogContextForToast(LogFragment f) {
        return f.mContext;
    }

    /**
     * Single-choice list over titles. getCount returns 0 while titles is null, so the list stays
     * empty until init fills it.
     */
    public class LogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return titles != null ? titles.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return titles != null ? titles.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogItemHolder h;
            View view;
            // A new row is inflated only when there is no convertView. Its views are kept in a
            // LogItemHolder tag, and recycled rows read them back from that tag.
            if (convertView == null) {
                h = new LogItemHolder();
                view = View.inflate(getLogContext(LogFragment.this), R.layout.item_device_log, null);
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_logitem_content);
                h.actionLabel = (TextView) view.findViewById(R.id.tv_logitem_action);
                h.selectIcon = (ImageView) view.findViewById(R.id.cb_logitem_select);
                view.setTag(h);
            } else {
                h = (LogItemHolder) convertView.getTag();
                view = convertView;
            }
            String title = titles.get(position);
            // Every row gets either the checked or the unchecked image, so a recycled row never
            // keeps the mark of the row it last showed.
            if (position == selectedIndex) {
                h.selectIcon.setImageResource(R.drawable.copy_cb_check);
            } else {
                h.selectIcon.setImageResource(R.drawable.copy_cb_discheck);
            }
            h.actionLabel.setText(title);
            return view;
        }

        public final class LogItemHolder {
            public TextView actionLabel;
            public ImageView selectIcon;
        }
    }

    /**
     * Handles the queryLogs reply. It reads the fragment's current fields when the reply arrives,
     * not the values from when the request was sent.
     */
    public class LogResultCallback extends ResultHandler {
        public LogResultCallback() {
            super(getLogContextForAdapter(LogFragment.this));
        }

        @Override
        public void handleData(JSONObject data) {
            // Cancels the progress dialog before parsing, so the dialog goes away on both outcomes
            // below.
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("LogFragment", "DeviceLogResult:" + data.toString());
            DeviceLog log = LogFragment.this.mGson.fromJson(data.toString(), DeviceLog.class);
            // A total of "0" ends with a no-data toast and no navigation.
            if (log.getTotal().equalsIgnoreCase("0")) {
                UIUtils.showToast(getLogContextForToast(LogFragment.this), Utils.getString(R.string.noData));
                return;
            }
            // The stored range is reformatted to MM/dd/yyyy for the detail screen. The screen gets
            // the parsed log, the action code and the title of the selected row.
            AbstractDateTime d1 = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd", startDate);
            AbstractDateTime d2 = TimeFormatUtils.DateTimeFormat("yyyy-MM-dd", endDate);
            Intent intent = new Intent();
            intent.setClass(LogFragment.this.mContext, DeviceLogItemActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("device_log", log);
            b.putString("action", (selectedIndex + 100) + "");
            b.putString("title", titles.get(selectedIndex));
            b.putString("startDate", d1.toString("MM/dd/yyyy"));
            b.putString("endDate", d2.toString("MM/dd/yyyy"));
            intent.putExtras(b);
            LogFragment.this.mContext.startActivity(intent);
        }

        /**
         * Both error hooks only pass through to ResultHandler's own handling.
         */
        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
        }

        @Override
        public void showNetError(String data) {
            super.showNetError(data);
        }
    }
}
