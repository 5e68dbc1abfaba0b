/*
 * Shows the picked media and lets the user add or remove items. setList and setSelectMax must both
 * be called before the RecyclerView first asks for a count, because getItemCount reads the list
 * and compares its size with selectMax. The cell at index list.size() becomes the add cell and
 * forwards taps to the add listener; every other cell loads its path with Glide and routes its
 * delete mark and its tap through the holder's current adapter position.
 */
package com.belvavia.xiyan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvavia.xiyan.R;

import java.util.List;

/**
 * Grid of picked media: a thumbnail with a delete mark per item, then a "+" cell while fewer
 * than selectMax are picked. Deleting removes the item from the list given to setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private Context mContext;
    private List<LocalMedia> list;
    /**
     * Defaults to 0; at 0 the add cell never shows, since no list size is below it.
     */
    private int selectMax;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        TextView tv_add;
        TextView tv_del;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            tv_add = view.findViewById(R.id.tv_add);
            tv_del = view.findViewById(R.id.tv_del);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 3 items this returns 4, the last being the add cell; with 9 items
        // it returns 9 and the add cell disappears.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled between the add cell and thumbnail cells, so each branch sets the
        // visibility of all three views.
        if (position == list.size()) {
            holder.fiv.setVisibility(View.GONE);
            holder.tv_del.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // Stops here so the thumbnail binding below never calls list.get(list.size()).
            return;
        }
        holder.fiv.setVisibility(View.VISIBLE);
        holder.tv_del.setVisibility(View.VISIBLE);
        holder.tv_add.setVisibility(View.GONE);
        LocalMedia media = list.get(position);
        Glide.with(mContext).load(media.getPath()).into(holder.fiv);
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position, not the bind-time one, since earlier
                // deletions shift items; notifyDataSetChanged then rebinds every cell, bringing
                // back the add cell once the size drops below selectMax.
                list.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
