/*
 * Covers branches of the purchase screen. open builds the screen, waits for both shop cards and
 * selects one; pay opens the order sheet, picks a method and returns the next intent started. The
 * tests cover an order that TestBilling marks paid, the card-shop method's link, the scan
 * channel's pay code, a gift card shown only to its owner, and the leaving prompt. Each test
 * registers its own user. Popups outlive a screen until it is destroyed, so the lifecycle is
 * driven through the controller where a second screen follows.
 */
package com.prilaria.writing.user.activity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.R;
import com.prilaria.writing.user.WebView.WebViewActivity;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TestBilling;

/** The purchase screen's branches: a paid order, the card-shop method, and the prompt on leaving. */
@RunWith(AppTestRunner.class)
public class BuyVipActivityTest {

    /**
     * The controller is returned, not only the activity, so a caller can pause, stop and destroy
     * the screen later.
     */
    private static ActivityController<BuyVipActivity> open(int shop) {
        ActivityController<BuyVipActivity> controller = Robolectric.buildActivity(BuyVipActivity.class).setup();
        BuyVipActivity buy = controller.get();
        RecyclerView shops = buy.findViewById(R.id.shopsRecyclerView);
        until("the shops", 10, () -> shops.getChildCount() == 2);
        shops.getChildAt(shop).performClick();
        // Lets the selection tap's rebinding run before the caller reads the chosen shop.
        run(100);
        return controller;
    }

