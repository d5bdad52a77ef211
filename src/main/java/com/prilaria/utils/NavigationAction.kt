/*
 * Switches app screens by posting EventBus events that the pager hosts are expected to handle.
 * SetMainPagerEvent selects a main page, and SetFuncPagerEvent selects a page inside the function
 * section.
 */
package com.prilaria.utils

import com.prilaria.writing.event.SetFuncPagerEvent
import com.prilaria.writing.event.SetMainPagerEvent
import org.greenrobot.eventbus.EventBus

object NavigationAction {
    @JvmStatic
    fun jumpChat() {
        // The literal indices 0, 1 and 2 used by these shortcuts equal NavigationIndex.FUNC_CHAT,
        // FUNC_DRAWING and FUNC_COMMUNITY.
        jumpFuncPage(0)
    }

    @JvmStatic
    fun jumpDrawing() {
        jumpFuncPage(1)
    }

    @JvmStatic
    fun jumpCommunity() {
        jumpFuncPage(2)
    }
    @JvmStatic
    fun jumpFuncPage(index: Int) {
        EventBus.getDefault().post(
            SetMainPagerEvent(
                NavigationIndex.MAIN_FUNC
            )
        )

        // The sub-page event is posted 500 ms after the main-page switch instead of right away, so
        // it arrives after the main pager has been moved to MAIN_FUNC.
        UiKit.postDelayed(500) {
            EventBus.getDefault().post(
                SetFuncPagerEvent(
                    index
                )
            )
        }
    }
    @JvmStatic
    fun jumpModel() {
        EventBus.getDefault().post(
            SetMainPagerEvent(
                NavigationIndex.MAIN_MODEL
            )
        )
    }
    @JvmStatic

    fun jumpPlugin() {
        EventBus.getDefault().post(
            SetMainPagerEvent(
                NavigationIndex.MAIN_PLUGIN
            )
        )
    }
    @JvmStatic
    fun jumpMainPage(index: Int){
        // The index is posted unchecked, so a -1 from NavigationIndex.getIndex is sent as is.
        EventBus.getDefault().post(
            SetMainPagerEvent(
                index
            )
        )
    }
}
