/*
 * Covers the schedule list against the service the base class provides: how rows show name, limit
 * and the active mark, and how tapping a row or the no-schedule row changes what the device runs.
 * It also covers how the swipe menu deletes, and how the head button leads through a name check
 * and a template editor to a new stored schedule. Each test starts the list from the base's
 * scheduleList intent and waits for the row count before touching rows.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.ScheduleTestBase;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The second family's schedule list, opened from BriroTecDeviceActivity's drawer. */
public class LppScheduleActivityTest extends ScheduleTestBase {

    /**
     * Runs this class with a Celsius device, so the Home limit below reads 20.0°-26.0°
     * unconverted; ScheduleRulesTest shows the same 20-26 as 68.0°-79.0° in Fahrenheit.
     */
    @Override
    protected String unit() {
        return "C";
    }

    /**
     * Reads which drawable resource a row's ImageView was created from, so the check mark is
     * compared by resource id rather than by image.
     */
    private static int icon(android.view.View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Only the active schedule carries copy_cb_check. Tapping the no-schedule row must both reach
     * the service, with distr becoming "1" there and on the screen, and move the check off the
     * Home row.
     */
    @Test
    public void listsSchedulesInTheDeviceUnitWithTheActiveOneMarkedThenNoSchedule() throws Exception {
        LppScheduleActivity screen = start(LppScheduleActivity.class, scheduleList(LppScheduleActivity.class));
        waitUntil(() -> screen.mListView.getAdapter().getCount() == 3);

        android.view.View first = row(screen.mListView, 0);
        assertEquals("Home", ((TextView) first.findViewById(R.id.tv_item_mode_name)).getText().toString());
        assertEquals("20.0°-26.0°", ((TextView) first.findViewById(R.id.tv_item_mode_limit)).getText().toString());
        assertEquals(R.drawable.copy_cb_check, icon(first, R.id.iv_sel_schedule));
        assertEquals(R.drawable.copy_cb_discheck, icon(row(screen.mListView, 2), R.id.iv_sel_schedule));
        assertEquals(R.drawable.copy_cb_discheck,
                shadowOf(screen.ivSelNoneSchedule.getDrawable()).getCreatedFromResId());

        screen.rlScheduleNone.performClick();
        waitUntil(() -> "1".equals(service.getState(MAC, "distr")) && "1".equals(screen.distr));
        assertEquals(R.drawable.copy_cb_check, shadowOf(screen.ivSelNoneSchedule.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.copy_cb_discheck, icon(row(screen.mListView, 0), R.id.iv_sel_schedule));
    }

    @Test
    public void tappingAScheduleMakesItTheDevicesAndOpensIt() throws Exception {
        LppScheduleActivity screen = start(LppScheduleActivity.class, scheduleList(LppScheduleActivity.class));
        waitUntil(() -> screen.mListView.getAdapter().getCount() == 3);

        // One tap both selects and opens: Work's state becomes 1 and Home's 0, Work's modelId is
        // sent as mode_id, and the editor starts titled Work.
        tapRow(screen.mListView, 2);
        Intent info = waitStarted();
        assertEquals(1, work.state);
        assertEquals(0, home.state);
        assertEquals(String.valueOf(work.modelId), service.getState(MAC, "mode_id"));
        assertEquals(LPPScheduleInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Work", info.getStringExtra("title"));
    }

    /**
     * Presses the positive button of the newest MaterialDialog, then runs the looper so the work
     * that button posts is done before the next assertion.
     */
    private static void confirmLatestDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void deletesASwipedScheduleButNeverHome() throws Exception {
        LppScheduleActivity screen = start(LppScheduleActivity.class, scheduleList(LppScheduleActivity.class));
        waitUntil(() -> screen.mListView.getAdapter().getCount() == 3);

        // Home in row 0 is refused with a toast and stays stored, while Work in row 2 is removed.
        tapMenu(screen.mListView, 0, "Delete");
        confirmLatestDialog();
        assertEquals("Cannot delete by default", ShadowToast.getTextOfLatestToast());
        assertNotNull(stored("Home"));

        tapMenu(screen.mListView, 2, "Delete");
        confirmLatestDialog();
        // Work's removal is awaited both in the store and in the adapter count, leaving two
        // schedules on the device.
        waitUntil(() -> stored("Work") == null && screen.mListView.getAdapter().getCount() == 2);
        assertEquals(2, service.device(MAC).schedules.size());
    }

    @Test
    public void createsANamedScheduleFromTheTemplateAndListsIt() throws Exception {
        LppScheduleActivity list = start(LppScheduleActivity.class, scheduleList(LppScheduleActivity.class));
        waitUntil(() -> list.mListView.getAdapter().getCount() == 3);
        list.ivHeadRight.performClick();
        // An empty name and a name already in use are each refused with their own toast. Only Away
        // is accepted, and then the list finishes.
        list.popupWindow.nameEdit.setText("");
        list.popupWindow.confirmButton.performClick();
        assertEquals(list.getString(R.string.missing_schedule_name), ShadowToast.getTextOfLatestToast());
        list.popupWindow.nameEdit.setText("Work");
        list.popupWindow.confirmButton.performClick();
        assertEquals(list.getString(R.string.name_taken), ShadowToast.getTextOfLatestToast());
        list.popupWindow.nameEdit.setText("Away");
        list.popupWindow.confirmButton.performClick();
        waitUntil(() -> list.isFinishing());

        // The template's Monday gets one period, then it is copied to the other days.
        BriroTecScheduleInfo monday = start(BriroTecScheduleInfo.class, nextStarted());
        // One added period gives the template a single row. The six other day buttons then mark
        // every other day as a copy target.
        click(monday.findViewById(R.id.tv_add_period));
        assertEquals(1, monday.dragAdapter.getCount());
        for (int id : new int[]{R.id.tv_week_t1, R.id.tv_week_w, R.id.tv_week_t2, R.id.tv_week_f, R.id.tv_week_s1,
                R.id.tv_week_s2}) {
            click(monday.findViewById(id));
        }
        click(monday.findViewById(R.id.tv_copy_schedule));

        LPPScheduleInfoActivity week = start(LPPScheduleInfoActivity.class, nextStarted());
        // EventBus may hand the copy step's ScheduleChangeMode over after its PopupMode
        week.onChangeMode(EventBus.getDefault().getStickyEvent(ScheduleChangeMode.class));
        // Saving with ivHeadRight finishes the editor. A single entry in items7 shows that the
        // Monday period reached the seventh day through the copy.
        click(week.ivHeadRight);
        waitUntil(() -> week.isFinishing());
        assertNotNull(stored("Away"));
        assertEquals(1, stored("Away").data.getAsJsonArray("items7").size());

        // A fresh list shows four rows: the three seeded schedules plus Away.
        LppScheduleActivity again = start(LppScheduleActivity.class, scheduleList(LppScheduleActivity.class));
        waitUntil(() -> again.mListView.getAdapter().getCount() == 4);
    }
}
