/*
 * Prompts the user to update, downloads an APK from a URL on a background thread to a fixed file
 * on external storage, and opens the package installer when the file's signatures match the
 * running app's. update_Version stores the URL and shows the prompt. Choosing download starts
 * mdownApkRunnable, which writes the file and sends handler a DOWN_OVER message. handler then
 * calls installApk, which checks hasSameSigner before sending the install Intent. The url field,
 * progress and interceptFlag are shared between the UI thread and the download thread.
 */
package com.bosch.tt.us.bcc100.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class Version_update {
    public Context mContext;
    public TextView mNewVersion;
    public Dialog downloadDialog;
    /**
     * Percent written so far; the download thread updates it after every read.
     */
    public int progress;// 进度条的进度
    /**
     * Checked after each buffer is written; setting it true ends the loop and closes the streams
     * without sending DOWN_OVER.
     */
    public boolean interceptFlag = false;// 用于点击取消下载
    public static final String savePath = Environment.getExternalStorageDirectory().getPath();// 文件存储路径
    /**
     * Fixed target path, so every download overwrites or reuses the same file.
     */
    public static final String saveFileName = savePath+ "/Smart_Home.apk";
    public Thread downLoadThread;
    public String url;// 最新版本的apk下载地址
    public static final String TAG = "Version_update";

    /**
     * Message codes for handler: DOWN_UPDATE is sent after each read and ignored, and DOWN_OVER
     * triggers installation.
     */
    public static final int DOWN_UPDATE = 1;

    public static final int DOWN_OVER = 2;

    public Version_update(Context mContext) {
        this.mContext = mContext;
    }

    public void update_Version(String url) {
        // The url must be stored before the download starts, because mdownApkRunnable reads this
        // field rather than a parameter.
        this.url = url;
        showNoticeDialog();
    }


    /**
     * 显示更新提示对话框
     */
    private void showNoticeDialog() {
        MaterialDialog.Builder mConfirmDialogBuilder = UIUtils
                .createDialogTwo(
                        mContext,
                        Utils.getString(R.string.Warning),
                        Utils.getString(R.string.update_message),
                        Utils.getString(R.string.download),
                        Utils.getString(R.string.cancel));

        mConfirmDialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction view) {
                        dialog.dismiss();
                        showDownloadDialog(url);
                    }
                });

        mConfirmDialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction view) {
                        dialog.dismiss();
                    }
                });
        // With cancelable and touch-outside both off, only the two buttons can close the prompt.
        mConfirmDialogBuilder.cancelable(false);
        mConfirmDialogBuilder.canceledOnTouchOutside(false);

        mConfirmDialogBuilder.show();
    }

    public String getApkName(String url) {
        String apkName = "";
        try {
            // Returns everything after the first "com/"; if that text is absent, indexOf gives -1
            // and the cut starts at index 3; a null url yields "".
            apkName = url.substring(url.indexOf("com/")+4);
        } catch (Exception e) {
        }
        return apkName;
    }

    public String getVersion(String url) {
        String apkName = "";
        try {
            // Takes the text between the first "_" and the first "(": "app_1.2(3).apk" gives
            // "1.2"; if "(" is missing or comes before the "_", the exception is caught and "" is
            // returned.
            apkName = url.substring(url.indexOf("_")+1,url.indexOf("("));
        } catch (Exception e) {
        }
        return apkName;
    }

    /**
     * 下载软件
     */
    public void showDownloadDialog(String url) {
        // Starts the download at once; the download reads the url field set by update_Version, not
        // this parameter.
        downloadApk(url);
    }

    // 下载apk
    private void downloadApk(String url) {
        // Each call creates a new Thread, and downLoadThread keeps only the latest one.
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * 安装
     */
    public void installApk() {
        File apkfile = new File(saveFileName);

        if (!apkfile.exists()) {
            return;
        }
        // Installation does nothing when the file is missing or when hasSameSigner returns false.
        if (!hasSameSigner(apkfile)) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);

        String type = "application/vnd.android.package-archive";
        String data = "file://" + apkfile.toString();
        i.setDataAndType(Uri.parse(data),type);
        mContext.startActivity(i);
    }

    private boolean hasSameSigner(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            // Arrays.equals compares element by element, so both arrays need the same length,
            // order and contents; null info or an empty archive list returns false before this.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this object, and handleMessage runs there.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    break;
                case DOWN_OVER:
                    // Any dialog that has been set is cancelled before installing.
                    if (downloadDialog != null) {
                        downloadDialog.cancel();
                    }
                    installApk();
                    break;
                default:
                    break;
            }
        };
    };

    public Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url1 = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();
                // mkdir creates only the last directory level of savePath.
                File file = new File(savePath);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(saveFileName);
                LogUtil.i(TAG, "url:1111");
                // 判断文件是否已下载好,文件大小是否相等，如果文件本地已下载好就不需要下载
                long apkSize = apkFile.length();
                // If a file of exactly the reported content length already exists at saveFileName,
                // it is installed right away without downloading, and installApk then runs on the
                // download thread.
                if (apkSize == length) {
                    if (downloadDialog != null) {
                        downloadDialog.cancel();
                    }
                    installApk();
                    LogUtil.i(TAG, "url:2222");
                    return;
                }
                LogUtil.i(TAG, "url:3333");
                BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(apkFile));
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do {
                    // Reads up to 1024 bytes; read returns -1 at end of stream, which sends
                    // DOWN_OVER and breaks before any write.
                    int numread = is.read(buf);
                    count += numread;
                    // 计算进度条的当前位置
                    progress = (int) (((float) count / length) * 100);
                    handler.sendEmptyMessage(DOWN_UPDATE);
                    if (numread <= 0) {
                        // 下载完成
                        handler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);// 点击取消就停止下载.
                // Reached after either loop exit, normal end or interceptFlag.
                fos.close();
                is.close();
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };
}
