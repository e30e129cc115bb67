/** Stand-in for the unserved com.umeng.socialize (UMeng share) library: the share platforms the app offers. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
