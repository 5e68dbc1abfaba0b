/*
 * Shows saved search entries as a list of titles. clearDate empties the list the adapter holds and
 * redraws every row.
 */
package com.belvavia.xiyan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.db.HistorySearch;

import java.util.List;

public class HistoryRlVAdapter extends BaseQuickAdapter<HistorySearch, BaseViewHolder> {
    public HistoryRlVAdapter(List<HistorySearch> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistorySearch item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }

    /**
     * Clears the current data list in place instead of replacing it, then notifies the view so the
     * list shows empty at once.
     */
    public void clearDate() {
        getData().clear();
        notifyDataSetChanged();
    }
}
