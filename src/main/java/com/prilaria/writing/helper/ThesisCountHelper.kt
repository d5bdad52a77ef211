/*
 * Reads today's thesis export count for the current user from shared preferences; a key with no
 * stored value gives 0.
 */
package com.prilaria.writing.helper

import com.blankj.utilcode.util.SPUtils
import com.prilaria.writing.user.helper.UserHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 论文导出次数：当前用户当日已导出的论文数，按用户ID和日期存储。
 */
object ThesisCountHelper {

    private const val KEY = "ThesisExportCount"

    @JvmStatic
    fun getThesisExportCount(): Int {
        val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // The key joins uid, KEY and the local date: uid 42 reads "42_ThesisExportCount_" plus
        // today's date, so each new day starts at 0.
        return SPUtils.getInstance().getInt("${UserHelper.getUid()}_${KEY}_$currentDate", 0)
    }
}
