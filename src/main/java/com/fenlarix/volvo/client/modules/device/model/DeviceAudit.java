/*
 * Keeps twenty fields as a plain mutable bean, with one getter and one setter per field. It
 * extends DataSupport and implements Serializable, so instances can be passed to that base class's
 * inherited operations and to Java object streams. Each accessor touches only its own field and
 * checks nothing, so calls can come in any order. Until set, every int field reads 0 and every
 * String reads null.
 */
package com.fenlarix.volvo.client.modules.device.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field then makes data written under the earlier shape fail to read back with
 * InvalidClassException.
 */
public class DeviceAudit extends DataSupport implements Serializable {
    private int checkType;
    /**
     * eqCatId, eqTypeId, eqGroupId and mbrId are int here but long in DeviceBind, so copying from
     * there needs a cast that keeps only the low 32 bits, e.g. 4294967297L becomes 1.
     */
    private int eqCatId;
    private String mbrName;
    private String typeName;
    private int eqTypeId;
    private String eqVin;
    private int messId;
    /**
     * status, checkType and checkId accept any int, and an unset one reads 0, which cannot be told
     * apart from an explicit 0.
     */
    private int status;
    private String remark;
    private String eqNickName;
    private String catName;
    private int checkId;
    private String checkReason;
    private String eqBrandUrl;
    private String namePlateUrl;
    private String eqImgsUrl;
    private String mbrMobile;
    private int eqGroupId;
    private int mbrId;
    /**
     * createTime is held as unparsed text, so ordering or date arithmetic must parse it first.
     */
    private String createTime;

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public int getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(int eqCatId) {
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

    public int getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(int eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEqNickName() {
        return eqNickName;
    }

    public void setEqNickName(String eqNickName) {
        this.eqNickName = eqNickName;
    }

    public String getEqVin() {
        return eqVin;
    }

    public void setEqVin(String eqVin) {
        this.eqVin = eqVin;
    }

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public String getEqBrandUrl() {
        return eqBrandUrl;
    }

    public void setEqBrandUrl(String eqBrandUrl) {
        this.eqBrandUrl = eqBrandUrl;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMbrId() {
        return mbrId;
    }

    public void setMbrId(int mbrId) {
        this.mbrId = mbrId;
    }

    public int getMessId() {
        return messId;
    }

    public void setMessId(int messId) {
        this.messId = messId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getNamePlateUrl() {
        return namePlateUrl;
    }

    public void setNamePlateUrl(String namePlateUrl) {
        this.namePlateUrl = namePlateUrl;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEqImgsUrl() {
        return eqImgsUrl;
    }

    public void setEqImgsUrl(String eqImgsUrl) {
        this.eqImgsUrl = eqImgsUrl;
    }
}
