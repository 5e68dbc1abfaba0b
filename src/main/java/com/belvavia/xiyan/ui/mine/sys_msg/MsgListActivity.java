/*
 * Lists system messages in pages of ten. Pull-to-refresh and load-more call
 * MsgListPresenter.getNewsInfo, and onSuccess merges each page into the adapter. PAGE_NO,
 * hasLoadMore and isFristLoad are shared between the listeners and the callbacks. The first good
 * page builds the adapter, a refresh replaces its rows, and a load-more appends rows while PAGE_NO
 * is within the reported page count. Tapping a row opens H5DetailActivity with that message's id.
 */
package com.belvavia.xiyan.ui.mine.sys_msg;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.belvavia.xiyan.adapter.MsgListAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.SystemMsgInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import java.util.List;

public class MsgListActivity extends BaseActivity<MsgListPresenter> implements MsgListContract.View{

    private MsgListPresenter mPresenter;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  mRefreshLayout;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Each listener sets this right after sending its request; onSuccess reads it to choose
     * between replacing and appending rows.
     */
    private boolean hasLoadMore = false;
    /**
     * Stays true until a 200 reply with data builds the adapter.
     */
    private boolean isFristLoad = true;
    /**
     * Null until that first build; the empty-page check in onSuccess allows for this.
     */
    private MsgListAdapter mMsgListAdapter;
    /**
     * One-based page number, sent as a string along with PAGE_SIZE.
     */
    private int PAGE_NO = 1;
    private int PAGE_SIZE = 10;

    @Override
    protected MsgListPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MsgListPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        if(mTipDialog !=null){
            mTipDialog.show();
        }
        // This first request goes out before initRecyclerview sets up the listeners and layout
        // manager, and onSuccess handles its reply like any other.
        mPresenter.getNewsInfo("1",PAGE_NO+"",PAGE_SIZE+"");
        fitterScreen();
        initRecyclerview();
    }

    private void initRecyclerview() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1 and clears hasLoadMore, so onSuccess
                // replaces the list.
                PAGE_NO = 1;
                mPresenter.getNewsInfo("1",PAGE_NO+"",PAGE_SIZE+"");
                hasLoadMore = false;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // PAGE_NO is advanced before the request, and onFailer gives it back. For example,
                // after the first page one load-more asks for page 2.
                PAGE_NO++;
                mPresenter.getNewsInfo("1",PAGE_NO+"",PAGE_SIZE+"");
                hasLoadMore = true;
            }
        });
    }

    private void fitterScreen(){
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.height = statusBarHeight;
            fake_status_bar.setLayoutParams(lp);
        }
    }

    /**
     * The (View) parameter gives this method the form an android:onClick handler in a layout file
     * needs.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onSuccess(SystemMsgInfo infoBean) {
        if(mTipDialog !=null){
            mTipDialog.dismiss();
        }
        // Both indicators are stopped, whichever request was running, and resetNoMoreData clears
        // any no-more-data state so load-more stays available.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        switch (infoBean.getCode()){
            case 200:
                SystemMsgInfo.DataBean infoBeanData = infoBean.getData();
                if(infoBeanData !=null){
                    // page_num is compared with PAGE_NO below, so it is treated as the total
                    // number of pages.
                    int total = infoBeanData.getPage_num();
                    if (isFristLoad) {
                        //第一次进入界面
                        List<SystemMsgInfo.DataBean.ListBean> beanList = infoBeanData.getList();
                        // The click listener reads ids by position from the adapter's rows, which
                        // later pages and refreshes update.
                        mMsgListAdapter = new MsgListAdapter(beanList,R.layout.item_sys_msg_list);
                        mMsgListAdapter.openLoadAnimation();
                        mRecyclerView.setAdapter(mMsgListAdapter);
                        mMsgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                String id = mMsgListAdapter.getData().get(position).getId();
                                // The "id" key is the one H5DetailActivity reads in initIntent.
                                Intent intent = new Intent(MsgListActivity.this, H5DetailActivity.class);
                                intent.putExtra("id",id);
                                startActivity(intent);
                            }
                        });
                        // This is the only place the flag is cleared, so if the first 200 reply
                        // has null data, the next reply still takes this branch.
                        isFristLoad = false;
                    } else {
                        if (!hasLoadMore) {
                            //下拉刷新
                            List<SystemMsgInfo.DataBean.ListBean> list = infoBeanData.getList();
                            mMsgListAdapter.replaceData(list);

                        } else {
                            // For example, with page_num 3, a load-more that asks for page 4 gets
                            // a reply whose rows are not added.
                            if (PAGE_NO <= total) {
                                //上拉加载
                                List<SystemMsgInfo.DataBean.ListBean> list = infoBeanData.getList();
                                mMsgListAdapter.addData(list);
                            }
                        }
                    }
                }
                // 是否显示空页面
                // This also runs when data is null; with no adapter yet, the empty page shows.
                List<SystemMsgInfo.DataBean.ListBean> data = mMsgListAdapter == null ? null : mMsgListAdapter.getData();
                if(data ==null || data.size()==0){
                    rl_empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    rl_empty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            // Codes other than 200 and 422 only stop the indicators and the dialog.
            case 422:
                showToast(infoBean.getMessage());
                break;
        }

    }

    @Override
    public void onFailer(Throwable err) {
        if(mTipDialog !=null){
            mTipDialog.dismiss();
        }
        // isLoading is true only during a load-more, so a failed refresh leaves PAGE_NO at 1. It
        // is checked before finishLoadMore ends that state. For example, a failed request for page
        // 3 sets PAGE_NO back to 2, and the next load-more asks for page 3 again.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sys_msg_list;
    }
}
