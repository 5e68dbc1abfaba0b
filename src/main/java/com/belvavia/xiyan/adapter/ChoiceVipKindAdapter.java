/*
 * Binds each LifeVipKindInfo entry's name into tv_quanji_name, the same view ID the region chooser
 * uses; nothing else on the row is filled in.
 */
package com.belvavia.xiyan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.LifeVipKindInfo;

import java.util.List;

public class ChoiceVipKindAdapter extends BaseQuickAdapter<LifeVipKindInfo.DataBean, BaseViewHolder> {
    private int position;
    public  ChoiceVipKindAdapter(List<LifeVipKindInfo.DataBean> list, int layoutResId ) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeVipKindInfo.DataBean item) {

        helper.setText(R.id.tv_quanji_name,item.getName());

    }


}
