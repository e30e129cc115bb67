/** Stand-in for the unserved com.umeng.socialize (UMeng share) library: an image to share, from a resource or a URL; no platform can be reached to take it here. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
