/*
 * Lets the user pick a province, then a city, then an area from three lists and returns the choice
 * to the screen that started it. Data moves in a cascade through the presenter. The province reply
 * fills rcv_one and requests the first province's cities. The city reply fills rcv_two and
 * requests the first city's areas. The area reply fills rcv_three. Clicking an area packs the
 * stored province and city name/code pairs, plus that area's pair, into a result and closes the
 * screen.
 */
package com.belvavia.xiyan.ui.mine.setting.choice_area;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.ChangeOneMenuAdapter;
import com.belvavia.xiyan.adapter.ChangeProvinceAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.ProvinceAndCityInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import java.util.List;

/**
 * 选择地区
 */
public class ChangeAddressActivity extends BaseActivity<ChangeAddressPresenter> implements ChangeAddressContract.View {
    @BindView(R.id.rcv_two)
    RecyclerView rcv_two;
    @BindView(R.id.rcv_three)
    RecyclerView rcv_three;
    @BindView(R.id.rcv_one)
    RecyclerView rcv_one;
    /**
     * Created lazily by getPresenter. initEventAndData uses this field directly, so getPresenter
     * must have run before it.
     */
    private ChangeAddressPresenter mPresenter;
    /**
     * 省
     */
    private String mProvinceLabel;
    /**
     * Holds the province name. mProvinceLabel holds its code, which is what the city request is
     * sent with.
     */
    private String mProvinceValue;
    /**
     * 市
     */
    private String mCityLabel;
    /**
     * Holds the city name. mCityLabel holds the city code that the area request uses, and both are
     * returned in the result.
     */
    private String mCityValue;
    /**
     * Kept as a field so the province click listener can look up the clicked row by position after
     * the reply has arrived.
     */
    private List<ProvinceAndCityInfo.DataBean> mBeanList; //省列表
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @Override
    protected ChangeAddressPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ChangeAddressPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        // Makes the status bar translucent with dark icons. fitterScreen then sizes a placeholder
        // view to the bar's height so the content below is not covered.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        fitterScreen();
        mPresenter.getProvincesList();
        initListview();
        iv_back.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        } );
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_address;
    }

    @Override
    public void onFailer(Throwable e) {

    }

    /**
     * 初始化三个listview
     */
    private void initListview() {
        // Each list gets its own vertical LinearLayoutManager, since a RecyclerView without a
        // layout manager shows no rows.
        rcv_one.setLayoutManager(new LinearLayoutManager(this));
        rcv_two.setLayoutManager(new LinearLayoutManager(this));
        rcv_three.setLayoutManager(new LinearLayoutManager(this));
    }

    private void fitterScreen() {
        // The placeholder is resized only when mIsNeed is true; otherwise it keeps the height from
        // the layout.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // WRAP_CONTENT is replaced by the status bar height in pixels.
            layoutParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取所有的省(一级显示)
     */
    @Override
    public void onProvincesList(ProvinceAndCityInfo info) {
        // Code 200 builds the province list and 422 shows the server message. Any other code is
        // ignored and leaves the lists unchanged.
        switch (info.getCode()) {
            case 200:
                mBeanList = info.getData();
                ChangeOneMenuAdapter mOneMenuAdapter = new ChangeOneMenuAdapter(mBeanList, R.layout.item_first_menu);
                // Row 0 is marked as selected up front to match the automatic city request for the
                // first province below.
                mOneMenuAdapter.setSelectItem(0);
                rcv_one.setAdapter(mOneMenuAdapter);
                mOneMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Position indexes mBeanList directly, so the adapter must show that same
                        // list. A null or empty list makes the click do nothing.
                        if (mBeanList != null && mBeanList.size() != 0) {
                            ProvinceAndCityInfo.DataBean dataBean = mBeanList.get(position);
                            if (dataBean != null) {
                                mProvinceValue = dataBean.getName();
                                mProvinceLabel = dataBean.getCode();
                                // Starts the cascade: the city response rebuilds rcv_two and
                                // auto-selects its first city, which in turn reloads rcv_three.
                                // Until then the previous province's cities and areas are gone.
                                rcv_two.setAdapter(null);
                                rcv_three.setAdapter(null);
                                mPresenter.getProvinceToCity(mProvinceLabel);
                                // Passing the position to the adapter and refreshing it moves the
                                // selection to the clicked row.
                                if (mOneMenuAdapter != null) {
                                    mOneMenuAdapter.setSelectItem(position);
                                    mOneMenuAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
                // Default selection. With three provinces, for example, row 0's code is sent
                // without waiting for a click, so rcv_two fills as soon as the screen opens. An
                // empty list sends no request and leaves the other two lists empty.
                if (mBeanList != null && mBeanList.size() != 0) {
                    ProvinceAndCityInfo.DataBean dataBean = mBeanList.get(0);
                    mProvinceValue = dataBean.getName();
                    mProvinceLabel = dataBean.getCode();
                    mPresenter.getProvinceToCity(dataBean.getCode());
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 获取省下的市(两级显示)
     */
    @Override
    public void onProvinceToCity(ProvinceAndCityInfo info) {
        switch (info.getCode()) {
            case 200:
                List<ProvinceAndCityInfo.DataBean> dataList = info.getData();
                // A new adapter is built for each reply and replaces whatever rcv_two showed
                // before.
                ChangeProvinceAdapter provinceAdapter = new ChangeProvinceAdapter(dataList, R.layout.item_child_city);
                rcv_two.setAdapter(provinceAdapter);
                // If there are no cities, no area request is sent and rcv_three stays empty.
                if (dataList != null && dataList.size() != 0) {
                    ProvinceAndCityInfo.DataBean cityBean = dataList.get(0);
                    if (cityBean != null) {
                        // As with provinces, the label is the code and the value is the name.
                        mCityLabel = cityBean.getCode();
                        mCityValue = cityBean.getName();
                        // Selecting city 0 automatically sends its area request, so rcv_three
                        // fills without a click.
                        mPresenter.getCityToArea(mCityLabel);
                        provinceAdapter.setSelectItem(0);
                        provinceAdapter.notifyDataSetChanged();
                    }
                }
                provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The listener captures dataList, so a click always resolves against the
                        // list this adapter was built from.
                        if (dataList != null && dataList.size() != 0) {
                            ProvinceAndCityInfo.DataBean dataBean = dataList.get(position);
                            mCityValue = dataBean.getName();
                            mCityLabel = dataBean.getCode();
                            // The previous city's areas are gone until this city's arrive.
                            rcv_three.setAdapter(null);
                            mPresenter.getCityToArea(mCityLabel);
                            if (provinceAdapter != null) {
                                provinceAdapter.setSelectItem(position);
                                provinceAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            case 422:
                showToast(info.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 获取村，街道等(三级显示)
     */
    @Override
    public void onCityToArea(ProvinceAndCityInfo info) {
        // Codes other than 200 and 422 are ignored and leave rcv_three as it was.
        switch (info.getCode()) {
            case 200:
                List<ProvinceAndCityInfo.DataBean> infoData = info.getData();
                // Area rows reuse the city adapter class and the city row layout.
                ChangeProvinceAdapter adapter = new ChangeProvinceAdapter(infoData, R.layout.item_child_city);
                rcv_three.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (infoData != null && infoData.size() != 0) {
                            ProvinceAndCityInfo.DataBean areaBean = infoData.get(position);
                            String areaLabel = areaBean.getCode();
                            String areaValue = areaBean.getName();
                            // The result has six extras. Each "Value" key holds a name and each
                            // "Label" key holds a code, for the province, the city and the clicked
                            // area.
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("provinceValue", mProvinceValue);
                            resultIntent.putExtra("provinceLabel", mProvinceLabel);
                            resultIntent.putExtra("cityValue", mCityValue);
                            resultIntent.putExtra("cityLabel", mCityLabel);
                            resultIntent.putExtra("areaValue", areaValue);
                            resultIntent.putExtra("areaLabel", areaLabel);
                            // The result goes back to the activity that started this one for a
                            // result. finish then closes the picker.
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }
                });
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

}
