/*
 * Carries one complaint or repair record as plain fields with getters and setters. It covers the
 * complaint's identity and text, the member, the equipment, the repair, the service type and the
 * departments, plus a reply message and date. ComplainPresenter fills one from the data field of a
 * detail response and sends one when submitting a complaint. Extending DataSupport ties it to the
 * db.litepal crud layer, and Serializable lets it be written with Java serialization. Fields that
 * are never set keep the Java defaults: 0 for int and long, and null for String.
 */
package com.fenlarix.volvo.client.modules.me.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class PhoneComplain extends DataSupport implements Serializable {
    private int complaintId;
    private String complaintNo;
    private int mbrId;
    private String complaintContent;
    private String pictureUrl;
    private String createDate;
    private String relpyMsg;
    /**
     * status holds a number and statusName a text; each has its own setter, and neither is derived
     * from the other.
     */
    private int status;
    private String statusName;

    private String eqVin;
    private String mbrNickName;
    private String mbrName;
    private String eqAddress;

    private String catName;
    /**
     * Identifier widths are mixed: eqCatId, serviceDeptId, saleDeptId and eqTypeId are long, while
     * complaintId, mbrId, repairId, repairType, status and serviceType are int.
     */
    private long eqCatId;
    private String mbrMobile;
    private String workAddress;

    private String repairNo;
    private int repairId;
    private String serviceTypeName;

    private String typeName;
    private String repairContent;
    private int repairType;
    private long serviceDeptId;
    private long saleDeptId;
    private long eqTypeId;
    /**
     * serviceTypeName, saleDeptName and serviceDeptName are text kept beside serviceType,
     * saleDeptId and serviceDeptId, and no setter fills one from the other.
     */
    private String serviceDeptName;
    private String saleDeptName;

    private int serviceType;

    /**
     * Each accessor pair only reads or writes its own field, with no validation and no conversion
     * between types.
     */
    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public String getEqVin() {
        return eqVin;
    }

    /**
     * The value is stored in eqVin exactly as given, whatever the parameter is called.
     */
    public void setEqVin(String equipNo) {
        this.eqVin = equipNo;
    }

    public String getMbrNickName() {
        return mbrNickName;
    }

    public void setMbrNickName(String mbrNickName) {
        this.mbrNickName = mbrNickName;
    }

    public int getMbrId() {
        return mbrId;
    }

    public void setMbrId(int mbrId) {
        this.mbrId = mbrId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getEqAddress() {
        return eqAddress;
    }

    /**
     * Writes eqAddress only; workAddress is a separate field with its own setter.
     */
    public void setEqAddress(String address) {
        this.eqAddress = address;
    }

    public String getComplaintNo() {
        return complaintNo;
    }

    public void setComplaintNo(String complaint_no) {
        this.complaintNo = complaint_no;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Dates are kept as the strings given; nothing here parses or formats them.
     */
    public void setCreateDate(String create_time) {
        this.createDate = create_time;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pic_urls) {
        this.pictureUrl = pic_urls;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String description) {
        this.complaintContent = description;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public long getSaleDeptId() {
        return saleDeptId;
    }

    public void setSaleDeptId(long saleDeptId) {
        this.saleDeptId = saleDeptId;
    }

    public long getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(long eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    /**
     * mbrMobile is free text, and no format is checked.
     */
    public String getMbrMobile() {
        return mbrMobile;
    }

    public void setMbrMobile(String mbrMobile) {
        this.mbrMobile = mbrMobile;
    }

    public int getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(int complaintId) {
        this.complaintId = complaintId;
    }

    public String getRepairContent() {
        return repairContent;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public String getRelpyMsg() {
        return relpyMsg;
    }

    public void setRelpyMsg(String relpyMsg) {
        this.relpyMsg = relpyMsg;
    }

    public long getServiceDeptId() {
        return serviceDeptId;
    }

    public void setServiceDeptId(long serviceDeptId) {
        this.serviceDeptId = serviceDeptId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The argument is stored into status as is, without any range check.
     */
    public void setStatus(int routingSerialNo) {
        this.status = routingSerialNo;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getSaleDeptName() {
        return saleDeptName;
    }

    public void setSaleDeptName(String saleDeptName) {
        this.saleDeptName = saleDeptName;
    }

    public String getServiceDeptName() {
        return serviceDeptName;
    }

    public void setServiceDeptName(String serviceDeptName) {
        this.serviceDeptName = serviceDeptName;
    }

    /**
     * relpyDate pairs with relpyMsg for the reply, and both stay null until set.
     */
    private String relpyDate;

    public String getRelpyDate() {
        return relpyDate;
    }

    public void setRelpyDate(String relpyDate) {
        this.relpyDate = relpyDate;
    }
}
