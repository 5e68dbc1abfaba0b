/*
 * Shows the message center as a paged list with pull-to-refresh and load more, asking
 * MsgCenterPresenter for pages of PAGE_SIZE rows and getting results back through the
 * MsgCenterContract.View callbacks. Setup, each return to the foreground, a refresh and a
 * successful delete all request page 1 with hasLoadMore cleared, so the response builds a new
 * adapter. Load more raises the page and sets hasLoadMore, so the response is appended instead.
 * The rows shown decide between the list and the empty view. A row tap opens the detail screen
 * with that row's chat_id, and a tap on a row's delete view asks the presenter to delete it.
 */
package com.belvavia.xiyan.ui.mine.msg;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.MsgCenterAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.MsgCenterListInfo;
import com.belvavia.xiyan.bean.MsgDetailInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import java.util.List;

/**
 * @describe  消息中心列表的界面
 */
public class MsgCenterListActivity extends BaseActivity<MsgCenterPresenter> implements MsgCenterContract.View,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener ,BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MsgCenterAdapter mMsgCenterAdapter;

    /**
     * True while the pending request is a load more; onMsgCenterListInfo reads it to choose
     * between appending to the current adapter and replacing it.
     */
    private boolean hasLoadMore = false;
    private boolean isFristLoad = true;
    /**
     * Page index sent to the server, starting at 1. Refresh, a return to the screen and a successful
     * delete set it back to 1, and load more increments it.
     */
    private int PAGE_NO = 1;
    /**
     * Rows requested per page, sent as text together with PAGE_NO on every list request.
     */
    private int PAGE_SIZE = 10;

    /**
     * Assigned only in getPresenter, so getPresenter must have run before initEventAndData,
     * onResume or any listener uses this field, or those calls meet null.
     */
    private MsgCenterPresenter mPresenter;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    /**
     * Holds the rows shown, all pages loaded so far; item clicks index into it.
     */
    private List<MsgCenterListInfo.DataBean> mBeanList;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @Override
    public int getLayout() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected MsgCenterPresenter getPresenter() {
        // Creates the presenter once and returns the same instance afterwards, with this activity
        // as both its context and its view.
        if (mPresenter == null) {
            mPresenter = new MsgCenterPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        // 设置全透明状态栏
        QMUIStatusBarHelper.translucent(this);
        // 设置状态栏亮色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The spacer is sized and the back button and list are set up before page 1 is requested,
        // so the response finds the RecyclerView and refresh layout ready.
        fitterScreen();
        initListener();
        initRecycleview();

        mPresenter.getMsgCenterListInfo(""+PAGE_NO,""+PAGE_SIZE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back to the foreground, such as
        // after returning from the detail screen.
        PAGE_NO = 1;
        hasLoadMore = false;
        mPresenter.getMsgCenterListInfo(""+PAGE_NO,""+PAGE_SIZE);
    }

    //设置点击监听
    private void initListener(){
        iv_back.setOnClickListener(this);
    }

    //下拉刷新，上拉加载
    private void initRecycleview() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Rows are separated by the divider_inset drawable instead of the default divider.
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
        mRecyclerView.addItemDecoration(decoration);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO = 1;
                mPresenter.getMsgCenterListInfo("" + PAGE_NO, "" + PAGE_SIZE);
                // Clearing the flag makes the page 1 response replace the list rather than be
                // appended to it.
                hasLoadMore = false;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, PAGE_NO becomes 3 and page 3's rows are
                // appended when the response arrives; onFailer takes the step back if the request
                // fails.
                PAGE_NO++;
                mPresenter.getMsgCenterListInfo("" + PAGE_NO, "" + PAGE_SIZE);
                hasLoadMore = true;
            }
        });
    }

    @Override
    public void onFailer(Throwable throwable) {
        // Any failure ends both the refresh and the load more indicators. resetNoMoreData lets
        // load more be triggered again. A failed load more gives back its page.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    //消息中心列表的
    @Override
    public void onMsgCenterListInfo(MsgCenterListInfo bean) {
        // The indicators are stopped before the code is checked, so a response with any code,
        // including ones other than 200 and 422, ends the spinner.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        switch (bean.getCode()) {
            case 200:
                // Appending needs an existing adapter; if none has been built yet, a load-more
                // response takes the replace branch and is shown as the whole list.
                if (hasLoadMore && mMsgCenterAdapter != null) {
                    // A further page is appended to the rows already shown.
                    if (bean.getData() != null) mMsgCenterAdapter.addData(bean.getData());
                    // mBeanList now refers to the adapter's own list, so after 10 rows are
                    // appended to 10 it holds 20 and onItemClick positions match the rows on
                    // screen.
                    mBeanList = mMsgCenterAdapter.getData();
                } else {
                    mBeanList = bean.getData();
                    // A new adapter is built for each first page and holds only this response's
                    // list, so both listeners are attached again every time.
                    mMsgCenterAdapter = new MsgCenterAdapter(mBeanList, R.layout.item_msg_center);
                    mRecyclerView.setAdapter(mMsgCenterAdapter);
                    mMsgCenterAdapter.setOnItemClickListener(this);
                    mMsgCenterAdapter.setOnItemChildClickListener(this);
                }

                // Because an append keeps the earlier rows, the empty view can appear only when a
                // first page comes back null or empty.
                if(mBeanList == null || mBeanList.size() == 0){
                    rl_empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else {
                    rl_empty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }

                break;
            // A 422 only shows the server's message and leaves the list as it was.
            case 422:
                showToast(bean.getMessage());
                break;
        }
    }

    //删除某一条消息的
    @Override
    public void onMsgDelete(AllBean bean) {
        switch (bean.getCode()){
            case 200:
                showToast("删除成功");
                // After a successful delete the list is rebuilt from the server's first page, and
                // any pages loaded beyond it are dropped.
                PAGE_NO = 1;
                hasLoadMore = false;
                mPresenter.getMsgCenterListInfo(""+PAGE_NO,""+PAGE_SIZE);
                break;
            case 422:
                showToast(bean.getMessage());
                break;
        }
    }

    /**
     * This screen does not use detail or comment results; the shared contract requires these
     * methods.
     */
    @Override
    public void onMsgDetail(MsgDetailInfo bean) {}

    @Override
    public void onUserComment(AllBean bean) {}

    /**
     * @describe 适配刘海屏，将占位布局的高度设为状态栏的高度
     */
    private void fitterScreen() {
        // mIsNeed comes from the base class. The spacer is given LinearLayout parameters, so its
        // parent in the layout must be a LinearLayout.
        if (mIsNeed) {// 判断需不需要适配
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);//获取状态栏高度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(layoutParams);//设置占位布局高度
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(mBeanList == null || mBeanList.size() == 0){
            return;
        }

        // position indexes mBeanList, which holds every row shown, so a tap on position 14 after
        // two pages of 10 reads the fifteenth row.
        MsgCenterListInfo.DataBean dataBean = mBeanList.get(position);
        if(mBeanList != null){
            Intent intent = new Intent(this, MsgCenterDetailActivity.class);//跳转到详情界面
            intent.putExtra("chat_id",dataBean.getChat_id());
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(mMsgCenterAdapter == null){
            return;
        }

        // The delete tap reads the adapter's list directly; after either kind of response it holds
        // the same rows as mBeanList.
        List<MsgCenterListInfo.DataBean> msgStoreBeanList = mMsgCenterAdapter.getData();
        if( msgStoreBeanList == null || msgStoreBeanList.size() == 0){
            return;
        }

        MsgCenterListInfo.DataBean dataBean = msgStoreBeanList.get(position);
        if(dataBean == null){
            return;
        }

        switch (view.getId()){
            case R.id.tv_delete://删除
                String chat_id = dataBean.getChat_id();
                // The result comes back in onMsgDelete, which reloads page 1 on success; a failed
                // request goes to onFailer.
                mPresenter.setMsgDelete(chat_id);
                break;
        }
    }
}
