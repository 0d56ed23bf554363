/*
 * Shows a popup of three cyclic wheels for year, month name and day, preset from a date string.
 * The constructor fills the year, month and day lists and builds one WheelTextAdapter per wheel.
 * Change listeners then rebuild the dependent wheel, so a new year resets the month wheel to
 * January and a new month resets the day wheel to 1. maxDay and monthLimit are shared fields
 * written as side effects of yearIndex, monthIndex, monthNameIndex and updateDayCount, so one of
 * these must run before fillDays or fillMonths parses them. The chosen values end up in
 * selectedYear, selectedMonth and selectedDay.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.TextHelper;
import app.wheel.AbstractWheelTextAdapter;
import app.wheel.OnWheelChangedListener;
import app.wheel.OnWheelScrollListener;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.view.EnMonthWheelView.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class DateWheelPopup extends PopupWindow {

    /**
     * Day count of the month last passed to updateDayCount, as a decimal string such as "30". It
     * is null until the first call, which the constructor makes before fillDays reads it.
     */
    public String maxDay;
    /**
     * Lists backing the wheel adapters; fillMonths and fillDays clear and refill them in place.
     */
    public ArrayList<String> years = new ArrayList<String>();
    public ArrayList<String> months = new ArrayList<String>();
    public ArrayList<String> days = new ArrayList<String>();

    /**
     * Start from the system calendar, then the constructor overwrites all three with the parts of
     * its date argument; currentMonth holds a number such as "3", not a name.
     */
    public String currentYear = currentYearString();
    public String currentMonth = currentMonthNumber();
    public String currentDay = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;

    public WheelTextAdapter yearAdapter;
    public WheelTextAdapter monthAdapter;
    public WheelTextAdapter dayAdapter;

    /**
     * Start as the parsed date parts. After the month wheel turns, selectedMonth holds a name such
     * as "April", while the year and day stay numeric strings.
     */
    public String selectedDay;
    public String selectedMonth;
    public String selectedYear;

    public int selectedTextSize = 18;
    public int unselectedTextSize = 14;

    public DateSelectedCallback dateSelectedCallback;

    public boolean initialized = false;
    /**
     * How many months the month wheel offers after a year change, set by yearIndex: the system
     * month number when the chosen year is the system year, else "12". In May of the current year
     * this gives January to May.
     */
    public String monthLimit;

    public DateWheelPopup(final Context context, final String date) {
        super(context);

        final View contentView = View.inflate(context, R.layout.popup_enchange_date, null);
        yearWheel = (WheelView) contentView.findViewById(R.id.wv_birth_year);
        monthWheel = (WheelView) contentView.findViewById(R.id.wv_birth_month);
        dayWheel = (WheelView) contentView.findViewById(R.id.wv_birth_day);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // initialize from the given date
        if(!initialized) {
            // Each part must be a decimal string, because later steps pass it to Integer.parseInt,
            // which throws on anything else.
            String Year = TimeFormatUtils.getDateTimeYear1(date);
            String Month = TimeFormatUtils.getDateTimeMonth1(date);
            String Day = TimeFormatUtils.getDateTimeDay1(date);

            selectedYear = Year;
            selectedMonth = Month;
            selectedDay = Day;

            initialized = true;

            currentYear = Year;
            currentMonth = Month;
            currentDay = Day;

            // yearIndex, called when the year adapter is built below, sets monthLimit again using
            // String.equals, and that value is the one that holds after construction.
            if (Year == currentYearString()) {
                monthLimit = currentMonthNumber();
            } else {
                monthLimit = "12";
            }

            // Sets maxDay for the parsed month; monthIndex below recomputes it before fillDays
            // reads it.
            updateDayCount(Year, Month);
            currentDay = "" + Day;
            currentMonth = TextHelper.concatStrings(Month, "");

        }

        // years 1950 - 2100
        for (int i = 1950; i <= 2100; i++) {
            // 151 entries, so a year's index is the year minus 1950; for example, 2024 is at 74.
            years.add("" + i);
        }

        yearAdapter = new WheelTextAdapter(context, years, yearIndex(currentYear), selectedTextSize, unselectedTextSize);
        yearWheel.setCyclic(true);//可循环滚动
        yearWheel.setVisibleItems(7);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndex(currentYear));

        // months
        fillMonths(12);
        // The constructor lists all twelve months, whatever monthLimit is. monthIndex also calls
        // updateDayCount, so maxDay now matches currentYear and currentMonth; month "3" gives
        // index 2.
        monthAdapter = new WheelTextAdapter(context, months, monthIndex(currentMonth), selectedTextSize, unselectedTextSize);

        monthWheel.setVisibleItems(7);// 显示7个
        monthWheel.setCyclic(true);//可循环滚动
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(monthIndex(currentMonth));

        // Uses the maxDay left by monthIndex just above; for example, February 2024 gives "29" and
        // the days "1" to "29".
        fillDays(Integer.parseInt(maxDay));
        // Day "15" is at index 14, because the list starts at "1".
        dayAdapter = new WheelTextAdapter(context, days, Integer.parseInt(currentDay) - 1, selectedTextSize, unselectedTextSize);

        dayWheel.setVisibleItems(7);// 显示7个
        dayWheel.setCyclic(true);//可循环滚动
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(Integer.parseInt(currentDay) - 1);

        //条目被选中时调用
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            // wheel changed listener
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String yYear = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                selectedYear = yYear;
                highlightSelectedItem(selectedYear, yearAdapter);

                currentYear = yYear;
                Log.d("currentYear==", currentYear);

                // Called only to recompute monthLimit for the new year; the returned index is not
                // used.
                yearIndex(currentYear);

                // The month list is refilled for the new year and the new adapter starts at index
                // 0, so the month wheel jumps back to January.
                fillMonths(Integer.parseInt(monthLimit));
                monthAdapter = new WheelTextAdapter(context, months, 0, selectedTextSize, unselectedTextSize);

                monthWheel.setVisibleItems(7);
                monthWheel.setViewAdapter(monthAdapter);
                monthWheel.setCurrentItem(0);

                // Passes monthLimit as the month, so maxDay becomes the length of that month in
                // the new year; for example, "12" gives "31". The day wheel is not rebuilt here.
                updateDayCount(currentYear, monthLimit);
            }
        });

        //当条目停止滑动后调用
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                String yYear = (String) yearAdapter.getItemText(wheelView.getCurrentItem());
                highlightSelectedItem(yYear, yearAdapter);
            }
        });

        monthWheel.addChangingListener(new OnWheelChangedListener() {
            // wheel changed listener
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String yMonth = (String) monthAdapter.getItemText(wheel.getCurrentItem());
                selectedMonth = yMonth;
                highlightSelectedItem(selectedMonth, monthAdapter);
                // The item text here is a month name. monthNameIndex maps it to its number and
                // calls updateDayCount, so "April" sets maxDay to "30" before fillDays reads it.
                monthNameIndex(yMonth);
                fillDays(Integer.parseInt(maxDay));
                // The new adapter starts at index 0, so the day wheel restarts at day 1 whenever
                // the month changes.
                dayAdapter = new WheelTextAdapter(context, days, 0, selectedTextSize, unselectedTextSize);
                dayWheel.setVisibleItems(7);
                dayWheel.setViewAdapter(dayAdapter);
                dayWheel.setCurrentItem(0);
                // Runs after the day list is built, so the maxDay it leaves matters only for the
                // next fillDays call.
                updateDayCount(currentYear, monthLimit);
            }
        });

        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                String yMonth = (String) monthAdapter.getItemText(wheelView.getCurrentItem());
                highlightSelectedItem(yMonth, monthAdapter);

            }
        });

        dayWheel.addChangingListener(new OnWheelChangedListener() {
            // wheel changed listener
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String yDay = (String) dayAdapter.getItemText(wheel.getCurrentItem());
                highlightSelectedItem(yDay, dayAdapter);
                selectedDay = yDay;
            }
        });
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheelView) {
            }

            @Override
            public void onScrollingFinished(WheelView wheelView) {
                String yDay = (String) dayAdapter.getItemText(wheelView.getCurrentItem());
                highlightSelectedItem(yDay, dayAdapter);
            }
        });

    }

    /**
     * Compares item with each cached item view's text. An exact match gets selectedTextSize and
     * every other view gets unselectedTextSize. Each entry in itemViews must be a TextView for the
     * cast to work.
     */
    public void highlightSelectedItem(String item, WheelTextAdapter adapter) {
        int childCount = adapter.itemViews.size();
        for (int i = 0; i < childCount; i++) {
            TextView view = (TextView) adapter.itemViews.get(i);
            if (item.equals(view.getText().toString())) {
                view.setTextSize(selectedTextSize);
            } else {
                view.setTextSize(unselectedTextSize);
            }
        }
    }

    /**
     * 根据输入的月份填充月份信息
     *
     * @param december 12
     */
    public void fillMonths(int december) {
        // Cleared first, so repeated calls replace the list rather than append to it. n gives the
        // first n English month names; for example, 5 gives January to May. 0 leaves the list
        // empty, and values above 12 still stop at December.
        months.clear();
        for (int i = 1; i <= december; i++) {
            if (i == 1) {
                months.add("January");
            } else if (i == 2) {
                months.add("February");
            } else if (i == 3) {
                months.add("March");
            } else if (i == 4) {
                months.add("April");
            } else if (i == 5) {
                months.add("May");
            } else if (i == 6) {
                months.add("June");
            } else if (i == 7) {
                months.add("July");
            } else if (i == 8) {
                months.add("August");
            } else if (i == 9) {
                months.add("September");
            } else if (i == 10) {
                months.add("October");
            } else if (i == 11) {
                months.add("November");
            } else if (i == 12) {
                months.add("December");
            }
        }

    }

    /**
     * Besides returning the index, resets monthLimit from the given year. "1950" gives 0 and
     * "2100" gives 150; a year outside that range gives 151, one past the last entry.
     */
    public int yearIndex(String year) {
        if (!year.equals(currentYearString())) {
            monthLimit = "12";
        } else {
            monthLimit = currentMonthNumber();
        }

        int index = 0;
        for (int i = 1950; i <= 2100; i++) {
            if (i == Integer.parseInt(year)) {
                return index;
            } else {
                index++;
            }
        }
        return index;
    }

    public void fillDays(int december) {
        days.clear();
        for (int i = 1; i <= december; i++) {
            days.add("" + i);
        }
    }

    /**
     * Calendar.MONTH counts from 0, so March gives "3", with no leading zero.
     */
    public String currentMonthNumber() {
        return "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /**
     * Expects a month number string and also sets maxDay through updateDayCount. Returns the month
     * minus 1: "1" gives 0, "12" leaves the loop with index 11, and any number outside 1 to 12
     * also gives 11.
     */
    public int monthIndex(String month) {

        updateDayCount(currentYear, month);

        int index = 0;

        for (int i = 1; i < 12; i++) {
            if (Integer.parseInt(month) == i) {
                return index;
            } else {
                index++;
            }
        }
        return index;
    }

    /**
     * Sets maxDay to the number of days of the given month in the given year.
     */
    public void updateDayCount(String year, String month) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        boolean isLeapYear = ((Integer.parseInt(year) % 4) == 0
                && (Integer.parseInt(year) % 100) != 0)
                || (Integer.parseInt(year) % 400) == 0;

        for (int i = 1; i <= 12; i++) {
            // A month outside 1 to 12 matches no case and leaves maxDay at its previous value.
            switch (Integer.parseInt(month)) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    maxDay = "31";
                    break;
                case 2:
                    maxDay = isLeapYear ? "29" : "28";
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    maxDay = "30";
                    break;
            }

        }

        String currentyear = currentYearString();
        String currentmonth = currentMonthNumber();

        if (year.equals(currentyear)) {
            if (month.equals(currentmonth)) {
                maxDay = maxDay;
            }
        }
    }

    /**
     * @return 日历实例的当年年份
     */
    public String currentYearString() {
        return "" + (Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Returns the zero-based wheel index of the given month name and updates the day count for it.
     */
    public int monthNameIndex(String monthName) {
        // A string other than the twelve English names is left unchanged and must already be a
        // number, or parseInt below throws.
        if (monthName.equals("January")) {
            monthName = "1";
        } else if (monthName.equals("February")) {
            monthName = "2";
        } else if (monthName.equals("March")) {
            monthName = "3";
        } else if (monthName.equals("April")) {
            monthName = "4";
        } else if (monthName.equals("May")) {
            monthName = "5";
        } else if (monthName.equals("June")) {
            monthName = "6";
        } else if (monthName.equals("July")) {
            monthName = "7";
        } else if (monthName.equals("August")) {
            monthName = "8";
        } else if (monthName.equals("September")) {
            monthName = "9";
        } else if (monthName.equals("October")) {
            monthName = "10";
        } else if (monthName.equals("November")) {
            monthName = "11";
        } else if (monthName.equals("December")) {
            monthName = "12";
        }

        int index = 0;
        // Sets maxDay for that month in currentYear. The returned index is the month number minus
        // 1; for example, "July" gives 6.
        updateDayCount(currentYear, monthName);
        for (int i = 1; i < 12; i++) {
            if (Integer.parseInt(monthName) == i) {
                return index;
            } else {
                index++;
            }
        }
        return index;
    }

    /**
     * Abstracts the callback that the caller can receive to act on the selected date
     */
    public interface DateSelectedCallback {
        void onDateSelected(String year, String month, String day);
    }

    /**
     * Adapter for the wheel text items
     */
    public class WheelTextAdapter extends AbstractWheelTextAdapter {
        public ArrayList<String> items;

        public WheelTextAdapter(Context context, ArrayList<String> items, int current, int select, int unselect) {

            super(context, R.layout.item_birth_year, 0, current, select, unselect);

            this.items = items;
            itemTextResourceId = R.id.tempValue;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public CharSequence getItemText(int index) {

            return TextHelper.appendTwoStrings(new StringBuilder(), items.get(index), "");
        }
    }

}
