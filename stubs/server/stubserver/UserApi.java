/*
 * Stand-in for the app maker's servers (test/run support, not app code), written from the app's
 * callers: the user and VIP API that com.prilaria.writing.user.http.Api calls at https://app.example/
 * (HeaderInterceptor sends access-token, time, appid, udid, sign), answered in the Retrofit
 * envelope {"code":200,"msg":"...","data":...} plus "pass", "shops" and "payMode" where callers
 * read them. Users, codes, coupons and orders are kept in memory; a closed account keeps its name
 * and is refused at login. Billing answers unpaid: nothing here pays an order or makes an
 * activation code or a gift card; only test code (src/test/java/stubserver) puts them in this
 * state. The card-shop (faka) link of a shop opens a page that sells nothing.
 */
package stubserver;

import java.awt.Color;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The entry points here, apart from grantVip, synchronize on the class, so the static maps of
 * users, tokens, codes, cards and orders change one request at a time. handle first answers the
 * sign-in, code and shop routes that need no token. It rejects every other route with code 4006
 * unless the access-token header maps to a user. ok and fail both reply with HTTP 200 and carry
 * the outcome in the JSON code. userFor and userBy let other services find a user by token or
 * numeric uid. grantVip adds a year to an unexpired year membership.
 */
final class UserApi {
    static final int VIP_YEAR = 216;
    static final int VIP_FOREVER = 217;
    private static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String FAKA = "https://app.example/faka?shop=";

    static final class User {
        long id;
        String user, pass, nick, avatar, phone, email, qqid, qqNick, wxid, wxNick;
        int vip;
        long vipUntil;
        boolean closed;
        Long invitedBy;
        final List<Map<String, Object>> coupons = new ArrayList<>();
    }

    static final Map<Long, User> USERS = new LinkedHashMap<>();
    private static final Map<String, Long> TOKENS = new HashMap<>();
    private static final Map<String, String[]> EMAIL_CODES = new HashMap<>(); // email -> {code, check}
    private static final Map<String, String> SMS_CODES = new HashMap<>();
    static final Map<String, Boolean> CARDS = new HashMap<>(); // code -> used
    static final Map<String, Map<String, Object>> ORDERS = new LinkedHashMap<>();
    static final Map<Long, List<Map<String, Object>>> VIP_SENDS = new HashMap<>(); // uid -> gift cards
    private static long nextId = 10001;
    private static int seq;

    private UserApi() {
    }

    // ---- shops and pay modes (shop id = the membership type it grants) ----

    static List<Object> shops() {
        return Json.list(
                Json.obj("id", VIP_YEAR, "name", "年费会员", "description", "一年有效\n每日30次AI写作\n妙笔文库每日50篇\n专属客服",
                        "price", 9900, "money", "99", "discount_price", 19900, "tag", "所有会员,年费会员", "fakaLink", FAKA + VIP_YEAR),
                Json.obj("id", VIP_FOREVER, "name", "终身会员", "description", "永久有效\n每日50次AI写作\n妙笔文库每日100篇\n专属客服",
                        "price", 19900, "money", "199", "discount_price", 39900, "tag", "所有会员,终身会员", "fakaLink", FAKA + VIP_FOREVER));
    }

    private static Map<String, Object> shop(String id) {
        for (Object o : shops()) {
            @SuppressWarnings("unchecked") Map<String, Object> s = (Map<String, Object>) o;
            if (String.valueOf(s.get("id")).equals(id)) return s;
        }
        return null;
    }

    // ---- static hooks ----

    static synchronized String sentEmailCode(String email) {
        String[] c = EMAIL_CODES.get(email);
        return c == null ? null : c[0];
    }

    static synchronized String issueSmsCode(String phone) {
        String code = randomCode(6, "0123456789");
        SMS_CODES.put(phone, code);
        return code;
    }

    // ---- identity, shared with the other services ----

