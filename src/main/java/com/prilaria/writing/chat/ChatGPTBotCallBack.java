/*
 * Receives the outcomes of a bot request: a reply with chat and new-session flags, a timeout,
 * maintenance, phone binding or an exhausted count.
 */
package com.prilaria.writing.chat;

public interface ChatGPTBotCallBack {
    public void bindPhone();

    public void systemMaintenance();

    //isNewSession 是不是新会话
    void call(boolean isChat, boolean isNewSession, String content);

    void timeout();

    void noCount(String tips);
}
