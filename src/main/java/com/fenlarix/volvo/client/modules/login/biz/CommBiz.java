/*
 * Lazily created singleton that builds login requests. userLogin puts the mobile, the password and
 * a fixed loginType of 1 on an HttpAsynTask for the login URL. It attaches the caller's
 * RequestCall and a handler that turns the response into a PhoneUser, then starts the task.
 * userRegister has an empty body.
 */
package com.fenlarix.volvo.client.modules.login.biz;

import com.fenlarix.volvo.client.common.UrlConstant;
import com.fenlarix.volvo.client.modules.login.model.PhoneUser;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

/**
 * @类名: CommBiz.java
 * @描述: 公共信息模块 biz
 */
public class CommBiz {
    private static CommBiz mInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static CommBiz instance() {
        if (mInstance == null) {
            mInstance = new CommBiz();
        }
        return mInstance;
    }

    /**
     * 用户登录
     *
     * @param mbrMobile       手机号
     * @param mbrPwd          密码
     * @param httpRequestCall
     */
    public void userLogin(final String mbrMobile, String mbrPwd, RequestCall httpRequestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(UrlConstant.LOGIN_URL, true);
        httpAsynTask.putParam("mobile", mbrMobile);
        httpAsynTask.putParam("pwd", mbrPwd);
        httpAsynTask.putParam("loginType", 1);
        httpAsynTask.setHttpRequestCall(httpRequestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils) {
                // Reads the response's "data" field as a PhoneUser and stores it as the result
                // object of the JRDataResult that the handler returns.
                PhoneUser data = (PhoneUser) httpUtils.getObject(PhoneUser.class, "data");
                jrDataResult.setResultObject(data);
                return jrDataResult;
            }
        });
        // The parameters, the RequestCall and the handler are all attached before execute starts
        // the request.
        httpAsynTask.execute();
    }

    /**
     * 用户注册（空实现）
     */
    public void userRegister(String mbrName, String mbrMobile, String mbrPwd, String verifyCode, String fromMobile, int mbrRegister, RequestCall httpRequestCall) {
    }
}
