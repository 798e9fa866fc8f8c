/*
 * Holds one promotion record as private fields with plain getters and setters, with no logic,
 * validation or shared state. Values come back unchanged from the setters, and unset fields read
 * as 0 or null.
 */
package com.fenlarix.volvo.client.modules.mall.model;

public class PartPromo {
    /**
     * promoRules is kept as opaque text; nothing here parses it or applies it to a price.
     */
    private String promoRules;
    private String promoEndTime;
    private String promoName;
    private long promoTypeId;
    /**
     * promoStatus and promoStatusName are set separately, so a caller must keep the code and its
     * name consistent.
     */
    private int promoStatus;
    private String promoTypeName;
    private String createTime;
    /**
     * The start and end times are unparsed strings, and no check keeps the start before the end.
     */
    private String promoStartTime;
    private String promoStatusName;
    private long promoId;
    private String promoImgUrl;

    public String getPromoRules() {
        return promoRules;
    }

    public void setPromoRules(String promoRules) {
        this.promoRules = promoRules;
    }

    public String getPromoEndTime() {
        return promoEndTime;
    }

    public void setPromoEndTime(String promoEndTime) {
        this.promoEndTime = promoEndTime;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public long getPromoTypeId() {
        return promoTypeId;
    }

    public void setPromoTypeId(long promoTypeId) {
        this.promoTypeId = promoTypeId;
    }

    public int getPromoStatus() {
        return promoStatus;
    }

    public void setPromoStatus(int promoStatus) {
        this.promoStatus = promoStatus;
    }

    public String getPromoTypeName() {
        return promoTypeName;
    }

    public void setPromoTypeName(String promoTypeName) {
        this.promoTypeName = promoTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPromoStartTime() {
        return promoStartTime;
    }

    public void setPromoStartTime(String promoStartTime) {
        this.promoStartTime = promoStartTime;
    }

    public String getPromoStatusName() {
        return promoStatusName;
    }

    public void setPromoStatusName(String promoStatusName) {
        this.promoStatusName = promoStatusName;
    }

    public long getPromoId() {
        return promoId;
    }

    public void setPromoId(long promoId) {
        this.promoId = promoId;
    }

    public String getPromoImgUrl() {
        return promoImgUrl;
    }

    public void setPromoImgUrl(String promoImgUrl) {
        this.promoImgUrl = promoImgUrl;
    }
}
