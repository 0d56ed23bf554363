/*
 * Drives the end of thermostat setup against the test cloud service and thermostat peer. The
 * earlier wizard steps' results are posted as sticky EventBus events before the activity starts,
 * so they are already waiting when it registers. One tap of Next on the review screen must then
 * send a setup frame, then a commit frame. After the user confirms taking over a thermostat that
 * another account holds, the flow must register it to the signed-in user, send its clock settings
 * and open the device list.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceInfo;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceNameBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.NewFromDeviceName;
import com.bosch.tt.us.bcc100.util.EventBusUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.wifi.socket.SocketClient2;
import standin.CloudService;
import standin.ThermostatPeer;

public class LPPReviewActivityTest extends AppTestBase {

    /**
     * The same MAC goes into bob's device, the bean, the intent extra and every cloud lookup, so
     * these must stay equal.
     */
    static final String MAC = "a1b2c3d4e5f6";

    @Test
    public void nextSendsTheSetUpThenCommitsAndRegistersTheDeviceAfterConfirming() throws Exception {
        service.addUser("alice", "Secret1234567", "alice@example.org");
        service.addUser("bob", "Secret1234567", "bob@example.org");
        // Registering the thermostat to bob first puts it in another user's list, which is what
        // makes alice meet the take-over confirmation later.
        service.addDevice("bob", MAC, "BCC50", CloudService.SECOND_FAMILY, "Bob's");
        signIn("alice", "Secret1234567");
        // Drops any socket client left from an earlier test so this run opens its own connection
        // to the peer.
        SocketClient2.instance = null;
        // The peer's code must equal the code carried in bean.code and NewFromDeviceName, 4821.
        peer.setCode("4821");
        phoneOnWifi("Thermostat-AP");
        // what the wizard's screens left behind: the name, the Wi-Fi step's values and the configuration
        InitBean bean = new InitBean();
        bean.heatType = "4"; bean.fanControl = "1"; bean.heatPumpType = "1"; bean.heatPumpEA = "0";
        bean.dualFuelBP = 42; bean.dualFuelCD = 50; bean.heatStage = "1"; bean.coolStage = "2";
        bean.accessory = "0"; bean.humidifier = "1"; bean.dehumidifier = "0"; bean.is24h = "1";
        bean.date = "2024-03-05 14:30:15"; bean.schedule = "0"; bean.missingData = "0";
        bean.scheduleName = "Home"; bean.code = "4821"; bean.ssid = "Thermostat-AP"; bean.macId = MAC;
        EventBusUtils.removeAllStickyEvents();
        EventBusUtils.postSticky(new DeviceNameBean("Hall"));
        EventBusUtils.postSticky(new NewFromDeviceName(true, "4821", "Thermostat-AP"));
        EventBusUtils.postSticky(new DualFueDateBean(bean));
        // The MAC and HOME extras are what the ownership and name checks below compare against;
        // auto_time "0" and the 24-hour flag "1" reappear in the datetime request.
        LPPReviewActivity review = start(LPPReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LPPReviewActivity.class).putExtra("MAC", MAC).putExtra("HOME", "Hall")
                .putExtra("auto_time", "0").putExtra("mIs24", "1"));

        review.btnInitNext.performClick();
        // A dialog other than progressDialog is the take-over confirmation; checking only for any
        // dialog would pass while the progress dialog is still up.
        waitUntil(() -> peer.frames().size() == 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != review.progressDialog);
        waitUntil(() -> peer.frames().size() == 2); // the commit frame goes out 2 s after the ack
        List<ThermostatPeer.Frame> frames = peer.frames();
        assertEquals(ThermostatPeer.SETUP, frames.get(0).command);
        // The exact payload pins the byte layout built from the bean, so any change to field order
        // or encoding shows up here.
        assertArrayEquals(new byte[]{(byte) 0x9a, 0x19, 0x02, 4, 1, 1, 0, 0x01, (byte) 0xa4, 0, 50, 1, 2, 0, 1, 0, 1,
                24, 3, 5, 14, 30, 15, 0, 0}, frames.get(0).data);
        assertEquals(ThermostatPeer.COMMAND_3, frames.get(1).command);
        assertArrayEquals(new byte[]{0x03, 0x00}, frames.get(1).data);

        // the thermostat is in another user's list (205): the user confirms taking it over
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waiting for the datetime request gives the flow time to finish; by then the device must
        // belong to alice under the name Hall.
        waitUntil(() -> service.lastParams("/tj610/datetime.html") != null);
        assertEquals("alice", service.device(MAC).owner);
        assertEquals("Hall", service.device(MAC).memo);
        Map<String, String> clock = service.lastParams("/tj610/datetime.html");
        assertEquals(Arrays.asList(MAC, "1", "0"), Arrays.asList(clock.get("device_id"), clock.get("d_hour"),
                clock.get("auto_time")));

        Intent next = nextStarted();
        assertEquals(DevicesActivity.class.getName(), next.getComponent().getClassName());
        DevicesActivity list = start(DevicesActivity.class, next);
        ListView rows = list.findViewById(R.id.device_list);
        // The list may fill after start, so the test waits for exactly one row before reading it.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("Hall", ((DeviceInfo) rows.getAdapter().getItem(0)).getMemo());
    }
}
