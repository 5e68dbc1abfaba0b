/*
 * A wheel picker built from a ScrollView that holds one vertical LinearLayout of single-line
 * TextViews, all taken to be the height of the first row measured. setOffset has to come before
 * setItems, because setItems pads the list with offset blank rows at each end and sizes the view
 * to offset*2+1 rows. Every scroll recolours the row in the middle. When a finger lifts, a task
 * checks the scroll position every 50 ms until it stops moving, snaps to the nearest row and
 * reports it.
 */
package com.belvavia.xiyan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: a ScrollView of one-line TextViews showing offset rows above and below
 * the chosen one. After a scroll it snaps to the nearest row and reports it.
 */
public class WheelViewBank extends ScrollView {

    /** Told the chosen row after each scroll; selectedIndex counts from 0 in the given items. */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int SELECTED_COLOR = Color.parseColor("#0288ce");
    private static final int NORMAL_COLOR = Color.parseColor("#bbbbbb");

    private LinearLayout views;
    /** The items with offset blank rows at each end. */
    private List<String> items = new ArrayList<>();
    /**
     * The number of blank rows above and below the chosen one, so the chosen row sits in the
     * middle of the visible window.
     */
    private int offset;
    private int displayItemCount;
    /**
     * Pixel height of one row. It is measured from the first TextView created and kept for later
     * setItems calls, and every index calculation divides by it.
     */
    private int itemHeight;
    /**
     * Scroll position at the previous check, compared with the current one to tell whether a fling
     * has stopped.
     */
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            if (initialY != newY) {
                // Still moving (fling): look again shortly.
                initialY = newY;
                postDelayed(this, 50);
                return;
            }
            // With itemHeight 100 and offset 1, a stop at scrollY 250 gives remainder 50 and index
            // 2+1=3. Since 50 is not more than half, it snaps back to 200 and reports 2. At 260
            // the remainder of 60 is more than 50, so it snaps to 300, the index becomes 4 and it
            // reports 3.
            int remainder = initialY % itemHeight;
            int selectedIndex = initialY / itemHeight + offset;
            if (remainder > itemHeight / 2) {
                smoothScrollTo(0, initialY - remainder + itemHeight);
                selectedIndex++;
            } else if (remainder > 0) {
                smoothScrollTo(0, initialY - remainder);
            }
            // selectedIndex counts in the padded list, so items is read at that index, while the
            // listener gets it minus offset, which is the position in the caller's list. It fires
            // even when no snap was needed (remainder 0).
            onWheelViewListener.onSelected(selectedIndex - offset, items.get(selectedIndex));
        }
    };

    public WheelViewBank(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        // Uses the offset already set; a later setOffset does not re-pad the rows.
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        // For example, offset 2 gives a window five rows tall.
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // At scroll 0 the middle row is padded index offset, the first real item, and
        // refreshItemView(0) colours it straight away.
        scrollTo(0, 0);
        refreshItemView(0);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row is measured. With UNSPECIFIED specs it gets its natural one-line
        // height plus the 12dp padding, and later rows share the same text size, single line and
        // padding.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly displayItemCount rows tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** Colours the row that sits in the middle at scroll position y. */
    private void refreshItemView(int y) {
        // Uses the same half-row rounding as scrollerTask, so the coloured row is the one the
        // wheel will snap to.
        int position = y / itemHeight + offset;
        if (y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            itemView.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger lift starts the settle check. Any pending check is removed first, so only
        // one chain of checks runs at a time.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
