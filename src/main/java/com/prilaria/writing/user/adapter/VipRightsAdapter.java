/*
 * Binds a list of VipRightsData into rows of item_vip_rights. For each item, convert loads the
 * icon with Glide and then writes title and desc into the row's text views.
 */
package com.prilaria.writing.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilaria.writing.R;
import com.prilaria.writing.user.entity.VipRightsData;

public class VipRightsAdapter extends BaseQuickAdapter<VipRightsData, BaseViewHolder> {

    public VipRightsAdapter() {
        this(R.layout.item_vip_rights);
    }

    public VipRightsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VipRightsData item) {
        // Failures are printed and swallowed. Because the icon is loaded first, an exception there
        // leaves that row's title and desc unset while the other rows still bind.
        try {
            Glide.with(getContext()).load(item.getIcon()).into((ImageView) viewHolder.getView(R.id.icon));
            viewHolder.setText(R.id.title, item.getTitle());
            viewHolder.setText(R.id.desc, item.getDesc());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
