/*
 * The password-reset request: mobile number, verification code and new password. The class has
 * setters only and no getters.
 */
package com.fenlarix.volvo.client.modules.login.model;

public class PhoneForgetPwd {
    private String mobile;
    private String verifyCode;
    private String pwd;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