    /** Picks a pay method in the order sheet and pays; the intent the pay step started. */
    private static Intent pay(BuyVipActivity buy, String method) {
        buy.findViewById(R.id.pay).performClick();
        run(100);
        clickInDialogs(method);
        inDialogs(R.id.pay).performClick();
        Intent[] started = new Intent[1];
        // The intent is read from the purchase screen's shadow and removed by the read, so one pay
        // call consumes one started intent.
        until("the pay step", 10, () -> (started[0] = shadowOf(buy).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(BuyVipActivity buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidOrderMakesTheUserVipAndTheCardShopMethodOpensTheShopsLink() {
        launchAndAgree();
        UserInfo user = registerAndLogin();
        ActivityController<BuyVipActivity> screen = open(1);
        BuyVipActivity buy = screen.get();
        Intent page = pay(buy, "微信支付");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The order id comes from the url's order query parameter, so a url ending ?order=X gives
        // X.
        String order = Uri.parse(page.getStringExtra("url")).getQueryParameter("order");
        run(500);
        assertTrue(TestBilling.markOrderPaid(order)); // only a test can pay
        clickInDialogs("已支付");
        // The lifetime-validity text appears once the query finds the order paid.
        until("paid", 10, () -> text(buy, R.id.vipDate).equals("终身有效"));
        assertNotNull(inDialogs(android.R.id.message));
        assertEquals("恭喜您已成功支付", ((TextView) inDialogs(android.R.id.message)).getText().toString());
        assertEquals(user.getNick() + "(终身会员)", text(buy, R.id.userName));
        // After payment, UserHelper holds this vip id.
        assertEquals(217, UserHelper.getVipId());

        screen.pause().stop().destroy(); // its popups go with it
        // A second screen, with the first shop selected, pays by the card-shop method, which opens
        // a VIEW intent on the shop's link instead of the web page.
        Intent shop = pay(open(0).get(), "发卡网支付");
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://app.example/faka?shop=216", shop.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the image for real
    public void theScanChannelShowsTheOrdersPayCodeAndTheOrderStaysUnpaid() {
        launchAndAgree();
        registerAndLogin();
        BuyVipActivity buy = open(0).get();
        buy.findViewById(R.id.pay).performClick();
        run(100);
        clickInDialogs("微信扫码");
        inDialogs(R.id.pay).performClick();
        // The pay code dialog is found through the save button's root view, and polling waits
        // until its image has loaded.
        until("the pay code", 10, () -> inDialogs(R.id.saveBtn) != null
                && ((ImageView) inDialogs(R.id.saveBtn).getRootView().findViewById(R.id.icon)).getDrawable() != null);
        // Reads the code image's centre pixel.
        Bitmap code = ((BitmapDrawable) ((ImageView) inDialogs(R.id.saveBtn).getRootView().findViewById(R.id.icon)).getDrawable()).getBitmap();
        assertEquals(0xFF2AAE67, code.getPixel(code.getWidth() / 2, code.getHeight() / 2)); // the stub's square
        // Backing out of the code dialog brings up the payment-complete prompt.
        ShadowDialog.getLatestDialog().onBackPressed();
        until("the pay result prompt", 10, () -> dialogsShow("是否支付完成？"));
        clickInDialogs("已支付");
        until("the payment queried", 10, () -> !dialogsShow("正在查询支付结果"));
        // Nothing marks this order paid, so the query leaves the user without VIP.
        assertFalse(UserHelper.isVip());
    }

    @Test
    public void aGiftCardShowsForItsUserOnlyAndOpensTheCardScreen() {
        launchAndAgree();
        UserInfo owner = registerAndLogin();
        // TestBilling gives the card to the owner's id only.
        TestBilling.giveVipCard(owner.getId(), "AI绘画", "年费会员", "CARD20240001");
        registerAndLogin(); // another user: no card
        BuyVipActivity other = open(0).get();
        // Waits long enough that a card dialog would have appeared had the other user held a card.
        run(1000);
        assertNull(inDialogs(R.id.confirm));
        other.finish();

        // Switches back to the owner by storing the owner's user info directly, without a new
        // login.
        UserHelper.setUserInfo(owner);
        open(0);
        until("the card dialog", 10, () -> inDialogs(R.id.confirm) != null);
        // The first row of the dialog's pays list is the owner's card.
        View card = ((ViewGroup) inDialogs(R.id.pays)).getChildAt(0);
        assertEquals("AI绘画 - 年费会员", ((TextView) card.findViewById(R.id.name)).getText().toString());
        inDialogs(R.id.close).performClick();
        assertEquals("请先复制保存好卡密，避免丢失！！！", latestToast()); // not before a card was opened
        // Opening the card starts the card screen, which shows the card's name and code.
        card.performClick();
        VipMoreActivity more = startNext(VipMoreActivity.class);
        assertEquals("AI绘画 - 年费会员|CARD20240001", ((TextView) more.findViewById(R.id.app_name)).getText() + "|"
                + ((TextView) more.findViewById(R.id.app_card)).getText());
        // Once a card has been opened, close dismisses the dialog.
        inDialogs(R.id.close).performClick();
        run(100);
        assertNull(inDialogs(R.id.confirm));
    }

    @Test
    public void leavingAsAFreeUserOffersVipOnceWhileAVipLeavesAtOnce() {
        launchAndAgree();
        registerAndLogin();
        ActivityController<BuyVipActivity> controller = Robolectric.buildActivity(BuyVipActivity.class).setup();
        BuyVipActivity buy = controller.get();
        until("the shops", 10, () -> ((RecyclerView) buy.findViewById(R.id.shopsRecyclerView)).getChildCount() == 2);
        // A free user's close tap shows the VIP prompt, and the screen stays open.
        buy.findViewById(R.id.close).performClick();
        run(100);
        assertFalse(buy.isFinishing());
        inDialogs(R.id.pay).performClick(); // the prompt's pay: the order sheet of the chosen shop
        run(100);
        // The sheet names the shop that is selected by default, the annual one.
        assertEquals("年费会员", ((TextView) inDialogs(R.id.name)).getText().toString());
        // A second leave is not prompted: back finishes the screen.
        buy.onBackPressed();
        assertTrue(buy.isFinishing());

        String code = TestBilling.issueActivationCode();
        // Activates a code through the API directly, blocking until the reply arrives.
        assertEquals(200, com.prilaria.writing.user.http.HttpClient.getApi().card_active(code).blockingFirst().getCode());
        // Refreshes the stored user from the info call so that the new screen sees VIP.
        UserHelper.setUserInfo(com.prilaria.writing.user.http.HttpClient.getApi().info().blockingFirst().getData());
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        vip.findViewById(R.id.close).performClick();
        assertTrue(vip.isFinishing());
        // A VIP user closes at once, and no prompt with a dismiss button is shown.
        assertNull(inDialogs(R.id.dismiss));
        run(100); // ButterKnife takes no other tap until the main looper has run, in this test or the next
    }
}
