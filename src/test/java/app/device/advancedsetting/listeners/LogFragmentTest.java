/*
 * Walks the advanced-settings log tab end to end: seeded logs, a category click, a date range
 * chosen through the popup and its date dialog, then the search. It then checks the intent that
 * opens DeviceLogItemActivity and the range text left on the tab.
 */
package app.device.advancedsetting.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DeviceLogItemActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppSettingsTestBase;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AdvancedSettingActivity;
import com.bosch.tt.us.bcc100.bean.DeviceLog;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LogFragmentTest extends LppSettingsTestBase {

    @Test
    public void categoryAndDateRangeOpenTheLogList() throws Exception {
        LocalDate today = LocalDate.now();
        // Of the four logs, only the two 10 and 2 days old are category 102 and inside the 12-day
        // range chosen below, hence a total of 2; the 20-day-old one falls before the range.
        service.addLog(MAC, "102", today.minusDays(10) + " 08:00:00", "Filter changed", false);
        service.addLog(MAC, "102", today.minusDays(2) + " 09:30:00", "Filter reminder", true);
        service.addLog(MAC, "100", today.minusDays(1) + " 10:00:00", "Mode changed", true);
        service.addLog(MAC, "102", today.minusDays(20) + " 10:00:00", "Too old", true);
        AdvancedSettingActivity settings = start(AdvancedSettingActivity.class, intent(AdvancedSettingActivity.class));
        settings.onTab3Selected();
        LogFragment log = settings.logFragment;

        // Clicks the third category row; the action extra checked below expects it to be 102.
        log.logList.performItemClick(log.logList.getAdapter().getView(2, null, log.logList), 2, 2);
        log.timeText.performClick();
        log.datePopup.fromButton.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        LocalDate from = today.minusDays(12);
        ((DatePicker) dialog.getCustomView().findViewById(R.id.date_picker))
                .updateDate(from.getYear(), from.getMonthOfYear() - 1, from.getDayOfMonth());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        log.datePopup.searchButton.performClick();

        // A one-element array lets the lambda hand the intent out.
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = nextStarted()) != null);
        assertEquals(DeviceLogItemActivity.class.getName(), opened[0].getComponent().getClassName());
        DeviceLog found = (DeviceLog) opened[0].getSerializableExtra("device_log");
        assertEquals("2", found.total);
        // The log 2 days old is expected first, ahead of the one 10 days old.
        assertEquals("Filter reminder", found.data.get(0).content);
        assertEquals("102", opened[0].getStringExtra("action"));
        assertEquals(from.toString("MM/dd/yyyy"), opened[0].getStringExtra("startDate"));
        assertEquals(today.toString("MM/dd/yyyy"), opened[0].getStringExtra("endDate"));
        assertEquals(from.toString("MM/dd/yyyy") + " - " + today.toString("MM/dd/yyyy"), log.timeText.getText().toString());
    }
}
