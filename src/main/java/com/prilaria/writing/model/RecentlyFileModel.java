package com.prilaria.writing.model;

import org.litepal.crud.LitePalSupport;

/**
 * A recently opened file: its path (column filepath) and when it was last opened.
 */
public class RecentlyFileModel extends LitePalSupport {

    private String filePath;

    private long time;

    public RecentlyFileModel(String filePath) {
        this.filePath = filePath;
        this.time = System.currentTimeMillis();
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTime() {
        return time;
    }
}
