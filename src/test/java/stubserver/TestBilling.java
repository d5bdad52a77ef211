package stubserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

/**
 * Test-only billing on the stub server's state: the stub itself pays no order and makes no
 * activation code or gift card, so only the tests do, through these.
 */
public final class TestBilling {

    private TestBilling() {
    }

    /** Marks an order paid and grants its membership. */
    public static boolean markOrderPaid(String orderId) {
        synchronized (UserApi.class) {
            Map<String, Object> o = UserApi.ORDERS.get(orderId);
            if (o == null) return false;
            if (!Boolean.TRUE.equals(o.get("paid"))) {
                o.put("paid", true);
                UserApi.User u = UserApi.USERS.get((Long) o.get("uid"));
                if (u != null) UserApi.grantVip(u, Integer.parseInt((String) o.get("shopId")));
            }
            return true;
        }
    }

    /** A one-year membership activation code that /api/vip/card_active accepts once. */
    public static String issueActivationCode() {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        synchronized (UserApi.class) {
            UserApi.CARDS.put(code, false);
        }
        return code;
    }

    /** Hands the user a gift membership card of another app, as /proxy/queryVipSend lists it. */
    public static void giveVipCard(long uid, String app, String shop, String card) {
        synchronized (UserApi.class) {
            UserApi.VIP_SENDS.computeIfAbsent(uid, k -> new ArrayList<>()).add(Json.obj("app", app, "shop", shop, "card", card,
                    "icon", "http://files.example/icon/" + card + ".png", "apk", "https://updates.example/download/" + card + ".apk"));
        }
    }
}
