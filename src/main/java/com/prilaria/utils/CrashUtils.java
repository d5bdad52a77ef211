package com.prilaria.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 崩溃工具台
 */
public class CrashUtils {

    /**
     * 格式化错误到字符串
     */
    public static String getStackTrace(Throwable cause) {
        Throwable temp = cause;

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // Walks the cause chain and prints each throwable's trace in order, from the outermost to
        // the root.
        while (temp != null) {
            temp.printStackTrace(pw);
            temp = temp.getCause();
        }

        String errorMessage = sw.toString();
        pw.close();

        return errorMessage;
    }

}
