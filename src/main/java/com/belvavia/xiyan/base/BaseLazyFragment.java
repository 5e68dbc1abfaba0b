/*
 * Lazy-loading base fragment: loadData runs only once a view exists and the fragment is marked
 * visible to the user. Each load clears both flags, so it happens once per view creation plus
 * visibility. View creation is flagged in onCreateView and visibility in setUserVisibleHint and
 * onViewCreated, and each of these paths calls lazyData. The root view is cached and reused when
 * the view is recreated, and the presenter is detached in onDestroy.
 */
package com.belvavia.xiyan.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

/**
 * 懒加载框架
 */

public abstract class BaseLazyFragment<T extends IPresenter> extends Fragment {

    //相当于上下文对象
    public Activity mContext;
    //布局加载器
    public LayoutInflater mInflater;

    //保存的实例状态
    public Bundle mSavedInstanceState;
    //基类中初始化
    public T mPresenter;

    /**
     * 加载提示框
     */
    public QMUITipDialog mTipDialog;

    //判断当前的view是否创建成功
    private boolean isViewCreated;



    //判断UI对用户是否可见
    private boolean isUIVisiable;

    public abstract T getPresenter();


    //该布局多指向于需要加载的视图
    protected abstract View initView(ViewGroup container);

    //缓存的根视图，重复创建时复用
    private View view;

    //加载数据，在子类中书写
    protected abstract void loadData();

    //判断当前界面是否为刘海屏界面
    public boolean mIsNeed;


    //保存实例状态，用于当前数据的保存
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
        this.mContext = getActivity();
        this.mPresenter = getPresenter();
        this.mInflater = LayoutInflater.from(mContext);
        mTipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // Unlike BaseFragment, the notch check runs once per fragment instance here, in onCreate.
        setStatusBar();
    }

    //创建子View进行填入布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // A view that still has a parent cannot be added to another ViewGroup
            // (IllegalStateException), so the cached view is detached from its old container
            // first.
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp != null) {
                vp.removeView(view);
            }
            // Re-arming the flag lets a reused view load again once the fragment becomes visible.
            isViewCreated = true;
            lazyData();
            return view;
        }
        view = initView(container);
        isViewCreated = true;
        lazyData();

        return view;
    }


    /**
     * 用于判断UI当前对用户是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // For example, an off-screen page gets isViewCreated = true from onCreateView but no load.
        // A later hint of true sets isUIVisiable and loads, and a hint of false clears it so
        // nothing loads until the page is shown.
        if (getUserVisibleHint() && isVisibleToUser) {
            isUIVisiable = true;
            lazyData();
        } else {
            isUIVisiable = false;
        }


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //判断当前用户是否可见
        boolean wasVisible = getUserVisibleHint();
        //进行View的绑定
        ButterKnife.bind(this, view);
        //更新当前用户的可见性
        isUIVisiable = wasVisible;
        //判断用户是否可见,如果可见再进行数据的加载
        if (isUIVisiable) {
            lazyData();
        }
    }


    /**
     * 状态栏的兼容
     */
    protected void setStatusBar() {

        mIsNeed = DisplayCutoutUtil.needAdaptNotch(getActivity());

    }


    /**
     * 设置数据
     */
    private void lazyData() {
        //判断加载数据是否可见，设置为可见再进行加载数据，懒加载的方法
        if (isUIVisiable && isViewCreated) {
            loadData();
            // Clearing both flags stops a second load until a new view creation and a new visible
            // signal both arrive.
            isUIVisiable = false;
            isViewCreated = false;
        }

    }


    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        //这个是查找窗口是否有键盘，查找窗口的根布局视图
        View view = mContext.getWindow().peekDecorView();
        //先判断有没有视图，有视图才有键盘
        if (view != null) {
            //获取输入法管理器
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            //隐藏窗口视图和输入法
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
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


}
