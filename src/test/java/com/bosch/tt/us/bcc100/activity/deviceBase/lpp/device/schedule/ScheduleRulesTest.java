/*
 * Pins the editing rules by loading a week straight into the editors' shared store and opening an
 * editor on it without the list. It checks the period cap and quarter-hour spacing, where a
 * deleted period's time goes, how heat and cool setpoints push each other, and the unit that
 * limits and setpoints appear in.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.ScheduleTestBase;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeInit;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rules the schedule editors rest on: periods, limits and setpoints. */
public class ScheduleRulesTest extends ScheduleTestBase {

    /** Loads a schedule into the editors' shared store the way the list does ("0" = 12-hour clock). */
    private static void load(String week) {
        // The schedule JSON is built by hand with a fixed limit, a model_id of 7 and a state of 1;
        // only the data part differs between tests.
        UtilsModeInfoChange.changeNull("{\"data\":" + week + ",\"mode\":\"3\",\"limit\":\"68-78\",\"model_id\":7,"
                + "\"name\":\"Work\",\"state\":1,\"defaultHome\":\"0\",\"error_code\":\"0\"}", "0");
    }

    /**
     * Opens the day editor directly, with the title extra the list would pass, on whatever load
     * last put in the store.
     */
    private static LPPScheduleInfoActivity editor() {
        return start(LPPScheduleInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LPPScheduleInfoActivity.class).putExtra("title", "Work"));
    }

    private static void pick(LPPScheduleInfoActivity screen, int row, int cell, String value) {
        click(row(screen.rvScheduleItem, row).findViewById(cell));
        pick(screen.pickerPopup, value);
    }

    private static String text(LPPScheduleInfoActivity screen, int row, int cell) {
        return ((TextView) row(screen.rvScheduleItem, row).findViewById(cell)).getText().toString();
    }

    @Test
    public void aDayHoldsAtMostEightPeriodsStartingOnQuarterHours() {
        // Eight periods starting 60 apart, from 0 to 420, go to week(). The regex then replaces
        // items2 with two periods at 360 and 1425.
        StringBuilder eight = new StringBuilder("[");
        for (int i = 0; i < 8; i++) {
            eight.append(i == 0 ? "" : ",").append("{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"").append(i * 60).append("\"}");
        }
        String lateLast = "[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1425\"}]";
        load(week(eight + "]").replaceFirst("\"items2\":\\[[^]]*]", "\"items2\":" + lateLast));
        LPPScheduleInfoActivity screen = editor();

        // With eight periods already on the day, adding shows limitDialog instead of making a
        // ninth row.
        click(screen.tvXQ1);
        click(screen.tvAddPeriod);
        assertEquals(8, screen.currentItems.size());
        assertSame(screen.limitDialog, ShadowDialog.getLatestDialog());
        assertTrue(screen.limitDialog.isShowing());

        // tvXQ2 shows the two-period day. Adding is refused with the cantinsert toast even though
        // the day is far from full, because its last period starts at 1425, and 1425 + 15 = 1440,
        // a whole day.
        click(screen.tvXQ2);
        click(screen.tvAddPeriod);
        assertEquals(2, screen.currentItems.size());
        assertEquals(screen.getString(R.string.cantinsert), ShadowToast.getTextOfLatestToast());

        // A period may start from a quarter hour after the previous start to a quarter hour before the next.
        click(screen.tvXQ1);
        // Row 3 starts at 03:00 am, between the rows at 02:00 and 04:00. Its start options
        // therefore run from 02:15 am to 03:45 am in quarter hours.
        click(row(screen.rvScheduleItem, 3).findViewById(R.id.tv_time_start));
        assertEquals(Arrays.asList("02:15 am", "02:30 am", "02:45 am", "03:00 am", "03:15 am", "03:30 am",
                "03:45 am"), screen.timeOptions);
    }

    @Test
    public void aRemovedPeriodsSpanGoesToThePreviousOneAndTheFirstsToTheLast() {
        load(WEEK);
        // The sticky ScheduleChangeInit is posted before the screen starts, so it is already there
        // when the screen is created.
        EventBusUtils.postSticky(new ScheduleChangeInit(true, "Away", null));
        BriroTecScheduleInfo monday = start(BriroTecScheduleInfo.class);

        // Deleting row 2 hands its span to row 1, which then runs 08:00 am-10:00 pm. Deleting row
        // 0 then hands the first span to the last period, which wraps past midnight to 10:00
        // pm-08:00 am.
        tapMenu(monday.rvScheduleItem, 2, "Delete");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("08:00 am-10:00 pm", UtilsModeInfoChange.getXQ1().get(1).h);

        tapMenu(monday.rvScheduleItem, 0, "Delete");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(2, UtilsModeInfoChange.getXQ1().size());
        // getXQ1, getRawXQ1 and the adapter all drop to two, so the shown and raw lists stay in
        // step.
        assertEquals(2, UtilsModeInfoChange.getRawXQ1().size());
        assertEquals("10:00 pm-08:00 am", UtilsModeInfoChange.getXQ1().get(1).h);
        assertEquals(2, monday.dragAdapter.getCount());
    }

    @Test
    public void setpointsAreCoolHeatPairsKeptTheAutoOffsetApart() {
        load(WEEK);
        LPPScheduleInfoActivity screen = editor();
        click(screen.tvXQ1);
        assertEquals("70℉", text(screen, 0, R.id.tv_heat));
        assertEquals("76℉", text(screen, 0, R.id.tv_cool));

        // From 76-70, raising heat to 75 pushes cool to 78, and lowering cool to 66 pushes heat to
        // 63. Both times the pair ends 3℉ apart, and the heat cell is redrawn.
        pick(screen, 0, R.id.tv_heat, "75℉");
        assertEquals("78-75", screen.currentItems.get(0).t);
        pick(screen, 0, R.id.tv_cool, "66℉");
        assertEquals("66-63", screen.currentItems.get(0).t);
        assertEquals("63℉", text(screen, 0, R.id.tv_heat));
    }

    @Test
    public void aCelsiusDevicesSetUpScheduleKeepsItsFahrenheitPairsApart() {
        // The device is set to Celsius, yet the setup editor opened with theOnlyData still stores
        // 93-90 for a picked 90℉, keeping the 3-degree gap in Fahrenheit.
        DeviceEntry entry = Utils.getDatabaseEntry();
        entry.setTemp_unit("C");
        entry.save();
        load(WEEK);
        EventBusUtils.postSticky(new ScheduleChangeInit(true, "Away", null));
        BriroTecScheduleInfo monday = start(BriroTecScheduleInfo.class, new Intent(RuntimeEnvironment.getApplication(),
                BriroTecScheduleInfo.class).putExtra("theOnlyData", true).putExtra("mIs24", "0"));

        click(row(monday.rvScheduleItem, 0).findViewById(R.id.tv_heat));
        pick(monday.popup, "90℉");
        assertEquals("93-90", monday.scheduleInfoBean.mXq.get(0).t);
    }

    @Test
    public void limitsAndSetpointsShowInTheDevicesUnit() throws Exception {
        // The service holds 20-26, and the list shows it converted: 20℃ is 68℉, and 26℃ is 78.8℉,
        // shown as 79.0°.
        service.addSchedule(MAC, "Cool", "3", "20-26", week("[{\"t\":\"24.5-21.0\",\"c\":\"0\",\"h\":\"0\"}]"), false);
        LppScheduleActivity list = start(LppScheduleActivity.class, scheduleList(LppScheduleActivity.class));
        waitUntil(() -> list.mListView.getAdapter().getCount() == 4);
        assertEquals("68.0°-79.0°", ((TextView) row(list.mListView, 3).findViewById(R.id.tv_item_mode_limit))
                .getText().toString());

        DeviceEntry entry = Utils.getDatabaseEntry();
        entry.setTemp_unit("C");
        entry.save();
        // The loaded week's "F" becomes "C" to match the device. 24.5-21.0 then shows 21℃ heat and
        // 25℃ cool, with 24.5 rounded up, and the picker list runs from 7℃ to 38℃.
        load(week("[{\"t\":\"24.5-21.0\",\"c\":\"0\",\"h\":\"0\"}]").replace("\"F\"", "\"C\""));
        LPPScheduleInfoActivity screen = editor();
        click(screen.tvXQ1);
        assertEquals("21℃", text(screen, 0, R.id.tv_heat));
        assertEquals("25℃", text(screen, 0, R.id.tv_cool));
        assertEquals("7℃", screen.tempList.get(0));
        assertEquals("38℃", screen.tempList.get(screen.tempList.size() - 1));
    }
}
