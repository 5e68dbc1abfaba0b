// Stand-in for NineGridImageView's NineGridImageView, written from this app's calls: up to nine square ImageViews, three to a row, filled and clicked through its adapter.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    /**
     * The grid style, the only one here.
     */
    public static final int STYLE_GRID = 0;

    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;

    private NineGridImageViewAdapter<T> mAdapter;
    private final int mGap;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setShowStyle(int style) {
    }

    /**
     * One ImageView per item, up to nine; each is filled by the adapter's onDisplayImage, and a tap
     * calls its onItemImageClick with the cell's index and this list.
     */
    public void setImagesData(final List<T> list) {
        int count = Math.min(list.size(), MAX_SIZE);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemImageClick(getContext(), index, list);
                }
            });
            mAdapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
        requestLayout();
    }

    private int cellSize(int width) {
        return (width - mGap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * (cell + mGap);
            int top = (i / COLUMNS) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
