package com.prilaria.writing.model;

import java.util.List;

/**
 * A folder row of the file list: its path, the name shown and the files found under it.
 */
public class FolderModel extends BaseFileModel {

    private String filePath;

    private String name;

    private List<FileModel> subList;

    public FolderModel(String filePath, String name) {
        this.filePath = filePath;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<FileModel> getSubList() {
        return subList;
    }

    public void setSubList(List<FileModel> subList) {
        this.subList = subList;
    }
}
