/*
 * Covers publishing from ReleaseIssueActivity's picture tab (fragment tag "0") and video tab (tag
 * "1"), and from the older IssueFineActivity. Picker results are faked by calling onActivityResult
 * directly with an Intent whose ClipData or data Uri points at files that file() writes into the
 * app's files folder. After each pick the tests poll until the screen's mTipDialog is hidden,
 * which marks the end of the upload. They then submit and read the stored post back with
 * postWithContent.
 */
package com.belvavia.xiyan.ui.mine.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.UserViewInfo;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.ui.fine.FindTestSupport;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class ReleaseIssueActivityTest extends FindTestSupport {
    /**
     * Base64 text that is decoded with java.util.Base64 and written out as picture files for the
     * faked picker result.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Writes the bytes to a file in the app's files folder, replacing any file of the same name,
     * and returns it so its Uri can go into a picker result.
     */
    private static File file(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * J18: Find's publish button opens the release screen; content and a picture are required; the picked pictures are
     * uploaded and the post stored; the Find list shows them as its grid, and a tap previews both.
     */
    @Test
    public void publishesAPostWithPictures() throws Exception {
        Store.User me = newVerifiedUser("13972");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The publish button on the Find tab must start ReleaseIssueActivity. That started Intent
        // is reused to build the screen.
        main.findViewById(R.id.iv_relase).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseIssueActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseIssueActivity activity = Robolectric.buildActivity(ReleaseIssueActivity.class, intent).setup().get();
        final ReleaseBaseFragment fragment = (ReleaseBaseFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        View root = fragment.getView();

        // The checks run in order: empty content is rejected first, and only with content set does
        // the missing picture get reported.
        root.findViewById(R.id.btn_sub).performClick();
        awaitToast("发布内容不能为空");
        ((EditText) root.findViewById(R.id.et_issue_content)).setText("新发布的图文");
        root.findViewById(R.id.btn_sub).performClick();
        awaitToast("请选择图片");

        // The first cell of the image grid opens the picker as an ACTION_GET_CONTENT request.
        row((RecyclerView) root.findViewById(R.id.rcv_image), 0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = file("photo.png", Base64.getDecoder().decode(PNG));
        // Two items in the ClipData should give two uploads, which the stored post's two image
        // URLs confirm.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(png));
        two.addItem(new ClipData.Item(Uri.fromFile(file("photo2.png", Base64.getDecoder().decode(PNG)))));
        Intent picked = new Intent();
        picked.setClipData(two);
        // The result is delivered straight to the fragment with request code 188, as the picker
        // would return it.
        fragment.onActivityResult(188, Activity.RESULT_OK, picked);
        // The tip dialog stays up while the pictures upload. Submitting before it closes would
        // send the post without their URLs.
        await("uploaded", () -> !fragment.mTipDialog.isShowing());
        root.findViewById(R.id.btn_sub).performClick();
        awaitToast("发布成功");
        // A successful publish finishes the release screen.
        assertTrue(activity.isFinishing());
        Store.Post post = postWithContent("新发布的图文");
        assertEquals(me.id, post.uid);
        assertEquals(2, post.imgs.size());

        // A new MainActivity loads the Find list again so that the new post is included;
        // positionOf locates its row.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rcv_fine);
        int at = positionOf(list, post);
        ViewGroup grid = row(list, at).findViewById(R.id.ngiv_image);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getChildCount());
        // Tapping the second picture starts the preview with both images in post order, under
        // preview_images.
        grid.getChildAt(1).performClick();
        List<UserViewInfo> shown = shadowOf(main).getNextStartedActivity().getParcelableArrayListExtra("preview_images");
        assertEquals(post.imgs.get(0), shown.get(0).getUrl());
        assertEquals(post.imgs.get(1), shown.get(1).getUrl());
    }

    /** J18, video: the picked video is uploaded with its first frame as the cover, and the post stored with both. */
    @Test
    public void publishesAPostWithAVideo() throws Exception {
        Store.User me = newVerifiedUser("13972");
        ReleaseIssueActivity activity = Robolectric.buildActivity(ReleaseIssueActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_video).performClick();
        // Running the main looper commits the tab switch, so that the fragment tagged "1" exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final ReleaseBaseFragment fragment = (ReleaseBaseFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        View root = fragment.getView();
        ((EditText) root.findViewById(R.id.et_issue_content)).setText("新发布的视频");
        root.findViewById(R.id.btn_sub).performClick();
        awaitToast("请选择视频");

        row((RecyclerView) root.findViewById(R.id.rcv_image), 0).performClick();
        // On the video tab the same grid cell opens a picker that asks for video types.
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().getType());
        File mp4 = file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers a frame at time 0 for this path so that the cover extraction from the picked
        // file gets an 8 × 8 bitmap.
        ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        fragment.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        // The video and its cover upload side by side; the submit only waits for the video.
        final java.lang.reflect.Field cover = ReleaseBaseFragment.class.getDeclaredField("videoImgUrl");
        // videoImgUrl is private, so it is read by reflection. Without waiting for it, the submit
        // could run before the cover URL is set, and the post would be stored with no videoImg.
        cover.setAccessible(true);
        await("uploaded", () -> !fragment.mTipDialog.isShowing() && cover.get(fragment) != null);
        root.findViewById(R.id.btn_sub).performClick();
        awaitToast("发布成功");
        Store.Post post = postWithContent("新发布的视频");
        assertEquals(me.id, post.uid);
        // The stored video URL keeps the .mp4 ending of the picked file's name.
        assertTrue(post.video.endsWith(".mp4"));
        assertTrue(post.videoImg != null);
    }

    /** A picked video whose media query answers nothing (the older screen) or no row (this one) is uploaded from its path. */
    @Test
    public void uploadsAPickedVideoWithNoMediaRow() throws Exception {
        newVerifiedUser("13972");
        Intent picked = new Intent().setData(Uri.fromFile(file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})));
        // The older screen opened with type "1". Its cell is tapped before the result arrives, as
        // it would be before a real pick.
        IssueFineActivity older = Robolectric.buildActivity(IssueFineActivity.class, new Intent().putExtra("type", "1")).setup().get();
        row((RecyclerView) older.findViewById(R.id.rcv_image), 0).performClick();
        older.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked);
        await("uploaded", () -> !older.mTipDialog.isShowing());
        // No failure toast means the older screen uploaded the video from its file path even
        // though the media query gave nothing back.
        assertFalse(ShadowToast.showedToast("上传失败"));

        // From here the content resolver answers with a cursor that has no row: moveToFirst
        // reports false and every column index is 0. The screen must then fall back to the file
        // path.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return false; // no row: reading one throws
            }

            @Override
            public void close() {
            }
        });
        ReleaseIssueActivity activity = Robolectric.buildActivity(ReleaseIssueActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ReleaseBaseFragment fragment = (ReleaseBaseFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        row((RecyclerView) fragment.getView().findViewById(R.id.rcv_image), 0).performClick();
        // The same picked Intent is reused, now against the new screen's video fragment.
        fragment.onActivityResult(188, Activity.RESULT_OK, picked);
        await("uploaded", () -> !fragment.mTipDialog.isShowing());
    }
}
