/*
 * Shows a card form that is read-only, editable with prefilled values, or blank, depending on the
 * int extra type, and submits it through CallingCardPresenter. The user never types the region
 * code or coordinates: initData reads them from shared preferences and they are sent with the
 * form. A submit shows mTipDialog, and onUpDirectory or onFailer dismisses it. A 200 reply closes
 * the screen.
 */
package com.belvavia.xiyan.ui.popularity.callingcard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.HasDirectoryInfo;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

public class CallingCardActivity extends BaseActivity<CallingCardPresenter> implements CallingCardContract.View {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_mobile)
    EditText etCardMobile;
    @BindView(R.id.et_card_business)
    EditText etCardBusiness;
    /**
     * Shows province, city and area joined into one string; onViewClicked never reads it, so it is
     * not part of the submitted data.
     */
    @BindView(R.id.et_card_address)
    TextView etCardAddress;
    @BindView(R.id.et_card_address_detail)
    EditText etCardAddressDetail;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.ll_mobile_view)
    LinearLayout ll_mobile_view;
    @BindView(R.id.line_view)
    View lineView;

    /**
     * Created lazily by getPresenter; onViewClicked uses this field directly, so it must already
     * be set when submit is clicked.
     */
    private CallingCardPresenter presenter;
    /**
     * This and the two fields below are filled by initData from shared preferences, default to
     * empty strings, and go unchanged to setUpDirectory.
     */
    private String location_address_code;
    private String location_lat;
    private String location_lon;

    @Override
    public int getLayout() {
        return R.layout.activity_calling_card;
    }

    @Override
    protected CallingCardPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CallingCardPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initEventAndData() {
        //将状态栏文字变为黑色
        QMUIStatusBarHelper.translucent(this);//透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // initIntent and initData read different preference keys, so their order doesn't change
        // what the form shows.
        initIntent();
        initData();
    }

    private void initIntent() {
        // Missing keys fall back to the given default, so the joined address line simply leaves
        // out unset parts.
        String location_province = (String) SharedPreferencesUtils.getParam(this, "location_province", "");
        String location_city = (String) SharedPreferencesUtils.getParam(this, "location_city", "");
        String location_area = (String) SharedPreferencesUtils.getParam(this, "location_area", "");
        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra gives -1, which falls through to the blank-form branch.
            int type = intent.getIntExtra("type", -1);
            // May be null; both filling branches check it before reading from it.
            HasDirectoryInfo.DataBean.InfoBean infoBean = (HasDirectoryInfo.DataBean.InfoBean) intent.getSerializableExtra("info");
            // type 1: read-only view of an existing card; type 2: edit an existing card
            if (type == 1) {
                if (infoBean != null) {
                    etCardName.setText(infoBean.getCompany());
                    etCardMobile.setText(infoBean.getMobile());
                    etCardBusiness.setText(infoBean.getDes());
                    etCardAddressDetail.setText(infoBean.getAddress());
                    // In view mode the address comes from the card's own region fields,
                    // concatenated with no separator.
                    etCardAddress.setText(infoBean.getProvince()+infoBean.getCity()+infoBean.getArea());
                    // An empty mobile hides both its row and the divider, so the read-only card
                    // shows no blank phone line.
                    if (TextUtils.isEmpty(infoBean.getMobile())){
                        ll_mobile_view.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    }else {
                        ll_mobile_view.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                    }
                }
                // The fields become unfocusable even when infoBean is null, and hiding the submit
                // button means nothing can be edited or sent in this mode.
                etCardName.setFocusable(false);
                etCardName.setFocusableInTouchMode(false);
                etCardMobile.setFocusable(false);
                etCardMobile.setFocusableInTouchMode(false);
                etCardBusiness.setFocusable(false);
                etCardBusiness.setFocusableInTouchMode(false);
                etCardAddressDetail.setFocusable(false);
                etCardAddressDetail.setFocusableInTouchMode(false);
                etCardAddress.setFocusable(false);
                etCardAddress.setFocusableInTouchMode(false);
                btnSub.setVisibility(View.GONE);
            }else if (type == 2){
                if (infoBean != null) {
                    etCardName.setText(infoBean.getCompany());
                    etCardMobile.setText(infoBean.getMobile());
                    etCardBusiness.setText(infoBean.getDes());
                    etCardAddressDetail.setText(infoBean.getAddress());
                    // Unlike view mode, editing shows the stored current location rather than the
                    // card's saved region, which matches the region code that will be submitted.
                    etCardAddress.setText(location_province + location_city + location_area);

                }
            }else {
                // A new card also starts from the stored location.
                etCardAddress.setText(location_province + location_city + location_area);
            }
        }
    }

    private void initData() {
        location_address_code = (String) SharedPreferencesUtils.getParam(this, "location_address_code", "");
        location_lat = (String) SharedPreferencesUtils.getParam(this, "location_lat", "");
        location_lon = (String) SharedPreferencesUtils.getParam(this, "location_lon", "");
    }

    @OnClick({R.id.iv_back, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sub:
                // Mobile is optional: only name, business and detail address are checked, in that
                // order, and the first empty one stops the submit with a toast.
                String name = etCardName.getText().toString();
                String mobile = etCardMobile.getText().toString();
                String business = etCardBusiness.getText().toString();
                String address_detail = etCardAddressDetail.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("名片名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(business)) {
                    showToast("名片业务不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address_detail)) {
                    showToast("详细地址不能为空");
                    return;
                }
                mTipDialog.show();
                // Longitude is passed before latitude, matching the contract's parameter order.
                presenter.setUpDirectory(name, mobile, business,
                        address_detail, location_address_code, location_lon, location_lat);
                break;
        }
    }

    @Override
    public void onFailer(Throwable throwable) {
        mTipDialog.dismiss();
    }

    @Override
    public void onUpDirectory(AllBean info) {
        mTipDialog.dismiss();
        // Only 200 and 422 are handled: 200 shows a toast and closes the screen, and 422 shows the
        // server's message and keeps the form open; any other code only dismisses the dialog.
        int code = info.getCode();
        switch (code) {
            case 200:
                showToast("资料正在审核，敬请期待");
                finish();
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }
}
