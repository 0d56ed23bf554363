/*
 * Recycler adapter that shows device log entries: each row gets the entry's content, prefixed with
 * a localized device label when the entry came from the device, plus its creation date. Rows are
 * built from item_log_list and bound by position straight from logItems.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.DeviceLog;
import com.bosch.tt.us.bcc100.util.Utils;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Adapter over device log items; getAdapterItemCount() reports the item count and throws if logItems is null.
 */
public class LogListAdapter extends BaseRecyclerAdapter<LogListAdapter
        .LogViewHolder> {
    public List<DeviceLog.LogItem> logItems;
    public Context mContext;

    @Override
    public int getAdapterItemCount() {
        return logItems.size();
    }

    public LogListAdapter(List<DeviceLog.LogItem> logItems, Context mContext) {
        this.logItems = logItems;
        this.mContext = mContext;
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_log_list, parent, false);
        // Passing true makes the holder look up its views; onBindViewHolder relies on those fields
        // being set.
        return new LogViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
        DeviceLog.LogItem item = logItems.get(position);
        // isDevice "1" marks an entry that came from the device itself.
        holder.isDeviceText.setText("1".equals(item.getIsDevice())
                ? Utils.getString(R.string.Device) + ": " + item.getContent() : item.getContent());
        // Shown as stored, with no date formatting here.
        holder.dateText.setText(item.getCreate_date());
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {

        public TextView isDeviceText;
        public TextView dateText;
        public LinearLayout contentLayout;

        /**
         * With long_time false none of the views are looked up and all three fields stay null.
         */
        public LogViewHolder(View itemView, boolean long_time) {
            super(itemView);

            if (long_time) {
                isDeviceText = (TextView) itemView.findViewById(R.id.tv_loglistitem_isDevice);
                dateText = (TextView) itemView.findViewById(R.id.tv_loglistitem_create_date);
                contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_loglistitem_content);
            }
        }

    }

}
