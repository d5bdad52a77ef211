/*
 * Stores and restores document-chat messages in LitePal, keyed by chat id. loadChatList returns
 * all messages of a chat. saveChatHistory stores only the newest message, or the newest
 * sent-and-reply pair, from the adapter, and leaves earlier items untouched. deleteChatList
 * removes a chat's entry and its messages. A ChatDocChatHistoryModel row marks that a chat exists
 * and is created once, the first time a message of that chat is saved. A chat id of 0 means no
 * chat and is ignored.
 */
package com.prilaria.writing.helper

import com.prilaria.writing.chat.ChatModelEnum
import com.prilaria.writing.chat.MessageConstants
import com.prilaria.writing.model.ChatDocChatHistoryModel
import com.prilaria.writing.model.message.BaseMessageModel
import com.prilaria.writing.ui.adapter.MessageAdapter

import org.litepal.LitePal

import timber.log.Timber

object DocChatHistoryHelper {

    /**
     * 根据当前的聊天ID读取聊天记录
     */
    fun loadChatList(chatId: Long): MutableList<BaseMessageModel> {
        // Id 0 is treated as no chat, so no query is run.
        if (chatId == 0L) {
            return mutableListOf()
        }

        return try {
            // The true flag asks LitePal for eager loading, so associated models are filled in as
            // well.
            LitePal
                .where("chatid = ?", chatId.toString())
                .find(BaseMessageModel::class.java, true)
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * 保存聊天信息
     */
    fun saveChatHistory(adapter: MessageAdapter, chatId: Long, chatModelEnum: ChatModelEnum) {
        Timber.d("saveChatHistory exec currentChatId $chatId adapter.data ${adapter.data.size}")
        if (chatId == 0L) {
            return
        }

        // 没有聊天记录
        if (adapter.data.size == 0) {
            return
        }

        // 只有资料信息
        if (adapter.data.size == 1) {
            try {
                val receivedItem = adapter.data[adapter.data.size - 1]
                Timber.d("saveChatHistory received itemType -> ${receivedItem.itemType}")
                when (receivedItem.itemType) {
                    // 只有资料信息
                    MessageConstants.TYPE_RECEIVED_DOC_CHAT_FIRST -> {
                        // The user model is saved before the message so the message row can refer
                        // to it.
                        receivedItem.userModel?.save()
                        receivedItem.setChatId(chatId)
                        Timber.d("saveChatHistory receivedSave -> ${receivedItem.save()}")

                        // The marker row is added only when none exists for this chat, so repeated
                        // saves do not duplicate it.
                        val count = LitePal
                            .where("chatid = ?", chatId.toString())
                            .find(ChatDocChatHistoryModel::class.java).size
                        if (count == 0) {
                            ChatDocChatHistoryModel(chatId, chatModelEnum.ordinal).save()
                        }
                    }

                }
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        } else if (adapter.data.size >= 2) {
            // Any error is logged. Rows saved before it stay saved.
            try {
                // Only the last two items are looked at. With [opening doc message, sent, reply],
                // the opening message is not saved here.
                val sendItem = adapter.data[adapter.data.size - 2]
                val receivedItem = adapter.data[adapter.data.size - 1]
                Timber.d("saveChatHistory send itemType -> ${sendItem.itemType}")
                Timber.d("saveChatHistory received itemType -> ${receivedItem.itemType}")

                // Only dynamic messages and single-image replies are stored.
                val saveReceivedChatHistory =
                    receivedItem.itemType == MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE
                            || receivedItem.itemType == MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE_BY_QUICKNESS
                            || receivedItem.itemType == MessageConstants.TYPE_RECEIVED_SINGLE_IMAGE


                // The pair is stored only when the item before the reply is a sent message.
                // Otherwise neither is saved.
                if (sendItem.itemType == MessageConstants.TYPE_SEND && saveReceivedChatHistory) {
                    sendItem.setChatId(chatId)
                    sendItem.userModel?.save()

                    Timber.d("saveChatHistory sendSave -> ${sendItem.save()}")

                    // 保存接收的聊天信息
                    receivedItem.userModel?.save()

                    receivedItem.setChatId(chatId)
                    // 保存聊天记录
                    Timber.d("saveChatHistory receivedSave -> ${receivedItem.save()}")

                    val count = LitePal
                        .where("chatid = ?", chatId.toString())
                        .find(ChatDocChatHistoryModel::class.java).size
                    if (count == 0) {
                        ChatDocChatHistoryModel(chatId, chatModelEnum.ordinal).save()
                    }
                }
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }

    /**
     * 删除指定的聊天列表
     */
    fun deleteChatList(chatId: String): Boolean {
        Timber.d("deleteChatList chatId $chatId")
        return try {
            // The marker row is deleted first, but the result only reflects whether any message
            // rows were removed, so a chat that has only a marker returns false.
            LitePal.deleteAll(ChatDocChatHistoryModel::class.java, "chatid = ?", chatId)
            val count = LitePal.deleteAll(BaseMessageModel::class.java, "chatid = ?", chatId)
            Timber.d("deleteChatList ${count != 0}")
            count != 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Timber.d("deleteChatList false")
            false
        }
    }


}
