/*
 * Shows ProvinceAndCityInfo names in a list and marks the row whose adapter position matches the
 * value given to setSelectItem with a tinted background and blue text.
 */
package com.belvavia.xiyan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.ProvinceAndCityInfo;

import java.util.List;

public class ChangeProvinceAdapter extends BaseQuickAdapter<ProvinceAndCityInfo.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so row 0 is marked by default; changing it only takes effect on screen after
     * the caller notifies the adapter to rebind.
     */
    private int position;
    public  ChangeProvinceAdapter(List<ProvinceAndCityInfo.DataBean> list, int layoutResId ) {
        super(layoutResId, list);
    }

    public void setSelectItem(int position){
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceAndCityInfo.DataBean item) {
        helper.setText(R.id.tv_content,item.getName());
        TextView textView=helper.getView(R.id.tv_content);
        int pos=helper.getAdapterPosition();
        // Colors are reset before the comparison so rows recycled from a previously highlighted
        // position go back to plain white and black.
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        textView.setTextColor(mContext.getResources().getColor(R.color.black_01));
        if(position==pos){
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white_07));
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
    }


}
