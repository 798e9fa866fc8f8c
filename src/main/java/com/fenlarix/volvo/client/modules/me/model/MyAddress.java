/*
 * A contact address: the contact's name and phone, province, city and district as both ids and
 * names, a detail line, a default flag, a status and a token. Ids, contact details, detail address
 * and the default flag have setters. The three place names have getters only, and status and token
 * have setters only.
 */
package com.fenlarix.volvo.client.modules.me.model;

public class MyAddress {
    private long addrId;
    private String contactName;
    private String contactTel;
    /**
     * Ids and names are separate fields, so setting an id leaves the matching name as it was.
     */
    private long provinceId;
    private long cityId;
    private long districtId;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String detailAddr;
    /**
     * A long flag; this class gives no names for its values.
     */
    private long isDefault;
    private long status;
    /**
     * Stored with each address and readable by no method of this class.
     */
    private String token;

    public long getAddrId() {
        return addrId;
    }

    public void setAddrId(long addrId) {
        this.addrId = addrId;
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

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public long getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(long isDefault) {
        this.isDefault = isDefault;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
