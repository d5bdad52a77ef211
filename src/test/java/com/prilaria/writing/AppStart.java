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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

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
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
            }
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
