/*
 * Draws a file row. Common picture suffixes get a thumbnail loaded from the file itself, and other
 * files get a format icon. Encrypted PDFs get a lock badge, and every row gets the file name plus
 * its time and size. The Glide load started in convert is cleared when the row leaves the window,
 * so a recycled view does not show a stale image.
 */
package com.prilaria.writing.ui.adapter.fileprovider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilaria.utils.FileUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.helper.PdfEncryptHelper;
import com.prilaria.writing.model.BaseFileModel;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.other.ImageSuffix;
import com.prilaria.writing.ui.adapter.FileListAdapter;

public class FileProvider extends BaseItemProvider<BaseFileModel> {

    @Override
    public int getItemViewType() {
        return FileListAdapter.ITEM_TYPE_FILE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file_list_file;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseFileModel item) {
        int index = helper.getAdapterPosition();

        try {
            // The cast throws for any item that is not a FileModel; the catch then leaves whatever
            // the recycled view showed before.
            FileModel model = (FileModel) item;
            String suffix = FileUtils.getFileSuffix(model.getFileName());
            if (ImageSuffix.PNG.getString().equalsIgnoreCase(suffix)
                    || ImageSuffix.JPG.getString().equalsIgnoreCase(suffix)
                    || ImageSuffix.JPEG.getString().equalsIgnoreCase(suffix)
                    || ImageSuffix.WEBP.getString().equalsIgnoreCase(suffix)) {
                Glide.with(getContext())
                        .load(model.getFilePath())
                        .into((ImageView) helper.getView(R.id.icon));
            } else {
                helper.setImageResource(R.id.icon, getDrawableId(suffix));
            }

            //pdf加密处理
            if(suffix.equalsIgnoreCase("pdf")){
                if(PdfEncryptHelper.isEncrypt(model.getFilePath())){
                    helper.setGone(R.id.lock, false);
                } else {
                    helper.setGone(R.id.lock, true);
                }
            }else{
                helper.setGone(R.id.lock, true);
            }

            helper.setText(R.id.fileName, model.getFileName());
            // Produces text of the form time(size), built from the model's own time and size
            // strings.
            helper.setText(R.id.fileInfo, model.getTimeText() + "(" + model.getSizeText() + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onViewDetachedFromWindow(BaseViewHolder helper) {
        super.onViewDetachedFromWindow(helper);
        try{
            // Cancels any pending load for this view and frees its image; context is the
            // provider's own field.
            Glide.with(context).clear((ImageView) helper.getView(R.id.icon));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Matching is a case-sensitive substring test, and the first match wins. "pptx" already
     * matches "ppt" and "docx" matches "doc", so the extra terms in those tests never change the
     * result. A suffix such as "mp4" gets the unknown icon. A null suffix throws.
     */
    public int getDrawableId(String suffix){
        if (suffix.contains("pdf")) {
            return R.drawable.ic_format_pdf;
        } else if (suffix.contains("ppt") || suffix.contains("pptx")) {
            return R.drawable.ic_format_ppt;
        } else if (suffix.contains("txt")) {
            return R.drawable.ic_format_txt;
        } else if (suffix.contains("xlsx")
                || suffix.contains("xls")
        ) {
            return R.drawable.ic_format_xsl;
        } else if (suffix.contains("doc") || suffix.contains("docx")) {
            return R.drawable.ic_format_doc;
        } else {
            return R.drawable.ic_format_unknown;
        }
    }

}
