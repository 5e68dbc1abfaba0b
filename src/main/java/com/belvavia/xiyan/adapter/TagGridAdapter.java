/*
 * Base for the tag grids: each subclass supplies names and the item count, while this class
 * inflates a cell, styles it by whether its bind position is in the shared set, and passes taps to
 * the listener. It only reads the set, so whoever handles a tap must change the set and then
 * notify the adapter before the new colours appear.
 */
package com.belvavia.xiyan.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavia.xiyan.R;

import java.util.Set;

/**
 * Grid of names whose picked positions live in the screen's own set; picked names are drawn blue
 * with white text, the others with a grey outline and dark text.
 */
public abstract class TagGridAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnTagItemClickListener {
        void OnTagItemClick(View v, int position);

        /** The screens implement it empty; nothing calls it. */
        void OnTagItemLongClick(View v, int position);
    }

    private Context mContext;
    /**
     * Kept by reference and never written here; entries are positions, so a position at or past
     * the item count is simply never drawn.
     */
    private Set<Integer> mSelected;
    private OnTagItemClickListener mListener;

    TagGridAdapter(Context context, Set<Integer> selected) {
        this.mContext = context;
        this.mSelected = selected;
    }

    abstract String getName(int position);

    public void setOnItemClickListener(OnTagItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_multiple_tag, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
        tv_tag.setText(getName(position));
        boolean selected = mSelected.contains(position);
        // A new drawable on every bind, so recolouring one cell cannot alter another cell.
        GradientDrawable background = new GradientDrawable();
        // Radius of 4 dp in pixels: density 2.0 gives 8 px, density 3.0 gives 12 px.
        background.setCornerRadius(mContext.getResources().getDisplayMetrics().density * 4);
        if (selected) {
            background.setColor(ContextCompat.getColor(mContext, R.color.blue));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            background.setColor(ContextCompat.getColor(mContext, R.color.white));
            // The stroke width of 1 is in raw pixels, so the outline stays one pixel wide on every
            // density.
            background.setStroke(1, ContextCompat.getColor(mContext, R.color.black_03));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.black_01));
        }
        tv_tag.setBackground(background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, since items may have moved since this bind.
                mListener.OnTagItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
