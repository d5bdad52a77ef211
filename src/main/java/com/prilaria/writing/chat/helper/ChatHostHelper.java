/*
 * Picks a reachable API host and turns URL templates into real URLs. init probes candidate hosts
 * in order on a background thread and stores the first that answers in sHost, or falls back to the
 * first candidate. It then reports to the callback on the UI thread and posts every Runnable
 * queued by just(). getUrl fills the "[http]" and "[host]" placeholders from sHost, or rewrites to
 * a proxy host when proxy mode is on. All state is static, so one result serves the whole process.
 */
package com.prilaria.writing.chat.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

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

public class ChatHostHelper {
    /**
     * Empty until init or setHost assigns it; just() treats empty as "not ready yet".
     */
    private static volatile String sHost = "";
    /**
     * Proxy mode in getUrl needs both flags to be true; init sets sisUseProxy when no probe
     * succeeds.
     */
    private static boolean sisUseProxy, sisLinkableProxy;
    private static List<String> sServersIp = new ArrayList<>();
    private static boolean isSucceed = false;
    /**
     * Guarded by the class lock; filled by just() and drained once by init.
     */
    private static List<Runnable> waits = new ArrayList<>();

    public static void init(Callback<Void> callback) {
        init(getAllHost(), callback);

    }

    public static void init(List<String> ips, Callback<Void> callback) {
        // Runs on a worker thread because each probe blocks for up to 5 seconds per timeout.
        Thread thread = new Thread(() -> {
            try {
                boolean success = false;
                for (String ip : ips) {
                    String http = "http";
                    if (isHttpsByHost(ip)) {
                        http = "https";
                    }
                    String url = http + "://[host]";
                    if (isIP(ip)) {
                        url = url.replace("[host]", ip);
                    } else if (isRemoveSubDomain(ip)) {
                        url = http + "://" + "[host]";
                        url = url.replace("[host]", ip);
                    } else {
                        url = http + "://" + getSubDomain() + ".[host]";
                        url = url.replace("[host]", ip);
                    }
                    success = isLinkable(url);
                    Timber.d(url + " linkable -> " + success);
                    if (success) {
                        sHost = ip;
                        break;
                    }
                }
                // Fall back to the first entry so getUrl has a host even if no probe answers. An
                // empty list throws here, the catch swallows it, and callback is never called.
                if (!success) {
                    sHost = ips.get(0);
                }

                // The failure callback is still followed by draining the waits, so queued work
                // runs even when every probe failed.
                sisUseProxy = !success;
                if (!sisLinkableProxy && !success) {
                    CallbackHelper.failedOnUiThread(callback, "域名轮询失败");
                } else {
                    isSucceed = true;
                    CallbackHelper.succeedOnUiThread(callback, null);
                }

                // sHost is set before this lock is taken, so just() either queues before the drain
                // or runs directly after it; nothing is lost.
                synchronized (ChatHostHelper.class) {
                    for (Runnable obj : waits) {
                        UiKit.post(obj);
                    }
                    waits.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        thread.start();
    }

    /**
     * The builder is made on the caller's thread and shown through UiKit.post, so the context must
     * still be valid when the post runs.
     */
    public static void showMsg(Context context){
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String msg = "非常抱歉，我们注意到一些用户反馈无法正常访问我们的服务器。我们已经调查了这些问题，" +
                    "并发现这些问题可能是由于您的网络连接问题导致的。我们推荐您检查您的网络连接，确保网络稳定和速度良好。您可以尝试切换WiFi、切换移动网络，" +
                    "如果还是不行，请联系客服QQ"+ ServerConfig.KEFU_QQ;
            UiKit.post(() -> {
                try{
                    builder.setTitle("温馨提示").setCancelable(false).setMessage(Html.fromHtml(msg))
                            .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    QQUtils.openQQChat(context,ServerConfig.KEFU_QQ);
                                }
                            }).setNegativeButton("取消",null).show();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 拼接 Url
     */
    public static String getUrl(String url) {
        String http = "http";
        if (isHttpsByUrl(sHost, url)) {
            http = "https";
        }

        if (isUseProxy()) {
            url = url.replace(getSubDomain(), "gpt-proxy");
            url = url.replace("[http]", "http");
            url = url.replace("[host]", "mainhost.example");
        } else {
            url = url.replace("[http]", http);
            url = url.replace("[host]", sHost);
            if (isIP(sHost)) {
                // An IP address cannot carry a subdomain prefix, so it is stripped.
                url = url.replace(getSubDomain() + ".", "");
            } else if (isRemoveSubDomain(url)) {
                url = url.replace(getSubDomain() + ".", "");
            }
        }
        Timber.d("getUrl %s",url);
        return url;
    }

    /**
     * 检查当前初始化是否成功，还没有结果就等结果
     */
    public static synchronized void just(Runnable callback) {
        // If the host is known, the callback runs at once on the caller's thread; otherwise it
        // runs later on the UI thread. setHost makes later calls run at once but does not drain
        // callbacks already queued.
        if (sHost.isEmpty()) {
            waits.add(callback);
        }else{
            callback.run();
        }
    }

    /**
     * 检测是否可以使用（返回 500 视为可连通）
     *
     * @param url
     * @return
     */
    private static boolean isLinkable(String url) {
        try {
            Response response = OkHttpUtils.get().url(url).build().connTimeOut(5000).readTimeOut(5000).writeTimeOut(5000).execute();
            Timber.d("isLinkable url -> " + url + ",code:" + response.code() + ",msg:" + response.message());
            // Only HTTP 500 on the bare host counts as reachable; 200 or 404 count as unreachable.
            boolean linkable = response.code() == 500;
            response.close();
            return linkable;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timeouts and connection errors reach here and count as unreachable.
        return false;
    }

    private static boolean isHttpsByHost(String host) {
        if (isIP(host)) {
            return true;
        }

        if (host.contains("ai-api")) {
            return false;
        }

        return host.contains("mainhost");
    }

    private static boolean isHttpsByUrl(String host, String url) {
        if (isIP(host)) {
            return true;
        }

        if (host.contains("ai-api")) {
            return false;
        }

        // A mainhost URL uses https only when it contains the "gpt-wechat" subdomain.
        return host.contains("mainhost") && url.contains(getSubDomain());
    }

    private static boolean isUseProxy() {
        return sisUseProxy && sisLinkableProxy;
    }

    public static String getHost() {
        return sHost;
    }

    public static void setHost(String host) {
        sHost = host;
    }

    /**
     * 添加DNS IP
     *
     * @param ip
     */
    public static void addServersIp(String ip) {
        sServersIp.add(ip);
    }

    public static void addServersIp(List<String> ips) {
        sServersIp.addAll(ips);
    }

    public static boolean isSucceed() {
        return isSucceed;
    }

    /**
     * 判断是否为 ip
     * @param str
     * @return
     */
    public static boolean isIP(String str) {
        String reg = "^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$";
        return str.matches(reg);
    }

    public static boolean isRemoveSubDomain(String str) {
        // Matches the substring anywhere, in a bare host or a full URL.
        if(str.contains("ai-api")){
            return true;
        }

        return false;
    }

    /**
     * 获取所有可用的域名
     * @return
     */
    private static List<String> getAllHost(){
        // List order is probe order, and the first entry is the fallback when nothing answers.
        List<String> hosts = new ArrayList<>();
        hosts.add("mainhost.example");
        hosts.add("ai-api.mainhost.example");
        hosts.add("backup-one.example");
        hosts.add("backup-two.example");
        hosts.add("backup-three.example");
        return hosts;
    }

    public static String getSubDomain(){
        return "gpt-wechat";
    }
}
