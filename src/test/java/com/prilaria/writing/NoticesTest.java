/*
 * Runs one long scenario through the app's notices and popups against the stub server, marking
 * hosts down by regex and publishing releases to bring up each dialog. Dialog content is read
 * through shown(), which joins the text of every visible TextView in the showing dialogs, and
 * tapText() clicks the first visible TextView whose whole text equals a label. The steps depend on
 * their order and share the one MainActivity from launchAndAgree. Each try/finally puts the server
 * back, so the later steps and other tests see every host up and the older release offered.
 */
package com.prilaria.writing;

import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.runStoppingExit;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.writing.ui.activity.DebugActivity;
import com.prilaria.writing.user.activity.AboutActivity;
import com.prilaria.writing.user.activity.BrowserActivity;
import com.prilaria.writing.user.activity.BuyVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

/** What the app shows around the tools: update, failure notices, about, customer service, notices, agreements, the crash screen. */
@RunWith(AppTestRunner.class)
public class NoticesTest {

    @Test
    public void notices() throws Exception {
        // a newer release on offer while the chat and image hosts are down
        StubServer.publishRelease(10, "1.0.9", "新增：公文模板", 1);
        // The regex matches any host whose name starts with one of the four prefixes, so chat and
        // image requests fail while the other hosts still answer.
        StubServer.setDown("(gpt-wechat|ai-api|ai-img|img-proxy)\\..*");
        MainActivity main;
        try {
            main = AppTestSupport.launchAndAgree();
            until("update popup", 20, () -> shown().contains("新增：公文模板"));
            assertTrue(shown().contains("1.0.9"));
            // update now: the parse page can't run here, so after its 10 s the download library fetches downUrl2
            tapText("立即更新");
            // Moves the main looper's clock 11 seconds, one past the parse page's 10-second wait,
            // so the fallback download starts without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            until("download", 20, () -> shown().contains("安装"));
            until("the two notices", 20, () -> shown().contains("导致无法正常使用AI绘图功能") && shown().contains("请联系客服QQ10000001"));
        } finally {
            // Restores the server in finally, so a failed assertion above cannot leave the hosts
            // down for the steps after it.
            StubServer.setDown(null);
            // Offers the older release again; the about page checked below expects to show version
            // 1.0.8.
            StubServer.publishRelease(9, "1.0.8", "修复已知问题，提升生成速度。", 1);
        }
        // the popup keeps the file once its size is the one the config gave
        File apk = new File(SPUtils.getInstance().getString("backgroundUpdateApkPath"));
        // 256 * 1024 is 262144 bytes; the file kept at the saved path must have exactly that
        // length.
        assertEquals(256 * 1024, apk.length());

        // the main probe fails on the next start: its notice
        StubServer.setDown("(alpha|bravo|charlie|delta|echo)\\.example");
        try {
            // A second MainActivity runs the start probe again, now with all five listed hosts
            // down, so the host failure notice appears.
            Robolectric.buildActivity(MainActivity.class).setup();
            until("host notice", 20, () -> shown().contains("服务器初始化失败"));
        } finally {
            StubServer.setDown(null);
        }

        // the user page: about, customer service, agreements; the paid-membership notice
        main.findViewById(R.id.item_me).performClick();
        run(200);
        main.findViewById(R.id.about).performClick();
        AboutActivity about = startNext(AboutActivity.class);
        assertTrue(text(about.getWindow().getDecorView()).contains("版本 1.0.8"));
        main.findViewById(R.id.feedback).performClick();
        run(200);
        tapText("复制客服QQ");
        // Reads the system clipboard: the button must have copied only the number, without the
        // label around it.
        android.content.ClipboardManager clip = main.getSystemService(android.content.ClipboardManager.class);
        assertEquals("10000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(R.id.agreement).performClick();
        run(200);
        tapText("用户协议");
        BrowserActivity browser = startNext(BrowserActivity.class);
        WebView web = browser.findViewById(R.id.web);
        // The shadow WebView records the last URL it was asked to load, so the URL is checked
        // without any page being rendered.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://docs.example/user-agreement.txt", url);
        // Fetches that URL for real to confirm that what it serves holds the agreement's title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
        BuyVipActivity.showUserNotice(main);
        run(200);
        assertTrue(shown().contains("不支持退款"));

        // a crash: the handler ends the process and has the alarm start the crash screen with the error
        assertTrue(runStoppingExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("broken on purpose"))));
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // The crash handler leaves a PendingIntent in an alarm; the shadows give back the intent
        // inside it, which is then used to start DebugActivity the way the alarm would.
        Intent crash = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, crash).setup().get();
        assertTrue(((TextView) debug.findViewById(R.id.content)).getText().toString().contains("IllegalStateException: broken on purpose"));
    }

    /** The text of the dialogs and popups on screen. */
    private static String shown() {
        StringBuilder sb = new StringBuilder();
        // The shadow's list can also hold dialogs dismissed since, hence the isShowing check on
        // each.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) sb.append(text(d.getWindow().getDecorView()));
        }
        return sb.toString();
    }

    private static String text(View v) {
        StringBuilder sb = new StringBuilder();
        // Walks the tree depth first and skips hidden subtrees; every TextView, buttons included,
        // adds its text and a newline, so a title "A" above a button "B" gives "A\nB\n".
        if (!v.isShown()) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void tapText(String label) {
        // Searches the showing dialogs in the order they were shown and clicks only the first
        // match; when no dialog has the label, the AssertionError names it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = find(d.getWindow().getDecorView(), label);
            if (v != null) {
                v.performClick();
                run(100);
                return;
            }
        }
        throw new AssertionError("no " + label + " on screen");
    }

    private static View find(View v, String label) {
        if (!v.isShown()) return null;
        // Matches the whole text exactly, not a substring, and returns the first match in
        // depth-first order.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }
}
