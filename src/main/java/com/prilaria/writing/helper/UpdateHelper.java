/*
 * Parses the server's JSON start-up payload into static settings: ServerConfig fields, UserHelper
 * lookup tables, the theme style and the OpenAI host. When asked, it then compares the payload's
 * update block with the installed version code and shows an update prompt. initConfig is the entry
 * point. It reads the config values, posts InitConfigFinishEvent and runs the callbacks queued
 * through addInitConfigFinishRunnable. Only after that does it mark the helper initialized.
 * Callbacks added before that point wait in a lock-guarded list, and callbacks added after it run
 * at once on the caller's thread.
 */
package com.prilaria.writing.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.prilaria.utils.UiKit;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.event.InitConfigFinishEvent;
import com.prilaria.writing.manager.ThemeStyleManager;
import com.prilaria.writing.model.UpdateModel;
import com.prilaria.writing.ui.activity.GzhUpdateActivity;
import com.prilaria.writing.ui.popup.UpdateV2Popup;
import com.prilaria.writing.user.helper.UserHelper;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Static-only helper whose state is the init flag and the callback queue, both guarded by the
 * UpdateHelper.class monitor.
 */
public class UpdateHelper {

    private static String TAG = "UpdateHelper";

    /**
     * Becomes true only at the end of a config pass whose reads did not throw, once the callback
     * queue has been drained; nothing here sets it back to false. It is read and written inside
     * the UpdateHelper.class lock.
     */
    private static boolean sIsInit;
    /**
     * Callbacks waiting for the first completed config pass; it is only touched while holding the
     * UpdateHelper.class lock.
     */
    private static List<Runnable> initConfigFinishRunnable = new ArrayList<>();

