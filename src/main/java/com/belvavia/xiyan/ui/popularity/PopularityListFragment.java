/*
 * Lists companies near a chosen point within a selected region scope, above an AMap view whose
 * zoom follows that scope. Every request goes through mPresenter.getCompany with the scope code,
 * region code, longitude, latitude, page and page size. The presenter answers through
 * onCompanyInfo or onFailer, and these use hasLoadMore and isFristLoad to decide whether to build,
 * replace or extend the adapter. Scope, position and paging live in shared fields, which taps,
 * pull gestures, the region popup, a delayed read of a searched place and three EventBus events
 * all change. loadData must run first, since it creates the map and registers for events;
 * onDestroy undoes both.
 */
package com.belvavia.xiyan.ui.popularity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.ChoiceRegionAdapter;
import com.belvavia.xiyan.adapter.PopularityAdapter;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.HasDirectoryInfo;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.event.NoticeLocationEvent;
import com.belvavia.xiyan.event.NoticeResherEvent;
import com.belvavia.xiyan.event.SeachNoticeEvent;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;
import com.belvavia.xiyan.ui.popularity.callingcard.CallingCardActivity;
import com.belvavia.xiyan.ui.popularity.cardstate.CardStateActivity;
import com.belvavia.xiyan.ui.search.HistorySearchCompanyActivity;
import com.belvavia.xiyan.ui.search.SearchLocationActivity;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view side of the popularity list contract, as the click listener for its own
 * header views and list rows, and as the receiver of EasyPermissions results for the phone
 * permission.
 */
