/*
 * Fills each system message row with its title and creation time; the caller picks the row layout,
 * which must contain the tv_title and tv_time views.
 */
package com.belvavia.xiyan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.SystemMsgInfo;

import java.util.List;

/**
 * One system message per row: its title and time.
 */
public class MsgListAdapter extends BaseQuickAdapter<SystemMsgInfo.DataBean.ListBean, BaseViewHolder> {

    public MsgListAdapter(List<SystemMsgInfo.DataBean.ListBean> data, int layoutResId) {
        // BaseQuickAdapter takes the layout first, so the argument order is swapped here.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgInfo.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
