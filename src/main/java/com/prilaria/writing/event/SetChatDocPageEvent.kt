package com.prilaria.writing.event

/**
 * 设置图表文档界面显示页面
 */
class SetChatDocPageEvent(val index: Int)
