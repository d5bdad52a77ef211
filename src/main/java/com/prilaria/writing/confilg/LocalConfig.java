/*
 * Builds the app's on-device save folders and wraps its small persistent settings. Each path is a
 * static string worked out once, in textual order, when the class loads: SD_PATH comes from
 * external storage, BASE_NAME from the app name, and each feature folder is BASE_SAVE_PATH plus a
 * subfolder, so reassigning BASE_SAVE_PATH later leaves the derived paths unchanged. The
 * first-launch flag goes through SPUtils, while the other settings share one MMKV store opened
 * under the id app_config. Update URLs come from HOST and the channel reported by ChannelManager.
 */
package com.prilaria.writing.confilg;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prilaria.writing.manager.ChannelManager;
import com.tencent.mmkv.MMKV;

public class LocalConfig {

    public static boolean DEBUG = false;

    public static boolean IS_SHOW_ILLEGAL_KEYWORD = false;

    public static final String USER_AGREEMENT_URL = "http://document-writing.app-host.example/user-agreement.txt";
    public static final String PRIVACY_AGREEMENT_URL = "http://document-writing.app-host.example/privacy-agreement.txt";
    public static final String AI_AGREEMENT_URL = "http://document-writing.app-host.example/ai-agreement.txt";

    public static String KEFU_QQ = "10000000";

    public static String HOST = "app-host.example";

    public static String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static String BASE_NAME = AppUtils.getAppName();
    /**
     * Derived from SD_PATH and BASE_NAME, so both must be declared above it, since static fields
     * initialise top to bottom; the folders below and those in DownloadConfig copy this value at
     * that moment.
     */
    public static String BASE_SAVE_PATH = SD_PATH + BASE_NAME + "/";
    public static String TEXT_SAVE_PATH = BASE_SAVE_PATH + "Text/";
    public static String POSTER_SAVE_PATH = BASE_SAVE_PATH + "Poster/";
    public static String AI_IMAGE_SAVE_PATH = BASE_SAVE_PATH + "AiImage/";
    public static String QRCODE_SAVE_PATH = BASE_SAVE_PATH + "QRCode/";
    public static String TTS_SAVE_PATH = BASE_SAVE_PATH + "Tts/";
    public static String SPLIT_AUDIO_FILE_SAVE_PATH = BASE_SAVE_PATH + "SplitAudioFile/";
    public static String DOC_SAVE_PATH = BASE_SAVE_PATH + "Doc/";
    public static String DOCX_SAVE_PATH = BASE_SAVE_PATH + "Docx";
    public static String PPT_SAVE_PATH = BASE_SAVE_PATH + "Ppt/";
    public static String XMIND_SAVE_PATH = BASE_SAVE_PATH + "Xmind/";
    public static String PDF_SAVE_PATH = BASE_SAVE_PATH + "Pdf/";
    public static String DOC_TRANSLATE_SAVE_PATH = BASE_SAVE_PATH + "DocTranslate/";
    public static String WORK_REPORT_SAVE_PATH = BASE_SAVE_PATH + "WorkReport/";
    public static String ARTICLE_CORRECT_SAVE_PATH = BASE_SAVE_PATH + "ArticleCorrect/";
    public static String AI_IMAGE_ERASURE_SAVE_PATH = BASE_SAVE_PATH + "AiImageErasure/";
    public static String AI_IMAGE_MAGNIFY_SAVE_PATH = BASE_SAVE_PATH + "AiImageMagnify/";
    public static String AI_IMAGE_MATTING_SAVE_PATH = BASE_SAVE_PATH + "AiImageMatting/";
    public static String DOCUMENT_WRITING_SAVE_PATH = BASE_SAVE_PATH + "DocumentWriting/";
    public static String WRITING_ASSISTANT_SAVE_PATH = BASE_SAVE_PATH + "WritingAssistant/";
    public static String CHAT_HISTORY_SAVE_PATH = BASE_SAVE_PATH + "ChatHistory/";
    public static String MINDMAP_SAVE_PATH = BASE_SAVE_PATH + "Mindmap/";
    public static String ECHARTS_SAVE_PATH = BASE_SAVE_PATH + "Echarts/";
    public static String MERMAID_SAVE_PATH = BASE_SAVE_PATH + "Mermaid/";
    public static String WECHAT_QRCODE_SAVE_PATH = BASE_SAVE_PATH + "WeChatQrcode/";
    public static String VOICE_CLONE_TIMBRE_SAVE_PATH = BASE_SAVE_PATH + "VoiceClone/Timbre/";
    public static String VOICE_CLONE_CLONE_SAVE_PATH = BASE_SAVE_PATH + "VoiceClone/Clone/";

