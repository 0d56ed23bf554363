package app.device.lpp.schedule.listeners;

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

/**
 * Adapter used by NewBriroTecScheduleInfo to display the time slots of one day
 * (start time, heating temperature, cooling temperature).
 *
 * Responsibilities:
 * - Stores item data for a selected day
 * - Tracks selected item (position + which column: time/heat/cool)
 * - Notifies a listener when user taps a cell
 */
public class ScheduleDayAdapter extends BaseAdapter {

    public final Context context;
    public DeviceEntry deviceEntry;
    public ArrayList<Object> temperatureLabels; // labels built for the current unit
    public String temperatureUnit;              // "℉" or "℃"

    /** Time slots of the current day. */
    public List<ModeInfo.DataBean.ItemsBean> items = new ArrayList<>();

    /** Currently selected slot index and selected column type (1=start, 2=heat, 3=cool). */
    public int selectedPosition = -1;
    /**
     * -1 in either field means nothing is highlighted, because no row or column matches.
     */
    public int selectedSelText = -1;

    /** Listener to notify when a cell is tapped. */
    public OnTimeSlotClickListener clickListener;

    /**
     * Constructor: sets initial items, resolves temperature unit/label list.
     */
    public ScheduleDayAdapter(Context context, List<ModeInfo.DataBean.ItemsBean> items, DeviceEntry deviceEntry, boolean isF) {
        // Items are copied into the adapter's own list, and null leaves it empty. The ItemsBean
        // objects are shared, so edits to a bean show on the next redraw.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.context = context;
        this.deviceEntry = deviceEntry;

        // When isF is true, deviceEntry is never read. Otherwise a null deviceEntry throws and the
        // catch swallows it, leaving temperatureUnit null and no labels.
        try {
            if (temperatureLabels == null) {
                temperatureLabels = new ArrayList<>();
            }
            // Build labels 45–99 in Fahrenheit mode; 7–38 in Celsius mode.
            if (isF) {
                temperatureUnit = "\u2109";
                for (int i = 45; i <= 99; i++) {
                    temperatureLabels.add(i + temperatureUnit);
                }
            } else if ("C".equalsIgnoreCase(this.deviceEntry.getTemp_unit())) {
                // Celsius gives 32 labels (7 to 38) and Fahrenheit gives 55 (45 to 99).
                temperatureUnit = "\u2103";
                for (int i = 7; i <= 38; i++) {
                    temperatureLabels.add(i + temperatureUnit);
                }
            } else {
                temperatureUnit = "\u2109";
                for (int i = 45; i <= 99; i++) {
                    temperatureLabels.add(i + temperatureUnit);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Allows external code to update items and refresh the list. */
    public void setItems(List<ModeInfo.DataBean.ItemsBean> items) {
        // setItems(null) keeps the current items but still refreshes.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * getItem always returns null and getItemId always returns 0, so callers must index items
     * directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds each row: slot number, start time, and two temperatures.
     * Column background is highlighted according to selection state.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_schedule_day, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // The tag is set in the ViewHolder constructor when the row is first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        final ModeInfo.DataBean.ItemsBean bean = items.get(position);

        // Slot number (1-based).
        holder.tvCount.setText("" + (position + 1));

        // Start time: take the left side of "start-end".
        String[] split = bean.h.split("-");
        // For example, "06:00-08:00" shows "06:00". A value without "-" shows whole, and a null h
        // throws here.
        holder.tvTimeStart.setText(split[0]);

        TextView view2;
        TextView view3;

        // If this throws, a recycled row keeps the heat and cool text from the row it showed
        // before.
        try {
            // Heat and cool values are derived from the slot's temperature field.
            String heatRoundedValue = UtilsModeInfoChange.getHeatRoundedValue(bean.t, temperatureUnit);
            String coolRoundedValue = UtilsModeInfoChange.getCoolRoundedValue(bean.t, temperatureUnit);
            view2 = holder.tvHeat;
            view3 = holder.tvCool;
            view2.setText(heatRoundedValue);
            view3.setText(coolRoundedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reset backgrounds to default.
        holder.tvTimeStart.setBackgroundResource(R.drawable.shape_date_time);
        // All three are reset on every bind because a recycled row would otherwise keep an earlier
        // row's highlight.
        holder.tvHeat.setBackgroundResource(R.drawable.shape_date_time);
        holder.tvCool.setBackgroundResource(R.drawable.shape_date_time);

        // Highlight the active column for the selected row.
        if (position == selectedPosition) {
            switch (selectedSelText) {
                case 1: // time column highlighted
                    holder.tvTimeStart.setBackgroundResource(R.drawable.shape_date_time_sel);
                    break;
                case 2: // heat column highlighted
                    holder.tvHeat.setBackgroundResource(R.drawable.shape_date_time_sel);
                    break;
                case 3: // cool column highlighted
                    holder.tvCool.setBackgroundResource(R.drawable.shape_date_time_sel);
                    break;
                default:
                    break;
            }
        }

        // Wire up click listeners: 1=time, 2=heat, 3=cool.
        holder.tvTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // position is captured at bind time. The listeners are replaced on every bind,
                    // so a recycled view reports its current row.
                    clickListener.onTimeSlotClick(1, position);
                }
            }
        });
        holder.tvHeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTimeSlotClick(2, position);
                }
            }
        });
        holder.tvCool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTimeSlotClick(3, position);
                }
            }
        });

        return convertView;
    }

    /** Set which column/position is currently selected, then refresh the view. */
    public void setSelection(int selectedSelText, int selectedPosition) {
        // The column comes first and the row second, the reverse of onTimeSlotClick's meaning
        // order.
        this.selectedSelText = selectedSelText;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /** Sets the listener for click events inside the row. */
    public void setOnTimeSlotClickListener(OnTimeSlotClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnTimeSlotClickListener {
        void onTimeSlotClick(int selText, int position);
    }

    /** ViewHolder pattern for row widgets. */
    public static class ViewHolder {
        public TextView tvCool;
        public TextView tvHeat;
        public TextView tvTimeStart;
        public TextView tvCount;

        public ViewHolder(View convertView) {
            tvCool = (TextView) convertView.findViewById(R.id.tv_cool);
            tvHeat = (TextView) convertView.findViewById(R.id.tv_heat);
            tvTimeStart = (TextView) convertView.findViewById(R.id.tv_time_start);
            tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            // getView relies on this tag to reuse the holder.
            convertView.setTag(this);
        }
    }
}
