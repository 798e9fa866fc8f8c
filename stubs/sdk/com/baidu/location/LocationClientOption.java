// Stand-in for the Baidu location SDK (com.baidu.location): request options, accepted and not used
// (the stand-in's fix always comes from this machine's settings, see BDLocation).
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
