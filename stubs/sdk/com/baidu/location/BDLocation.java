// Stand-in for the Baidu location SDK (com.baidu.location): a position fix read from this machine's
// Java system properties volvo.location.lat / .lng / .city / .district / .addr (bd09ll).
package com.baidu.location;

public class BDLocation {
    private final double latitude = Double.parseDouble(System.getProperty("volvo.location.lat", "31.230416"));
    private final double longitude = Double.parseDouble(System.getProperty("volvo.location.lng", "121.473701"));
    private final String city = System.getProperty("volvo.location.city", "上海市");
    private final String district = System.getProperty("volvo.location.district", "黄浦区");
    private final String addrStr = System.getProperty("volvo.location.addr", "上海市黄浦区人民大道");

    BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
