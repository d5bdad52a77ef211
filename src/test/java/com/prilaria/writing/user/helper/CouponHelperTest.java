/*
 * Checks CouponHelper's price rules on shops and coupons parsed from JSON through the app's own
 * Gson. It also checks CouponCheckHelper's prompt in a running app. The first test builds two
 * shops and several coupons, then reads back four things: whether each coupon fits, the saving and
 * the price left in cents, the display texts, and the sort order. The second test logs in two
 * accounts one after the other. After each login it expects the prompt to appear, be closed, and
 * stay away when the check runs again.
 */
package com.prilaria.writing.user.helper;

import static com.prilaria.writing.AppTestSupport.inDialogs;
import static com.prilaria.writing.AppTestSupport.launchAndAgree;
import static com.prilaria.writing.AppTestSupport.registerAndLogin;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.R;
import com.prilaria.writing.helper.CouponCheckHelper;
import com.prilaria.writing.helper.GsonFactoryHelper;
import com.prilaria.writing.user.entity.CouponEntity;
import com.prilaria.writing.user.entity.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Which shop a coupon serves and what it takes off; the new-coupon prompt shows once per coupon. */
@RunWith(AppTestRunner.class)
public class CouponHelperTest {

    /**
     * Only id and price are filled, and the asserts below read price in cents, so 9900 is a price
     * of 99.00.
     */
    private static Shop shop(int id, int priceInCents) {
        return GsonFactoryHelper.getGson().fromJson("{\"id\":" + id + ",\"price\":" + priceInCents + "}", Shop.class);
    }

    /**
     * Judging by the asserts, type "0" carries a discount factor and type "1" an amount in whole
     * units. A shopId of "-1" fits every shop. Every field goes in as a JSON string, and actived
     * is always "0".
     */
    private static CouponEntity coupon(String id, String type, String number, String shopId) {
        return GsonFactoryHelper.getGson().fromJson("{\"couponId\":\"" + id + "\",\"type\":\"" + type + "\",\"priceNumber\":\""
                + number + "\",\"shopId\":\"" + shopId + "\",\"actived\":\"0\"}", CouponEntity.class);
    }

    @Test
    public void aCouponServesItsShopOrAllAndTakesItsDiscountOrAmountOff() {
        Shop year = shop(216, 9900);
        Shop life = shop(217, 19900);
        CouponEntity tenthOff = coupon("a", "0", "0.9", "-1");
        CouponEntity thirtyOffLife = coupon("b", "1", "30", "217");
        CouponEntity twoHundredOff = coupon("c", "1", "200", "216");
        assertTrue(CouponHelper.usable(year, tenthOff));
        assertTrue(CouponHelper.usable(life, thirtyOffLife));
        // thirtyOffLife is bound to shop 217, so it does not fit shop 216.
        assertFalse(CouponHelper.usable(year, thirtyOffLife));

        // A factor of 0.9 on 9900 leaves 8910, so the saving is 9900 - 8910 = 990.
        assertEquals(990, CouponHelper.getCouponPrice(year, tenthOff));
        assertEquals(8910, CouponHelper.getPriceByCoupon(year, tenthOff));
        // An amount of 30 is 30 * 100 = 3000 cents, and 19900 - 3000 = 16900.
        assertEquals(3000, CouponHelper.getCouponPrice(life, thirtyOffLife));
        assertEquals(16900, CouponHelper.getPriceByCoupon(life, thirtyOffLife));
        // 200 off is 20000 cents against 9900, which would go negative, so the price is held at 0.
        assertEquals(0, CouponHelper.getPriceByCoupon(year, twoHundredOff)); // never below nothing
        assertEquals("9折", CouponHelper.INSTANCE.getDiscountText(0.9, true));
        // A discount coupon's favorable text is the factor times 100 with nothing after it, so
        // 0.88 gives "88".
        assertEquals("88", CouponHelper.INSTANCE.getFavorableText(coupon("d", "0", "0.88", "-1")));
        assertEquals("30元", CouponHelper.INSTANCE.getFavorableText(thirtyOffLife));
        // A type that is neither "0" nor "1" gets the fallback text.
        assertEquals("未知优惠", CouponHelper.INSTANCE.getFavorableText(coupon("e", "2", "1", "-1")));

        // for a shop: the coupons it can use first, the largest saving first among them
        List<CouponEntity> sorted = CouponHelper.sort(year, new ArrayList<>(Arrays.asList(thirtyOffLife, tenthOff, twoHundredOff)), false);
        // twoHundredOff fits shop 216 and saves the most, and tenthOff fits every shop and saves
        // 990. thirtyOffLife fits only 217, so it comes last even though its 3000 is larger.
        assertEquals(Arrays.asList(twoHundredOff, tenthOff, thirtyOffLife), sorted);
    }

    @Test
    public void aNewCouponIsAnnouncedOnceAndNotAgainAfterTheUserSawIt() {
        // Starts the app and passes its first-run agreement before any account exists.
        launchAndAgree();
        registerAndLogin(); // logging in checks the user's coupons
        // The label names the condition being waited on, and 10 is the limit given to the wait.
        until("the coupon prompt", 10, () -> inDialogs(R.id.close) != null);
        inDialogs(R.id.close).performClick();
        // A second check for the same user must not raise the prompt again. run(2000) gives such a
        // dialog time to appear before the assert.
        CouponCheckHelper.INSTANCE.check();
        run(2000);
        assertNull(inDialogs(R.id.close));
        // another account's coupon gets its own prompt, once too
        registerAndLogin();
        until("the second account's prompt", 10, () -> inDialogs(R.id.close) != null);
        inDialogs(R.id.close).performClick();
        CouponCheckHelper.INSTANCE.check();
        run(2000);
        assertNull(inDialogs(R.id.close));
    }
}
