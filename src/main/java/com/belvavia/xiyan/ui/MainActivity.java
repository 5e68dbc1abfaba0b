package com.belvavia.xiyan.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;
import com.belvavia.xiyan.event.LoginNoticeEvent;
import com.belvavia.xiyan.event.NoticeLocationEvent;
import com.belvavia.xiyan.event.PointNoticeEvent;
import com.belvavia.xiyan.ui.fine.FindFineFragment;
import com.belvavia.xiyan.ui.life.LifeFragment;
import com.belvavia.xiyan.ui.mine.MineFragment;
import com.belvavia.xiyan.ui.popularity.PopularityListFragment;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：首页，发现 / 生活 / 人气榜 / 我的 四个标签
 * The tabs are added once and then shown or hidden, because each registers with EventBus when its
 * view is made. The activity also writes the location_* values that the tabs read.
 */
public class MainActivity extends BaseActivity<IPresenter> implements View.OnClickListener, PoiSearch.OnPoiSearchListener {

    private static final int REQUEST_LOCATION = 100;
    /** Metres around the device within which a listed place names it. */
    private static final int PLACE_RADIUS = 1000;
    private static final String[] TAGS = {"find", "life", "popularity", "mine"};

    private TextView[] mTabs;
    private Fragment[] mFragments = new Fragment[4];
    private int mCurrent = -1;
    private View view_mine_point;
    private View fl_map;
    /** The device's location that the pending place search names. */
    private Location mLocation;
    /**
     * The token the tabs were last told about; a new non-empty one posts LoginNoticeEvent("1").
     */
    private String mLoginToken;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        view_mine_point = findViewById(R.id.view_mine_point);
        fl_map = findViewById(R.id.fl_map);
        mTabs = new TextView[]{findViewById(R.id.tab_find), findViewById(R.id.tab_life),
                findViewById(R.id.tab_popularity), findViewById(R.id.tab_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // The tabs load with the token they find, so only a later one needs the event.
        mLoginToken = (String) SharedPreferencesUtils.getParam(this, "login_token", "");
        // The place is asked for first: a quick answer is stored before the tabs read it when their views are made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
        updateLocation();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // After a recreation the manager already holds the tabs.
            mFragments[i] = fm.findFragmentByTag(TAGS[i]);
            if (mFragments[i] == null) {
                mFragments[i] = newTab(i);
                ft.add(R.id.fl_content, mFragments[i], TAGS[i]);
            }
            ft.hide(mFragments[i]);
        }
        ft.commit();
        selectTab(0);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new FindFineFragment();
            case 1:
                return new LifeFragment();
            case 2:
                return new PopularityListFragment();
            default:
                return new MineFragment();
        }
    }

    private void selectTab(int index) {
        if (index == mCurrent) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            ft.hide(mFragments[mCurrent]);
        }
        ft.show(mFragments[index]);
        ft.commit();
        mCurrent = index;
        // The activity's map is the Life tab's.
        fl_map.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.black_03));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_find:
                selectTab(0);
                break;
            case R.id.tab_life:
                selectTab(1);
                break;
            case R.id.tab_popularity:
                selectTab(2);
                break;
            case R.id.tab_mine:
                selectTab(3);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLocation();
        String token = (String) SharedPreferencesUtils.getParam(this, "login_token", "");
        if (!TextUtils.isEmpty(token) && !token.equals(mLoginToken)) {
            EventBus.getDefault().post(new LoginNoticeEvent("1"));
        }
        mLoginToken = token;
    }

    /**
     * Takes the platform's last known location (GPS, else network) and asks for the places around
     * it. Only a changed location is searched, so a place chosen in a tab is not overridden on
     * every resume.
     */
    private void updateLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) return;
        String lat = location.getLatitude() + "";
        String lon = location.getLongitude() + "";
        if (lat.equals(getLocationLat()) && lon.equals(getLocationLon())) return;

        mLocation = location;
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query("", "", ""));
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), PLACE_RADIUS));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Names the location by the nearest place found, stores it in the location_* values and the
     * app's place, and tells the tabs with NoticeLocationEvent("1"). A location with no place
     * around it names nothing, and the tabs keep what they had.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is AMap's success code.
        if (rCode != 1000 || result.getPois().isEmpty()) return;
        PoiItem place = result.getPois().get(0);
        SharedPreferencesUtils.setParam(this, "location_lat", mLocation.getLatitude() + "");
        SharedPreferencesUtils.setParam(this, "location_lon", mLocation.getLongitude() + "");
        AppApplication appApplication = (AppApplication) getApplication();
        appApplication.setLatitude(mLocation.getLatitude());
        appApplication.setLongitude(mLocation.getLongitude());
        SharedPreferencesUtils.setParam(this, "location_address", place.getTitle());
        SharedPreferencesUtils.setParam(this, "location_address_code", place.getAdCode());
        SharedPreferencesUtils.setParam(this, "location_province", place.getProvinceName());
        SharedPreferencesUtils.setParam(this, "location_city", place.getCityName());
        SharedPreferencesUtils.setParam(this, "location_area", place.getAdName());
        EventBus.getDefault().post(new NoticeLocationEvent("1"));
    }

    /**
     * MineFragment posts "1" when there are unread messages and "2" when there are none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PointNoticeEvent event) {
        view_mine_point.setVisibility("1".equals(event.getFlag()) ? View.VISIBLE : View.GONE);
    }

    /**
     * super hands a Fragment's own request (its index above the low 16 bits) to that Fragment.
     * The tabs' requests through getActivity() land here and go on to the tab on screen, the one
     * that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            updateLocation();
        } else if ((requestCode >> 16) == 0) {
            mFragments[mCurrent].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
