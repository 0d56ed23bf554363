/*
 * Base class that every screen extends: it keeps one push-message broadcast receiver registered on
 * the topmost activity and shows stored or incoming messages in a dialog. onCreate registers this
 * activity's receiver, unregisters the previous top activity's and adds this activity to
 * MyApplication's activity list. onDestroy reverses that and registers the new top activity again.
 * The title and content stored in AppSettings, together with the static isDialogShow flag shared
 * by all instances, decide whether a pending message dialog appears again. It also adds a
 * two-press exit on the last screen, slide transitions on start and finish, keyboard hit-testing
 * helpers and reuse of restored fragments.
 */
package com.bosch.tt.us.bcc100.base;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.LoginActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.prefs.AppSettings;
import com.karumi.dexter.Dexter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

/**这个类里面是所有activity的基类*/
@SuppressWarnings(value={"unchecked","deprecation"})
public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    // Receiver for push broadcasts; it is created once per activity and reused on each
    // re-registration, so MyUnreginsert unregisters the same instance that was registered.
    public MyJpushReceiver receiver;
    public Gson mGson;
    // Static, so every activity shares it: true while a push dialog is open, which stops another
    // activity from showing the stored message a second time.
    public static boolean isDialogShow =false;
    // Set to true only when a back press exits from the last tracked activity.
    public boolean isFinish=false;

    /**取消注册广播*/
    public void MyUnreginsert() {
        // Unregistering a receiver that is not currently registered throws
        // IllegalArgumentException; the calls in onCreate and onDestroy sit inside try blocks that
        // catch it.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**重新注册，获取标题、内容，判断弹框*/
    @SuppressWarnings(value={"rawtypes","unchecked"})
    public void MyregisterReceiver() {
        LogUtil.i(TAG, "firebase==注册广播");
        // Title and content left in AppSettings are replayed here; the dialog's OK button sets
        // both keys to null, so a stored message is shown once.
        String title = AppSettings.getString(this, "Jpush_title", "");
        String content = AppSettings.getString(this, "Jpush_content", "");

        LogUtil.i(TAG, "firebase==注册内容:"+content);
        LogUtil.i(TAG, "firebase==注册:"+isDialogShow);

            // Either field being non-empty is enough. No dialog is shown while another is open,
            // and none on the launcher or login screens, whose branches are empty.
            if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content)) {
                if ( !isDialogShow) {
                    if (this instanceof   LauncherActivity) {

                    } else if (this instanceof LoginActivity) {

                    } else {

                        showJpushDialog(title, content);
                    }
                }
            }
        if (receiver == null) {
            receiver = new MyJpushReceiver();
        }
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
         // Ordered broadcasts reach this filter before lower-priority receivers.
         intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            intentFilter.addAction("com.test.EXTRA_MESSAGE");
        intentFilter.addAction("com.test.ACTION_NOTIFICATION_OPENED");
        // From Android 13, a receiver registered at runtime must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }


    }


    // Non-static inner receiver, so it can call this activity's showJpushDialog directly. A
    // notification-opened broadcast shows its title and body extras in a dialog, while a
    // custom-message broadcast only logs the title and message from its extras.
    @SuppressWarnings(value={"NullableProblems","RedundantSuppression"})
    public class MyJpushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(TAG, "firebase==接收广播");
            Bundle bundle = intent.getExtras();
            if (intent.getAction().equals("com.test.ACTION_NOTIFICATION_OPENED")) {
                String title = intent.getStringExtra("title");
                String content = intent.getStringExtra("body");
                Log.e(TAG, "onReceive: title"+title+",content"+content );
                LogUtil.i(TAG,"打开默认消息");
                showJpushDialog(title,content);

            }else if (intent.getAction().equals("com.test.EXTRA_MESSAGE")){
                String title = bundle.getString("title");
                String content = bundle.getString("message");
                LogUtil.i(TAG, "自定义消息title:"+title);
                LogUtil.i(TAG, "自定义消息message:"+content );
            }
        }
    }

    // Shows a single-button dialog. Pressing OK clears the stored title and content and resets the
    // shared flag, so the next MyregisterReceiver call does not replay the message.
    public void showJpushDialog(String title, String content) {
                final MaterialDialog.Builder builder = UIUtils.createDialogOne(this, title, content,
                        Utils.getString( R.string.OK));
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction view) {
                        AppSettings.putString("Jpush_title", null);
                        AppSettings.putString("Jpush_content", null);
                        isDialogShow = false;
                        dialog.dismiss();
                    }
                });
                // With both cancel paths turned off, the OK button is the only dialog action that
                // closes it, which keeps the flag reset and the stored message cleared together.
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.show();
                // This is set only after builder.show() returns, so if that call throws, the flag
                // stays false.
                isDialogShow = true;



        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGson = new Gson();
        try {
            // Order matters: this activity's receiver is registered, then the previous top
            // activity (the last list entry before the add) is unregistered, and only then is this
            // one added, so only the newest screen receives pushes.
            MyregisterReceiver();
            MyApplication application = (MyApplication) getApplication();
            BaseActivity activity=application.getLastActivity();
            if(activity!=null)
                activity.MyUnreginsert(); /*获取加入集合前最后一个Activity*/  //注销
            ((MyApplication) getApplication()).addActivity(this);   //加入集合

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Dexter's instance is static. Whichever activity is created first builds it, and later
        // activities reuse it.
        Dexter.initialize(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            MyApplication application = (MyApplication)getApplication();
            // LauncherActivity skips unregistering here even when it is on top.
            if(!(this instanceof LauncherActivity)) {
                // Only the top activity holds the active registration, because lower ones were
                // unregistered when a newer screen was created.
                if(application.getLastActivity() == this ) {
                    MyUnreginsert(); /*注销*/
                }
            }
                // If this was the top activity, after removal the new top activity registers again
                // unless it is LauncherActivity. That keeps broadcasts reaching a live screen and
                // re-shows any stored message.
                boolean wasTop = application.getLastActivity() == this;
                application.removeActivity(this);
                // Example: with the list [Main, Detail], destroying Detail unregisters it and
                // removes it, then Main registers again and replays any stored message.
                if(wasTop && !(application.getLastActivity() instanceof LauncherActivity) &&  application.getLastActivity() != null) {
                    application.getLastActivity().MyregisterReceiver();   //重新注册
                }


        }catch(Exception e){

            e.printStackTrace();
        }
    }

    /***
     * 隐藏软键盘
     */
    public void hideSoftInput(IBinder token) {
        // A null token does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断触摸点是否在 EditText 区域以外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the view is an EditText and the touch lies outside its window
        // bounds; any other view or null gives false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict. For a field at (100,200) sized 300x50, a touch at (50,220)
            // returns true and one at (200,220) returns false. A touch exactly on an edge, such as
            // x=100, counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }// 如果焦点不是EditText则忽略
        return false;
    }

    // Time of the last back press that showed the exit toast; it is 0 until the first press, so
    // the first press always shows the toast.
    public long mExitTime;

     @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is routed to onBackPressed so the two-press exit rule applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        MyApplication application = (MyApplication)getApplication();
        // With at most one tracked activity, a second press within 2000 ms of the toast finishes
        // the screen. Example: presses at t=0 and t=1500 exit, but at t=0 and t=2500 the second
        // press only shows the toast again.
        if (application.getActivitySize() <= 1) {
            if ((System.currentTimeMillis() - mExitTime) > 2000L) {

                UIUtils.showToast(this, Utils.getString( R.string.confirm_exit));
                mExitTime = System.currentTimeMillis();

            } else {
                isFinish = true;
                 finish();
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        try{
             // Clears all of this app's notifications each time any screen comes to the
             // foreground; failures are only logged.
             NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
             notificationManager.cancelAll(); //取消所有通知
        }catch (Exception e){
             Log.e(TAG, "onResume: "+e.getMessage() );
         }
    }

    // Returns the connected Wi-Fi SSID, or an empty string when the Wi-Fi service or the
    // connection info is missing.
    public String getSSid(){
        WifiManager manager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(manager != null) {
            WifiInfo info = manager.getConnectionInfo();
            if (info != null) {
                String wifissid=info.getSSID();
                int len=wifissid.length();
                // Surrounding quotes are stripped only when both are present and the length
                // exceeds 2. Example: "\"Home\"" (length 6) becomes "Home", while a value with one
                // quote or of two characters is returned unchanged.
                if(len > 2 && wifissid.startsWith("\"") && wifissid.endsWith("\"")){
                    wifissid=wifissid.substring(1, len - 1);
                }
                return wifissid;
            }
        }
        return "";
    }



    /**开始跳转页面 实现动画*/
    @Override public void startActivity(Intent intent) {
        // Every launch from a subclass plays the left-to-right transition after the activity
        // starts.
        super.startActivity(intent);
        UIUtils.leftTOright(BaseActivity.this);
    }
    /**开始跳转页面 实现动画*/
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        UIUtils.leftTOright(BaseActivity.this);
    }


    @Override
    public void finish() {
        super.finish();
        // Finishing plays the reverse transition, which also covers the finish() call in
        // onBackPressed.
        UIUtils.rightTOleft(BaseActivity.this);
    }

    /**
     * The fragment of created's class that the FragmentManager restored after a recreation, or
     * created when there is none.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T restoredOr(T created) {
        // Matches on the exact class, so a subclass of created's class does not match. The first
        // match in the manager's list wins, and created is then not used.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == created.getClass()) {
                return (T) fragment;
            }
        }
        return created;
    }

}
