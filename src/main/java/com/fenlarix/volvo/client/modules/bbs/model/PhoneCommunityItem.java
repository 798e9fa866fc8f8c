/*
 * A community type made of a numeric id and a display name, with both read and written through
 * bean accessors.
 */
package com.fenlarix.volvo.client.modules.bbs.model;

public class PhoneCommunityItem {
    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
