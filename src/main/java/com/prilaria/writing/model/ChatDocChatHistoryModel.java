package com.prilaria.writing.model;

import org.litepal.crud.LitePalSupport;

/**
 * One stored document chat: the chat id its messages are saved under (column chatid) and the
 * ordinal of the chat model used for it.
 */
public class ChatDocChatHistoryModel extends LitePalSupport {

    private long chatId;

    private int chatModelOrdinal;

    public ChatDocChatHistoryModel(long chatId, int chatModelOrdinal) {
        this.chatId = chatId;
        this.chatModelOrdinal = chatModelOrdinal;
    }
}
