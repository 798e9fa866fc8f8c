/*
 * A city node in the region tree: its numeric value, its name and a list of districts.
 */
package com.fenlarix.volvo.client.modules.home.model;

import java.util.List;

public class CityBean {
    private long value;
    private String text;
    private List<DistrictBean> children;

    public long getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public List<DistrictBean> getChildren() {
        return children;
    }

    /**
     * Returns the name, so widgets that display items through toString show the city name.
     */
    @Override
    public String toString() {
        return text;
    }
}
