/*
 * Carries twelve fields as a plain bean in which each setter stores its argument unchecked and
 * each getter returns it, with no shared state or required call order. Unlike DeviceAudit it
 * neither extends DataSupport nor implements Serializable, so writing it to an ObjectOutputStream
 * throws NotSerializableException.
 */
package com.fenlarix.volvo.client.modules.device.model;

public class DeviceBind {
    private String checkReason;
    /**
     * checkType and status default to 0 when never set.
     */
    private int checkType;
    private String eqBrandUrl;
    /**
     * The id fields are long, so values above Integer.MAX_VALUE fit here but not in DeviceAudit's
     * int fields of the same names.
     */
    private long eqCatId;
    private long eqGroupId;
    private String eqImgsUrl;
    private String eqNickName;
    private long eqTypeId;
    /**
     * eqVin and the other String fields stay null when unset, and no getter substitutes a default.
     */
    private String eqVin;
    private long mbrId;
    private String remark;
    private int status;

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public String getEqBrandUrl() {
        return eqBrandUrl;
    }

    public void setEqBrandUrl(String eqBrandUrl) {
        this.eqBrandUrl = eqBrandUrl;
    }

    public long getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public long getEqGroupId() {
        return eqGroupId;
    }

    public void setEqGroupId(long eqGroupId) {
        this.eqGroupId = eqGroupId;
    }

    public String getEqImgsUrl() {
        return eqImgsUrl;
    }

    public void setEqImgsUrl(String eqImgsUrl) {
        this.eqImgsUrl = eqImgsUrl;
    }

    public String getEqNickName() {
        return eqNickName;
    }

    public void setEqNickName(String eqNickName) {
        this.eqNickName = eqNickName;
    }

    public long getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(long eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public String getEqVin() {
        return eqVin;
    }

    public void setEqVin(String eqVin) {
        this.eqVin = eqVin;
    }

    public long getMbrId() {
        return mbrId;
    }

    public void setMbrId(long mbrId) {
        this.mbrId = mbrId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
