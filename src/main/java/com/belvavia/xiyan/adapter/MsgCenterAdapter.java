/*
 * Binds each message-centre entry to a row built from the layout passed in. Each row shows the
 * sender name, latest content and time, an unread dot, an auth badge and a Glide-loaded avatar.
 * The delete button is registered as a child click, so the owning screen handles it by view id
 * through the adapter's child-click listener.
 */
package com.belvavia.xiyan.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.MsgCenterListInfo;

import java.util.List;

public class MsgCenterAdapter extends BaseQuickAdapter<MsgCenterListInfo.DataBean, BaseViewHolder> {

    public MsgCenterAdapter(List<MsgCenterListInfo.DataBean> data, @LayoutRes int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCenterListInfo.DataBean item) {
        // Registered on every bind because view holders are recycled across items; the listener
        // receives the adapter position.
        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_des, item.getNew_content());
        // Appending "" turns getTime's value into text for setText.
        helper.setText(R.id.tv_time, item.getTime() + "");
        ImageView iv_auth =  helper.getView(R.id.iv_auth);
        String is_read = item.getIs_read();
        View view_red_point = helper.getView(R.id.view_red_point);
        // Only the exact string "0" counts as unread. Null or any other value hides the dot with
        // GONE, which also removes its layout space.
        if ("0".equals(is_read)) {
            view_red_point.setVisibility(View.VISIBLE);
        } else {
            view_red_point.setVisibility(View.GONE);
        }
        String is_auth = item.getIs_auth();
        // "1" shows the company badge; every other value, including null, falls back to the small
        // badge.
        if ("1".equals(is_auth)) {
            iv_auth.setImageResource(R.mipmap.icon_auth_company);
        } else {
            iv_auth.setImageResource(R.mipmap.icon_auth_small);
        }

        // space_header is set as the image to show when the avatar load fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.space_header);
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(((ImageView) helper.getView(R.id.iv_header)));
    }
}
