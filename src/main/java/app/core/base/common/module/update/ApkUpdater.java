/*
 * Decides whether an app update should be downloaded or installed, and keeps the stored
 * "downloadId" value in AppSettings as the only link between runs. startOrInstall asks the shared
 * FileDownloadManager.instance for that ID's status. If the finished archive has a higher
 * versionCode than the running app, it installs it through openApk. Otherwise it removes the old
 * record and calls startDownload, which enqueues a new request and saves the returned ID. It also
 * sets FileDownloadManager.canDownload, which download() checks before it shows its confirmation
 * dialog.
 */
package app.core.base.common.module.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.prefs.AppSettings;

import java.io.File;

public class ApkUpdater {

	/**
	 * Any exception anywhere in this sequence is caught and only printed, and the method returns
	 * without retrying.
	 */
	public static void startOrInstall(Context context, String url, String apkName) {
		try {
			// -1 is the default when nothing was stored. It is distinct from the -1 that getStatus
			// returns for an ID with no row, which is handled further down.
			long downloadId = AppSettings.getLong(context,"downloadId",-1);
			LogUtil.i("下载", "ID：" + downloadId);
			if (downloadId != -1) {
				// Creates the shared instance on first use. startDownload does the same, so
				// whichever runs first builds it from its own context.
				if (FileDownloadManager.instance == null) {
					FileDownloadManager.instance = new FileDownloadManager(context);
				}
				FileDownloadManager instance = FileDownloadManager.instance;
				//查询下载状态
				int status = instance.getStatus(downloadId);
				LogUtil.i("下载", "status1:" + status);
				// getStatus returns a DownloadManager status constant, or -1 when the ID has no
				// row in the download database.
				if (status == DownloadManager.STATUS_SUCCESSFUL) { //下载成功已下载
					LogUtil.i("下载", "status2:" + status);
					FileDownloadManager.canDownload = true;
					Uri uri = instance.downloadManager.getUriForDownloadedFile(downloadId);
					LogUtil.i("下载", "status：uri1:" + uri);
					if (uri != null) { //获得本地文件Uri

						LogUtil.i("下载", "status：uri2:" + uri);
						PackageInfo packageInfo = null;
						// getDownloadedFile resolves the same stored ID, limited to successful
						// downloads, to a local path so the archive's package info can be read.
						File apkFile = getDownloadedFile(context);
						String filePath = apkFile.getAbsolutePath();
						packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
						// An archive that is not strictly newer is discarded: its record is
						// removed and a fresh download starts. This covers a same or lower
						// versionCode, another package, or an unreadable file.
						if (isNewerVersion(packageInfo, context)) {
							LogUtil.i("下载", "status打开:");
							openApk(context);
						} else {
							LogUtil.i("下载","status删除："+status);
							instance.downloadManager.remove(downloadId);
							startDownload(context, url, apkName);
						}
					} else {
						startDownload(context, url, apkName);
					}
				} else if (status == DownloadManager.STATUS_FAILED) { //失败，再次启动下载
					LogUtil.i("下载", "status3:" + status);
					FileDownloadManager.canDownload = true;
					startDownload(context, url, apkName);
				} else if (status == DownloadManager.STATUS_RUNNING) { //下载中
					LogUtil.i("下载", "status4:" + status);
					UIUtils.showToast(context, Utils.getString(R.string.apk_is_already_downloading));
					// Running and paused both set canDownload to false, so a later download() call
					// with net_type 0 shows a toast instead of the dialog.
					FileDownloadManager.canDownload = false;
				} else if (status == DownloadManager.STATUS_PAUSED) { //暂停
					UIUtils.showToast(context, Utils.getString(R.string.apk_is_already_downloading));
					FileDownloadManager.canDownload = false;
				} else if (status == -1) { //查询不到下载记录
					LogUtil.i("下载", "status5:" + status);
					File file = getDownloadedFile(context);
					instance.downloadManager.getUriForDownloadedFile(downloadId);
					if (file != null && file.exists()) {
						String filePath = file.getAbsolutePath();//apk路径
						PackageInfo packageInfo = context.getPackageManager()
								.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
						if (isNewerVersion(packageInfo, context)) {
							LogUtil.i("下载-1打开", "status打开:");
							openApk(context);
							return;
						}
						LogUtil.i("下载", "status6:删除" + status);
						instance.downloadManager.remove(downloadId);
					}
					FileDownloadManager.canDownload = true;
					startDownload(context, url, apkName);
				} else {
					// Any other status, such as pending, is treated as a download in progress, and
					// canDownload keeps its current value.
					LogUtil.i("下载", "status6:" + status);
					UIUtils.showToast(context, Utils.getString(R.string.apk_is_already_downloading));
				}
			} else { //没有保存的下载ID
				LogUtil.i("下载", "下");
				FileDownloadManager.canDownload = true;
				startDownload(context, url, apkName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The stored value is whatever download() returns. That is -100 when nothing was enqueued, or,
	 * for net_type 0, the instance's previous downloadId field, because the real ID exists only
	 * after the dialog callback runs and overwrites this entry. commit writes synchronously, so
	 * the value is saved before the method returns.
	 */
	public static void startDownload(Context context, String url, String apkName) {
		if (FileDownloadManager.instance == null) {
			FileDownloadManager.instance = new FileDownloadManager(context);
		}
		long id = FileDownloadManager.instance.download(context, url, apkName, Utils.getString(R.string.app_description));
		LogUtil.i("下载", "id：" + id);
		SharedPreferences.Editor edit = AppSettings.getPrefs(context).edit();
		edit.putLong("downloadId", id);
		edit.commit();
		Log.d(TAG, "apk start download " + id);
	}

	/**
	 * Both branches resolve the archive through the stored ID, so this is meaningful only after
	 * that ID's download has succeeded.
	 */
	public static void openApk(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// On Android 7+ a file:// Uri may not leave the app: the download manager's content Uri is used.
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
						? manager.getUriForDownloadedFile(AppSettings.getLong(context, "downloadId", -1))
						: Uri.fromFile(getDownloadedFile(context)),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}

	/**
	 * Returns null when no ID is stored, the download is not successful, or the local URI column
	 * is empty.
	 */
	public static File getDownloadedFile(Context context) {
		DownloadManager instance = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		File file = null;
		long appDownloadId = AppSettings.getLong(context,"downloadId",-1);
		if (appDownloadId != -1) {
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(appDownloadId).setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
			Cursor cursor = instance.query(query);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
					if (!TextUtils.isEmpty(uriString)) {
						file = new File(Uri.parse(uriString).getPath());
					}
				}
				cursor.close();
			}
		}
		return file;
	}

	private static final String TAG = "e.f.a.a.a.h.a";

	/**
	 * For example, an archive with versionCode 12 against an installed 11 returns true, while 11
	 * against 11 returns false. A null archive info or a different package name also returns
	 * false.
	 */
	public static boolean isNewerVersion(PackageInfo updatePackageInfo, Context context) {
		if (updatePackageInfo == null) return false;
		String packageName = context.getPackageName();
		if (updatePackageInfo.packageName.equals(packageName)) {
			try {
				PackageInfo currentPackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
				return updatePackageInfo.versionCode > currentPackageInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}


		return false;
	}

	/**
	 * Returns null, not the empty default, when the package lookup fails.
	 */
	public static String getVersionName(Context context){
		PackageManager packageManager=context.getPackageManager();
		PackageInfo packageInfo;
		String versionName="";
		try{
			packageInfo=packageManager.getPackageInfo(context.getPackageName(),0);
			versionName=packageInfo.versionName;
			return versionName;
		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
			return  null;
		}

	}



}
