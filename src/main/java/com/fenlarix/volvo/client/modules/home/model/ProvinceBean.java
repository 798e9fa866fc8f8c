/*
 * The top node of the region tree: a numeric value, a name and a list of cities.
 */
package com.fenlarix.volvo.client.modules.home.model;

import java.util.List;

public class ProvinceBean {
    private long value;
    private String text;
    private List<CityBean> children;

    public long getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    /**
     * Returns the name, so widgets that display items through toString show the province name.
     */
    @Override
    public String toString() {
        return text;
    }
}
