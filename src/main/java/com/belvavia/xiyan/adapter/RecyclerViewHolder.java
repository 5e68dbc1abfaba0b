/*
 * A RecyclerView holder that caches child views by id in a SparseArray, so a repeated getView for
 * the same id skips findViewById.
 */
package com.belvavia.xiyan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView的Holder
 **/
class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    View getView(int id) {
        View view = mViews.get(id);
        // A cached null looks the same as a miss, so an id absent from the item view is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

}