    /**
     * Reads a SharedPreferences flag through SPUtils and defaults to true when it was never
     * written, so a fresh install reports a first launch until the setter stores false.
     */
    public static boolean isFirstLuanch() {
        return SPUtils.getInstance().getBoolean("isFirstLuanch", true);
    }

    public static void isFirstLuanch(boolean firstLaunch) {
        SPUtils.getInstance().put("isFirstLuanch", firstLaunch);
    }

    /**
     * Self-channel builds use config.php; any other channel gets its own file, so a channel named
     * abc yields config-abc.php on the same host. The channel is looked up again on every call
     * rather than stored.
     */
    public static String getUpdateUrl() {
        if (ChannelManager.getInstance().isSelfChannel()) {
            return "http://document-writing." + HOST + "/config.php";
        } else {
            return "http://document-writing." + HOST + "/config-" + ChannelManager.getInstance().getChannel() + ".php";
        }
    }

    public static String getPromptUrl() {
        return "http://document-writing." + HOST + "/prompt2.php";
    }

    public static String getVoiceChatRoleUrl() {
        return "http://gpt." + HOST + "/voiceChatRole.php";
    }

    /**
     * Single store shared by every getter and setter below; it is opened once during class
     * initialisation, after the path fields.
     */
    private static final MMKV sMmkv = MMKV.mmkvWithID("app_config");

    public static MMKV getMmkv() {
        return sMmkv;
    }

    /**
     * Returns an empty string when no header has been stored yet.
     */
    public static String getHeader() {
        return sMmkv.getString("Header", "");
    }

    public static void setHeader(String content) {
        sMmkv.putString("Header", content);
    }

    /**
     * Generic flag lookup where any key never written reads as true, so callers see true until
     * false is stored for that key.
     */
    public static boolean getAppBooleanConfig(String key) {
        return sMmkv.getBoolean(key, true);
    }

    public static void setAppBooleanConfig(String key, boolean value) {
        sMmkv.putBoolean(key, value);
    }

    public static void setAskTimeout(long askTimeout) {
        sMmkv.putLong("AskTimeout", askTimeout);
    }

    /**
     * Falls back to 60 when nothing was stored; the unit is whatever callers pass to
     * setAskTimeout.
     */
    public static long getAskTimeout() {
        return sMmkv.getLong("AskTimeout", 60);
    }

    public static void setChatModel(int chatModel) {
        sMmkv.putInt("ChatModel", chatModel);
    }

    /**
     * Overloaded pair: the form with a boolean argument writes the flag, and the no-argument form
     * reads it with a default of true.
     */
    public static void economyFlow(boolean saveFlow) {
        sMmkv.putBoolean("economyFlow", saveFlow);
    }

    public static boolean economyFlow() {
        return sMmkv.getBoolean("economyFlow", true);
    }

    public static boolean homeDefault() {
        return sMmkv.getBoolean("homeDefault", false);
    }

    public static void homeDefault(boolean homeDefault) {
        sMmkv.putBoolean("homeDefault", homeDefault).commit();
    }

    public static boolean homeDefaultF() {
        return sMmkv.getBoolean("homeDefaultF", false);
    }

    public static void homeDefaultF(boolean homeDefaultF) {
        sMmkv.putBoolean("homeDefaultF", homeDefaultF).commit();
    }

    public static void allowReadClipData(boolean allowReadClipData) {
        sMmkv.putBoolean("allowReadClipData", allowReadClipData);
    }

    public static boolean allowReadClipData() {
        return sMmkv.getBoolean("allowReadClipData", true);
    }

    /**
     * Stores the flag under a key that includes today's date as yyyy-MM-dd, so the value applies
     * only to the day it was written.
     */
    public static void setChargeModel(boolean isDefaultChargeModel) {
        String nowDateToStr = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(TimeUtils.getNowDate());
        sMmkv.putBoolean("ChargeModel_" + nowDateToStr, isDefaultChargeModel);
    }

    /**
     * Builds the key from the current date; on a new day no value exists yet, so this returns
     * false until setChargeModel is called again that day.
     */
    public static boolean isChargeModel() {
        String nowDateToStr = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(TimeUtils.getNowDate());
        return sMmkv.getBoolean("ChargeModel_" + nowDateToStr, false);
    }

    public static boolean offNewSpring() {
        return sMmkv.getBoolean("offNewSpring", false);
    }

    public static void offNewSpring(boolean offNewSpring) {
        sMmkv.putBoolean("offNewSpring", offNewSpring).commit();
    }

}
