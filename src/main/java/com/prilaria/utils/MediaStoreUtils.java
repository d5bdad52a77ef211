/*
 * Queries the Android media store for files whose path ends in given extensions and wraps each hit
 * in a FileModel, newest first, dropping zero-size entries. getLocalData builds an SQL LIKE
 * selection from the extension list, runs it against the chosen content URI and closes the cursor
 * in a finally block. toFileModel converts search results from FileItem to FileModel, and fliter
 * removes models whose suffix is one of a fixed set of document types.
 */
package com.prilaria.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.searchengine.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 按文件后缀从媒体库查询文件
 */
public class MediaStoreUtils {

    /**
     * Searches the external files table of the media store; see the three-argument overload for
     * how the selection is built.
     */
    public static List<FileModel> getLocalData(Context context, String[] filter) {
        return getLocalData(context, null, filter);
    }

    /**
     * A null table means the external files table, and a null filter leaves the selection empty so
     * no path filter is applied. Any exception is printed and the models gathered so far are
     * returned.
     */
    public static List<FileModel> getLocalData(Context context, Uri table, String[] filter) {
        List<FileModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            //未指定时查询所有文件
            Uri uri = table == null ? MediaStore.Files.getContentUri("external") : table;
            //指定查询数据
            String[] projection = new String[]{
                    MediaStore.Files.FileColumns.DATA,//路径
                    MediaStore.Files.FileColumns.TITLE,//标题
                    MediaStore.Files.FileColumns.SIZE,//文件大小
                    MediaStore.Files.FileColumns.DATE_MODIFIED//上次修改时间
            };


            StringBuilder selection = new StringBuilder();
            List<String> selectionArgs = new ArrayList<>();
            if (filter != null) {

                // Joins one LIKE clause per extension with OR; for example {"pdf","txt"} gives
                // "DATA LIKE ? OR DATA LIKE ?" with arguments "%.pdf" and "%.txt", so the
                // extension must be the tail of the path after a dot.
                for (String str : filter) {
                    if (str.equals(filter[filter.length - 1])) {
                        selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
                    } else {
                        selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE ? OR ");
                    }
                    selectionArgs.add("%." + str);
                }
            }

            // Rows come back sorted ascending by modification time, which is why the loop below
            // starts at the last row and walks backwards to list the newest files first.
            cursor = context.getContentResolver().query(uri,
                    projection,
                    selection.toString(),
                    selectionArgs.toArray(new String[0]),
                    MediaStore.Files.FileColumns.DATE_MODIFIED
            );

            if (cursor.moveToLast()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));

                    // Only files with a positive size are kept; empty files are left out of the
                    // result.
                    if (size > 0d) {
                        list.add(new FileModel(path));
                    }

                } while (cursor.moveToPrevious());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * The whole loop sits inside one try, so the first item that throws ends the conversion and
     * only the items converted before it are returned; a null list gives an empty result.
     */
    public static List<FileModel> toFileModel(List<FileItem> list) {
        List<FileModel> result = new ArrayList<>();
        try {
            for (FileItem fileItem : list) {
                result.add(new FileModel(fileItem.getFile().getAbsolutePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Each item is checked inside its own try, so one whose suffix lookup throws is skipped while
     * the rest continue. The match against the eleven suffixes uses String.equals and is
     * case-sensitive: a suffix of "pdf" drops the model, while "zip" keeps it.
     */
    public static List<FileModel> fliter(List<FileModel> list) {
        List<FileModel> result = new ArrayList<>();
        for (FileModel fileModel : list) {
            try {
                String suffix = FileUtils.getFileSuffix(fileModel.getFileName());
                if (!suffix.equals("pdf")
                        && !suffix.equals("doc")
                        && !suffix.equals("docx")
                        && !suffix.equals("xls")
                        && !suffix.equals("xlsx")
                        && !suffix.equals("ppt")
                        && !suffix.equals("pptx")
                        && !suffix.equals("htm")
                        && !suffix.equals("html")
                        && !suffix.equals("txt")
                        && !suffix.equals("epub")
                ) {
                    result.add(fileModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return result;
    }
}
