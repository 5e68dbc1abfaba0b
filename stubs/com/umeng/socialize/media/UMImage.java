// Stand-in for Umeng share's UMImage: a thumbnail from a drawable resource; nothing is shared from here, so it is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
