/*
 * Holds the latest code, mindmap, ECharts, Mermaid and Markdown table text in static fields shared
 * across the app, and saves text content to a file. save checks storage permission first, writes
 * the content as UTF-8 to dir plus fileName, then shows a non-cancelable dialog with the path and
 * reports that path to the listener. In share mode the dialog also offers to share the file.
 */
package com.prilaria.writing.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.blankj.utilcode.util.FileIOUtils;
import com.prilaria.utils.ShareFileUtils;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class ChatHelperJava {
    /**
     * Process-wide slots that start empty; each setter overwrites the value, so the latest call
     * wins for every reader.
     */
    private static String CODE = "";
    private static String MINDMAP = "";
    private static String ECHARTS = "";
    private static String MERMAID = "";
    private static String MARKDOWN_TABLE = "";

    public static String getCode() {
        return CODE;
    }

    public static void setCode(String md) {
        CODE = md;
    }

    public static String getMindmap() {
        return MINDMAP;
    }

    public static void setMindmap(String mindmap) {
        MINDMAP = mindmap;
    }

    public static String getEcharts() {
        return ECHARTS;
    }

    public static void setEcharts(String echarts) {
        ECHARTS = echarts;
    }

    public static String getMermaid() {
        return MERMAID;
    }

    public static void setMermaid(String mermaid) {
        MERMAID = mermaid;
    }

    public static String getMarkdownTable() {
        return MARKDOWN_TABLE;
    }

    public static void setMarkdownTable(String markdown) {
        MARKDOWN_TABLE = markdown;
    }

    /**
     * Without storage permission it only requests it and returns, writing nothing and skipping the
     * listener, so the caller must call save again once permission is granted.
     */
    public static void save(Context context,String content, String dir, String fileName, boolean isSaveAndShare, SaveListener listener) {

        if (!PermissionsHelper.checkStorage(context)) {
            ToastUtils.show("没有存储权限，请授予存储权限");
            PermissionsHelper.requestStorage(context);
            return;
        }

        // dir is concatenated directly, so it must end with a separator; a dir ending in /docs/
        // with name a.md gives /docs/a.md.
        String filePath = dir + fileName;
        boolean result = FileIOUtils.writeFileFromBytesByStream(filePath, content.getBytes(StandardCharsets.UTF_8));

        // A failed write only shows a toast; the listener is not called.
        if (!result) {
            ToastUtils.show("保存失败");
        } else {

            if (!isSaveAndShare) {
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("温馨提示")
                        .setMessage("保存成功，保存路径为：" + filePath)
                        .setPositiveButton("确定", null)
                        .show();
                if (listener != null) {
                    listener.succeed(filePath);
                }
            } else {
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("温馨提示")
                        .setMessage("保存成功，保存路径为：" + filePath)
                        .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ShareFileUtils.shareFile(context, new File(filePath));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                if (listener != null) {
                    listener.succeed(filePath);
                }
            }


        }
    }

    public interface SaveListener {
        void succeed(String path);
    }
}
