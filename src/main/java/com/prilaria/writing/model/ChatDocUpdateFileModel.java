package com.prilaria.writing.model;

/**
 * A file uploaded for document chat, as the document chat server describes it.
 * status: 0 waiting, 1 vectorising, 2 ready, 3 failed. chunkNum and completeChunkNum give the
 * vectorising progress.
 */
public class ChatDocUpdateFileModel {

    private long id;

    private String fileId;

    private String name;

    private int status;

    private Integer chunkNum;

    private Integer completeChunkNum;

    public long getId() {
        return id;
    }

    public String getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public Integer getChunkNum() {
        return chunkNum;
    }

    public Integer getCompleteChunkNum() {
        return completeChunkNum;
    }
}
