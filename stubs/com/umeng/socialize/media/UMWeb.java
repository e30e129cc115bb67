/** Stand-in for the unserved com.umeng.socialize (UMeng share) library: a web page to share (link, title, thumbnail, description); no platform can be reached to take it here. */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
