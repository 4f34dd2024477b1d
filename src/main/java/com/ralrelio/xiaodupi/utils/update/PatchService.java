/*
 * Downloads a patch file named by the start intent and announces the result. onStartCommand reads
 * the PatchName and PatchUrl extras, prepares a tinkerFix folder under the app's data directory,
 * and hands an xUtils GET request to a progress callback. On success the callback schedules a
 * PatchResult broadcast five seconds later, logs the saved path and stops the service; on error it
 * only stops the service.
 */
package com.ralrelio.xiaodupi.utils.update;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import unnamed.Logger;

public class PatchService extends Service {
    public PatchService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty PatchName starts no download, and the service just returns the
        // base class's start result.
        if (intent != null) {
            final String patchName = intent.getStringExtra("PatchName");
            if (!TextUtils.isEmpty(patchName)) {
                Logger.log("tinker测试", "patchName: " + patchName);

                // The saved file is the patch name plus .apk, so a PatchName of fix1 is stored as
                // tinkerFix/fix1.apk.
                final String apkName = patchName + ".apk";

                String patchUrl = intent.getStringExtra("PatchUrl");
                final String fixDir = "/data/data/" + getPackageName() + "/tinkerFix";
                File file = new File(fixDir);
                final File f = new File(fixDir, apkName);
                // The folder must exist before the download writes into it.
                if (!file.exists()) {
                    file.mkdirs();
                }

                RequestParams requestParams = new RequestParams(patchUrl);
                requestParams.setAutoRename(true);
                requestParams.setSaveFilePath(f.getAbsolutePath());
                Logger.log("tinker测试", "fixDir: " + f.getAbsolutePath());

                x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        // The broadcast is posted through a Handler on the callback thread's
                        // looper, so it still fires after the stopSelf call below.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //发送广播

                                Intent intent = new Intent();
                                intent.setAction("PatchResult");
                                sendBroadcast(intent);
                            }
                        }, 5000);

                        String patchPath = result.getAbsolutePath();
                        File f = new File(patchPath);
                        Logger.log("tinker测试", "patchPath: " + patchPath);

                        if (f.exists()) {
                            Logger.log("tinker测试", "TinkerInstaller onReceiveUpgradePatch " + patchPath);
                        }

                        // onError stops the service the same way, but onCancelled and the progress
                        // callbacks do not stop it.
                        stopSelf();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        stopSelf();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {

                    }
                });
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
