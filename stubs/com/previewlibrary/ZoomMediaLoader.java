// Stand-in for the image preview library's ZoomMediaLoader: holds the image loader the preview screen uses.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader mLoader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        mLoader = loader;
    }

    public IZoomMediaLoader getLoader() {
        return mLoader;
    }
}
