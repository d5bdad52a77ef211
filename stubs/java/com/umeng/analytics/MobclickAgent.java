// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common): no page statistics are collected here.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
