/*
 * Lists the device's messages with pull-to-refresh, a swipe delete menu and tap-to-open detail.
 * loadMessages runs on each onStart and when the empty-page icon is tapped. LoadListCallback
 * rebuilds the shared messages list that MessageListAdapter renders, then switches between the
 * list layout and the empty layout. A tap queries that message's detail, and DetailCallback opens
 * MessageInfo_Activity with the parsed MessageInfo and its id. A swipe-menu delete stores the row
 * in clickedPosition so DeleteItemCallback can drop it locally; each request first shows the wait
 * dialog, which each callback's handleData dismisses.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_message.MessageInfo;
import com.bosch.tt.us.bcc100.bean.bean_message.MessageListItem;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

import api.NetRequest;
import api.callback.ResultHandler;
import app.ui.listener.MessageListRefreshListener;
import app.ui.listener.MessageListTouchListener;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表页Activity
 */
public class MessageList_Activity extends BaseActivity implements View.OnClickListener, SlideAndDragListView.OnListItemClickListener, SlideAndDragListView.OnMenuItemClickListener {

    public ImageView headLeftIcon;
    public AutoResizeTextView headDesc;

    public RelativeLayout noMessageLayout;
    public ImageView noMessageIcon;
    public RelativeLayout listLayout;
    public SlideAndDragListView listView;
    public XRefreshView refreshView;
    public MessageListAdapter adapter;

    public Menu swipeMenu;

    /**
     * Shared by the adapter and all callbacks; indexes match list rows, so onMenuItemClick and
     * onListItemClick look items up by row position.
     */
    public List<MessageListItem> messages;
    /**
     * Static, so it is shared by every instance of this page; set by finishRefresh and handed back
     * to the refresh view.
     */
    public static long lastRefreshTime;
    /**
     * Row of the latest swipe delete; DeleteItemCallback removes this index when the server
     * confirms, so it holds only the most recent click.
     */
    public int clickedPosition = 0;
    public boolean is24Hour;

    /**
     * 重新加载指定页面的消息
     */
    public static void refreshMessages(MessageList_Activity activity) {
        // Static entry point that simply runs the instance's loadMessages.
        activity.loadMessages();
    }

    /**
     * 初始化listview
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermessage_list);

        headLeftIcon = (ImageView) findViewById(R.id.iv_head_left);
        headDesc = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView headRightIcon = (ImageView) findViewById(R.id.iv_head_right) ;
        headDesc.setText(Utils.getString(R.string.set_device_mess));
        headLeftIcon.setVisibility(View.VISIBLE);

        noMessageLayout = (RelativeLayout) findViewById(R.id.content_no_message);
        noMessageIcon = (ImageView) findViewById(R.id.iv_no_message);
        listLayout = (RelativeLayout) findViewById(R.id.content_messagelist);
        listView = (SlideAndDragListView) findViewById(R.id.message_listview);
        refreshView = (XRefreshView) findViewById(R.id.message_xrefreshview);

        // The menu gets a single delete item, so buttonPosition 0 in onMenuItemClick always refers
        // to delete.
        swipeMenu = new Menu(true, false, 0);
        //背景创建是ColorDrawable
        Drawable background = new ColorDrawable(Color.WHITE);
        int width = Utils.getDimension(R.dimen.devices_menu_width);
        Drawable icon = new ColorDrawable(Color.RED);
        String title = Utils.getString(R.string.delete);
        int textSize = Utils.getInteger(R.integer.devices_menu_textsize);
        int textColor = Color.WHITE;
        swipeMenu.addItem(new MenuItem(width, title, textSize, textColor, null, icon, -1));
        listView.setMenu(swipeMenu);
        listView.setOnMenuItemClickListener(this);
        listView.setOnListItemClickListener(this);

        is24Hour = TimeFormatUtils.is24();
        messages = new ArrayList<>();

        adapter = new MessageListAdapter();
        listView.setAdapter(adapter);

        refreshView.setMoveForHorizontal(true);
        // Both listeners receive this activity so they can act on this page.
        refreshView.setXRefreshViewListener(new MessageListRefreshListener(this));
        refreshView.setOnTouchListener(new MessageListTouchListener(this));

        headLeftIcon.setOnClickListener(this);

        noMessageIcon.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every onStart also brings the list up to date after returning from the
        // detail page, where a reply or a delete may have changed it.
        loadMessages();
    }

    /**
     * 请求消息跟新
     */
    public final void loadMessages() {
        // The dialog is dismissed in LoadListCallback.handleData.
        Utils.showWaitMess(MessageList_Activity.this);
        NetRequest.getInstance(this).queryDeviceSimple(SystemBean.getInstance().getDevice_id(), MessageList_Activity.this, new LoadListCallback());
    }

    /**
     * 刷新完成执行项目
     */
    public void finishRefresh(){
        // Stops the pull-to-refresh indicator and stores the current time as the last refresh time
        // shown by the refresh view.
        refreshView.stopRefresh();
        lastRefreshTime = Calendar.getInstance().getTimeInMillis();
        refreshView.restoreLastRefreshTime(lastRefreshTime);
    }

