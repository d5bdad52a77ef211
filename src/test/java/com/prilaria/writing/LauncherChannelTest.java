/*
 * Checks that the launcher compares the saved last channel with the one the app runs under and
 * logs the user out only when the two differ. Each launch first stores a logged-in user with id 3
 * and a token, then sets or removes the saved channel, then sets up LauncherActivity so its start
 * code reads those settings. After every launch the saved channel reads "self", so that is the
 * channel this build runs under.
 */
package com.prilaria.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.helper.GsonFactoryHelper;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The launcher's channel check: an install that comes back under another channel is logged out. */
@RunWith(AppTestRunner.class)
public class LauncherChannelTest {

    /**
     * Puts the state in place before a launch: a logged-in user parsed from JSON, and the saved
     * channel set to last, or removed when last is null to act as a first run.
     */
    private static void launchWithLastChannel(String last) {
        UserHelper.setUserInfo(GsonFactoryHelper.getGson().fromJson("{\"id\":3,\"access_token\":\"t\"}", UserInfo.class));
        if (last == null) SPUtils.getInstance().remove("LastChannel");
        else SPUtils.getInstance().put("LastChannel", last);
        // setup() runs create, start and resume, so the channel check is done when this returns.
        Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    @Test
    public void aChangedChannelLogsOutWhileTheFirstRunAndTheSameChannelKeepTheLogin() {
        // Marks the agreement as accepted, so the launcher skips its popup and reaches the channel
        // check.
        LocalConfig.isFirstLuanch(false); // the agreement was accepted before
        launchWithLastChannel(null);
        assertTrue(UserHelper.isLogin());
        assertEquals("self", SPUtils.getInstance().getString("LastChannel"));
        launchWithLastChannel("self");
        assertTrue(UserHelper.isLogin());
        // Seeded so the next launch can show that a changed channel also clears this key, not only
        // the login.
        SPUtils.getInstance().put("randomRegisterKey", "k1");
        launchWithLastChannel("other-store");
        assertFalse(UserHelper.isLogin());
        assertEquals("", SPUtils.getInstance().getString("randomRegisterKey"));
        assertEquals("self", SPUtils.getInstance().getString("LastChannel"));
    }
}
