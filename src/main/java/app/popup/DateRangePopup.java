/*
 * Popup for picking a start and end day, reported to a DateSelectionListener as "year-month-day"
 * strings. The constructor inflates the layout and hands each control to a separate listener class
 * that reads and writes this object's public fields. The setters fill both the Joda DateTime
 * fields and the int fields that those listeners and the date pickers read, so start and end must
 * each be set before a picker or listener uses them. showCentered dims the host activity, and
 * DateRangeDismissListener restores it and reports onConfirm on each close while a listener is
 * set.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import org.joda.time.DateTime;

public class DateRangePopup extends PopupWindow {
    public TextView  titleText;
    public Context context;

    public Rect anchorRect = new Rect();
    public final int[] location = new int[2];
    public Button confirmButton,searchButton,fromButton ,toButton;
    public String startText, endText;
    /**
     * Stays null until a caller assigns it; every reporting path here checks for null and then
     * reports nothing.
     */
    public DateSelectionListener listener = null;

    /**
     * Months are 1-based, as Joda returns them; code that feeds these into a DatePicker subtracts
     * 1.
     */
    public int startYear, startMonth, startDay;
    public int endYear, endMonth, endDay;
    public DateTime startDate;
    public DateTime endDate;

    public interface DateSelectionListener {
        void onConfirm(String start, String end);
        void onSearch(String start, String end);

    }
    public DateRangePopup(Context context, int width, int height) {
        super();
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        Utils.getScreenWidth();
        Utils.getScreenHeight();

        setWidth(width);
        setHeight(height);

        // 设置动画
        setAnimationStyle(R.style.curtain);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置 Popupwindow 导入layout
        View view = LayoutInflater.from(context).inflate(R.layout.devicelog_popup,null);
        setContentView(view);
        setOnDismissListener(new DateRangeDismissListener(context));

        // 导入布局控件
        titleText = (TextView) getContentView().findViewById(R.id.tv_logpop_title);
        fromButton = (Button) getContentView().findViewById(R.id.btn_logpop_from);
        toButton = (Button) getContentView().findViewById(R.id.btn_logpop_to);
        confirmButton = (Button) getContentView().findViewById(R.id.btn_logpop_ok);
        searchButton = (Button) getContentView().findViewById(R.id.btn_logpop_search);
        // 设置按钮的点击事件


        fromButton.setOnClickListener(new ShowDatePickerListener(this));
        toButton.setOnClickListener(new ToDateClickListener(this));

        titleText.setOnClickListener(new TitleClickListener(this));
        confirmButton.setOnClickListener(new OkClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
    }
    public void setStartDate(int year, int month, int day) {
        // Joda throws on out-of-range fields such as month 0 or day 32, so callers must pass a
        // 1-based month.
        startDate = new DateTime(year, month, day, 0, 0);
        // A start after the current end only triggers a warning toast; the new value is still
        // stored and shown.
        if (startDate.isAfter(endDate)) {
            UIUtils.showToast(context, Utils.getString(R.string.checkDate1));
        }

        this.startYear = startDate.getYear();
        this.startMonth = startDate.getMonthOfYear();
        this.startDay = startDate.getDayOfMonth();
        fromButton.setText(startDate.toString("MM/dd/yyyy"));
    }
    public void setEndDate(int year, int month, int day) {
        endDate = new DateTime(year, month, day, 0, 0);
        // Same rule as setStartDate: an end before the start warns but is kept.
        if (endDate.isBefore(startDate)) {
            UIUtils.showToast(context, Utils.getString(R.string.checkDate2));
        }
        this.endYear = endDate.getYear();
        this.endMonth = endDate.getMonthOfYear();
        this.endDay = endDate.getDayOfMonth();
        toButton.setText(endDate.toString("MM/dd/yyyy"));
    }

    /**
     * Sets the start without comparing it to the end, so no toast appears even if the range ends
     * up reversed.
     */
    public void setStartDateQuiet(int year, int month, int day) {
        startDate = new DateTime(year, month, day, 0, 0);

        this.startYear = startDate.getYear();
        this.startMonth = startDate.getMonthOfYear();
        this.startDay = startDate.getDayOfMonth();
        fromButton.setText(startDate.toString("MM/dd/yyyy"));
    }
    public void setEndDateQuiet(int year, int month, int day) {
        endDate = new DateTime(year, month, day, 0, 0);
        this.endYear = endDate.getYear();
        this.endMonth = endDate.getMonthOfYear();
        this.endDay = endDate.getDayOfMonth();
        toButton.setText(endDate.toString("MM/dd/yyyy"));
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        // The constructor calls this while listener is still null, so that call reports nothing; a
        // later call with true reports the current range through onConfirm.
        if (touchable) {
            if (listener != null) {
                // Parts are not zero-padded: month 3 and day 7 give "...-3-7", unlike the
                // MM/dd/yyyy button text.
                startText = startYear + "-" +startMonth + "-" + startDay;
                endText = endYear + "-" +endMonth + "-" + endDay;
                listener.onConfirm(startText,endText);
            }
        }
    }

    public class DateRangeDismissListener implements OnDismissListener{
        public Context context;

        public DateRangeDismissListener(Context context){
            this.context=context;
        }

        @Override
        public void onDismiss() {
            // The cast requires an Activity context; alpha 1.0 undoes the 0.6 dimming applied in
            // showCentered.
            UIUtils.backgroundAlpha((Activity)context,1.0f);
            if (listener != null) {
                startText = startYear + "-" +startMonth + "-" + startDay;
                endText = endYear + "-" +endMonth + "-" + endDay;
                listener.onConfirm(startText,endText);
            }
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showCentered(View parent) {
        // The reused location array receives the anchor's top-left screen position, which together
        // with the anchor's size fills anchorRect.
        parent.getLocationOnScreen(location);
        anchorRect.set(
                location[0],
                location[1],
                location[0] + parent.getWidth(),
                location[1] + parent.getHeight()
        );
        // 设置PopupWindow的背景颜色
        UIUtils.backgroundAlpha((Activity) context, 0.6f);
        // 设置PopupWindow显示的位置
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

}
