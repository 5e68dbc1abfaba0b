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

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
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
public class MainActivity extends BaseActivity<IPresenter> implements View.OnClickListener {

    private static final int REQUEST_LOCATION = 100;
    private static final String[] TAGS = {"find", "life", "popularity", "mine"};

    private TextView[] mTabs;
    private Fragment[] mFragments = new Fragment[4];
    private int mCurrent = -1;
    private View view_mine_point;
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
        mTabs = new TextView[]{findViewById(R.id.tab_find), findViewById(R.id.tab_life),
                findViewById(R.id.tab_popularity), findViewById(R.id.tab_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // The tabs load with the token they find, so only a later one needs the event.
        mLoginToken = (String) SharedPreferencesUtils.getParam(this, "login_token", "");
        // The tabs read the location_* values when their views are made, so they are written first.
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
     * Takes the platform's last known location (GPS, else network), names it by the nearest
     * listed place and stores it in the location_* values. Only a changed location is written and
     * announced with NoticeLocationEvent("1"), so a place chosen in a tab is not overridden on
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

        PoiItem place = PoiSearch.nearest(location.getLatitude(), location.getLongitude());
        SharedPreferencesUtils.setParam(this, "location_lat", lat);
        SharedPreferencesUtils.setParam(this, "location_lon", lon);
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
     * The tabs ask for permissions through getActivity(), so their answers land here and go on to
     * the tab on screen, the one that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            updateLocation();
        } else {
            mFragments[mCurrent].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
