/*
 * Company search screen. On start it reads saved search history from the local database and shows
 * it. A search starts from the button, a history tap, pull-to-refresh or load-more, and sends the
 * keywords, the intent's type and its code, location and paging to HistorySearchPresenter. The
 * presenter answers through onSearchCompany or onFailer. PAGE_NO, hasLoadMore and isFristLoad are
 * set by each trigger before the request and read when the answer arrives, to decide whether to
 * build, replace or append the result list. The history panel and the results panel swap
 * visibility.
 */
package com.belvavia.xiyan.ui.search;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.HistoryRlVAdapter;
import com.belvavia.xiyan.adapter.PopularitySeachAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.db.HistorySearch;
import com.belvavia.xiyan.db.HistorySearchDao;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import java.util.List;

public class HistorySearchCompanyActivity extends BaseActivity<HistorySearchPresenter>
        implements HistorySearchContract.View, View.OnClickListener {

    @BindView(R.id.recycleview_search)
    RecyclerView recycleview_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rcv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_toolbar)
    LinearLayout ll_toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_search_view)
    ConstraintLayout cl_search_view;
    @BindView(R.id.cl_history_view)
    ConstraintLayout cl_history_view;
    @BindView(R.id.rl_empty)
    RelativeLayout cl_empty;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.ll_history_view)
    LinearLayout ll_history_view;
    private PopularitySeachAdapter mPopularityAdapter;
    /**
     * True only when the latest request came from load-more; onSearchCompany then appends the page
     * instead of replacing the list.
     */
    private boolean hasLoadMore = false;
    private HistoryRlVAdapter mHistoryRlVAdapter;
    /**
     * Stays true until the first 200 response that carries a data body. That response builds
     * mPopularityAdapter whatever triggered it, so the adapter is null before then.
     */
    private boolean isFristLoad = true;
    private HistorySearchDao mHistorySearchDao;
    /**
     * Set lazily by getPresenter; initListener and the listeners use the field directly, so they
     * depend on getPresenter having run first.
     */
    private HistorySearchPresenter mPresenter;
    /**
     * Page numbers start at 1. A refresh, the search button and history items reset PAGE_NO to 1;
     * load-more increments it.
     */
    private int PAGE_NO = 1;
    /**
     * Sent as text together with PAGE_NO, e.g. "1" and "10" for the first page.
     */
    private int PAGE_SIZE = 10;
    /**
     * mC_type comes from the "c_type" intent extra and is sent both as is and mapped through
     * getTypeToCode.
     */
    private String mC_type, mRang;

    @Override
    public int getLayout() {
        return R.layout.activity_history_search;
    }

    @Override
    protected HistorySearchPresenter getPresenter() {
        // Repeat calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new HistorySearchPresenter(this, this);
        }

        return mPresenter;
    }


    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this); //透明及
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        fitterScreen();
        initListener();
        initRefresh();
        initIntent();
    }

    private void initIntent() {
        mC_type = getIntent().getStringExtra("c_type");
    }

    private void initListener() {
        // getSqlSearch queries synchronously and calls back onSqlSearchData, so the history panel
        // is shown before the click listeners are attached.
        mHistorySearchDao = AppApplication.getDaoInstant().getHistorySearchDao();
        mPresenter.getSqlSearch(mHistorySearchDao);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }


    private void fitterScreen() {
        // Only when mIsNeed is set is the placeholder resized to the measured status bar height;
        // otherwise it keeps its layout height.
        if (mIsNeed) {
            int customStatusHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            // Width matches the parent; the height is replaced on the next line by the status bar
            // height in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = customStatusHeight;
            fake_status_bar.setLayoutParams(params);
        }
    }

    private void initRefresh() {
        // Only the layout manager is set here; the adapter is attached by the first successful
        // response.
        recycleview_search.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 with the current text. Unlike the search button, it
                // has no empty-text check, so blank keywords are sent.
                PAGE_NO = 1;
                String keywords = et_keywords.getText().toString().trim();
                String typeToCode = getTypeToCode(mC_type);
                mPresenter.getCompanyAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(), keywords, "" +
                        PAGE_NO, "" + PAGE_SIZE);
                // Marks the coming response as a replacement of the list.
                hasLoadMore = false;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, e.g. 1 becomes 2; onFailer steps it back if the
                // load fails.
                PAGE_NO++;
                String keywords = et_keywords.getText().toString().trim();
                String typeToCode = getTypeToCode(mC_type);
                mPresenter.getCompanyAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(), keywords, "" +
                        PAGE_NO, "" + PAGE_SIZE);
                hasLoadMore = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // The DAO is null only if initListener did not run.
                if (mHistorySearchDao == null) {
                    return;
                }
                // deleteAll removes every stored row of any type, not only the rows this screen
                // wrote. mHistoryRlVAdapter is null when the history was empty at startup.
                mHistorySearchDao.deleteAll();
                ll_history_view.setVisibility(View.GONE);
                if (mHistoryRlVAdapter != null) {
                    mHistoryRlVAdapter.clearDate();
                }

                break;
            case R.id.tv_search:
                String keywords = et_keywords.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and sends nothing.
                if (!TextUtils.isEmpty(keywords)) {
                    // Dismissed again in onSearchCompany or onFailer.
                    mTipDialog.show();
                    PAGE_NO = 1;
                    hasLoadMore = false;
                    String typeToCode = getTypeToCode(mC_type);
                    mPresenter.getCompanyAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(), keywords, "" +
                            PAGE_NO, "" + PAGE_SIZE);
                    // Each accepted search inserts a new history row of type "2" after the request
                    // is sent. The history list already on screen is not rebuilt here.
                    HistorySearch historySearch = new HistorySearch();
                    historySearch.setTitle(keywords);
                    historySearch.setType("2");
                    mHistorySearchDao.insert(historySearch);
                } else {
                    Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void getSearchData(FindFineInfo data) {
    }

    @Override
    public void onFailer(Throwable e) {
        // Stops both spinners and the dialog. The lists stay as they were. A failed load-more
        // gives its page back, so the next pull asks for it again.
        if (refreshLayout.isLoading()) PAGE_NO--;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }

    @Override
    public void onSearchCompany(CompanyInfo data) {
        // The dialog and both spinners are stopped before the code is checked, so any response
        // ends the loading state.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        int code = data.getCode();
        // Only codes 200 and 422 are handled; any other code leaves the lists and panels as they
        // were.
        switch (code) {
            case 200:
                CompanyInfo.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    // The page count from the server, compared with PAGE_NO below to reject pages
                    // past the end.
                    int page_num = dataBean.getPage_num();

                    // The first response builds the adapter even if it came from load-more.
                    if (isFristLoad) {
                        List<CompanyInfo.DataBean.ListBean> listBeans = dataBean.getList();
                        mPopularityAdapter = new PopularitySeachAdapter(listBeans, R.layout.item_popularity);
                        recycleview_search.setAdapter(mPopularityAdapter);
                        isFristLoad = false;
                    } else {
                        if (!hasLoadMore) {
                            List<CompanyInfo.DataBean.ListBean> listBeans = dataBean.getList();
                            mPopularityAdapter.replaceData(listBeans);
                        } else {
                            // With page_num 3, PAGE_NO 3 appends. PAGE_NO 4 adds nothing, and
                            // PAGE_NO stays 4, so the next load-more asks for page 5.
                            if (PAGE_NO <= page_num) {
                                List<CompanyInfo.DataBean.ListBean> listBeans = dataBean.getList();
                                mPopularityAdapter.addData(listBeans);
                            }
                        }
                    }
                    // Visibility follows what the adapter holds after the merge, not this page
                    // alone, so an empty load-more page keeps the list showing.
                    List<CompanyInfo.DataBean.ListBean> adapterData =
                            mPopularityAdapter.getData();
                    if (adapterData != null && adapterData.size() != 0) {
                        cl_empty.setVisibility(View.GONE);
                        cl_history_view.setVisibility(View.GONE);
                        cl_search_view.setVisibility(View.VISIBLE);
                        recycleview_search.setVisibility(View.VISIBLE);
                    } else {
                        // No results: the empty view shows inside the results panel and the list
                        // is hidden.
                        cl_empty.setVisibility(View.VISIBLE);
                        cl_history_view.setVisibility(View.GONE);
                        cl_search_view.setVisibility(View.VISIBLE);
                        recycleview_search.setVisibility(View.GONE);
                    }
                }
                break;
            case 422:
                // The server's message is shown; the lists stay unchanged.
                showToast(data.getMessage());
                break;
        }
    }

    @Override
    public void onSqlSearchData(List<HistorySearch> data) {
        // Switches to the history panel; reached once, from initListener.
        cl_search_view.setVisibility(View.GONE);
        cl_history_view.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // On null or empty data, the history block is hidden and the method returns before an
        // adapter exists. mHistoryRlVAdapter stays null and no item clicks are wired.
        if (data == null || data.size() == 0) {
            ll_history_view.setVisibility(View.GONE);
            return;
        } else {
            ll_history_view.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each call.
        mHistoryRlVAdapter = new HistoryRlVAdapter(data, R.layout.item_history_rlv);
        mRecyclerView.setAdapter(mHistoryRlVAdapter);
        mHistoryRlVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (data != null && data.size() != 0) {
                    // position indexes the list captured when the listener was wired.
                    HistorySearch historySearch = data.get(position);
                    if (historySearch != null) {
                        String title = historySearch.getTitle();
                        // The term goes into the box so refresh and load-more reuse it. Unlike the
                        // search button, this path shows no dialog and stores no new history row.
                        et_keywords.setText(title);
                        PAGE_NO = 1;
                        hasLoadMore = false;
                        String typeToCode = getTypeToCode(mC_type);
                        mPresenter.getCompanyAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(),
                                title, "" + PAGE_NO, "" + PAGE_SIZE);
                    }
                }
            }
        });
    }
}
