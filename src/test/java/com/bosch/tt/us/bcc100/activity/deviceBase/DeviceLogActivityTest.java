/*
 * Opens the device log from drawer row 7 of the thermostat screen, picks category row 1 and a date
 * range, and searches. The item screen must then show a count of 12, load the first 10 entries,
 * and fetch page 2 when the list is pulled up at its end.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.FirstFamilyTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DeviceLogActivityTest extends FirstFamilyTestBase {

    /**
     * month is given from 1, while DatePicker counts from 0, hence month - 1.
     */
    static void pickDate(View button, int year, int month, int day) {
        button.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.getCustomView().findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * A drag from y 500 up to 10 over 30 ms makes the pull-up gesture that asks for the next page.
     */
    static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 10, 0));
    }

    @Test
    public void searchesCategoryInDateRangeAndLoadsMore() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Day i % 9 + 1 runs 2..9 and then 1..4 (i=9 gives 1, i=12 gives 4), so all twelve
            // fall within March 1-10.
            service.addLog(DEVICE, "101", String.format("2024-03-%02d 08:00:00", i % 9 + 1), "entry " + i, true);
        }
        // Outside the range and of another category, so neither entry may be counted.
        service.addLog(DEVICE, "101", "2024-03-20 08:00:00", "later", true);
        service.addLog(DEVICE, "102", "2024-03-05 08:00:00", "other kind", false);

        DeviceLogActivity log = start(DeviceLogActivity.class, menu(openDevice(), 7, DeviceLogActivity.class));
        log.listView.performItemClick(null, 1, 1);
        log.timeText.performClick();
        pickDate(log.datePopup.fromButton, 2024, 3, 1);
        pickDate(log.datePopup.toButton, 2024, 3, 10);
        log.datePopup.searchButton.performClick();
        assertEquals("03/01/2024 - 03/10/2024", log.timeText.getText().toString());

        DeviceLogItemActivity items = start(DeviceLogItemActivity.class, expectStarted(DeviceLogItemActivity.class));
        // Row 1 corresponds to action "101" and the log_01 title.
        assertEquals("101", service.lastParams("/tj610/deviceLog.html").get("action"));
        assertEquals(log.getString(R.string.log_01), items.itemTitleText.getText().toString());
        assertEquals("03/01/2024 - 03/10/2024", items.dateText.getText().toString());
        assertEquals(items.getString(R.string.Total_of) + "12", items.totalText.getText().toString());
        // 12 matches, but the first page holds 10.
        assertEquals(10, items.recyclerView.getAdapter().getItemCount());

        // Scrolls to the last loaded row, so the pull-up happens at the end of the list.
        items.recyclerView.scrollToPosition(9);
        idle();
        pullUp(items.refreshView);
        waitUntil(() -> items.recyclerView.getAdapter().getItemCount() == 12);
        // The extra two entries come from the request for page 2.
        assertEquals("2", service.lastParams("/tj610/deviceLog.html").get("page"));
    }
}
