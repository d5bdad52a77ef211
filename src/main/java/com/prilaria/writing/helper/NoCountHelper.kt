package com.prilaria.writing.helper

/**
 * Whether the last chat stream ended on the server's [NO_COUNT] marker (no uses left). A stream
 * that answers [SUCCESS] clears it. Events report it as isCountUsed.
 */
object NoCountHelper {

    @Volatile
    private var state = false

    @JvmStatic
    fun setNoCount(noCount: Boolean) {
        state = noCount
    }

    @JvmStatic
    fun getNoCount(): Boolean {
        return state
    }
}
