/*
 * Hosts the user's two follow lists as tabs of a ViewPager linked to a TabLayout. Startup makes
 * the status bar translucent in light mode, sizes a placeholder view to the status bar height when
 * mIsNeed is set, hooks up the back button and installs MyPagerAdapter. The screen has no
 * presenter, and getPresenter returns null.
 */
package com.belvavia.xiyan.ui.mine.concern;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

/**
 * 我的关注：发现美好、关注个人
 */
public class MineConcernActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        fitterScreen();
        initListener();
        initData();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine_concern;
    }


    /**
     * Gives fake_status_bar exactly the status bar's height so the content starts below it; when
     * the inherited mIsNeed flag is false, the view keeps the height set in the layout.
     */
    private void fitterScreen() {
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            // LinearLayout params assume fake_status_bar sits inside a LinearLayout; the width
            // stays match_parent.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.height = statusBarHeight; //这里写入获取的状态栏高度
            fake_status_bar.setLayoutParams(ll);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void initData() {
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(myPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    /**
     * Fixed two-page adapter: position 0 gives MineConcernFineTabFragment with type "1", and any
     * other position gives MineConcernCompanyTabFragment with type "2"; the titles follow the same
     * split.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return MineConcernFineTabFragment.newInstance("1");
            } else {
                return MineConcernCompanyTabFragment.newInstance("2");
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "发现美好";
            }
            return "关注个人";
        }
    }


}