public class PopularityListFragment extends BaseFragment<PopularityListPresenter> implements View.OnClickListener,
        PopularityListContract.View, BaseQuickAdapter.OnItemChildClickListener ,EasyPermissions.PermissionCallbacks{

    @BindView(R.id.ll_choice_region)
    LinearLayout ll_choice_region;//选择地域
    @BindView(R.id.tv_quanji_name)
    TextView tv_quanji_name;//全国、省、市、县
    @BindView(R.id.rcv_popularity_list)
    RecyclerView rcv_popularity_list;//社区列表
    @BindView(R.id.map)
    TextureMapView mMapView;//高德地图
    @BindView(R.id.iv_relase)
    ImageView iv_relase;//发布
    @BindView(R.id.iv_mylocation)
    ImageView iv_mylocation;//移至我的位置
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;//用户位置的地址
    @BindView(R.id.cl_not_login)
    ConstraintLayout cl_not_login;//未登录时显示
    @BindView(R.id.tv_onClick_login)
    TextView tv_onClick_login;//去登录页面
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新控件
    @BindView(R.id.tv_search)
    TextView tv_search;//跳转到联动搜索
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;//列表为空的布局
    /**
     * Created once by getPresenter; every other method calls it directly, so they depend on
     * getPresenter having run before them.
     */
    private PopularityListPresenter mPresenter;
    /**
     * Shared by both popup builders: each call replaces it, and the item and complain handlers
     * dismiss whichever window it holds at click time.
     */
    private PopupWindow mPopupWindow;
    /**
     * Filled only by a 200 response in onQuanjiData; it stays null until then, and the region
     * popup is built from whatever it holds.
     */
    private List<QuanjiInfo.DataBean> mQuanjiList;
    private AMap mMap;
    /**
     * Region code sent with every request; it is set from getTypeToCode for the scope, from a
     * searched place's adcode, or from the application's stored address code.
     */
    private String typeToCode;
    /**
     * True after a pull-up, so onCompanyInfo appends the page; false after a refresh or a reset,
     * so the response replaces the list.
     */
    private boolean hasLoadMore = false;
    /**
     * While true, the next successful response builds a fresh adapter instead of replacing or
     * appending; it stays true until a 200 response with data arrives.
     */
    private boolean isFristLoad = true;
    private PopularityAdapter mPopularityAdapter;
    /**
     * One-based page index, sent as a string (1 becomes "1"); pull-up increments it and onFailer
     * gives it back when a load-more fails.
     */
    private int PAGE_NO = 1;
    private int PAGE_SIZE = 10;
    /**
     * Bound to the looper of the thread that constructs the fragment; only the delayed search read
     * in initData is posted to it.
     */
    private Handler mHandler = new Handler();//延迟读取搜索地址
    /**
     * Scope code. "5" is the default here and in initData; setMapSize maps it to zoom 14, and it
     * is the only value that shows the release button.
     */
    private String mC_type = "5";
    /**
     * Kept as strings because getCompany takes them that way; doubles become text through string
     * concatenation.
     */
    private String mNewLocationLon = "";//新的经度
    private String mNewLocationLat = "";//新的纬度
    private boolean isItemClickAction = true;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @Override
    protected View initView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller adds the returned view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_popularity_list, parent, false);
    }

    @Override
    protected void loadData() {
        // The map view must get onCreate before getMap, and the map must exist before initAmapData
        // and setMapSize touch it.
        mMapView.onCreate(mSavedInstanceState);
        mMap = mMapView.getMap();
        // Registered here and unregistered only in onDestroy, so the three onMessageEvent handlers
        // are live for that span.
        EventBus.getDefault().register(this);
        // Location is read before initData because its first company request sends these values.
        mNewLocationLon = getLocationLon();
        mNewLocationLat = getLocationLat();
        initAmapData();
        initRecycleview();
        initListener();
        initData();

    }

    private void initListener() {
        // All six views share onClick, which switches on the view id.
        ll_choice_region.setOnClickListener(this);
        tv_onClick_login.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_mylocation.setOnClickListener(this);
        tv_user_address.setOnClickListener(this);
        iv_relase.setOnClickListener(this);
    }

    /**
     * 设置搜索地址的时候的接口调用
     */
    public void setSeachLocationData() {
        // Reads the latitude, longitude, title and address code held by a newly created
        // AppApplication object.
        AppApplication appApplication = new AppApplication();
        double latitude = appApplication.getLatitude();
        double longitude = appApplication.getLongitude();
        // The coordinates are copied into the request fields even when the title turns out empty;
        // only the request, the address text and the camera move wait for a title.
        mNewLocationLon = longitude + "";
        mNewLocationLat = latitude + "";
        String title = appApplication.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // With isFristLoad set to true, onCompanyInfo builds a new adapter rather than
            // appending, so page 1's rows become the whole list.
            PAGE_NO = 1;
            isFristLoad = true;
            typeToCode = appApplication.getAddressCode();
            mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
            tv_user_address.setText(title);
            // The camera centres on the read point at zoom 14 with no tilt or bearing, whatever
            // scope is selected.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude),
                    14f,
                    0,
                    0));
            mMap.moveCamera(cameraUpdate);
        }
    }

    private void initData() {
        // The region list arrives later through onQuanjiData; the region popup shows only what has
        // reached mQuanjiList by the time the user opens it.
        mPresenter.getQuanji();//获取全局
        // The last scope picked in the region popup is stored under this key, so it survives a
        // restart; with nothing stored the scope is "5".
        mC_type = (String) SharedPreferencesUtils.getParam(mContext, "choice_quanji", "5");
        setMapSize(mC_type);
        tv_quanji_name.setText(getCtypeToName(mC_type));
        typeToCode = getTypeToCode(mC_type);
        // First request: PAGE_NO is still 1 and isFristLoad still true, so its response creates
        // the adapter.
        mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
        String location_address = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
        tv_user_address.setText(location_address);
        if("5".equals(mC_type)){
            iv_relase.setVisibility(View.VISIBLE);
        }else{
            iv_relase.setVisibility(View.GONE);
        }
        // After 5000 ms, the application's searched place, if it has a title, replaces the
        // position just requested; onDestroyView cancels this if the view goes first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSeachLocationData();
            }
        }, 5000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeResherEvent noticeResherEvent) {
        if (noticeResherEvent != null) {
            String flag = noticeResherEvent.getFlag();
            mC_type = noticeResherEvent.getC_type();
            if ("1".equals(flag)) {
                PAGE_NO = 1;
                hasLoadMore = false;
                setMapSize(mC_type);
                tv_quanji_name.setText(getCtypeToName(mC_type));
                // isFristLoad is left alone, so once an adapter exists the response replaces its
                // rows.
                mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                if("5".equals(mC_type)){
                    iv_relase.setVisibility(View.VISIBLE);
                }else{
                    iv_relase.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeLocationEvent locationEvent) {
        if (locationEvent != null) {
            String flag = locationEvent.getFlag();
            // The location is re-read from the stored values and the code is recomputed for the
            // current c_type. The list starts again from page 1, and the response replaces it.
            if ("1".equals(flag)) {
                // initAmapData runs again, so the locate-once style repositions the map on the
                // device location.
                initAmapData();
                mNewLocationLon = getLocationLon();
                mNewLocationLat = getLocationLat();
                typeToCode = getTypeToCode(mC_type);
                PAGE_NO = 1;
                hasLoadMore = false;
                mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                String location_address = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
                tv_user_address.setText(location_address);
            }
        }
    }

    /**
     * 设置搜索地址的标点
     *
     * @param seachLocationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeachNoticeEvent seachLocationEvent) {
        if (seachLocationEvent != null) {
            // Only flag 1 is handled: the place's adcode replaces the region code sent with the
            // request, in place of the getTypeToCode result.
            int flag = seachLocationEvent.getFlag();
            if (flag == 1) {
                PoiItem poiItem = seachLocationEvent.getPoiItem();
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                mNewLocationLat = latLonPoint.getLatitude() + "";
                mNewLocationLon = latLonPoint.getLongitude() + "";
                typeToCode = poiItem.getAdCode();
                PAGE_NO = 1;
                // isFristLoad set to true makes the response build a new adapter for the picked
                // place.
                isFristLoad = true;
                mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                tv_user_address.setText(poiItem.getTitle());
                // The camera centres on the picked place at zoom 14 with no tilt or bearing.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(poiItem
                        .getLatLonPoint()
                        .getLatitude(),
                        poiItem.getLatLonPoint().getLongitude()), 14f, 0, 0));
                mMap.moveCamera(cameraUpdate);
            }
        }

    }

    private void initAmapData() {
        // 显示小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Zero alpha hides the accuracy circle's border and fill, leaving only the location
        // marker.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // 定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Ten-second interval, in milliseconds, for this location style.
        myLocationStyle.interval(1000 * 10);
        mMap.setMyLocationStyle(myLocationStyle);
        // The built-in locate button is off; iv_mylocation provides that action through onClick.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mMap.showIndoorMap(true);
        mMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = mMap.getUiSettings();
        // With all gestures off, the user cannot pan or zoom, so the camera moves only through
        // changeCamera, moveCamera and the location style.
        mMap.getUiSettings().setAllGesturesEnabled(false);//禁止所有手势
        mMap.setTrafficEnabled(true);
        uiSettings.setCompassEnabled(true);
        // Zoom 14 matches what setMapSize gives scope "5".
        mMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    private void initRecycleview() {
        rcv_popularity_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-down restarts at page 1, and hasLoadMore false makes onCompanyInfo replace the
        // rows.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO = 1;
                mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = false;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; if the request fails, onFailer sees
                // the layout still loading and decrements it (3 goes back to 2).
                PAGE_NO++;
                mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = true;
            }
        });
    }


    @Override
    public PopularityListPresenter getPresenter() {
        // Built lazily, with the host activity and this fragment as its view, then reused.
        if (mPresenter == null) {
            mPresenter = new PopularityListPresenter(getActivity(), this);
        }
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choice_region://选择地域
                // Opens the region popup from whatever mQuanjiList holds at this moment.
                initPopuptWindow(mQuanjiList);
                break;
            case R.id.tv_onClick_login://点击登录
                goLoginPage();
                break;
            case R.id.tv_search://搜索
                // The search screen receives the current scope and a fixed type "2".
                Intent intent = new Intent(getActivity(), HistorySearchCompanyActivity.class);
                intent.putExtra("c_type", mC_type);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.iv_mylocation://移至到我的位置
                // Besides any other registered subscriber, this event reaches this fragment's own
                // NoticeLocationEvent handler, which re-reads the location and reloads.
                EventBus.getDefault().post(new NoticeLocationEvent("1"));
                String locationLat = getLocationLat();
                String locationLon = getLocationLon();
                // Empty stored coordinates stop here with a toast, before parseDouble sees them.
                if (TextUtils.isEmpty(locationLat)) {
                    showToast("经度为空：" + locationLat);
                    return;
                }
                if (TextUtils.isEmpty(locationLon)) {
                    showToast("纬度为空：" + locationLon);
                    return;
                }

                // LatLng takes latitude first; both values are parsed again from the stored
                // strings.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(getLocationLat()),
                        Double.parseDouble(getLocationLon())), 14f, 0, 0));
                mMap.moveCamera(cameraUpdate);
                String location_address = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
                tv_user_address.setText(location_address);
                mNewLocationLon = getLocationLon();
                mNewLocationLat = getLocationLat();
                // Page 1 with hasLoadMore false, so the response replaces the current rows.
                PAGE_NO = 1;
                hasLoadMore = false;
                typeToCode = getTypeToCode(mC_type);
                mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                break;
            case R.id.tv_user_address://搜索位置
                Intent intentAddress = new Intent(getActivity(), SearchLocationActivity.class);
                intentAddress.putExtra("type", "popular");
                startActivity(intentAddress);
                break;
            case R.id.iv_relase://发布
                // The directory is checked only when getIsAuth is true; onHasDirectory then picks
                // the screen to open.
                if (getIsAuth()) {
                    mPresenter.getHasDirectory();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择全局，市，县，区域
     *
     * @param quanjiList
     */
    private void initPopuptWindow(List<QuanjiInfo.DataBean> quanjiList) {
        // Each call inflates a new layout and a new window, so the region rows reflect mQuanjiList
        // at the moment of the tap.
        View view = View.inflate(getActivity(), R.layout.pup_choice_region, null);
        RecyclerView rcv_region = view.findViewById(R.id.rcv_region);
        mPopupWindow = new PopupWindow(view);
        //给自定义视图设置长宽
        mPopupWindow.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        //设置背景后返回键，外部，无法，解除焦点不能让其失效，设置可获得焦点才能让其失效
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //获取外部触摸的事件
        mPopupWindow.setOutsideTouchable(true);
        //就是获取焦点的事件
        mPopupWindow.setFocusable(true);
        //设置背景，一定要设置，不然返回键无效
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置出现与位置，相对于控件
        mPopupWindow.showAsDropDown(ll_choice_region, -5, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        rcv_region.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built from quanjiList as passed, which may still be null if the region list has not
        // loaded.
        ChoiceRegionAdapter choiceRegionAdapter = new ChoiceRegionAdapter(quanjiList, R.layout.item_choice_region);
        rcv_region.setAdapter(choiceRegionAdapter);
        choiceRegionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards a missing or empty list before indexing by position.
                if (quanjiList == null || quanjiList.size() == 0) {
                    return;
                } else {
                    QuanjiInfo.DataBean bean = quanjiList.get(position);
                    if (bean != null) {
                        mPopupWindow.dismiss();//点击选择后关闭弹窗
                        // The bean's id becomes the new scope code.
                        mC_type = bean.getId();
                        // Besides other subscribers, this event also reaches this fragment's own
                        // NoticeResherEvent handler.
                        EventBus.getDefault().post(new NoticeResherEvent("1", "0", mC_type));
                        // Persisted so that initData restores this scope on the next load.
                        SharedPreferencesUtils.setParam(getActivity(), "choice_quanji", mC_type);
                        tv_quanji_name.setText(bean.getName());
                        // The next response builds a new adapter; the region code and position are
                        // reused unchanged.
                        isFristLoad = true;
                        PAGE_NO = 1;
                        mPresenter.getCompany(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                        setMapSize(mC_type);
                        if("5".equals(mC_type)){
                            iv_relase.setVisibility(View.VISIBLE);
                        }else{
                            iv_relase.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据选择的地区改变地图的大小
     *
     * @param c_type
     */
    private void setMapSize(String c_type) {
        // Higher scope codes zoom closer: "5" goes to 14, "4" to 8, "3" to 6, "2" to 4, and any
        // other value, null included, to 2.
        if ("5".equals(c_type)) {
            changeCamera(
                    CameraUpdateFactory.zoomTo(14f),
                    null);
        } else if ("4".equals(c_type)) {
            changeCamera(
                    CameraUpdateFactory.zoomTo(8f),
                    null);
        } else if ("3".equals(c_type)) {
            changeCamera(
                    CameraUpdateFactory.zoomTo(6f),
                    null);
        } else if ("2".equals(c_type)) {
            changeCamera(
                    CameraUpdateFactory.zoomTo(4f),
                    null);
        } else {
            changeCamera(
                    CameraUpdateFactory.zoomTo(2f),
                    null);
        }
    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Animated over 1000 ms; setMapSize always passes a null callback.
        mMap.animateCamera(update, 1000, callback);
    }

    @Override
    public void onFailer(Throwable throwable) {
        mTipDialog.dismiss();
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        // Both finish calls run, whichever gesture started the request, so the layout stops in
        // either case.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();//恢复上拉状态
    }

    @Override
    public void onQuanjiData(QuanjiInfo quanjiInfo) {
        // Only 200 stores the list; 422 shows the server message, and any other code leaves
        // mQuanjiList as it was.
        int code = quanjiInfo.getCode();
        switch (code) {
            case 200://成功
                mQuanjiList = quanjiInfo.getData();
                break;
            case 422://数据验证错误
                showToast(quanjiInfo.getMessage());
                break;
            default:
                break;
        }

    }

    @Override
    public void onCompanyInfo(CompanyInfo companyInfo) {
        mTipDialog.dismiss();
        // The refresh state is finished before the code is checked, so 401 and 422 also stop the
        // spinner.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();//恢复上拉状态

        int code = companyInfo.getCode();
        switch (code) {
            case 200://成功
                cl_not_login.setVisibility(View.GONE);
                CompanyInfo.DataBean data = companyInfo.getData();
                if (data != null) {
                    int page = data.getPage();
                    // Three paths: a first load builds an adapter and attaches this fragment as
                    // the child-click listener, a pull-down or reset replaces the rows, and a
                    // pull-up appends them.
                    if (isFristLoad) {
                        List<CompanyInfo.DataBean.ListBean> list = data.getList();
                        mPopularityAdapter = new PopularityAdapter(list, R.layout.item_popularity);
                        rcv_popularity_list.setAdapter(mPopularityAdapter);
                        mPopularityAdapter.setOnItemChildClickListener(this);
                        isFristLoad = false;
                    } else {
                        if (!hasLoadMore) {//下拉
                            List<CompanyInfo.DataBean.ListBean> list = data.getList();
                            mPopularityAdapter.replaceData(list);
                        } else {//上拉
                            // A load-more page is appended only while PAGE_NO does not exceed the
                            // response's page value; PAGE_NO 3 with page 2 adds nothing.
                            if (PAGE_NO <= page) {
                                List<CompanyInfo.DataBean.ListBean> list = data.getList();
                                mPopularityAdapter.addData(list);
                            }
                        }
                    }
                    // The empty layout and the list swap by the adapter's row count after the
                    // update, so an empty page 1 shows rl_empty.
                    List<CompanyInfo.DataBean.ListBean> adapterData = mPopularityAdapter.getData();
                    if (adapterData == null || adapterData.size() == 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        rcv_popularity_list.setVisibility(View.GONE);
                    }else{
                        rl_empty.setVisibility(View.GONE);
                        rcv_popularity_list.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case 401://未授权
                // 401 shows the not-logged-in layout and leaves the list untouched.
                cl_not_login.setVisibility(View.VISIBLE);
                break;
            case 422://数据验证错误
                cl_not_login.setVisibility(View.GONE);
                showToast(companyInfo.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 发布社名片
     *
     * @param hasDirectoryInfo
     */
    @Override
    public void onHasDirectory(HasDirectoryInfo hasDirectoryInfo) {
        // If has is 0, CallingCardActivity opens with type -1. Otherwise is_auth chooses: 1 opens
        // CallingCardActivity with type 1 and info; 2 opens CardStateActivity with type 2 and
        // info; 0 opens CardStateActivity with type 0; -1 opens CallingCardActivity with type -1;
        // any other value opens nothing.
        int code = hasDirectoryInfo.getCode();
        switch (code) {
            case 200://成功
                HasDirectoryInfo.DataBean data = hasDirectoryInfo.getData();
                if (data != null) {
                    int has = data.getHas();
                    int is_auth = data.getIs_auth();
                    HasDirectoryInfo.DataBean.InfoBean info = data.getInfo();
                    if (has == 0) {//发布
                        Intent intent = new Intent(getActivity(), CallingCardActivity.class);
                        intent.putExtra("type", -1);
                        startActivity(intent);
                    } else {
                        switch (is_auth) {
                            case 1://通过
                                Intent intent = new Intent(getActivity(), CallingCardActivity.class);
                                intent.putExtra("type", 1);
                                // info goes as an intent extra, so its class must be Serializable
                                // or Parcelable for this putExtra to compile.
                                intent.putExtra("info", info);
                                startActivity(intent);
                                break;
                            case 2://未通过
                                Intent failedIntent = new Intent(getActivity(), CardStateActivity.class);
                                failedIntent.putExtra("type", 2);//未通过
                                failedIntent.putExtra("info", info);
                                startActivity(failedIntent);
                                break;
                            case 0://审核中
                                Intent checkingIntent = new Intent(getActivity(), CardStateActivity.class);
                                checkingIntent.putExtra("type", 0);//审核中
                                startActivity(checkingIntent);
                                break;
                            case -1://发布
                                Intent releaseIntent = new Intent(getActivity(), CallingCardActivity.class);
                                releaseIntent.putExtra("type", -1);
                                startActivity(releaseIntent);
                                break;
                            default:
                                break;
                        }
                    }
                }

                break;
            case 422://数据验证错误
                showToast(hasDirectoryInfo.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 子控件点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current list, the same list that onCompanyInfo replaces
        // or extends.
        if (mPopularityAdapter != null) {
            List<CompanyInfo.DataBean.ListBean> data = mPopularityAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            } else {
                CompanyInfo.DataBean.ListBean listBean = data.get(position);
                if (listBean == null) {
                    return;
                }
                String id = listBean.getId();
                String mobile = listBean.getMobile();
                String uid = listBean.getUid();
                switch (view.getId()) {
                    case R.id.iv_header://头像
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("userId", uid);
                        startActivity(intent);
                        break;
                    case R.id.ll_mobile://拨打电话
                        // The phone number goes through the permission check before the confirm
                        // dialog.
                        requireSomePermission(mobile);
                        break;
                    case R.id.iv_more://分享 投诉
                        // This overload, which takes a row view, opens the share and complain
                        // popup under that view for the row's id.
                        initPopuptWindow(view, id);
                        break;
                    default:
                        break;
                }
            }
        } else {
            return;
        }

    }
    /**
     * 打电话
     */
    private void requireSomePermission(String mobile) {
        // If CALL_PHONE is already held, the confirm dialog opens; otherwise the system request is
        // raised with request code 0.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showMessagePositiveDialog(mobile);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "该功能需要获取使用电话等权限，请允于通过！", 0, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    private void showMessagePositiveDialog(String serviceTel) {
        new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle( "拨打电话").setMessage("是否该电话？")
                .addAction( "取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // An empty number closes the dialog without dialing; ACTION_DIAL opens the
                        // dialer with the number filled in rather than placing the call.
                        if (!TextUtils.isEmpty(serviceTel)) {
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel));
                            startActivity(call);
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("用户授权失败");
        // When a permission is permanently denied, the app settings screen is offered, since a new
        // request would show no prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 分享投诉
     *
     * @param view
     * @param c_id
     */
    private void initPopuptWindow(View view, String c_id) {
        // Builds a fresh window each time and stores it in mPopupWindow, replacing any region
        // popup held there.
        View popupView = View.inflate(getActivity(), R.layout.pup_life_item_up, null);
        TextView tv_share_item = popupView.findViewById(R.id.tv_share_item);
        TextView tv_complain = popupView.findViewById(R.id.tv_complain);
        mPopupWindow = new PopupWindow(popupView);
        //给自定义视图设置长宽
        mPopupWindow.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        //设置背景后返回键，外部，无法，解除焦点不能让其失效，设置可获得焦点才能让其失效
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //获取外部触摸的事件
        mPopupWindow.setOutsideTouchable(true);
        //就是获取焦点的事件
        mPopupWindow.setFocusable(true);
        //设置背景，一定要设置，不然返回键无效
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置出现与位置，相对于控件
        mPopupWindow.showAsDropDown(view, -5, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        tv_share_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("分享");
            }
        });
        //投诉操作
        tv_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping complain only closes the popup.
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用MapView.onDestroy()
        mMapView.onDestroy();
        // Matches the register call in loadData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed read of the searched place works on the views and the map: it ends with them.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用MapView.onResume ()
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用MapView. onPause ()
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState)
        mMapView.onSaveInstanceState(outState);
    }
}
