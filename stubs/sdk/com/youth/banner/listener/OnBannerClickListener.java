// Stand-in for the youth Banner library (com.youth.banner): told which page was tapped, counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
