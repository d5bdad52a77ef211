/*
 * Picks, once per init, which image host the app's image URLs point to. init probes a proxy and
 * each candidate host on a background thread, keeps the first host that answers in sHost and
 * records whether URLs must go through the proxy. getUrl then fills URL templates from that state.
 * Work handed to just before a host is known waits in waits and is posted to the UI thread when
 * probing ends.
 */
package com.prilaria.writing.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;

import com.prilaria.callback.Callback;
import com.prilaria.callback.CallbackHelper;
import com.prilaria.utils.QQUtils;
import com.prilaria.writing.confilg.ServerConfig;
import com.belnofen.yfoo.host.utils.UiKit;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import timber.log.Timber;

public class AiImageHostHelper {

    /**
     * Empty until init or setHost assigns it; just treats empty as "not resolved yet".
     */
    private static volatile String sHost = "";

    /**
     * Tasks queued by just while sHost is empty; init drains and clears them under the class lock.
     */
    private static List<Runnable> waits = new ArrayList<>();

    private static boolean sisUseProxy = false;
    private static boolean sisLinkableProxy = false;


    /**
     * Runs the task at once on the calling thread when a host is set, otherwise queues it for init
     * to post on the UI thread. Because init assigns the first candidate before probing, calls
     * made during probing run immediately.
     */
    public static synchronized void just(Runnable runnable) {
        if (sHost.isEmpty()) {
            waits.add(runnable);
        } else {
            runnable.run();
        }
    }

    public static void init(Callback<Void> callback) {
        new Thread(() -> {
            try {

                String proxyHost = "http://img-proxy.alpha-host.example";
                sisLinkableProxy = isLinkable(proxyHost);

                Timber.d("checkProxy result %s", sisLinkableProxy);
                // Defaults to the first candidate, so sHost is non-empty even when no host
                // answers.
                sHost = getAllHost().get(0);
                boolean isLinkable = false;
                // Use the first host that answers; otherwise fall back to the proxy
                for (String host : getAllHost()) {
                    String http = "http";
                    if (isHttpsByHost(host)) {
                        http = "https";
                    }
                    // isHttpsByHost returns false, so each probe is a plain http request to the
                    // ai-img subdomain of the candidate.
                    String url = http + "://ai-img.[host]".replace("[host]", host);
                    isLinkable = isLinkable(url);
                    Timber.d(host + " linkable -> " + isLinkable);
                    if (isLinkable) {
                        sHost = host;
                        break;
                    }
                }

                sisUseProxy = !isLinkable;


                // Success needs either a reachable direct host or a reachable proxy; when only the
                // proxy answers, getUrl rewrites URLs to it.
                if (!sisLinkableProxy && !isLinkable) {
                    CallbackHelper.failedOnUiThread(callback, "域名轮询失败");
                } else {
                    CallbackHelper.succeedOnUiThread(callback, null);
                }

                // Same monitor as the synchronized just, so no task can be added between posting
                // and clearing.
                synchronized (AiImageHostHelper.class) {
                    for (Runnable runnable : waits) {
                        UiKit.post(runnable);
                    }
                    waits.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Builds the dialog on the caller thread but shows it via UiKit.post; it cannot be cancelled,
     * only closed by a button, and the positive one opens a QQ chat with ServerConfig.KEFU_QQ.
     */
    public static void showMsg(Context context) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String msg = "非常抱歉，我们注意到一些用户反馈无法正常访问我们的服务器，导致无法正常使用AI绘图功能，我们已经调查了这些问题，并发现这些问题可能是由于您的网络连接问题导致的。我们推荐您检查您的网络连接，确保网络稳定和速度良好。您可以尝试切换WiFi、切换移动网络，如果还是不行，请联系客服QQ" + ServerConfig.KEFU_QQ;
            UiKit.post(() -> {
                try {
                    builder
                            .setTitle("温馨提示")
                            .setCancelable(false)
                            .setMessage(Html.fromHtml(msg))
                            .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    QQUtils.openQQChat(context, ServerConfig.KEFU_QQ);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static boolean isHttpsByUrl(String host, String url) {
        return false;
    }

    private static boolean isHttpsByHost(String host) {
        return false;
    }

    public static String getUrl(String url) {
        String http = "http";
        if (isHttpsByUrl(sHost, url)) {
            http = "https";
        }
        String replaced = null;
        if (isUseProxy()) {
            replaced = url.replace("ai-img", "img-proxy").replace("[http]", "http").replace("[host]", "alpha-host.example");
        } else {
            replaced = url.replace("[http]", http).replace("[host]", sHost);
        }

        Timber.d("getUrl %s", replaced);
        return replaced;
    }


    /**
     * Blocking GET with 5-second timeouts; true only for status 200 with a body of exactly ok. Any
     * other status, an empty or different body, or an exception gives false.
     */
    private static boolean isLinkable(String url) {
        try {
            Response response = OkHttpUtils.get()
                    .url(url)
                    .build()
                    .connTimeOut(5000)
                    .readTimeOut(5000)
                    .writeTimeOut(5000)
                    .execute();

            Timber.d("isLinkable url ->" + url + "," + "code:" + response.code() + "," + "msg:" + response.message());
            if (response.code() == 200) {
                String string = response.body().string();
                response.close();
                Timber.d("string -> %s", string);
                if (TextUtils.isEmpty(string)) {
                    return false;
                }
                if (string.equals("ok")) {
                    return true;
                }
            } else {
                response.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * True only when no direct host answered and the proxy did.
     */
    private static boolean isUseProxy() {
        return sisUseProxy && sisLinkableProxy;
    }

    public static String getHost() {
        return sHost;
    }

    public static void setHost(String host) {
        sHost = host;
    }

    public static boolean hostIsProxy() {
        return "img-proxy".equals(sHost);
    }

    /**
     * Builds a new list on each call; its order sets probe priority, and the first entry is the
     * default host.
     */
    private static List<String> getAllHost() {
        List<String> list = new ArrayList<>();

        list.add("alpha-host.example");
        list.add("beta-host.example");
        list.add("gamma-host.example");
        list.add("delta-host.example");

        return list;

    }
}
