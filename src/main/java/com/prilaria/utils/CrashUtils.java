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

        // Prints the throwable's trace, which already includes its cause chain in order, from the
        // outermost to the root.
        if (temp != null) {
            temp.printStackTrace(pw);
        }

        String errorMessage = sw.toString();
        pw.close();

        return errorMessage;
    }

}
