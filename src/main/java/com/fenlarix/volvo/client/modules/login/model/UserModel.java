/*
 * Plain user profile bean with one getter and setter per field and no other logic. It covers
 * identity, location, login and sign-in history, points, referral, identity document and
 * certification status, stored as ints and strings. Unlike PhoneUser, it neither extends
 * DataSupport nor implements Serializable.
 */
package com.fenlarix.volvo.client.modules.login.model;

/**
 * @类名: UserModel.java
 * @描述: 用户信息
 */
public class UserModel {
    /**
     * Defaults to 0 until set, as every int field here does, so an unset id reads as 0.
     */
    private int mbrId; // 用户Id
    private String mbrName; //用户名
    private String mbrNickName; //昵称
    private String mbrPwd;//用户密码
    private String mbrMobile;//用户手机号
    private String mbrEmail;//用户邮箱
    private int mbrProvinceId;//省份Id
    private int mbrCityId; // 城市Id
    private int mbrDistrictId; // 县区Id
    /**
     * This date and the login and sign-in dates below are strings kept as given; nothing here
     * parses, compares or orders them.
     */
    private String mbrRegDate;//注册时间
    /**
     * The salt and mbrPwd are plain fields stored as set; this class does no hashing or salting.
     */
    private String mbrPwdSalt;//密码加密
    private int mbrStatus;//用户状态
    private int srcId;//用户来源
    private String loginDate;//当前登录时间
    private String lastLoginDate;//上次登录时间
    private String mbrImgUrl; //头像
    private int mbrLoginNum; //登陆次数
    private String mbrCountry; // 国家
    private String mbrProvince; // 省份
    private String mbrCity; // 城市
    private String mbrDistrict; // 县区
    private String mbrSex; // 性别
    private String lastSignInDate; // 上次签到结束时间
    /**
     * Kept as a String although it counts days, so arithmetic needs parsing: Integer.parseInt("7")
     * gives 7, while null or non-numeric text throws NumberFormatException.
     */
    private String signInDays; // 连续签到天数
    private int parentMbrId; // 父级ID(默认0)
    /**
     * A three-valued code, so it cannot become a boolean; setIsBigCustomer accepts any int,
     * including values outside 0 to 2.
     */
    private int isBigCustomer;// 是否是绵阳大客户标识，0：否，1：是，2：审核中
    private int dealerNo;//经销商公司代码
    private int isEqOwner;// 是否是设备车主0 否; 1 是; 2 面议;
    /**
     * The three point counts are independent fields; nothing here keeps availPoint plus
     * freezePoint equal to totalPoint or rejects negative numbers.
     */
    private int totalPoint; // 总积分数
    private int availPoint; // 可用积分
    private int freezePoint; // 冻结积分
    private String fromMobile; // 推荐人手机
    /**
     * captcha and verifyCode are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String captcha; // 验证码
    private String verifyCode; // 验证码
    /**
     * The underscore in the name carries into getReal_name and setReal_name, so any code that
     * matches members by name must use real_name.
     */
    private String real_name; // 真实姓名
    private String cardType; // 证件类型
    private String cardNum; // 证件号码
    private int isCert;// 是否认证 0=否，1=是,2=审核中

    public int getMbrId() {
        return mbrId;
    }

    public void setMbrId(int mbrId) {
        this.mbrId = mbrId;
    }

    public String getMbrName() {
        return mbrName;
    }

    public void setMbrName(String mbrName) {
        this.mbrName = mbrName;
    }

    public String getMbrNickName() {
        return mbrNickName;
    }

    public void setMbrNickName(String mbrNickName) {
        this.mbrNickName = mbrNickName;
    }

    public String getMbrPwd() {
        return mbrPwd;
    }

    public void setMbrPwd(String mbrPwd) {
        this.mbrPwd = mbrPwd;
    }

    public String getMbrMobile() {
        return mbrMobile;
    }

    public void setMbrMobile(String mbrMobile) {
        this.mbrMobile = mbrMobile;
    }

    public String getMbrEmail() {
        return mbrEmail;
    }

