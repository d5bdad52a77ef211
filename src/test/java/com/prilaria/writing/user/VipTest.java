/*
 * Follows one free user from registration to VIP. After login, the user claims the coupon prompt,
 * which is stored locally through LitePal. The purchase screen lists two shops whose price and
 * card colours follow the selection. A payment opens the pay page, but querying it finds the order
 * unpaid. Filling the daily writing count then blocks a tool and routes the user to purchase, and
 * an activation code finally grants VIP so the same tool opens. The purchase screen stays open
 * throughout and is checked again after each step.
 */
package com.prilaria.writing.user;

import static com.prilaria.writing.AppTestSupport.clickInDialogs;
import static com.prilaria.writing.AppTestSupport.dialogsShow;
import static com.prilaria.writing.AppTestSupport.inDialogs;
import static com.prilaria.writing.AppTestSupport.latestToast;
import static com.prilaria.writing.AppTestSupport.launchAndAgree;
import static com.prilaria.writing.AppTestSupport.registerAndLogin;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.helper.DocumentWritingCountHelper;
import com.prilaria.writing.model.ObtainedCouponSucceedModel;
import com.prilaria.writing.ui.activity.generate.ArticleActivity;
import com.prilaria.writing.ui.activity.workplace.WorkEmailActivity;
import com.prilaria.writing.user.activity.BuyVipActivity;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.WebView.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.TestBilling;

/** Job: a free user gets a coupon, sees the shops, starts a payment that stays unpaid, meets the use limit and activates a code. */
@RunWith(AppTestRunner.class)
public class VipTest {

    @Test
    public void aFreeUserIsOfferedVipPaysNothingAndActivatesACode() {
        MainActivity main = launchAndAgree();
        UserInfo user = registerAndLogin();
        // The coupon dialog appears on its own after login, so the test waits until its number
        // view exists.
        until("the coupon prompt", 10, () -> inDialogs(R.id.number) != null);
        assertEquals("9", ((TextView) inDialogs(R.id.number)).getText().toString());
        inDialogs(R.id.image).performClick();
        // Claiming stores a row whose couponId is C followed by the user id, so user 42 gives C42.
        assertTrue(LitePal.isExist(ObtainedCouponSucceedModel.class, "couponId = ?", "C" + user.getId()));
        assertEquals("折", ((TextView) inDialogs(R.id.unit)).getText().toString());

        // The me tab is tapped on every poll until the rights entry exists, since early taps may
        // not show the page.
        until("the me page", 10, () -> {
            main.findViewById(R.id.item_me).performClick();
            return main.findViewById(R.id.rightsLayout) != null;
        });
        main.findViewById(R.id.rightsLayout).performClick();
        BuyVipActivity buy = startNext(BuyVipActivity.class);
        RecyclerView shops = buy.findViewById(R.id.shopsRecyclerView);
        // Cards are counted as RecyclerView children, so the wait ends once both shop cards are
        // laid out.
        until("the shops", 10, () -> shops.getChildCount() == 2);
        assertEquals(user.getNick() + "(普通用户)", text(buy, R.id.userName));
        assertEquals("会员权益尚未开通", text(buy, R.id.vipDate));
        assertEquals("￥99", text(buy, R.id.money));
        // Selecting the second card changes the shown price and swaps the two cards' text colours.
        shops.getChildAt(1).performClick();
        run(100); // the cards are bound again on the next layout
        assertEquals("￥199", text(buy, R.id.money));
        assertEquals(Color.parseColor("#5C3D10"), ((TextView) shops.getChildAt(1).findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(Color.parseColor("#8A6A52"), ((TextView) shops.getChildAt(0).findViewById(R.id.text)).getCurrentTextColor());

        buy.findViewById(R.id.pay).performClick();
        // The order sheet names the shop selected on the screen.
        assertEquals("终身会员", ((TextView) inDialogs(R.id.name)).getText().toString());
        clickInDialogs("微信支付");
        inDialogs(R.id.pay).performClick();
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in this
        // one-slot array to assert on it after the wait.
        Intent[] page = new Intent[1];
        until("the pay page", 10, () -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertTrue(page[0].getStringExtra("url").startsWith("https://app.example/pay?order="));
        // Once the pay page is started, the screen asks whether payment is complete.
        until("the pay result prompt", 10, () -> dialogsShow("是否支付完成？"));
        clickInDialogs("已支付");
        until("the payment queried", 10, () -> !dialogsShow("正在查询支付结果"));
        // The query ends without the success message, because nothing marked this order paid.
        assertFalse(dialogsShow("恭喜您已成功支付"));
        assertFalse(UserHelper.isVip());
        assertEquals("会员权益尚未开通", text(buy, R.id.vipDate));

        // The limit is read, then addCount is called that many times, so with a limit of 3 the
        // count reaches 3 and the next use is over the limit.
        int limit = UserHelper.getDocumentWritingCount(0);
        for (int i = 0; i < limit; i++) DocumentWritingCountHelper.addCount();
        WorkEmailActivity tool = Robolectric.buildActivity(WorkEmailActivity.class).setup().get();
        ((EditText) tool.findViewById(R.id.inputEdit)).setText("季度总结");
        ((EditText) tool.findViewById(R.id.input2Edit)).setText("全体员工");
        tool.findViewById(R.id.start).performClick();
        assertTrue(((TextView) inDialogs(R.id.content)).getText().toString().startsWith("普通用户每日可使用" + limit + "次公文写作"));
        // Over the limit, only the dialog opens; the tool starts no activity.
        assertNull(shadowOf(tool).getNextStartedActivity());
        inDialogs(R.id.confirm).performClick();
        // Confirming the dialog sends the user to the purchase screen.
        assertEquals(BuyVipActivity.class.getName(), shadowOf(tool).getNextStartedActivity().getComponent().getClassName());

        buy.findViewById(R.id.activateCode).performClick();
        run(100); // a tap on a bound view takes no other tap until the main looper has run
        ((EditText) inDialogs(R.id.activeCodeEdit)).setText("NOSUCHCODE00");
        ShadowToast.reset();
        inDialogs(R.id.active).performClick();
        // An unknown code is refused with a toast, and the user stays a free user.
        until("an unknown code refused", 10, () -> "激活码无效".equals(latestToast()));
        ((EditText) inDialogs(R.id.activeCodeEdit)).setText(TestBilling.issueActivationCode());
        inDialogs(R.id.active).performClick();
        // The expiry text replaces the not-yet-activated text once the activation reply has been
        // applied.
        until("VIP shown", 10, () -> text(buy, R.id.vipDate).endsWith("到期"));
        assertEquals("激活成功", latestToast());
        assertEquals(user.getNick() + "(年费会员)", text(buy, R.id.userName));
        tool.findViewById(R.id.start).performClick();
        // With VIP the limit no longer applies, so the same tool now opens the article screen.
        assertEquals(ArticleActivity.class.getName(), shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(BuyVipActivity buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }
}
