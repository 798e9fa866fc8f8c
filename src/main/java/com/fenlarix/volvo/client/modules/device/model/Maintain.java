/*
 * Holds one repair event for a piece of equipment: its ids and number, type and status codes,
 * location, description, image reference, contact details, creation and expected times, a stop
 * flag, a sync id and work hours. It is a plain mutable bean with a getter and setter per field
 * and no logic. Codes such as repairType, status and needStop are stored as raw ints and are not
 * interpreted here.
 */
package com.fenlarix.volvo.client.modules.device.model;

/**
 * Unset ints and longs read as 0, workHours as 0.0 and Strings as null, so a stored 0 cannot be
 * told apart from an unset value.
 */
public class Maintain {
    /**
     * eqId and mbrId are int here while repairId is long. Ids passed in must fit in int range, and
     * a long id cast down from another model loses its high bits.
     */
    private int eqId;//设备id
    private int mbrId;//用户id
    private long repairId;//维修事件id
    private String repairNo;//事件编号
    private int repairType;//事件类型
    private String eqAddress;// 发生位置
    private String repairContent;// 事件描述
    /**
     * All image references share this one String; this class does no splitting or joining.
     */
    private String repairImgsUrl;// 事件照片
    private int status;//事件状态
    private String contactName;//事件联系人
    private String contactTel;//事件联系电话
    private String createDate;//事件创建时间
    private String eqLat;
    private String eqLng;
    private int syncId;//同步ID
    private int needStop;// 是否需要停机

    /**
     * expectTime and createDate are free text; no date format is enforced or checked.
     */
    private String expectTime;
    private double workHours;//工作时长

    public double getWorkHours() {
        return workHours;
    }

    public void setWorkHours(double workHours) {
        this.workHours = workHours;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public long getRepairId() {
        return repairId;
    }

    public void setRepairId(long repairId) {
        this.repairId = repairId;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public int getEqId() {
        return eqId;
    }

    public void setEqId(int eqId) {
        this.eqId = eqId;
    }

    public int getMbrId() {
        return mbrId;
    }

    public void setMbrId(int mbrId) {
        this.mbrId = mbrId;
    }

    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getEqAddress() {
        return eqAddress;
    }

    public void setEqAddress(String eqAddress) {
        this.eqAddress = eqAddress;
    }

    public String getRepairContent() {
        return repairContent;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRepairImgsUrl() {
        return repairImgsUrl;
    }

    public void setRepairImgsUrl(String repairImgsUrl) {
        this.repairImgsUrl = repairImgsUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEqLat() {
        return eqLat;
    }

    public void setEqLat(String eqLat) {
        this.eqLat = eqLat;
    }

    public String getEqLng() {
        return eqLng;
    }

    public void setEqLng(String eqLng) {
        this.eqLng = eqLng;
    }

    public int getSyncId() {
        return syncId;
    }

    public void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public int getNeedStop() {
        return needStop;
    }

    public void setNeedStop(int needStop) {
        this.needStop = needStop;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }
}
