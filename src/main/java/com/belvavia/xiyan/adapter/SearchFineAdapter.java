/*
 * Binds feed posts for the find and search lists: author, address, time, expandable text, and like
 * and dislike counts with icons showing the user's vote. It also sets an auth badge and picks the
 * media by post type. Video and article posts share one cover area (rl_video_artic with
 * iv_video_thumb), while image posts fill a nine-grid. The unused area is hidden on each bind
 * because rows are recycled. Tapping a grid image first runs computeBoundsBackward to record each
 * thumbnail's screen rectangle. GPreviewBuilder then opens a dot-indicator preview from the
 * Activity held in mActivity.
 */
package com.belvavia.xiyan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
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
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.bean.UserViewInfo;
import com.belvavia.xiyan.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现里的精品
 * 搜索的精品
 */
public class SearchFineAdapter extends BaseQuickAdapter<FindFineInfo.DataBean.ListBean, BaseViewHolder> {

    private String urlImg = "http://pic.qiantucdn.com/58pic/11/90/83/96a58PICrRx.jpg";
    private String urlVideo = "http://lmp4.vjshi.com/2017-09-13/f55a900d89679ac1c9837d5b5aaf632a.mp4";
    /**
     * Host Activity kept for the adapter's lifetime; GPreviewBuilder.from needs it to start the
     * image preview.
     */
    private Activity mActivity;


