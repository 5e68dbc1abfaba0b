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

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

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

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh as a pull down would: calls the refresh listener unless one is running.
     */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading || mRefreshListener == null) {
            return false;
        }
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.setVisibility(VISIBLE);
        }
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more as a pull up at the end would: calls the load-more listener unless one is
     * running.
     */
    @Override
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mLoadMoreListener == null) {
            return false;
        }
        mLoading = true;
        if (mFooter != null) {
            mFooter.setVisibility(VISIBLE);
        }
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    /**
     * There is no no-more-data state here, so nothing to reset.
     */
    @Override
    public RefreshLayout resetNoMoreData() {
        return this;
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
                if (dy > mTouchSlop && !canContentScroll(-1)) {
                    return true;
                }
                if (dy < -mTouchSlop && !canContentScroll(1)) {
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

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }
}
