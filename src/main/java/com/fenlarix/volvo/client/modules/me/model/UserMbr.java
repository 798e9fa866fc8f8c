/*
 * Read-only holder of one member's profile, points, sign-in and unread counts, certification
 * fields and picture links. Only the avatar link can be changed after the object is filled.
 */
package com.fenlarix.volvo.client.modules.me.model;

/**
 * The member as the member-info reply gives it (login.model.UserModel is the registration reply; its availPoint is an int).
 */
public class UserMbr {
    private int mbrId;
    private String mbrName;
    private String mbrMobile;
    private String mbrImgUrl;
    /**
     * Boxed, so code that reads it must allow for null before treating it as a number.
     */
    private Integer availPoint;
    private int signToday;
    private int unReadMsg;
    private String consoleTel;
    private String realName;
    private String cardNum;
    private int isCert;
    private String frontImgUrl;
    private String backImgUrl;

    public int getMbrId() {
        return mbrId;
    }

    public String getMbrName() {
        return mbrName;
    }

    public String getMbrMobile() {
        return mbrMobile;
    }

    public String getMbrImgUrl() {
        return mbrImgUrl;
    }

    /**
     * The only setter: the avatar link can be swapped on this object while every other field keeps
     * what was read.
     */
    public void setMbrImgUrl(String mbrImgUrl) {
        this.mbrImgUrl = mbrImgUrl;
    }

    public Integer getAvailPoint() {
        return availPoint;
    }

    public int getSignToday() {
        return signToday;
    }

    public int getUnReadMsg() {
        return unReadMsg;
    }

    public String getConsoleTel() {
        return consoleTel;
    }

    public String getRealName() {
        return realName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getIsCert() {
        return isCert;
    }

    public String getFrontImgUrl() {
        return frontImgUrl;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }
}
