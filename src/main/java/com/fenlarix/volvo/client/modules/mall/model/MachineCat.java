/*
 * A machine category's id and name, with getters only.
 */
package com.fenlarix.volvo.client.modules.mall.model;

public class MachineCat {
    private long catId;
    private String catName;

    public long getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
