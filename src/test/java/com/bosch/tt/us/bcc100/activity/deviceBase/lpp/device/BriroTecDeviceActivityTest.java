/*
 * Checks how the second-family device screen draws the status seeded by LppDeviceTestBase, and how
 * a refresh redraws it. The seeded 72.5 is split into whole and fractional text, the 12-hour clock
 * shows pm, and the hold's until time comes from period_hour2, period_minute2 and until_week.
 * After the service state changes, the refresh is awaited through both a new request and the
 * progress bar going away. The second test seeds hold 2 with an empty until time, refreshes, and
 * checks that cancel sets hold back to 0.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.bosch.tt.us.bcc100.R;

import org.junit.Test;

/** The second family's device screen: what it shows from the status and the refresh. */
public class BriroTecDeviceActivityTest extends LppDeviceTestBase {

    @Test
    public void showsTheStatusAndRefreshes() throws Exception {
        BriroTecDeviceActivity screen = openFromList();

        assertEquals("72", screen.mTvCurrentTemp.getText().toString());
        assertEquals(".5", screen.mTvCurrentTempPoint.getText().toString());
        assertEquals("45%", screen.mTvShuidizhi.getText().toString());
        // Turns non-breaking spaces into plain ones so the expected text can use ordinary spaces.
        assertEquals("03/06/2024  12:05 pm", screen.mTvSetDeviceTime.getText().toString().replace('\u00a0', ' '));
        assertEquals(R.drawable.sele_heat_on_01, icon(screen.mIvSetModepower));
        assertEquals(R.drawable.sele_fan_auto_on, icon(screen.mIvSetFan));
        assertEquals(R.drawable.water_point, icon(screen.mIvSetHumidity));
        assertEquals("68°", screen.mTvCurrentTemporaryTempHeat.getText().toString());
        // until_week 3 with period 12:30 from the seed gives Wed 12:30 pm.
        assertEquals("Until Wed 12:30 pm", screen.mTvCurrentMode.getText().toString());
        assertEquals(View.VISIBLE, screen.mIvSetUnlock.getVisibility());

        service.setState(MAC, "temp", "70.0");
        service.setState(MAC, "is24h", "1");
        service.setState(MAC, "lock", "1");
        // Request count before the tap, so the wait can tell the refresh's request from earlier
        // ones.
        int before = service.requests().size();
        screen.mIvSetRefresh.performClick();
        waitUntil(() -> service.requests().size() > before && screen.mPbProgress.getVisibility() != View.VISIBLE);

        assertEquals("70", screen.mTvCurrentTemp.getText().toString());
        // is24h 1 drops the pm suffix from the same time.
        assertEquals("03/06/2024  12:05", screen.mTvSetDeviceTime.getText().toString().replace('\u00a0', ' '));
        assertEquals(View.VISIBLE, screen.mIvSetLock.getVisibility());
    }

    @Test
    public void permanentHoldWithoutUntilTimeIsShownAndCancelled() throws Exception {
        service.setState(MAC, "hold", "2");
        service.setState(MAC, "period_hour2", "");
        service.setState(MAC, "period_minute2", "");
        BriroTecDeviceActivity screen = openFromList();
        service.setState(MAC, "temp", "70.0");
        int before = service.requests().size();
        screen.mIvSetRefresh.performClick();
        waitUntil(() -> service.requests().size() > before && screen.mPbProgress.getVisibility() != View.VISIBLE);
        assertEquals("70", screen.mTvCurrentTemp.getText().toString());

        SetpointHoldTest.tap(screen.mIvSetCancel);
        waitUntil(() -> "0".equals(service.getState(MAC, "hold")));
    }

    /**
     * Resource id the view's drawable was created from, so icons can be compared by id.
     */
    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
