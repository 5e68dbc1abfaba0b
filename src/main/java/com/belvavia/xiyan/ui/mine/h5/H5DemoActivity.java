/*
 * Shows a web page under a translucent status bar: the title and url extras fill the title text
 * and the WebView. A placeholder view is sized to the status bar so that content starts below it,
 * and the back button finishes the activity.
 */
package com.belvavia.xiyan.ui.mine.h5;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

/**
 * 网页界面：extras title（标题）、url（地址）
 */
public class H5DemoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Spacer whose height is set to the status bar's when the screen needs it.
     */
    private View fake_status_bar;
    private ImageView iv_back;
    private TextView tv_title;
    private WebView web_view;

    @Override
    public int getLayout() {
        return R.layout.activity_h5_demo;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        // Drawing under the status bar is what makes the spacer necessary.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        web_view = findViewById(R.id.web_view);
        // Needs fake_status_bar to be found first, or setLayoutParams is called on null.
        fitterScreen();
        iv_back.setOnClickListener(this);
        tv_title.setText(getIntent().getStringExtra("title"));
        // 页面内的链接留在本界面打开
        web_view.setWebViewClient(new WebViewClient());
        // The url extra is loaded as given, with no check made here.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    private void fitterScreen() {
        // mIsNeed comes from the base class; when it is false, the spacer keeps its layout height.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
