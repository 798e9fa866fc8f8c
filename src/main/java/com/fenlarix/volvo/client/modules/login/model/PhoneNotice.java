/*
 * A notice with getters only. Its fields keep their default values, 0 or null, unless something
 * outside this class's own methods fills them.
 */
package com.fenlarix.volvo.client.modules.login.model;

/**
 * A notice: the home page list, the notice list and the notice detail.
 */
public class PhoneNotice {
    private int noticeId;
    private String noticeTitle;
    private String content;
    private String createDate;
    /**
     * An int type code; this class defines no names for its values.
     */
    private int noticeType;
    private String noticeUrl;

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
