/*
 * Binds each QuanjiInfo entry's name into the tv_quanji_name view of a list row; no other fields
 * or click targets are set up here.
 */
package com.belvavia.xiyan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.QuanjiInfo;

import java.util.List;

public class ChoiceRegionAdapter extends BaseQuickAdapter<QuanjiInfo.DataBean, BaseViewHolder> {
    private int position;
    public  ChoiceRegionAdapter(List<QuanjiInfo.DataBean> list, int layoutResId ) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanjiInfo.DataBean item) {

        helper.setText(R.id.tv_quanji_name,item.getName());
    }


}
