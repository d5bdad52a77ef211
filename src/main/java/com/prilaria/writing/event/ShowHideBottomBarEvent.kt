package com.prilaria.writing.event

/**
 * 显示隐藏底部栏事件
 */
class ShowHideBottomBarEvent(val isShow: Boolean)
