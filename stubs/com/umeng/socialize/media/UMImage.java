/** Stand-in for the unserved com.umeng.socialize (UMeng share) library: an image to share, from a resource or a URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final Object source;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }
}
