/** Stand-in for the unserved com.umeng.socialize (UMeng share) library: one button of the share board (a platform or a custom button). */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    /** The button's keyword: the platform's name, or the keyword given to ShareAction.addButton. */
    public String mKeyword;
}
