/*
 * Combines a locally stored keyword history with paged server search. On start, the DAO is handed
 * to the presenter so saved keywords can be listed, and onSqlSearchData shows them in the history
 * panel. Submitting a keyword, tapping a history entry, refreshing, or loading more sends a
 * getAllSearch request with the category, its code, the location, the keyword and the page. Each
 * result reaches getSearchData, which builds, replaces or extends the result list. PAGE_NO,
 * hasLoadMore and isFristLoad are shared between the actions that issue requests and the callbacks
 * that handle responses.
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
import com.belvavia.xiyan.adapter.SearchFineAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.db.HistorySearch;
import com.belvavia.xiyan.db.HistorySearchDao;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import java.util.List;

//数据库查询，网络请求数据
public class HistorySearchActivity extends BaseActivity<HistorySearchPresenter> implements HistorySearchContract.View, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rcv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.ll_toolbar)
    LinearLayout ll_toolbar;
    /**
     * Created lazily in getPresenter() and reused. initListener and the listeners below
     * dereference it directly, so it must be assigned before they run.
     */
    private HistorySearchPresenter mPresenter;
    private HistorySearchDao mHistorySearchDao;
    private HistoryRlVAdapter mHistoryRlVAdapter;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_history_view)
    LinearLayout ll_history_view;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    @BindView(R.id.recycleview_search)
    RecyclerView recycleview_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tells getSearchData whether a response is a next page to append (true) or a fresh first page
     * that replaces the list (false). Each action that issues a request sets it.
     */
    private boolean hasLoadMore = false;//是否是加载更多
    private SearchFineAdapter mSearchFineRLVAdapter;
    /**
     * Stays true until the first response builds the result adapter. Every later response reuses
     * that adapter.
     */
    private boolean isFristLoad = true;
    /**
     * The page number sent with each request, starting at 1. Searches and refresh reset it to 1,
     * load-more increments it, and onFailer takes it back after a failed load-more.
     */
    private int PAGE_NO = 1;
    private int PAGE_SIZE = 10;
    @BindView(R.id.cl_search_view)
    ConstraintLayout cl_search_view;
    @BindView(R.id.rl_empty)
    RelativeLayout cl_empty;
    @BindView(R.id.cl_history_view)
    ConstraintLayout cl_history_view;
    /**
     * The category from the "c_type" extra, or null if that extra is absent. Each request sends it
     * as-is and also mapped through getTypeToCode.
     */
    private String mC_type;

    @Override
    protected HistorySearchPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new HistorySearchPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        fitterScreen();
        initListener();
        initRefresh();
        // Reading mC_type last still works, because only later user actions use it.
        initIntent();
    }

    private void initIntent() {
        mC_type = getIntent().getStringExtra("c_type");
    }

    private void initListener() {
        //从搜索数据库获取
        mHistorySearchDao = AppApplication.getDaoInstant().getHistorySearchDao();
        // Passes the DAO to the presenter to load saved keywords. onSqlSearchData is the view
        // callback that displays such a list.
        mPresenter.getSqlSearch(mHistorySearchDao);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    private void fitterScreen() {
        // When mIsNeed is set, the placeholder view takes the device's status-bar height, so
        // content begins below the translucent status bar.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = statusBarHeight;
            fake_status_bar.setLayoutParams(params);
        }
    }

    private void initRefresh() {
        recycleview_search.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reruns whatever text is currently in the box, from page 1, even if that
                // text was never submitted.
                PAGE_NO = 1;
                String keyword = et_keywords.getText().toString().trim();
                String typeToCode = getTypeToCode(mC_type);
                mPresenter.getAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(), keyword, PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = false;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page: for example, with pages 1 and 2 shown, PAGE_NO becomes
                // 3.
                PAGE_NO++;
                String keyword = et_keywords.getText().toString().trim();
                String typeToCode = getTypeToCode(mC_type);
                mPresenter.getAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(), keyword, PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = true;
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_history_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String keyword = et_keywords.getText().toString().trim();

                //保存数据库，查询
                if (!TextUtils.isEmpty(keyword)) {
                    // The dialog is dismissed in getSearchData or in onFailer.
                    mTipDialog.show();
                    // a new search starts again from the first page
                    PAGE_NO = 1;
                    hasLoadMore = false;
                    String typeToCode = getTypeToCode(mC_type);
                    mPresenter.getAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(), keyword, PAGE_NO + "", PAGE_SIZE + "");
                    // The keyword is saved after the request is sent, so it enters history even if
                    // the request later fails.
                    HistorySearch historySearch = new HistorySearch();
                    historySearch.setTitle(keyword);
                    historySearch.setType("1");
                    mHistorySearchDao.insert(historySearch);
                } else {
                    Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_delete:
                //清空数据库，清空内容，输入框 不改变，保存搜素框输入内容
                if (mHistorySearchDao == null) return;
                // Removes every stored row, then hides the list section and empties the adapter if
                // one exists.
                mHistorySearchDao.deleteAll();
                ll_history_view.setVisibility(View.GONE);
                if (mHistoryRlVAdapter != null) mHistoryRlVAdapter.clearDate();
                break;
        }
    }

    @Override
    public void onSearchCompany(CompanyInfo data) {

    }

    @Override
    public void getSearchData(FindFineInfo data) {
        // The dialog and both spinners are stopped before the null checks, so they end even when
        // the response carries no data.
        if (mTipDialog != null) mTipDialog.dismiss();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (data == null) return;
        FindFineInfo.DataBean dataBean = data.getData();
        if (dataBean == null) return;
        // A page is appended only while PAGE_NO <= page_num. For example, with page_num 3, a
        // load-more for page 4 adds nothing.
        int page_num = dataBean.getPage_num();
        // The first response always creates the adapter, whatever hasLoadMore says.
        if (isFristLoad) {//第一次
            List<FindFineInfo.DataBean.ListBean> list = dataBean.getList();

            mSearchFineRLVAdapter = new SearchFineAdapter(list, R.layout.item_find_fine, this);
            recycleview_search.setAdapter(mSearchFineRLVAdapter);
            isFristLoad = false;
        } else {
            if (!hasLoadMore) {//下拉刷新数据
                List<FindFineInfo.DataBean.ListBean> list = dataBean.getList();
                mSearchFineRLVAdapter.replaceData(list);
            } else {//上拉加载
                if (PAGE_NO <= page_num) {
                    List<FindFineInfo.DataBean.ListBean> list = dataBean.getList();
                    mSearchFineRLVAdapter.addData(list);
                }
            }

        }
        // Visibility is decided from the adapter's whole list, not from this response alone. An
        // empty page appended to existing rows still shows the list, while an empty first result
        // shows the empty view.
        List<FindFineInfo.DataBean.ListBean> dataList = mSearchFineRLVAdapter.getData();
        if (dataList == null || dataList.size() == 0) {
            cl_empty.setVisibility(View.VISIBLE);
            cl_history_view.setVisibility(View.GONE);
            cl_search_view.setVisibility(View.VISIBLE);
            recycleview_search.setVisibility(View.GONE);

        } else {
            cl_empty.setVisibility(View.GONE);
            cl_history_view.setVisibility(View.GONE);
            cl_search_view.setVisibility(View.VISIBLE);
            recycleview_search.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailer(Throwable e) {
        // Stops the spinners and the dialog; the list keeps its current content. A failed
        // load-more gives its page back, so the next pull asks for it again.
        if (refreshLayout.isLoading()) PAGE_NO--;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (mTipDialog != null) mTipDialog.dismiss();
    }

    @Override
    public void onSqlSearchData(List<HistorySearch> list) {
        // The history panel replaces the results panel each time this runs.
        cl_search_view.setVisibility(View.GONE);
        cl_history_view.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (list != null && list.size() != 0) {//有数据
            ll_history_view.setVisibility(View.VISIBLE);
            // A new adapter is created on each call. It is kept in a field so the delete button
            // can clear it.
            mHistoryRlVAdapter = new HistoryRlVAdapter(list, R.layout.item_history_rlv);
            mRecyclerView.setAdapter(mHistoryRlVAdapter);
            mHistoryRlVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the list captured by this call, which is the same list the
                    // adapter was built from.
                    if (list != null && list.size() != 0) {
                        HistorySearch historySearch = list.get(position);
                        if (historySearch != null) {
                            String title = historySearch.getTitle();
                            et_keywords.setText(title);
                            // A tapped entry fills the box and searches from page 1, without
                            // showing the dialog and without saving the keyword again.
                            PAGE_NO = 1;
                            hasLoadMore = false;
                            String typeToCode = getTypeToCode(mC_type);
                            mPresenter.getAllSearch(mC_type, typeToCode, getLocationLon(), getLocationLat(), title, PAGE_NO + "", PAGE_SIZE + "");
                        }
                    }
                }
            });
        } else {
            // With no saved keywords, only the inner list section is hidden. The history panel
            // shown above stays visible.
            ll_history_view.setVisibility(View.GONE);
        }

    }
}
