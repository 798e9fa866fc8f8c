/*
 * Serializable user record extending DataSupport that holds registration and login details as
 * plain strings with getters and setters; CommBiz.userLogin turns the "data" field of a login
 * response into this type.
 */
package com.fenlarix.volvo.client.modules.login.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * @类名: PhoneUser.java
 * @描述: 用户信息
 */
public class PhoneUser extends DataSupport implements Serializable {
    /**
     * Static, so one value is shared by every instance; the static getPrimaryKey returns it
     * unchanged.
     */
    public static final String primaryKey = "";
    private String mbrName; //用户名
    private String mbrPwd;//用户密码
    private String mbrMobile;//用户手机号
    private String verifyCode;//验证码
    private String fromMobile;//邀请人手机

    public String getMbrMobile() {
        return mbrMobile;
    }

    public void setMbrMobile(String mbrMobile) {
        this.mbrMobile = mbrMobile;
    }

    public String getMbrPwd() {
        return mbrPwd;
    }

    /**
     * Stores the password string as given; no hashing happens in this class.
     */
    public void setMbrPwd(String mbrPwd) {
        this.mbrPwd = mbrPwd;
    }

    public String getMbrName() {
        return mbrName;
    }

    public void setMbrName(String mbrName) {
        this.mbrName = mbrName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getFromMobile() {
        return fromMobile;
    }

    public void setFromMobile(String fromMobile) {
        this.fromMobile = fromMobile;
    }

    public static String getPrimaryKey() {
        return primaryKey;
    }
}
