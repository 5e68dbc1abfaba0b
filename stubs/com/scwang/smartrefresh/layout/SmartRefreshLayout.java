// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout, written from this app's calls: a FrameLayout around one content view; pulling down past the top refreshes, pulling up past the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private View mContent;
    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        // The spinners go on top of the content, shown while a refresh or load-more runs.
        mHeader = addSpinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = addSpinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addSpinner(int gravity) {
        ProgressBar spinner = new ProgressBar(getContext());
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return spinner;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Starts a refresh as a pull down would: calls the refresh listener unless one is running.
     */
    public void autoRefresh() {
        if (mRefreshing || mLoading || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mRefreshListener.onRefresh(this);
    }

    /**
     * Starts a load-more as a pull up at the end would: calls the load-more listener unless one is
     * running.
     */
    public void autoLoadMore() {
        if (mRefreshing || mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
    }

    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void finishLoadMore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    /**
     * True while a load-more runs, until finishLoadMore.
     */
    public boolean isLoading() {
        return mLoading;
    }

    /**
     * There is no no-more-data state here, so nothing to reset.
     */
    public void resetNoMoreData() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Takes the gesture only when the content can't scroll any further that way.
                if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                    return true;
                }
                if (dy < -mTouchSlop && !mContent.canScrollVertically(1)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (dy > mTriggerDistance) {
                    autoRefresh();
                } else if (dy < -mTriggerDistance) {
                    autoLoadMore();
                }
                break;
        }
        return true;
    }
}
