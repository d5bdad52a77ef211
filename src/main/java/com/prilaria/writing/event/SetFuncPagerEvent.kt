package com.prilaria.writing.event

/**
 * 切换功能页标签事件: index 为 NavigationIndex 中的功能页序号
 */
class SetFuncPagerEvent(val index: Int)
