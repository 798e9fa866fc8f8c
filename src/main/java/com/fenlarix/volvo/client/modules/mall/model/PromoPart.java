/*
 * Carries one promotion entry as a mutable bean of 42 private fields, almost all of them shared by
 * name and type with PromoMachine. It differs in holding goodsNo and lacking typeName. Every field
 * has a getter that returns it and a setter that assigns it, with no validation, conversion or
 * cross-field logic. A fresh instance from the implicit constructor has zeros in its numeric
 * fields and null in its strings.
 */
package com.fenlarix.volvo.client.modules.mall.model;

/**
 * 促销活动配件
 */
public class PromoPart {

  /**
   * The range bounds are two unrelated doubles; the code never checks that minPrice does not
   * exceed maxPrice, so a minPrice of 50.0 with a maxPrice of 30.0 is stored unchanged.
   */
  private double maxPrice; //规格最大值
  /**
   * An unset or explicit 0 limit reads back identically, because the int field has no separate
   * absent state.
   */
  private int mbrBuyLimit;//促销限量
  /**
   * Both prices use double, so decimal values are approximations; 19.9 * 3 gives
   * 59.699999999999996 rather than 59.7.
   */
  private double skuPrice; //规格原价
  private double skuPromoPrice; //规格促销价
  private String goodsSuitModel;//适用型号
  private long promoId; //促销活动编号
  private String iconUrl; //活动图标
  private String promoName;//活动名
  private long skuId;//商品规格编号
  /**
   * Start and end times stay as text and are never parsed, so any string, including an empty one
   * or null, is stored. Their order is never checked.
   */
  private String promoEndTime; //活动结束日期
  private String promoStartTime; //活动开始日期
  private String goodsName; //商品名
  private String promoRules; //购买规则
  /**
   * promoStockQty, remainQty, boughtQty and orderNum are maintained independently; no setter
   * recomputes remainQty from the others.
   */
  private int promoStockQty; // 促销库存
  private double minPrice; //规格最小值
  private long goodsId; //商品编号
  private long eqTypeId; //设备编号
  private long eqCatId; //品类编号
  private String goodsSuitCat; //商品适用章节名称
  /**
   * Status and type codes accept any int, and no setter maps them to names; promoStatusName is set
   * separately.
   */
  private int goodsStatus; //商品状态
  private int goodsType; //商品类型
  private String promoTypeName; //促销类型名称
  /**
   * promoGoodsSkuId and skuId are independent fields; setting one leaves the other at its prior
   * value, or at 0 if it was never set.
   */
  private long promoGoodsSkuId; //商品规格编号
  private long promoTypeId; //促销类型
  private long catId;//商品品类Id

  private int promoStatus;
  private String promoStatusName;//活动状态名

  private int remainQty;

  private int boughtQty; //已抢数量
  private int orderNum; //销量
  private String remark;//活动描述
  private String pubTime;//商品发布时间


  /**
   * isCommend takes any int value, since it is not a boolean.
   */
  private int isCommend;//是否推荐
  private String commendImgUrl;//输出的推荐图片

  //视频宣传
  private String videoUrl;
  private String goodsDocumentsUrl;
  //全景图
  private String quanjingUrl;

  private long tunId;

  private String promoImgUrl; //活动配图

  private String createTime;//创建时间

  private String priceTypeName;

  /**
   * goodsNo is the one text field absent from PromoMachine, so code copying between the two
   * classes must handle it separately.
   */
  private String goodsNo;

  /**
   * Setters on primitive fields cannot receive null. Unboxing a null Integer, Long or Double
   * argument throws NullPointerException before the assignment.
   */
  public int getRemainQty() {
    return remainQty;
  }

  public void setRemainQty(int remainQty) {
    this.remainQty = remainQty;
  }

  /**
   * Getters hand back the stored reference. Strings are immutable, so callers cannot change this
   * object through a returned value.
   */
  public String getPromoRules() {
    return promoRules;
  }

  public void setPromoRules(String promoRules) {
    this.promoRules = promoRules;
  }

  public int getPromoStockQty() {
    return promoStockQty;
  }

  public void setPromoStockQty(int promoStockQty) {
    this.promoStockQty = promoStockQty;
  }

  public long getEqCatId() {
    return eqCatId;
  }

  public void setEqCatId(long eqCatId) {
    this.eqCatId = eqCatId;
  }

  public String getPromoTypeName() {
    return promoTypeName;
  }

  public void setPromoTypeName(String promoTypeName) {
    this.promoTypeName = promoTypeName;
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

  public double getSkuPrice() {
    return skuPrice;
  }

  public void setSkuPrice(double skuPrice) {
    this.skuPrice = skuPrice;
  }

  public double getSkuPromoPrice() {
    return skuPromoPrice;
  }

  public void setSkuPromoPrice(double skuPromoPrice) {
    this.skuPromoPrice = skuPromoPrice;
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

  public int getBoughtQty() {
    return boughtQty;
  }

  public void setBoughtQty(int boughtQty) {
    this.boughtQty = boughtQty;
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

  public long getPromoId() {
    return promoId;
  }

  public void setPromoId(long promoId) {
    this.promoId = promoId;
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

  public String getPromoEndTime() {
    return promoEndTime;
  }

  public void setPromoEndTime(String promoEndTime) {
    this.promoEndTime = promoEndTime;
  }

  public String getPromoStartTime() {
    return promoStartTime;
  }

  public void setPromoStartTime(String promoStartTime) {
    this.promoStartTime = promoStartTime;
  }

  public int getMbrBuyLimit() {
    return mbrBuyLimit;
  }

  public void setMbrBuyLimit(int mbrBuyLimit) {
    this.mbrBuyLimit = mbrBuyLimit;
  }

  public long getEqTypeId() {
    return eqTypeId;
  }

  public void setEqTypeId(long eqTypeId) {
    this.eqTypeId = eqTypeId;
  }

  public long getPromoGoodsSkuId() {
    return promoGoodsSkuId;
  }

  public void setPromoGoodsSkuId(long promoGoodsSkuId) {
    this.promoGoodsSkuId = promoGoodsSkuId;
  }

  public int getGoodsType() {
    return goodsType;
  }

  public void setGoodsType(int goodsType) {
    this.goodsType = goodsType;
  }

  public String getPromoName() {
    return promoName;
  }

  public void setPromoName(String promoName) {
    this.promoName = promoName;
  }

  public long getCatId() {
    return catId;
  }

  public void setCatId(long catId) {
    this.catId = catId;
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

  public String getPromoStatusName() {
    return promoStatusName;
  }

  public void setPromoStatusName(String promoStatusName) {
    this.promoStatusName = promoStatusName;
  }

  public double getMaxPrice() {
    return maxPrice;
  }

  public void setMaxPrice(double maxPrice) {
    this.maxPrice = maxPrice;
  }

  public String getPromoImgUrl() {
    return promoImgUrl;
  }

  public void setPromoImgUrl(String promoImgUrl) {
    this.promoImgUrl = promoImgUrl;
  }

  public String getPriceTypeName() {
    return priceTypeName;
  }

  public void setPriceTypeName(String priceTypeName) {
    this.priceTypeName = priceTypeName;
  }

  /**
   * The class declares no equals, hashCode or toString, so Object's identity-based versions apply,
   * and two beans with the same goodsNo and other fields still compare unequal.
   */
  public String getGoodsNo() {
    return goodsNo;
  }

  public void setGoodsNo(String goodsNo) {
    this.goodsNo = goodsNo;
  }
}
