/*
 * Holds one record linking a user to a piece of equipment. It covers the equipment's identity and
 * location, the user's identity and contact details, the link's status and dates, group,
 * work-group and warranty text, and accumulated work hours. It is a plain mutable bean with one
 * getter and setter per field and no validation or derived values. DeviceDetailPresenter fills
 * lists of it from a JSON array with Gson, which matches JSON keys to these field names, so
 * renaming a field changes which key it is read from.
 */
package com.fenlarix.volvo.client.modules.device.model;

/**
 * Unset fields keep Java defaults: 0 for the long and int ids and codes, 0.0 for sumWorkHours and
 * null for every String. Gson leaves the same defaults when a key is absent from the JSON.
 */
public class EquipmentWorker {
    private long eqId;//设备id
    private long eqTypeId;//设备分类id
    private String typeName; // 设备类型
    private String eqNickName; // 设备别名
    private String eqVin;//设备编号
    private String createTime;//bind创建时间
    /**
     * eqLat and eqLng are kept as text exactly as received; nothing here parses them or checks
     * their range, so callers must convert them and handle null or malformed values.
     */
    private String eqLat;
    private String eqLng;
    private String eqAddress;//设备地址

    private long mbrId;//用户id
    private String mbrNickName;//用户昵称
    private String mbrName;//用户姓名
    private String mbrImgUrl;//用户头像

    /**
     * bindStatus and bindStatusName are set separately; nothing in this class maps a status to its
     * description, so the two can disagree.
     */
    private String bindStatus;//bind状态
    private String bindStatusName; // 审核状态的描述
    /**
     * contactorType holds a raw int code and contactorTypeName holds text; the setters are
     * independent, so setting one never updates the other.
     */
    private int contactorType;

    private String contactorTypeName;
    private String workhourstext;

    private String groupName;//群组名称
    /**
     * contactorTypeSc is a separate int with its own accessors and no link to contactorType in
     * this class.
     */
    private int contactorTypeSc;
    /**
     * bindDate, commuDate, machineDate, warrantyDate and createTime are plain Strings; no date
     * format is enforced and nothing here parses or compares them.
     */
    private String bindDate;
    private String mbrMobile;//用户手机
    private long logId;
    private String catName;//工作组名称
    private long eqCatId;//工作组ID
    private String commuDate;
    private long eqGroupId;
    private String warrantyStatus;//保修状态描述
    private String machineDate;
    private String warrantyDate;
    /**
     * sumWorkHours is numeric while workhourstext is separate text; this class does not keep the
     * two consistent, and an unset sumWorkHours reads as 0.0.
     */
    private double sumWorkHours; // 累计工作时长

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

    public String getCommuDate() {
        return commuDate;
    }

    public void setCommuDate(String commuDate) {
        this.commuDate = commuDate;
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

    public String getMbrNickName() {
        return mbrNickName;
    }

    public void setMbrNickName(String mbrNickName) {
        this.mbrNickName = mbrNickName;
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

    public String getEqAddress() {
        return eqAddress;
    }

    public void setEqAddress(String eqAddress) {
        this.eqAddress = eqAddress;
    }

    public String getBindStatusName() {
        return bindStatusName;
    }

    public void setBindStatusName(String bindStatusName) {
        this.bindStatusName = bindStatusName;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public long getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(long eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public String getEqNickName() {
        return eqNickName;
    }

    public void setEqNickName(String eqNickName) {
        this.eqNickName = eqNickName;
    }

    public String getMachineDate() {
        return machineDate;
    }

    public void setMachineDate(String machineDate) {
        this.machineDate = machineDate;
    }

    public String getWarrantyDate() {
        return warrantyDate;
    }

    public void setWarrantyDate(String warrantyDate) {
        this.warrantyDate = warrantyDate;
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

    public String getBindDate() {
        return bindDate;
    }

    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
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

    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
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
