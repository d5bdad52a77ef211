/*
 * Holds pager position constants in separate groups: FUNC_*, DRAWING_*, DRAWING_FUNC_* and MAIN_*.
 * Values repeat across groups, so a number only has meaning within its own group. getIndex maps
 * item ids to MAIN_* positions.
 */
package com.prilaria.utils

import com.prilaria.writing.R

object NavigationIndex {
    const val FUNC_CHAT = 0

    const val FUNC_DRAWING = 1

    const val FUNC_COMMUNITY = 2

    const val FUNC_FUNC = 3
    //绘画页面
    const val DRAWING_FUNC = 0

    const val DRAWING_HISTORY = 1
    //绘画辅助
    const val DRAWING_ASSIST_CREATE = 2

    /**
     * Declared out of value order: DRAWING_COURSE is position 4 and DRAWING_STYLE_SQUARE is 3.
     */
    const val DRAWING_COURSE = 4
    const val DRAWING_STYLE_SQUARE = 3

    const val DRAWING_FUNC_TEXT2IMG = 0
    const val DRAWING_FUNC_EXTEND_BY_TXT = 1
    const val DRAWING_FUNC_IMG2IMG = 2
    const val DRAWING_FUNC_CONDITION_LINE = 3
    const val DRAWING_FUNC_CONDITION_POSTURE = 4
    const val DRAWING_FUNC_CONDITION_DEPTH = 5
    const val DRAWING_FUNC_QRCODE = 6
    const val DRAWING_FUNC_QRCODE_2 = 7
    const val DRAWING_FUNC_TEXT2SHADOW = 8

    const val DRAWING_FUNC_GRADUATION_PHOTO = 9

    // main
    const val MAIN_HOME = 0

    const val MAIN_PLUGIN = 1
    const val MAIN_MODEL = 2

    const val MAIN_MY = 3

    /**
     * MAIN_FUNC has no item id in getIndex and is reached only through
     * NavigationAction.jumpFuncPage.
     */
    const val MAIN_FUNC = 4

    @JvmStatic
    fun getIndex(itemId: Int): Int {
        // Any item id not listed here, including one meant for MAIN_FUNC, returns -1.
        return when (itemId) {
            R.id.item_home -> MAIN_HOME
            R.id.item_bbs -> MAIN_PLUGIN
            R.id.item_model -> MAIN_MODEL
            R.id.item_me -> MAIN_MY
            else -> -1
        }
    }
}
