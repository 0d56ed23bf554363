/*
 * Receives Firebase Cloud Messaging traffic for the app. onMessageReceived copies the data
 * payload's title and body into a PushBean and posts it on the event bus, where MessagingService
 * shows it. handleIntent first lets the base class dispatch the intent. Then, if both title and
 * body extras are present, it broadcasts them inside the app, stores them, saves a JPushDataInfo
 * record and brings the last activity or the launcher to the front.
 */
package com.bosch.tt.us.bcc100.fireBasePush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.MyApplication;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.JPushDataInfo;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PushBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.prefs.AppSettings;
import com.orhanobut.hawk.Hawk;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    public MyFirebaseMessagingService() {
        Log.e(TAG, "MyFirebaseMessagingService: ---start MessagingService" );
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        Intent intent = remoteMessage.toIntent();

        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Map.get returns null for an absent key, so a message without a title or body still posts
        // a PushBean that carries null for that field.
        String title = remoteMessage.getData().get("title");
        String content = remoteMessage.getData().get("body");
        Log.d(TAG, "onMessageReceived  title: "+title);
        Log.d(TAG, "onMessageReceived  content: "+content);

        PushBean pushBean = new PushBean();
        pushBean.setTitle(title);
        pushBean.setBody(content);
        EventBusUtils.post(pushBean);
        Log.d(TAG, "onMessageReceived: DATA---" + remoteMessage.getData());


    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Calling the base first means its dispatch, such as onMessageReceived posting the
        // PushBean, finishes before the extras are handled below.
        super.handleIntent(intent);
        Log.e(TAG, "-----------------------------handleIntent-----------------------");
        Context context = getApplicationContext();

        String title = intent.getStringExtra("title");
        String body = intent.getStringExtra("body");

        if(intent.getExtras()!=null){
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);

            }
        }

        // Both extras are required, and an intent missing either one is only logged.
        if (title != null && body != null) {

            Intent msgIntent = new Intent("com.test.ACTION_NOTIFICATION_OPENED");
            msgIntent.putExtras(intent);
            // setPackage limits delivery of the broadcast to receivers inside this app.
            msgIntent.setPackage(getPackageName());
            sendBroadcast(msgIntent);
            // Each push overwrites the previous title and body under these keys, so only the
            // latest pair is kept.
            Hawk.put("title", title);
            Hawk.put("message", body);
            AppSettings.putString(context, "Jpush_title", title);
            AppSettings.putString(context, "Jpush_content", body);

            JPushDataInfo jPushDataInfo = new JPushDataInfo();
            jPushDataInfo.setAccount(SystemBean.getInstance().getUserName());
            jPushDataInfo.setContent(body);
            jPushDataInfo.setTitle(title);
            Random rand = new Random();
            // nextInt(100000) returns 0 to 99999, so msg_id ranges from 1 to 100000; for example,
            // a draw of 41 gives 42.
            int msg_id = rand.nextInt(100000) + 1;
            jPushDataInfo.setId(msg_id);
            jPushDataInfo.save();

            // The cast requires the application object to be a MyApplication, otherwise a
            // ClassCastException is thrown.
            BaseActivity lastActivity = ((MyApplication) this.getApplicationContext()).getLastActivity();

            if (lastActivity != null) {

                Log.d(TAG, "startActivity: a != null");
                Class<?> targetClass = lastActivity.getClass();
                Intent intent2launch = new Intent(MyFirebaseMessagingService.this, targetClass);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // its task.
                intent2launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2launch);
            } else {
                Log.d(TAG, "startActivity: a == null");
                Intent mainIntent = new Intent(MyFirebaseMessagingService.this, LauncherActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        }
        Log.e(TAG, "-----------------------------handleIntent-----------------------");

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "Refreshed token: " + s);
    }

    @Override
    public Intent getStartCommandIntent(Intent intent) {
        Log.e(TAG, "---------------------getStartCommandIntent--------------------");

        // This only logs the extras; the returned intent is whatever the base class produces.
        if(intent.getExtras()!=null){
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);

            }
        }



        Log.e(TAG, "---------------------getStartCommandIntent--------------------");
        return super.getStartCommandIntent(intent);
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }


}
