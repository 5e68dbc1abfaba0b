/*
 * Binds the user's own posts into list rows with management controls. Each bind shows a visibility
 * label from type and a review or promotion line from is_auth. It then picks one media layout from
 * type_cate: a video cover, a single image cover or a nine-grid. Tapping a grid image goes through
 * the inner adapter, which writes thumbnail bounds with computeBoundsBackward before opening
 * GPreviewBuilder. Taps on the label, cost, push, delete and media frame are handed to the host as
 * child clicks.
 */
package com.belvavia.xiyan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.GPreviewBuilder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.IssuePriceInfo;
import com.belvavia.xiyan.bean.UserViewInfo;
import com.belvavia.xiyan.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class MineFineAdapter extends BaseQuickAdapter<IssuePriceInfo.DataBean.ListBean, BaseViewHolder> {

    /**
     * Activity that GPreviewBuilder needs to launch the image preview.
     */
    private Activity mActivity;

    public MineFineAdapter(List<IssuePriceInfo.DataBean.ListBean> data, int layoutResId, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, IssuePriceInfo.DataBean.ListBean item) {
        // These ids reach the host's child-click listener with the row position, so the host
        // decides what each control does.
        holder.addOnClickListener(R.id.tv_power);
        holder.addOnClickListener(R.id.tv_cost);
        holder.addOnClickListener(R.id.tv_push);
        holder.addOnClickListener(R.id.tv_detele);
        holder.addOnClickListener(R.id.rl_video_artic);

        NineGridImageView gridView = holder.getView(R.id.ngiv_image);
        RelativeLayout layout = holder.getView(R.id.rl_video_artic);
        RoundedImageView videoView = holder.getView(R.id.iv_video_thumb);
        TextView type = holder.getView(R.id.tv_power);
        // Every type_cate branch below hides tv_cost.
        TextView cost = holder.getView(R.id.tv_cost);
        ExpandableTextView textView = holder.getView(R.id.tv_text_content);
        textView.setMaxLine(4);
        textView.setText(item.getContent());

        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_create_time, item.getCreate_time());

        // The label is rewritten on every bind, so a recycled row never keeps an old status; null
        // falls through to the last label.
        String is_type = item.getType();//0:推广中，1：自己可见，其他:主页公开

        if ("0".equals(is_type)) {
            type.setText("推广中");

        } else if ("1".equals(is_type)) {
            type.setText("自己可见");

        } else {
            type.setText("主页公开");
        }

        // Only an approved post shows remaining days, built from tui_has_day: a value of 5 gives
        // "推广剩余5天". "0" and any other value, null included, show fixed status text.
        String is_auth = item.getIs_auth();//0：审核中，1：审核成功，其他：审核失败
        if ("0".equals(is_auth)) {
            holder.setText(R.id.tv_tuiguang_days, "审核中");
        } else if ("1".equals(is_auth)) {
            holder.setText(R.id.tv_tuiguang_days, "推广剩余" + item.getTui_has_day() + "天");
        } else {
            holder.setText(R.id.tv_tuiguang_days, "推广审核被拒绝");
        }

        String type_cate = item.getType_cate();

        // "1" shows the cover frame with the play icon, loaded from video_img with space_list on
        // failure.
        if ("1".equals(type_cate)) {
            layout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            cost.setVisibility(View.GONE);
            holder.getView(R.id.iv_video_play).setVisibility(View.VISIBLE);
            String video_img = item.getVideo_img();
            RequestOptions coverOptions = new RequestOptions();
            coverOptions.error(R.mipmap.space_list);
            Glide.with(mContext).load(video_img).apply(coverOptions).into(videoView);

        } else if ("3".equals(type_cate)) {
            // For "3" the cover frame shows the first image without the play icon. With no images,
            // space_list itself is loaded so a recycled row cannot keep an old cover.
            layout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            cost.setVisibility(View.GONE);
            holder.getView(R.id.iv_video_play).setVisibility(View.GONE);
            List<String> imgs = item.getImgs();
            if (imgs != null && imgs.size() != 0) {
                String img_path = imgs.get(0);
                RequestOptions coverOptions = new RequestOptions();
                coverOptions.error(R.mipmap.space_list);
                Glide.with(mContext).load(img_path).apply(coverOptions).into(videoView);
            } else {
                Glide.with(mContext).load(R.mipmap.space_list).into(videoView);
            }
        } else {
            cost.setVisibility(View.GONE);

            List<String> imgs = item.getImgs();
            // With images, the grid is shown and the frame hidden; without images, both are
            // hidden. Each URL becomes a UserViewInfo, so six URLs give six grid entries that the
            // tap adapter also holds.
            if (imgs != null && imgs.size() != 0) {
                gridView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                holder.getView(R.id.iv_video_play).setVisibility(View.GONE);
                ArrayList<UserViewInfo> list = new ArrayList<>();
                for (String url : imgs) {
                    list.add(new UserViewInfo(url));
                }
                // A new adapter on each bind keeps tap handling bound to this row's list.
                gridView.setAdapter(new myAdapter(list, gridView));
                gridView.setImagesData(list);
                gridView.setShowStyle(NineGridImageView.STYLE_GRID);
            } else {
                gridView.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Keeps the row's list and grid so a tap can fill in bounds and open the preview on that same
     * list.
     */
    private class myAdapter extends NineGridImageViewAdapter<UserViewInfo> {
        ArrayList<UserViewInfo> mMThumbViewInfoList;
        NineGridImageView<UserViewInfo> mNgiv_image;

        private myAdapter(ArrayList<UserViewInfo> thumbViewInfoList, NineGridImageView<UserViewInfo> gridView) {
            mMThumbViewInfoList = thumbViewInfoList;
            mNgiv_image = gridView;
        }

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, UserViewInfo info) {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.space_list);
            Glide.with(mContext).load(info.getUrl()).apply(options).into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<UserViewInfo> list) {
            computeBoundsBackward(mNgiv_image, mMThumbViewInfoList);
            GPreviewBuilder.from(mActivity)
                    .setData(mMThumbViewInfoList)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }

    /**
     * Writes each grid child's global visible rectangle into the UserViewInfo at the same index
     * and leaves an empty Rect for a null child. The list must hold at least getChildCount()
     * entries, or get(i) throws.
     */
    private void computeBoundsBackward(NineGridImageView<UserViewInfo> gridView, ArrayList<UserViewInfo> thumbInfoList) {
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View itemView = gridView.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            thumbInfoList.get(i).setBounds(bounds);
            thumbInfoList.get(i).setUrl(thumbInfoList.get(i).getUrl());
        }
    }

}
