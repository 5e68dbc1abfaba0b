/*
 * Base activity that inflates the subclass layout, binds views with ButterKnife, builds a loading
 * tip dialog and obtains the presenter, all within onCreate and in that order. It then hands
 * control to the subclass through initEventAndData. On destroy it detaches the presenter and
 * unregisters the network receiver when setNetWorkChange has registered it. The remaining helpers
 * read location and verification state stored through SharedPreferencesUtils, and getIsAuth sends
 * the user to a verification page unless the stored state is the approved one.
 */
package com.belvavia.xiyan.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.belvavia.xiyan.reveiver.NetWorkChangReceiver;
import com.belvavia.xiyan.ui.login.ChoiceAuthTypeActivity;
import com.belvavia.xiyan.ui.popularity.cardstate.AuthStateActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

public abstract class BaseActivity<T extends IPresenter> extends AppCompatActivity {


    //当前状态栏的高度
    private int mSb_h;
    //判断状态栏是否需要兼容刘海离屏
    public boolean mIsNeed;
    //T作为presenter实例对象
    private T mPresenter;
    //对dialog进行封装，对话框
    private Dialog mDialog;
    //当前上下文对象
    public Context mContext;
    //保存的实例状态
    public Bundle mSavedInstanceState;


    /**
     * 当前Activity加载的UI，子类必须传入
     *
     * @return
     */
    public abstract int getLayout();


    /**
     * 绑定p层，子类必须传入
     * T extends IPresenter   只要是T继承IPresenter才可以传入
     * p层中更新UI层的方法
     */
    protected abstract T getPresenter();


    /**
     * Subclass hook run near the end of onCreate, after views are bound, the tip dialog exists and
     * getPresenter has been called, so bound fields and mTipDialog are usable here.
     */
    protected abstract void initEventAndData();


    /**
     * 加载窗
     */
    public QMUITipDialog mTipDialog;


    /**
     * 写一些基本配置
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保存起来
        mSavedInstanceState = savedInstanceState;
        //加载当前的Activity的视图
        setContentView(getLayout());
        // setStatusBar runs before initEventAndData, so mIsNeed already holds the notch check when
        // subclass setup reads it.
        setStatusBar();
        mContext = BaseActivity.this;
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        //创建提示框
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // mDialog and mTipDialog refer to the same dialog, so showDialogLoading and disMissLoading
        // also act on the public mTipDialog.
        mDialog = mTipDialog;
        //当前Activity需要p层，所有在基类中进行初始化
        mPresenter = getPresenter();

        initEventAndData();

        // Called last, after subclass setup; the base version does nothing, so a subclass
        // overrides it to add a floating view.
        setFloatingView();


    }

    /**
     * 是否注册了广播
     */
    private boolean isRegistered = false;
    //注册广播
    private NetWorkChangReceiver netWorkChangReceiver;

    //设置网络变化的监听
    private void setNetWorkChange() {

        // Creates a fresh receiver on each call; the filter listens for wifi state, wifi network
        // state and connectivity broadcasts.
        netWorkChangReceiver = new NetWorkChangReceiver();
        //声明一个广播接收者需要意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        //添加判断关于wifi的广播
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        //添加判断网络变化的广播
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkChangReceiver, intentFilter);
        // The flag lets onDestroy unregister only after a registration, since unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        isRegistered = true;

    }


    protected void setFloatingView() {

    }

    /**
     * 状态栏的兼容
     */
    protected void setStatusBar() {

        mIsNeed = DisplayCutoutUtil.needAdaptNotch(this);


    }


    /**
     * 显示加载对话框
     */
    public void showDialogLoading() {
        // The isShowing check keeps repeated calls from showing the dialog twice; the dismiss path
        // is guarded the same way.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    public void disMissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null presenter from getPresenter is tolerated; otherwise the presenter is told to drop
        // this view when the activity is destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (isRegistered) {
            unregisterReceiver(netWorkChangReceiver);
        }
    }

    /**
     * 吐司事件
     *
     * @param msg
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        //这个是查找窗口是否有键盘，查找窗口的根布局视图
        View view = getWindow().peekDecorView();
        //先判断有没有视图，有视图才有键盘
        if (view != null) {
            //获取输入法管理器
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏窗口视图和输入法
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    /**
     * 获取经度
     *
     * @return
     */
    public String getLocationLon() {
        return (String) SharedPreferencesUtils.getParam(mContext, "location_lon", "");
    }

    /**
     * 获取纬度
     *
     * @return
     */
    public String getLocationLat() {
        return (String) SharedPreferencesUtils.getParam(mContext, "location_lat", "");
    }


    /**
     * @param type
     * @return 返回地址编码
     */
    public String getTypeToCode(String type) {
        return (String) SharedPreferencesUtils.getParam(mContext, "location_address_code", "");
    }


    /**
     * 判断认证状态，未通过时跳转到对应页面
     */
    public boolean getIsAuth() {
        // The stored status defaults to -1 when the key is absent. For example, 0 opens the
        // verification type choice, 1 opens the status page with extra "type" = 1, and 2 returns
        // true. A value of -1 or anything else shows the rejection toast and reopens the choice
        // page, and every non-2 path returns false after starting a page.
        switch ((Integer) SharedPreferencesUtils.getParam(this, "login_is_auth", -1)) {
            case 0:
                showToast("您还未认证");
                startActivity(new Intent(this, ChoiceAuthTypeActivity.class));
                return false;
            case 1:
                showToast("您的资料正在审核中，暂不能操作");
                Intent intentState = new Intent(this, AuthStateActivity.class);
                intentState.putExtra("type", 1);
                startActivity(intentState);

                return false;
            case 2:
                return true;
            default:
                showToast("您的资料审核被拒绝，请重新提交");
                startActivity(new Intent(this, ChoiceAuthTypeActivity.class));
                return false;
        }

    }


}
