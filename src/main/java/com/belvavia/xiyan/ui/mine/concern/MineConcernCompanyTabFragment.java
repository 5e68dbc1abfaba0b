/*
 * Paged list of followed users shown in the second tab of MineConcernActivity; tapping a row opens
 * HomePageActivity for that user's uid. loadData sets up the list with pull-to-refresh and
 * load-more, then asks MineConcernPresenter for page 1 with 10 rows. Replies land in
 * onCompanyInfo, which uses isFristLoad and hasLoadMore to create the adapter, replace its rows or
 * append to them, then switches between the list and the empty view. onFailer stops both loading
 * states and undoes the page step of a failed load-more.
 */
package com.belvavia.xiyan.ui.mine.concern;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.GuanZhuCompanyAdapter;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CollectFollowListInfo;
import com.belvavia.xiyan.bean.GuanZhuCompanyInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;

import java.util.List;

/**
 * 关注个人
 */
public class MineConcernCompanyTabFragment extends BaseFragment<MineConcernPresenter> implements MineconcernContract.View,
        BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rcv_company)
    RecyclerView rcv_company;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Created by the first successful reply, not in initRecycleview, so it is null until then.
     */
    private GuanZhuCompanyAdapter mPopularityAdapter;
    private MineConcernPresenter mPresenter;
    /**
     * Set by the latest refresh or load-more, so onCompanyInfo knows whether to replace or append
     * rows; it stays false for the initial load.
     */
    private boolean hasLoadMore = false;
    /**
     * Stays true until the first 200 reply with data arrives; that reply builds the adapter
     * whichever request triggered it.
     */
    private boolean isFristLoad = true;
    /**
     * Pages start at 1; both values are sent to the presenter as strings, for example "1" and
     * "10".
     */
    private int PAGE_NO = 1;
    private int PAGE_SIZE = 10;

    public static MineConcernCompanyTabFragment newInstance(String mType) {
        MineConcernCompanyTabFragment fragment = new MineConcernCompanyTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(ViewGroup container) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_concern_company, container, false);
    }

    @Override
    protected void loadData() {
        initRecycleview();
        initData();
    }


    private void initData() {
        mPresenter.getGuanZhuCompany(PAGE_NO + "", PAGE_SIZE + "");
    }

    /**
     * 初始化列表及下拉刷新、上拉加载监听
     */
    private void initRecycleview() {
        rcv_company.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts again from page 1, and the false hasLoadMore makes the reply
                // replace the current rows.
                PAGE_NO = 1;
                mPresenter.getGuanZhuCompany(PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = false;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more advances the page before requesting it, e.g. 1 to 2. PAGE_NO returns
                // to 1 on refresh, and a failed load-more takes it back.
                PAGE_NO += 1;
                mPresenter.getGuanZhuCompany(PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = true;
            }
        });
    }

    @Override
    public MineConcernPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MineConcernPresenter(getActivity(), this);
        }
        return mPresenter;
    }

    @Override
    public void onCollectFollowList(CollectFollowListInfo info) {

    }

    @Override
    public void onCompanyInfo(GuanZhuCompanyInfo info) {
        // Both loading indicators stop and the no-more-data state resets before the code is
        // checked, so a 422 or an empty body still ends loading.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        int code = info.getCode();
        switch (code) {
            case 200:
                GuanZhuCompanyInfo.DataBean data = info.getData();
                if (data != null) {
                    int page_num = data.getPage_num();
                    if (isFristLoad) {
                        List<GuanZhuCompanyInfo.DataBean.ListBean> list = data.getList();
                        mPopularityAdapter = new GuanZhuCompanyAdapter(list, R.layout.item_guanzhu_company);
                        rcv_company.setAdapter(mPopularityAdapter);
                        mPopularityAdapter.setOnItemClickListener(this);
                        isFristLoad = false;
                    } else {
                        if (!hasLoadMore) {
                            List<GuanZhuCompanyInfo.DataBean.ListBean> list = data.getList();
                            mPopularityAdapter.replaceData(list);
                        } else {
                            // A load-more reply is appended only while PAGE_NO <= page_num; for
                            // example, with page_num 3 the replies for pages 2 and 3 are added and
                            // the one for page 4 is dropped.
                            if (PAGE_NO <= page_num) {
                                List<GuanZhuCompanyInfo.DataBean.ListBean> list = data.getList();
                                mPopularityAdapter.addData(list);
                            }
                        }
                    }
                    // The empty check reads the adapter rather than the reply, so an empty extra
                    // page keeps the list visible, while a refresh that returns no rows shows
                    // rl_empty.
                    List<GuanZhuCompanyInfo.DataBean.ListBean> datas = mPopularityAdapter.getData();
                    if (datas == null || datas.size() == 0) {
                        //空布局
                        rl_empty.setVisibility(View.VISIBLE);
                        rcv_company.setVisibility(View.GONE);
                    } else {
                        rl_empty.setVisibility(View.GONE);
                        rcv_company.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onZanAdd(ZanAddInfo info) {

    }

    @Override
    public void onFailer(Throwable e) {
        // isLoading must be read before finishLoadMore clears it, and it is true only during a
        // load-more, so a failed refresh leaves PAGE_NO alone.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onUserComment(AllBean beans) {

    }


    /**
     * position indexes the adapter's current rows, and the row's uid is passed to HomePageActivity
     * as the "userId" extra.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mPopularityAdapter != null) {
            List<GuanZhuCompanyInfo.DataBean.ListBean> data = mPopularityAdapter.getData();
            if (data != null && data.size() != 0) {
                GuanZhuCompanyInfo.DataBean.ListBean bean = data.get(position);
                if (bean != null) {
                    String uid = bean.getUid();
                    //跳转到该用户主页
                    Intent intent = new Intent(getActivity(), HomePageActivity.class);
                    intent.putExtra("userId", uid);
                    startActivity(intent);
                }
            }
        }
    }
}
