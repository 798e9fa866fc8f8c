/*
 * Carries the state of one piece of equipment: identity, binding to a member, dealer, location,
 * warranty, grouping, and work and fuel readings. Each private field has a getter and setter, and
 * no method does more than read or write its field. It extends DataSupport and implements
 * Serializable, so Java serialization writes every non-transient field, including isSelect. Many
 * numeric readings are stored as Strings while others are ints or doubles, so callers must know
 * each field's type before formatting or comparing it.
 */
package com.fenlarix.volvo.client.modules.home.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class PhoneDevice extends DataSupport implements Serializable {

    /**
     * bindStatusName : 已登录
     * bindStatus : 0
     * engineSpeed : 0
     * workStatus : 0
     * dealerId : 1651
     * oilLevel : 0
     * eqTypeId : 1
     * eqNickName : 商品车1
     * mainCycle : 11600
     * yesterdayWorkHours : 44.1
     * oilTemperature : 75.0
     * eqId : 1401
     * eqGroupId: 17830
     * warrantyStatus: 0 未过保 //1 已过保 //2 3个月内即将到达过保
     * eqImgUrl【图片】 sumWorkHours工作小时数 engineWaterTemp发动机水温值 isPsr是否在场（0不在场，1在场）
     * todayOilConsume今日耗油 yesterdayOilConsume昨日耗油 todayWorkHours今日小时数
     * yesterdayWorkHours昨日小时数
     *
     * groupName: 设备分组名称
     */

    private String bindStatusName;
    /**
     * bindStatus and bindStatusName are set separately and nothing derives the name from the code,
     * so they can disagree if only one is updated.
     */
    private int bindStatus;
    /**
     * engineSpeed and workStatus are ints, so a device with no reading reports 0, which cannot be
     * told apart from a real zero.
     */
    private int engineSpeed;
    private int workStatus;
    private String dealerName;
    private String dealerAddress;
    private int dealerId;
    /**
     * oilLevel is a String while engineSpeed is an int, so show it as given or parse it, and
     * expect null when it was never set.
     */
    private String oilLevel;
    private int eqTypeId;
    private String eqNickName;
    /**
     * mainCycle is text, so arithmetic with it needs Integer.parseInt or similar first: "11600"
     * becomes 11600, and null or non-numeric input throws.
     */
    private String mainCycle;
    private String machineDate;
    private String warrantyDate;
    /**
     * yesterdayWorkHours is a String but todayWorkHours and workHours are doubles, so the same
     * quantity for two days needs different handling: the String "44.1" needs Double.parseDouble,
     * while the double 44.1 can be used directly.
     */
    private String yesterdayWorkHours;
    private String oilTemperature;
    private String bindDate;
    private String mbrMobile;
    /**
     * eqId is an int, so an unset device reads 0 here rather than null.
     */
    private int eqId;
    private String groupName; //设备分组名称
    /**
     * warrantyStatus holds its documented codes as text, so tests compare against "0", "1" or "2",
     * and a null value matches none of them.
     */
    private String warrantyStatus;
    private String eqImgUrl;
    private String engineWaterTemp;  //发动机水温值
    private String todayOilConsume;  //今日耗油
    private String yesterdayOilConsume;  //昨日耗油
    /**
     * The hour fields are primitive doubles, so an absent value becomes 0.0, and sums can show
     * floating-point rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double todayWorkHours;  // 今日工作小时
    private double workHours;//所选日期工作小时
    private double sumWorkHours;

    private int eqGroupId;
    /**
     * isPsr is an int flag, so a device never given a value reads 0, which the note beside it maps
     * to not present.
     */
    private int isPsr; //是否在场(0:不在场 1:在场)

    /**
     * Latitude and longitude are Strings and must be parsed before any numeric use, and
     * Double.parseDouble(null) throws NullPointerException.
     */
    private String eqLat;//纬度
    private String eqLng;//经度
    private String eqVin;//发动机序列号
    /**
     * mbrId, mbrNickName, mbrName and mbrMobile describe the bound member and are each set on
     * their own, so they can be left partly filled.
     */
    private int mbrId;//设备绑定用户id
    private String mbrNickName;//设备绑定用户昵称
    private String mbrName;//用户名
    private String eqAddress;//设备位置地址
    private int eqCatId;//设备机型ID
    private String catName;//设备机型名称 例如：EC360B
    private String workModel;//设备对外型号
    private String workhourstext;//租赁小时数
    /**
     * commuDate, synDate, bindDate, machineDate and warrantyDate are all Strings, with no format
     * enforced here.
     */
    private String commuDate;//最后通信日期

    private String dealerNo;
    private String synDate; //近端接口同步到VOL3的时间
    private int chassisId;
    private String typeName;//机型系列名称
    /**
     * isSelect is exposed as isSelect() and setSelect(boolean), so bean-style tools see a property
     * named select, not isSelect. It is also serialized with the rest of the fields.
     */
    private boolean isSelect;//是否选中修改

    /**
     * notReadCount is an int that starts at 0, so a device with no count set reads as zero unread.
     */
    private int notReadCount;// 故障信息未阅读条数

    /**
     * getGroupName and setGroupName sit far apart in the file, but both act on the same field.
     */
    public String getGroupName() {
        return groupName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter's parameter is named select and the assignment omits this., which works only
     * because that name differs from the field's.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    public int getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(int eqCatId) {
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

    public int getEqId() {
        return eqId;
    }

    public void setEqId(int eqId) {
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

    public int getChassisId() {
        return chassisId;
    }

    public void setChassisId(int chassisId) {
        this.chassisId = chassisId;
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

    public int getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(int engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getOilLevel() {
        return oilLevel;
    }

    public void setOilLevel(String oilLevel) {
        this.oilLevel = oilLevel;
    }

    public int getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(int eqTypeId) {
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

    public String getYesterdayWorkHours() {
        return yesterdayWorkHours;
    }

    public void setYesterdayWorkHours(String yesterdayWorkHours) {
        this.yesterdayWorkHours = yesterdayWorkHours;
    }

    public String getOilTemperature() {
        return oilTemperature;
    }

    public void setOilTemperature(String oilTemperature) {
        this.oilTemperature = oilTemperature;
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

    public int getEqGroupId() {
        return eqGroupId;
    }

    public void setEqGroupId(int eqGroupId) {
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

    public String getTodayOilConsume() {
        return todayOilConsume;
    }

    public void setTodayOilConsume(String todayOilConsume) {
        this.todayOilConsume = todayOilConsume;
    }

    public String getYesterdayOilConsume() {
        return yesterdayOilConsume;
    }

    public void setYesterdayOilConsume(String yesterdayOilConsume) {
        this.yesterdayOilConsume = yesterdayOilConsume;
    }

    public String getWorkhourstext() {
        return workhourstext;
    }

    public void setWorkhourstext(String workhourstext) {
        this.workhourstext = workhourstext;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }
}
