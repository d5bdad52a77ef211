/*
 * Names each document format by its file extension, held lowercase and without the dot, the form
 * FileFilter.withExtension accepts.
 */
package com.prilaria.writing.other;

/**
 * desc   : 文档格式
 */
public enum DocSuffix {
    PDF("pdf"),
    DOC("doc"),
    DOCX("docx"),
    XLS("xls"),
    XLSX("xlsx"),
    PPT("ppt"),
    PPTX("pptx"),
    TXT("txt"),
    HTML("html"),
    XML("xml");

    public final String string;

    DocSuffix(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }

}
