/*
 * An immutable pair of an icon resource id and a name.
 */
package com.fenlarix.volvo.client.modules.home.model;

public class ModelItem {
    private int icon;
    private String name;

    public ModelItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
