/*
 * A message: id, type, needCheck, status, send date, title, content and an extra URL, all with
 * getters only.
 */
package com.fenlarix.volvo.client.modules.me.model;

public class MsgEntity {
    private int messId;
    /**
     * messageType, needCheck and status are plain int codes, and this class gives no names for
     * their values.
     */
    private int messageType;
    private int needCheck;
    private int status;
    private String sendDate;
    private String title;
    private String content;
    private String otherUrl;

    public int getMessId() {
        return messId;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getNeedCheck() {
        return needCheck;
    }

    public int getStatus() {
        return status;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getOtherUrl() {
        return otherUrl;
    }
}
