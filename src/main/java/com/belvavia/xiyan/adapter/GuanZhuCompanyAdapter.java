/*
 * Binds each followed account to a recycled row. It registers the vote and comment buttons as
 * click targets, picks an authentication badge from the auth type, sets the name, phone and
 * signature, joins the address parts and loads the avatar with Glide. The badge, phone row and
 * address are hidden or cleared whenever their data is missing, so a reused row shows nothing from
 * its previous entry.
 */
package com.belvavia.xiyan.adapter;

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
import com.belvavia.xiyan.bean.GuanZhuCompanyInfo;

import java.util.List;

public class GuanZhuCompanyAdapter extends BaseQuickAdapter<GuanZhuCompanyInfo.DataBean.ListBean, BaseViewHolder> {

    public GuanZhuCompanyAdapter(List<GuanZhuCompanyInfo.DataBean.ListBean> data, int layoutResId) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuanZhuCompanyInfo.DataBean.ListBean item) {

        // Taps on these ids go to the adapter's item-child click listener, which tells them apart
        // by view id.
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.tv_bad);
        helper.addOnClickListener(R.id.tv_comment);


        ImageView iv_auth = helper.getView(R.id.iv_auth);
        LinearLayout ll_mobile = helper.getView(R.id.ll_mobile);

        String auth_type = item.getAuth_type();
        // "1" shows the small auth icon and "2" shows the company icon. Any other value, null
        // included, hides the badge.
        if ("1".equals(auth_type)) {
            iv_auth.setVisibility(View.VISIBLE);
            iv_auth.setImageResource(R.mipmap.icon_auth_small);
        } else if ("2".equals(auth_type)) {
            iv_auth.setVisibility(View.VISIBLE);
            iv_auth.setImageResource(R.mipmap.icon_auth_company);
        } else {
            iv_auth.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_sign, item.getSign());

        // TextUtils.isEmpty treats null and "" the same way, so the phone row is hidden in both
        // cases even though its text was already set.
        if (!TextUtils.isEmpty(item.getMobile())) {
            ll_mobile.setVisibility(View.VISIBLE);
        } else {
            ll_mobile.setVisibility(View.GONE);
        }

        GuanZhuCompanyInfo.DataBean.ListBean.AddressBean address = item.getAddress();
        // Province, city and area are joined with no separator. Without an address, the text is
        // cleared, so a reused row shows no other entry's address.
        if (address != null) {
            helper.setText(R.id.tv_address, address.getProvince() + "" + address.getCity() + "" + address.getArea());
        } else {
            helper.setText(R.id.tv_address, "");
        }


        //头像
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.space_header);
        // If the avatar fails to load, the header placeholder is shown instead.
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(((RoundedImageView) helper.getView(R.id.iv_header)));

    }

}
