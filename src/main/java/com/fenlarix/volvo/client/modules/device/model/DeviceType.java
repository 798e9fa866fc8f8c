/*
 * Holds five fields as a plain bean with one getter and setter each, in which nothing is validated
 * and no member depends on another.
 */
package com.fenlarix.volvo.client.modules.device.model;

public class DeviceType {
    private int isUse;
    private String typeName;
    /**
     * eqTypeId is long, as in DeviceBind and DeviceDetail, so it assigns to theirs directly but
     * needs a narrowing cast for DeviceAudit's int.
     */
    private long eqTypeId;
    private String vdisId;
    private String synDate;

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getSynDate() {
        return synDate;
    }

    public void setSynDate(String synDate) {
        this.synDate = synDate;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(long eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public String getVdisId() {
        return vdisId;
    }

    public void setVdisId(String vdisId) {
        this.vdisId = vdisId;
    }
}
