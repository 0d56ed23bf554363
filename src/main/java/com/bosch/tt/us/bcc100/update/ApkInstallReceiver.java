/*
 * Reacts to DownloadManager's completion broadcast. When the finished download's id matches the
 * one stored under "downloadId" in AppSettings, it builds an ACTION_VIEW intent for the downloaded
 * package and starts the installer. The content Uri comes from getUriForDownloadedFile, and the
 * file path is read separately by querying successful downloads with that id.
 */
package com.bosch.tt.us.bcc100.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bosch.tt.us.bcc100.util.LogUtil;

import app.prefs.AppSettings;

import java.io.File;

public class ApkInstallReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
      LogUtil.i("广播", "确定");
      long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
      // Only the download whose id was saved under "downloadId" goes on; completions for other ids
      // are ignored.
      if (downLoadId == AppSettings.getLong(context, "downloadId", -1L).longValue()) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        DownloadManager downloadManager =
            (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downLoadId);
        // A null Uri means the download manager has no downloaded file for this id, and only an
        // error is logged.
        if (downloadFileUri != null) {
          Log.d("DownloadManager", downloadFileUri.toString());
          DownloadManager manager =
              (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
          // 获取文件绝对路径
          File apkFile = null;
          // The query filters by both this id and STATUS_SUCCESSFUL, so apkFile stays null when no
          // successful row exists.
          long downloadId = AppSettings.getLong(context, "downloadId", -1L);
          if (downloadId != -1L) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = manager.query(query);
            if (cur != null) {
              if (cur.moveToFirst()) {
                // COLUMN_LOCAL_URI holds a file Uri string, and its path becomes the File.
                String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if (!TextUtils.isEmpty(uriString)) {
                  apkFile = new File(Uri.parse(uriString).getPath());
                }

              }
              // The cursor is closed whether or not a row was found.
              cur.close();
            }
          }
          // On Android 7+ a file:// Uri may not leave the app: the download manager's content Uri is used.
          install.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? downloadFileUri : Uri.fromFile(apkFile),
              "application/vnd.android.package-archive");
          // NEW_TASK is needed because a receiver's Context is not an Activity;
          // READ_URI_PERMISSION lets the installer open the content Uri.
          install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
          context.startActivity(install);
        } else {
          Log.e("DownloadManager", "下载失败");
        }
      }
    }
    // Runs for every broadcast this receiver gets, including ones that started an install.
    LogUtil.i("广播", "非确定");
  }
}
