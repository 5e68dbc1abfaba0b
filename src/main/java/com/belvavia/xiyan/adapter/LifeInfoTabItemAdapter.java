/*
 * Binds plain image URL strings into rows. On each bind Glide loads the string into the row's
 * rounded image view and shows space_list if the load fails. No child click ids are registered, so
 * only whole-row clicks reach the host.
 */
package com.belvavia.xiyan.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvavia.xiyan.R;

import java.util.List;

public class LifeInfoTabItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LifeInfoTabItemAdapter(List<String> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.space_list);
        Glide.with(mContext).load(item).apply(options).into((RoundedImageView) helper.getView(R.id.riv_image));
    }
}
