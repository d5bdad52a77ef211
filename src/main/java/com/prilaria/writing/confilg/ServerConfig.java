/*
 * Holds mutable public static settings with built-in defaults: update details, support contacts,
 * usage counts and timeouts per mode, quota messages, drawing limits, text censor options, chat
 * hosts, proxy details and feature switches. The class only declares and initialises them and
 * never reads or writes them afterwards, so a value stays at its default unless other code assigns
 * a new one. No field is final, so any assignment is seen across the whole process.
 */
package com.prilaria.writing.confilg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilaria.writing.manager.ThemeStyleManager;

import java.util.ArrayList;
import java.util.List;

public class ServerConfig {
    public static boolean UPDATE_IS_FORCE = true;
    public static String UPDATE_INFO = "";
    public static String UPDATE_DOWN_URL = "";
    public static String QQ_GROUP = "";
    public static String QRCODE_SHIPPING_SPACE_SHOP_ID = "";
    public static String MEMBER_QQ_GROUP = "";
    public static String PC_SHARE_TEXT = "";
    public static String KEFU_QQ = "10000001";
    public static String KEFU_EMAIL = "support@mail.example";
    public static String KEFU_WX = "";
    public static String FEEDBACK_URL = "";
    public static String FEEDBACK_EMAIL = "";
    public static String WECHAT_SERVICE_URL = "";
    public static String WECHAT_GROUP_URL = "";
    /**
     * The quickness, one-to-one and normal mode timeouts all default to 20, while the V40 mode
     * timeout further down defaults to 300.
     */
    public static int QUICKNESS_MODE_COUNT = 5;
    public static int QUICKNESS_MODE_TIMEOUT = 20;
    public static String QUICKNESS_MODE_INADEQUATE_TIPS_BY_FREE = "使用过多，服务器繁忙，请过会再来！";
    public static int ONE_TO_ONE_MODE_TIMEOUT = 20;
    public static boolean NORMAL_MODE = false;
    public static int NORMAL_USER_USE_COUNT = 2;
    public static int NORMAL_MODE_TIMEOUT = 20;
    public static boolean QUICKNESS_MODE = false;
    public static boolean TIMEOUT_TRIGGER_QUICKNESS_MODE = true;
    /**
     * Parsed once by fastjson when the class loads into six length/count objects in ascending
     * length order; the last one pairs a very large length with count 8, the same count as the 500
     * entry.
     */
    public static JSONArray TENSOR = JSON.parseArray("[{\"length\":100,\"count\":2},{\"length\":200,\"count\":3},{\"length\":300,\"count\":5},{\"length\":400,\"count\":6},{\"length\":500,\"count\":8},{\"length\":10000000,\"count\":8}]");
    /**
     * Has no initialiser, so it stays null until assigned; the same holds for
     * CUSTOMIZATION_MODEL_SHOP and MIRROR_IMAGE_JSON.
     */
    public static JSONObject VIDEO_JSON;
    public static String V40_VIP_NOCOUNT_TIPS = "今日你的会员次数已用完。\n\n体验月卡会员5次/日(暂时)、年费会员5次/日(暂时)、永久会员10次/日(暂时)、超级永久会员15次/日(暂时)、普通办公会员20次/日(暂时)、高级办公会员30次/日(暂时)";
    public static String V40_NORMAL_NOCOUNT_TIPS = "该功能不允许普通用户使用，需开通会员使用。\n\n体验月卡会员5次/日(暂时)、年费会员5次/日(暂时)、永久会员10次/日(暂时)、超级永久会员15次/日(暂时)、普通办公会员20次/日(暂时)、高级办公会员30次/日(暂时)";
    public static int V40_MODE_TIMEOUT = 300;
    public static int DRAWING_COUNT = 8;
    public static int DRAWING_IMAGE_COUNT = 4;
    public static long DRAWING_PREDICT_SECONDS = 2;
    public static long DRAWING_REFRESH_SECONDS = 3;
    public static String GONGGAO = "最近上线插件-AI思维导图，自动生成PPT，一键修改文章中错误";
    public static String SHIPPING_SPACE_SHOP_ID = "";
    public static int SHIPPING_SPACE_SHOP_PRICE = 0;
    public static int QRCODE_SHIPPING_SPACE_SHOP_PRICE = 0;
    public static String VOICE_CLONE_URL = "https://voice-clone.example:8443";
    public static String WEB_DOWN_URL = "";
    public static String TOPSPEED_DOWN_URL = "";
    public static int TEXT_CENSOR_TYPE = 1;
    public static int TEXT_CENSOR_MODE = 1;
    public static long TEXT_CENSOR_TIMEOUT = 3000;
    /**
     * Starts as an empty, mutable list shared by all callers, so no hosts are present until
     * entries are added.
     */
    public static List<String> CHAT_HOST = new ArrayList<>();
    public static String DOC_FILE_PREVIEW_URL = "http://203.0.113.10:5423/file_to_text";
    public static String IMAGE_V40_INTRODUCE_URL = "http://files.example/2023/09/20/33820f6cbdcd132f2a7838b9b7863842.jpg";
    public static String ASSIST_CREATE_IMAGE = "";
    public static boolean INVITE_AWARD_POPUP_STATE = false;
    public static boolean ADD_CHAT_MODEL_STATE = false;
    public static String ADD_CHAT_MODEL_TIPS = "暂未开放，敬请期待";
    public static boolean ILLEGAL_WORD_STATE = false;
    public static int CHAT_MODEL_SPECIFIED = -1;
    public static String SHARE_CONTENT = "";
    public static boolean IS_SHARE = true;
    public static boolean IS_FREE = true;

    public static String CUSTOMIZATION_MODEL_SHOP;
    public static int CHAT_MODEL_PARAM_BY_COMPANY = 355;
    public static int CHAT_MODEL_PARAM_BY_COMPANY2 = 15;
    public static int CHAT_MODEL_PARAM_BY_PERSON = 815;
    public static int THEME_STYLE = ThemeStyleManager.STYLE_NORMAL;

    public static String MIRROR_IMAGE_JSON;
    public static String AI_IMAGE_PROXY_HOST = "";
    public static int AI_IMAGE_PROXY_PORT = 0;
    public static String AI_IMAGE_PROXY_USERNAME = "";
    public static String AI_IMAGE_PROXY_PASSWORD = "";
    public static String PC_DOWN_URL = "";
    public static String WECHAT_PUBLIC_ACCOUNT_URL = "";

    public static boolean IS_SHOW_DOCUMENT_WRITING = false;
}
