/*
 * Binds each account-change record to a list row, filling in its type, description, amount and
 * time, plus a separate sign view chosen from the record's change flag.
 */
package com.belvavia.xiyan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.AccetDescListInfo;

import java.util.List;

public class AccountInfoAdapter extends BaseQuickAdapter<AccetDescListInfo.DataBean.ListBean, BaseViewHolder> {
    public AccountInfoAdapter(List<AccetDescListInfo.DataBean.ListBean> list, int layoutResId ) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccetDescListInfo.DataBean.ListBean item) {
        helper.setText(R.id.tv_type,item.getType());
        helper.setText(R.id.tv_desc,item.getInfo());
        helper.setText(R.id.tv_money,item.getMoney());
        helper.setText(R.id.tv_time,item.getCreate_time());
        TextView textView=helper.getView(R.id.tv_money_type);
        String type=item.getChange();
        // Only a change flag of "0" shows "+"; any other value, null included, shows "-", so a
        // record with change "1" and money "20" displays a minus beside 20.
        if("0".equals(type)){
            helper.setText(R.id.tv_money_type,"+");
        }else{
            helper.setText(R.id.tv_money_type,"-");
        }



    }


}