    /**
     * 点击的第几个线
     * @param view   点击view
     * @param listViewPosition 点击第几个
     * @param buttonPosition 点击的菜单按钮
     * @param direction 菜单方向
     */
    @Override
    public int onMenuItemClick(View view, int listViewPosition, int buttonPosition, int direction) {
        // Only direction -1 with button 0 starts a delete and returns 1; every other combination
        // returns 0 to the list view.
        if(direction == -1){
            if(buttonPosition == 0){
                clickedPosition = listViewPosition;
                // The server id of the swiped row is sent; the row index is kept separately for
                // the local removal.
                int deleteId = messages.get(listViewPosition).getMsg_id();
                Utils.showWaitMess(MessageList_Activity.this);
                NetRequest.getInstance(this).queryMessageSimple(SystemBean.getInstance().getDevice_id(), deleteId, MessageList_Activity.this, new DeleteItemCallback());
                return 1;
            }
        }
        return 0;
    }

    /**
     * 点击哪一项
     * @param view 点击view
     * @param listViewPosition 点击那一个
     */
    @Override
    public void onListItemClick(View view, int listViewPosition) {
        int messId = messages.get(listViewPosition).getMsg_id();
        // An id of 0 is treated as no message, so nothing is requested and no dialog is shown.
        if(messId != 0){
            Utils.showWaitMess(this);
            // The id is passed into DetailCallback because it is forwarded as the "mes_id" extra
            // that the detail page uses for reply and delete.
            NetRequest.getInstance(this).queryMessage(SystemBean.getInstance().getDevice_id(), messId, MessageList_Activity.this, new DetailCallback(messId));
        }
    }

    /**
     * 点击左侧back, 或者点击空列表获取信息
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_head_left:
                finish();
                break;
            // The empty-state icon doubles as a retry button.
            case R.id.iv_no_message:
                loadMessages();
                break;
        }
    }

    /**
     * 信息列表更新显示
     */
    public class MessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards against a null list, giving 0 rows; getItem likewise returns null.
            if(messages != null){
                return messages.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if(messages != null){
                return messages.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Builds a ViewHolder only for a new row view; a recycled view already carries its
            // holder as its tag.
            if(convertView == null){
                convertView = View.inflate(MessageList_Activity.this, R.layout.message_listview_content, null);
                viewHolder = new ViewHolder(convertView);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            MessageListItem listItem = messages.get(position);

            viewHolder.titleView.setText(listItem.getTitle());
            // Status 1 shows the dot, and any other value makes it INVISIBLE rather than GONE, so
            // the title keeps its position.
            viewHolder.pointView.setVisibility(listItem.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            // Unlike the detail page, the list time is shown without trimming the part after the
            // last colon.
            viewHolder.timeView.setText(TimeFormatUtils.formatDateTimeFullLC2(is24Hour, listItem.getCreate_date()));

            return convertView;
        }

        /**
         * 信息整合
         */
        public class ViewHolder{
            public ImageView pointView;
            public TextView titleView;
            public TextView timeView;

            public ViewHolder(View convertView){
                RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_message_content);
                pointView = (ImageView) convertView.findViewById(R.id.iv_message_point);
                titleView = (TextView) convertView.findViewById(R.id.tv_message_title);
                timeView = (TextView) convertView.findViewById(R.id.tv_message_time);

                // Storing the holder as the view's tag is what lets getView reuse it for a
                // recycled row.
                convertView.setTag(this);
            }
        }
    }

    /**
     * 点击删除成功后
     */
    public class DeleteItemCallback extends ResultHandler {

        public DeleteItemCallback() {
            super(MessageList_Activity.this);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            try {
                Utils.showSuccess(MessageList_Activity.this);
                if(messages != null){
                    // Removes the stored row index, then notifies the adapter; if that emptied the
                    // list, the empty layout replaces the list.
                    messages.remove(clickedPosition);
                    adapter.notifyDataSetChanged();
                }
                if(messages != null && messages.size() == 0){
                    noMessageLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取智能信息列表
     */
    public class LoadListCallback extends ResultHandler {

        public LoadListCallback() {
            super(MessageList_Activity.this);
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            // Cleared before parsing so old rows never mix with new ones; if parsing fails midway,
            // the rows parsed so far stay in the list.
            messages.clear();
            try {
                int size = json.getInt("size");
                // The "size" field, not the array length, decides whether the empty layout is
                // shown.
                if (size == 0) {
                    noMessageLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else {
                    JSONArray array = json.getJSONArray("messages");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject messageJson = array.getJSONObject(i);
                        MessageListItem listItem = new MessageListItem(messageJson);
                        messages.add(listItem);
                    }
                    noMessageLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // Stops the pull-to-refresh indicator once the new rows are in the adapter.
                    finishRefresh();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int code, String message) {
            // On a server error code the base handling runs first, then the refresh indicator is
            // stopped so it does not keep spinning.
            super.showErrorCode(code, message);
            finishRefresh();
        }

        @Override
        public void showNetError(String message) {
            // Same as for error codes: a network failure also ends the pull-to-refresh state.
            super.showNetError(message);
            finishRefresh();
        }
    }

    /**
     * 获取消息详情后打开详情页
     */
    public class DetailCallback extends ResultHandler{

        public int messageId;

        public DetailCallback(int messageId) {
            super(MessageList_Activity.this);
            this.messageId = messageId;
        }

        @Override
        public void handleData(JSONObject json) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("MessageList_Activity", "InfoMessageResult:" + json.toString());
                // The whole response is mapped onto MessageInfo with Gson and passed serialized to
                // the detail page.
                MessageInfo messageInfo = mGson.fromJson(json.toString(), MessageInfo.class);
                Intent intent = new Intent(MessageList_Activity.this, MessageInfo_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("messageInfo", messageInfo);
                // The id goes in separately as "mes_id"; MessageInfo_Activity reads it into
                // messageId.
                intent.putExtra("mes_id", messageId);
                intent.putExtras(bundle);
                startActivity(intent);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

}
