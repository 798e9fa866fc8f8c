/*
 * Gathers forty-six fields about one device into a mutable Serializable bean, mixing ids, member
 * and dealer text, location, work-hour and oil figures, and binding and warranty state. Each
 * getter returns its field unchanged and each setter overwrites it without validation, so members
 * share no state and need no call order. Pairs that look derived, such as a status code and its
 * name, are stored separately and kept in step only by whoever fills the bean.
 */
package com.fenlarix.volvo.client.modules.device.model;

import java.io.Serializable;

/**
 * Java serialization writes every field here. With no serialVersionUID declared, the stream
 * identifier changes whenever a field is added, removed or retyped, so older serialized instances
 * stop deserializing.
 */
public class DeviceDetail implements Serializable {
    /**
     * dealerId and dealerNo are separate fields, one long and one String, and neither is filled
     * from the other.
     */
    private long dealerId;
    private long eqId;
    private String typeName;
    /**
     * eqLng and eqLat hold text, so numeric use needs parsing: Double.parseDouble throws
     * NumberFormatException on a non-numeric value and NullPointerException on null.
     */
    private String eqLng;
    private long eqTypeId;
    private String eqNickName;
    private String workModel;
    private String mbrMobile;
    private long eqGroupId;
    private String eqAddress;
    private String catName;
    private String dealerNo;
    private long mbrId;
    private String workStatus;
    private String eqVin;
    /**
     * commuDate, machineDate, synDate, bindDate and warrantyDate are stored as unparsed Strings,
     * and no format is checked on set.
     */
    private String commuDate;
    private String machineDate;
    private String eqLat;
    private String eqImgUrl;
    /**
     * oilTemperature, engineWaterTemp and engineSpeed are Strings, so no numeric range or unit is
     * enforced.
     */
    private String oilTemperature;
    /**
     * todayWorkHours, yesterdayWorkHours, workHours and sumWorkHours are independent doubles, and
     * setting one updates none of the others, so the caller must keep any total consistent. Unset,
     * each reads 0.0, the same as a recorded zero.
     */
    private double todayWorkHours;
    private long eqCatId;
    private String engineWaterTemp;
    /**
     * oilLevel is a double while fuelLevel is a String, and neither is computed from the other.
     */
    private double oilLevel;
    private double todayOilConsume;
    /**
     * bindStatusName and bindStatus are set separately, so the text can disagree with the int code
     * unless both setters are called together.
     */
    private String bindStatusName;
    private String engineSpeed;
    private double sumWorkHours;
    private double yesterdayOilConsume;
    /**
     * isPsr is an int flag with no range check, so any value is kept.
     */
    private int isPsr;
    /**
     * dealerAddress is typed Object, so any value is accepted. Serializing the bean throws
     * NotSerializableException if the value held here is not Serializable.
     */
    private Object dealerAddress;
    /**
     * workhourstext is a separate String and is not derived from any of the hour doubles.
     */
    private String workhourstext;
    private String synDate;
    private String bindDate;
    /**
     * warrantyStatus is not computed from warrantyDate, and each keeps whatever its setter was
     * given.
     */
    private String warrantyStatus;
    private String groupName;
    private double yesterdayWorkHours;
    private String mbrName;
    private int bindStatus;
    /**
     * chassisId follows the same Object rule as dealerAddress for both storage and serialization.
     */
    private Object chassisId;
    private String mbrNickName;
    private String warrantyDate;
    private String mainCycle;
    private double workHours;
    private String dealerName;
    private String fuelLevel;

    public String getEqImgUrl() {
        return eqImgUrl;
    }

    public void setEqImgUrl(String eqImgUrl) {
        this.eqImgUrl = eqImgUrl;
    }

    public double getTodayWorkHours() {
        return todayWorkHours;
    }

    public void setTodayWorkHours(double todayWorkHours) {
        this.todayWorkHours = todayWorkHours;
    }

    public long getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public String getSynDate() {
        return synDate;
    }

    public void setSynDate(String synDate) {
        this.synDate = synDate;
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

    public double getWorkHours() {
        return workHours;
    }

    public void setWorkHours(double workHours) {
        this.workHours = workHours;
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

    public String getDealerNo() {
        return dealerNo;
    }

    public void setDealerNo(String dealerNo) {
        this.dealerNo = dealerNo;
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

    /**
     * Returns the stored Object as is, and a caller casting it to the wrong type gets
     * ClassCastException.
     */
    public Object getChassisId() {
        return chassisId;
    }

    public void setChassisId(Object chassisId) {
        this.chassisId = chassisId;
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

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getWorkModel() {
        return workModel;
    }

    public void setWorkModel(String workModel) {
        this.workModel = workModel;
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

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(String engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * Returns the raw Object, which callers must cast, and gives null when never set.
     */
    public Object getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(Object dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public double getOilLevel() {
        return oilLevel;
    }

    public void setOilLevel(double oilLevel) {
        this.oilLevel = oilLevel;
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

    public String getMainCycle() {
        return mainCycle;
    }

    public void setMainCycle(String mainCycle) {
        this.mainCycle = mainCycle;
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

    public double getYesterdayWorkHours() {
        return yesterdayWorkHours;
    }

    public void setYesterdayWorkHours(double yesterdayWorkHours) {
        this.yesterdayWorkHours = yesterdayWorkHours;
    }

    public String getOilTemperature() {
        return oilTemperature;
    }

    public void setOilTemperature(String oilTemperature) {
        this.oilTemperature = oilTemperature;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public double getSumWorkHours() {
        return sumWorkHours;
    }

    public void setSumWorkHours(double sumWorkHours) {
        this.sumWorkHours = sumWorkHours;
    }

    public String getEngineWaterTemp() {
        return engineWaterTemp;
    }

    public void setEngineWaterTemp(String engineWaterTemp) {
        this.engineWaterTemp = engineWaterTemp;
    }

    public int getIsPsr() {
        return isPsr;
    }

    public void setIsPsr(int isPsr) {
        this.isPsr = isPsr;
    }

    public double getTodayOilConsume() {
        return todayOilConsume;
    }

    public void setTodayOilConsume(double todayOilConsume) {
        this.todayOilConsume = todayOilConsume;
    }

    public double getYesterdayOilConsume() {
        return yesterdayOilConsume;
    }

    public void setYesterdayOilConsume(double yesterdayOilConsume) {
        this.yesterdayOilConsume = yesterdayOilConsume;
    }

    public String getWorkhourstext() {
        return workhourstext;
    }

    public void setWorkhourstext(String workhourstext) {
        this.workhourstext = workhourstext;
    }

    public String getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }
}
