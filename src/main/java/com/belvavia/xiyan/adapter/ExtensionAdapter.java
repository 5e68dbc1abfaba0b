/*
 * Supplies circle names and the item count to TagGridAdapter, which inflates, colours and reports
 * taps on each cell; which cell shows as picked is read from the static set declared in
 * ExtensionActivity, so this class keeps no selection state.
 */
package com.belvavia.xiyan.adapter;

import android.content.Context;

import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.ui.mine.mine_fine.extension.ExtensionActivity;

import java.util.List;

/**
 * Single-select grid of circles; the picked position lives in ExtensionActivity.positionSet.
 */
public class ExtensionAdapter extends TagGridAdapter {
    private List<QuanjiInfo.DataBean> mList;

    public ExtensionAdapter(Context context, List<QuanjiInfo.DataBean> list) {
        super(context, ExtensionActivity.positionSet);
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
