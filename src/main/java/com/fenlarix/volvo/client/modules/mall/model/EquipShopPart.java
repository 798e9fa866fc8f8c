/*
 * Holds one part listing as private fields with plain getters and setters, and no validation,
 * derived values or shared state. It shares many field names with EquipShopMachine but has no
 * common supertype or interface, so code that handles both must read each type on its own. It adds
 * price, stock and dealer fields such as promoPrice, deliveryPrice, skuId and dealerId, and leaves
 * out the category and type names. Values set are returned unchanged; unset fields read as 0, 0.0
 * or null.
 */
package com.fenlarix.volvo.client.modules.mall.model;

/**
 * No equals or hashCode override exists, so two parts with the same skuId are still distinct
 * objects in any collection.
 */
public class EquipShopPart {
    private long eqCatId;
    private long goodsId;
    private String pubTime;
    private int orderNum;
    /**
     * skuPrice, promoPrice and deliveryPrice are separate doubles; nothing links them, so
     * promoPrice is not checked against skuPrice and a total such as skuPrice plus deliveryPrice
     * is left to the caller, subject to double rounding.
     */
    private double skuPrice;
    private String remark;
    /**
     * isPromo is an int stored as given; setting it does not clear or fill promoPrice,
     * promoEndTime or promoStockQty.
     */
    private int isPromo;
    private String goodsDocumentsUrl;
    private long tunId;
    private int isCommend;
    private String commendImgUrl;
    private String videoUrl;
    private String quanjingUrl;
    /**
     * skuPriceId and skuId are independent longs, and an unset one reads as 0, so code that treats
     * 0 as missing must rely on that default.
     */
    private long skuPriceId;
    private double promoPrice;
    private String iconUrl;
    private String goodsName;
    private long skuId;
    private long dealerId;
    private String goodsStatusName;
    private long eqTypeId;
    private double deliveryPrice;
    /**
     * goodsNo is text, not a number, so leading zeros and letters are kept as they came.
     */
    private String goodsNo;
    /**
     * The promotion end time is an unparsed string; no check ties it to isPromo or to any clock.
     */
    private String promoEndTime;
    private String promoStockQty;
    /**
     * Stock quantities are strings, so a caller must parse them before comparing; Integer.parseInt
     * throws NumberFormatException on null, on an empty string or on non-numeric text.
     */
    private String remainQty;
    private int goodsType;
    private long catId;
    private int goodsStatus;
    private String goodsSuitCat;
    private String createTime;
    /**
     * minPrice and maxPrice are stored without any ordering check, so a pair like 50.0 and 20.0 is
     * kept exactly as set.
     */
    private double minPrice;
    private String goodsSuitModel;
    private double maxPrice;

    public double getPromoPrice() {
        return promoPrice;
    }

    /**
     * Accepts any double, including negative values and NaN, with no comparison against the other
     * price fields.
     */
    public void setPromoPrice(double promoPrice) {
        this.promoPrice = promoPrice;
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

    public int getIsPromo() {
        return isPromo;
    }

    public void setIsPromo(int isPromo) {
        this.isPromo = isPromo;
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

    public long getSkuPriceId() {
        return skuPriceId;
    }

    public void setSkuPriceId(long skuPriceId) {
        this.skuPriceId = skuPriceId;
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

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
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

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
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

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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