    /** The user named by an access token (header or body) or, failing that, by a uid field. */
    static synchronized User userFor(StubServer.Req r) {
        for (String t : new String[]{r.header("access-token"), r.header("token"), r.param("access-token"),
                r.param("access_token")}) {
            if (t != null && TOKENS.containsKey(t)) return USERS.get(TOKENS.get(t));
        }
        return userBy(r.param("token"), r.param("uid") != null ? r.param("uid") : r.header("uid"));
    }

    static synchronized User userBy(String token, String uid) {
        if (token != null && TOKENS.containsKey(token)) return USERS.get(TOKENS.get(token));
        User u = uid != null && uid.matches("\\d+") ? USERS.get(Long.parseLong(uid)) : null;
        return u == null || u.closed ? null : u;
    }

    /** The membership type in force now: 0 when none or expired. */
    static synchronized int vipOf(User u) {
        if (u == null || u.vip == 0) return 0;
        return u.vipUntil == Long.MAX_VALUE || u.vipUntil > System.currentTimeMillis() ? u.vip : 0;
    }

    // ---- the API ----

    static synchronized void handle(StubServer.Req r) throws IOException {
        String p = r.path;
        String token = r.header("access-token");
        User me = token != null && TOKENS.containsKey(token) ? USERS.get(TOKENS.get(token)) : null;
        switch (p) {
            case "/api/user/randomRegister": {
                User u = newUser("k" + randomCode(12, "0123456789abcdefghijkmnpqrstuvwxyz"), null);
                ok(r, "注册成功", u.user);
                return;
            }
            case "/api/user/randomLogin": {
                User u = find(r.param("code"), "user");
                if (u == null || u.pass != null) fail(r, 401, "登录秘钥无效");
                else login(r, u);
                return;
            }
            case "/api/user/register": {
                String name = trim(r.param("user")), pass = r.param("pass"), type = r.param("type");
                boolean byEmail = "email".equals(type);
                if (name.isEmpty() || pass == null || pass.isEmpty()) fail(r, 400, "用户名和密码不能为空");
                else if (byEmail && !name.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fail(r, 400, "邮箱格式不正确");
                else if (find(name, "user") != null || (byEmail && find(name, "email") != null)) fail(r, 405, "该用户已注册");
                else {
                    User u = newUser(name, pass);
                    if (byEmail) u.email = name;
                    ok(r, "注册成功", info(u, newToken(u)));
                }
                return;
            }
            case "/api/user/login": {
                User u = find(trim(r.param("user")), "email".equals(r.param("type")) ? "email" : "user");
                if (u == null || u.pass == null || !u.pass.equals(r.param("pass"))) fail(r, 401, "用户名或密码错误");
                else login(r, u);
                return;
            }
            case "/api/user/loginWithApp": {
                String type = r.param("type"), openId = r.param("openId");
                if (openId == null || openId.isEmpty()) { fail(r, 400, "缺少openId"); return; }
                User u = find(openId, "wx".equals(type) || "wechat".equals(type) ? "wxid" : "qqid");
                if (u == null) {
                    u = newUser(type + "_" + openId, null);
                    bindApp(u, type, openId, r.param("nickname"));
                    if (r.param("nickname") != null) u.nick = r.param("nickname");
                }
                login(r, u);
                return;
            }
            case "/api/user/phoneLogin": {
                String phone = trim(r.param("phone"));
                if (!smsOk(phone, r.param("code"))) { fail(r, 401, "验证码错误"); return; }
                User u = find(phone, "phone");
                if (u == null) {
                    u = newUser(phone, null);
                    u.phone = phone;
                }
                login(r, u);
                return;
            }
            case "/api/user/umPhoneVerifyLogin":
                // Swapping a one-click token for a phone number needs the carrier's verify service.
                fail(r, 503, "一键登录校验服务不可用，请使用其他登录方式");
                return;
            case "/api/user/forgetPassByEmailQuery":
            case "/api/user/forgetPassByPhoneQuery": {
                boolean email = p.contains("Email");
                User u = find(trim(r.param(email ? "email" : "phone")), email ? "email" : "phone");
                if (u == null) fail(r, 404, email ? "该邮箱暂无注册" : "该手机号暂无注册");
                else ok(r, "ok", u.user);
                return;
            }
            case "/api/user/sendEmailCode": {
                String email = trim(r.param("email"));
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) { fail(r, 400, "邮箱格式不正确"); return; }
                String code = randomCode(6, "0123456789"), check = randomCode(24, "0123456789abcdef");
                EMAIL_CODES.put(email, new String[]{code, check});
                System.out.println("[stub mail] to " + email + ": 验证码 " + code);
                ok(r, "验证码已发送", check);
                return;
            }
            case "/api/user/forgetPassByEmail":
            case "/api/user/forgetPassByPhone": {
                boolean email = p.contains("Email");
                String key = trim(r.param(email ? "email" : "phone"));
                boolean codeOk = email ? emailOk(key, r.param("code"), r.param("check")) : smsOk(key, r.param("code"));
                User u = find(key, email ? "email" : "phone");
                if (!codeOk || u == null) { fail(r, 401, "验证码错误"); return; }
                u.pass = randomCode(8, "abcdefghjkmnpqrstuvwxyz23456789");
                ok(r, "密码已重置", "账号：" + u.user + "\n新密码：" + u.pass + "\n请登录后在用户中心修改密码。");
                return;
            }
            case "/api/vip/getShops":
                StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", null, "shops", shops(),
                        "payMode", Json.list(Json.obj("id", "epay", "channels", Json.list("wechat_scan", "alipay", "wechat")),
                        Json.obj("id", "faka", "channels", null))));
                return;
            case "/api/vip/queryOrder": {
                Map<String, Object> o = ORDERS.get(r.param("order"));
                if (o == null) fail(r, 404, "订单不存在");
                else if (Boolean.TRUE.equals(o.get("paid"))) ok(r, "支付成功", o.get("order"));
                else fail(r, 201, "订单未支付");
                return;
            }
            default:
                break;
        }
        if (me == null) {
            fail(r, 4006, "登录已失效，请重新登录");
            return;
        }
        switch (p) {
            case "/api/user/info":
                ok(r, "ok", info(me, token));
                return;
            case "/api/user/editNick": {
                String nick = trim(r.param("newNick"));
                if (nick.isEmpty()) fail(r, 400, "昵称不能为空");
                else { me.nick = nick; ok(r, "修改成功", null); }
                return;
            }
            case "/api/user/editPass": {
                String pass = r.param("newPass");
                if (pass == null || pass.trim().isEmpty()) fail(r, 400, "密码不能为空");
                else { me.pass = pass.trim(); ok(r, "修改成功", null); }
                return;
            }
            case "/api/user/bindEmail":
            case "/api/user/bindPhone": {
                boolean email = p.contains("Email");
                String key = trim(r.param(email ? "email" : "phone"));
                User owner = find(key, email ? "email" : "phone");
                boolean codeOk = email ? emailOk(key, r.param("code"), r.param("check")) : smsOk(key, r.param("code"));
                if (!codeOk) fail(r, 401, "验证码错误");
                else if (owner != null && owner != me) fail(r, 405, email ? "该邮箱已经绑定过其它账号" : "该手机号已经绑定过其它账号");
                else {
                    if (email) me.email = key; else me.phone = key;
                    StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "绑定成功", "data", null, "pass", me.pass != null));
                }
                return;
            }
            case "/api/user/bindApp": {
                String type = r.param("type"), openId = r.param("openId");
                User owner = find(openId, "wx".equals(type) || "wechat".equals(type) ? "wxid" : "qqid");
                if (openId == null || openId.isEmpty()) fail(r, 400, "缺少openId");
                else if (owner != null && owner != me) fail(r, 405, "该账号已绑定其它用户");
                else { bindApp(me, type, openId, r.param("nickname")); ok(r, "绑定成功", info(me, token)); }
                return;
            }
            case "/api/user/userDestroy":
                // The name stays taken; the sign-ins bound to the account are freed.
                me.closed = true;
                me.phone = me.email = me.qqid = me.wxid = null;
                TOKENS.values().removeIf(id -> id == me.id);
                ok(r, "账号已注销", null);
                return;
            case "/api/user/bindInvitation": {
                String code = trim(r.param("code"));
                User inviter = code.matches("[0-9A-Fa-f]{1,15}") ? USERS.get(Long.parseLong(code, 16)) : null;
                if (inviter == null || inviter == me) fail(r, 404, "邀请码无效");
                else if (me.invitedBy != null) fail(r, 405, "已绑定过邀请码");
                else { me.invitedBy = inviter.id; ok(r, "绑定成功", null); }
                return;
            }
            case "/api/user/getCoupons":
                ok(r, "ok", me.coupons);
                return;
            case "/api/vip/create_order": {
                Map<String, Object> s = shop(r.param("shop_id"));
                if (s == null) { fail(r, 404, "商品不存在"); return; }
                String id = "O" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq);
                Map<String, Object> o = Json.obj("order", id, "uid", me.id, "shopId", String.valueOf(s.get("id")),
                        "money", s.get("money"), "payId", r.param("pay_id"), "channel", r.param("channel"), "paid", false);
                ORDERS.put(id, o);
                // a scan channel shows its pay code as an image; the others open the pay page
                String pay = String.valueOf(r.param("channel")).endsWith("_scan") ? "https://app.example/pay/code?order=" : "https://app.example/pay?order=";
                ok(r, "下单成功", Json.obj("order", id, "pay", pay + id,
                        "query_url", "https://app.example/api/vip/queryOrder?order=" + id));
                return;
            }
            case "/api/vip/card_active": {
                String card = trim(r.param("card")).toUpperCase();
                Boolean used = CARDS.get(card);
                if (used == null) fail(r, 404, "激活码无效");
                else if (used) fail(r, 405, "激活码已被使用");
                else { CARDS.put(card, true); grantVip(me, VIP_YEAR); ok(r, "激活成功", null); }
                return;
            }
            default:
                StubServer.notFound(r);
        }
    }

    /** The page a pay link opens: it shows the order, and nothing on it can pay. */
    static synchronized void payPage(StubServer.Req r) throws IOException {
        Map<String, Object> o = ORDERS.get(r.param("order"));
        if (o == null) {
            StubServer.html(r.ex, 404, "订单不存在", "没有找到该订单。");
            return;
        }
        StubServer.html(r.ex, 200, "订单支付", "订单号：" + o.get("order"), "金额：￥" + o.get("money"),
                "支付状态：" + (Boolean.TRUE.equals(o.get("paid")) ? "已支付" : "未支付"), "当前环境不提供在线支付。");
    }

    /** The pay code of a scan order: one solid square as a PNG, no code that can pay. */
    static synchronized void payCode(StubServer.Req r) throws IOException {
        if (ORDERS.containsKey(r.param("order"))) StubServer.square(r, new Color(0x2AAE67), 0, true);
        else StubServer.notFound(r);
    }

    /** The card-shop page of a shop's faka link: it names the shop, and nothing on it can pay. */
    static synchronized void fakaPage(StubServer.Req r) throws IOException {
        Map<String, Object> s = shop(r.param("shop"));
        if (s == null) StubServer.html(r.ex, 404, "商品不存在", "没有找到该商品。");
        else StubServer.html(r.ex, 200, "发卡网", "商品：" + s.get("name"), "金额：￥" + s.get("money"), "当前环境不提供在线支付。");
    }

    /** Extra membership cards handed to a user, from VIP_SENDS (which the stand-in itself never fills). */
    static synchronized void queryVipSend(StubServer.Req r) throws IOException {
        Map<String, Object> data = Json.parseObject(r.param("data"));
        Object uid = data == null ? null : data.get("uid");
        Long id = uid == null ? null : Long.parseLong(StubServer.str(uid));
        if (id == null || !USERS.containsKey(id)) fail(r, 404, "用户不存在");
        else if (VIP_SENDS.getOrDefault(id, List.of()).isEmpty()) fail(r, 404, "暂无赠送的会员卡");
        else ok(r, "ok", VIP_SENDS.get(id));
    }

    // ---- helpers ----

    private static User newUser(String name, String pass) {
        User u = new User();
        u.id = nextId++;
        u.user = name;
        u.pass = pass;
        u.nick = name.length() > 12 ? "用户" + u.id : name;
        u.avatar = "http://files.example/avatar/" + u.id + ".png";
        // Every new account receives one unclaimed welcome coupon (10% off, any shop).
        u.coupons.add(Json.obj("couponId", "C" + u.id, "type", "0", "priceNumber", "0.9", "shopId", "-1", "actived", "0"));
        USERS.put(u.id, u);
        return u;
    }

    private static User find(String key, String field) {
        if (key == null || key.isEmpty()) return null;
        for (User u : USERS.values()) {
            String v = field.equals("user") ? u.user : field.equals("email") ? u.email : field.equals("phone") ? u.phone
                    : field.equals("qqid") ? u.qqid : u.wxid;
            if (key.equals(v)) return u;
        }
        return null;
    }

    private static void bindApp(User u, String type, String openId, String nick) {
        if ("wx".equals(type) || "wechat".equals(type)) { u.wxid = openId; u.wxNick = nick; }
        else { u.qqid = openId; u.qqNick = nick; }
    }

    static void grantVip(User u, int type) {
        long now = System.currentTimeMillis();
        if (type == VIP_FOREVER) {
            u.vip = VIP_FOREVER;
            u.vipUntil = Long.MAX_VALUE;
        } else if (vipOf(u) != VIP_FOREVER) {
            long from = vipOf(u) == type ? u.vipUntil : now;
            u.vip = type;
            u.vipUntil = from + 365 * DAY;
        }
    }

    private static boolean smsOk(String phone, String code) {
        return code != null && code.equals(SMS_CODES.get(phone)) && SMS_CODES.remove(phone) != null;
    }

    private static boolean emailOk(String email, String code, String check) {
        String[] c = EMAIL_CODES.get(email);
        if (c == null || !c[0].equals(code) || !c[1].equals(check)) return false;
        EMAIL_CODES.remove(email);
        return true;
    }

    private static String newToken(User u) {
        String t = randomCode(32, "0123456789abcdef");
        TOKENS.put(t, u.id);
        return t;
    }

    private static void login(StubServer.Req r, User u) throws IOException {
        if (u.closed) fail(r, 403, "该账号已注销");
        else ok(r, "登录成功", info(u, newToken(u)));
    }

    private static Map<String, Object> info(User u, String token) {
        int vip = vipOf(u);
        String vipTime = vip == 0 ? "" : u.vipUntil == Long.MAX_VALUE ? "终身有效"
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipUntil));
        return Json.obj("id", u.id, "user", u.user, "nick", u.nick, "avatar", u.avatar, "phone", u.phone,
                "email", u.email, "vip", vip, "vipTime", vipTime, "qqid", u.qqid, "qq_nick", u.qqNick,
                "wxid", u.wxid, "wx_nick", u.wxNick, "access_token", token);
    }

    private static void ok(StubServer.Req r, String msg, Object data) throws IOException {
        StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", msg, "data", data));
    }

    private static void fail(StubServer.Req r, int code, String msg) throws IOException {
        StubServer.json(r.ex, 200, Json.obj("code", code, "msg", msg, "data", null));
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String randomCode(int n, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }
}
