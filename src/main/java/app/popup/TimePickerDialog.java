/*
 * Builds a bottom time-picker popup in code: a white vertical LinearLayout holds the TimePicker
 * from the time_dialog layout and an OK TextView below it. The caller gives the size. Callers set
 * the listener and the starting time, then call showAt, which dims the host Activity's window.
 * Nothing in this class calls reset, so restoring full opacity after the popup closes is up to the
 * caller. On OK the picker's 0–23 hour is converted to the format in timeType before it reaches
 * the listener.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Utils;

/**
 * Time picker popup shown at the bottom of the window, over a dimmed screen. OK hands the picked
 * time to the OnTimeSetListener, which closes the popup; touching outside closes it without a
 * change. The time format is "1" for 24-hour and anything else for 12-hour.
 */
public class TimePickerDialog extends PopupWindow implements View.OnClickListener {

    /**
     * In 24-hour format hour is 0 to 23; in 12-hour format it is 1 to 12 and isAm tells the half
     * of the day. isAm is true before noon in both formats.
     */
    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute, boolean isAm);
    }

    public Context context;
    public TimePicker timePicker;
    public TextView okButton;
    /**
     * "1" selects 24-hour; null or any other string selects 12-hour. setTime can replace it later.
     */
    public String timeType;
    /**
     * May stay null. onClick then just dismisses the popup.
     */
    public OnTimeSetListener onTimeSetListener;

    public TimePickerDialog(Context context, int width, int height, String timeType) {
        super(context);
        this.context = context;
        this.timeType = timeType;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Utils.getColor(R.color.white));
        View pickerView = LayoutInflater.from(context).inflate(R.layout.time_dialog, content, false);
        content.addView(pickerView);
        timePicker = (TimePicker) pickerView.findViewById(R.id.time_picker);
        // Keeps focus off the picker's child views.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // "1".equals(...) is written this way so that a null timeType gives the 12-hour view
        // rather than throwing.
        timePicker.setIs24HourView("1".equals(timeType));

        okButton = new TextView(context);
        okButton.setText(Utils.getString(R.string.OK));
        okButton.setTextColor(Utils.getColor(R.color.maincolor));
        okButton.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels and truncates. For example, density 2.0 gives 32 px and density
        // 1.5 gives 24 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        okButton.setPadding(padding, padding, padding, padding);
        okButton.setOnClickListener(this);
        content.addView(okButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(width);
        setHeight(height);
        // With the popup focusable, it receives key and touch input ahead of the window beneath
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable must be set for outside touches to dismiss the popup. The fully
        // transparent colour leaves the content's own white background showing.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        onTimeSetListener = listener;
    }

    /**
     * hour is 0 to 23 whatever the format; the format of the picker follows timeType.
     */
    public void setTime(int hour, int minute, String timeType) {
        // Stored so that onClick converts the hour in the same format the picker displays.
        this.timeType = timeType;
        timePicker.setIs24HourView("1".equals(timeType));
        // setCurrentHour always takes 0–23, even when the picker shows 12-hour time. For example,
        // 15 shows as 3 PM.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
    }

    /**
     * Dims the screen and shows the popup at the bottom of anchor's window.
     */
    public void showAt(View anchor) {
        // The window is dimmed before the popup appears, so the two change together.
        setWindowAlpha(0.5f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Undoes the dimming of showAt; called when the popup has closed.
     */
    public void reset() {
        // Full opacity is 1.0, which undoes the 0.5 set by showAt.
        setWindowAlpha(1.0f);
    }

    public void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to dim. For any other context, both showAt and
        // reset skip the dimming without an error.
        if (context instanceof Activity) {
            // The attributes are changed and then set back, because the window applies a change
            // only through setAttributes.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Typed digits are committed before the values are read.
        timePicker.clearFocus();
        // getCurrentHour always returns 0–23, whatever mode the picker shows.
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        // isAm comes from the 24-hour value before conversion, so it is correct in both formats.
        boolean isAm = hour < 12;
        if (!"1".equals(timeType)) {
            // Converts 0–23 to 1–12. For example, 0 becomes 12 (am), 12 stays 12 (pm) and 13
            // becomes 1 (pm).
            hour = hour % 12 == 0 ? 12 : hour % 12;
        }
        if (onTimeSetListener != null) {
            onTimeSetListener.onTimeSet(hour, minute, isAm);
        } else {
            // Without a listener nobody else would close the popup, so it dismisses itself here.
            dismiss();
        }
    }
}
