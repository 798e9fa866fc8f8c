/*
 * Represents one agreement record as a flat set of private fields, with a getter and setter for
 * each. It extends DataSupport and implements Serializable, so beyond its own accessors it carries
 * whatever DataSupport supplies. Java serialization writes every non-transient field here. The
 * class itself performs no checks or conversions.
 */
package com.fenlarix.volvo.client.modules.home.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class PhoneAgreement extends DataSupport implements Serializable{

    /**
     * agreementId : 145
     * agreementName : 隐私政策
     * type	：1:车手隐私政策
     * versionId
     * agreementContent : null
     * isUse : 0
     * lastModifyDate
     * lastModifyUserId : 1
     * lastModifyUserName : admin
     * createDate
     * createUserId : 1
     * createUserName : admin
     * typeName : 车手隐私政策
     *
     * isUseName : 否
     */

    private int agreementId;
    private String agreementName;
    /**
     * type and isUse are codes held as ints, while typeName and isUseName hold their display text.
     * The two are set independently, so nothing keeps a code and its name in agreement.
     */
    private int type;
    /**
     * versionId is a String, so comparing versions compares text, not numbers: "10" sorts before
     * "9".
     */
    private String versionId;
    /**
     * agreementContent may be null, as the sample above shows, so readers must check it before
     * use.
     */
    private String agreementContent;
    private int isUse;
    /**
     * Dates are kept as Strings in whatever form they were set, with no parsing or formatting
     * here, so comparing two dates means parsing them first.
     */
    private String lastModifyDate;
    private int lastModifyUserId;
    private String lastModifyUserName;
    private String createDate;
    private int createUserId;
    private String createUserName;
    private String typeName;
    private String isUseName;

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastModifyUserName() {
        return lastModifyUserName;
    }

    public void setLastModifyUserName(String lastModifyUserName) {
        this.lastModifyUserName = lastModifyUserName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getIsUseName() {
        return isUseName;
    }

    public void setIsUseName(String isUseName) {
        this.isUseName = isUseName;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public int getLastModifyUserId() {
        return lastModifyUserId;
    }

    public void setLastModifyUserId(int lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public String getAgreementContent() {
        return agreementContent;
    }

    public void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
