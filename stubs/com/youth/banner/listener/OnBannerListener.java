/** Stand-in for the unserved com.youth.banner (Banner 1.4) library: told which page was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
