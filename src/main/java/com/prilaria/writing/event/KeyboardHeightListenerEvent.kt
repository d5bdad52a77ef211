package com.prilaria.writing.event

/**
 * 键盘高度改变事件: height 为当前键盘高度, 0 表示键盘已收起
 */
class KeyboardHeightListenerEvent(val height: Int)
