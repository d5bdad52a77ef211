/*
 * Picks a reachable backend host by probing a fixed list of five names in turn, and reports the
 * first one that answers; it also shows notice dialogs for failure cases. start checks
 * connectivity, fills the shared static host list once through initHost, then hands off to one of
 * two startTest overloads that probe on a new thread. Each probe is connect, which sends a GET to
 * /test.php and expects the body ok. Results go back through TestCall, posted via UiKit.post:
 * succeed receives the host name and fialed receives a message. showMsg and testFailed are
 * standalone helpers that a caller can use when probing fails.
 */
package com.belnofen.yfoo.host;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;

import com.belnofen.yfoo.host.utils.ActivityUtils;
import com.belnofen.yfoo.host.utils.ClipboardUtils;
import com.belnofen.yfoo.host.utils.HttpClient;
import com.belnofen.yfoo.host.utils.ResourceUtils;
import com.belnofen.yfoo.host.utils.ToastUtils;
import com.belnofen.yfoo.host.utils.UiKit;
import com.belnofen.yfoo.host.utils.UpdateManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class HostHelper {
    private static String TAG = "HostHelper";
    /**
     * Shared host list, null until initHost first runs. Only initHost adds to it; cloneHost copies
     * it, and the startTest overload without an appid reads it directly.
     */
    private static List<String> sHost = null;

    public static void showMsg(final Context context) {
        try {
            String g = URLDecoder.decode("%E5%A4%A7%E6%98%8E%E9%9D%92%E5%B9%B4", "UTF-8");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // ResourceUtils is initialised with this context here, before the app_name string id
            // is looked up by name.
            ResourceUtils.init(context);
            int id = ResourceUtils.getStringId("app_name");
            // The message is HTML: Html.fromHtml below turns the br tags into line breaks and the
            // font tags into red text around g and the app name.
            String msg = "服务器初始化失败，可能会导致软件无法正常使用。建议重启应用或者切换网络。<br/><br/>如频繁弹出此公告，"
                    + URLDecoder.decode("%E8%AF%B7%E5%85%B3%E6%B3%A8%E5%BE%AE%E4%BF%A1%E5%85%AC%E4%BC%97%E5%8F%B7%EF%BC%9A", "UTF-8")
                    + "<font color = '#F44236'>" + g + "</font> 回复："
                    + "<font color = '#F44236'>" + context.getString(id) + "</font>，获取最新版本。";
            // Building and showing the dialog is posted through UiKit.post. The posted block has
            // its own catch, because the outer try has already returned by the time it runs.
            UiKit.post(() -> {
                try {
                    AlertDialog.Builder dialog = builder.setTitle("温馨提示").setMessage(Html.fromHtml(msg))
                            .setPositiveButton("确定", null)
                            .setNegativeButton(URLDecoder.decode("%E8%AF%B7%E5%85%B3%E6%B3%A8%E5%BE%AE%E4%BF%A1%E5%85%AC%E4%BC%97%E5%8F%B7%EF%BC%9A", "UTF-8"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Copies the decoded text g to the clipboard and repeats it in
                                    // a toast.
                                    ClipboardUtils.copyText(context, g);
                                    ToastUtils.toast(context, "复制成功," + g);

                                }
                            });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always reports failure with the fixed message. If the callback itself throws, it is called a
     * second time with the exception text. context and appid are not used.
     */
    public static void testFailed(final Context context, final String appid, final TestCall call) {
        try {
            call.fialed("test failed");
        } catch (Exception e) {
            e.printStackTrace();
            call.fialed(e.toString());
        }
    }

    public static void start(final Context context, final String appid, final TestCall call) {
        try {

            // Without a network the callback is never invoked. The dialog cannot be dismissed by
            // back or by an outside touch, offers only an exit button, and the method returns.
            if (!UpdateManager.isNetworkAvailable(context)) {
                UiKit.post(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    AlertDialog dialog = builder.setTitle("温馨提示").setMessage("无可用网络，请联网后使用软件")
                            .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The context may not be an Activity itself, so the Activity
                                    // is resolved from it before finishing. A missing or already
                                    // finishing Activity is left alone.
                                    Activity activity = ActivityUtils.scanForActivity(context);
                                    if (activity != null && !activity.isFinishing()) {
                                        activity.finish();
                                    }
                                }
                            }).create();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                });
                return;
            }
            // Fills the host list before either probe path reads it.
            initHost();
            // A non-empty appid selects the overload that moves a matching host to the front; a
            // null or empty appid probes the list in stored order.
            if (appid != null && !appid.equals("")) {
                startTest(appid, call);
            } else {
                startTest(call);
            }

        } catch (Exception e) {
            // Failures before the probe thread starts are reported through fialed with the
            // exception text.
            e.printStackTrace();
            call.fialed(e.toString());
        }
    }

    private static void initHost() {
        if (sHost == null) {
            sHost = new ArrayList<>();
            sHost.add("alpha.example");
            sHost.add("bravo.example");
            sHost.add("charlie.example");
            sHost.add("delta.example");
            sHost.add("echo.example");
        }
    }

    /**
     * Returns true only when the body is exactly ok. A thrown exception, including a null body
     * reaching equals, yields false. The elapsed time is logged in milliseconds.
     */
    private static boolean connect(String name) {
        try {
            long t1 = System.currentTimeMillis();
            String url = "http://" + name + "/test.php";
            String body = HttpClient.doGet(url);
            Log.d(TAG, "url " + url);
            Log.d(TAG, "用时：" + (System.currentTimeMillis() - t1) + "毫秒");
            Log.d(TAG, "body " + body);
            if (url != null && !url.equals("")) {
                return body.equals("ok");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Returns a fresh copy of sHost, so the caller can reorder it without changing the shared
     * list.
     */
    private static synchronized ArrayList<String> cloneHost() {
        ArrayList<String> hosts = new ArrayList<>();
        for (String json : sHost) {
            hosts.add(json);
        }
        return hosts;
    }

    private static void startTest(String appid, TestCall call) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on a new thread because each connect call waits on the network.
                    List<String> hosts = cloneHost();
                    // move the first matching host to the front so it is tried first
                    for (int i = 0; i < hosts.size(); i++) {
                        // This is a substring match. With appid charlie, the list becomes
                        // charlie.example, alpha.example, bravo.example, delta.example,
                        // echo.example. Only the first match moves, and with no match the order is
                        // unchanged.
                        if (hosts.get(i).contains(appid)) {
                            String name = hosts.remove(i);
                            hosts.add(0, name);
                            break;
                        }
                    }
                    boolean isOk = false;
                    for (int i = 0; i < hosts.size(); i++) {
                        // Hosts are probed one at a time, in order, and the loop stops at the
                        // first success, so later hosts are not contacted.
                        if (connect(hosts.get(i))) {
                            // pos copies i because the lambda needs an effectively final value.
                            int pos = i;
                            UiKit.post(() -> {
                                call.succeed(hosts.get(pos));
                            });
                            isOk = true;
                            break;
                        }
                    }
                    // fialed is posted with the fixed message only after every host has failed.
                    if (!isOk) {
                        UiKit.post(() -> {
                            call.fialed("fialed");
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            // This catch covers only creating and starting the thread; exceptions inside connect
            // are handled there.
            e.printStackTrace();
            call.fialed(e.toString());
        }
    }

    private static void startTest(TestCall call) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean isOk = false;
                    // Reads the shared list directly, in stored order, starting with
                    // alpha.example.
                    for (int i = 0; i < sHost.size(); i++) {
                        if (connect(sHost.get(i))) {
                            int pos = i;
                            UiKit.post(() -> {
                                // The host name is read from sHost again when the posted task
                                // runs.
                                call.succeed(sHost.get(pos));
                            });
                            isOk = true;
                            break;
                        }
                    }
                    if (!isOk) {
                        UiKit.post(() -> {
                            call.fialed("fialed");
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            call.fialed(e.toString());
        }
    }

    public interface TestCall {
        void succeed(String url);

        void fialed(String msg);
    }
}
