/*
 * Holds one coded entry as private fields with plain getters and setters, and no validation or
 * shared state. It carries a name, a string code and two int codes, plus flags, an order number
 * and create and modify audit fields. Values come back exactly as set, and unset fields read as 0
 * or null.
 */
package com.fenlarix.volvo.client.modules.mall.model;

public class MachineTun {
    private int isUse;
    private long createUserId;
    private String codeString;
    /**
     * codeValue2 and codeValue are independent ints; setting one never changes the other.
     */
    private int codeValue2;
    private int orderNum;
    private String remark;
    private int codeValue;
    /**
     * isUse and isSystem are plain ints, and the setters accept any value, not only 0 and 1.
     */
    private int isSystem;
    private long codeId;
    private String typeNo;
    private long lastModifyUserId;
    private String codeName;
    /**
     * Both dates are raw strings with no parsing, so the order of lastModifyDate and createDate is
     * not checked.
     */
    private String lastModifyDate;
    private String createDate;

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public String getCodeString() {
        return codeString;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }

    public int getCodeValue2() {
        return codeValue2;
    }

    public void setCodeValue2(int codeValue2) {
        this.codeValue2 = codeValue2;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(int codeValue) {
        this.codeValue = codeValue;
    }

    public int getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(int isSystem) {
        this.isSystem = isSystem;
    }

    public long getCodeId() {
        return codeId;
    }

    public void setCodeId(long codeId) {
        this.codeId = codeId;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public long getLastModifyUserId() {
        return lastModifyUserId;
    }

    public void setLastModifyUserId(long lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
