package com.prilaria.writing.event

/**
 * 通知文档列表界面刷新列表
 */
class RefreshDocFileListEvent
