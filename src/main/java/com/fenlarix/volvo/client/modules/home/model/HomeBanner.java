/*
 * Mutable holder for one home-page widget's settings, with private fields and a getter and setter
 * for each and no other logic or shared state. Nothing here validates or converts a value, so any
 * field can still hold its Java default when it is read: 0 for ints and null for Strings.
 */
package com.fenlarix.volvo.client.modules.home.model;

public class  HomeBanner {

    /**
     * instId : 客户ID
     * appShow	近端APP首页是否显示(0:否;1:是)
     * clickLogin	点击是否需要登录
     * editorParams	编辑参数
     * detailId	详情ID
     * pictUrl	图片路径
     * wxUrl	微信访问地址
     * appUrl	近端APP访问地址
     * remark	备注
     * wxShow	微信展示首页是否显示
     * widgetType	控件类型(1:文本;2:图片轮播;3:公告文本)
     */

    private int instId;
    /**
     * The display flags appShow, clickLogin and wxShow are ints, so a banner whose flag was never
     * set reads 0, the same as an explicit no.
     */
    private int appShow;
    private int clickLogin;
    private String editorParams;
    private int detailId;
    private String pictUrl;
    private String wxUrl;
    private String appUrl;
    private String remark;
    private int wxShow;
    /**
     * widgetType is a String even though its documented codes are numbers, so a check must compare
     * against "2" rather than 2, and a null value matches none of the codes.
     */
    private String widgetType;
    private String noticeUrl;//公告文本链接地址

    /**
     * Accessors return the fields as stored, with no defaults applied, so an unset String getter
     * returns null.
     */
    public int getInstId() {
        return instId;
    }

    public void setInstId(int instId) {
        this.instId = instId;
    }

    public int getAppShow() {
        return appShow;
    }

    public void setAppShow(int appShow) {
        this.appShow = appShow;
    }

    public int getClickLogin() {
        return clickLogin;
    }

    public void setClickLogin(int clickLogin) {
        this.clickLogin = clickLogin;
    }

    public String getEditorParams() {
        return editorParams;
    }

    public void setEditorParams(String editorParams) {
        this.editorParams = editorParams;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getWxShow() {
        return wxShow;
    }

    public void setWxShow(int wxShow) {
        this.wxShow = wxShow;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
