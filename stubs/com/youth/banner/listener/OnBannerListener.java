/*
 * Stand-in for the com.youth.banner library: told of a tap on the banner, with the page's position.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
