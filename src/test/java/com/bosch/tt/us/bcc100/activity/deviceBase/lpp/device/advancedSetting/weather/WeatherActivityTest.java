/*
 * Seeds a weather answer for the device and checks its three tabs: current conditions, today by
 * hour and the coming days. The hourly list turns hours 0..23 into 12-hour text, and the daily
 * list turns weekday numbers 1..7 into day names, with Monday first.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppSettingsTestBase;
import com.bosch.tt.us.bcc100.util.Utils;

import org.junit.Test;

public class WeatherActivityTest extends LppSettingsTestBase {

    @Test
    public void showsCurrentTodayByHourAndFiveDays() throws Exception {
        // In hlist the times are hours of the day, and in dlist the weekdays count from 1 =
        // Monday, as the assertions below show.
        service.setWeather(MAC, "{\"city\":\"Springfield\",\"current\":21,\"max\":25,\"min\":14,\"humi\":40,\"state\":3,"
                + "\"hlist\":[{\"time\":0,\"state\":1,\"temp\":15},{\"time\":9,\"state\":2,\"temp\":18},"
                + "{\"time\":12,\"state\":2,\"temp\":23},{\"time\":15,\"state\":3,\"temp\":25}],"
                + "\"dlist\":[{\"weekday\":1,\"tempMax\":25,\"tempMin\":14,\"state\":3},"
                + "{\"weekday\":6,\"tempMax\":22,\"tempMin\":12,\"state\":5},"
                + "{\"weekday\":7,\"tempMax\":20,\"tempMin\":11,\"state\":8}]}");
        WeatherActivity weather = start(WeatherActivity.class, intent(WeatherActivity.class));
        waitUntil(() -> weather.currentFragment.weatherBean != null);

        assertEquals("21°", weather.currentFragment.mTvCurrent.getText().toString());
        assertEquals("Springfield", weather.currentFragment.mTvCity.getText().toString());
        // Low comes first, then high: min 14, max 25.
        assertEquals("14° - 25°", weather.currentFragment.mTvLowtohigh.getText().toString());

        RecyclerView hours = weather.todayFragment.mRvToday;
        assertEquals(4, hours.getAdapter().getItemCount());
        // Hour 0 shows as 12:00 am, 9 as 09:00 am, 12 as 12:00 pm and 15 as 03:00 pm.
        assertEquals("12:00 am", row(hours, 0, R.id.tv_time));
        assertEquals("09:00 am", row(hours, 1, R.id.tv_time));
        assertEquals("12:00 pm", row(hours, 2, R.id.tv_time));
        assertEquals("03:00 pm", row(hours, 3, R.id.tv_time));
        assertEquals("25°", row(hours, 3, R.id.tv_temp));

        RecyclerView days = weather.fivedaysFragment.mRvFivedays;
        // Weekdays 1, 6 and 7 map to Monday, Saturday and Sunday.
        assertEquals(Utils.getString(R.string.Monday), row(days, 0, R.id.tv_time));
        assertEquals(Utils.getString(R.string.Saturday), row(days, 1, R.id.tv_time));
        assertEquals(Utils.getString(R.string.Sunday), row(days, 2, R.id.tv_time));
        // tempMin 11 comes first, then tempMax 20.
        assertEquals("11° - 20°", row(days, 2, R.id.tv_temp));
    }

    /** The text the list shows in the row's view. */
    static String row(RecyclerView list, int position, int id) {
        // Creates and binds a fresh holder for the position instead of reading a child of the
        // list, so any row can be read whatever the list has laid out; view type 0 is used for
        // every row.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        View view = holder.itemView.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
