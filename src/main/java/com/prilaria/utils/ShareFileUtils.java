/*
 * Shares one local file with another app. The file becomes a content Uri through the FileProvider,
 * gets a MIME type from its extension, and is sent in an ACTION_SEND chooser.
 */
package com.prilaria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 文件分享
 */
public class ShareFileUtils {

    private ShareFileUtils() {}

    /**
     * Opens the system share sheet for the file, handed out through the app's FileProvider
     * (authority "packageName.fileProvider"), with its type guessed from the extension.
     */
    public static void shareFile(Context context, File file) {
        // Throws IllegalArgumentException when the file lies outside the paths the provider is set
        // up to serve.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String extension = DocUtils.getFileExtension(file.getName()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
