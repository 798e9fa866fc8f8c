/*
 * Holds one machine listing as private fields, each paired with a plain getter and setter, with no
 * logic, validation or derived values. Data goes in through the setters and comes back unchanged
 * through the getters, so callers must keep any consistency between fields themselves. The class
 * has only the default constructor and no shared or static state. A field never set reads as 0 or
 * 0.0 for numbers and null for strings.
 */
package com.fenlarix.volvo.client.modules.mall.model;

/**
 * Without equals or hashCode overrides, two instances holding identical values are unequal and
 * hash apart, so lists or sets of listings match by reference, not by content.
 */
public class EquipShopMachine {
    private String goodsCatName;
    /**
     * The id fields are long, so values past the int range fit; an unset id reads as 0 and cannot
     * be told apart from a real 0.
     */
    private long eqCatId;
    private long goodsId;
    /**
     * Times are kept as raw text, and nothing here parses or checks their format, so a caller that
     * sorts or compares them must parse them first.
     */
    private String pubTime;
    private String typeName;
    private int orderNum;
    /**
     * Prices are binary doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004, and a
     * total should be rounded before it is shown or compared.
     */
    private double skuPrice;
    private String remark;
    private String goodsDocumentsUrl;
    private long tunId;
    /**
     * Flags are plain ints, and no setter restricts them to set values, so any int is accepted and
     * kept.
     */
    private int isCommend;
    private String commendImgUrl;
    private String videoUrl;
    private String quanjingUrl;
    private String catName;
    private String iconUrl;
    private String goodsName;
    private String goodsStatusName;
    private long eqTypeId;
    private int goodsType;
    private long catId;
    /**
     * goodsStatus and goodsStatusName are separate fields; setting one never updates the other, so
     * a caller changing the status code must set the matching name as well.
     */
    private int goodsStatus;
    private String goodsSuitCat;
    private String createTime;
    /**
     * No setter enforces minPrice <= maxPrice; both start at 0.0 and are stored exactly as given,
     * including negative values or NaN.
     */
    private double minPrice;
    private String goodsSuitModel;
    private double maxPrice;
    private String priceTypeName;
    private int isPromo;
    private String promoEndTime;
    /**
     * Unlike the numeric fields, both quantities are strings, so arithmetic needs a parse first;
     * Integer.parseInt throws NumberFormatException on null or on text such as an empty string.
     */
    private String promoStockQty;
    private String remainQty;

    public String getGoodsCatName() {
        return goodsCatName;
    }

    public void setGoodsCatName(String goodsCatName) {
        this.goodsCatName = goodsCatName;
    }

    public long getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodsDocumentsUrl() {
        return goodsDocumentsUrl;
    }

    public void setGoodsDocumentsUrl(String goodsDocumentsUrl) {
        this.goodsDocumentsUrl = goodsDocumentsUrl;
    }

    public long getTunId() {
        return tunId;
    }

    public void setTunId(long tunId) {
        this.tunId = tunId;
    }

    public int getIsCommend() {
        return isCommend;
    }

    public void setIsCommend(int isCommend) {
        this.isCommend = isCommend;
    }

    public String getCommendImgUrl() {
        return commendImgUrl;
    }

    public void setCommendImgUrl(String commendImgUrl) {
        this.commendImgUrl = commendImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getQuanjingUrl() {
        return quanjingUrl;
    }

    public void setQuanjingUrl(String quanjingUrl) {
        this.quanjingUrl = quanjingUrl;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsStatusName() {
        return goodsStatusName;
    }

    public void setGoodsStatusName(String goodsStatusName) {
        this.goodsStatusName = goodsStatusName;
    }

    public long getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(long eqTypeId) {
        this.eqTypeId = eqTypeId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodsSuitCat() {
        return goodsSuitCat;
    }

    public void setGoodsSuitCat(String goodsSuitCat) {
        this.goodsSuitCat = goodsSuitCat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMinPrice() {
        return minPrice;
    }

    /**
     * Stores the value as given with no range check, so maxPrice is not compared or adjusted here.
     */
    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public String getGoodsSuitModel() {
        return goodsSuitModel;
    }

    public void setGoodsSuitModel(String goodsSuitModel) {
        this.goodsSuitModel = goodsSuitModel;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public void setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
    }

    public int getIsPromo() {
        return isPromo;
    }

    public void setIsPromo(int isPromo) {
        this.isPromo = isPromo;
    }

    public String getPromoEndTime() {
        return promoEndTime;
    }

    public void setPromoEndTime(String promoEndTime) {
        this.promoEndTime = promoEndTime;
    }

    public String getPromoStockQty() {
        return promoStockQty;
    }

    public void setPromoStockQty(String promoStockQty) {
        this.promoStockQty = promoStockQty;
    }

    public String getRemainQty() {
        return remainQty;
    }

    public void setRemainQty(String remainQty) {
        this.remainQty = remainQty;
    }
}
