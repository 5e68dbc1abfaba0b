// Stand-in for the image preview library's IThumbViewInfo (package spelled as the library does): one image to preview, passed to the preview screen as a Parcelable.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
