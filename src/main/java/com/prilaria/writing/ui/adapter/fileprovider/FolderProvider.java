/*
 * Draws a folder row showing the folder's name and, in full-width parentheses, how many files it
 * holds.
 */
package com.prilaria.writing.ui.adapter.fileprovider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilaria.writing.R;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.model.FolderModel;
import com.prilaria.writing.ui.adapter.FileListAdapter;

public class FolderProvider extends BaseItemProvider<BaseFileModel> {

    @Override
    public int getItemViewType() {
        return FileListAdapter.ITEM_TYPE_FOLDER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file_list_folder;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseFileModel item) {
        int adapterPosition = helper.getAdapterPosition();

        try{
            FolderModel model = (FolderModel) item;
            helper.setText(R.id.fileName, model.getName());
            // For three files the text is "（3）". A null sub-list throws, and the catch then leaves
            // the count text from the row's earlier use.
            helper.setText(R.id.fileCount, "（" + model.getSubList().size() + "）");

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
