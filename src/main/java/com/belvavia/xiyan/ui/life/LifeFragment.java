/*
 * Shows a map above a two-page pager of LifeInfoTabFragment tabs, with a picker that changes the
 * selected quanji type. loadData registers for EventBus, stores the default type "5", finds the
 * map, wires the clicks, builds the pager, asks the presenter for the quanji list and styles the
 * map, in that order. mC_type and mType_money are shared state: they are set by onQuanjiData, a
 * popup selection or a NoticeResherEvent, and are read when the pager creates a tab. A selection
 * posts NoticeResherEvent, saves the type and zooms the map to a level chosen per type. Location
 * and search events update the address text and the camera.
 */
package com.belvavia.xiyan.ui.life;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.ChoiceRegionAdapter;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.event.NoticeLocationEvent;
import com.belvavia.xiyan.event.NoticeResherEvent;
import com.belvavia.xiyan.event.SeachNoticeEvent;
import com.belvavia.xiyan.ui.search.SearchLocationActivity;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the contract's view, receiving presenter results, and as the single click listener
 * for the five clickable views.
 */
public class LifeFragment extends BaseFragment<LifePresenter> implements LifeContract.View, View.OnClickListener {

    /**
     * Created lazily by getPresenter, but initData reads the field directly, so getPresenter must
     * have run before loadData.
     */
    private LifePresenter mPresenter;

