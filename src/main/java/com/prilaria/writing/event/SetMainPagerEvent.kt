package com.prilaria.writing.event

/**
 * 切换主页面事件: index 为 NavigationIndex 中的主页面序号, -1 表示没有页面
 */
class SetMainPagerEvent(val index: Int)
