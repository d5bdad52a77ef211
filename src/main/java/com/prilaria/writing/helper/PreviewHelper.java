package com.prilaria.writing.helper;

import android.content.Context;

import com.prilaria.utils.DocUtils;
import com.prilaria.writing.other.AudioSuffix;
import com.prilaria.writing.ui.activity.DocFilePreviewActivity;
import com.prilaria.writing.ui.popup.AudioPlayerPopup;

/**
 * Opens the preview of a file by its suffix: audio plays in the audio player popup, every other
 * file opens in the document preview screen.
 */
public class PreviewHelper {

    public static void preview(Context context, String filePath) {
        String suffix = DocUtils.getFileExtension(filePath);
        for (AudioSuffix audioSuffix : AudioSuffix.values()) {
            if (audioSuffix.getString().equalsIgnoreCase(suffix)) {
                AudioPlayerPopup.Companion.show(context, filePath);
                return;
            }
        }
        DocFilePreviewActivity.startByFilePath(context, filePath);
    }
}
