/*
 * Drives the account lifecycle through the app's own screens. The first test makes a new user with
 * a random name by logging in on the user-name page, renames the user and changes the password in
 * popups, logs out, and finds the old password refused and the new one accepted. It then closes
 * the account and signs in again by e-mail and by SMS code. Each step builds on state left by the
 * one before it. Results come back asynchronously, so checks poll with until rather than assert at
 * once. The second test checks that the exported accredit screen hands a logged-in user's token to
 * the package that asked for it.
 */
package com.prilaria.writing.user;

import static com.prilaria.writing.AppTestSupport.clickInDialogs;
import static com.prilaria.writing.AppTestSupport.inDialogs;
import static com.prilaria.writing.AppTestSupport.latestToast;
import static com.prilaria.writing.AppTestSupport.launchAndAgree;
import static com.prilaria.writing.AppTestSupport.registerAndLogin;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static com.prilaria.writing.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prilaria.promisex.PromiseX;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.ui.activity.AccreditLoginActivity;
import com.prilaria.writing.ui.activity.UserCenterActivity;
import com.prilaria.writing.ui.activity.workplace.WorkEmailActivity;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.popup.EditPasswordPopup;
import com.prilaria.writing.user.popup.SetUserNamePopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import stubserver.StubServer;

/** Job: a new user registers, edits the account, logs out, closes it; the e-mail page and SMS codes (the one-click fallback) log in too. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    @Test
    public void registerEditLogOutCloseAndTheOtherSignIns() {
        // A fresh launch has no logged-in user, so the me tab shows the login prompt text, and
        // tapping it opens the login screen.
        MainActivity main = launchAndAgree();
        assertEquals("立即登录", mePage(main).getText().toString());
        mePage(main).performClick();
        LoginActivity login = startNext(LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.home).getVisibility()); // no back arrow without an action
        // The eight-character UUID slice makes the name differ on every run, so this login meets
        // no account left by an earlier run; the leading letter keeps the name from starting with
        // a digit.
        String name = "a" + UUID.randomUUID().toString().substring(0, 8);
        // With the agreement box left unchecked, the tap only raises the toast asking the user to
        // agree first.
        logIn(login, "用户名登录", name, "pass1", false);
        assertEquals("请先阅读并同意相关政策、协议", latestToast());
        logIn(login, "用户名登录", name, "pass1", true);
        // A successful login finishes the login screen, so polling isFinishing waits out the
        // reply.
        until("logged in, back to the main screen", 10, login::isFinishing);

        MainActivity home = startNext(MainActivity.class);
        // meShows taps the me tab on each poll, so the page is re-read until it shows the new
        // user's name.
        until("the me page shows the user", 10, () -> meShows(home, name));
        assertEquals("普通用户", ((TextView) home.findViewById(R.id.vipName)).getText().toString());
        home.findViewById(R.id.userLayout).performClick();
        UserCenterActivity center = startNext(UserCenterActivity.class);
        center.findViewById(R.id.setUserName).performClick();
        ((EditText) inDialogs(R.id.editUserName)).setText("新昵称");
        inDialogs(R.id.confirm).performClick();
        until("renamed", 10, () -> "新昵称".equals(((TextView) center.findViewById(R.id.userNameTv)).getText().toString()));
        center.findViewById(R.id.amendPass).performClick();
        ((EditText) inDialogs(R.id.edit1)).setText("pass2");
        ((EditText) inDialogs(R.id.edit2)).setText("pass2");
        // Clearing toasts first means latestToast can only report the reply to this change, not an
        // earlier toast.
        ShadowToast.reset();
        inDialogs(R.id.button2).performClick();
        until("password changed", 10, () -> "修改成功，下次登录需要使用新密码".equals(latestToast()));
        // Logging out starts a new main screen, which the next step picks up.
        center.findViewById(R.id.loginOut).performClick();

        MainActivity out = startNext(MainActivity.class);
        until("the me page shows logged out", 10, () -> meShows(out, "立即登录"));
        // Built directly rather than reached by taps, the tool screen refuses to start for a
        // logged-out user.
        WorkEmailActivity tool = Robolectric.buildActivity(WorkEmailActivity.class).setup().get();
        ShadowToast.reset();
        tool.findViewById(R.id.start).performClick();
        assertEquals("请先登录", latestToast());
        // The tap on start also opened the login screen, which is reused for the next logins.
        login = startNext(LoginActivity.class);
        logIn(login, "用户名登录", name, "pass1", true);
        // The original password being refused shows that the change reached the account.
        until("the old password refused", 10, () -> "用户名或密码错误".equals(latestToast()));
        logIn(login, "用户名登录", name, "pass2", true);
        // The new nickname comes back after logging out and in, so the rename was kept on the
        // account, not only on the screen.
        until("the new password logs in", 10, () -> UserHelper.isLogin() && "新昵称".equals(UserHelper.getNickName()));

        // A fresh user center is built directly, because the earlier one was left on logout.
        UserCenterActivity closing = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        closing.findViewById(R.id.closeAccount).performClick();
        inDialogs(R.id.confrim).performClick();
        until("closed", 10, () -> !UserHelper.isLogin());
        // A new login screen is built, because the earlier one finished on the last successful
        // login.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "用户名登录", name, "pass2", true);
        until("the closed account refused", 10, () -> "该账号已注销".equals(latestToast()));
        assertFalse(UserHelper.isLogin());
        // a password or name change that the server refuses leaves the sheet open with its message
        EditPasswordPopup.apply(login);
        ((EditText) inDialogs(R.id.edit1)).setText("pass4");
        ((EditText) inDialogs(R.id.edit2)).setText("pass4");
        // The account is logged out by now, so the change is refused with the expired-login toast
        // and the sheet stays open for the next tap.
        inDialogs(R.id.button2).performClick();
        until("the refusal", 10, () -> "登录已失效，请重新登录".equals(latestToast()));
        // This closes the refused password sheet before the name popup opens.
        inDialogs(R.id.button).performClick();
        // The callback fails the test if the popup ever reports a rename.
        SetUserNamePopup.apply(login, PromiseX.when(renamed -> fail("renamed to " + renamed)));
        ((EditText) inDialogs(R.id.editUserName)).setText("又一个昵称");
        ShadowToast.reset();
        inDialogs(R.id.confirm).performClick();
        until("the name refused", 10, () -> "登录已失效，请重新登录".equals(latestToast()));
        inDialogs(R.id.cancel).performClick();
        // the e-mail page sends its own fields, not those typed on the user-name page
        withText(login.findViewById(R.id.magic_indicator), "邮箱登录").performClick();
        ShadowToast.reset();
        login.findViewById(R.id.login).performClick();
        // Only the e-mail page's own empty fields count, so the incomplete-input toast appears
        // even though the user-name page still holds text.
        assertEquals("请输入完整的用户名密码", latestToast());

        // The address reuses the random name, so it is new on each run.
        String email = name + "@mail.example";
        logIn(login, "邮箱登录", email, "pass3", true);
        until("logged in by e-mail", 10, () -> UserHelper.isLogin() && email.equals(UserHelper.getUserEmail()));

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.verifylogin).performClick(); // one-click sign-in: the stand-in verifies no number
        run(100);
        clickInDialogs("短信登录");
        run(100);
        // The phone is 139 plus eight digits from the name's hash: Math.abs of hashCode, modulo
        // 100000000, zero-padded by %08d; a hash of -12345 gives 13900012345.
        String phone = String.format("139%08d", Math.abs(name.hashCode()) % 100000000);
        ((EditText) inDialogs(R.id.user)).setText(phone);
        inDialogs(R.id.button3).performClick(); // the SMS stand-in sends nothing
        ((EditText) inDialogs(R.id.pass)).setText(StubServer.issueSmsCode(phone));
        // This checks the agreement box in the SMS sheet itself.
        inDialogs(R.id.scb).performClick();
        inDialogs(R.id.login).performClick();
        until("logged in by SMS code", 10, () -> phone.equals(UserHelper.getUserPhone()));
    }

    @Test
    public void anotherAppAsksTheAccreditScreenForTheLogin() throws Exception {
        launchAndAgree();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName screen = new ComponentName(app, AccreditLoginActivity.class);
        // The screen must be exported, or another app could not start it.
        assertTrue(app.getPackageManager().getActivityInfo(screen, 0).exported);
        UserInfo user = registerAndLogin();
        // The requesting package is named in the packageName extra, and the screen hands the login
        // back to that package.
        Intent ask = new Intent().setComponent(screen).putExtra("packageName", "com.yfoo.aichat.topspeed");
        AccreditLoginActivity accredit = Robolectric.buildActivity(AccreditLoginActivity.class, ask).setup().get();
        TextView login = accredit.findViewById(R.id.login);
        // The button text changes once the account has loaded, and only then does a tap hand over
        // the login.
        until("the account shown", 10, () -> "授权登录".contentEquals(login.getText()));
        login.performClick();
        Intent handed = shadowOf(app).getNextStartedActivity();
        // Package and action are joined into one string so that a single assertion shows both on
        // failure.
        assertEquals("com.yfoo.aichat.topspeed|com.appb.action.VIEW", handed.getPackage() + "|" + handed.getAction());
        // The handed loginData must carry the logged-in user's access token.
        assertTrue(handed.getStringExtra("loginData").contains(user.getAccess_token()));
        assertTrue(accredit.isFinishing());
    }

    /**
     * Taps the me tab, runs queued work briefly and returns the name view, which is null while the
     * tab's page is not yet shown.
     */
    private static TextView mePage(MainActivity main) {
        main.findViewById(R.id.item_me).performClick();
        run(100);
        return main.findViewById(R.id.userName);
    }

    private static boolean meShows(MainActivity main, String name) {
        TextView shown = mePage(main); // null until the bottom bar takes taps
        return shown != null && name.equals(shown.getText().toString());
    }

    /** Fills a page of the login screen (its tab tapped), agrees or not, and taps the login button. */
    private static void logIn(LoginActivity login, String tab, String user, String pass, boolean agree) {
        withText(login.findViewById(R.id.magic_indicator), tab).performClick();
        ViewPager pages = login.findViewById(R.id.view_pager);
        View page = pages.getChildAt(pages.getCurrentItem());
        ((EditText) page.findViewById(R.id.user)).setText(user);
        ((EditText) page.findViewById(R.id.pass)).setText(pass);
        CompoundButton agreement = login.findViewById(R.id.scb);
        // performClick toggles the box, so clicking only when its state differs leaves it checked
        // exactly when agree is true.
        if (agreement.isChecked() != agree) agreement.performClick();
        // Clearing toasts here lets callers read only the toast this login produces.
        ShadowToast.reset();
        login.findViewById(R.id.login).performClick();
    }
}
