/*
 * Walks the day editor from the list tap that opens it. One day's periods are added, set, deleted
 * and copied onto two more days, then saved, and the test reads back the week the service stored.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import static org.junit.Assert.assertEquals;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.ScheduleTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Editing a schedule's days, opened by a tap in the second family's schedule list. */
public class LPPScheduleInfoActivityTest extends ScheduleTestBase {

    /**
     * The cell tap must come before the choice, so that pickerPopup is open for that cell when the
     * value is picked.
     */
    private static void pick(LPPScheduleInfoActivity screen, int row, int cell, String value) {
        click(row(screen.rvScheduleItem, row).findViewById(cell));
        pick(screen.pickerPopup, value);
    }

    @Test
    public void editsADayAndCopiesItThenTheServiceStoresTheWeek() throws Exception {
        LppScheduleActivity list = start(LppScheduleActivity.class, scheduleList(LppScheduleActivity.class));
        waitUntil(() -> list.mListView.getAdapter().getCount() == 3);
        tapRow(list.mListView, 2);
        LPPScheduleInfoActivity screen = start(LPPScheduleInfoActivity.class, waitStarted());

        click(screen.tvXQ3);
        assertEquals(4, screen.rvScheduleItem.getAdapter().getCount());
        click(screen.tvAddPeriod);
        assertEquals(5, screen.rvScheduleItem.getAdapter().getCount());
        pick(screen, 4, R.id.tv_time_start, "11:00 pm");
        pick(screen, 4, R.id.tv_heat, "65℉");
        pick(screen, 4, R.id.tv_cool, "80℉");

        // Row 1 goes only after the dialog's positive button is pressed and the looper runs idle,
        // which brings the count back to four.
        tapMenu(screen.rvScheduleItem, 1, "Delete");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(4, screen.rvScheduleItem.getAdapter().getCount());

        // tvWeekT2 and tvWeekF mark two more days as copy targets, and the stored days 4 and 5
        // below bear this out.
        click(screen.tvWeekT2);
        click(screen.tvWeekF);
        click(screen.tvCopySchedule);
        click(screen.ivHeadRight);
        assertEquals(BriroTecDeviceActivity.class.getName(), waitStarted().getComponent().getClassName());

        // The period picked as 11:00 pm with 80℉ cool and 65℉ heat is stored as 1380 80-65. The
        // 480 78-68 period still on day 6 is gone from the copies, so row 1 was that period.
        String wednesday = "360 76-70;1020 76-70;1320 76-70;1380 80-65;";
        assertEquals(wednesday, storedDay("Work", 3));
        assertEquals(wednesday, storedDay("Work", 4));
        assertEquals(wednesday, storedDay("Work", 5));
        assertEquals("360 76-70;480 78-68;1020 76-70;1320 76-70;", storedDay("Work", 6));
    }
}
