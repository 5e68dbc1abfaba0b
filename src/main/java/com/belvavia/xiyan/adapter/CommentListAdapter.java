/*
 * Renders comment rows with author name, text, time, like count and avatar. The like-count view is
 * registered as a child click target, so a tap on it reaches the adapter's item-child click
 * listener instead of the row click. The like icon depends on the item's Is_zan flag.
 */
package com.belvavia.xiyan.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.CommentListinfo;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListinfo.DataBean.ListBean, BaseViewHolder> {

    public CommentListAdapter(List<CommentListinfo.DataBean.ListBean> list, int layoutResId ) {
        super(layoutResId, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentListinfo.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_zan);
        helper.setText(R.id.tv_name,item.getUser_name());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getCreate_time());
        helper.setText(R.id.tv_zan,item.getNum_zan());
        TextView textView=helper.getView(R.id.tv_zan);
        String type=item.getIs_zan();
        // Is_zan "1" picks the pressed icon, and "0", null or any other value falls back to the
        // normal one. Every branch sets the drawable, so a recycled row never keeps the icon of
        // the row it showed before.
        if("0".equals(type)){
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_zan_normal),null,null,null);
            textView.setCompoundDrawablePadding(3);
        }else if("1".equals(type)){
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_zan_press),null,null,null);
            textView.setCompoundDrawablePadding(3);
        }else{
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_zan_normal),null,null,null);
            textView.setCompoundDrawablePadding(3);
        }
        RequestOptions options = new RequestOptions();
        // The error image is shown if the avatar fails to load and, since no fallback is set, also
        // when the avatar URL is null.
        options.error(R.mipmap.space_list);
        Glide.with(mContext).load(item.getAvatar()).apply(options).into((RoundedImageView)helper.getView(R.id.iv_header));
    }


}
