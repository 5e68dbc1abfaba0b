/*
 * Shows the user's balance, frozen amount and recharge figure, plus a paged list of account
 * records with pull to refresh and load more. Its buttons open the invest or withdraw screens.
 * Each onResume resets to page 1 and asks AccountPresenter for the totals and the first page.
 * Replies arrive in onAccetAmount and onAccetDescList, and errors in onFailer. PAGE_NO,
 * hasLoadMore and isFristLoad are shared by the refresh listeners and onAccetDescList, which uses
 * them to decide whether a reply replaces or extends the adapter's rows, and onClick reads the
 * balance and bank status kept from the totals reply.
 */
package com.belvavia.xiyan.ui.mine.account;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.AccountInfoAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AccetAmountInfo;
import com.belvavia.xiyan.bean.AccetDescListInfo;
import com.belvavia.xiyan.ui.mine.cash_out.CashOutMoneyActivity;
import com.belvavia.xiyan.ui.mine.invest.InvestMoneyActivity;
import com.belvavia.xiyan.ui.mine.setting.bind_bank.BindBankActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import java.util.List;

/**
 *  description:我的钱包
 */
public class AccountActivity extends BaseActivity<AccountPresenter>  implements AccountContract.View,View.OnClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_frozen)
    TextView tv_frozen;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_invest)
    TextView tv_invest;
    @BindView(R.id.tv_cash_out)
    TextView tv_cash_out;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Created on the first successful list reply. Later list replies use it assuming that reply
     * has already come.
     */
    private AccountInfoAdapter mInfoAdapter;
    /**
     * The has_bank value from the last totals reply. "0" sends cash out to bank binding, and any
     * other value, including null before the reply, opens cash out.
     */
    private String mBank_status;
    /**
     * True when the latest list request was a load more, so its reply is appended instead of
     * replacing the rows.
     */
    private boolean hasLoadMore = false;
    /**
     * Stays true until the first 200 list reply with data, which builds the adapter from scratch.
     */
    private boolean isFristLoad= true;
    /**
     * 1-based page, sent as a string. Refresh and onResume set it to 1, load more adds 1, and a
     * failed load more takes 1 back.
     */
    private int PAGE_NO=1;
    private int PAGE_SIZE=10;
    private AccountPresenter mPresenter;

    @Override
    protected AccountPresenter getPresenter() {
        if (mPresenter==null)
            mPresenter=new AccountPresenter(this,this);
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_account;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        fitterScreen();
        initListener();
        initRecyleview();
    }

    private void initRecyleview() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sets page 1 and clears hasLoadMore so the reply replaces the rows. The flag
                // changes after the request is sent, and the reply reads whatever value it holds
                // when it arrives.
                PAGE_NO=1;
                mPresenter.getAccetdescList(""+PAGE_NO,""+PAGE_SIZE);
                hasLoadMore=false;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2, PAGE_NO becomes 3 and that reply is appended
                // if 3 is no more than page_num.
                PAGE_NO++;
                mPresenter.getAccetdescList(""+PAGE_NO,""+PAGE_SIZE);
                hasLoadMore=true;
            }
        });

    }
    /**
     * Requests the totals and the current page together. The two replies are handled independently
     * and in any order.
     */
    private void initData(){
        mPresenter.getAccetAmount();
        mPresenter.getAccetdescList(""+PAGE_NO,""+PAGE_SIZE);
    }
    /**
     * Reloads the balance and the list each time the screen returns to the foreground. The list
     * starts again from page 1, as a pull to refresh does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PAGE_NO=1;
        hasLoadMore=false;
        initData();

    }

    /**
     * Same status bar padding as on the about screen: fake_status_bar takes the bar's height only
     * when mIsNeed is set, and needs a LinearLayout parent.
     */
    private void fitterScreen() {
        if (mIsNeed){
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height=statusBarHeight;//系统原生状态
            fake_status_bar.setLayoutParams(params);
        }

    }


    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_invest.setOnClickListener(this);
        tv_cash_out.setOnClickListener(this);
    }


    @Override
    public void onFailer(Throwable e) {
        // After an error, ends any refresh or load animation and re-enables load more. A failed
        // load more gives back its page, so the next one asks for it again.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    /**
     * The last balance from a totals reply, 0 before one arrives. It is passed to
     * InvestMoneyActivity as the "balance" extra.
     */
    private float balance ;
    @Override
    public void onAccetAmount(AccetAmountInfo info) {
        int code = info.getCode();
        switch (code){
            case 200:
                AccetAmountInfo.DataBean data = info.getData();
                if (data!=null){
                    mBank_status = data.getHas_bank();
                    balance = data.getBalance();
                    tv_amount.setText(""+data.getBalance());
                    tv_frozen.setText(""+data.getFrozen());
                    tv_total.setText(""+data.getRecharge_count());
                }

                break;
            case  422:
                showToast(info.getMessage());
                break;

        }
    }

    @Override
    public void onAccetDescList(AccetDescListInfo info) {
        // Ends both animations and re-enables load more for every reply before the code is
        // checked, so a 422 or an unknown code also stops the spinner.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();

        int code = info.getCode();

        switch (code){
            case 200:
                AccetDescListInfo.DataBean data = info.getData();

                if (data!=null){
                    // Treated as the last page number: a load more reply is appended only while
                    // PAGE_NO does not exceed it.
                    int page_num = data.getPage_num();

                    // The first reply builds the adapter whatever hasLoadMore says. Later replies
                    // replace the rows on refresh or resume, and append them on load more.
                    if (isFristLoad){
                        List<AccetDescListInfo.DataBean.ListBean> list = data.getList();

                        mInfoAdapter = new AccountInfoAdapter(list, R.layout.item_account_list);
                        mRecyclerView.setAdapter(mInfoAdapter);
                        isFristLoad=false;
                    }else {
                        if (!hasLoadMore){
                            List<AccetDescListInfo.DataBean.ListBean> list = data.getList();
                            mInfoAdapter.replaceData(list);
                        } else {
                            // With page_num 3, the reply for page 4 is dropped and PAGE_NO stays
                            // 4, so the next load more asks for 5.
                            if (PAGE_NO<=page_num){
                                List<AccetDescListInfo.DataBean.ListBean> list = data.getList();
                                mInfoAdapter.addData(list);
                            }
                        }

                    }
                    // Reads the adapter's whole data set, so an empty appended page keeps the list
                    // visible when earlier rows exist.
                    List<AccetDescListInfo.DataBean.ListBean> dataList = mInfoAdapter.getData();

                    if (dataList==null||dataList.size()==0){
                        rl_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }else {
                        rl_empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                }

                break;
            case 422:
                showToast(info.getMessage());
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invest://投资
                Intent intent = new Intent(this, InvestMoneyActivity.class);
                intent.putExtra("balance",balance);
                startActivity(intent);
                break;

            case R.id.tv_cash_out://提现
                // Comparing from the literal avoids a NullPointerException while mBank_status is
                // still null. In that case CashOutMoneyActivity opens.
                if ("0".equals(mBank_status)){
                     startActivity(new Intent(this ,BindBankActivity.class));
                }else {
                     startActivity(new Intent(this ,CashOutMoneyActivity.class));
                }
                break;
        }
    }
}
