/*
 * Adapter for a list of schedule periods: each row shows its 1-based number, the period's time
 * text, its temperature or an Off label, and an edit/delete/insert strip that opens per item.
 * getView recycles row views through a ViewHolder tag and reads row data from items2 of the
 * Fragment_List.ItemAdapter subclass, while getCount and getItem use items, so items2 must hold at
 * least getCount() entries. Edit only forwards the row index to EditListener. Delete and insert
 * reach the list and fragment through ListCallback, check their limits, and then either open a
 * confirm dialog or post EventBus events.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.Fragment_List;
import com.bosch.tt.us.bcc100.activity.dev919.ListCallback;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleInsertBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.listener.DeletePeriodCallback;
import app.ui.listener.ListDismissCallback;

import java.util.List;

/**
 * Fragment List适配器
 * @param <T> Fragment List可用数据类型
 */
public abstract class ScheduleListAdapter<T> extends BaseAdapter {
    /**
     * The delete and insert handlers cast their listener to ListCallback, which carries the list
     * and the fragment. Any other listener type fails with ClassCastException on the first click.
     */
    public InsertListener insertListener;
    public DeleteListener deleteListener;
    public EditListener editListener;
    /**
     * Backs getCount and getItem; null is treated as an empty list.
     */
    public List<T> items;
    /**
     * Used to inflate each new row layout.
     */
    public Context context;

