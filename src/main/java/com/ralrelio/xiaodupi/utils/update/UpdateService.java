/*
 * Downloads an app update APK in the background and drives a single status notification while it
 * runs. onStartCommand picks the target file, posts a progress notification the user can't clear
 * and starts a DownloadTask thread. That thread reads the download URL from preferences and
 * streams it through downloadFile, which reports progress to EventBus and to the notification. It
 * then sends the handler message 0 on success or 1 on failure. The handler either opens the
 * installer or offers a retry, then stops the service. onCreate must run before the download,
 * because it sets the notificationManager that every step uses.
 */
package com.ralrelio.xiaodupi.utils.update;

import com.ralrelio.xiaodupi.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.ralrelio.xiaodupi.model.event.DownloadUpdateUIEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ChannelUtil;
import de.greenrobot.event.EventBus;
import unnamed.StoragePaths;
import androidx.core.app.NotificationCompat;
import unnamed.PreferenceHelper;

public class UpdateService extends Service {

    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    public File downloadDir;
    public File apkFile;
    /**
     * what 0 means the download wrote bytes; what 1 means it wrote none or threw. Both paths end
     * with stopSelf.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                case 0:
                    Intent intent_done;
                    intent_done = new Intent("android.intent.action.VIEW");
                    intent_done.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri;
                    // From Android 7.0 a file: URI can't be handed to another app. The APK is
                    // therefore shared through a FileProvider authority chosen by build flavor,
                    // and the installer is granted read access.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                        intent_done.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (ChannelUtil.isCheeseFlavor()) {
                            uri = FileProvider.getUriForFile(UpdateService.this, "com.shixiaozhi.cheese.fileProvider", apkFile);
                        } else {
                            uri = FileProvider.getUriForFile(UpdateService.this, "com.cyatech.noc.fileProvider", apkFile);
                        }
                    } else {
                        uri = Uri.fromFile(apkFile);
                    }
                    intent_done.setDataAndType(uri, "application/vnd.android.package-archive");
                    PendingIntent contentIntent = PendingIntent.getActivity(UpdateService.this.getApplicationContext(), 0, intent_done, 0);
                    builder.setProgress(1, 1, false).setContentIntent(contentIntent)
                            .setContentTitle("下载更新完成")
                            .setTicker("下载更新完成")
                            .setContentText("点击安装");
                    // Notification id 0 is used everywhere, so each notify replaces the progress
                    // notification instead of adding a new one.
                    notificationManager.notify(0, builder.build());
                    startActivity(intent_done);
                    break;
                case 1:
                    // Tapping the failure notification starts this service again, which repeats
                    // the whole download.
                    intent = new Intent(UpdateService.this, UpdateService.class);
                    PendingIntent contentIntent2 = PendingIntent.getService(UpdateService.this.getApplicationContext(), 0, intent, 0);
                    builder.setProgress(1, 0, false)
                            .setContentIntent(contentIntent2)
                            .setContentTitle("下载更新失败")
                            .setTicker("下载更新失败")
                            .setContentText("点击重新下载");
                    notificationManager.notify(0, builder.build());
                    break;
            }
            stopSelf();
        }
    };

    public UpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        downloadDir = new File(StoragePaths.getInstance(this).getDownloadDir());
        // The APK always goes to the same file name, so each run overwrites the previous download.
        apkFile = new File(downloadDir.getPath(), "chs.apk");
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, new Intent(), 0);

        String title = "正在更新 " + getResources().getString(R.string.appName);
        builder = new NotificationCompat.Builder(this.getApplicationContext(), "default");
        builder.setSmallIcon(R.drawable.notificationIcon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setChannelId("default")
                .setTicker(title)
                .setProgress(0, 0, false)
                .setContentText("已完成" + 0 + "%");
        Notification notification = builder.build();

        // FLAG_NO_CLEAR stops the user from swiping the in-progress notification away.
        notification.flags = Notification.FLAG_NO_CLEAR;

        notificationManager.notify(0, notification);

        new Thread(new UpdateService.DownloadTask()).start();

        return super.onStartCommand(intent, flags, startId);
    }

    public class DownloadTask implements Runnable {
        @Override
        public void run() {

            Message message = handler.obtainMessage();
            try {
                if (!downloadDir.exists())
                    downloadDir.mkdirs();
                if (!apkFile.exists())
                    apkFile.createNewFile();
                // An empty stored URL makes new URL throw. That lands in the catch and reports
                // failure.
                String url = PreferenceHelper.readValue(UpdateService.this.getApplicationContext(), "PreferenceDownloadUrl", "");
                long downloadSize = downloadFile(url, apkFile);
                // Zero bytes written counts as failure, even when the request itself succeeded.
                if (downloadSize > 0) {
                    EventBus.getDefault().post(new DownloadUpdateUIEvent(101));
                    message.what = 0;
                    handler.sendMessage(message);
                } else {
                    message.what = 1;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Streams the URL into saveFile in 4 KB chunks and returns the number of bytes written. A 404
     * or any I/O error propagates as an exception to DownloadTask.
     */
    public long downloadFile(String downloadUrl, File saveFile) throws Exception {
        long totalSize = 0;
        int updateTotalSize = 0;
        int step = 0;

        HttpURLConnection httpUrlConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(downloadUrl);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            httpUrlConnection.setConnectTimeout(10000);
            httpUrlConnection.setReadTimeout(20000);
            // The content length is -1 when the server sends none, and then progress is never
            // reported.
            updateTotalSize = httpUrlConnection.getContentLength();

            if (httpUrlConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = httpUrlConnection.getInputStream();
            // Passing append false truncates any earlier content of the file.
            fos = new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[4096];
            int readsize = 0;
            while ((readsize = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readsize);
                totalSize += readsize;
                // report progress in steps of 5 percent
                if (updateTotalSize > 0 && (step == 0 || (int) (totalSize * 100 / updateTotalSize) - 5 > step)) {
                    step += 5;
                    EventBus.getDefault().post(new DownloadUpdateUIEvent((int) (totalSize * 100 / updateTotalSize)));
                    builder.setContentText("已完成" + totalSize * 100 / updateTotalSize + "%")
                            .setProgress(updateTotalSize, (int) totalSize, false);
                    notificationManager.notify(0, builder.build());
                }
            }
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return totalSize;
    }
}
