package com.prilaria.utils;

import com.prilaria.writing.searchengine.FileSearcherUtil;

/**
 * 文件工具
 */
public class FileUtils {

    private FileUtils() {}

    /**
     * The text after the last dot, case kept; "" when the name has no dot.
     */
    public static String getFileSuffix(String fileName) {
        return DocUtils.getFileExtension(fileName);
    }

    /**
     * A size in bytes as short text, such as "1.5kb".
     */
    public static String getFormatSize(long size) {
        return FileSearcherUtil.byteSizeFormatter(size);
    }
}
