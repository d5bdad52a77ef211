package com.prilaria.writing.searchengine;

import java.io.File;

/**
 * A file that the SearchEngine found.
 */
public class FileItem {

    private final File file;

    public FileItem(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
