/*
 * Application object holding state for the whole process: a static instance, a main-thread Handler
 * and thread id, and ordered lists of live activities and services. onCreate initialises storage,
 * preferences and the HTTP stack, then starts the messaging service. BaseActivity adds itself to
 * the activity list and removes itself again, and getLastActivity treats the last entry as the top
 * screen. closeApplication finishes every listed activity and stops each listed service. It also
 * contains helpers that build an X.509 trust manager from a certificate stream.
 */
package com.bosch.tt.us.bcc100.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bosch.tt.us.bcc100.fireBasePush.MessagingService;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.OkhttpManager;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import app.prefs.AppSettings;
import app.startup.StartupManager;
import com.orhanobut.hawk.Hawk;

import com.squareup.leakcanary.RefWatcher;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

/**这个类里面是全局变量的管理类*/
public class MyApplication extends MultiDexApplication {
    public static MyApplication instances;
    public RefWatcher mRefWatcher;
    public static Handler getHandler() {
        return mHandler;
    }

    /**
     * Created in onCreate on the main thread, so work posted to it runs there; it is null until
     * onCreate runs.
     */
    public static Handler mHandler;

    public static long getMainThreadId() {
        return mMainThreadId;
    }

    /**
     * Main thread id from Process.myTid, recorded in onCreate.
     */
    public static long mMainThreadId;

    /**
     * Insertion order is screen order, so the last element is the top activity.
     */
    public List<Activity> activitys = new LinkedList<Activity>();
    public  List<Service> services = new LinkedList<Service>();//服务列表

    public synchronized static MyApplication getInstances() {
        return instances;
    }
    public static RefWatcher getRefWatcher(Context context) {
        MyApplication application = (MyApplication) context
                .getApplicationContext();
        return application.mRefWatcher;
    }

    public static boolean isCreateDesFirst = false;
    public static boolean isSetTopic;


    public MyApplication() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception skips the rest of this block, including the OkGo setup and the messaging
        // service start. Hawk has its own try, so it still runs.
        try{
        instances = this;
        MultiDex.install(this);
        LitePal.initialize(this);
        LitePal.getDatabase();
        AppSettings.getPrefs(this);
        AppSettings.initialize(this);
        mHandler = new Handler();
        mMainThreadId = android.os.Process.myTid();

        int dpi =  Utils.getDPI(this);
        // The screen DPI is saved under "dpi" so it can be read back from preferences.
        AppSettings.putInt(this,"dpi",dpi);
        LogUtil.i(this,"DPI:::"+dpi);

            //OkGo配置
            OkHttpClient.Builder builder = OkhttpManager.getInstance().build().newBuilder();
            //全局的读取超时时间
            builder.readTimeout(60000, TimeUnit.MILLISECONDS);
            //全局的写入超时时间
            builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
            //全局的连接超时时间
            builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
            // All OkGo requests share the 60-second timeouts above, no response cache and up to 3
            // retries.
            OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setCacheMode(CacheMode.NO_CACHE).
                    setCacheTime(-1).setRetryCount(3);
            StartupManager.getInstance().init(this);

            //开启FireBase消息服务，Android 8.0及以上以前台服务启动
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                startForegroundService(new Intent(this, MessagingService.class));
            }else {
                startService(new Intent(this, MessagingService.class));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            Hawk.init(this).build();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds an X509TrustManager that trusts exactly the certificates read from the stream. Each
     * certificate goes into a fresh key store under the aliases "0", "1", and so on, and a
     * TrustManagerFactory is initialised from that store. An empty stream throws
     * IllegalArgumentException, and a factory result other than a single X509TrustManager throws
     * IllegalStateException.
     */
    private X509TrustManager trustManagerForCertificates(InputStream in)
            throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            CertificateException {
        CertificateFactory certificatefac = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> certificates = certificatefac.generateCertificates(in);
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }
        char[] password = "password".toCharArray();
        KeyStore keyStore = newEmptyKeyStore(password);
        int index = 0;
        for (Certificate certificate : certificates) {
            String alias = Integer.toString(index++);
            keyStore.setCertificateEntry(alias, certificate);
        }
        KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        keyFactory.init(keyStore, password);
        TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        trustFactory.init(keyStore);
        TrustManager[] trustManagers = trustFactory.getTrustManagers();
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    /**
     * Loading from a null stream creates an empty key store that uses the given password; an
     * IOException is then rethrown as an AssertionError.
     */
    private KeyStore newEmptyKeyStore(char[] password) throws KeyStoreException, NoSuchAlgorithmException,
            CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream in = null;
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }


    /**
     * Finishes each listed activity without changing the list; BaseActivity subclasses remove
     * themselves later, when their onDestroy calls removeActivity.
     */
    public void closeActivitys() {
        ListIterator<Activity> iterator = activitys.listIterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (null != activity) {
                activity.finish();
            }
        }
    }

    /**
     * Stops each listed service by its class through stopService; entries stay in the list until
     * removeService is called.
     */
    public void closeServices(){
        ListIterator<Service> iterator = services.listIterator();
        while(iterator.hasNext()){
            Service service = iterator.next();
            if(null != service){
                stopService(new Intent(this,service.getClass()));
            }
        }
    }

    public void addActivity(Activity activity) {
        activitys.add(activity);
    }
    public int getActivitySize() {
        return activitys.size();
    }
    /**
     * The cast requires every listed activity to be a BaseActivity, otherwise it throws
     * ClassCastException; an empty list gives null.
     */
    public BaseActivity getLastActivity(){
        if(activitys != null && activitys.size() != 0){
            return (BaseActivity)activitys.get(activitys.size() - 1);
        }
        return null;
    }
    public void removeActivity(Activity activity){
        // Removes the first equal entry; an activity that is not in the list is ignored.
        activitys.remove(activity);
    }
    public void addService(Service service){
        services.add(service);
    }
    public void removeService(Service service){
        services.remove(service);
    }

    /**
     * Activities are finished first, then services are stopped.
     */
    public void closeApplication() {
        closeActivitys();
        closeServices();
    }
}
