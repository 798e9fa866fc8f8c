/*
 * Holds a banner list and an int position. Both are settable, and nothing here ties the position
 * to the list's size.
 */
package com.fenlarix.volvo.client.modules.home.model;

import java.util.List;

public class PhoneBanner {
    private List<HomeBanner> bannerList;
    private int position;

    public List<HomeBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
