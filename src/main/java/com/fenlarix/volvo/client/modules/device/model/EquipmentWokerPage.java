/*
 * Holds twenty-two fields as a plain mutable bean combining device ids, location text and hour
 * figures with member name, mobile and image fields and three contactor fields. Each getter
 * returns its field and each setter replaces it unchecked, so members share no state and need no
 * call order. It neither extends DataSupport nor implements Serializable, so it cannot be written
 * with Java object streams as is.
 */
package com.fenlarix.volvo.client.modules.device.model;

public class EquipmentWokerPage {
    private String bindStatusName;
    private long eqTypeId;
    private String groupName;
    /**
     * contactorTypeSc, contactorType and contactorTypeName are independent, and setting one leaves
     * the others unchanged, so the name can disagree with either int unless all three are set
     * together.
     */
    private int contactorTypeSc;
    private String mbrMobile;
    private long eqGroupId;
    private long mbrId;
    private int contactorType;
    /**
     * workhourstext is stored apart from sumWorkHours and is not derived from it, so both must be
     * updated if they are to agree.
     */
    private String workhourstext;
    private String typeName;
    /**
     * createTime is unparsed text, like the date fields in DeviceDetail.
     */
    private String createTime;
    private String mbrName;
    private double sumWorkHours;
    private String eqVin;
    /**
     * eqLat and eqLng are Strings, so they must be parsed before numeric use, which fails on null
     * or non-numeric text.
     */
    private String eqLat;
    /**
     * mbrImgUrl is held as a String with no check that it forms a valid URL.
     */
    private String mbrImgUrl;
    /**
     * logId, eqId, mbrId, eqGroupId, eqTypeId and eqCatId default to 0 when never set, so 0 cannot
     * be told apart from a missing id.
     */
    private long logId;
    private long eqId;
    private String catName;
    private String eqLng;
    private long eqCatId;
    private String contactorTypeName;

    public String getContactorTypeName() {
        return contactorTypeName;
    }

    public void setContactorTypeName(String contactorTypeName) {
        this.contactorTypeName = contactorTypeName;
    }

    public long getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public String getMbrName() {
        return mbrName;
    }

    public void setMbrName(String mbrName) {
        this.mbrName = mbrName;
    }

    public long getEqId() {
        return eqId;
    }

    public void setEqId(long eqId) {
        this.eqId = eqId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getEqVin() {
        return eqVin;
    }

    public void setEqVin(String eqVin) {
        this.eqVin = eqVin;
    }

    public String getEqLat() {
        return eqLat;
    }

    public void setEqLat(String eqLat) {
        this.eqLat = eqLat;
    }

    public long getMbrId() {
        return mbrId;
    }

    public void setMbrId(long mbrId) {
        this.mbrId = mbrId;
    }

    public String getMbrImgUrl() {
        return mbrImgUrl;
    }

    public void setMbrImgUrl(String mbrImgUrl) {
        this.mbrImgUrl = mbrImgUrl;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getEqLng() {
        return eqLng;
    }

    public void setEqLng(String eqLng) {
        this.eqLng = eqLng;
    }

    public String getBindStatusName() {
        return bindStatusName;
    }

    public void setBindStatusName(String bindStatusName) {
        this.bindStatusName = bindStatusName;
    }

    public long getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(long eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getContactorTypeSc() {
        return contactorTypeSc;
    }

    public void setContactorTypeSc(int contactorTypeSc) {
        this.contactorTypeSc = contactorTypeSc;
    }

    public String getMbrMobile() {
        return mbrMobile;
    }

    public void setMbrMobile(String mbrMobile) {
        this.mbrMobile = mbrMobile;
    }

    public long getEqGroupId() {
        return eqGroupId;
    }

    public void setEqGroupId(long eqGroupId) {
        this.eqGroupId = eqGroupId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getContactorType() {
        return contactorType;
    }

    public void setContactorType(int contactorType) {
        this.contactorType = contactorType;
    }

    public double getSumWorkHours() {
        return sumWorkHours;
    }

    public void setSumWorkHours(double sumWorkHours) {
        this.sumWorkHours = sumWorkHours;
    }

    public String getWorkhourstext() {
        return workhourstext;
    }

    public void setWorkhourstext(String workhourstext) {
        this.workhourstext = workhourstext;
    }
}
