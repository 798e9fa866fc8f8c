/*
 * Holds one training item, with ids, title, summary, body, media addresses, status, counters and
 * creation date, each in a private field with a getter and setter and no other logic. Like
 * PhoneNews it neither extends DataSupport nor implements Serializable, so Java serialization of
 * an instance fails with NotSerializableException.
 */
package com.fenlarix.volvo.client.modules.home.model;

public class PhoneTrain {

    /**
     * createUserId : 1
     * orderNum : 4
     * imgUrl :
     * videoUrl :
     * trainTitle : 测试标题
     * statusName : 正常
     * attachmentId : 50
     * viewTimes : 3
     * trainCatId : 1
     * trainId : 3
     * trainSummary ：简介
     * status : 1
     * trainContent : 内容
     */

    private int createUserId;
    private int orderNum;
    /**
     * imgUrl and videoUrl may be empty, as the sample shows, so check for both null and "".
     */
    private String imgUrl;
    private String videoUrl;
    private String trainTitle;
    /**
     * statusName and status are independent fields, and setting one does not update the other, so
     * both must be set together to stay consistent.
     */
    private String statusName;
    private int attachmentId;
    private int viewTimes;
    private int trainCatId;
    /**
     * trainId and trainCatId are ints, so an item that was never given them reads 0 for both.
     */
    private int trainId;
    /**
     * trainSummary and trainContent are plain Strings, with no length limit or markup handling
     * here.
     */
    private String trainSummary;
    private int status;
    private String trainContent;
    /**
     * createDate is missing from the sample above but has accessors like the other fields. It is a
     * String with no format enforced and stays null until set.
     */
    private String createDate;

    public int getTrainId() {
        return trainId;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public String getTrainSummary() {
        return trainSummary;
    }

    public void setTrainSummary(String trainSummary) {
        this.trainSummary = trainSummary;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTrainTitle() {
        return trainTitle;
    }

    public void setTrainTitle(String trainTitle) {
        this.trainTitle = trainTitle;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }

    public int getTrainCatId() {
        return trainCatId;
    }

    public void setTrainCatId(int trainCatId) {
        this.trainCatId = trainCatId;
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
}
