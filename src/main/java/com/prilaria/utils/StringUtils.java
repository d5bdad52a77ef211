/*
 * String helpers: random alphanumeric strings drawn from fixed character tables, zero-padding of
 * numbers, building a number from shuffled digits, comma joining, and extracting substrings
 * between delimiters. The random generators share ALLCHAR, and the padding method builds on
 * generateZeroString.
 */
package com.prilaria.utils;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */

public class StringUtils {
    public static final String NUMBERCHAR = "0123456789";
    public static final String LETTERCHAR = "abcdefghijkllmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * 62 characters, namely 10 digits, 26 lowercase and 26 uppercase letters; the random
     * generators index into it.
     */
    public static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";


    /**
     * 生成由数字和字母构成的字符串
     *
     * @param length 字符串的长度
     */
    public static String generateString(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from all 62, and a length of 0 or less gives an
            // empty string.
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }
        return sb.toString();
    }

    /**
     * 生成由数字和字母构成的字符串（只取ALLCHAR的前53个字符）
     */
    public static String generateMixString(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // The bound 62 - 9 = 53 limits picks to indexes 0 to 52, that is, the digits, the
            // lowercase letters and uppercase A to Q.
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length() - 9)));
        }
        return sb.toString();
    }

    /**
     * 生成由数字和小写字母构成的字符串
     */
    public static String generateLowerString(int length) {
        return generateMixString(length).toLowerCase();
    }

    /**
     * 生成由数字和大写字母两种构成的字符串
     */
    public static String generateUpperString(int length) {
        return generateMixString(length).toUpperCase();
    }

    /**
     * 生成length长度全部为‘0’的字符串
     */
    public static String generateZeroString(int length) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append('0');
        }
        return sb.toString();
    }

    /**
     * 将数字转化为length长度的字符串，不足的用‘0’补贴
     */
    public static String toFixdLengthString(long num, int length) {
        StringBuffer sb = new StringBuffer();
        String strNum = String.valueOf(num);
        // For example num 42 with length 5 gives "00042"; a number with more characters than
        // length throws instead of being cut.
        if (length - strNum.length() >= 0) {
            sb.append(generateZeroString(length - strNum.length()));
        } else {
            throw new RuntimeException("将数字" + num + "转化为长度为" + length + "的字符串发生异常！");
        }
        sb.append(strNum);
        return sb.toString();
    }

    /**
     * 随机打乱数组，再用前n个数字组成整数
     */
    public static int getNotSimple(int[] digits, int n) {
        Random rnd = new java.util.Random();
        // Fisher-Yates shuffle done in place, so the caller's array is left reordered.
        for (int i = digits.length; i > 1; i--) {
            int tmp = rnd.nextInt(i);
            int res = digits[tmp];
            digits[tmp] = digits[i - 1];
            digits[i - 1] = res;
        }
        int res = 0;
        // Builds the number from the first n shuffled entries, for example {3,1,2} with n 2 gives
        // 31; n above the array length throws ArrayIndexOutOfBoundsException, and a result beyond
        // int range wraps.
        for (int i = 0; i < n; i++) {
            res = res * 10 + digits[i];
        }
        return res;
    }

    /**
     * 将数组以逗号隔开
     */
    public static String join(Object[] array) {
        // For example {1, "a", null} gives "1,a,null", and an empty array gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i != 0) {//第一次不执行
                sb.append(",");
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    public static ArrayList<String> getCenterString(String content, String start, String end) {
        if ("".equals(content) || "".equals(start) || "".equals(end)) {
            return new ArrayList<>();
        }
        // The \Q and \E markers quote the delimiters literally, the lookbehind and lookahead keep
        // them out of the match, and the lazy .*? stops at the nearest end; for example content
        // "[a][b]" with "[" and "]" gives [a, b].
        String pattern = "(?<=\\Q" + start + "\\E).*?(?=\\Q" + end + "\\E)";
        return matcher(content, pattern);
    }

    public static ArrayList<String> matcher(String input, String pattern) {
        // DOTALL lets a match span line breaks; each non-overlapping match is collected in the
        // order found.
        Matcher m = Pattern.compile(pattern, Pattern.DOTALL | Pattern.MULTILINE).matcher(input);
        ArrayList<String> list = new ArrayList<>();
        while (m.find()) {
            list.add(m.group());
        }
        return list;
    }

    /**
     * 从url中剪切字符串
     */
    public static String getSubString(String url, String start, String end) {
        // For example url "a?id=5&t=1" with start "id=" and end "&" gives "5". A missing or empty
        // start begins at 0; end is searched only after the start position, and an end that is
        // absent, null or empty runs to the end of url.
        int start_pos = 0;
        int end_pos = 0;
        if (start != null && !start.isEmpty()) {
            start_pos = url.indexOf(start);
            if (start_pos > -1) {
                start_pos = start_pos + start.length();
            } else {
                start_pos = 0;
            }
        }
        end_pos = end == null ? -1 : url.indexOf(end, start_pos);
        if (end_pos < 0 || end == null || end.isEmpty()) {
            end_pos = url.length();
        }

        return url.substring(start_pos, end_pos);
    }
}
