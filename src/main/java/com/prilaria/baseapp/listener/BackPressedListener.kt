/*
 * Declares a hook that lets a screen consume the back key itself.
 */
package com.prilaria.baseapp.listener

interface BackPressedListener {
    /**
     * 处理返回键事件
     * @return 是否自行处理了返回键事件
     */
    fun handleBackPressed(): Boolean
}
