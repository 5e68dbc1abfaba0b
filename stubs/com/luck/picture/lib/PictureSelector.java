// Stand-in for PictureSelector 2.x's PictureSelector, written from this app's calls: opens the platform's picker, reads its answer into LocalMedia, previews picked files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // The options of the last forResult, for obtainMultipleResult.
    static Context sAppContext;
    static int sMimeType;
    static int sMaxSelectNum;
    static boolean sCompress;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * The preview here has no themes.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the item at position is shown, while the library's external preview pages through
        // the whole list starting there.
        startPreview(medias.get(position).getPath(), true);
    }

    public void externalPictureVideo(String path) {
        startPreview(path, false);
    }

    public void externalPictureAudio(String path) {
        startPreview(path, false);
    }

    private void startPreview(String path, boolean image) {
        Intent intent = new Intent(mActivity, PicturePreviewActivity.class);
        intent.putExtra(PicturePreviewActivity.KEY_PATH, path);
        intent.putExtra(PicturePreviewActivity.KEY_IMAGE, image);
        mActivity.startActivity(intent);
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked files of the picker's answer, at most maxSelectNum: a file:// Uri gives its path,
     * other Uris are copied into the picker's cache folder. Empty when there is no answer.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library's, which reads the picked list straight from the intent, this relies
        // on the statics set by create and forResult earlier in the same process: if forResult
        // never ran there, sMaxSelectNum is 0, the loop below never runs and the list is empty.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
            Uri uri = uris.get(i);
            String type = resolver.getType(uri);
            if (type == null) {
                type = sMimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
            }
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(resolver, uri, type, i);
            if (path != null) {
                result.add(new LocalMedia(path, type, sCompress));
            }
        }
        return result;
    }

    private static String copyToCache(ContentResolver resolver, Uri uri, String type, int index) {
        File dir = PictureFileUtils.getCacheDir(sAppContext);
        dir.mkdirs();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index
                + (extension != null ? "." + extension : ""));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
