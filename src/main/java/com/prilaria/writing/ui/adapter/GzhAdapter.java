/*
 * Binds each GzhModel to a row: the name and info go into two text views, and Glide loads the
 * image into a circular icon.
 */
package com.prilaria.writing.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilaria.writing.R;
import com.prilaria.writing.model.GzhModel;

public class GzhAdapter extends BaseQuickAdapter<GzhModel, BaseViewHolder> {

    public GzhAdapter() {
        super(R.layout.item_gzh);
    }

    /**
     * Lets a caller supply another layout, which still needs views with the title, subtitle and
     * icon ids or binding fails and the catch below skips the rest of the row.
     */
    public GzhAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, GzhModel model) {
        try {
            holder.setText(R.id.title, model.getName());
            holder.setText(R.id.subtitle, model.getInfo());

            // CenterCrop runs first so the image fills a square, then CircleCrop cuts the circle
            // out of that square.
            Glide.with(getContext())
                    .load(model.getImage())
                    .transform(new MultiTransformation<>(new CenterCrop(),new CircleCrop()))
                    .into((ImageView) holder.getView(R.id.icon));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
