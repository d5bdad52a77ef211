/*
 * Shows file, folder and other entries in one RecyclerView. It registers one item provider per row
 * kind and maps each model to a view-type number. The three numbers here are the same values the
 * providers return from getItemViewType, so a model's class picks both its layout and its binding.
 */
package com.prilaria.writing.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.model.FolderModel;
import com.prilaria.writing.ui.adapter.fileprovider.DefaultProvider;
import com.prilaria.writing.ui.adapter.fileprovider.FileProvider;
import com.prilaria.writing.ui.adapter.fileprovider.FolderProvider;

import java.util.List;

public class FileListAdapter extends BaseProviderMultiAdapter<BaseFileModel> {

    /**
     * The providers read these values as their view types, so the three must stay distinct or two
     * row kinds would share one layout.
     */
    public static int ITEM_TYPE_FILE = 0;
    public static int ITEM_TYPE_FOLDER = 1;
    public static int ITEM_TYPE_DEFAULT = 2;


    public FileListAdapter() {
        addItemProvider(new FileProvider());
        addItemProvider(new FolderProvider());
        addItemProvider(new DefaultProvider());
    }

    /**
     * 按item的类型（文件、文件夹、其他）区分视图类型
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseFileModel> data, int position) {
        // FileModel is tested first, then FolderModel; any other BaseFileModel, including a null
        // entry, gets the default type.
        BaseFileModel item = data.get(position);
        if(item instanceof FileModel){
            return ITEM_TYPE_FILE;
        }else if(item instanceof FolderModel){
            return ITEM_TYPE_FOLDER;
        }else{
            return ITEM_TYPE_DEFAULT;
        }
    }
}
