/*
 * Routes file-manager actions on file models: previews files, opens folders in FolderActivity,
 * renames files through an input popup and records recently used files. Each preview or folder
 * call checks the model's concrete type and does nothing for the other kind. Rename reports its
 * outcome only through OnRenameFileListener. Saving a recent file stores a RecentlyFileModel keyed
 * by path and posts AddRecentlyFileEvent on the default EventBus when the store succeeds.
 */
package com.prilaria.writing.helper;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.prilaria.writing.event.AddRecentlyFileEvent;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.model.FolderModel;
import com.prilaria.writing.model.RecentlyFileModel;
import com.prilaria.writing.ui.activity.FolderActivity;
import com.prilaria.writing.ui.fragment.FileManagerFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FileHelper {
    /**
     * Only FileModel instances are previewed; a FolderModel or any other subtype is ignored
     * silently.
     */
    public static void preview(Context context, BaseFileModel fileModel) {
        if (fileModel instanceof FileModel) {
            PreviewHelper.preview(context, ((FileModel) fileModel).getFilePath());
        }
    }

    public static void preview(Context context, String filePath) {
        preview(context, new FileModel(filePath));
    }


    /**
     * Mirrors preview: only a FolderModel opens FolderActivity, with selection mode, title and
     * listener passed through unchanged.
     */
    public static void folder(Context context, BaseFileModel fileModel, boolean openSelectionMode, String title, FileManagerFragment.SelectFileListener selectFileListener) {
        if (fileModel instanceof FolderModel) {
            FolderActivity.start(context, (FolderModel) fileModel, openSelectionMode, title, selectFileListener);
        }
    }

    /**
     * Shows an input popup prefilled with the current name; back dismisses it without calling the
     * listener.
     */
    public static void renameFile(Context context, String filePath, OnRenameFileListener onRenameFileListener) {
        File file = new File(filePath);
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .maxHeight(1000)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        popupView.dismiss();
                        return true;
                    }
                })
                .asInputConfirm("重命名文件", null, file.getName(), "文件名", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String newName) {
                        // Empty and unchanged names are rejected before the file is touched; each
                        // failure passes an empty newName plus a message.
                        if (newName.equals("")) {
                            if (null != onRenameFileListener) {
                                onRenameFileListener.onResult(false, "", "文件名不能为空");
                            }
                            return;
                        }
                        if (newName.equals(file.getName())) {
                            if (null != onRenameFileListener) {
                                onRenameFileListener.onResult(false, "", "文件名与原先一致");
                            }
                            return;
                        }


                        // FileUtils.rename keeps the file in its directory and changes only the
                        // name; success reports the new name, not the full path.
                        if (FileUtils.rename(file, newName)) {
                            if (null != onRenameFileListener) {
                                onRenameFileListener.onResult(true, newName, "");
                            }
                        } else {
                            if (null != onRenameFileListener) {
                                onRenameFileListener.onResult(false, "", "未知错误");
                            }
                        }
                    }
                }).show();
    }

    public static boolean saveRecentlyFile(FileModel fileModel) {
        try {
            RecentlyFileModel collectFileModel = new RecentlyFileModel(fileModel.getFilePath());
            // saveOrUpdate with the filepath condition updates the row for an existing path
            // instead of adding a duplicate, so reopening a file keeps a single entry.
            boolean result = collectFileModel.saveOrUpdate("filepath = ?", fileModel.getFilePath());
            if (result) {
                EventBus.getDefault().post(new AddRecentlyFileEvent(collectFileModel));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface OnRenameFileListener {
        void onResult(boolean success, String newName, String resultMsg);
    }
}
