/*
 * Lists AMap POI search results, one row per PoiItem, showing the title and using the snippet as
 * the description line. No child clicks are registered, so taps reach the host only through the
 * adapter's item-click listener.
 */
package com.belvavia.xiyan.adapter;

import android.support.annotation.LayoutRes;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;

import java.util.List;

public class SearchLocationListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SearchLocationListAdapter(List<PoiItem> data, @LayoutRes int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_title_desc, item.getSnippet());
    }
}
