/*
 * Walks a signed-in user through account messages from the devices screen's left drawer. The
 * message-type screen leads both to the server message list and to the push history stored on the
 * phone. Two server messages are seeded, one unread and one read, and push records are saved with
 * LitePal for two accounts, so the push list must show only the signed-in account's record. The
 * flow lists, refreshes and deletes messages by swipe menu and from the detail screen, then opens
 * and deletes a push record, checking the service and the database after each change.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.JPushDataInfo;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.AppSettings;
import standin.CloudService;

/** Account messages from the devices drawer: server messages (list, refresh, open, delete) and the push history. */
public class UserMessageListTypeActivityTest extends AppTestBase {

    @Test
    public void serverMessagesAndPushHistory() throws Exception {
        // Resets the shared SystemBean singleton so this test starts without state left by an
        // earlier one.
        SystemBean.instance = null;
        service.addUser("ann", "secret1", "ann@example.org");
        signIn("ann", "secret1");
        AppSettings.putString("uai_username", "ann");   // as sign-in stores it
        CloudService.Message news = service.addUserMessage("ann", "message", "News", "New features");
        service.addUserMessage("ann", "alert", "Outage", "Service window").unread = false;
        push(1, "ann", "Frost", "Frost warning");
        // A record for another account, which the push list must leave out and the delete must
        // leave in place.
        push(2, "bob", "Other", "Not ann's");

        DevicesActivity devices = start(DevicesActivity.class);
        // Uses the drawer only once the devices screen has seen the unread message.
        waitUntil(() -> devices.hasNewMessage);
        // Drawer row 2 leads to the message types; the main looper is run 300 ms ahead so any
        // delayed start has taken place before expect looks for it.
        devices.leftMenuList.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        UserMessageListTypeActivity types = start(UserMessageListTypeActivity.class,
                MessageList_ActivityTest.expect(UserMessageListTypeActivity.class));
        assertEquals(View.VISIBLE, types.mIvLeft.getVisibility());

        types.findViewById(R.id.rl_server).performClick();
        UserMessageList_Activity list = start(UserMessageList_Activity.class,
                MessageList_ActivityTest.expect(UserMessageList_Activity.class));
        waitUntil(() -> list.messageListView.getCount() == 2);
        // Row 0 is the unread News message and shows its dot; row 1 is the read Outage message.
        assertEquals(View.VISIBLE, dot(list, 0));
        assertEquals(View.INVISIBLE, dot(list, 1));
        service.addUserMessage("ann", "message", "Tips", "Save energy");
        // A message added after the list loaded appears only after the pull to refresh, which is
        // why the count goes from 2 to 3.
        DevicesActivityTest.pull(list.refreshView);
        waitUntil(() -> list.messageListView.getCount() == 3);

        // slide the third row open, tap delete, confirm
        ((ViewGroup) ((ViewGroup) list.messageListView.getAdapter().getView(2, null, list.messageListView))
                .getChildAt(1)).getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the confirm, the row is gone from the list and the service also holds two
        // messages.
        waitUntil(() -> list.messageListView.getCount() == 2);
        assertEquals(2, service.user("ann").messages.size());

        // Row 0 is News; deleting it from its detail screen finishes that screen and leaves only
        // Outage at the service.
        list.messageListView.performItemClick(null, 0, 0);
        UserMessageInfo_Activity info = start(UserMessageInfo_Activity.class,
                MessageList_ActivityTest.expect(UserMessageInfo_Activity.class));
        assertEquals("News", info.titleView.getText().toString());
        assertEquals("New features", info.messageView.getText().toString());
        info.deleteButton.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(info::isFinishing);
        assertEquals("Outage", service.user("ann").messages.get(0).title);
        assertEquals(1, service.user("ann").messages.size());

        types.findViewById(R.id.rl_push).performClick();
        UserMessagePushListActivity pushes = start(UserMessagePushListActivity.class,
                MessageList_ActivityTest.expect(UserMessagePushListActivity.class));
        idle();
        // Only ann's push record is listed; bob's is left out by account.
        assertEquals(1, pushes.pushAdapter.getItemCount());
        assertEquals(1, pushes.mRvData.getChildCount());
        pushes.mRvData.getChildAt(0).performClick();
        UserMessagePushDetailActivity detail = start(UserMessagePushDetailActivity.class,
                MessageList_ActivityTest.expect(UserMessagePushDetailActivity.class));
        assertEquals("Frost warning", detail.mTvContent.getText().toString());
        detail.mBtnDelete.performClick();
        // Deleting from the detail screen removes ann's record from the database but not bob's.
        assertEquals(0, DataSupport.where("mAccount = ?", "ann").find(JPushDataInfo.class).size());
        assertEquals(1, DataSupport.where("mAccount = ?", "bob").find(JPushDataInfo.class).size());
    }

    /**
     * Saves one push record through LitePal with the given id and account; the test reads these
     * back by mAccount.
     */
    static void push(int id, String account, String title, String content) {
        JPushDataInfo info = new JPushDataInfo();
        info.setId(id);
        info.setAccount(account);
        info.setTitle(title);
        info.setContent(content);
        info.save();
    }

    /**
     * Builds the row view fresh from the adapter and returns the visibility of its unread dot.
     */
    static int dot(UserMessageList_Activity list, int row) {
        return list.messageListView.getAdapter().getView(row, null, list.messageListView)
                .findViewById(R.id.iv_message_point).getVisibility();
    }
}
