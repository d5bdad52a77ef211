/*
 * Holds one chat message as a LitePal entity, so the inherited LitePal calls can store and load
 * it. It carries the text, time, owning chat id, the chat model's ordinal and name, the sending
 * user, and three display flags: initialized, finished and checked. Most setters return the same
 * object so a message can be built in one chained expression.
 */
package com.prilaria.writing.model.message;

import android.text.TextUtils;

import com.prilaria.writing.model.ChatUserModel;

import org.litepal.crud.LitePalSupport;

public class BaseMessageModel extends LitePalSupport {

    /**
     * item类型
     */
    private int itemType;

    /**
     * 消息id
     */
    private long id;

    /**
     * 消息
     */
    private String msg;

    /**
     * 时间
     */
    private long time;

    /**
     * 是否已初始化
     */
    private boolean isInitialize = false;

    /**
     * 是否已结束
     */
    private boolean isFinished = false;

    /**
     * 是否选中
     */
    private boolean isChecked = false;

    /**
     * 所属的聊天实例id
     */
    private long chatId;

    /**
     * 聊天模型下标
     */
    private int chatModelOrdinal;

    /**
     * 聊天模型名称
     */
    private String chatModelName;

    /**
     * 所属的聊天用户
     */
    private ChatUserModel userModel;

    /**
     * The item type is the only value required up front; every other field keeps its default (0,
     * null or false) until a setter runs.
     */
    public BaseMessageModel(int itemType) {
        this.itemType = itemType;
    }

    public int getChatModelOrdinal() {
        return chatModelOrdinal;
    }

    /**
     * Returns this object so calls chain, e.g. new
     * BaseMessageModel(type).setMsg(text).setTime(now).setChatModelOrdinal(n).
     */
    public BaseMessageModel setChatModelOrdinal(int chatModelOrdinal) {
        this.chatModelOrdinal = chatModelOrdinal;
        return this;
    }

    public String getChatModelName() {
        return chatModelName;
    }

    public BaseMessageModel setChatModelName(String chatModelName) {
        this.chatModelName = chatModelName;
        return this;
    }

    public long getChatId() {
        return chatId;
    }

    /**
     * Unlike most setters here this returns void, so it cannot sit in the middle of a chain and
     * must be called as its own statement.
     */
    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Also returns void, so it ends any chain of setter calls.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    public boolean isInitialize() {
        return isInitialize;
    }

    /**
     * Both this flag and the finished flag start as false and change only through their setters.
     */
    public BaseMessageModel setInitialize(boolean initialize) {
        isInitialize = initialize;
        return this;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public BaseMessageModel setFinished(boolean finished) {
        isFinished = finished;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public BaseMessageModel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public long getId() {
        return id;
    }

    public BaseMessageModel setId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Null or empty text, and text without a triple-backtick fence, are returned as they are.
     */
    public String getMsgByCode() {
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }

        if (!msg.contains("```")) {
            return msg;
        }

        return msg;
    }

    public String getMsg() {
        return msg;
    }

    public BaseMessageModel setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public long getTime() {
        return time;
    }

    public BaseMessageModel setTime(long time) {
        this.time = time;
        return this;
    }

    public ChatUserModel getUserModel() {
        return userModel;
    }

    public BaseMessageModel setUserModel(ChatUserModel userModel) {
        this.userModel = userModel;
        return this;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field for logging; userModel is printed through its own
        // toString, or as null when unset.
        return "BaseMessageModel{" +
                "itemType=" + itemType +
                ", id=" + id +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ", isInitialize=" + isInitialize +
                ", isFinished=" + isFinished +
                ", isChecked=" + isChecked +
                ", chatId=" + chatId +
                ", chatModelOrdinal=" + chatModelOrdinal +
                ", chatModelName='" + chatModelName + '\'' +
                ", userModel=" + userModel +
                '}';
    }
}
