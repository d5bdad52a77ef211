/*
 * Saves a remote image into the device's DCIM folder. saveImgToLocal asks Glide only to download
 * the url to a file, not to decode it, and the listener's ready callback passes that file's path
 * to saveToAlbum. saveToAlbum checks storage permission, copies the file under a timestamped name,
 * broadcasts a media scan so the gallery lists it, and shows a toast for the result. A failed
 * download shows nothing to the user.
 */
package com.prilaria.writing.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prilaria.writing.helper.PermissionsHelper;
import com.hjq.toast.ToastUtils;

import java.io.File;

public class GlideManager {
    private static volatile GlideManager sInstance = null;

    public static GlideManager getInstance() {
        if (sInstance == null) {
            synchronized (GlideManager.class) {
                if (sInstance == null) {
                    sInstance = new GlideManager();
                }
            }
        }
        return sInstance;
    }

    public void saveImgToLocal(Context context,String url){
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling.
                        // The user gets no message here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // This runs on Glide's callback once the image is cached on disk. The path
                        // passed on is Glide's cached copy.
                        saveToAlbum(context,resource.getAbsolutePath());
                        return false;
                    }
                })
                .preload();
    }

    private void saveToAlbum(Context context,String imagePath){
        // Without permission, the method requests it and returns. This download is not saved, so
        // the user must trigger the save again after granting.
        if (!PermissionsHelper.checkStorage(context)){
            ToastUtils.show("没有存储权限，请授予存储权限");
            PermissionsHelper.requestStorage(context);
            return;
        }
        String dcimDir = PathUtils.getExternalDcimPath();
        // The millisecond timestamp gives each save its own name, content_<millis>.png. The .png
        // suffix is used whatever the downloaded format is.
        File imgFile = new File(dcimDir, "content_" + System.currentTimeMillis() + ".png");
        boolean copySuccess = FileUtils.copy(imagePath,imgFile.getAbsolutePath());
        if (copySuccess){
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgFile.getAbsolutePath())));
            ToastUtils.show("图片保存到相册成功");
        }else {
            ToastUtils.show("图片保存到相册失败");
        }
    }
}
