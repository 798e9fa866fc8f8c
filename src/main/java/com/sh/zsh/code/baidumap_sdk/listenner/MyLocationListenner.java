package com.sh.zsh.code.baidumap_sdk.listenner;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Keeps the last position fix for the whole app; register newInstance() with a LocationClient.
 * city and district stay null until the first fix.
 */
public class MyLocationListenner implements BDLocationListener {
    private static MyLocationListenner instance;

    public double latitude;
    public double longitude;
    public String city;
    public String district;
    /** The district again, under the name the address picker matches against. */
    public String county;

    public static synchronized MyLocationListenner newInstance() {
        if (instance == null) {
            instance = new MyLocationListenner();
        }
        return instance;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        city = location.getCity();
        district = location.getDistrict();
        county = location.getDistrict();
    }

    @Override
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
