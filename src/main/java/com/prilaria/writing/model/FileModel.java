/*
 * Snapshot of a file for list display. The constructor reads the name, last-modified time text,
 * formatted size and raw byte size from disk once, so later changes to the file on disk are not
 * reflected. The setters change single fields independently; for example, setFile does not update
 * the path, name, time or sizes. The soucre constants tag where the entry came from, and
 * soucreObject carries an extra object tied to that origin.
 */
package com.prilaria.writing.model;

import com.blankj.utilcode.util.TimeUtils;
import com.prilaria.utils.FileUtils;

import java.io.File;

public class FileModel extends BaseFileModel {
    public static final int SOUCRE_FILE = 0;// 文件来源
    public static final int SOUCRE_COLLECT = 1;// 收藏来源
    public static final int SOUCRE_RECENTLY = 2;// 最近编辑

    private String filePath;
    private String fileName;
    private String timeText;
    private String sizeText;
    private long size;
    private int soucre;
    private Object soucreObject;
    private File file;

    public FileModel(String path) {
        // A plain path is treated as coming from the file source, with no extra source object.
        this(path, SOUCRE_FILE, null);
    }

    public FileModel(String path, int soucre, Object soucreObject) {
        this.filePath = path;
        // For a path that does not exist, File.lastModified and File.length both return 0. The
        // entry is still built, with a size of 0 and a time text for timestamp 0.
        this.file = new File(path);
        this.fileName = this.file.getName();
        this.timeText = TimeUtils.millis2String(file.lastModified());
        // The formatted text and the raw size are two separate reads of file.length().
        this.sizeText = FileUtils.getFormatSize(file.length());
        this.size = this.file.length();
        this.soucre = soucre;
        this.soucreObject = soucreObject;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public int getSoucre() {
        return soucre;
    }

    public void setSoucre(int soucre) {
        this.soucre = soucre;
    }

    public Object getSoucreObject() {
        return soucreObject;
    }

    public void setSoucreObject(Object soucreObject) {
        this.soucreObject = soucreObject;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
