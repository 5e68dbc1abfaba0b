/*
 * Renders a conversation as a list of chat bubbles, choosing one of two row layouts per message by
 * its item type. BaseMultiItemQuickAdapter reads each item's type and inflates the layout
 * registered for it. convert then fills in the time, the text and a rounded avatar.
 */
package com.belvavia.xiyan.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.MsgDetailInfo;

import java.util.List;

public class MsgCenterDetailChatAdapter extends BaseMultiItemQuickAdapter<MsgDetailInfo.DataBean.ListBean, BaseViewHolder> {

    public MsgCenterDetailChatAdapter(List<MsgDetailInfo.DataBean.ListBean> data) {
        super(data);
        //绑定 layout 布局，根据是否是消息右边还是左边
        addItemType(1, R.layout.item_msg_detail_chat_right);
        addItemType(2, R.layout.item_msg_detail_chat_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailInfo.DataBean.ListBean item) {

        // Both branches fill the same ids (tv_time, tv_content, iv_header), so each of the two
        // layouts must define all three; otherwise getView returns null and binding fails.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_time,item.getTime());
                helper.setText(R.id.tv_content,item.getContent());
                RequestOptions options1 = new RequestOptions();
                // space_header is set as the image shown when the avatar load fails, for example
                // for a null or broken URL.
                options1.error(R.mipmap.space_header);
                Glide.with(mContext).load(item.getAvatar()).apply(options1).into(((RoundedImageView)helper.getView(R.id.iv_header)));
                break;
            case 2:
                helper.setText(R.id.tv_time,item.getTime());
                helper.setText(R.id.tv_content,item.getContent());
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.space_header);
                Glide.with(mContext).load(item.getAvatar()).apply(options).into(((RoundedImageView)helper.getView(R.id.iv_header)));
                break;
        }
    }
}