    public ScheduleListAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With no list yet, the adapter reports zero rows instead of throwing.
        if (null != items) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != items) {
            // Only a null list yields null; a position outside the list makes List.get throw.
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an item's id changes whenever a period before it is
        // inserted or deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // converView 上一个孔
        ViewHolder holder;
        // 没拿到上一个孔 新建一个
        if (null == convertView) {
            // A holder is built only when the ListView has no recycled row; the tag set below lets
            // later binds skip the findViewById lookups.
            holder = new ViewHolder();
            // 导入布局
            convertView = View.inflate(context, R.layout.fragment_list_item, null);
            // 数字
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_listfg_number);
            // 时间
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_listfg_time);
            // 温度
            holder.tempText = (TextView) convertView.findViewById(R.id.tv_listfg_temp);
            // edit delete insert
            holder.operaContent = (LinearLayout) convertView.findViewById(R.id.ll_listfg_operaContent);
            // edit
            holder.editButton = (Button) convertView.findViewById(R.id.btn_listfg_edit);
            // delete
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_listfg_delete);
            // insert
            holder.insertButton = (Button) convertView.findViewById(R.id.btn_listfg_insert);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries the holder stored in its tag when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // The label is 1-based: position 0 shows "1".
        holder.numberText.setText(String.valueOf(position + 1));
        TextView time = holder.timeText;
        TextView temp = holder.tempText;
        LinearLayout operaContent = holder.operaContent;
        // Row data comes from the ItemAdapter subclass, so any other subclass fails here with
        // ClassCastException.
        ModeInfo.DataBean.ItemsBean itemsBean = ((Fragment_List.ItemAdapter) this).items2.get(position);
        time.setText(itemsBean.h);
        // A c value of "3" shows the Off label instead of a temperature; a null c throws
        // NullPointerException.
        if (itemsBean.c.equals("3")) {
            temp.setText(Utils.getString(R.string.Off));
        } else {
            temp.setText(((Fragment_List.ItemAdapter) this).fragment.formatRange(itemsBean.t));
        }
        // Visibility is set in both states on every bind, because a recycled row may still show
        // the strip of the row it displayed before.
        operaContent.setVisibility(itemsBean._isOpen ? View.VISIBLE : View.GONE);
        // Click listeners are set on every bind so each one captures this call's position, not the
        // position the recycled view first showed.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.onEdit(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListCallback handler = (ListCallback) deleteListener;
                // with two periods neither may go; otherwise the first one must stay
                if (handler.items.size() == 2
                        ? position != 0 && position != handler.items.size() - 1
                        : position != 0) {
                    MaterialDialog.Builder dialog = UIUtils.createDialogTwo(handler.fragment.getActivity(),
                            Utils.getString(R.string.delete_title), Utils.getString(R.string.delete_mess),
                            Utils.getString(R.string.YES), Utils.getString(R.string.NO));
                    // YES hands the list callback and row index to DeletePeriodCallback; NO goes
                    // to ListDismissCallback.
                    dialog.onPositive(new DeletePeriodCallback(handler, position));
                    dialog.onNegative(new ListDismissCallback(handler));
                    dialog.show();
                } else {
                    UIUtils.showToast(handler.fragment.getActivity(), Utils.getString(R.string.cantdelete));
                }
            }
        });
        holder.insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListCallback handler = (ListCallback) insertListener;
                // The time_limit text has "*" replaced by the limit, so with a maxPeriodCount of 6
                // the message shows 6.
                if (handler.items.size() >= handler.fragment.maxPeriodCount) {
                    UIUtils.showToast(handler.fragment.getActivity(),
                            handler.fragment.getString(R.string.time_limit)
                                    .replace("*", "" + handler.fragment.maxPeriodCount));
                } else {
                    // The start and end are both parsed from the period's h text.
                    ModeInfo.DataBean.ItemsBean bean = (ModeInfo.DataBean.ItemsBean) handler.items.get(position);
                    String startTimeValue = UtilsModeInfoChangeBCC100.getStartTimeValue(bean.h);
                    String endTimeValue = UtilsModeInfoChangeBCC100.getEndTimeValue(bean.h);
                    // a period of exactly the minimum length (also across midnight) cannot be split
                    if (TimeFormatUtils.formatTimeToMinute(endTimeValue, handler.fragment.is24Hour)
                            - TimeFormatUtils.formatTimeToMinute(startTimeValue, handler.fragment.is24Hour)
                            != handler.fragment.minPeriodMinutes
                            && TimeFormatUtils.formatTimeToMinute(endTimeValue, handler.fragment.is24Hour)
                            - TimeFormatUtils.formatTimeToMinute(startTimeValue, handler.fragment.is24Hour)
                            != handler.fragment.minPeriodMinutes - 1440) {
                        LogUtil.i("Fragment_List", "\u8d70\u4e862");
                        // The insert data goes out as a sticky event before the plain change event
                        // carrying 100, so it is already posted when that event is handled.
                        EventBusUtils.postSticky(new ScheduleInsertBean(handler.items,
                                (ModeInfo.DataBean.ItemsBean) handler.items.get(position),
                                handler.fragment.modeIndex, position));
                        EventBusUtils.post(new ScheduleChangeBean(100));
                    } else {
                        LogUtil.i("Fragment_List", "\u8d70\u4e861\uff1a"
                                + (TimeFormatUtils.formatTimeToMinute(endTimeValue, handler.fragment.is24Hour)
                                - TimeFormatUtils.formatTimeToMinute(startTimeValue, handler.fragment.is24Hour)));
                        UIUtils.showToast(handler.fragment.getActivity(), Utils.getString(R.string.cantinsert));
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the child views of one inflated row; one instance per row view, stored in its tag.
     */
    public final class ViewHolder {
        public TextView numberText;
        public TextView timeText;
        public TextView tempText;
        public LinearLayout operaContent;
        public Button editButton;
        public Button deleteButton;
        public Button insertButton;
    }

    /**
     * The only listener with a method; getView passes it the tapped row's position.
     */
    public interface EditListener {
        void onEdit(int position);
    }

    /**
     * Has no methods; the delete handler reaches the list and fragment by casting it to
     * ListCallback.
     */
    public interface DeleteListener {
    }

    /**
     * Has no methods; the insert handler casts it to ListCallback the same way.
     */
    public interface InsertListener {
    }
}