    public void setMbrEmail(String mbrEmail) {
        this.mbrEmail = mbrEmail;
    }

    public int getMbrProvinceId() {
        return mbrProvinceId;
    }

    public void setMbrProvinceId(int mbrProvinceId) {
        this.mbrProvinceId = mbrProvinceId;
    }

    public int getMbrCityId() {
        return mbrCityId;
    }

    public void setMbrCityId(int mbrCityId) {
        this.mbrCityId = mbrCityId;
    }

    public int getMbrDistrictId() {
        return mbrDistrictId;
    }

    public void setMbrDistrictId(int mbrDistrictId) {
        this.mbrDistrictId = mbrDistrictId;
    }

    public String getMbrRegDate() {
        return mbrRegDate;
    }

    public void setMbrRegDate(String mbrRegDate) {
        this.mbrRegDate = mbrRegDate;
    }

    public String getMbrPwdSalt() {
        return mbrPwdSalt;
    }

    public void setMbrPwdSalt(String mbrPwdSalt) {
        this.mbrPwdSalt = mbrPwdSalt;
    }

    public int getMbrStatus() {
        return mbrStatus;
    }

    public void setMbrStatus(int mbrStatus) {
        this.mbrStatus = mbrStatus;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getMbrImgUrl() {
        return mbrImgUrl;
    }

    public void setMbrImgUrl(String mbrImgUrl) {
        this.mbrImgUrl = mbrImgUrl;
    }

    public int getMbrLoginNum() {
        return mbrLoginNum;
    }

    public void setMbrLoginNum(int mbrLoginNum) {
        this.mbrLoginNum = mbrLoginNum;
    }

    public String getMbrCountry() {
        return mbrCountry;
    }

    public void setMbrCountry(String mbrCountry) {
        this.mbrCountry = mbrCountry;
    }

    public String getMbrProvince() {
        return mbrProvince;
    }

    public void setMbrProvince(String mbrProvince) {
        this.mbrProvince = mbrProvince;
    }

    public String getMbrCity() {
        return mbrCity;
    }

    public void setMbrCity(String mbrCity) {
        this.mbrCity = mbrCity;
    }

    public String getMbrDistrict() {
        return mbrDistrict;
    }

    public void setMbrDistrict(String mbrDistrict) {
        this.mbrDistrict = mbrDistrict;
    }

    public String getMbrSex() {
        return mbrSex;
    }

    public void setMbrSex(String mbrSex) {
        this.mbrSex = mbrSex;
    }

    public String getLastSignInDate() {
        return lastSignInDate;
    }

    public void setLastSignInDate(String lastSignInDate) {
        this.lastSignInDate = lastSignInDate;
    }

    public String getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(String signInDays) {
        this.signInDays = signInDays;
    }

    public int getParentMbrId() {
        return parentMbrId;
    }

    public void setParentMbrId(int parentMbrId) {
        this.parentMbrId = parentMbrId;
    }

    public int getIsBigCustomer() {
        return isBigCustomer;
    }

    public void setIsBigCustomer(int isBigCustomer) {
        this.isBigCustomer = isBigCustomer;
    }

    public int getDealerNo() {
        return dealerNo;
    }

    public void setDealerNo(int dealerNo) {
        this.dealerNo = dealerNo;
    }

    public int getIsEqOwner() {
        return isEqOwner;
    }

    public void setIsEqOwner(int isEqOwner) {
        this.isEqOwner = isEqOwner;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getAvailPoint() {
        return availPoint;
    }

    public void setAvailPoint(int availPoint) {
        this.availPoint = availPoint;
    }

    public int getFreezePoint() {
        return freezePoint;
    }

    public void setFreezePoint(int freezePoint) {
        this.freezePoint = freezePoint;
    }

    public String getFromMobile() {
        return fromMobile;
    }

    public void setFromMobile(String fromMobile) {
        this.fromMobile = fromMobile;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * Returns the raw status; because 2 means under review, callers must handle it apart from 1
     * rather than test for non-zero.
     */
    public int getIsCert() {
        return isCert;
    }

    public void setIsCert(int isCert) {
        this.isCert = isCert;
    }
}
