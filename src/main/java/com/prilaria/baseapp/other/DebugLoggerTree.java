/*
 * Timber debug tree that tags each log line with its source location as "(File.java:line)"; below
 * Android O the tag is cut to 23 characters, the older length limit for log tags.
 */
package com.prilaria.baseapp.other;

import android.os.Build;

import timber.log.Timber;

/**
 *  以“(文件名:行号)”作为日志 TAG
 */
public final class DebugLoggerTree extends Timber.DebugTree {

    /**
     * 设置 TAG 最大长度
     */
    private static final int MAX_TAG_LENGTH = 23;

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        String tag = "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
        // Example: "(VeryLongActivityName.java:120)" has 31 characters, so before O only its first
        // 23 are kept.
        if (tag.length() > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }
}
