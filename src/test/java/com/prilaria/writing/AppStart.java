package com.prilaria.writing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calvevan.yfoo.advertising.Pusher;
import com.prilaria.writing.chat.helper.ChatHostHelper;
import com.prilaria.writing.chat.helper.PromptHelper;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.helper.AiImageHostHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, with Robolectric as the host (README: "Start"). Android would create the
 * manifest's Application and start the launcher activity; this does the same, lets the main looper
 * and the app's threads run, starts each activity that the app asks for, and for each screen that
 * shows writes target/start/NN-Name.png and prints the visible text. On the agreement popup of a
 * fresh install it taps "agree" as the user would (-Dstart.agree=false leaves it showing).
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final File out = new File("target/start");
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // the app's crash handler ends the process: print what crashed first
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            System.out.println("== crash in thread " + t.getName());
            e.printStackTrace(System.out);
            appHandler.uncaughtException(t, e);
        });
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "com.prilaria.writing.LauncherActivity");
        Activity current = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        boolean agree = Boolean.parseBoolean(System.getProperty("start.agree", "true"));
        int seconds = Integer.getInteger("start.seconds", 12);
        String last = "";
        for (int tick = 0; tick < seconds * 10; tick++) {
            current = tick(app, current);
            String screen = describe(current);
            if (!screen.equals(last) && (tick % 10 == 9 || tick == seconds * 10 - 1)) {
                last = screen;
                screenshot(current, screen);
            }
            View agreeButton = findInDialogs(R.id.agree);
            if (agree && agreeButton != null && tick >= 10) {
                System.out.println("== the user taps 同意 (agree)");
                agreeButton.performClick();
            }
        }
        // on the main screen, the user taps each page of the bottom bar in turn
        if (current instanceof MainActivity) {
            System.out.println("== the start's work: host probe -> " + LocalConfig.HOST + "; config -> chat hosts "
                    + ServerConfig.CHAT_HOST + ", release " + ServerConfig.UPDATE_DOWN_URL + "; prompts -> "
                    + PromptHelper.INSTANCE.getListModeMap().size() + " templates; chat host -> " + ChatHostHelper.getHost()
                    + (ChatHostHelper.isSucceed() ? " (reached)" : " (not reached)") + "; AI image host -> "
                    + AiImageHostHelper.getHost() + "; ads stand-in set up for " + Pusher.getInstance().getContext());
            for (int id : new int[]{R.id.item_bbs, R.id.item_model, R.id.item_me, R.id.item_home}) {
                View tab = current.findViewById(id);
                System.out.println("== the user taps " + ((TextView) ((ViewGroup) tab).getChildAt(1)).getText());
                tap(current, tab);
                current = settle(app, current);
                screenshot(current, describe(current));
            }
            // then opens the first tool of the home page: its form, with title bar, fields and start button
            View tile = ((ViewGroup) current.findViewById(R.id.smartWritingRv)).getChildAt(0);
            System.out.println("== the user taps the home page's first tool");
            tap(current, tile);
            current = settle(app, current);
            screenshot(current, describe(current));
        }
    }

    /** Lets the app run for two seconds, starting the activity that it asks for. */
    private static Activity settle(Application app, Activity current) throws Exception {
        for (int tick = 0; tick < 20; tick++) current = tick(app, current);
        return current;
    }

    /** Lets the app run for a tenth of a second, starting the activity that it asks for. */
    private static Activity tick(Application app, Activity current) throws Exception {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return current;
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** A finger's tap at the middle of the view, through the window as a touch screen delivers it. */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private String describe(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collectText(activity.getWindow().getDecorView(), text);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) collectText(d.getWindow().getDecorView(), text.append("-- window --\n"));
        }
        return text.toString();
    }

    private static void collectText(View v, StringBuilder text) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s != null && s.toString().trim().length() > 0) text.append(s.toString().trim()).append('\n');
            else if (((TextView) v).getHint() != null) text.append('[').append(((TextView) v).getHint()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), text);
        }
    }

    private View findInDialogs(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private void screenshot(Activity activity, String screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (Dialog d : dialogs) {
            if (!d.isShowing()) continue;
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(Color.argb(90, 0, 0, 0));
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File file = new File(out, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("== screen " + file + "\n" + screen);
    }
}
