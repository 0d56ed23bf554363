/*
 * Walks the thermostat set-up wizard against ThermostatPeer. Naming the device opens InitActivity,
 * whose pages record heat type, fan control, heat-pump details, stages and accessories in the
 * static InitActivity.initBean. The wizard then moves through date and time, a schedule sent to
 * the thermostat over the socket, and a review screen. From the review, the unit-configuration row
 * hands RESULT_OK back down each screen until the wizard returns to its first page. Other tests
 * turn the phone mid-wizard, relying on initBean being static, and check that SocketClient
 * replaces a connection whose writes fail.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LPPScheduleInfoActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.DeviceNameActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.Socket;

import app.wifi.socket.SocketClient;
import standin.ThermostatPeer;

public class InitActivityTest extends AppTestBase {

    @Before
    public void freshWizard() {
        EventBusUtils.removeAllStickyEvents();
        SocketClient.instance = null;
        peer.setCode("4821");
        phoneOnWifi("Thermostat-AP");
    }

    /** A user's tap; ButterKnife's click guard opens again once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void walkTheWizardToTheReviewAndJumpBackToTheUnitConfiguration() throws Exception {
        // Starts naming with the MAC, code and SSID the wizard needs; the code matches the one the
        // peer was given in freshWizard.
        DeviceNameActivity name = start(DeviceNameActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DeviceNameActivity.class).putExtra("WIFICLINE", true).putExtra("CODE", "4821")
                .putExtra("MAC", "a1b2c3d4e5f6").putExtra("SSID", "Thermostat-AP"));
        ((EditText) name.findViewById(R.id.et_name)).setText("Hall");
        tap(name.findViewById(R.id.add_device_sure));
        // Confirming the name starts InitActivity; its intent is taken from the started-activity
        // queue and launched by hand.
        InitActivity init = start(InitActivity.class, nextStarted());
        HeatTypeFragment heat = init.heatTypeFragment;

        // electric and no heating go straight on to the stages
        tap(heat.tvElectric);
        tap(heat.btnInitNext);
        assertEquals(1, init.vpConfiguration.getCurrentItem());
        tap(init.ivHeadLeft);
        assertEquals(0, init.vpConfiguration.getCurrentItem());

        // dual fuel: fan control, then O/B, balance point, changeover delay and fallback
        tap(heat.tvDualFuel);
        tap(heat.btnInitNext);
        // Dual fuel keeps the pager on page 0 and swaps in nested fragments, shown by the header
        // text; each one is reached through a field of the one before it.
        assertEquals(Utils.getString(R.string.Dual_Fuel), init.tvHeadDesc.getText().toString());
        FanControlFragment fan = heat.setupFragment;
        tap(fan.mInflate.findViewById(R.id.rl_appliance));
        tap(fan.mBtnInitNext);
        HeatPumpDualFuelFragment dual = fan.heatPumpFragment;
        tap(dual.iv_sel_cool_heat);
        tap(dual.mInflate.findViewById(R.id.btn_init_next));
        tap(dual.mInflate.findViewById(R.id.iv_right));
        tap(dual.mInflate.findViewById(R.id.iv_right));
        tap(dual.tv_changeover);
        dual.changeoverPopup.dismiss();
        tap(dual.mInflate.findViewById(R.id.iv_right));
        tap(dual.mInflate.findViewById(R.id.rl_heat_pump));
        // The changeover label is read only after all the dual-fuel taps; the bean later holds the
        // same 50 as dualFuelCD.
        assertEquals("50 sec", dual.tv_changeover.getText().toString());
        tap(dual.btn_init_next1);

        // stages, then the accessory with its humidifier page
        assertEquals(1, init.vpConfiguration.getCurrentItem());
        tap(init.stagesFragment.llHeat2);
        tap(init.stagesFragment.btnNextStages);
        assertEquals(2, init.vpConfiguration.getCurrentItem());
        tap(init.accessoryFragment.llHumiHumidifier);
        tap(init.accessoryFragment.btn_init_next);
        HumidifierFragment humidifier = init.accessoryFragment.humidifierFragment;
        tap(humidifier.mInflate.findViewById(R.id.rl_Eva));
        tap(humidifier.btnInitNext);
        InitBean bean = InitActivity.initBean;
        // Ten bean fields are joined with slashes into one assertion, so a mismatch shows every
        // value at once.
        assertEquals("4/1/1/42/50/0/1/2/0/1", bean.heatType + "/" + bean.fanControl + "/" + bean.heatPumpType
                + "/" + bean.dualFuelBP + "/" + bean.dualFuelCD + "/" + bean.missingData + "/" + bean.heatStage
                + "/" + bean.coolStage + "/" + bean.accessory + "/" + bean.humidifier);

        // date and time: 24-hour clock, then the "Home" schedule, saved to the thermostat
        InitDateTimeActivity dateTime = start(InitDateTimeActivity.class, nextStarted());
        tap(dateTime.dateTimeFragment.mInflate.findViewById(R.id.iv_sel_time_type));
        tap(dateTime.mBtnInitNext);
        LppScheduleActivity schedules = start(LppScheduleActivity.class, nextStarted());
        ListView rows = schedules.mListView;
        // Clicking the first row opens that schedule; the review later shows it as Home.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        LPPScheduleInfoActivity schedule = start(LPPScheduleInfoActivity.class, nextStarted());
        tap(schedule.ivHeadRight);
        // Saving the schedule goes out over the socket, so the test waits until the next screen
        // has started before reading the peer's frames.
        waitUntil(() -> shadowOf(schedule).peekNextStartedActivity() != null);
        ThermostatPeer.Frame sent = peer.frames().get(0);
        assertEquals(ThermostatPeer.SCHEDULE, sent.command);
        assertEquals("Home", new String(sent.data, 6, 4)); // 04 00 00 00 02 03, then the name

        LPPReviewActivity review = start(LPPReviewActivity.class, nextStarted());
        assertEquals("1", bean.is24h);
        assertEquals("Hall", review.tvDeviceName.getText().toString());
        assertEquals(Utils.getString(R.string.Dual_Fuel), review.tvUnitName.getText().toString());
        assertEquals(Utils.getString(R.string.Home), review.tvSchedule.getText().toString());
        // The review's date text begins with the bean's first ten characters, with the dashes
        // turned into slashes.
        assertTrue(review.tvDatetime.getText().toString().startsWith(bean.date.substring(0, 10).replace('-', '/')));

        // the unit-configuration row unwinds to the wizard's first page
        tap(review.findViewById(R.id.rl_unitconfig));
        // Each screen below started the next one for a result, and Robolectric does not pass
        // results back on its own. The test therefore delivers RESULT_OK to each screen, deepest
        // first, as the real stack would unwind.
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        shadowOf(schedule).receiveResult(shadowOf(schedule).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(schedules).receiveResult(shadowOf(schedules).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(dateTime).receiveResult(shadowOf(dateTime).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(init).receiveResult(shadowOf(init).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        // Each forwarded result finishes the screen that received it, and InitActivity ends on its
        // first page with the heat-type list visible.
        assertTrue(schedule.isFinishing() && schedules.isFinishing() && dateTime.isFinishing());
        assertEquals(0, init.vpConfiguration.getCurrentItem());
        assertEquals(View.VISIBLE, heat.mLlHeatType.getVisibility());
        assertEquals(Utils.getString(R.string.Unit_Configuration), init.tvHeadDesc.getText().toString());

        // heat pump with the reversing valve energised in heating (B)
        tap(heat.tvHeatPump);
        tap(heat.btnInitNext);
        // After the unwind the wizard accepts a new heat-type path, and the bean's heatType and
        // heatPumpType change to match it.
        tap(heat.heatPumpFragment.mInflate.findViewById(R.id.rl_heat_pump_b));
        tap(heat.heatPumpFragment.mInflate.findViewById(R.id.btn_init_next));
        assertEquals(1, init.vpConfiguration.getCurrentItem());
        assertEquals("2/1", InitActivity.initBean.heatType + "/" + InitActivity.initBean.heatPumpType);
    }

    @Test
    public void turnedWhileOpenTheBackArrowStillLeavesTheDualFuelStep() throws Exception {
        ActivityController<InitActivity> wizard = Robolectric.buildActivity(InitActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), InitActivity.class).putExtra("WIFICLINE", true)
                .putExtra("CODE", "4821").putExtra("MAC", "a1b2c3d4e5f6").putExtra("SSID", "Thermostat-AP")).setup();
        // Recreating before any tap leaves field references from the old activity stale, so views
        // are looked up by id on the new one.
        wizard.recreate(); // the phone is turned
        InitActivity init = wizard.get();
        tap(init.findViewById(R.id.tv_dual_fuel));
        tap(init.findViewById(R.id.btn_init_next));
        assertEquals(Utils.getString(R.string.Dual_Fuel), init.tvHeadDesc.getText().toString());
        tap(init.ivHeadLeft);
        assertEquals(View.VISIBLE, init.findViewById(R.id.ll_heat_type).getVisibility());
    }

    @Test
    public void turnedMidSetUpTheWizardKeepsTheChoicesMadeSoFar() throws Exception {
        ActivityController<InitActivity> wizard = Robolectric.buildActivity(InitActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), InitActivity.class).putExtra("WIFICLINE", true)
                .putExtra("CODE", "4821").putExtra("MAC", "a1b2c3d4e5f6").putExtra("SSID", "Thermostat-AP")).setup();
        HeatTypeFragment heat = wizard.get().heatTypeFragment;
        tap(heat.tvHeatPump);
        tap(heat.btnInitNext);
        tap(heat.heatPumpFragment.mInflate.findViewById(R.id.rl_heat_pump_b));
        tap(heat.heatPumpFragment.mInflate.findViewById(R.id.btn_init_next));
        // initBean is static, so the heat-pump choices made before recreation are still there
        // afterwards.
        wizard.recreate(); // the phone is turned on the stages page
        assertEquals("2/1", InitActivity.initBean.heatType + "/" + InitActivity.initBean.heatPumpType);
    }

    @Test
    public void aFailedSendClosesTheConnectionTheReconnectReplaces() throws Exception {
        SocketClient client = SocketClient.getInstance();
        // Connects with a handler on the main looper and sends one six-byte frame, so the peer has
        // received something before the socket is broken.
        client.connect(new Handler(Looper.getMainLooper()));
        client.send(new byte[]{(byte) 0x9A, 0x04, 0x00, 0x00, 0x00, 0x00});
        waitUntil(() -> !peer.frames().isEmpty());
        Socket first = client.socket;
        first.shutdownOutput(); // the connection stays open, but the next heartbeat cannot be written
        // A write on the shut-down output fails; the client must then open a new connected socket
        // and close the first one.
        waitUntil(() -> client.socket != first && client.socket.isConnected());
        assertTrue(first.isClosed());
        client.scheduleDisconnect();
    }
}
