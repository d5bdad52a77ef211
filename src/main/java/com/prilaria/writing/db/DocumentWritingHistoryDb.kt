/*
 * Persists document-writing history records through LitePal: save stores one model, read loads all
 * of them newest first, and delete removes one by its id. Each call catches any exception, prints
 * it and returns false or an empty list instead of throwing.
 */
package com.prilaria.writing.db

import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel

import org.litepal.LitePal

object DocumentWritingHistoryDb {

    /**
     * 保存文档写作历史记录
     */
    fun save(model: DocumentWritingHistoryModel): Boolean {
        return try {
            model.save()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 读取全部文档写作历史记录
     */
    fun read(): MutableList<DocumentWritingHistoryModel> {
        return try {
            // Returns records newest first by time.
            LitePal.where()
                .order("time desc")
                .find(DocumentWritingHistoryModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * 删除文档写作历史记录
     */
    fun delete(model: DocumentWritingHistoryModel): Boolean {
        return try {
            // Success means at least one row was removed, so an id with no matching row gives
            // false.
            LitePal.delete(DocumentWritingHistoryModel::class.java, model.id.toLong()) != 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
