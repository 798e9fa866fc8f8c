/*
 * Carries a latitude and longitude pair as two Strings, with plain accessors and no parsing or
 * validation.
 */
package com.fenlarix.volvo.client.modules.device.model;

public class PhoneLatLng {
    private String eqLat;
    private String eqLng;

    public String getEqLat() {
        return eqLat;
    }

    public void setEqLat(String eqLat) {
        this.eqLat = eqLat;
    }

    public String getEqLng() {
        return eqLng;
    }

    public void setEqLng(String eqLng) {
        this.eqLng = eqLng;
    }
}
