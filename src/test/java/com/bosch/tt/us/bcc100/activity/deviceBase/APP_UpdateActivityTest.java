/*
 * Follows the app update path from the start-up version check through the offer dialog and the
 * update screen. On mobile data it continues through the warning dialog to a DownloadManager
 * request. A completion broadcast is then delivered by hand, and the result is the installer
 * intent. Two smaller tests check the version labels and that a saved download id unknown to the
 * manager leads to a new request. The SystemBean and FileDownloadManager singletons are reset at
 * the start of each test, so values set by one test do not carry into the next.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.bean.SystemBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import app.core.base.common.module.update.FileDownloadManager;
import app.prefs.AppSettings;

/** The start-up check finds a newer app; on mobile data the user confirms, the file downloads, and the installer opens. */
public class APP_UpdateActivityTest extends AppTestBase {

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemBean.instance = null;
        FileDownloadManager.instance = null;
        service.addUser("ann", "secret1", "ann@example.org");
        signIn("ann", "secret1");
        // Served under the test service's base URL, so the request URI can be compared exactly.
        String url = service.baseUrl() + "/files/com/app-9.9.9.apk";
        service.setAppVersion("9.9.9", url, "Faster start", false);
        app.getSharedPreferences("SHARE_APP_TAG", 0).edit().putBoolean("FIRST", false).commit();
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        // Installs a package with the downloads provider's name, so a lookup of that package finds
        // it.
        shadowOf(app.getPackageManager()).installPackage(downloads);

        start(LauncherActivity.class);
        // Two seconds of main looper time for the launcher's delayed step before the device list
        // starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        start(DevicesActivity.class, MessageList_ActivityTest.expect(DevicesActivity.class));
        // Accepts the update offer that the device list shows when a newer version was found.
        latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        APP_UpdateActivity screen = start(APP_UpdateActivity.class, MessageList_ActivityTest.expect(APP_UpdateActivity.class));
        assertEquals(View.VISIBLE, screen.newVersion.getVisibility());
        assertTrue(screen.newVersion.getText().toString().endsWith("9.9.9"));

        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // Makes mobile data the active network and broadcasts the change, so the update screen
        // asks for confirmation before downloading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        screen.downBtn.performClick();
        latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();   // the mobile-data warning

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The app saves the enqueued id under "downloadId"; the -1 default would match no request
        // and fail the next lookup.
        long id = AppSettings.getLong(app, "downloadId", -1L);
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertEquals(url, shadowOf(request).getUri().toString());
        // Marks the request successful, so the completion handling finds a downloaded file.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // the download manager tells the app's declared receiver (Robolectric registers no manifest receivers)
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // Every receiver resolved for the intent is created by class name and handed the intent
        // through onReceive.
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(done, 0)) {
            ((BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance()).onReceive(app, done);
        }
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer must open the file the manager downloaded, as an APK-typed view intent.
        assertEquals(dm.getUriForDownloadedFile(id), install.getData());
    }

    @Test
    public void versionLinesKeepTheSpaceAfterTheirLabel() {
        SystemBean.instance = null;
        SystemBean.getInstance().setVersion("4.2.0"); // as the start-up check leaves a newer version
        SystemBean.getInstance().setNew(true);
        APP_UpdateActivity screen = start(APP_UpdateActivity.class); // as the update offer opens it
        // Checks that a space follows each label's colon; the current version is the app's own
        // 1.0.4.
        assertEquals("Current version: 1.0.4", screen.nowVersion.getText().toString());
        assertEquals("New version: 4.2.0", screen.newVersion.getText().toString());
    }

    @Test
    public void aDownloadTheManagerNoLongerKnowsIsStartedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadManager.instance = null;
        FileDownloadManager.canDownload = true;
        SystemBean.instance = null;
        SystemBean.getInstance().setVersion("9.9.9");
        String url = service.baseUrl() + "/files/com/app-9.9.9.apk";
        SystemBean.getInstance().setUrl(url);
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        // An id for which the shadow DownloadManager holds no request.
        AppSettings.getPrefs(app).edit().putLong("downloadId", 42L).commit(); // removed from the download list since
        APP_UpdateActivity screen = start(APP_UpdateActivity.class);
        // On Wi-Fi no mobile-data dialog appears, so the click alone must enqueue the download.
        phoneOnWifi("HomeNet");
        screen.downBtn.performClick();

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id read back must be a new one that maps to a request for the same URL.
        DownloadManager.Request request = shadowOf(dm).getRequest(AppSettings.getLong(app, "downloadId", -1L));
        assertNotNull(request);
        assertEquals(url, shadowOf(request).getUri().toString());
    }

    /**
     * reduce keeps the last MaterialDialog in shown order; get() throws if none has been shown.
     */
    static MaterialDialog latestMaterialDialog() {
        return (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog)
                .reduce((a, b) -> b).get();
    }
}
