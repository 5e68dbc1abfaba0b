/*
 * Binds company rows for the popularity search results: name, phone, description, address, index,
 * auth badge and a Glide-loaded avatar. Child clicks are registered on the more button and on the
 * iv_playmobile icon, and the host receives them by view id. The ll_mobile block holding the
 * number is hidden when the number is empty.
 */
package com.belvavia.xiyan.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.CompanyInfo;

import java.util.List;

/**
 * 人气榜 搜索
 */
public class PopularitySeachAdapter extends BaseQuickAdapter<CompanyInfo.DataBean.ListBean, BaseViewHolder> {

    public PopularitySeachAdapter(List<CompanyInfo.DataBean.ListBean> data, @LayoutRes int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfo.DataBean.ListBean item) {

        helper.addOnClickListener(R.id.iv_more);// 更多
        // The call action is registered on the iv_playmobile icon itself, so only taps on that
        // icon reach the child-click listener.
        helper.addOnClickListener(R.id.iv_playmobile);//拨打电话
        LinearLayout ll_mobile = helper.getView(R.id.ll_mobile);
        ImageView iv_auth_company = helper.getView(R.id.iv_auth_company);
        helper.setText(R.id.tv_name, item.getCompany());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_business_operation, item.getDes());
        helper.setText(R.id.tv_company_address, item.getAddress());
        helper.setText(R.id.tv_index, item.getIndex());
        // A null or empty mobile hides ll_mobile with GONE, collapsing its space in the row.
        if (!TextUtils.isEmpty(item.getMobile())) {
            ll_mobile.setVisibility(View.VISIBLE);
        } else {
            ll_mobile.setVisibility(View.GONE);
        }
        String auth_type = item.getAuth_type();
        // In this adapter "1" selects the company badge; "2", null and any other value show the
        // small badge.
        if ("1".equals(auth_type)) {
            iv_auth_company.setImageResource(R.mipmap.icon_auth_company);
        } else if ("2".equals(auth_type)) {
            iv_auth_company.setImageResource(R.mipmap.icon_auth_small);
        } else {
            iv_auth_company.setImageResource(R.mipmap.icon_auth_small);
        }

        // space_header is set as the error image for a failed avatar load.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.space_header);
        Glide.with(mContext).load(item.getAvatar()).apply(options).into((RoundedImageView) helper.getView(R.id.iv_header));
    }
}
