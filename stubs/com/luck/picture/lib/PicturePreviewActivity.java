// Stand-in for PictureSelector 2.x's preview screens: one picked image, or a picked video / audio file played, on black; a tap closes it.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class PicturePreviewActivity extends Activity {

    static final String KEY_PATH = "picture_path";
    static final String KEY_IMAGE = "picture_is_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_PATH);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Audio also takes this VideoView branch, and images get no pinch zoom here, unlike the
        // library's external preview, which lets them be zoomed.
        if (getIntent().getBooleanExtra(KEY_IMAGE, true)) {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            root.addView(imageView, center);
        } else {
            VideoView videoView = new VideoView(this);
            videoView.setVideoPath(path);
            root.addView(videoView, center);
            videoView.start();
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);
    }
}
