/*
 * Handles push-service broadcasts by comparing the intent action against fixed action strings.
 * Custom messages are relayed unchanged as an in-package broadcast. Received notifications are
 * stored as a JPushDataInfo record tagged with the current user name. Opened notifications are
 * written to settings, bring the last tracked activity (or the launcher) forward, and then are
 * relayed with title and body extras. Other actions only log a numbered marker.
 */
package com.bosch.tt.us.bcc100.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.MyApplication;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.JPushDataInfo;
import com.bosch.tt.us.bcc100.util.LogUtil;

import app.prefs.AppSettings;

import java.util.Random;

public class MyReceiver extends BroadcastReceiver {

    public MyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.i("JPushReceiver", "jpush==1");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // Re-sends all push extras under an app-specific action; setPackage limits delivery to
            // receivers inside this app.
            Intent i = new Intent("com.test.EXTRA_MESSAGE");
            i.putExtras(bundle);
            i.setPackage(context.getPackageName());
            context.sendBroadcast(i);

            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            LogUtil.i("JPushReceiver", "jpush==2");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            // Title and content come straight from the bundle and are null when the push omits
            // them; the account ties the stored record to whoever SystemBean reports as logged in.
            JPushDataInfo jPushDataInfo = new JPushDataInfo();
            jPushDataInfo.setAccount(SystemBean.getInstance().getUserName());
            jPushDataInfo.setContent(content);
            jPushDataInfo.setTitle(title);
            Random random = new Random();
            // nextInt(100000) yields 0 to 99999, so the id falls between 1 and 100000 inclusive.
            jPushDataInfo.setId(random.nextInt(100000) + 1);
            jPushDataInfo.save();
            LogUtil.i("JPushReceiver", "jpush==3-" + jPushDataInfo.getAccount() + "-" + jPushDataInfo.getId());
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.i("JPushReceiver", "jpush==4");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            LogUtil.i("JPushReceiver", "jpush==4：" + title);
            LogUtil.i("JPushReceiver", "jpush==4：" + content);
            // Keep the opened notification so the reopened screen can show it
            AppSettings.putString(context, "Jpush_title", title);
            AppSettings.putString(context, "Jpush_content", content);
            // Requires the application object to be MyApplication, which tracks the last
            // BaseActivity shown.
            MyApplication myApplication = (MyApplication) context.getApplicationContext();
            BaseActivity lastActivity = myApplication.getLastActivity();
            if (lastActivity != null) {
                Class lastClass = lastActivity.getClass();
                Intent i = new Intent(context, lastClass);
                // NEW_TASK is needed because a receiver context is not an activity; CLEAR_TOP
                // finishes anything above an existing instance of that class so it returns to the
                // top.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else {
                // With no tracked activity, the app is started fresh from the launcher screen.
                Intent i = new Intent(context, LauncherActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
            // Sent after the activity is started, and also limited to this app's package. BaseActivity
            // reads the opened push under "title" and "body".
            Intent i = new Intent("com.test.ACTION_NOTIFICATION_OPENED");
            // Carries the original extras plus title and body, which may be null if the bundle
            // lacked them.
            i.putExtras(bundle);
            i.putExtra("title", title);
            i.putExtra("body", content);
            i.setPackage(context.getPackageName());
            context.sendBroadcast(i);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.i("JPushReceiver", "jpush==5");
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(
                    "cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtil.i("JPushReceiver", "jpush==6");
        } else {
            // Reached for every unlisted action, including a null action.
            LogUtil.i("JPushReceiver", "jpush==7");
        }
    }
}