    /**
     * Set once by setUpMapIfNeeded; every style and camera method dereferences it, so they may
     * only run after that call.
     */
    private AMap mMap;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_life_info)
    TextView tv_life_info;
    @BindView(R.id.tv_ad)
    TextView tv_ad;
    @BindView(R.id.ll_choice_region)
    LinearLayout ll_choice_region;
    @BindView(R.id.tv_quanji_name)
    TextView tv_quanji_name;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.iv_mylocation)
    ImageView iv_mylocation;
    private PopupWindow mPopupWindow;
    /**
     * Current quanji type code, "5" by default. setMapSize maps it to a zoom level, it is saved
     * under "choice_quanji", and it is passed to each tab fragment when that tab is created.
     */
    private String mC_type = "5";
    /**
     * Null until onQuanjiData receives code 200; the popup lists whatever it holds at click time.
     */
    private List<QuanjiInfo.DataBean> mQuanjiList;
    /**
     * Price for the current type; "0" until the server list contains an entry with id "5" or the
     * user picks an entry.
     */
    private String mType_money = "0";

    @Override
    protected View initView(ViewGroup group) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_life, group, false);
    }

    @Override
    public LifePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new LifePresenter(getActivity(), this);
        }
        return mPresenter;
    }

    @Override
    protected void loadData() {
        // Registered first so the events this fragment posts later, from clicks and selections,
        // reach its own handlers.
        EventBus.getDefault().register(this);
        // Saves the starting type under "choice_quanji"; a later popup selection overwrites it.
        SharedPreferencesUtils.setParam(getActivity(), "choice_quanji", mC_type);
        // The map must be found before initAmapData and before any click can move the camera.
        setUpMapIfNeeded();
        initlistener();
        initViewpager();
        initData();
        initAmapData();
    }

    private void initData() {
        // The result comes back through onQuanjiData or onFailer; until it does, mQuanjiList stays
        // null.
        mPresenter.getQuanji();
        // Falls back to an empty string when no address has been saved, which leaves the label
        // blank.
        String location_address = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
        tv_user_address.setText(location_address);
    }

    private void initlistener() {
        tv_life_info.setOnClickListener(this);
        tv_ad.setOnClickListener(this);
        ll_choice_region.setOnClickListener(this);
        iv_mylocation.setOnClickListener(this);
        tv_user_address.setOnClickListener(this);
    }

    private void setUpMapIfNeeded() {
        if (mMap == null) {
            // The map fragment is looked up in the activity's support fragment manager, not the
            // child manager, and is cast to TextureSupportMapFragment.
            mMap = ((TextureSupportMapFragment) getActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.map)).getMap();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeResherEvent event) {
        if (event != null) {
            String flag = event.getFlag();
            // mC_type is taken from any non-null event, even when the flag is not "1" and the
            // label and zoom are left unchanged.
            mC_type = event.getC_type();
            if ("1".equals(flag)) {
                tv_quanji_name.setText(getCtypeToName(mC_type));
                setMapSize(mC_type);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeLocationEvent event) {
        if (event != null) {
            if ("1".equals(event.getFlag())) {
                initAmapData();
                String location_address = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
                tv_user_address.setText(location_address);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeachNoticeEvent event) {
        if (event != null) {
            int flag = event.getFlag();
            if (flag == 1) {
                PoiItem poiItem = event.getPoiItem();
                tv_user_address.setText(poiItem.getTitle());
                // Centres on the chosen point at zoom 14 with tilt 0 and bearing 0, the same zoom
                // used for type "5".
                CameraPosition cameraPosition = new CameraPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                        poiItem.getLatLonPoint().getLongitude()), 14, 0, 0);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                mMap.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * Also re-run on every NoticeLocationEvent with flag "1", so each call builds and applies a
     * fresh style and resets the zoom to 14.
     */
    private void initAmapData() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Alpha 0 makes the accuracy circle's outline and fill fully transparent, so only the
        // location marker shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(10000);

        mMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        mMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
        mMap.setMyLocationEnabled(true);//设置为true表示显示定位图标

        mMap.showIndoorMap(true);//显示室内地图
        mMap.setMapType(AMap.MAP_TYPE_NORMAL);      // 设置为普通地图（路网地图）
        mMap.setTrafficEnabled(true);//显示实时路况图层
        // With gestures off, the map moves only through the camera calls in this class.
        mMap.getUiSettings().setAllGesturesEnabled(false);//手势禁用

        mMap.getUiSettings().setCompassEnabled(true);//显示指南针
        mMap.moveCamera(CameraUpdateFactory.zoomTo(14));//地图缩放至14级
    }

    private void initViewpager() {
        // Uses the child fragment manager because the tab fragments belong to this fragment.
        LifeFragment.MyPagerAdapter adapter = new LifeFragment.MyPagerAdapter(getChildFragmentManager());
        // A limit of 4 is more than the 2 pages, so both tabs stay alive and getItem is called
        // only once for each.
        mViewPager.setOffscreenPageLimit(4);//设置viewpager缓存页面
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        //viewpager页面切换监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The colors repeat the ones set in onClick so swipes and tab taps highlight the
                // same label.
                switch (position) {
                    case 0:
                        tv_life_info.setTextColor(getResources().getColor(R.color.blue));
                        tv_ad.setTextColor(getResources().getColor(R.color.black_03));
                        break;
                    case 1:
                        tv_life_info.setTextColor(getResources().getColor(R.color.black_03));
                        tv_ad.setTextColor(getResources().getColor(R.color.blue));
                        break;
                    case 2:
                        tv_life_info.setTextColor(getResources().getColor(R.color.black_03));
                        tv_ad.setTextColor(getResources().getColor(R.color.black_03));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_region://选择类别
                // Passes the current field, which is still null if onQuanjiData has not yet stored
                // a list.
                initPopuptWindow(mQuanjiList);
                break;
            case R.id.tv_life_info://生活资讯
                tv_life_info.setTextColor(getResources().getColor(R.color.blue));
                tv_ad.setTextColor(getResources().getColor(R.color.black_03));
                // setCurrentItem also triggers onPageSelected, which applies the same colors
                // again.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_ad://生活广告
                tv_life_info.setTextColor(getResources().getColor(R.color.black_03));
                tv_ad.setTextColor(getResources().getColor(R.color.blue));
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_user_address://搜索地点
                Intent location = new Intent(getActivity(), SearchLocationActivity.class);
                location.putExtra("type","life");
                startActivity(location);
                break;
            case R.id.iv_mylocation://我的地点
                // The lat/lon strings are checked for emptiness before parsing; a non-numeric
                // value still makes Double.parseDouble throw NumberFormatException.
                cleanNewMapData();
                String locationLat = getLocationLat();
                String locationLon = getLocationLon();
                if (TextUtils.isEmpty(locationLat)){
                    showToast("经度为空："+locationLat);
                    return;
                }else if (TextUtils.isEmpty(locationLon)){
                    showToast("纬度为空："+locationLon);
                    return;
                }
                CameraPosition cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(getLocationLat()),
                        Double.parseDouble(getLocationLon())), 14, 0, 0);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                mMap.moveCamera(cameraUpdate);
                String location_address = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
                tv_user_address.setText(location_address);
                // This fragment also receives the event, so initAmapData runs again and resets the
                // zoom to 14 after the move.
                EventBus.getDefault().post(new NoticeLocationEvent("1"));
                break;
        }
    }

    /**
     * Builds a new PopupWindow on every click and replaces mPopupWindow. The background drawable,
     * together with outside-touch and focus, lets a tap outside or the back key dismiss it. It
     * drops down 5 px left of and 10 px below the region selector.
     */
    private void initPopuptWindow(List<QuanjiInfo.DataBean> mQuanjiList) {
        View popupWindowView = View.inflate(getActivity(), R.layout.pup_choice_region, null);
        RecyclerView rcv_region = popupWindowView.findViewById(R.id.rcv_region);

        mPopupWindow = new PopupWindow(popupWindowView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(ll_choice_region, -5, 10);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        rcv_region.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChoiceRegionAdapter choiceRegionAdapter = new ChoiceRegionAdapter(mQuanjiList, R.layout.item_choice_region);
        rcv_region.setAdapter(choiceRegionAdapter);
        choiceRegionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click when the list passed in is null or empty.
                if (mQuanjiList == null || mQuanjiList.size() == 0) return;
                QuanjiInfo.DataBean dataBean = mQuanjiList.get(position);
                if (dataBean != null) {
                    // Steps run in order: dismiss, update type and price, post the event (which
                    // re-enters onMessageEvent), save the type, then zoom.
                    mPopupWindow.dismiss();
                    mC_type = dataBean.getId();
                    mType_money = dataBean.getPrice();
                    tv_quanji_name.setText(dataBean.getName());
                    EventBus.getDefault().post(new NoticeResherEvent("1", mType_money, mC_type));
                    SharedPreferencesUtils.setParam(getActivity(), "choice_quanji", mC_type);
                    setMapSize(mC_type);
                }
            }
        });
    }

    /**
     * Maps the type to a zoom level: "5"→14, "4"→8, "3"→6, "2"→4, and anything else, including
     * null, →2. For example, picking type "3" animates to zoom 6.
     */
    private void setMapSize(String c_type) {
        if ("5".equals(c_type)) {
            changeCamera(CameraUpdateFactory.zoomTo(14), null);
        } else if ("4".equals(c_type)) {
            changeCamera(CameraUpdateFactory.zoomTo(8), null);
        } else if ("3".equals(c_type)) {
            changeCamera(CameraUpdateFactory.zoomTo(6), null);
        } else if ("2".equals(c_type)) {
            changeCamera(CameraUpdateFactory.zoomTo(4), null);
        } else {
            changeCamera(CameraUpdateFactory.zoomTo(2), null);
        }
    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Animates over 1000 ms; the callback is always null from setMapSize.
        mMap.animateCamera(update, 1000, callback);
    }

    @Override
    public void onFailer(Throwable e) {

    }

    @Override
    public void onQuanjiData(QuanjiInfo quanjiInfo) {
        // Only 200 and 422 are handled; any other code leaves the state unchanged.
        int code = quanjiInfo.getCode();
        switch (code) {
            case 200:
                // The list is stored even when empty, so the popup then shows no rows.
                mQuanjiList = quanjiInfo.getData();
                if (mQuanjiList == null || mQuanjiList.size() == 0) return;
                // Takes the price of the first entry with id "5", the default type; if there is
                // none, mType_money keeps its previous value.
                for (QuanjiInfo.DataBean dataBean : mQuanjiList) {
                    String id = dataBean.getId();
                    if ("5".equals(id)) {
                        mType_money = dataBean.getPrice();
                        break;
                    }
                }
                break;
            case 422:
                showToast(quanjiInfo.getMessage());
                break;
        }
    }

    /**
     * FragmentStatePagerAdapter calls getItem only when it creates a page, so each tab keeps the
     * type and price it had at creation time.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Page 0 passes "1" and every other position passes "2" as the second argument;
                // the type and price are the ones current at that moment.
                return LifeInfoTabFragment.newInstance(mC_type, "1", mType_money);
            } else {
                return LifeInfoTabFragment.newInstance(mC_type, "2", mType_money);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in loadData, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
