/*
 * Runs as a started, sticky service that turns event-bus push events into system notifications.
 * onCreate puts the service in the foreground on Android O and later and registers it on the bus,
 * and onDestroy unregisters it. While it is registered, onPeriods shows each PushBean on a
 * high-importance channel whose tap opens the most recent activity.
 */
package com.bosch.tt.us.bcc100.fireBasePush;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.MyApplication;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PushBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagingService extends Service {

    @TargetApi(Build.VERSION_CODES.N)
    public void startForegroundNotification() {

        // Its own silent channel: a channel's importance can't be raised later, so the push
        // channel of onPeriods (HIGH) must not be created here first.
        String CHANNEL_ID = "com.bosch.tt.us.bcc100.service.channel";

        Intent notifyIntent = new Intent(this, DevicesActivity.class);
        PendingIntent.getActivity(this, 0,
                notifyIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationChannel mChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_NONE;
            mChannel = new NotificationChannel(CHANNEL_ID, "APP",
                    importance);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.log)

                .setContentTitle("bosch")
                .setContentText("")

                .setAutoCancel(true)
                .setOngoing(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context
                .NOTIFICATION_SERVICE);
        // onCreate calls this only on O and later, so mChannel is non-null whenever it is
        // registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(mChannel);
        }
        // startForeground needs a non-zero id, and with this fixed value a second call replaces
        // the same notification instead of adding one.
        startForeground(123431, builder.build());
    }


    @Override
    @SuppressLint("CommitPrefEdits")
    public void onCreate() {
        super.onCreate();
        Log.d("foreground", "onCreate");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        // This registration pairs with the unregister in onDestroy, and between the two every
        // posted PushBean reaches onPeriods.
        EventBusUtils.register(this);


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed,
        // passing a null intent. That is harmless here because the intent is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeriods(PushBean data) {
        Log.i("MessagingService", "onPush");

        String title = data.getTitle();
        String content = data.getBody();

        Context context = this;

        BaseActivity activity = ((MyApplication) context.getApplicationContext()).getLastActivity();
        // With no activity open, the tap opens the launcher screen.
        Intent intent = new Intent(context, activity != null ? activity.getClass() : LauncherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, pushes whose intent targets the same
        // activity share one PendingIntent, which is updated in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context
                .NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not change its importance or
            // vibration, so recreating it on every push is harmless. Changes to these settings
            // reach only installs that have not created the channel yet.
            NotificationChannel mChannel = new NotificationChannel("com.bosch.tt.us.bcc100" +
                    ".notification.channel", "APP",
                    importance);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200,
                    400});

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        String CHANNEL_ID = "com.bosch.tt.us.bcc100.notification.channel";
        // This id must match the channel created above. On O and later the channel decides sound,
        // vibration and importance, and the builder's vibrate, defaults and priority apply only on
        // older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.log)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        Notification notification = builder.build();

        // random id so that each push shows as its own notification
        int mNotificationId = (int) (Math.random() * 1000 + 1000);


        // Math.random() lies in [0, 1), so ids span 1000 to 1999; for example, 0.4567 gives (int)
        // 1456.7 = 1456. A later push that draws the same id replaces that notification.
        if (notificationManager != null) {
            notificationManager.notify(mNotificationId, notification);
        }

    }
}
