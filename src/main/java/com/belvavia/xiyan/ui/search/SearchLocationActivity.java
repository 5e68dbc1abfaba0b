/*
 * Lets the user type a place name, runs an asynchronous AMap POI search on it and lists the places
 * found. Tapping a place stores its title, coordinates and area code on the Application, posts it
 * over EventBus and closes the screen. The activity has no presenter and receives the search
 * result itself. Each search builds a fresh query and PoiSearch.
 */
package com.belvavia.xiyan.ui.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.SearchLocationListAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;
import com.belvavia.xiyan.event.SeachNoticeEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：搜索地点
 * Opened by the Find, Life and Popularity tabs (extra "type": "fine", "life", "popular"). A tapped
 * place is posted as SeachNoticeEvent with flag 1, the flag every map tab acts on.
 */
public class SearchLocationActivity extends BaseActivity<IPresenter> implements View.OnClickListener, PoiSearch.OnPoiSearchListener {

    private EditText et_search;
    private SearchLocationListAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_location;
    }

    @Override
    protected IPresenter getPresenter() {
        // Returns null because this screen needs no presenter; its only request is the AMap search
        // below.
        return null;
    }

    @Override
    protected void initEventAndData() {
        et_search = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchLocationListAdapter(new ArrayList<PoiItem>(), R.layout.item_search_location);
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which the last successful search
                // put there through replaceData.
                PoiItem poiItem = mAdapter.getData().get(position);
                // The app's place, which the Find and Popularity tabs read a few seconds after their views are made.
                AppApplication appApplication = (AppApplication) getApplication();
                appApplication.setTitle(poiItem.getTitle());
                appApplication.setLatitude(poiItem.getLatLonPoint().getLatitude());
                appApplication.setLongitude(poiItem.getLatLonPoint().getLongitude());
                appApplication.setAddressCode(poiItem.getAdCode());
                // The Application fields are set before posting, so any subscriber that reads them
                // on this event already sees the new place; finish() then returns to the calling
                // tab.
                EventBus.getDefault().post(new SeachNoticeEvent(1, poiItem));
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed text is the keyword, with empty category and city arguments.
                PoiSearch.Query query = new PoiSearch.Query(et_search.getText().toString().trim(), "", "");
                PoiSearch poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                // The search runs off the UI thread, and its result comes back through
                // onPoiSearched on this activity.
                poiSearch.searchPOIAsyn();
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is AMap's success code.
        if (rCode == 1000) {
            // replaceData swaps the whole list, so each search shows only its own results; on any
            // other code the previous list stays on screen.
            mAdapter.replaceData(result.getPois());
        }
    }
}
