/*
 * A device group's id and name, both readable and settable, plus a member id that can be set but
 * has no getter here.
 */
package com.fenlarix.volvo.client.modules.device.model;

public class PhoneDeviceGroup {
    private int groupId;
    private String groupName;
    private long mbrId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMbrId(long mbrId) {
        this.mbrId = mbrId;
    }
}
