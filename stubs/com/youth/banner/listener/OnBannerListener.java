package com.youth.banner.listener;

/** Small replacement for the youth Banner library (not served): told which page was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
