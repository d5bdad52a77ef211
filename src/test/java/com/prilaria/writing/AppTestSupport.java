package com.prilaria.writing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.prilaria.writing.user.http.Response;
import com.belnofen.security.Security;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** What the job tests share: the app's threads and main looper run in real time, the first launch, a user of the stub server. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Lets the app's threads (network) and the main looper run until the condition holds. */
    public static void until(String what, int seconds, BooleanSupplier condition) {
        for (int i = 0; i < seconds * 20; i++) {
            if (condition.getAsBoolean()) return;
            run(50);
        }
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
    }

    /** Lets the app run for the given time, main looper included. */
    public static void run(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first launch as a user makes it: the launcher, "agree", and the main screen once the security library is ready. */
    public static MainActivity launchAndAgree() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        run(100);
        View agree = inDialogs(R.id.agree);
        if (agree != null) agree.performClick();
        MainActivity main = startNext(MainActivity.class);
        until("security init", 10, () -> Security.getInstance().isInit());
        // the start's requests made logged out (user info) are answered before a test logs in
        run(1000);
        return main;
    }

    /** Starts the activity that the app asked for last, as Android would, checking its class. */
    public static <T extends Activity> T startNext(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName()))) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("the app did not start " + cls.getSimpleName(), next != null);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** A view of a popup or dialog on screen. */
    public static View inDialogs(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /** Registers a new user with the stub server through the app's own Api and keeps it logged in, as LoginActivity does. */
    public static UserInfo registerAndLogin() {
        String name = "u" + UUID.randomUUID().toString().substring(0, 8);
        Response<UserInfo> r = HttpClient.getApi().register(name, "pass1234", "0").blockingFirst();
        assertTrue(r.getMsg(), r.getCode() == 200);
        Response<UserInfo> login = HttpClient.getApi().login(name, "pass1234", "0").blockingFirst();
        UserHelper.setUserInfo(login.getData());
        return login.getData();
    }

    /**
     * Runs code that ends the process (System.exit, as AppUtils.exitApp and the crash handler do),
     * stopping the exit itself; true if the code asked to exit.
     */
    @SuppressWarnings("removal")
    public static boolean runStoppingExit(Runnable code) {
        boolean[] exited = {false};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            code.run();
        } catch (SecurityException e) {
            if (!exited[0]) throw e;
        } finally {
            System.setSecurityManager(old);
        }
        return exited[0];
    }

    /** The text of the last toast shown (the app's Toaster styles its own view), or null. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        android.widget.TextView message = toast.getView() instanceof android.widget.TextView
                ? (android.widget.TextView) toast.getView() : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Whether a showing popup or dialog shows the text. */
    public static boolean dialogsShow(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    /** Taps the text in a showing popup or dialog: the view that shows it, or the row around it that takes taps. */
    public static void clickInDialogs(String text) {
        for (Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (!d.isShowing()) continue;
            View v = withText(d.getWindow().getDecorView(), text);
            if (v != null) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no popup shows " + text);
    }

    /** The view under root whose text is the given one, or null. */
    public static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
