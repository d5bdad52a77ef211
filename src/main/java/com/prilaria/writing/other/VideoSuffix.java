/*
 * Lists the supported video file extensions; MP4 is currently the only one.
 */
package com.prilaria.writing.other;

/**
 * desc   : 视频格式
 */
public enum VideoSuffix {
    MP4("mp4");

    public final String string;

    VideoSuffix(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }

}
