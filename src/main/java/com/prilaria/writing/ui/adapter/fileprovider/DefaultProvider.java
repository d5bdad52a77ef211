/*
 * Draws rows for file-list items that are neither files nor folders, using a fixed layout that
 * shows nothing from the model.
 */
package com.prilaria.writing.ui.adapter.fileprovider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilaria.writing.R;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.ui.adapter.FileListAdapter;

public class DefaultProvider extends BaseItemProvider<BaseFileModel> {

    @Override
    public int getItemViewType() {
        return FileListAdapter.ITEM_TYPE_DEFAULT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file_list_default;
    }

    /**
     * Binds nothing, so every default row looks the same whatever the item holds.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseFileModel item) {

    }
}
