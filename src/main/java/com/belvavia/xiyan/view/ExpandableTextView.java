package com.belvavia.xiyan.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * TextView that folds its text to maxLine lines. When the folded text is cut, a tap shows it all
 * and another tap folds it again; otherwise taps go to the row.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    /** 0 until setMaxLine: no folding. */
    private int mMaxLine;
    private boolean mExpanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
        setClickable(false);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        fold();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Recycled rows start folded again.
        fold();
    }

    private void fold() {
        mExpanded = false;
        if (mMaxLine > 0) {
            setMaxLines(mMaxLine);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setClickable(mExpanded || isCut());
    }

    private boolean isCut() {
        Layout layout = getLayout();
        if (mMaxLine <= 0 || layout == null || layout.getLineCount() == 0) {
            return false;
        }
        return layout.getLineCount() > mMaxLine || layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLine);
    }
}
