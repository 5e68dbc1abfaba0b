// Stand-in for the image preview library's IZoomMediaLoader: how the preview screen loads an image into a view.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
