/*
 * Lists the supported image file extensions, each holding its lowercase extension text without a
 * dot.
 */
package com.prilaria.writing.other;

/**
 * desc   : 图片格式
 */
public enum ImageSuffix {
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    WEBP("webp");

    public final String string;

    ImageSuffix(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }

}
