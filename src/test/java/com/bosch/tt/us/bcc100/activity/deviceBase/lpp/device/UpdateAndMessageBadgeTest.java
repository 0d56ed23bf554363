/*
 * Checks the red badges over two visits to the device screen. The first visit has an unread
 * message and current firmware; the second has a read message and a newer released version. The
 * screen is opened from the list again after the service changes, so the second set of badges
 * comes from a fresh open.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bosch.tt.us.bcc100.R;

import org.junit.Test;

/** The red badges: an unread message marks the header and "messages"; newer firmware marks the header and "device setting". */
public class UpdateAndMessageBadgeTest extends LppDeviceTestBase {

    @Test
    public void messageBadgeThenFirmwareBadge() throws Exception {
        // The device firmware matches the released version, so the first visit expects no update
        // badge.
        service.setState(MAC, "fireware", "1.1.9");
        service.setFirmwareVersion(MODEL, "1.1.9");
        service.addDeviceMessage(MAC, "1", "Filter", "Change the filter", "", "", "");
        BriroTecDeviceActivity screen = openFromList();
        assertEquals(R.drawable.sele_head_right_havemessage, BriroTecDeviceActivityTest.icon(screen.mIvHeadRight));
        assertEquals(R.drawable.right_message_has, item(screen, 3));
        assertEquals(R.drawable.device_setting, item(screen, 4));

        // Marking the message read and raising the released version to 1.2.0 moves the badge from
        // messages to firmware, while the header keeps its badge.
        service.device(MAC).messages.get(0).unread = false;
        service.setFirmwareVersion(MODEL, "1.2.0");
        BriroTecDeviceActivity again = openFromList();   // back to the list and in again
        assertEquals(R.drawable.sele_head_right_havemessage, BriroTecDeviceActivityTest.icon(again.mIvHeadRight));
        assertEquals(R.drawable.right_message_no, item(again, 3));
        assertEquals(R.drawable.device_setting_red, item(again, 4));
    }

    /**
     * Returns the resource id the menu item's drawable was created from; position 3 is messages
     * and position 4 is device setting.
     */
    static int item(BriroTecDeviceActivity screen, int position) {
        return shadowOf(screen.rightMenuItems.get(position).getDrawable()).getCreatedFromResId();
    }
}
