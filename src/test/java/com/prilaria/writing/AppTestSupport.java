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
}
