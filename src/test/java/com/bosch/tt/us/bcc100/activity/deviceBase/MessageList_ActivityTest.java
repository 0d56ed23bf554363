/*
 * Opens a thermostat through openFromList from LppDeviceTestBase and reaches its message list from
 * the right drawer. It then steps through refresh, slide-delete, open, answer and delete against
 * messages seeded on the service for MAC. Every action goes out as a request, so each step waits
 * for the service or the list count to change before asserting. content builds a fresh row view by
 * position, and expect waits for the next launched Intent and checks its target class.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppDeviceTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.CloudService;

/** Device messages from the thermostat's drawer: list with unread dots, refresh, slide-delete, open, answer, delete. */
public class MessageList_ActivityTest extends LppDeviceTestBase {

    @Test
    public void listRefreshAnswerAndDelete() throws Exception {
        // The first message stays unread and has three answer labels, and filter is kept so its
        // recorded reply can be read later. The second is marked read, so its row's dot must be
        // invisible.
        CloudService.Message filter = service.addDeviceMessage(MAC, "Alert", "Filter", "Change the filter?", "Done", "Later", "Call me");
        service.addDeviceMessage(MAC, "Message", "Welcome", "Hello", "", "", "").unread = false;
        BriroTecDeviceActivity device = openFromList();
        device.mIvHeadRight.performClick();
        ListView drawer = device.mDevrightListview;
        // A real row view is passed along with position 3, the drawer row that opens the message
        // list.
        drawer.performItemClick(drawer.getAdapter().getView(3, null, drawer), 3, 3);
        // Advancing the looper 250 ms lets a delayed launch run before expect polls for it.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        MessageList_Activity list = start(MessageList_Activity.class, expect(MessageList_Activity.class));
        waitUntil(() -> list.listView.getCount() == 2);
        assertEquals(View.VISIBLE, content(list, 0).findViewById(com.bosch.tt.us.bcc100.R.id.iv_message_point).getVisibility());
        assertEquals(View.INVISIBLE, content(list, 1).findViewById(com.bosch.tt.us.bcc100.R.id.iv_message_point).getVisibility());

        service.addDeviceMessage(MAC, "Alert", "Storm", "Storm ahead", "", "", "");
        DevicesActivityTest.pull(list.refreshView);
        waitUntil(() -> list.listView.getCount() == 3);

        // slide row 3 open and tap its delete button
        ((ViewGroup) ((ViewGroup) list.listView.getAdapter().getView(2, null, list.listView)).getChildAt(1)).getChildAt(0).performClick();
        waitUntil(() -> list.listView.getCount() == 2);
        assertEquals(2, service.device(MAC).messages.size());

        list.listView.performItemClick(list.listView.getAdapter().getView(0, null, list.listView), 0, 0);
        MessageInfo_Activity info = start(MessageInfo_Activity.class, expect(MessageInfo_Activity.class));
        assertEquals("Filter", info.titleView.getText().toString());
        assertEquals("Later", info.noButton.getText().toString());
        // The button shows the fifth label, Later, yet the reply recorded on the service is NO.
        // The reviewed text then replaces the hidden reply buttons.
        info.noButton.performClick();
        waitUntil(() -> info.reviewedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.replyLayout.getVisibility());
        assertEquals("Reviewed:NO", info.reviewedView.getText().toString());
        assertEquals("NO", filter.reply);

        // Deleting from the detail screen removes the opened message and finishes the screen,
        // leaving only Welcome.
        info.deleteButton.performClick();
        waitUntil(info::isFinishing);
        assertEquals(1, service.device(MAC).messages.size());
        assertEquals("Welcome", service.device(MAC).messages.get(0).title);
    }

    static View content(MessageList_Activity list, int row) {
        return list.listView.getAdapter().getView(row, null, list.listView);
    }

    static Intent expect(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
