/*
 * Hosts two ReleaseBaseFragment instances, tagged by type, in fl_container below a title row with
 * a back button and two tab texts. Clicks route to showTab, which adds a fragment the first time
 * its tab is chosen, otherwise only shows or hides, and then recolours the tabs. A lifecycle
 * callback hides each fragment's own status-bar spacer and back row as its view is made.
 */
package com.belvavia.xiyan.ui.mine.issue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

/**
 * 发布：图文（type "0"）和视频（type "1"）两个标签，各一个 ReleaseBaseFragment，切换时保留
 */
public class ReleaseIssueActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These strings serve both as fragment tags and as the type passed to
     * ReleaseBaseFragment.newInstance.
     */
    private static final String TYPE_IMAGE = "0";
    private static final String TYPE_VIDEO = "1";

    private View fake_status_bar;
    private ImageView iv_back;
    private TextView tv_tab_image;
    private TextView tv_tab_video;

    @Override
    public int getLayout() {
        return R.layout.activity_release_issue;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        iv_back = findViewById(R.id.iv_back);
        tv_tab_image = findViewById(R.id.tv_tab_image);
        tv_tab_video = findViewById(R.id.tv_tab_video);
        // Runs after fake_status_bar is found, because it resizes that view.
        fitterScreen();
        iv_back.setOnClickListener(this);
        tv_tab_image.setOnClickListener(this);
        tv_tab_video.setOnClickListener(this);
        // ReleaseBaseFragment shares IssueFineActivity's layout: this screen's title row stands in
        // for the fragment's own.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Registered before showTab, so the first fragment's view is caught too; false limits
            // it to this manager's own fragments and excludes their children.
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Each fragment view must contain fake_status_bar and iv_back, or these lookups
                // throw a NullPointerException.
                v.findViewById(R.id.fake_status_bar).setVisibility(View.GONE);
                ((View) v.findViewById(R.id.iv_back).getParent()).setVisibility(View.GONE);
            }
        }, false);
        // The image tab opens by default.
        showTab(TYPE_IMAGE);
    }

    private void fitterScreen() {
        // When mIsNeed is false, the spacer keeps its layout height.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.height = statusBarHeight;
            fake_status_bar.setLayoutParams(ll);
        }
    }

    /**
     * Fragments are tagged with their type. The video one is added on first use; a tab switch
     * only hides and shows, so what was entered in either tab is kept.
     */
    private void showTab(String type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // For showTab("1") on first use, tag "0" exists and is hidden while tag "1" is missing and
        // is added; a later showTab("0") shows "0" and hides "1".
        for (String tag : new String[]{TYPE_IMAGE, TYPE_VIDEO}) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (tag.equals(type)) {
                if (fragment == null) {
                    ft.add(R.id.fl_container, ReleaseBaseFragment.newInstance(tag), tag);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // commit is queued, so an added fragment is created after this method returns.
        ft.commit();
        // Any type other than "0" colours the video tab as selected.
        boolean image = TYPE_IMAGE.equals(type);
        tv_tab_image.setTextColor(getResources().getColor(image ? R.color.blue : R.color.black_03));
        tv_tab_video.setTextColor(getResources().getColor(image ? R.color.black_03 : R.color.blue));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tab_image:
                showTab(TYPE_IMAGE);
                break;
            case R.id.tv_tab_video:
                showTab(TYPE_VIDEO);
                break;
        }
    }
}
