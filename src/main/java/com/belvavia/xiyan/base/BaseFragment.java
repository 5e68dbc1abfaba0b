/*
 * Base fragment that, in onCreate, sets up the context, presenter, inflater and a loading tip
 * dialog. In onCreateView it lets the subclass build its view, binds it with ButterKnife and runs
 * the notch check. It then calls loadData directly each time a view is created, with no visibility
 * check. The presenter is detached in onDestroy. The remaining helpers read and clear values
 * stored through SharedPreferencesUtils (login token, location, address, verification status),
 * check runtime permissions and map circle type codes to display names.
 */
package com.belvavia.xiyan.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.belvavia.xiyan.ui.login.ChoiceAuthTypeActivity;
import com.belvavia.xiyan.ui.login.LoginActivity;
import com.belvavia.xiyan.ui.popularity.cardstate.AuthStateActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

public abstract class BaseFragment<T extends IPresenter> extends Fragment {

    //相当于上下文对象
    public Activity mContext;
    //布局加载器
    public LayoutInflater mInflater;

    //保存的实例状态
    public Bundle mSavedInstanceState;
    //基类中初始化
    public T mPresenter;

    //用于判断当前界面是否为刘海屏界面
    public boolean mIsNeed;


    /**
     * 加载提示框
     */
    public QMUITipDialog mTipDialog;


    //判断当前的view是否创建成功
    private boolean isViewCreated;


    //判断UI对用户是否可见
    private boolean isUIVisiable;


    /**
     * Called once in onCreate, before any view exists, so mPresenter is already set when initView
     * and loadData run.
     */
    public abstract T getPresenter();


    //权限申请的code
    public static final int REQUEST_CALL_PERMISSION = 10111;

    //该布局多指向于需要加载的视图
    protected abstract View initView(ViewGroup container);

    //当前加载的根视图
    private View view;

    //加载数据，在子类中书写
    protected abstract void loadData();


    //初始化上下文、p层及加载提示框
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, when the fragment is attached, so mContext holds the host activity for
        // the toast, keyboard and permission helpers.
        this.mContext = getActivity();
        this.mPresenter = getPresenter();
        this.mInflater = LayoutInflater.from(mContext);
        mTipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
    }


    //创建子View进行填入布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every view creation, so it holds the bundle from the latest onCreateView
        // rather than from onCreate.
        this.mSavedInstanceState = savedInstanceState;
        view = initView(container);
        // Binding uses the view returned by initView, so initView must return the inflated root
        // that contains the annotated views.
        ButterKnife.bind(this, view);
        isViewCreated = true;
        // Here the notch check runs per view creation, after binding and before loadData, so
        // loadData can already read mIsNeed.
        setStatusBar();
        //加载数据
        loadData();
        return view;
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
            // Detaching happens in onDestroy, not when only the view is destroyed, so the
            // presenter stays attached across view recreation.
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


    /**
     * 检测权限事件
     *
     * @param requestPermission
     * @param requestCode
     * @return
     */
    public boolean checkReadPermission(String requestPermission, int requestCode) {
        boolean isGranted = true;
        // Returns true at once when the permission is held. Otherwise it asks through the host
        // activity and returns false, so callers proceed only on true, and the user's answer
        // arrives later through the permission callback.
        if (ContextCompat.checkSelfPermission(mContext, requestPermission)
                != PackageManager.PERMISSION_GRANTED) {
            //没有该权限时进行申请
            isGranted = false;
            ActivityCompat.requestPermissions(mContext, new String[]{requestPermission}, requestCode);
        }
        return isGranted;
    }


    /**
     * 判断一下当前的地址，是否重新改变，进行数据的拼接
     *
     * @return
     */
    public String getAddressAll(String province, String city, String area) {

        // Only an empty or null province triggers the fallback. For example, province "" returns
        // the stored province, city and area strings joined with no separator. A non-empty
        // province joins the three arguments as given, and city and area are not checked.
        if (TextUtils.isEmpty(province)) {
            String province_info = (String) SharedPreferencesUtils.getParam(getActivity(), "location_province", "");
            String city_info = (String) SharedPreferencesUtils.getParam(getActivity(), "location_city", "");
            String area_info = (String) SharedPreferencesUtils.getParam(getActivity(), "location_area", "");
            return province_info + city_info + area_info;
        } else {
            return province + city + area;
        }
    }


    /**
     * 权限回调的方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }


    /**
     * @param type
     * @return 返回地址编码
     */
    public String getTypeToCode(String type) {

        // Reads the stored address code with "" as default; the type argument plays no part, and
        // both branches yield "" when nothing is stored.
        String code = (String) SharedPreferencesUtils.getParam(mContext, "location_address_code", "");
        if (!TextUtils.isEmpty(code)) {
            return code;
        } else {
            return "";
        }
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


    public boolean isLogin() {
        // Any non-empty stored token counts as logged in; a missing key gives the default "" and
        // so false.
        String token = (String) SharedPreferencesUtils.getParam(mContext, "login_token", "");
        if (TextUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * 跳入登录界面
     */
    public void goLoginPage() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }


    /**
     * 判断认证状态，未通过时跳转到对应页面
     */
    public boolean getIsAuth() {
        // Same routing as the activity version: a missing key gives -1 and falls into the
        // rejection branch, and only a stored 2 returns true without opening a page.
        switch ((Integer) SharedPreferencesUtils.getParam(getActivity(), "login_is_auth", -1)) {
            case 0:
                showToast("您还未认证");
                startActivity(new Intent(getActivity(), ChoiceAuthTypeActivity.class));
                return false;
            case 1:
                showToast("您的资料正在审核中，暂不能操作");
                Intent intentState = new Intent(getActivity(), AuthStateActivity.class);
                intentState.putExtra("type", 1);
                startActivity(intentState);

                return false;
            case 2:
                return true;
            default:
                showToast("您的资料审核被拒绝，请重新提交");
                startActivity(new Intent(getActivity(), ChoiceAuthTypeActivity.class));
                return false;
        }

    }


    public String getCtypeToName(String ctype) {
        // The literal-first equals handles null, so null or any unlisted code such as "1" falls
        // through to the last, nationwide name.
        if ("5".equals(ctype)) {
            return "家乡圈";
        } else if ("4".equals(ctype)) {
            return "县级圈";
        } else if ("3".equals(ctype)) {
            return "市级圈";
        } else if ("2".equals(ctype)) {
            return "省级圈";
        } else {
            return "全国圈";
        }

    }

    /**
     * 清空新选择的地图坐标值
     */
    public void cleanNewMapData() {
        // Removes only the four keys holding a newly chosen map point (title, code, latitude,
        // longitude); the location_lat and location_lon values read by getLocationLat and
        // getLocationLon are left in place.
        SharedPreferencesUtils.remove(getActivity(), "location_save_address_title");
        SharedPreferencesUtils.remove(getActivity(), "location_save_address_code");
        SharedPreferencesUtils.remove(getActivity(), "location_save_lat");
        SharedPreferencesUtils.remove(getActivity(), "location_save_lon");
    }
}
