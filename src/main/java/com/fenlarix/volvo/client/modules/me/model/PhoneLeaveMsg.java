/*
 * A feedback message with its reply: id, type id and name, title, content, creation date, reply
 * text and date, and the author's name and head image.
 */
package com.fenlarix.volvo.client.modules.me.model;

public class PhoneLeaveMsg {
    private long feedbackId;
    /**
     * Has a setter only; the type shown to users is read from typeName.
     */
    private int typeId;
    private String typeName;
    private String title;
    private String content;
    private String createDate;
    /**
     * The reply fields have getters only and are never set by this class's own methods.
     */
    private String replyMsg;
    private String replyDate;
    private String userName;
    private String headImg;

    public long getFeedbackId() {
        return feedbackId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
