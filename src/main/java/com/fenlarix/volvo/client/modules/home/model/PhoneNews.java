/*
 * Holds one news item, with identifiers, title, summary, body, media addresses, counters and an
 * external link, each in a private field with a getter and setter. Unlike several sibling models
 * it neither extends DataSupport nor implements Serializable, so writing it with Java
 * serialization as it stands throws NotSerializableException.
 */
package com.fenlarix.volvo.client.modules.home.model;

public class PhoneNews{

    /**
     * newsCatId : 67
     * newsContent : 1
     * createUserId : 1
     * newsSummary : 徐工推出全球最大泵车
     * orderNum : 1
     * imgUrl
     * newsId : 149
     * videoUrl :
     * newsTitle : 徐工推出全球最大泵车
     * attachmentId : 3604
     * viewTimes : 0
     * status : 1
     * createDate
     * outUrl:""// 资讯链接
     */

    private int newsCatId;
    private String newsContent;
    private int createUserId;
    private String newsSummary;
    /**
     * orderNum and viewTimes are ints that default to 0, so if a list is ordered by orderNum, an
     * item that was never given one ties with any item set to 0.
     */
    private int orderNum;
    private String imgUrl;
    private int newsId;
    /**
     * videoUrl and imgUrl can be empty strings, as the sample shows, so test for both null and ""
     * before loading media.
     */
    private String videoUrl;
    private String newsTitle;
    private int attachmentId;
    private int viewTimes;
    /**
     * status is an int code whose values are not defined here, and an unset status reads 0.
     */
    private int status;
    private String createDate;
    /**
     * outUrl defaults to null, while the sample documents an empty string, so callers should treat
     * both null and "" as no link.
     */
    private String outUrl;// 资讯链接

    public int getNewsCatId() {
        return newsCatId;
    }

    public void setNewsCatId(int newsCatId) {
        this.newsCatId = newsCatId;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getNewsSummary() {
        return newsSummary;
    }

    public void setNewsSummary(String newsSummary) {
        this.newsSummary = newsSummary;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }
}
