/*
 * Shows a bottom popup that offers the update described by an UpdateModel, either by installing an
 * APK fetched earlier or by downloading one now. onCreate compares the APK path saved under
 * "backgroundUpdateApkPath" with the model's file size and shows one of two layouts. In the manual
 * layout, tapping update resolves a link from getDownUrl3 through ParseWebView. It then checks the
 * link's size with a HEAD request on a worker thread and passes the chosen URL to DownloadManager,
 * with listenerAdapter updating the progress bar and the button text. Closing a non-forced popup
 * calls backgroundDown, which repeats those steps silently on Wi-Fi and saves the path once a file
 * of the right size arrives.
 */
package com.prilaria.writing.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.azhon.appupdate.utils.Constant;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.prilaria.utils.ClipboardUtils;
import com.prilaria.utils.UiKit;
import com.prilaria.writing.R;
import com.prilaria.writing.helper.LanZouParseHelper;
import com.prilaria.writing.model.UpdateModel;
import com.prilaria.writing.ui.widget.ParseWebView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * 检测更新
 */
public class UpdateV2Popup extends BottomPopupView {
    /**
     * Button text view of the manual layout; it is set only in the manual branch of onCreate, and
     * listenerAdapter and appupdate write progress, "下载中" and "安装" into it.
     */
    private TextView mUpdateView;
    private ProgressBar mProgressBarGetUrl;
    private NumberProgressBar progressBar;
    private String TAG = "UpdateV2Popup";
    /**
     * Stays empty until listenerAdapter.done stores the downloaded file's path; the update
     * button's click handler uses emptiness to choose between starting a download and installing.
     */
    private String mApkPath = ""; // apk 地址
    private ParseWebView parseWebView;

    /**
     * Listener for the foreground download started by appupdate; it drives the visible progress
     * bar and records the finished APK.
     */
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {
        /**
         * 更新下载的进度
         *
         * @param max      The max value
         * @param progress The current value
         */
        @Override
        public void downloading(int max, int progress) {
            // Scales progress to a whole percent, e.g. progress 2,500,000 of max 10,000,000 gives
            // 0.25 * 100 = 25; the int cast truncates, so 99.9 shows as 99.
            int curr = (int) (progress / (double) max * 100.0);
            if (progressBar != null) {
                // The max is fixed at 100 because curr is already a percentage rather than a byte
                // count.
                progressBar.setMax(100);
                progressBar.setProgress(curr);
                // 只显示进度
                mUpdateView.setText(curr + "%");
            }
        }

        /**
         * 下载完毕时回调
         *
         * @param apk The saved file
         */
        @Override
        public void done(File apk) {
            super.done(apk);

            // Once this is set, the next tap on the update button installs this file instead of
            // resolving a link again.
            mApkPath = apk.getAbsolutePath();
            mUpdateView.setText("安装");
            // The path is persisted only when the byte length equals the model's expected size, so
            // a partial or different file is not offered for install the next time the popup
            // opens.
            if (apk.length() == mUpdateModel.getFileSize()) {
                SPUtils.getInstance().put("backgroundUpdateApkPath", apk.getAbsolutePath());
            }
        }
    };

    /**
     * Update description passed in at construction; versions, URLs, the force flag and the
     * expected file size are all read from it.
     */
    private UpdateModel mUpdateModel;

