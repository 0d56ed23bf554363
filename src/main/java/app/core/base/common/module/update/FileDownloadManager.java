/*
 * Wraps the system DownloadManager to enqueue the update archive and report a download's status.
 * download() reads the "net_type" value stored by NetReceiver. For 0 it asks the user in a
 * two-button dialog and enqueues only on confirm; for 1 it enqueues at once; for -1 it shows a
 * connection-failure toast. enqueue puts the file in the app's external Downloads directory, and
 * getStatus lets ApkUpdater read back the stored ID's state.
 */
package app.core.base.common.module.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.prefs.AppSettings;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class FileDownloadManager {

	/**
	 * Shared by all instances. It is set false once a download is confirmed or found running, and
	 * is checked only in the net_type 0 branch of download().
	 */
	public static boolean canDownload = true;
	public static FileDownloadManager instance;
	public DownloadManager downloadManager;
	/**
	 * Stays -2 until the dialog callback stores a real ID. For net_type 0, download() returns this
	 * field before the user has answered.
	 */
	public long downloadId = -2;
	public Context context;

	public FileDownloadManager(Context context) {
		this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// Only the application context is kept, so the instance held in the static field does not
		// hold on to the caller's activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * activity shows the mobile-data warning (a dialog needs an activity's window).
	 */
	public long download(Context activity, String url, final String title, final String description) {
		final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

		final int mNetType = AppSettings.getInt(context, "net_type", -1);
		if (mNetType == 0) {
			request.setAllowedNetworkTypes(3);

			MaterialDialog.Builder builder = UIUtils.createDialogTwo(activity,
					Utils.getString(R.string.Warning),
					Utils.getString(R.string.netTips),
					Utils.getString(R.string.OK),
					Utils.getString(R.string.cancel));
			builder.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction v) {
					// Runs only on confirm, after download() has already returned, so the real ID
					// is saved here.
					downloadId = enqueue(title, description, request);
					FileDownloadManager.canDownload = false;
					Context mContext = context;
					long mDownloadId = downloadId;
					SharedPreferences.Editor edit = AppSettings.getPrefs(mContext).edit();
					edit.putLong("downloadId", mDownloadId);
					edit.commit();
					dialog.dismiss();
				}
			});
			builder.onNegative(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction v) {
					dialog.dismiss();
				}
			});
			if (FileDownloadManager.canDownload) {
				builder.show();
			} else {
				UIUtils.showToast(context, Utils.getString(R.string.apk_is_already_downloading));
			}
			return downloadId;

		} else if (mNetType == 1) {
			request.setAllowedNetworkTypes(3);
			return enqueue(title, description, request);

		} else if (mNetType == -1) {
			UIUtils.showToast(context, Utils.getString(R.string.connection_fails));
		}

		// Reached for net_type -1 and for any value other than 0 or 1, and means no request was
		// enqueued.
		return -100L;
	}

	public final long enqueue(String title, String description, DownloadManager.Request request) {
		LogUtil.i("FileDownloadManager", "进来了");
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// The file name comes from SystemBean's URL, not from the url passed to download().
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS
				, getFileName(SystemBean.getInstance().getUrl()));
		request.setTitle(title);
		request.setDescription(description);
		request.setMimeType("application/vnd.android.package-archive");
		return downloadManager.enqueue(request);
	}

	//取url中"com/"后面的字符作为文件名，出错时用默认文件名
	private String getFileName(String url) {
		String fileName = "XING_googleplay.apk";
		try {
			// For example, "a/com/b.apk" finds "com/" at index 2, adds 4, and yields "b.apk".
			// Without "com/", indexOf gives -1 and the name starts at index 3. A null url throws,
			// which keeps the default.
			fileName = url.substring(url.indexOf("com/") + 4);
		} catch (Exception e) {
		}
		return fileName;
	}

	/**
	 * Returns the first row's COLUMN_STATUS, or -1 when the cursor is null or empty. The finally
	 * block closes the cursor even on the early return.
	 */
	public int getStatus(long downloadId) {
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
				}
			} finally {
				cursor.close();
			}
		}
		return -1;
	}
}
