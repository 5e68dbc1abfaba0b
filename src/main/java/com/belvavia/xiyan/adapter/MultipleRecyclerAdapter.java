/*
 * Feeds complaint tag names and the count into TagGridAdapter, which draws and reports taps;
 * highlighting follows ComplaintActivity's static set, whose entries are list positions, so
 * reordering the list changes which tags look picked.
 */
package com.belvavia.xiyan.adapter;

import android.content.Context;

import com.belvavia.xiyan.bean.ComplaintTagInfo;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;

import java.util.List;

/**
 * Multi-select grid of complaint tags; the picked positions live in ComplaintActivity.positionSet.
 */
public class MultipleRecyclerAdapter extends TagGridAdapter {
    private List<ComplaintTagInfo.DataBean> mList;

    public MultipleRecyclerAdapter(Context context, List<ComplaintTagInfo.DataBean> list) {
        super(context, ComplaintActivity.positionSet);
        this.mList = list;
    }

    @Override
    String getName(int position) {
        return mList.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