    /**
     * Fills global settings from body and, when isCheckUpdate is set, runs the version check on
     * the same parsed object. isForceUpdate only reaches checkUpdate, where it decides whether the
     * "new version" or "latest version" toast appears. A null or empty body skips all parsing, so
     * sIsInit stays false and queued callbacks keep waiting. Every exception is caught and
     * printed, so callers never see a failure; they can only notice that later steps did not
     * happen.
     */
    public static void initConfig(final Context context, String body, boolean isCheckUpdate, boolean isForceUpdate) {

        Timber.d("initConfig body length %d", body == null ? 0 : body.length());
        Timber.d("initConfig start");



        try {
            if (!TextUtils.isEmpty(body)) {
                // The cast assumes the body is a JSON object. A JSON array or a scalar throws
                // ClassCastException here, which the outer catch takes, so no config is applied
                // and the update check is skipped too.
                JSONObject jsonObject = (JSONObject) JSONObject.parse(body);

                // A failure anywhere in this block, including a missing "config" or "style" object
                // (Fastjson returns null for an absent key), jumps to the Throwable catch. It
                // leaves later fields unset and skips the event and the callback drain. The update
                // check below still runs, because it sits outside this block.
                try {
                    JSONObject config = jsonObject.getJSONObject("config");
                    ServerConfig.VOICE_CLONE_URL = config.getString("voiceCloneUrl");
                    ServerConfig.WECHAT_PUBLIC_ACCOUNT_URL = config.getString("wechatPublicAccountUrl");

                    JSONObject style = jsonObject.getJSONObject("style");
                    Integer themeStyle = style.getInteger("themeStyle");
                    ServerConfig.THEME_STYLE = themeStyle;

                    // Only the two known styles change the live theme; any other value is stored
                    // in THEME_STYLE without a setStyle call. The new-spring style is applied
                    // unless the local opt-out flag is set.
                    if (themeStyle == ThemeStyleManager.STYLE_NEW_SPRING) {
                        if (!LocalConfig.offNewSpring()) {
                            ThemeStyleManager.getInstance().setStyle(themeStyle);
                        }
                    } else if (themeStyle == ThemeStyleManager.STYLE_NORMAL) {
                        // Receiving the normal style clears the local opt-out, so a later
                        // new-spring payload is applied again.
                        LocalConfig.offNewSpring(false);
                        ThemeStyleManager.getInstance().setStyle(themeStyle);
                    }

                    // Has its own try, so a missing or malformed canUseChat40 array prints a trace
                    // and parsing continues with the fields after it.
                    try {
                        JSONArray canUseChat40 = config.getJSONArray("canUseChat40");
                        for (int i = 0; i < canUseChat40.size(); i++) {
                            UserHelper.addCanUseChat40Map(canUseChat40.getInteger(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ServerConfig.WEB_DOWN_URL = config.getString("webDownUrl");
                    ServerConfig.TOPSPEED_DOWN_URL = config.getString("topspeedDownUrl");
                    ServerConfig.DOC_FILE_PREVIEW_URL = config.getString("docFilePreviewUrl");

                    jsonObject.getJSONObject("simpleHelper");

                    // Unlike the nested try blocks around it, a missing chatHost array throws here
                    // and ends the whole config block. Hosts are added to CHAT_HOST without
                    // clearing it first, so calling initConfig again adds the same hosts a second
                    // time.
                    JSONArray chatHostJSON = config.getJSONArray("chatHost");
                    for (int i = 0; i < chatHostJSON.size(); i++) {
                        ServerConfig.CHAT_HOST.add(chatHostJSON.getString(i));
                    }
                    ServerConfig.IS_SHOW_DOCUMENT_WRITING = config.getBoolean("isShowDocumentWriting");
                    // getLongValue and getIntValue return 0 for an absent key, so these numeric
                    // settings fall back to zero rather than failing.
                    ServerConfig.TEXT_CENSOR_TIMEOUT = config.getLongValue("textCensorTimeout");
                    ServerConfig.TEXT_CENSOR_MODE = config.getIntValue("textCensorMode");
                    // Turns HTML line breaks into newlines, for example "a<br/>b<br>c" becomes
                    // "a\nb\nc". getString returns null for a missing "gonggao" key, so the
                    // replace call throws and the rest of the block is skipped.
                    ServerConfig.GONGGAO = config.getString("gonggao").replace("<br/>", "\n").replace("<br>", "\n");
                    ServerConfig.TENSOR = config.getJSONArray("tensor");
                    ServerConfig.QRCODE_SHIPPING_SPACE_SHOP_ID = config.getString("qrcodeShippingSpaceShopId");
                    ServerConfig.QRCODE_SHIPPING_SPACE_SHOP_PRICE = config.getIntValue("qrcodeShippingSpaceShopPrice");
                    // Passes the OpenAI API host straight to OpenAiHttpHelper instead of storing
                    // it in ServerConfig.
                    OpenAiHttpHelper.setHost(config.getString("openAiApiHost"));
                    ServerConfig.ASSIST_CREATE_IMAGE = config.getString("assistCreateImage");
                    ServerConfig.SHIPPING_SPACE_SHOP_ID = config.getString("shippingSpaceShopId");
                    ServerConfig.SHIPPING_SPACE_SHOP_PRICE = config.getIntValue("shippingSpaceShopPrice");
                    ServerConfig.V40_MODE_TIMEOUT = config.getIntValue("v40ModeTimeout");

                    ServerConfig.IMAGE_V40_INTRODUCE_URL = config.getString("imageV40IntroduceUrl");

                    // Proxy settings come from a top-level "aiImageProxy" object, not from
                    // "config". If that object is missing, the host read throws and ends the
                    // block.
                    JSONObject aiImageProxy = jsonObject.getJSONObject("aiImageProxy");
                    ServerConfig.AI_IMAGE_PROXY_HOST = aiImageProxy.getString("host");
                    ServerConfig.AI_IMAGE_PROXY_PORT = aiImageProxy.getInteger("port");
                    ServerConfig.AI_IMAGE_PROXY_USERNAME = aiImageProxy.getString("username");
                    ServerConfig.AI_IMAGE_PROXY_PASSWORD = aiImageProxy.getString("password");

                    ServerConfig.V40_NORMAL_NOCOUNT_TIPS = config.getString("v40NormalNoCountTips");
                    ServerConfig.V40_VIP_NOCOUNT_TIPS = config.getString("v40VipNoCountTips");

                    ServerConfig.WECHAT_GROUP_URL = config.getString("wechatGroupUrl");
                    ServerConfig.WECHAT_SERVICE_URL = config.getString("wechatServiceUrl");

                    ServerConfig.KEFU_WX = config.getString("kefuWX");
                    ServerConfig.KEFU_QQ = config.getString("kefuQQ");
                    ServerConfig.KEFU_EMAIL = config.getString("kefuEmail");
                    ServerConfig.MEMBER_QQ_GROUP = config.getString("memberQQGroup");
                    ServerConfig.TEXT_CENSOR_TYPE = config.getIntValue("textCensorType");
                    ServerConfig.DRAWING_IMAGE_COUNT = config.getIntValue("drawingImageCount");
                    ServerConfig.DRAWING_PREDICT_SECONDS = config.getLongValue("drawingPredictSeconds");
                    ServerConfig.DRAWING_REFRESH_SECONDS = config.getLongValue("drawingRefreshSeconds");
                    ServerConfig.DRAWING_COUNT = config.getIntValue("drawingCount");
                    // Read from the top-level object rather than from "config", unlike its
                    // neighbours.
                    ServerConfig.CUSTOMIZATION_MODEL_SHOP = jsonObject.getString("customizationModelShop");
                    ServerConfig.ADD_CHAT_MODEL_STATE = config.getBoolean("addChatModelState");
                    ServerConfig.ADD_CHAT_MODEL_TIPS = config.getString("addChatModelTips");
                    ServerConfig.CHAT_MODEL_PARAM_BY_PERSON = config.getIntValue("chatModelParamByPerson");
                    ServerConfig.CHAT_MODEL_PARAM_BY_COMPANY = config.getIntValue("chatModelParamByCompany");
                    ServerConfig.CHAT_MODEL_PARAM_BY_COMPANY2 = config.getIntValue("chatModelParamByCompany2");
                    ServerConfig.PC_DOWN_URL = config.getString("pcDownUrl");
                    ServerConfig.PC_SHARE_TEXT = config.getString("pcShareText");
                    ServerConfig.TIMEOUT_TRIGGER_QUICKNESS_MODE = config.getBoolean("timeoutTriggerQuicknessMode");
                    ServerConfig.NORMAL_MODE_TIMEOUT = config.getIntValue("normalModeTimeout");
                    ServerConfig.QUICKNESS_MODE_TIMEOUT = config.getIntValue("quicknessModeTimeout");
                    ServerConfig.ONE_TO_ONE_MODE_TIMEOUT = config.getIntValue("oneToOneModeTimeout");
                    ServerConfig.NORMAL_MODE = config.getBoolean("normalMode");
                    ServerConfig.INVITE_AWARD_POPUP_STATE = config.getBoolean("inviteAwardPopupState");
                    ServerConfig.QUICKNESS_MODE = config.getBoolean("quicknessMode");
                    ServerConfig.QUICKNESS_MODE_COUNT = config.getIntValue("quicknessModeCount");
                    ServerConfig.QUICKNESS_MODE_INADEQUATE_TIPS_BY_FREE = config.getString("quicknessModeInadequateTipsByFree");
                    ServerConfig.QQ_GROUP = config.getString("qqGroup");
                    ServerConfig.FEEDBACK_EMAIL = config.getString("feedbackemail");
                    ServerConfig.FEEDBACK_URL = config.getString("feedbackUrl");
                    ServerConfig.SHARE_CONTENT = config.getString("shareContent");
                    ServerConfig.NORMAL_USER_USE_COUNT = config.getIntValue("normalUserUseCount");
                    ServerConfig.IS_FREE = config.getBoolean("isFree");
                    ServerConfig.IS_SHARE = config.getBoolean("isShare");
                    ServerConfig.ILLEGAL_WORD_STATE = config.getBoolean("illegalWordState");
                    // The "video" value is a JSON string nested inside the payload, so it is
                    // parsed a second time into its own object.
                    ServerConfig.VIDEO_JSON = (JSONObject) JSONObject.parse(config.getString("video"));
                    ServerConfig.MIRROR_IMAGE_JSON = config.getString("mirrorImage");


                    // Reads chatModel.sort into an int array. Its own try keeps a missing or
                    // malformed chatModel from stopping the steps after it.
                    try {
                        JSONObject ythy = jsonObject.getJSONObject("chatModel");
                        JSONArray ythyArray = ythy.getJSONArray("sort");
                        int[] ythys = new int[ythyArray.size()];
                        for (int i = 0; i < ythyArray.size(); i++) {
                            ythys[i] = ythyArray.getIntValue(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // A missing array stops reading all following count arrays
                    try {
                        // Each entry has the form "level-name", for example "2-Gold" gives
                        // addVipName(2, "Gold"). Entries that do not split into exactly two parts
                        // are skipped, such as "2" or "2-Gold-Plus". A bad level number throws and
                        // is caught for that entry alone.
                        JSONArray vipNameArray = jsonObject.getJSONArray("vipName");
                        for (int i = 0; i < vipNameArray.size(); i++) {
                            try {
                                String[] vipNames = vipNameArray.getString(i).split("-");
                                if (vipNames.length == 2) {
                                    UserHelper.addVipName(Integer.valueOf(vipNames[0]), vipNames[1]);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // getInteger can return null for a non-numeric entry; each entry has its
                        // own try, so one bad id does not stop the rest.
                        JSONArray vipIdArray = jsonObject.getJSONArray("vipId");
                        for (int i = 0; i < vipIdArray.size(); i++) {
                            try {
                                UserHelper.addVipId(vipIdArray.getInteger(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Every count array from here on uses "key-value" strings of two integers,
                        // for example "3-500" gives addDocCount(3, 500). A leading minus sign
                        // makes split produce three parts ("-1-5" becomes "", "1", "5"), so
                        // negative keys are skipped. A non-numeric part throws
                        // NumberFormatException, which is caught for that entry only.
                        JSONArray docCountArray = jsonObject.getJSONArray("docCount");
                        for (int i = 0; i < docCountArray.size(); i++) {
                            try {
                                String[] chars = docCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addDocCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing as above, filling the maximum document length
                        // table.
                        JSONArray docMaxLengthArray = jsonObject.getJSONArray("docMaxLength");
                        for (int i = 0; i < docMaxLengthArray.size(); i++) {
                            try {
                                String[] chars = docMaxLengthArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addDocMaxLength(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the thesis count table.
                        JSONArray thesisCountArray = jsonObject.getJSONArray("thesisCount");
                        for (int i = 0; i < thesisCountArray.size(); i++) {
                            try {
                                String[] chars = thesisCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addThesisCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the text-to-speech export count table.
                        JSONArray ttsExportCountArray = jsonObject.getJSONArray("ttsExportCount");
                        for (int i = 0; i < ttsExportCountArray.size(); i++) {
                            try {
                                String[] chars = ttsExportCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addTtsExportCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the description-image count table.
                        JSONArray descriptionImageCountArray = jsonObject.getJSONArray("descriptionImageCount");
                        for (int i = 0; i < descriptionImageCountArray.size(); i++) {
                            try {
                                String[] chars = descriptionImageCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addDescriptionImageCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the QR code count table.
                        JSONArray qrcodeCountArray = jsonObject.getJSONArray("qrcodeCount");
                        for (int i = 0; i < qrcodeCountArray.size(); i++) {
                            try {
                                String[] chars = qrcodeCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addQrcodeCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the PPT count table.
                        JSONArray pptCountArray = jsonObject.getJSONArray("pptCount");
                        for (int i = 0; i < pptCountArray.size(); i++) {
                            try {
                                String[] chars = pptCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addPPTCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the Xmind count table.
                        JSONArray xmindCountArray = jsonObject.getJSONArray("xmindCount");
                        for (int i = 0; i < xmindCountArray.size(); i++) {
                            try {
                                String[] chars = xmindCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addXmindCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the PDF count table.
                        JSONArray pdfCountArray = jsonObject.getJSONArray("pdfCount");
                        for (int i = 0; i < pdfCountArray.size(); i++) {
                            try {
                                String[] chars = pdfCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addPDFCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the translate count table.
                        JSONArray translateCountArray = jsonObject.getJSONArray("translateCount");
                        for (int i = 0; i < translateCountArray.size(); i++) {
                            try {
                                String[] chars = translateCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addTranslateCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the article correction count table.
                        JSONArray articleCorrectCountArray = jsonObject.getJSONArray("articleCorrectCount");
                        for (int i = 0; i < articleCorrectCountArray.size(); i++) {
                            try {
                                String[] chars = articleCorrectCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addArticleCorrectCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the document writing table; each
                        // accepted pair is also printed to standard output.
                        JSONArray documentWritingCountArray = jsonObject.getJSONArray("documentWritingCount");
                        for (int i = 0; i < documentWritingCountArray.size(); i++) {
                            try {
                                String[] chars = documentWritingCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addDocumentWritingCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                    System.out.println("Count1: " + Integer.valueOf(chars[0]) + ", Count2: " + Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing for modelessayCount; each accepted pair is also
                        // printed to standard output.
                        JSONArray modelessayCountArray = jsonObject.getJSONArray("modelessayCount");
                        for (int i = 0; i < modelessayCountArray.size(); i++) {
                            try {
                                String[] chars = modelessayCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addModelEssayCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                    System.out.println("Count1: " + Integer.valueOf(chars[0]) + ", Count2: " + Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the image erasure count table.
                        JSONArray aiImageErasureCountArray = jsonObject.getJSONArray("aiImageErasureCount");
                        for (int i = 0; i < aiImageErasureCountArray.size(); i++) {
                            try {
                                String[] chars = aiImageErasureCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addAiImageErasureCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the image magnify count table.
                        JSONArray aiImageMagnifyCountArray = jsonObject.getJSONArray("aiImageMagnifyCount");
                        for (int i = 0; i < aiImageMagnifyCountArray.size(); i++) {
                            try {
                                String[] chars = aiImageMagnifyCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addAiImageMagnifyCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the image matting count table.
                        JSONArray aiImageMattingCountArray = jsonObject.getJSONArray("aiImageMattingCount");
                        for (int i = 0; i < aiImageMattingCountArray.size(); i++) {
                            try {
                                String[] chars = aiImageMattingCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addAiImageMattingCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing, filling the audio summary count table.
                        JSONArray audioSumupCountArray = jsonObject.getJSONArray("audioSumupCount");
                        for (int i = 0; i < audioSumupCountArray.size(); i++) {
                            try {
                                String[] chars = audioSumupCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addAudioSumupCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same "key-value" parsing for voiceChatCount, the last array in this
                        // chain.
                        JSONArray voiceChatCountArray = jsonObject.getJSONArray("voiceChatCount");
                        for (int i = 0; i < voiceChatCountArray.size(); i++) {
                            try {
                                String[] chars = voiceChatCountArray.getString(i).split("-");
                                if (chars.length == 2) {
                                    UserHelper.addVoiceChatCount(Integer.valueOf(chars[0]), Integer.valueOf(chars[1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Posted before sIsInit is set, so subscribers run while
                    // addInitConfigFinishRunnable still queues new callbacks rather than running
                    // them at once.
                    EventBus.getDefault().post(new InitConfigFinishEvent());
                    // Drains the queue in rounds. Each round copies and clears the list under the
                    // lock, then runs the copy outside it, so callbacks can queue more callbacks.
                    // Other threads are not blocked while they run. The flag is set inside the
                    // same lock that found the list empty. A callback added from another thread
                    // therefore either lands in a list that is drained later or sees sIsInit as
                    // true and runs itself. An exception thrown by a callback leaves this loop
                    // through the Throwable catch, and sIsInit stays false.
                    while (true) {
                        List<Runnable> pending;
                        synchronized (UpdateHelper.class) {
                            if (initConfigFinishRunnable.isEmpty()) {
                                sIsInit = true;
                                break;
                            }
                            pending = new ArrayList<>(initConfigFinishRunnable);
                            initConfigFinishRunnable.clear();
                        }
                        for (Runnable r : pending) {
                            r.run();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Runs even when the config block above failed, as long as the body parsed into an
                // object.
                if (isCheckUpdate) {
                    checkUpdate(context, jsonObject, isForceUpdate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("initConfig end");
    }

    /**
     * Runs the callback once the config has been applied. Before that it only queues it, and
     * initConfig's drain loop later runs it on the thread that called initConfig. After that it
     * runs immediately on the caller's thread, outside the lock, so a long callback does not block
     * other registrations.
     */
    public static void addInitConfigFinishRunnable(Runnable runnable){
        synchronized (UpdateHelper.class) {
            if (!sIsInit) {
                initConfigFinishRunnable.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /**
     * Reads the top-level "update" object and compares its versionCode with the installed app's
     * version code. isForceUpdate only controls the two toasts. Whether the popup is mandatory
     * comes from minUpdateVersionCode. A missing "update" object, or a missing apkSize (getLong
     * returns null, and unboxing it into long throws), ends the check in the catch with nothing
     * shown.
     */
    private static void checkUpdate(Context context, JSONObject jsonObject, boolean isForceUpdate) {
        try {
            JSONObject update = jsonObject.getJSONObject("update");
            final int versionCode = update.getIntValue("versionCode");
            final int minUpdateVersionCode = update.getIntValue("minUpdateVersionCode");
            final String versionName = update.getString("versionName");
            final String downUrl = update.getString("downUrl");
            final String downUrl2 = update.getString("downUrl2");
            final String downUrl3 = update.getString("downUrl3");
            final String updateMsg = update.getString("updateMsg");
            final long apkSize = update.getLong("apkSize");
            final int updateMode = update.getIntValue("updateMode");
            final String gzhUrl = update.getString("gzhUrl");
            final boolean isForce = update.getBooleanValue("isForce");
            // Mandatory when the installed code is below the server minimum. For example,
            // installed 40 with minimum 42 gives true, and installed 42 gives false.
            boolean forceUpdate = AppUtils.getAppVersionCode() < minUpdateVersionCode;

            // These three fields are written before the version comparison, so they reflect the
            // payload even when no newer version exists.
            ServerConfig.UPDATE_INFO = updateMsg;
            ServerConfig.UPDATE_IS_FORCE = forceUpdate;
            ServerConfig.UPDATE_DOWN_URL = downUrl;
            // Only a server code above the installed one counts as an update.
            if (versionCode > AppUtils.getAppVersionCode()) {
                // 更新
                if (isForceUpdate) {
                    ToastUtils.show("发现新版本");
                }

                // Mode 1 shows the in-app popup, mode 2 opens GzhUpdateActivity with gzhUrl, and
                // any other mode shows nothing beyond the optional toast.
                if (updateMode == 1) {

                    // The popup is built and shown inside a task handed to UiKit.post rather than
                    // directly on the thread running initConfig; context is captured by the lambda
                    // and used there.
                    UiKit.post(() -> {
                        UpdateModel updateModel = new UpdateModel(versionCode, versionName, updateMsg, downUrl, downUrl2,
                                downUrl3, forceUpdate, apkSize);
                        // Caps the popup at 60% of the app height, for example 2000 px gives 1200
                        // px.
                        int maxHeight = (int) (XPopupUtils.getAppHeight(context) * 0.6);
                        // Touch-outside, back-press and drag dismissal are all turned off, so the
                        // popup can only be closed by its own controls.
                        new XPopup.Builder(context)
                                .maxHeight(maxHeight)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .enableDrag(false)
                                .moveUpToKeyboard(false)
                                .asCustom(new UpdateV2Popup(context, updateModel))
                                .show();
                    });

                } else if (updateMode == 2) {
                    // Unlike mode 1, this is started directly on the calling thread without
                    // UiKit.post.
                    GzhUpdateActivity.start(context, gzhUrl);
                }
            } else {
                if (isForceUpdate) {
                    ToastUtils.show("已是最新版本");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
