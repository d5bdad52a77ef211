/*
 * Lists the supported audio file extensions, each holding its lowercase extension text without a
 * dot.
 */
package com.prilaria.writing.other;

/**
 * desc   : 音频格式
 */
public enum AudioSuffix {
    AAC("aac"),
    MP3("mp3"),
    OPUS("opus"),
    WAV("wav");

    public final String string;

    AudioSuffix(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }

}
