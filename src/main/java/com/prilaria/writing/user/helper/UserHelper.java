/*
 * Keeps VIP configuration and the current user's session for the app. add* calls fill static
 * per-VIP-type maps with display names, feature quotas and the chat40 set, and matching getters
 * read them back with 0 for unregistered types, so the maps must be filled before lookups mean
 * anything. The user is stored as JSON under the "userInfo" key through SPUtils and parsed again
 * on every read, and being logged in means that parse yields non-null. setUserInfo is the single
 * write path, and it posts a sticky login or logout event after each write.
 */
package com.prilaria.writing.user.helper;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.prilaria.utils.StringUtils;
import com.prilaria.writing.helper.GsonFactoryHelper;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.event.LoginEvent;
import com.prilaria.writing.user.event.LoginOutEvent;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UserHelper {
    //Vip类型标识
    private static HashMap<Integer, String> vipNameMap = new HashMap<>();
    /**
     * VIP types that isVip accepts; a stored vip value outside this set counts as non-VIP even if
     * it has quotas or a name.
     */
    private static Set<Integer> vipTypeSet = new HashSet<>();
    //Vip可用文档生成次数
    private static HashMap<Integer, Integer> docCountMap = new HashMap<>();
    /**
     * Maximum document length per VIP type, read through getDocMaxLength.
     */
    private static HashMap<Integer, Integer> docMaxLengthMap = new HashMap<>();
    /**
     * Each map from here down holds one feature's quota per VIP type; each has one add method that
     * overwrites and one getter that falls back to 0.
     */
    private static HashMap<Integer, Integer> thesisCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> ttsExportCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> descriptionImageCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> qrcodeCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> pptCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> pdfCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> xmindCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> translateCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> articleCorrectCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> documentWritingCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> modelessayCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> aiImageErasureCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> aiImageMagnifyCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> aiImageMattingCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> audioSumupCountMap = new HashMap<>();
    private static HashMap<Integer, Integer> voiceChatCountMap = new HashMap<>();
    //可使用chat40功能的Vip类型
    private static HashSet<Integer> canUseChat40Map = new HashSet<>();

    /**
     * A later call for the same type replaces the earlier name.
     */
    public static void addVipName(Integer vipType, String name) {
        Timber.d("addVipName vipType %s name %s ", vipType, name);
        vipNameMap.put(vipType, name);
    }

    /**
     * Re-adding a type already in the set changes nothing.
     */
    public static void addVipId(Integer vipType) {
        Timber.d("addVipId vipType %s", vipType);
        vipTypeSet.add(vipType);
    }

    /**
     * Quotas are replaced, not summed: addDocCount(3, 10) then addDocCount(3, 20) leaves 20 for
     * type 3.
     */
    public static void addDocCount(Integer vipType, Integer count) {
        Timber.d("addDocCount vipType %s count %s ", vipType, count);
        docCountMap.put(vipType, count);
    }

    public static void addDocMaxLength(Integer vipType, Integer length) {
        Timber.d("addDocMaxLength vipType %s length %s ", vipType, length);
        docMaxLengthMap.put(vipType, length);
    }

    public static void addThesisCount(Integer vipType, Integer count) {
        Timber.d("addThesisCount vipType %s count %s ", vipType, count);
        thesisCountMap.put(vipType, count);
    }

    public static void addTtsExportCount(Integer vipType, Integer count) {
        Timber.d("ttsExportCount vipType %s count %s ", vipType, count);
        ttsExportCountMap.put(vipType, count);
    }

    public static void addDescriptionImageCount(Integer vipType, Integer count) {
        Timber.d("descriptionImageCount vipType %s count %s ", vipType, count);
        descriptionImageCountMap.put(vipType, count);
    }

    public static void addQrcodeCount(Integer vipType, Integer count) {
        Timber.d("addQrcodeCount vipType %s count %s ", vipType, count);
        qrcodeCountMap.put(vipType, count);
    }

    public static void addPPTCount(Integer vipType, Integer count) {
        Timber.d("pptCountMap vipType %s count %s ", vipType, count);
        pptCountMap.put(vipType, count);
    }

    public static void addPDFCount(Integer vipType, Integer count) {
        Timber.d("pdfCountMap vipType %s count %s ", vipType, count);
        pdfCountMap.put(vipType, count);
    }

    public static void addXmindCount(Integer vipType, Integer count) {
        Timber.d("xmindCountMap vipType %s count %s ", vipType, count);
        xmindCountMap.put(vipType, count);
    }

    public static void addTranslateCount(Integer vipType, Integer count) {
        Timber.d("translateCountMap vipType %s count %s ", vipType, count);
        translateCountMap.put(vipType, count);
    }

    public static void addArticleCorrectCount(Integer vipType, Integer count) {
        Timber.d("articleCorrectCountMap vipType %s count %s ", vipType, count);
        articleCorrectCountMap.put(vipType, count);
    }

    public static void addDocumentWritingCount(Integer vipType, Integer count) {
        Timber.d("documentWritingCountMap vipType %s count %s ", vipType, count);
        documentWritingCountMap.put(vipType, count);
    }

    public static void addModelEssayCount(Integer vipType, Integer count) {
        Timber.d("modelessayCountMap vipType %s count %s ", vipType, count);
        modelessayCountMap.put(vipType, count);
    }

    public static void addAiImageErasureCount(Integer vipType, Integer count) {
        Timber.d("aiImageErasureCountMap vipType %s count %s ", vipType, count);
        aiImageErasureCountMap.put(vipType, count);
    }

    public static void addAiImageMagnifyCount(Integer vipType, Integer count) {
        Timber.d("aiImageMagnifyCountMap vipType %s count %s ", vipType, count);
        aiImageMagnifyCountMap.put(vipType, count);
    }

    public static void addAiImageMattingCount(Integer vipType, Integer count) {
        Timber.d("aiImageMattingCountMap vipType %s count %s ", vipType, count);
        aiImageMattingCountMap.put(vipType, count);
    }

    public static void addAudioSumupCount(Integer vipType, Integer count) {
        Timber.d("audioSumupCountMap vipType %s count %s ", vipType, count);
        audioSumupCountMap.put(vipType, count);
    }

    public static void addVoiceChatCount(Integer vipType, Integer count) {
        Timber.d("voiceChatCountMap vipType %s count %s ", vipType, count);
        voiceChatCountMap.put(vipType, count);
    }

    /**
     * Despite the name, this adds to a set; there is no per-type value, only membership.
     */
    public static void addCanUseChat40Map(Integer vipType) {
        Timber.d("useChat40Map vipType %s", vipType);
        canUseChat40Map.add(vipType);
    }

    /**
     * The containsKey check makes a missing type return 0 instead of unboxing a missing value; the
     * stored Integer widens to long, so 10 comes back as 10L.
     */
    public static long getDocCount(Integer vipType) {
        if (!docCountMap.containsKey(vipType)) {
            return 0;
        }
        return docCountMap.get(vipType);
    }

    public static long getDocMaxLength(Integer vipType) {
        if (!docMaxLengthMap.containsKey(vipType)) {
            return 0;
        }
        return docMaxLengthMap.get(vipType);
    }

    public static long getThesisCount(Integer vipType) {
        if (!thesisCountMap.containsKey(vipType)) {
            return 0;
        }
        return thesisCountMap.get(vipType);
    }

    public static long getTtsExportCount(Integer vipType) {
        if (!ttsExportCountMap.containsKey(vipType)) {
            return 0;
        }
        return ttsExportCountMap.get(vipType);
    }

    public static long getDescriptionImageCount(Integer vipType) {
        if (!descriptionImageCountMap.containsKey(vipType)) {
            return 0;
        }
        return descriptionImageCountMap.get(vipType);
    }

    public static long getQrcodeCount(Integer vipType) {
        if (!qrcodeCountMap.containsKey(vipType)) {
            return 0;
        }
        return qrcodeCountMap.get(vipType);
    }

    public static long getPPTCount(Integer vipType) {
        if (!pptCountMap.containsKey(vipType)) {
            return 0;
        }
        return pptCountMap.get(vipType);
    }

    public static long getPDFCount(Integer vipType) {
        if (!pdfCountMap.containsKey(vipType)) {
            return 0;
        }
        return pdfCountMap.get(vipType);
    }

    public static long getXmindCount(Integer vipType) {
        if (!xmindCountMap.containsKey(vipType)) {
            return 0;
        }
        return xmindCountMap.get(vipType);
    }

    public static long getTranslateCount(Integer vipType) {
        if (!translateCountMap.containsKey(vipType)) {
            return 0;
        }
        return translateCountMap.get(vipType);
    }

    public static long getArticleCorrectCount(Integer vipType) {
        if (!articleCorrectCountMap.containsKey(vipType)) {
            return 0;
        }
        return articleCorrectCountMap.get(vipType);
    }

    /**
     * Same lookup as the other getters, but it returns int where the others return long.
     */
    public static int getDocumentWritingCount(Integer vipType) {
        if (!documentWritingCountMap.containsKey(vipType)) {
            return 0;
        }
        return documentWritingCountMap.get(vipType);
    }

    public static long getModelEssayCount(Integer vipType) {
        if (!modelessayCountMap.containsKey(vipType)) {
            return 0;
        }
        return modelessayCountMap.get(vipType);
    }

    public static long getAiImageErasureCount(Integer vipType) {
        if (!aiImageErasureCountMap.containsKey(vipType)) {
            return 0;
        }
        return aiImageErasureCountMap.get(vipType);
    }

    public static long getAiImageMagnifyCount(Integer vipType) {
        if (!aiImageMagnifyCountMap.containsKey(vipType)) {
            return 0;
        }
        return aiImageMagnifyCountMap.get(vipType);
    }

    public static long getAiImageMattingCount(Integer vipType) {
        if (!aiImageMattingCountMap.containsKey(vipType)) {
            return 0;
        }
        return aiImageMattingCountMap.get(vipType);
    }

    public static long getAudioSumupCount(Integer vipType) {
        if (!audioSumupCountMap.containsKey(vipType)) {
            return 0;
        }
        return audioSumupCountMap.get(vipType);
    }

    public static long getVoiceChatCount(Integer vipType) {
        if (!voiceChatCountMap.containsKey(vipType)) {
            return 0;
        }
        return voiceChatCountMap.get(vipType);
    }

    /**
     * Uses getVipId, so a logged-out user is checked as type 0 and passes only if 0 was registered
     * with addCanUseChat40Map.
     */
    public static boolean isCanUseChat40() {
        int vipId = getVipId();
        return canUseChat40Map.contains(vipId);
    }

    /**
     * Gate for features that need a logged-in account with a phone: logged out shows a toast,
     * opens LoginActivity and returns false; logged in returns true only for a phone of exactly 11
     * characters.
     */
    public static boolean isCanUse(Context context) {
        try {
            if (!isLogin()) {
                Timber.d("isCanUse false");
                ToastUtils.show("请先登录");
                LoginActivity.start(context);
                return false;
            }
            String phone = UserHelper.getUserInfo().getPhone();
            if (phone == null) {
                Timber.d("getPhone null");
            } else {
                Timber.d("getPhone %s", phone);
            }
            // isEmpty first covers null and "", so length is only read on a non-empty string;
            // "1380000000" (10 chars) fails here and returns false without any prompt.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                Timber.d("isCanUse true");
                return true;
            }
            Timber.d("isCanUse false");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("isCanUse true");
            return true;
        }
    }

    /**
     * Same login prompt as isCanUse, without the phone check; its log text reuses the isCanUse
     * wording.
     */
    public static boolean LoginCanUse(Context context) {
        try {
            if (!isLogin()) {
                Timber.d("isCanUse false");
                ToastUtils.show("请先登录");
                LoginActivity.start(context);
                return false;
            }
            Timber.d("isCanUse true");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("isCanUse true");
            return true;
        }
    }

    /**
     * Writes before posting, so a subscriber that calls getUserInfo on the event sees the new
     * value; sticky posting also reaches subscribers that register later.
     */
    public static void setUserInfo(UserInfo info) {
        //存储用户信息到SP当中
        SPUtils.getInstance().put("userInfo", GsonFactoryHelper.getGson().toJson(info));
        if (info == null) {
            EventBus.getDefault().postSticky(new LoginOutEvent());
        } else {
            EventBus.getDefault().postSticky(new LoginEvent());
        }
    }

    public static void showBindPhone() {
    }

    /**
     * Parses the stored JSON on each call, so every caller gets a new object and edits to it are
     * not saved unless passed back to setUserInfo. Because loginOut stores the JSON of null, the
     * key can exist while this returns null, and isLogin depends on that null.
     */
    public static UserInfo getUserInfo() {
        if (SPUtils.getInstance().contains("userInfo")) {
            return GsonFactoryHelper.getGson().fromJson(
                    SPUtils.getInstance().getString("userInfo", ""),
                    UserInfo.class);
        }

        return null;
    }

    /**
     * Device identifier created once as a random 32-character string and then reused from SPUtils,
     * so it lasts across logins but not across clearing app data.
     */
    public static String getUdid() {
        if (SPUtils.getInstance().contains("udid")) {
            return SPUtils.getInstance().getString("udid", "");
        }
        String udid = StringUtils.generateString(32);
        SPUtils.getInstance().put("udid", udid);
        return udid;
    }

    /**
     * Logout is just storing null, which also posts LoginOutEvent through setUserInfo.
     */
    public static void loginOut() {
        setUserInfo(null);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * The user id is cast to int and written in upper-case hex, so id 255 gives "FF"; a logged-out
     * user gets a fixed label instead of a code.
     */
    public static String getInvitationCode() {
        if (isLogin()) {
            return ConvertUtils.int2HexString((int) getUserInfo().getId()).toUpperCase();
        }
        return "未登录";
    }

    /**
     * Reads the vip field of the stored user and checks it against vipTypeSet; logged out returns
     * false before any lookup.
     */
    public static boolean isVip() {
        if (getUserInfo() == null) {
            return false;
        }
        int vip = getUserInfo().getVip();
        return vipTypeSet.contains(vip);
    }

    /**
     * Each getVipId call parses the stored user again, so this parses up to twice.
     */
    public static boolean isCustomizationPay() {
        return getVipId() == 59 || getVipId() == 60;
    }

    /**
     * 0 stands for logged out here, which callers like isCanUseChat40 then treat as a VIP type.
     */
    public static int getVipId() {
        if (getUserInfo() == null) {
            return 0;
        }
        return getUserInfo().getVip();
    }

    /**
     * The same fixed label is returned for a non-VIP user and for a VIP type with no name
     * registered through addVipName.
     */
    public static String getVipName() {
        if (!isVip()) {
            return "普通用户";
        }
        int vip = getUserInfo().getVip();
        if (vipNameMap.containsKey(vip)) {
            return vipNameMap.get(vip);
        }
        return "普通用户";
    }

    /**
     * Logged out falls back to the device id from DeviceUtils, logged in uses the numeric user id
     * as text, so one caller can see two kinds of value for the same device.
     */
    public static String getUid() {
        if (getUserInfo() == null) {
            return DeviceUtils.getUniqueDeviceId();
        }
        return "" + getUserInfo().getId();
    }

    /**
     * This and each getter below return a fixed not-logged-in label when no user is stored; a
     * logged-in user's field is returned as stored and may itself be null.
     */
    public static String getNickName() {
        if (getUserInfo() == null) {
            return "未登录";
        }
        return getUserInfo().getNick();
    }

    public static String getUserPhone() {
        if (getUserInfo() == null) {
            return "未登录";
        }
        // isCanUse reads this same phone field, so the value here decides its 11-character check.
        return getUserInfo().getPhone();
    }

    public static String getUserEmail() {
        if (getUserInfo() == null) {
            return "未登录";
        }
        return getUserInfo().getEmail();
    }

    public static String getQqid() {
        if (getUserInfo() == null) {
            return "未登录";
        }
        return getUserInfo().getQqid();
    }

    public static String getWxid() {
        if (getUserInfo() == null) {
            return "未登录";
        }
        return getUserInfo().getWxid();
    }

    public static String getQqNick() {
        if (getUserInfo() == null) {
            return "未登录";
        }
        return getUserInfo().getQq_nick();
    }

    public static String getWxNick() {
        if (getUserInfo() == null) {
            return "未登录";
        }
        return getUserInfo().getWx_nick();
    }
}
