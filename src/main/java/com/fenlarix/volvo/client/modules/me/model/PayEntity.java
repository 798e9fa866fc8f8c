/*
 * Payment parameters, all held as Strings, the timestamp included, so they pass on unparsed. Every
 * field has a getter, and only packagee also has a setter.
 */
package com.fenlarix.volvo.client.modules.me.model;

public class PayEntity {
    private String partnerid;
    private String prepayid;
    /**
     * The field is named packagee and read and written under that name.
     */
    private String packagee;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagee() {
        return packagee;
    }

    public void setPackagee(String packagee) {
        this.packagee = packagee;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
