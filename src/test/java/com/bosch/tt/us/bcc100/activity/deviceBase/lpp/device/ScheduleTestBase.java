/*
 * Seeds a signed-in user with one second-family thermostat holding three schedules, Home active
 * and Vacation and Work not. A DeviceEntry is saved pointing at Home as the active mode, so
 * schedule screens can be started directly. The helpers tap list rows, press swipe-menu buttons
 * found by their text, and run the main looper after each click. storedDay and stored read back
 * what the service keeps after an edit, and a subclass can override unit() to seed the entry in
 * another unit.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.EventBusUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.CloudService;

/** A signed-in user with one thermostat whose schedules the service holds, as the device screens leave it. */
public abstract class ScheduleTestBase extends AppTestBase {
    protected static final String MAC = "A0B1C2D3E4F5";
    /** A week with the same four periods every day (h = start minute, t = "cool-heat"). */
    protected static final String WEEK = week("[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},"
            + "{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},"
            + "{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}]");
    protected CloudService.Schedule home;
    protected CloudService.Schedule vacation;
    protected CloudService.Schedule work;

    /**
     * Builds the week JSON: unit F, then keys items1 to items7, each holding day as given. For the
     * day [] the result is {"unit":"F","items1":[],...,"items7":[]}.
     */
    protected static String week(String day) {
        StringBuilder sb = new StringBuilder("{\"unit\":\"F\"");
        for (int i = 1; i <= 7; i++) {
            sb.append(",\"items").append(i).append("\":").append(day);
        }
        return sb.append('}').toString();
    }

    @Before
    public void seedDevice() {
        EventBusUtils.removeAllStickyEvents();
        service.addUser("ann", "secret1", "ann@example.com");
        signIn("ann", "secret1");
        service.addDevice("ann", MAC, "BCC50", CloudService.SECOND_FAMILY, "Hall");
        // true marks Home as the schedule in use; its modelId becomes the entry's Mode_id below.
        home = service.addSchedule(MAC, "Home", "3", "68-78", WEEK, true);
        vacation = service.addSchedule(MAC, "Vacation", "3", "62-85", WEEK, false);
        work = service.addSchedule(MAC, "Work", "3", "68-78", WEEK, false);
        SystemBean.getInstance().setDevice_id(MAC);
        DeviceEntry entry = new DeviceEntry();
        entry.setDevice_id(MAC);
        entry.setTemp_unit(unit());
        entry.setDistr("0");
        entry.setMode("3");
        entry.setMode_id(String.valueOf(home.modelId));
        entry.setAutoOffSet("3");
        // Saved as a local record whose temperature unit comes from unit().
        entry.save();
    }

    /** The device's temperature unit. */
    protected String unit() {
        return "F";
    }

    /** The intent the device screen's drawer passes to the schedule list. */
    protected static Intent scheduleList(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("MACID", MAC).putExtra("ISINIT", false);
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife takes one click per frame). */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Waits for the next activity the app starts (after a reply) and returns its intent. */
    protected static Intent waitStarted() throws Exception {
        // The one-element array lets the lambda hand back the intent it polled.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The row view the list shows at the position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /** Clicks the row's swipe-menu button with the text. */
    protected static void tapMenu(ListView list, int position, String text) {
        // find returns null when no descendant shows the text, so a wrong label fails here with a
        // NullPointerException.
        View button = find(row(list, position), text);
        button.performClick();
        idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; Android
     * buttons extend TextView, so they match too.
     */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One day of the schedule as the service stored it: "start setpoints;" for each period. */
    protected String storedDay(String name, int day) {
        StringBuilder sb = new StringBuilder();
        // Reads items1 to items7 by day number, as week() writes them. For WEEK's day the result
        // is 360 76-70;480 78-68;1020 76-70;1320 76-70;.
        for (com.google.gson.JsonElement e : stored(name).data.getAsJsonArray("items" + day)) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            sb.append(o.get("h").getAsString()).append(' ').append(o.get("t").getAsString()).append(';');
        }
        return sb.toString();
    }

    /**
     * Looks up a schedule by name in the service's current list and returns null when none has
     * that name, for example after a deletion.
     */
    protected CloudService.Schedule stored(String name) {
        for (CloudService.Schedule s : service.device(MAC).schedules) {
            if (name.equals(s.name)) {
                return s;
            }
        }
        return null;
    }
}
