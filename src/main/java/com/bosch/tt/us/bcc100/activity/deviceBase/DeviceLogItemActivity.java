/*
 * Shows the log entries passed in by DeviceLogActivity, along with their category title, date
 * range and total count, in a RecyclerView wrapped by XRefreshView. Pull-to-refresh is off and
 * pull-up loading is on, so the list can only grow. DeviceLogLoadMoreListener is given this
 * activity, and DeviceLogItemCallback appends each further page to the adapter's list and advances
 * page. Loading is marked complete once the item count reaches the server's total.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.DeviceLog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.listener.DeviceLogLoadMoreListener;
import app.ui.adapter.LogListAdapter;
import api.callback.ResultHandler;

import java.util.List;

import org.json.JSONObject;

/**
 * device log item list activity
 */
public class DeviceLogItemActivity extends BaseActivity implements View.OnClickListener {

    public XRefreshView refreshView;
    public RecyclerView  recyclerView;
    public TextView itemTitleText;
    public AutoResizeTextView dateText;
    public AutoResizeTextView totalText;
    public ImageView backButton;
    public AutoResizeTextView titleView;
    public String title, startDate ,endDate;
    public DeviceLog deviceLog;
    /**
     * This holds the entries from the first page and is handed to the adapter. The completion
     * checks compare its size with the total.
     */
    public List<DeviceLog.LogItem> logItems;

    public LogListAdapter adapter;
    public int pageSize = 10;
    public String action;
    /**
     * Paging starts at 2 because page 1 came with the intent from the query that opened this
     * screen. It is advanced only after a page is appended successfully.
     */
    public int page = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_log_item);
        Intent intent = getIntent();
        deviceLog  = (DeviceLog) intent.getSerializableExtra("device_log");
        Bundle bundle = intent.getExtras();
        // The action code from the list screen (selectedIndex + 100 there) falls back to "0" when
        // the extra is absent.
        action = bundle.getString("action","0");
        title = bundle.getString("title");
        startDate = bundle.getString("startDate");
        endDate = bundle.getString("endDate");

        LogUtil.i("DeviceLogItemActivity",new StringBuilder("data:")
                .append(deviceLog.getTotal()).toString());

        backButton = (ImageView) findViewById(R.id.iv_head_left);
        titleView = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView rightIconView  = (ImageView) findViewById(R.id.iv_head_right);
        titleView.setText(Utils.getString(R.string.device_log));
        itemTitleText = (TextView)findViewById(R.id.tv_logitem_title);
        dateText = (AutoResizeTextView) findViewById(R.id.tv_logitem_date);
        totalText = (AutoResizeTextView) findViewById(R.id.tv_logitem_total);
        refreshView = (XRefreshView) findViewById(R.id.logitem_xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.logitem_list);
        recyclerView.setHasFixedSize( true );

        // With pull-to-refresh disabled the existing entries are never reloaded. Only pull-up
        // loading adds pages.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable( true );
        refreshView.setPinnedTime(1000);
        refreshView.setXRefreshViewListener(new DeviceLogLoadMoreListener( DeviceLogItemActivity.this ));
        itemTitleText.setText(title);
        dateText.setText(startDate + " - " + endDate);
        totalText.setText(Utils.getString(R.string.Total_of) +
                deviceLog.getTotal());
        logItems = deviceLog.getData();
        adapter = new LogListAdapter( logItems, this );
        final LinearLayoutManager layoutManager = new LinearLayoutManager( DeviceLogItemActivity.this,
                LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The XRefreshView stand-in draws its own load-more footer, so the adapter gets none.
        backButton.setOnClickListener(this);
        // getTotal is parsed with Integer.parseInt, which throws for a non-numeric total. If the
        // first page already holds everything, for example 7 items with a total of "7", load-more
        // is closed and its footer hidden at once.
        if(logItems.size() >= Integer.parseInt(deviceLog.getTotal()))
        {
        //设置加载完毕布局是否消失,默认隐藏
           LogUtil.i("DeviceLogItemActivity", "loadMore");
           refreshView.setLoadComplete(true);
           refreshView.enablePullUpWhenLoadCompleted(false);
           refreshView.setHideFooterWhenComplete(true);
        }
    }



    /**
     * Receives each additional page. Every path ends with stopLoadMore so the load-more footer
     * never stays in its loading state.
     */
    public class DeviceLogItemCallback extends ResultHandler {

        public DeviceLogItemCallback() {
            super(DeviceLogItemActivity.this );
        }
        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i( "DeviceLogItemActivity", "DeviceLogItemResult:" + result.toString());
            DeviceLog log= mGson.fromJson(result.toString(),DeviceLog.class);
            List<DeviceLog.LogItem> totalLogItems = log.getData();
            // New entries are appended to the adapter's list rather than replacing it, so earlier
            // pages stay visible.
            adapter.logItems.addAll(totalLogItems);
            adapter.notifyDataSetChanged();
            page ++;
            refreshView.stopLoadMore();
            // This is the same completion test as in onCreate, run after each append. Once the
            // count reaches the total, loading is marked complete and No_More_Date is shown.
            if(logItems.size() >= Integer.parseInt(deviceLog.getTotal())){
                //设置加载完毕
                refreshView.setLoadComplete(true);
                UIUtils.showToast(DeviceLogItemActivity.this,Utils.getString( R.string.No_More_Date ));
            }
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
            refreshView.stopLoadMore();
        }

        @Override
        public void showNetError(String msg) {
            super.showNetError(msg);
            refreshView.stopLoadMore();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                this.finish();
                break;
        }
    }
}
