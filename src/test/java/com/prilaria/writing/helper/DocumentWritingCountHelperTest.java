package com.prilaria.writing.helper;

import static com.prilaria.writing.AppTestSupport.inDialogs;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.helper.DocumentWritingCountHelper.addCount;
import static com.prilaria.writing.helper.DocumentWritingCountHelper.checkAndShowLimit;
import static com.prilaria.writing.helper.DocumentWritingCountHelper.getCount;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.R;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The day's uses of the writing tools: whose count a use lands on, and when the limit stops a start. */
@RunWith(AppTestRunner.class)
public class DocumentWritingCountHelperTest {

    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear(); // the app's preferences outlive a test in this JVM
    }

    private static void user(long id, int vip) {
        UserHelper.setUserInfo(GsonFactoryHelper.getGson().fromJson("{\"id\":" + id + ",\"vip\":" + vip + "}", UserInfo.class));
    }

    @Test
    public void normalUsersShareTheDevicesCountAndEachYearlyOrLifetimeVipHasHisOwn() {
        user(1, 0);
        addCount();
        addCount();
        user(2, 0);
        assertEquals(2, getCount());
        user(5, 59); // a VIP type other than 216/217 counts as a normal user
        assertEquals(2, getCount());
        UserHelper.loginOut();
        assertEquals(2, getCount());

        user(3, 216);
        assertEquals(0, getCount());
        addCount();
        assertEquals(1, getCount());
        user(4, 216);
        assertEquals(0, getCount());
        user(3, 217);
        assertEquals(0, getCount());
        addCount();
        addCount();
        addCount();
        assertEquals(3, getCount());
        user(3, 216);
        assertEquals(1, getCount());
        user(2, 0);
        assertEquals(2, getCount());
    }

    @Test
    public void aStartIsStoppedWithAPopupOnceTheDaysUsesReachTheLimitOfTheUsersType() {
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // types no server config names, so the limits set here touch no other test
        UserHelper.addDocumentWritingCount(9901, 2);
        UserHelper.addDocumentWritingCount(9902, 3);
        UserHelper.addVipId(9902);
        UserHelper.addVipName(9902, "测试会员");

        user(1, 9901);
        addCount();
        assertFalse(checkAndShowLimit(screen));
        run(100);
        assertNull(inDialogs(R.id.content));
        addCount();
        assertTrue(checkAndShowLimit(screen));
        run(100);
        assertEquals("普通用户每日可使用2次公文写作\n\n每一次公文写作都需要消耗大量的服务器流量和资源，如需要更多次数支持，请开通会员。",
                ((TextView) inDialogs(R.id.content)).getText().toString());
        inDialogs(R.id.cancel).performClick();
        run(500);

        user(6, 9902); // a VIP of a type counted with normal users, at his own limit
        assertFalse(checkAndShowLimit(screen));
        addCount();
        assertTrue(checkAndShowLimit(screen));
        run(100);
        assertEquals("测试会员每日可使用3次公文写作\n\n当天使用次数已达上限请明天在使用", ((TextView) inDialogs(R.id.content)).getText().toString());
    }
}
