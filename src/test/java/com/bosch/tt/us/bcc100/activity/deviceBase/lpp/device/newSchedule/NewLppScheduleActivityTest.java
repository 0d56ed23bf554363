/*
 * Covers the schedule list: which schedule is active, choosing none, choosing one, deleting, and
 * creating a new schedule from the template editor. openList waits until the service's three
 * schedules are listed. The creation test crosses three screens, each started from the intent the
 * one before launched.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.ScheduleTestBase;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The schedule list the first family's device menu (SetDeviceActivity) opens. */
public class NewLppScheduleActivityTest extends ScheduleTestBase {

    /**
     * Resource id of the row's image, used to tell checked rows from unchecked ones.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private NewLppScheduleActivity openList() throws Exception {
        NewLppScheduleActivity screen = start(NewLppScheduleActivity.class, scheduleList(NewLppScheduleActivity.class));
        waitUntil(() -> screen.mListView.getAdapter().getCount() == 3);
        return screen;
    }

    /**
     * Confirms the latest dialog with its positive button; idle() runs what the confirmation
     * posts.
     */
    private static void confirmLatestDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsSchedulesWithTheActiveOneMarkedThenNoSchedule() throws Exception {
        NewLppScheduleActivity screen = openList();
        View first = row(screen.mListView, 0);
        assertEquals("Home", ((TextView) first.findViewById(R.id.tv_item_mode_name)).getText().toString());
        // Limits show heat first, as 68.0°-78.0°.
        assertEquals("68.0°-78.0°", ((TextView) first.findViewById(R.id.tv_item_mode_limit)).getText().toString());
        assertEquals(R.drawable.copy_cb_check, icon(first, R.id.iv_sel_schedule));
        assertEquals(R.drawable.copy_cb_discheck, icon(row(screen.mListView, 1), R.id.iv_sel_schedule));

        click(screen.rlScheduleNone);
        // Choosing no schedule stores distr 1 at the service and on the screen, and unchecks every
        // row.
        waitUntil(() -> "1".equals(service.getState(MAC, "distr")) && "1".equals(screen.distr));
        assertEquals(R.drawable.copy_cb_check, shadowOf(screen.ivSelNoneSchedule.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.copy_cb_discheck, icon(row(screen.mListView, 0), R.id.iv_sel_schedule));
    }

    @Test
    public void tappingAScheduleMakesItTheDevicesAndOpensIt() throws Exception {
        NewLppScheduleActivity screen = openList();
        tapRow(screen.mListView, 1);
        Intent info = waitStarted();
        assertEquals(NewLPPScheduleInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Vacation", info.getStringExtra("title"));
        // Tapping a row sets its state to 1 and sends its modelId as mode_id before the editor
        // opens.
        assertEquals(1, vacation.state);
        assertEquals(String.valueOf(vacation.modelId), service.getState(MAC, "mode_id"));
    }

    @Test
    public void deletesASwipedScheduleButNeverVacation() throws Exception {
        NewLppScheduleActivity screen = openList();
        tapMenu(screen.mListView, 1, "Delete");
        confirmLatestDialog();
        // Vacation can't be deleted: the toast shows and the schedule stays stored.
        assertEquals("Cannot delete by default", ShadowToast.getTextOfLatestToast());
        assertNotNull(stored("Vacation"));

        tapMenu(screen.mListView, 2, "Delete");
        confirmLatestDialog();
        // Work is removed both at the service and from the list, leaving two rows.
        waitUntil(() -> stored("Work") == null && screen.mListView.getAdapter().getCount() == 2);
    }

    @Test
    public void createsANamedScheduleFromTheTemplateAndListsIt() throws Exception {
        NewLppScheduleActivity list = openList();
        click(list.ivHeadRight);
        list.modePopup.nameEdit.setText("Home");
        list.modePopup.confirmButton.performClick();
        // A name already in the list is refused with name_taken.
        assertEquals(list.getString(R.string.name_taken), ShadowToast.getTextOfLatestToast());
        list.modePopup.nameEdit.setText("Away");
        list.modePopup.confirmButton.performClick();
        waitUntil(() -> list.isFinishing());

        // The template editor opens for Monday with no periods; one period is added and the six
        // other days are marked for copying.
        NewBriroTecScheduleInfo monday = start(NewBriroTecScheduleInfo.class, nextStarted());
        click(monday.tvAddPeriod);
        assertEquals(1, monday.adapter.getCount());
        for (int id : new int[]{R.id.tv_week_t1, R.id.tv_week_w, R.id.tv_week_t2, R.id.tv_week_f, R.id.tv_week_s1,
                R.id.tv_week_s2}) {
            click(monday.findViewById(id));
        }
        click(monday.tvCopySchedule);

        NewLPPScheduleInfoActivity week = start(NewLPPScheduleInfoActivity.class, nextStarted());
        // EventBus may hand the copy step's ScheduleChangeMode over after its PopupMode
        week.onChangeMode(EventBus.getDefault().getStickyEvent(ScheduleChangeMode.class));
        click(week.ivHeadRight);
        waitUntil(() -> stored("Away") != null);
        // The new schedule is saved with one period in items7.
        assertEquals(1, stored("Away").data.getAsJsonArray("items7").size());

        NewLppScheduleActivity again = start(NewLppScheduleActivity.class, scheduleList(NewLppScheduleActivity.class));
        // Listing again shows the new schedule as the fourth row.
        waitUntil(() -> again.mListView.getAdapter().getCount() == 4);
    }
}
