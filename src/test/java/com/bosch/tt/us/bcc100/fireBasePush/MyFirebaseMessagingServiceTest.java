/*
 * Sets up a signed-in account and starts the app's MessagingService from the start intent the app
 * queued. It then hands a Firebase data message to MyFirebaseMessagingService through
 * handleIntent, as the platform would. Checks follow in order: one stored LitePal row under the
 * account, a notification on a high-importance channel, the launcher started, one push dialog on
 * the device list, and still one after the history screen opens.
 */
package com.bosch.tt.us.bcc100.fireBasePush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessagePushListActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.JPushDataInfo;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.prefs.AppSettings;

/** A push arrives while no screen is open: it is stored for the user, notified, and shown once by the next screen. */
public class MyFirebaseMessagingServiceTest extends AppTestBase {

    @Test
    public void pushIsStoredNotifiedAndShownOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Static state can outlive a test in the same process, so the dialog flag and the
        // SystemBean singleton are reset before the push.
        BaseActivity.isDialogShow = false;
        service.addUser("ann", "secret1", "ann@example.org");
        signIn("ann", "secret1");
        // The stored user name, SystemBean and sign-in all name ann, the account the row is looked
        // up under.
        AppSettings.putString("uai_username", "ann");
        SystemBean.instance = null;
        SystemBean.getInstance().setUserName("ann");   // as sign-in sets it
        Intent started;
        // Takes queued service starts in order until MessagingService's; if it was never queued,
        // getNextStartedService returns null and the test stops with an exception.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(MessagingService.class.getName()));
        Robolectric.buildService(MessagingService.class, started).create().startCommand(0, 1);

        // Title and body travel as data entries; the notification is found by the title, and the
        // row and dialog by the body.
        RemoteMessage message = new RemoteMessage.Builder("1@fcm.googleapis.com")
                .addData("title", "Frost").addData("body", "Frost warning").build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"));
        idle();

        // Exactly one row: storing the push twice would fail here.
        List<JPushDataInfo> stored = DataSupport.where("mAccount = ?", "ann").find(JPushDataInfo.class);
        assertEquals(1, stored.size());
        assertEquals("Frost warning", stored.get(0).getContent());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "Frost".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel(shown.getChannelId()).getImportance());
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());

        start(DevicesActivity.class);
        // Confirming the dialog and opening the history must not raise a second one; the count
        // stays at 1.
        assertEquals(1, pushDialogs().size());
        pushDialogs().get(0).getActionButton(DialogAction.POSITIVE).performClick();
        UserMessagePushListActivity history = start(UserMessagePushListActivity.class);
        assertEquals(1, pushDialogs().size());
        assertEquals(1, history.pushAdapter.getItemCount());
    }

    /**
     * ShadowDialog.getShownDialogs keeps every dialog shown during the test, so a second push
     * dialog would raise this count even after the first is closed.
     */
    static List<MaterialDialog> pushDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog)
                .map(d -> (MaterialDialog) d)
                .filter(d -> "Frost warning".equals(d.getContentView().getText().toString()))
                .collect(java.util.stream.Collectors.toList());
    }
}
