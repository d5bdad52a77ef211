/*
 * Turns a byte count into short text with a 1024-based unit and at most two decimals.
 */
package com.prilaria.writing.searchengine;

import java.text.DecimalFormat;

public class FileSearcherUtil {

    /**
     * 文件大小格式化，单位：b,kb,mb,gb
     */
    public static String byteSizeFormatter(long size) {
        // Handled first because log10(0) is negative infinity, which would give an index far out
        // of range below.
        if (size == 0) {
            return "0b";
        }

        // 换算单位
        final String[] units = new String[]{"b", "kb", "mb", "gb"};
        final double base = 1024;

        // Cut down to an integer and capped at 3, so sizes from 1024^4 bytes up stay in gb; e.g.
        // 1536 gives 1.06, degree 1.
        final int degree = Math.min((int) (Math.log10((double) size) / Math.log10(base)), units.length - 1);

        final double degreeNum = Math.pow(base, degree);

        // 大小
        final double applySize = (double) size / degreeNum;
        // 最多保留两位小数
        final DecimalFormat format = new DecimalFormat("#.##");

        // DecimalFormat rounds half-even: 1536 gives 1.5kb, 1500 gives 1.46kb, 500 gives 500b.
        return format.format(applySize) + units[degree];
    }
}
