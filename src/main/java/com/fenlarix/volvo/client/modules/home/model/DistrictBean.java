/*
 * A district leaf in the region tree, holding a value and a name.
 */
package com.fenlarix.volvo.client.modules.home.model;

public class DistrictBean {
    private long value;
    private String text;

    /**
     * The int argument is widened to the long field.
     */
    public DistrictBean(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public long getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
