/*
 * Binds VIP page entries into list rows. The content is capped at four collapsed lines, name, time
 * and address are filled, and the avatar is loaded with Glide. Taps on share, phone, comment and
 * avatar are passed to the host as child clicks. Unlike the other feed adapters here, it has no
 * image grid.
 */
package com.belvavia.xiyan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.PageShowViPInfo;
import com.belvavia.xiyan.view.ExpandableTextView;

import java.util.List;

public class LifeInfoVipTabAdapter extends BaseQuickAdapter<PageShowViPInfo.DataBean.ListBean, BaseViewHolder> {
    public LifeInfoVipTabAdapter(List<PageShowViPInfo.DataBean.ListBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PageShowViPInfo.DataBean.ListBean item) {
        holder.addOnClickListener(R.id.iv_item_share);
        holder.addOnClickListener(R.id.iv_mobile);
        holder.addOnClickListener(R.id.iv_comment);
        holder.addOnClickListener(R.id.iv_header);
        ImageView company = holder.getView(R.id.iv_auth_company);
        ImageView person = holder.getView(R.id.iv_auth_person);
        ExpandableTextView textView = holder.getView(R.id.tv_text_content);
        textView.setMaxLine(4);
        textView.setText(item.getContent());
        holder.setText(R.id.tv_name, item.getUsernme());
        holder.setText(R.id.tv_time, item.getCreated_at());
        holder.setText(R.id.tv_address, item.getAddress());

        RequestOptions options = new RequestOptions();
        // If the avatar fails to load, it shows space_header rather than the space_list image used
        // by the other adapters.
        options.error(R.mipmap.space_header);
        Glide.with(mContext).load(item.getAvatar()).apply(options).into((RoundedImageView) holder.getView(R.id.iv_header));
        String user_status = item.getUser_status();
        // Only the company badge is switched here, and it is set both ways so a recycled row
        // cannot keep a stale state. Any user_status other than "1", null included, shows it.
        if ("1".equals(user_status)) {//1:不展示
            company.setVisibility(View.GONE);
        }else {
            company.setVisibility(View.VISIBLE);
        }
    }
}
