/*
 * Feeds UserHelper's static user state with UserInfo objects parsed from JSON, then reads back VIP
 * status, names, ids, invitation codes and the two login gates. The VIP tables filled by addVipId
 * and addVipName, and the current user set by setUserInfo or cleared by loginOut, are shared
 * static state. Each group of asserts therefore depends on the user set just before it. The gates
 * are called on a bare activity so that Robolectric can read the toast and the started activity.
 */
package com.prilaria.writing.user.helper;

import static com.prilaria.writing.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.helper.GsonFactoryHelper;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.event.LoginEvent;
import com.prilaria.writing.user.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The login and VIP rules every screen reads through UserHelper. */
@RunWith(AppTestRunner.class)
public class UserHelperTest {

    private static void user(long id, int vip, String phone) {
        // A null phone is concatenated as the text null, which gives the JSON literal null and
        // leaves the phone field null after parsing. The nick is "n" plus the id, so 4096 gives
        // "n4096".
        String json = "{\"id\":" + id + ",\"vip\":" + vip + ",\"nick\":\"n" + id + "\",\"phone\":" + (phone == null ? null : "\"" + phone + "\"") + "}";
        UserHelper.setUserInfo(GsonFactoryHelper.getGson().fromJson(json, UserInfo.class));
    }

    @Test
    public void onlyTheServersVipTypesCountAndANameNeedsATypeToo() {
        // types no server config names, so the tables filled here touch no other test
        UserHelper.addVipId(9911);
        // 9911 is both an id and named, 9912 is only named, and 9913 is only an id.
        UserHelper.addVipName(9911, "测试年卡");
        UserHelper.addVipName(9912, "未登记的卡");
        UserHelper.addVipId(9913);

        user(1, 9911, null);
        assertTrue(UserHelper.isVip());
        assertEquals(9911, UserHelper.getVipId());
        assertEquals("测试年卡", UserHelper.getVipName());
        user(1, 9912, null);
        // A name alone does not make a VIP, because 9912 was never added as an id.
        assertFalse(UserHelper.isVip());
        assertEquals("普通用户", UserHelper.getVipName());
        user(1, 9913, null);
        assertTrue(UserHelper.isVip());
        // 9913 counts as VIP but has no name, so it falls back to the plain-user name.
        assertEquals("普通用户", UserHelper.getVipName());
        user(1, 60, null);
        // Type 60 needs no table entry in this test to count as customization pay.
        assertTrue(UserHelper.isCustomizationPay());
        UserHelper.loginOut();
        // With no user set, the checks give false, id 0 and the plain-user name.
        assertFalse(UserHelper.isVip());
        assertEquals(0, UserHelper.getVipId());
        assertEquals("普通用户", UserHelper.getVipName());
    }

    @Test
    public void loggedOutUsersAreSentToLoginAndLoggedInOnesCarryTheirIdAndPhone() {
        // A set-up activity gives the gates a screen to toast on and to start LoginActivity from.
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserHelper.loginOut();
        // loginOut posts a sticky LoginOutEvent, which stays on the default EventBus for later
        // readers.
        assertTrue(EventBus.getDefault().getStickyEvent(LoginOutEvent.class) != null);
        assertEquals("未登录", UserHelper.getNickName());
        assertEquals("未登录", UserHelper.getInvitationCode());
        // While logged out, LoginCanUse answers false, shows a toast and starts LoginActivity from
        // the given screen.
        assertFalse(UserHelper.LoginCanUse(screen));
        assertEquals("请先登录", latestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserHelper.isCanUse(screen));

        user(4096, 0, null);
        // Setting a user posts a sticky LoginEvent.
        assertTrue(EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);
        assertEquals("n4096", UserHelper.getNickName());
        assertEquals("4096", UserHelper.getUid());
        // The invitation code is the id in upper-case hex: 4096 is 0x1000 and gives "1000", and
        // 255 gives "FF".
        assertEquals("1000", UserHelper.getInvitationCode());
        assertTrue(UserHelper.LoginCanUse(screen));
        assertFalse(UserHelper.isCanUse(screen)); // no phone bound
        // A ten-digit phone still fails isCanUse, while the eleven-digit one below passes.
        user(255, 0, "1380013800");
        assertEquals("FF", UserHelper.getInvitationCode());
        assertFalse(UserHelper.isCanUse(screen));
        user(255, 0, "13800138000");
        assertTrue(UserHelper.isCanUse(screen));
    }
}
