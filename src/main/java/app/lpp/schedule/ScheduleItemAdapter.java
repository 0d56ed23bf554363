/*
 * List adapter that shows a day's schedule periods as rows of count, start time, heat and cool
 * text, and reports taps on those three cells by column number. It keeps its own copy of the
 * period list, which setItems replaces. It also keeps one selected row and column, which
 * setSelected sets. Both calls trigger a redraw, and getView paints the selected cell with the
 * highlighted background. The constructor also builds temperature labels and picks the degree
 * suffix used when rounding set points. Callers register an OnPositionChangedListener to learn
 * which cell was tapped.
 */
package app.lpp.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItemAdapter extends BaseAdapter {

    public final Context context;
    /**
     * The constructor and setItems copy into this list, so later adds or removes on the caller's
     * list are not seen until setItems runs again; the item objects themselves are shared.
     */
    public List<ModeInfo.DataBean.ItemsBean> items = new ArrayList<>();
    public OnPositionChangedListener itemSelectListener;
    /**
     * Together with selectedPosition, this is the column (1 start time, 2 heat, 3 cool) and row of
     * the highlighted cell; -1 means none, since no row position equals it.
     */
    public int selectedColumn = -1;
    public int selectedPosition = -1;
    /**
     * Labels built in the constructor, one per whole degree: 45 to 99 in Fahrenheit gives 55
     * entries, and 7 to 38 in Celsius gives 32.
     */
    public ArrayList<Object> temperatures;
    public DeviceEntry deviceEntry;
    /**
     * Degree-sign suffix passed to the rounding helpers in getView; it stays null if the
     * constructor's try block fails before setting it.
     */
    public String tempUnit;

    /**
     * When is24 is true, Fahrenheit is used whatever the device says; otherwise Celsius is chosen
     * only when the device entry's temp_unit equals "C" ignoring case, and any other value gives
     * Fahrenheit.
     */
    public ScheduleItemAdapter(Context context, List<ModeInfo.DataBean.ItemsBean> items, DeviceEntry deviceEntry, boolean is24) {
        // A null list leaves the adapter empty rather than failing.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.context = context;
        this.deviceEntry = deviceEntry;
        // A failure here, such as a null deviceEntry when is24 is false, is printed and swallowed,
        // leaving temperatures partly filled and tempUnit possibly null.
        try {
            if (temperatures == null) {
                temperatures = new ArrayList<>();
            }
            if (is24) {
                tempUnit = "\u2109";
                for (int i = 45; i <= 99; i++) {
                    temperatures.add(i + tempUnit);
                }
            } else {
                if ("C".equalsIgnoreCase(this.deviceEntry.getTemp_unit())) {
                    tempUnit = "\u2103";
                    for (int i = 7; i <= 38; i++) {
                        temperatures.add(i + tempUnit);
                    }
                } else {
                    tempUnit = "\u2109";
                    for (int i = 45; i <= 99; i++) {
                        temperatures.add(i + tempUnit);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list keeps the current rows but still forces a redraw.
     */
    public void setItems(List<ModeInfo.DataBean.ItemsBean> newItems) {
        if (newItems != null) {
            this.items.clear();
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The field is public and not final, so a null value set from outside is reported as zero
        // rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows are read from items instead, as getView does.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;

        // A newly inflated row gets a holder that tags itself onto the view, so a recycled view
        // yields the same holder from getTag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_schedule_day, parent, false);
            viewHolder = new ItemViewHolder(convertView);

        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();

        }
        final ModeInfo.DataBean.ItemsBean item = items.get(position);
        // Row numbers are 1-based: position + 1 is added as integers before the string join, so
        // position 0 shows "1".
        viewHolder.countText.setText(position + 1 + "");
        // h holds the start and end joined by a hyphen; only the text before the first hyphen is
        // shown, and without a hyphen the whole value is shown.
        String[] startTimeAndEnd = item.h.split("-");
        viewHolder.startTimeText.setText(startTimeAndEnd[0]);

        // If rounding throws, the heat and cool cells keep whatever text the recycled view last
        // held.
        try {
            String tempHeat = UtilsModeInfoChange.getHeatRoundedValue(item.t, tempUnit);
            String tempCold = UtilsModeInfoChange.getCoolRoundedValue(item.t, tempUnit);
            viewHolder.heatText.setText(tempHeat);
            viewHolder.coolText.setText(tempCold);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every cell is first reset to the normal background because a recycled view keeps the
        // highlight of the row it last showed; only then is the selected cell highlighted again.
        viewHolder.startTimeText.setBackgroundResource(R.drawable.shape_date_time);
        viewHolder.heatText.setBackgroundResource(R.drawable.shape_date_time);
        viewHolder.coolText.setBackgroundResource(R.drawable.shape_date_time);

        // At most one cell in the whole list is highlighted, and a column outside 1 to 3
        // highlights nothing.
        if (position == selectedPosition) {
            switch (selectedColumn) {
                case 1:
                    viewHolder.startTimeText.setBackgroundResource(R.drawable.shape_date_time_sel);
                    break;
                case 2:
                    viewHolder.heatText.setBackgroundResource(R.drawable.shape_date_time_sel);
                    break;
                case 3:
                    viewHolder.coolText.setBackgroundResource(R.drawable.shape_date_time_sel);
                    break;
            }
        }

        // Listeners are made anew on each bind so the captured position matches the row now shown;
        // taps do nothing while no listener is set.
        viewHolder.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(1, position);
                }
            }
        });

        viewHolder.heatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(2, position);
                }
            }
        });

        viewHolder.coolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(3, position);
                }
            }
        });

        return convertView;
    }

    /**
     * Passing -1 as position clears the highlight; the whole list redraws either way.
     */
    public void setSelected(int column, int position) {
        this.selectedColumn = column;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItemSelectListener(OnPositionChangedListener listener) {
        this.itemSelectListener = listener;
    }

    /**
     * Receives the column (1 start time, 2 heat, 3 cool) and the row of a tapped cell.
     */
    public interface OnPositionChangedListener {
        void onItemSelected(int column, int rowPosition);
    }

    /**
     * Holds a row's four text views; its constructor stores it as the view's tag, which getView
     * relies on for recycled rows.
     */
    public static class ItemViewHolder {
        public TextView coolText, heatText, startTimeText, countText;

        public ItemViewHolder(View view) {
            coolText = (TextView) view.findViewById(R.id.tv_cool);
            heatText = (TextView) view.findViewById(R.id.tv_heat);
            startTimeText = (TextView) view.findViewById(R.id.tv_time_start);
            countText = (TextView) view.findViewById(R.id.tv_count);
            view.setTag(this);
        }
    }
}
