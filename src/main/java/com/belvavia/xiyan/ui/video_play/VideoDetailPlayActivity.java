/*
 * Plays the video named by the "url" extra in a VideoView with the standard media controller, and
 * shows the "thumb" extra as a cover image until the player is ready. Playback is started from the
 * prepared callback, not straight after setVideoURI.
 */
package com.belvavia.xiyan.ui.video_play;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;

/**
 * 视频播放界面：extras url（视频地址）、thumb（封面，播放开始前显示）
 */
public class VideoDetailPlayActivity extends BaseActivity implements View.OnClickListener {

    private VideoView video_view;
    private ImageView iv_thumb;
    private ImageView iv_back;

    @Override
    public int getLayout() {
        return R.layout.activity_video_detail_play;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        video_view = findViewById(R.id.video_view);
        iv_thumb = findViewById(R.id.iv_thumb);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        Glide.with(this).load(getIntent().getStringExtra("thumb")).into(iv_thumb);

        // The controller gives play, pause and seek controls over the VideoView when it is
        // touched.
        video_view.setMediaController(new MediaController(this));
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 视频就绪后去掉封面并开始播放
                iv_thumb.setVisibility(View.GONE);
                video_view.start();
            }
        });
        // Setting the URI begins asynchronous preparation, which ends in the onPrepared callback
        // above.
        video_view.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
