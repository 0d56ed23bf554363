/*
 * Loads a list of server messages through NetRequest and shows them in a SlideAndDragListView
 * inside an XRefreshView, with a swipe menu for deleting and a tap for opening a message. onStart,
 * the placeholder icon and reloadMessageList all go through sendLoadRequest. Its LoadCallback
 * refills the shared messageList field, which MessageAdapter reads directly, and then switches
 * between the list layout and the empty placeholder. Tapping a row requests that message's
 * details, and DetailCallback opens UserMessageInfo_Activity with the parsed bean. Swiping a row
 * stores its index in pendingDeletePosition before the confirm dialog, and DeleteCallback later
 * removes the row at that index.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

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

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_message.UserMessageInfo;
import com.bosch.tt.us.bcc100.bean.bean_message.UserMessageListItem;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

import com.afollestad.materialdialogs.MaterialDialog;
import api.callback.ResultHandler;
import api.NetRequest;
import app.ui.listener.UserMessageDeleteListener;
import app.ui.listener.UserMessageListDismissListener;
import app.ui.listener.UserMessageListRefreshListener;
import app.ui.listener.UserMessageListTouchListener;
import app.util.TextHelper;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 名称：UserMessageList_Activity
 * 描述：消息列表显示
 */
public class UserMessageList_Activity extends BaseActivity implements View.OnClickListener,
        SlideAndDragListView.OnListItemClickListener, SlideAndDragListView.OnMenuItemClickListener {

    private static final String TAG = "UserMessageList_Activity";
    public ImageView headLeftView;
    public AutoResizeTextView headDescView;
    public ImageView noMessageIcon;
    public RelativeLayout noMessageLayout, messageListLayout;
    public SlideAndDragListView messageListView;
    public XRefreshView refreshView;
    public MessageAdapter messageAdapter;
    /**
     * 上次刷新消息时间
     */
    public static long lastRefreshTime;

    /**
     * 消息列表实体类
     */
    public List<UserMessageListItem.ListBean> messageList;
    /**
     * Set once in onCreate, so a change to the clock format only takes effect after the activity
     * is created again.
     */
    public boolean is24Hour;
    public Menu swipeMenu;
    /**
     * Written by onMenuItemClick and read by DeleteCallback. The list must not be reloaded in
     * between, or the row removed from the screen is whichever one now sits at this index.
     */
    public int pendingDeletePosition;

    /**
     * Static forwarder, so code that holds only an activity reference can start the delete
     * request.
     */
    public static void deleteMessageById(UserMessageList_Activity activity, int id) {
        activity.sendDeleteRequest(id);
    }

    /**
     * DeleteCallback removes the row at pendingDeletePosition, not a row found by msgId, so msgId
     * must belong to the message at that position.
     */
    public final void sendDeleteRequest(int msgId) {
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).queryByIdSimple(msgId, this, new DeleteCallback());
    }

    /**
     * Static forwarder to sendLoadRequest.
     */
    public static void reloadMessageList(UserMessageList_Activity activity) {
        activity.sendLoadRequest();
    }

    /**
     * Every load path runs through here; each call uses a new LoadCallback, which replaces the
     * whole list rather than appending to it.
     */
    public final void sendLoadRequest() {
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).queryDeviceList(this, new LoadCallback());
    }

    /**
     * 停止刷新消息
     */
    public void finishRefreshing() {
        refreshView.stopRefresh();
        // Kept in a static field, so the stamp is shared by every instance of this activity and
        // outlives any single one.
        lastRefreshTime = Calendar.getInstance().getTimeInMillis();
        refreshView.restoreLastRefreshTime(lastRefreshTime);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_no_message:
                sendLoadRequest();//重新加载请求
                break;
        }
    }

    /**
     * 功能：页面初始化操作
     *
     * @param savedInstanceState 参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermessage_list);

        headLeftView = (ImageView) findViewById(R.id.iv_head_left);
        headLeftView.setVisibility(View.VISIBLE);
        headDescView = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView headRightView = (ImageView) findViewById(R.id.iv_head_right);
        headDescView.setText("Server Messages");

        noMessageLayout = (RelativeLayout) findViewById(R.id.content_no_message);
        noMessageIcon = (ImageView) findViewById(R.id.iv_no_message);
        messageListLayout = (RelativeLayout) findViewById(R.id.content_messagelist);
        messageListView = (SlideAndDragListView) findViewById(R.id.message_listview);
        refreshView = (XRefreshView) findViewById(R.id.message_xrefreshview);
        //设置侧滑菜单
        swipeMenu = new Menu(true, false, 0);
        ColorDrawable background = new ColorDrawable(Color.RED);
        // The only item in the menu, so onMenuItemClick sees it as buttonPosition 0.
        swipeMenu.addItem(new MenuItem(
                Utils.getDimension(R.dimen.devices_menu_width),
                Utils.getString(R.string.delete),
                Utils.getInteger(R.integer.devices_menu_textsize),
                Color.WHITE,
                null,
                background,
                -1));

        messageListView.setMenu(this.swipeMenu);
        messageListView.setOnMenuItemClickListener(this);
        // Both listeners are this activity; the calls land in onMenuItemClick and onListItemClick below.
        messageListView.setOnListItemClickListener(this);
        is24Hour = TimeFormatUtils.is24();

        // Created before the adapter because getView calls messageList.get without a null check;
        // LoadCallback refills this same instance rather than assigning a new list.
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(null);
        messageListView.setAdapter(messageAdapter);
        refreshView.setMoveForHorizontal(true);
        refreshView.setXRefreshViewListener(new UserMessageListRefreshListener(this));
        refreshView.setOnTouchListener(new UserMessageListTouchListener(this));

        headLeftView.setOnClickListener(this);
        noMessageIcon.setOnClickListener(this);
    }

    /*
     * 功能：页面启动
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, for example on return from a message's
        // detail screen, so the list is fetched fresh every time.
        sendLoadRequest();
    }

    /**
     * 适配器
     */
    public class MessageAdapter extends BaseAdapter {

        public MessageAdapter(UserMessageListDismissListener userMessageListDismissListener) {
        }

        /**
         * Finds the row's views once and stores itself as the row's tag, which is how getView gets
         * it back when a row is recycled.
         */
        public class ViewHolder {
            public ImageView pointView;//消息已读未读标识
            public TextView titleView;//消息标题
            public TextView timeView;//消息上报时间

            public ViewHolder(View view) {
                RelativeLayout messageItemLayout = (RelativeLayout) view.findViewById(R.id.rl_message_content);//布局
                pointView = (ImageView) view.findViewById(R.id.iv_message_point);
                titleView = (TextView) view.findViewById(R.id.tv_message_title);
                timeView = (TextView) view.findViewById(R.id.tv_message_time);
                view.setTag(this);
            }
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list view draws nothing instead of throwing.
            if (messageList != null) {
                return messageList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (messageList != null) {
                return messageList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so they shift when a row is removed and do not identify a
            // message.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a new row is inflated and given a holder; a recycled convertView already
            // carries its holder as its tag.
            if (convertView == null) {
                convertView = View.inflate(UserMessageList_Activity.this, R.layout.message_listview_content, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            UserMessageListItem.ListBean messageListItemData = messageList.get(position);
            holder.titleView.setText(messageListItemData.getTitle());
            // Status 0 shows the marker and any other status hides it, e.g. status 1 gives
            // INVISIBLE, which keeps the marker's space so titles stay aligned.
            if (messageListItemData.getStatus() == 0) {
                holder.pointView.setVisibility(View.VISIBLE);
            } else {
                holder.pointView.setVisibility(View.INVISIBLE);
            }
            // The format follows is24Hour, which is captured in onCreate.
            String timeStr = TimeFormatUtils.formatDateTimeFullLC2(is24Hour, messageListItemData.getCreateDate());
            holder.timeView.setText(timeStr);
            return convertView;
        }
    }

    @Override
    public int onMenuItemClick(View itemView, int position, int buttonPosition, int direction) {
        // Any direction other than -1 is ignored and returns 0 before the button is examined.
        if (direction != -1) {
            return 0;
        }

        switch (buttonPosition) {
            case 0:
                // Stored before the dialog opens because the dialog listeners receive only the
                // item, while DeleteCallback needs the index.
                pendingDeletePosition = position;
                UserMessageListItem.ListBean item = messageList.get(position);
                MaterialDialog.Builder builder = UIUtils.createDialogTwo(this, Utils.getString(R.string.Warning),
                        Utils.getString(R.string.delete_message),
                        Utils.getString(R.string.Delete),
                        Utils.getString(R.string.cancel));
                // The positive listener gets the ListBean itself, so it receives the item that was
                // swiped even though the index is stored separately.
                builder.onPositive(new UserMessageDeleteListener(this, item));
                builder.onNegative(new UserMessageListDismissListener(this));
                builder.show();
                // The delete button on direction -1 is the only case that returns 1; every other
                // case returns 0.
                return 1;
            case 1:
            default:
                return 0;
        }
    }

    @Override
    public void onListItemClick(View view, int position) {
        int id = messageList.get(position).getId();
        // An id of 0 sends no request, so tapping such a row does nothing.
        if (id != 0) {
            Utils.showWaitMess(this);
            NetRequest.getInstance(UserMessageList_Activity.this).queryById(id, this, new DetailCallback(id));
        }
    }

    public class LoadCallback extends ResultHandler {
        public LoadCallback() {
            super(UserMessageList_Activity.this);
        }

        @Override
        public void handleData(JSONObject responses) {
            // 加载消息
            TextHelper.showJsonError("UserMessageListResult:", responses, TAG);
            // Cleared before parsing, so a failed parse leaves an empty list behind rather than
            // the previous data.
            messageList.clear();
            try {
                UserMessageListItem userMessageListItem = mGson.fromJson(
                        responses.toString(), UserMessageListItem.class);
                List<UserMessageListItem.ListBean> list = userMessageListItem.getList();
                // On an empty result this path shows the placeholder and returns early; the
                // adapter is not notified and finishRefreshing is not called.
                if (list.size() == 0) {
                    //加载为空时，设为缺省页
                    noMessageLayout.setVisibility(View.VISIBLE);
                    messageListLayout.setVisibility(View.GONE);
                    return;
                }

                // Items are copied into the existing list object because the adapter reads that
                // field and not a list of its own.
                for (int i = 0; i < list.size(); i++) {
                    UserMessageListItem.ListBean listItem = list.get(i);
                    messageList.add(listItem);
                }

                noMessageLayout.setVisibility(View.GONE);
                messageListLayout.setVisibility(View.VISIBLE);
                messageAdapter.notifyDataSetChanged();
                finishRefreshing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errorCode, String desc) {
            // Both failure paths still call finishRefreshing so the refresh view stops and records
            // the time.
            super.showErrorCode(errorCode, desc);
            finishRefreshing();
        }

        @Override
        public void showNetError(String errorMessage) {
            super.showNetError(errorMessage);
            finishRefreshing();
        }
    }

    public class DetailCallback extends ResultHandler {

        public DetailCallback(int id) {
            super(UserMessageList_Activity.this);
        }

        @Override
        public void handleData(final JSONObject responses) {
            // Closes the wait dialog opened in onListItemClick before the response is parsed.
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i(TAG, "UserInfoMessageResult:" + responses.toString());
                UserMessageInfo.UserMesageBean userMesage = mGson.fromJson(responses.toString(),
                        UserMessageInfo.class).getUserMesage();

                // The parsed bean is passed as a Serializable extra under the key "userMesage".
                Intent intent = new Intent(UserMessageList_Activity.this, UserMessageInfo_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userMesage", userMesage);
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class DeleteCallback extends ResultHandler {
        public DeleteCallback() {
            super(UserMessageList_Activity.this);
        }

        @Override
        public void handleData(final JSONObject responses) {
            NetProgressBar.cancelProgressDialog();
            if (messageList != null) {
                // Removes by index, so it relies on pendingDeletePosition still pointing at the
                // confirmed row.
                UserMessageList_Activity.this.messageList.remove(pendingDeletePosition);
                messageAdapter.notifyDataSetChanged();
            }

            if (messageList != null) {
                // Deleting the last row switches to the placeholder without reloading from the
                // server.
                if (messageList.size() == 0) {
                    UserMessageList_Activity.this.noMessageLayout.setVisibility(View.VISIBLE);
                    UserMessageList_Activity.this.messageListLayout.setVisibility(View.GONE);
                }
            }
            UIUtils.showToast(UserMessageList_Activity.this, Utils.getString(R.string.Operation_successfully));
        }
    }
}