    public SearchFineAdapter(List<FindFineInfo.DataBean.ListBean> data, @LayoutRes int layoutResId, Activity activity) {
        super(layoutResId, data);
        this.mActivity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindFineInfo.DataBean.ListBean item) {
        // Six child views are registered for clicks on every bind; the host tells them apart by
        // view id in its child-click listener.
        helper.addOnClickListener(R.id.iv_item_share);// 分享图片
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.tv_bad);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.rl_video);// 播放视屏
        helper.addOnClickListener(R.id.iv_header);// 点击头像
        final ExpandableTextView text_content = helper.getView(R.id.tv_text_content);
        // The four-line limit is reapplied on every bind, before the post's content is set.
        text_content.setMaxLine(4);
        text_content.setText(item.getContent());
        helper.setText(R.id.tv_username, item.getUser_name());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_create_time, item.getCreate_time());

        NineGridImageView ngiv_image = helper.getView(R.id.ngiv_image);
        RoundedImageView iv_video_thumb = helper.getView(R.id.iv_video_thumb);

        TextView tv_praise = helper.getView(R.id.tv_praise);
        TextView tv_bad = helper.getView(R.id.tv_bad);
        ImageView iv_auth_company = helper.getView(R.id.iv_auth_company);
        ImageView iv_auth_person = helper.getView(R.id.iv_auth_person);
        RelativeLayout rl_video_artic = helper.getView(R.id.rl_video_artic);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.space_list);
        // Here space_list, not space_header, is the error image for the avatar.
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(((RoundedImageView) helper.getView(R.id.iv_header)));
        tv_praise.setText(item.getNum_zan());
        tv_bad.setText(item.getNum_cai());

        String auth_type = item.getAuth_type();//审核类型 '1：个人2：企业'
        // Only "1" (personal) shows the person badge; "2", null or anything else shows the company
        // badge.
        if ("1".equals(auth_type)) {
            iv_auth_company.setVisibility(View.GONE);
            iv_auth_person.setVisibility(View.VISIBLE);
        } else {
            iv_auth_company.setVisibility(View.VISIBLE);
            iv_auth_person.setVisibility(View.GONE);
        }

        //1：赞 ；2：踩；0：无
        String is_zan = item.getIs_zan();
        // "0" shows both icons in their normal state and "1" shows like as pressed. Any other
        // value, including "2" and null, shows dislike as pressed. Every branch sets both
        // TextViews, so a recycled row never keeps the previous post's icons.
        if ("0".equals(is_zan)) {
            Drawable praise_nor = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            /// 这一步必须要做,否则不会显示.
            praise_nor.setBounds(0, 0, praise_nor.getMinimumWidth(), praise_nor.getMinimumHeight());
            // setCompoundDrawables draws with whatever bounds the drawable already has, which is
            // why setBounds sizes it to its minimum width and height first. The icon goes on the
            // left.
            tv_praise.setCompoundDrawables(praise_nor, null, null, null);

            Drawable bad_nor = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            bad_nor.setBounds(0, 0, bad_nor.getMinimumWidth(), bad_nor.getMinimumHeight());
            tv_bad.setCompoundDrawables(bad_nor, null, null, null);
        } else if ("1".equals(is_zan)) {
            Drawable praise_pre = mContext.getResources().getDrawable(R.mipmap.icon_praise_press);
            /// 这一步必须要做,否则不会显示.
            praise_pre.setBounds(0, 0, praise_pre.getMinimumWidth(), praise_pre.getMinimumHeight());
            tv_praise.setCompoundDrawables(praise_pre, null, null, null);

            Drawable bad_nor = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            bad_nor.setBounds(0, 0, bad_nor.getMinimumWidth(), bad_nor.getMinimumHeight());
            tv_bad.setCompoundDrawables(bad_nor, null, null, null);
        } else {
            Drawable bad_pre = mContext.getResources().getDrawable(R.mipmap.icon_bad_press);
            bad_pre.setBounds(0, 0, bad_pre.getMinimumWidth(), bad_pre.getMinimumHeight());
            tv_bad.setCompoundDrawables(bad_pre, null, null, null);

            Drawable praise_nor = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            /// 这一步必须要做,否则不会显示.
            praise_nor.setBounds(0, 0, praise_nor.getMinimumWidth(), praise_nor.getMinimumHeight());
            tv_praise.setCompoundDrawables(praise_nor, null, null, null);
        }

        //1: 视屏 2：图文 3：文章
        String type_cate = item.getType_cate();
        // "1" (video) shows the cover area with the play overlay and loads video_img. "3"
        // (article) shows the same area without the overlay. "2", null and any other type fall
        // through to the nine-grid branch.
        if ("1".equals(type_cate)) {
            rl_video_artic.setVisibility(View.VISIBLE);
            ngiv_image.setVisibility(View.GONE);
            helper.getView(R.id.iv_video_play).setVisibility(View.VISIBLE);
            String video_img = item.getVideo_img();
            RequestOptions coverOptions = new RequestOptions();
            coverOptions.error(R.mipmap.space_list);
            Glide.with(mContext).load(video_img).apply(coverOptions).into(iv_video_thumb);
        } else if ("3".equals(type_cate)) {
            //文章
            rl_video_artic.setVisibility(View.VISIBLE);
            ngiv_image.setVisibility(View.GONE);
            helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
            List<String> imgs = item.getImgs();
            // An article with no images still gets a cover: the space_list drawable is loaded
            // straight into the thumbnail, replacing whatever a recycled row showed before.
            if (null != imgs && imgs.size() != 0) {
                String url_artic = imgs.get(0);
                RequestOptions coverOptions = new RequestOptions();
                coverOptions.error(R.mipmap.space_list);
                Glide.with(mContext).load(url_artic).apply(coverOptions).into(iv_video_thumb);
            } else {
                Glide.with(mContext).load(R.mipmap.space_list).into(iv_video_thumb);
            }
        } else {
            // Each image URL is wrapped in a UserViewInfo. A new myAdapter holding that list and
            // this grid is set on every bind, so a click previews the current post's images and
            // not a recycled row's.
            List<String> imgs = item.getImgs();
            //九宫格
            if (null != imgs && imgs.size() != 0) {
                ngiv_image.setVisibility(View.VISIBLE);
                rl_video_artic.setVisibility(View.GONE);
                helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
                ArrayList<UserViewInfo> userViewInfoList = new ArrayList<>();
                for (String url : imgs) {
                    UserViewInfo info = new UserViewInfo(url);
                    userViewInfoList.add(info);
                }
                ngiv_image.setAdapter(new myAdapter(userViewInfoList,ngiv_image));
                ngiv_image.setImagesData(userViewInfoList);
                ngiv_image.setShowStyle(NineGridImageView.STYLE_GRID);
            } else {
                // With no images, both media areas are hidden and the row shows only text and
                // counts.
                ngiv_image.setVisibility(View.GONE);
                rl_video_artic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 在调用GPreviewBuilder.start()之前调用，计算每个ImageView在屏幕上的坐标，并存入ThumbViewInfo中
     */
    private void computeBoundsBackward(NineGridImageView<UserViewInfo> ngiv_image, ArrayList<UserViewInfo> mMThumbViewInfos) {
        // Walks the grid's children in order and stores each one's visible screen rectangle into
        // the UserViewInfo at the same index. This assumes child i shows list entry i and that the
        // list has at least as many entries as the grid has children. Every child is cast to
        // ImageView, and a null child leaves an empty Rect.
        for (int i = 0; i < ngiv_image.getChildCount(); i++) {
            View itemView = ngiv_image.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                // getGlobalVisibleRect fills bounds with only the on-screen part of the view, so a
                // thumbnail scrolled partly out of view gets a clipped rectangle.
                thumbView.getGlobalVisibleRect(bounds);
            }
            mMThumbViewInfos.get(i).setBounds(bounds);
            mMThumbViewInfos.get(i).setUrl(mMThumbViewInfos.get(i).getUrl());
        }
    }

    /**
     * 在调用GPreviewBuilder.start()之前调用，计算每个ImageView在屏幕上的坐标，并存入ThumbViewInfo中
     */
    private void computeBoundsBackwardVideo(int firstPosition, ArrayList<UserViewInfo> mMThumbViewInfos, LinearLayoutManager mRecyclerviewLayout) {
        // From firstPosition onwards, looks up each position's item view in the layout manager and
        // records the visible bounds of its R.id.iv image. Positions that are not currently laid
        // out return null and keep an empty Rect.
        for (int i = firstPosition; i < mMThumbViewInfos.size(); i++) {
            View itemView = mRecyclerviewLayout.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mMThumbViewInfos.get(i).setBounds(bounds);
        }
    }

    /**
     * Grid adapter built once per bind. It keeps that post's UserViewInfo list and its grid so a
     * click can measure exactly those thumbnails before opening the preview.
     */
    private class myAdapter extends NineGridImageViewAdapter<UserViewInfo> {
        ArrayList<UserViewInfo> mMThumbViewInfoList;
        NineGridImageView<UserViewInfo> mNgiv_image;

        private myAdapter(ArrayList<UserViewInfo> thumbViewInfoList, NineGridImageView<UserViewInfo> ngiv_image) {
            this.mMThumbViewInfoList = thumbViewInfoList;
            this.mNgiv_image=ngiv_image;
        }

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, UserViewInfo info) {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.space_list);
            // Each cell loads its URL, with space_list as the error image.
            Glide.with(mContext).load(info.getUrl()).apply(options).into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<UserViewInfo> list) {
            // Bounds are computed before start() so the preview receives current positions rather
            // than empty Rects. index is the tapped cell, so the preview opens on that image.
            computeBoundsBackward(mNgiv_image, mMThumbViewInfoList);
            GPreviewBuilder.from(mActivity)
                    .setData(mMThumbViewInfoList)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Dot)//设置指示器样式
                    .start();//启动
        }
    }
}
