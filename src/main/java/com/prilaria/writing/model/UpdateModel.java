/*
 * Holds one offered update exactly as its constructor received it. There are getters but no
 * setters, so the values stay fixed after construction. The three download URLs are exposed
 * separately, and callers decide which one to use.
 */
package com.prilaria.writing.model;

/**
 * A new version offered by the update check. fileSize is the APK size in bytes.
 */
public class UpdateModel {

    private int versionCode;

    private String versionName;

    private String updateMsg;

    private String downUrl;

    private String downUrl2;

    private String downUrl3;

    private boolean force;

    private long fileSize;

    public UpdateModel(int versionCode, String versionName, String updateMsg, String downUrl,
                       String downUrl2, String downUrl3, boolean force, long apkSize) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateMsg = updateMsg;
        this.downUrl = downUrl;
        this.downUrl2 = downUrl2;
        this.downUrl3 = downUrl3;
        this.force = force;
        // The constructor's apkSize parameter is stored as fileSize, which is the name getFileSize
        // returns it under.
        this.fileSize = apkSize;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getDownUrl2() {
        return downUrl2;
    }

    public String getDownUrl3() {
        return downUrl3;
    }

    public boolean isForce() {
        return force;
    }

    public long getFileSize() {
        return fileSize;
    }
}
