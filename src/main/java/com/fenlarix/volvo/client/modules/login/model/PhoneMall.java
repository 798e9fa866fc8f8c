/*
 * Serializable record for one mall goods model, extending DataSupport, with one getter and one
 * setter per field and no other logic. No serialVersionUID is declared, so Java derives one from
 * the class's shape. Adding, removing or retyping a field therefore changes that value, and
 * instances serialized before the change can no longer be deserialized.
 */
package com.fenlarix.volvo.client.modules.login.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * @类名: PhoneMall.java
 * @描述:  商城信息
 */
public class PhoneMall extends DataSupport implements Serializable {
    /**
     * Like every int field here, this reads 0 until it is set, so an unset id looks the same as an
     * id of 0.
     */
    private int skuId;//商品型号表主键ID
    private int goodsId;//商品主表ID
    private String goodsNo;//型号编号
    private int goodsType;//商品类型编码
    private String typeName;//商品类型名称
    private String goodsName;//商品名称
    /**
     * Kept as an int code rather than a boolean, so setIsPromo accepts any value, and readers
     * should compare with 1.
     */
    private int isPromo;//是否促销商品，1=促销商品     0=普通商品
    /**
     * This field and pubTime hold times as strings exactly as given; nothing in this class parses
     * or checks their format.
     */
    private String createTime;//创建时间
    private String skuName;//型号名称
    private int eqCatId;//商品种类Id
    /**
     * The separator inside this string and inside skuPropIdList is not defined here, and the two
     * are set independently, so nothing ties the nth text entry to the nth id.
     */
    private String skuPropTextList;//规格属性组合串
    private String skuPropIdList;//规格属性Id组合串
    private int isCommend;//是否推荐商品，1=推荐商品    0=普通商品
    /**
     * Prices are doubles, so arithmetic on them is binary floating point: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    private double skuPrice;//型号单价
    private String commendImgUrl;//推荐商品图
    private String remark;//商品信息描述
    private String quanjingUrl;//型号全景图
    private String skuIconUrl;//型号头图
    private String goodsDocumentsUrl;//商品文档地址
    private int tunId;//角色ID
    private String iconUrl;//型号缩略图
    private String videoUrl;//型号视频
    private String goodsStatusName;//商品状态名称
    private int goodsStatus;//商品状态编码
    private String goodsSuitCat;//商品适用品牌Id串
    private String goodsSuitModel;//商品适用机型id串
    /**
     * minPrice and maxPrice are set separately, and no setter checks that the minimum is not above
     * the maximum.
     */
    private double minPrice;//最小价格
    private double maxPrice;//最大价格
    private double deliveryPrice;//运费价格
    private String priceTypeName;//计价方式名称
    private int eqTypeId;//商品分类Id
    private int catId;//商品所属类型Id
    /**
     * pubTime, orderNum and goodsCatName have no description; they are stored and returned like
     * the other fields.
     */
    private String pubTime;
    private int orderNum;
    private String goodsCatName;

    public int getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(int eqCatId) {
        this.eqCatId = eqCatId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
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

    /**
     * Setters keep the value exactly as given, with no range, sign or null check; for example,
     * setSkuPrice(-1) is stored as -1.
     */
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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getTunId() {
        return tunId;
    }

    public void setTunId(int tunId) {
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

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuPropTextList() {
        return skuPropTextList;
    }

    public void setSkuPropTextList(String skuPropTextList) {
        this.skuPropTextList = skuPropTextList;
    }

    public String getGoodsStatusName() {
        return goodsStatusName;
    }

    public void setGoodsStatusName(String goodsStatusName) {
        this.goodsStatusName = goodsStatusName;
    }

    public int getEqTypeId() {
        return eqTypeId;
    }

    public void setEqTypeId(int eqTypeId) {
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

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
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

    public String getSkuPropIdList() {
        return skuPropIdList;
    }

    public void setSkuPropIdList(String skuPropIdList) {
        this.skuPropIdList = skuPropIdList;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSkuIconUrl() {
        return skuIconUrl;
    }

    public void setSkuIconUrl(String skuIconUrl) {
        this.skuIconUrl = skuIconUrl;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public void setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
    }

    /**
     * Returns the raw code, so a test for promotion should be == 1, not non-zero.
     */
    public int getIsPromo() {
        return isPromo;
    }

    public void setIsPromo(int isPromo) {
        this.isPromo = isPromo;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns null if the field was never set, as every String getter here does.
     */
    public String getGoodsCatName() {
        return goodsCatName;
    }

    public void setGoodsCatName(String goodsCatName) {
        this.goodsCatName = goodsCatName;
    }
}
