/*
 * Integer codes that tag chat messages as sent or received and pick their kind: plain text,
 * dynamic content, images, model choice, tips, examples, audio, charts, networked search and
 * flagged words. All the codes share one int space and are currently distinct. A duplicate would
 * make two kinds equal wherever a code is compared, so a new code must not reuse an existing
 * value.
 */
package com.prilaria.writing.chat;

public class MessageConstants {
    /**
     * The three base kinds use small values. The others start at 10000, either as five-digit codes
     * from 10000 or as six-digit codes from 100011.
     */
    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SEND = 2;
    public static final int TYPE_SEND_HIDE = 3;

    public static final int TYPE_RECEIVED_DYNAMIC_MESSAGE = 10003; //动态内容消息
    public static final int TYPE_RECEIVED_INIT = 10000; //初始化消息
    public static final int TYPE_RECEIVED_SINGLE_IMAGE = 10002; //图片提示内容消息
    /**
     * Six digits (one hundred thousand and eleven), not the five-digit 10011; the six-digit series
     * runs from 100011 to 100029.
     */
    public static final int TYPE_SEND_SINGLE_IMAGE = 100011; //图片提示内容消息
    public static final int TYPE_SEND_SINGLE_IMAGE_V2 = 100013; //图片提示内容消息
    public static final int TYPE_RECEIVED_DYNAMIC_MESSAGE_BY_QUICKNESS = 10004; //动态内容消息(无法删除)
    public static final int TYPE_RECEIVED_DYNAMIC_MESSAGE_BY_QUICKNESS_HIDE = 100021; //动态内容消息，但是音频教程使用，无法复制
    public static final int TYPE_RECEIVED_CHAT_MODEL = 10005; //模型类型
    public static final int TYPE_RECEIVED_CHAT_MODEL_V2 = 10009; //模型类型
    public static final int TYPE_RECEIVED_DESCRIPTION_IMAGE_TIPS = 100012; //官方文档消息
    public static final int TYPE_RECEIVED_DESCRIPTION_IMAGE_TIPS_V2 = 100014; //官方文档消息
    public static final int TYPE_RECEIVED_EXAMPLE = 10006; //例子模板消息
    public static final int TYPE_RECEIVED_V40_TIPS = 10007; //v40教程提示
    public static final int TYPE_RECEIVED_V40_INTRODUCE = 10008; //v40教程介绍
    public static final int TYPE_RECEIVED_THESIS_TIPS = 10010; //毕设论文说明
    public static final int TYPE_RECEIVED_HTTP_TIPS = 100016; //后端接口返回异常的警告文案
    public static final int TYPE_RECEIVED_HTTP_TIPS_V2 = 100018; //后端接口返回异常的警告文案

    public static final int TYPE_RECEIVED_AUDIO_TIPS = 100017;
    public static final int TYPE_RECEIVED_AUDIO_TIPS_V2 = 100019;

    public static final int TYPE_RECEIVED_ASKING = 10001;
    public static final int TYPE_RECEIVED_AUDIO_SUMUP_INIT = 100020; // 音频总结界面问答初始化

    public static final int  TYPE_RECEIVED_CHART = 100022;

    public static final int TYPE_RECEIVED_DOC_CHAT_FIRST = 100023;

    public static final int TYPE_RECEIVED_NETWORKING_SEARCH = 100024;

    public static final int  TYPE_RECEIVED_DYNAMIC_MESSAGE_BY_MULTI_MODEL = 100025;

    public static final int  TYPE_RECEIVED_ASKING_BY_MULTI_MODEL = 100026;


    public static final int  TYPE_RECEIVED_BY_MULTI_MODEL = 100027;

    /**
     * Unlike its neighbours, this code is five digits (10015), so it does not fall in the 1000xx
     * series.
     */
    public static final int TYPE_RECEIVED_V35_NETWORKING_TIPS = 10015;//带联网的提示信息

    public static final int TYPE_RECEIVED_OFFENDING_WORDS = 100028; //后端识别的关键字

    public static final int TYPE_SEND_COMPLETIONS_IMAGE = 100029; //补全图片
}