    public UpdateV2Popup(Context context, UpdateModel updateModel) {
        super(context);
        mUpdateModel = updateModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        try {

            View root = findViewById(R.id.root);
            // Rounds only the top two corners, using the popup's border radius, while the bottom
            // corners stay square.
            root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.white),
                    popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
            TextView version = findViewById(R.id.version);
            version.setText(mUpdateModel.getVersionName());
            TextView content = findViewById(R.id.content);
            content.setMovementMethod(new ScrollingMovementMethod());
            content.setText(mUpdateModel.getUpdateMsg());

            progressBar = root.findViewById(R.id.number_progress_bar);
            progressBar.setProgressTextColor(Color.parseColor("#52A0FF"));
            progressBar.setReachedBarColor(Color.parseColor("#52A0FF"));
            progressBar.setVisibility(View.GONE);
            parseWebView = root.findViewById(R.id.web);

            View manualUpdateLayout = findViewById(R.id.manualUpdateLayout);
            View autoUpdateLayout = findViewById(R.id.autoUpdateLayout);
            // Path saved by an earlier completed download; when nothing was saved, the File does
            // not exist and the manual branch is taken.
            String backgroundUpdateApkPath = SPUtils.getInstance().getString("backgroundUpdateApkPath");
            File apk = new File(backgroundUpdateApkPath);

            // Existence alone is not enough: the length must exactly match getFileSize, so a
            // truncated or outdated APK falls through to the manual layout.
            if (apk.exists() && apk.length() == mUpdateModel.getFileSize()) {
                manualUpdateLayout.setVisibility(View.GONE);
                autoUpdateLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.install).setOnClickListener(v -> {
                    // The install call needs the FileProvider authority, which is built from this
                    // package name.
                    Constant.AUTHORITIES = getContext().getPackageName() + ".fileProvider";
                    ApkUtil.installApk(getContext(), Constant.AUTHORITIES, apk);
                });


                // A forced update hides the cancel button, so the popup cannot be dismissed from
                // this layout.
                if (mUpdateModel.isForce()) {
                    findViewById(R.id.cancelInstall).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.cancelInstall).setVisibility(View.VISIBLE);
                    findViewById(R.id.cancelInstall).setOnClickListener(v -> {
                        dismiss();
                    });
                }
            } else {
                manualUpdateLayout.setVisibility(View.VISIBLE);
                autoUpdateLayout.setVisibility(View.GONE);

                mProgressBarGetUrl = root.findViewById(R.id.progressbar_geturl);
                mUpdateView = findViewById(R.id.update);
                findViewById(R.id.update).setOnClickListener(v -> {
                    // The first tap, with no path yet, starts resolving and downloading; after
                    // listenerAdapter.done sets mApkPath, the same button installs.
                    if (TextUtils.isEmpty(mApkPath)) {
                        mProgressBarGetUrl.setVisibility(View.VISIBLE);
                        mUpdateView.setText("获取下载地址");
                        parseLanZouUrl();
                    } else {
                        ApkUtil.installApk(getContext(), Constant.AUTHORITIES, new File(mApkPath));
                    }
                });

                // Second option that opens getDownUrl in an external app instead of downloading in
                // the app.
                this.findViewById(R.id.update2).setOnClickListener(v -> {
                    try {
                        // 这里如果系统只有一个浏览器，会直接用这个浏览器打开链接，如果有多个浏览器，会出现提示选择
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUpdateModel.getDownUrl())));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 手机没有浏览器
                        ClipboardUtils.copyText(getContext(), mUpdateModel.getDownUrl());
                        ToastUtils.show("打开浏览器失败，已复制更新地址，请自行打开浏览器更新");
                    }
                });

                if (mUpdateModel.isForce()) {
                    findViewById(R.id.close).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.close).setVisibility(View.VISIBLE);
                    // Closing a non-forced popup first starts backgroundDown, which may fetch the
                    // APK silently so the install layout appears next time.
                    findViewById(R.id.close).setOnClickListener(v -> {
                        backgroundDown();
                        dismiss();
                    });
                }
            }
        } catch (Exception error) {
            // Exceptions during setup are printed and swallowed; the popup keeps whatever views
            // were bound before the failure.
            error.printStackTrace();
        }
    }

    /**
     * Resolves getDownUrl3 by giving the link to ParseWebView and loading a helper page. Whichever
     * of the three callbacks fires ends in appupdate, using either the resolved URL or
     * getDownUrl2.
     */
    private void parseLanZouUrl() {
        String lanZouUrl = mUpdateModel.getDownUrl3();
        parseWebView.setOnSuccess(url -> {

            // The size check is a network call, so it runs on a new thread; the result is posted
            // back through UiKit.post because appupdate touches views.
            new Thread(() -> {
                long fileLength = UpdateV2Popup.getFileLength(url);
                Log.d(TAG, "fileLength：" + fileLength + "byte");
                Log.d(TAG, "fileLength：" + fileLength / 1024 + "k");
                Log.d(TAG, "fileLength：" + ((fileLength / 1024) / 1024) + "mb");
                // Anything under 100 KB counts as not a real APK, including 0 from a failed
                // request and -1 from an unknown length, since -1/1024 is 0. For example, 102,399
                // bytes is 99 KB and falls back to getDownUrl2, while 102,400 bytes is 100 KB and
                // uses the resolved URL.
                if (fileLength / 1024 < 100) {

                    // 下载地址异常，走原app下载
                    UiKit.post(() -> {
                        appupdate();
                    });
                } else {
                    UiKit.post(() -> {
                        appupdate(url);
                    });
                }
            }).start();
            return null;
        });
        parseWebView.setOnError(url -> {
            //  getDownUrl3 失败了，使用getDownUrl2
            UiKit.post(() -> {
                appupdate();
            });
            return null;
        });
        parseWebView.setOnTimeout(() -> {
            //  getDownUrl3 失败了，使用getDownUrl2
            UiKit.post(() -> {
                appupdate();
            });
            return null;
        });
        parseWebView.setLink(lanZouUrl);
        parseWebView.loadUrl("https://updates.example/page/lanzous.html");
    }

    /**
     * 获取文件大小 byte
     *
     * @param url
     * @return
     */
    private static long getFileLength(String url) {
        // Returns the Content-Length from a HEAD request with 5-second connect and read timeouts.
        // A null or empty URL, a malformed URL and I/O failures all give 0, and a response without
        // a length gives -1 from getContentLength.
        try {
            if (url == null || "".equals(url)) {
                return 0;
            }
            HttpURLConnection conn = null;
            URL URL = new URL(url);
            try {
                conn = (HttpURLConnection) URL.openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(5 * 1000);
                // HEAD asks only for headers, so the APK body is not downloaded just to measure
                // it.
                conn.setRequestMethod("HEAD");
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows 7; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 YNoteCef/5.8.0.1 (Windows)");
                return conn.getContentLength();
            } catch (IOException e) {
                return 0;
            } finally {
                // The connection is closed in finally on both the success path and the failure
                // path.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Fallback used when the resolved link fails, times out or is under 100 KB; it downloads from
     * getDownUrl2.
     */
    private void appupdate() {
        appupdate(mUpdateModel.getDownUrl2());
    }

    private void appupdate(String apkUrl) {
        // Switches the UI from the link spinner to the number progress bar, then starts a visible
        // DownloadManager download named after the app and reported to listenerAdapter; it must
        // run on the main thread because it updates views.
        Log.d(TAG, "appupdate apkUr：" + apkUrl);
        mProgressBarGetUrl.setVisibility(View.GONE);
        mUpdateView.setText("下载中");
        progressBar.setVisibility(View.VISIBLE);
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.setOnDownloadListener(listenerAdapter);
        DownloadManager.getInstance(getContext()).setApkName(AppUtils.getAppName() + ".apk")
                .setApkUrl(apkUrl)
                .setSmallIcon(R.drawable.ic_logo)
                .setConfiguration(configuration)
                .download();
    }

    private void backgroundDown() {
        // Silent prefetch run when the user closes the popup. It stops if a matching APK is
        // already saved, if Wi-Fi is off, or if there is no top activity. Otherwise it resolves
        // getDownUrl3 with LanZouParseHelper, applies the same 100 KB check as parseLanZouUrl, and
        // passes the chosen URL to backgroundDown(String).
        String backgroundUpdateApkPath = SPUtils.getInstance().getString("backgroundUpdateApkPath");
        File apk = new File(backgroundUpdateApkPath);

        if (apk.exists() && apk.length() == mUpdateModel.getFileSize()) {
            Timber.d("backgroundDown apk已存在 %s", apk.getAbsolutePath());
            return;
        } else {
            if (!NetworkUtils.isWifiConnected()) {
                Timber.d("backgroundDown 不是wifi退出执行");
                return;
            } else {
                // The activity comes from the top of the stack rather than from the popup, which
                // the close handler dismisses right after this call.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null) {
                    return;
                }
                Timber.d("backgroundDown 是wifi，开始后台下载");

                LanZouParseHelper.parse(topActivity, mUpdateModel.getDownUrl3(), lanzouUrl -> {
                    new Thread(() -> {
                        long fileLength = UpdateV2Popup.getFileLength(lanzouUrl);
                        Log.d(TAG, "fileLength：" + fileLength + "byte");
                        Log.d(TAG, "fileLength：" + fileLength / 1024 + "k");
                        Log.d(TAG, "fileLength：" + ((fileLength / 1024) / 1024) + "mb");
                        if (fileLength / 1024 < 100) {

                            // 下载地址异常，走原app下载
                            UiKit.post(() -> {
                                backgroundDown(mUpdateModel.getDownUrl2());
                            });
                        } else {
                            UiKit.post(() -> {
                                backgroundDown(lanzouUrl);
                            });
                        }
                    }).start();
                    return null;
                }, url -> {
                    //  getDownUrl3 失败了，使用getDownUrl2
                    UiKit.post(() -> {
                        // A parse failure falls back to getDownUrl2, as in the foreground flow.
                        backgroundDown(mUpdateModel.getDownUrl2());
                    });
                    return null;
                });
            }
        }
    }

    private void backgroundDown(String apkUrl) {
        // Downloads with the toasts, notification, newer-version toast and install-page jump all
        // turned off, so nothing is shown. Its listener only logs, except done, which saves the
        // path when the size matches so that onCreate shows the install layout next time.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        Timber.d("backgroundDown exec url %s", apkUrl);
        UpdateConfiguration configuration = new UpdateConfiguration();

        configuration.setShowBgdToast(false)
                .setShowNotification(false)
                .setJumpInstallPage(false)
                .setOnDownloadListener(new OnDownloadListenerAdapter() {
                    @Override
                    public void start() {
                        super.start();
                        Timber.d("后台下载开始");
                    }

                    @Override
                    public void downloading(int max, int progress) {
                        super.downloading(max, progress);
                    }

                    @Override
                    public void done(File apk) {
                        super.done(apk);
                        Timber.d("后台下载完成：%s %s", apk.getAbsolutePath(), apk.length());

                        // Same size rule as the foreground listener: only a file of exactly the
                        // expected length is recorded.
                        if (apk.length() == mUpdateModel.getFileSize()) {
                            SPUtils.getInstance().put("backgroundUpdateApkPath", apk.getAbsolutePath());
                        }
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        Timber.d("后台下载取消");
                    }

                    @Override
                    public void error(Exception e) {
                        super.error(e);
                        e.printStackTrace();
                        Timber.d("后台下载错误：%s", e.getMessage());
                    }
                });//设置下载监听
        // The top activity, not the popup's context, is the context given to DownloadManager.
        DownloadManager.getInstance(topActivity).setApkName(AppUtils.getAppName() + ".apk")
                .setShowNewerToast(false)
                .setApkUrl(apkUrl)
                .setSmallIcon(R.drawable.ic_logo)
                .setConfiguration(configuration)
                .download();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain every id looked up in onCreate, such as root,
        // number_progress_bar, web, manualUpdateLayout, autoUpdateLayout, update, update2,
        // install, cancelInstall and close.
        return R.layout.popup_update_v2;
    }
}
