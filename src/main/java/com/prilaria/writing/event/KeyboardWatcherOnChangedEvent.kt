package com.prilaria.writing.event

/**
 * 键盘状态改变事件
 */
class KeyboardWatcherOnChangedEvent(val showKeyboard: Boolean, val height: Int)
