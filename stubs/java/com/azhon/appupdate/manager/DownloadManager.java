// Stand-in for the appupdate library (com.azhon.appupdate): downloads the apk with OkHttp on a
// background thread into the app's external cache dir (or its cache dir), reporting to the
// configured listener on the main thread, and opens the installer when done.
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 1011;

    private static DownloadManager sInstance;

    private Context context;
    private final OkHttpClient client = new OkHttpClient();
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    /** The one manager, working in the application of context. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        Context app = context.getApplicationContext();
        sInstance.context = app != null ? app : context;
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The notification's icon. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Whether to say that the app is already up to date. That needs the new version's code,
     * which the app does not give, so no version is compared and the download always runs.
     */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    /** Starts the download; a call while one runs is ignored. */
    public void download() {
        // Unlike the library's download(), which throws when no small icon is set, this one needs
        // no icon: an unset icon (0) falls back to the platform's download icon when the
        // notification is built.
        if (TextUtils.isEmpty(apkUrl)) {
            throw new IllegalArgumentException("apkUrl can not be empty");
        }
        if (TextUtils.isEmpty(apkName) || !apkName.endsWith(".apk")) {
            throw new IllegalArgumentException("apkName must end with .apk");
        }
        if (downloading) {
            return;
        }
        downloading = true;
        if (Constant.AUTHORITIES == null) {
            Constant.AUTHORITIES = context.getPackageName() + ".fileProvider";
        }
        UpdateConfiguration config = configuration;
        String url = apkUrl;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        if (config.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        new Thread(() -> run(config, url, apk), "app-update").start();
    }

    private void run(UpdateConfiguration config, String url, File apk) {
        OnDownloadListenerAdapter listener = config.getOnDownloadListener();
        post(() -> {
            if (listener != null) {
                listener.start();
            }
            notifyProgress(config, 0);
        });
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Download failed: HTTP " + response.code() + " " + url);
            }
            int max = (int) body.contentLength();
            int lastPercent = -1;
            int received = 0;
            File dir = apk.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    received += read;
                    int percent = max > 0 ? (int) (received * 100L / max) : -1;
                    if (max > 0 && percent != lastPercent) {
                        lastPercent = percent;
                        int progress = received;
                        post(() -> {
                            if (listener != null) {
                                listener.downloading(max, progress);
                            }
                            notifyProgress(config, percent);
                        });
                    }
                }
            }
            post(() -> {
                downloading = false;
                cancelNotification();
                if (listener != null) {
                    listener.done(apk);
                }
                if (config.isJumpInstallPage()) {
                    ApkUtil.installApk(context, Constant.AUTHORITIES, apk);
                }
            });
        } catch (Exception e) {
            post(() -> {
                downloading = false;
                cancelNotification();
                if (listener != null) {
                    listener.error(e);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void notifyProgress(UpdateConfiguration config, int percent) {
        if (!config.isShowNotification()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.stat_sys_download)
                .setContentTitle(apkName)
                .setContentText("正在下载新版本 " + Math.max(percent, 0) + "%")
                .setProgress(100, Math.max(percent, 0), false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
