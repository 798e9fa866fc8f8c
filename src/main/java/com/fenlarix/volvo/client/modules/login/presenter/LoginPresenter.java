/*
 * Sends login, verification-code, registration, agreement and password-reset requests through
 * ApiManager and reports each outcome to the LoginView given to the constructor. Each public
 * method enqueues one asynchronous call whose JRCallback closes the progress indicator, reads the
 * response body as a JSON string and checks it with ApiManager.isSuccess. On success one matching
 * success method on the view is called. Otherwise the server's message, or the transport failure
 * message from onFail, goes to errorMessage. Both login paths also store the returned token and
 * member id in MyApplication's static fields and hand the token to JrApp.
 */
package com.fenlarix.volvo.client.modules.login.presenter;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.login.model.PhoneForgetPwd;
import com.fenlarix.volvo.client.modules.login.model.PhoneUser;
import com.fenlarix.volvo.client.modules.login.model.UserModel;
import com.fenlarix.volvo.client.modules.login.view.LoginView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.application.JrApp;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LoginPresenter {
    /**
     * Set once by the constructor. Every callback below reports to this view, including callbacks
     * that arrive after the request has been queued.
     */
    private LoginView loginView;

    public LoginPresenter(LoginView homeView) {
        this.loginView = homeView;
    }

    /**
     * 登录
     */
    public void login(String mbrCode, String mbrPwd) {
        // The indicator is shown before the request is queued, and both onSuc and onFail close it,
        // so it comes down whichever way the call ends.
        loginView.showProgress("正在登录...");
        ApiManager.login(mbrCode, mbrPwd)
                .enqueue(new JRCallback<ResponseBody>() {


                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        // Closing comes before parsing so the indicator is already gone when the
                        // catch block reports a parse error.
                        loginView.closeProgress();
                        try {
                            // ResponseBody.string() reads the whole body once. A null body throws
                            // a NullPointerException here, which the catch below turns into the
                            // parse-error message.
                            String jsonStr = response.body().string();
                            if (ApiManager.isSuccess(jsonStr)) {

                                // The token and member id come from the "data" object of the JSON
                                // reply, at the paths "data.token" and "data.mbrId".
                                MyApplication.token = ApiManager.getObject(String.class, "data.token", jsonStr);
                                MyApplication.mbrId =ApiManager.getObject(Integer.class, "data.mbrId", jsonStr);
                                // The same token path is read a second time, so JrApp and
                                // MyApplication.token end up with the same value.
                                JrApp.setToken( ApiManager.getObject(String.class, "data.token", jsonStr));
                                // The view receives null rather than a user model, so it must not
                                // rely on the argument after a password login.
                                loginView.loginSucc(null);
                            } else {
                                // The server answered but reported failure. Its own message is
                                // passed through unchanged.
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            // A read or parse failure is printed and reported to the view as an
                            // error.
                            e.printStackTrace();
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A transport-level failure leaves no body to parse, so only the
                        // callback's message is shown.
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });

    }

    /**
     * 验证码发送
     */
    public void sendCode(String phone) {
        // No progress indicator is shown for this request, yet both callbacks still call
        // closeProgress. On success the view gets sendCodeSucc with no payload.
        ApiManager.sendCode(phone)
                .enqueue(new JRCallback<ResponseBody>() {

                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        loginView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            // Logs the raw reply under the tag "jsonStr" before it is checked.
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                loginView.sendCodeSucc();
                            } else {
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });
    }


    /**
     * 忘记密码验证码
     */
    public void sendCodeForget(String phone) {
        // Uses the forget-password code endpoint but reports success through the same sendCodeSucc
        // as sendCode, so the view gets the same success signal from both methods.
        ApiManager.sendCodeForget(phone)
                .enqueue(new JRCallback<ResponseBody>() {

                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        loginView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                loginView.sendCodeSucc();
                            } else {
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });
    }

        /**
         * Calls the same ApiManager.sendCodeForget request as sendCodeForget. It differs from that
         * method only in reporting success through sendLoginCodeSucc.
         */
        public void sendLoginCode(String phone) {
        ApiManager.sendCodeForget(phone)
                .enqueue(new JRCallback<ResponseBody>() {

                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        loginView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                loginView.sendLoginCodeSucc();
                            } else {
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });
    }


    /**
     * 注册
     *
     * @param  user
     */
    public void register(PhoneUser user) {
        // Shows the submitting indicator while the registration request is in flight.
        loginView.showProgress("正在提交...");
        ApiManager.register(user)
                .enqueue(new JRCallback<ResponseBody>() {

                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        loginView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                // The whole "data" object is mapped to a UserModel and handed to
                                // regisSucc.
                                UserModel userModel = ApiManager.getObject(UserModel.class, "data", jsonStr);

                                loginView.regisSucc(userModel);
                            } else {
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });

    }

    /**
     * 协议查询
     *
     */
    public void getAgreeInfo(int agreeType) {
        loginView.showProgress("查询中");
        // agreeType is passed to the server unchanged. The view that called this chooses it from
        // its own intent extra.
        ApiManager.getAgreeInfo(agreeType)
                .enqueue(new JRCallback<ResponseBody>() {

                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        loginView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                // Only the "data.agreementContent" string is taken from the reply.
                                // The view receives it as-is, which in the agreement screens means
                                // HTML markup.
                                String agreeInfo = ApiManager.getObject(String.class, "data.agreementContent", jsonStr);
                                loginView.getAgreeInfo(agreeInfo);
                            } else {
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });

    }

    /**
     * 修改密码
     *
     * @param  forgetPwd
     */
    public void forgetPwd(PhoneForgetPwd forgetPwd) {
        loginView.showProgress("正在提交...");
        // Submits the password reset built in the PhoneForgetPwd object.
        ApiManager.forgetPwd(forgetPwd)
                .enqueue(new JRCallback<ResponseBody>() {

                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        loginView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                // A successful reset carries no payload to the view.
                                loginView.forgetPwdSucc();

                            } else {
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });

    }

    /**
     * 验证码登录
     */
    public void codeLogin(String phone, String code) {
        loginView.showProgress("正在登录...");
        // The code-based login runs the same success path as login: token and member id into
        // MyApplication, token into JrApp, then loginSucc(null).
        ApiManager.codeLogin(phone, code)
                .enqueue(new JRCallback<ResponseBody>() {


                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        loginView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            if (ApiManager.isSuccess(jsonStr)) {

                                MyApplication.token = ApiManager.getObject(String.class, "data.token", jsonStr);
                                // Read as an Integer from "data.mbrId", the same path as in the
                                // password login.
                                MyApplication.mbrId =ApiManager.getObject(Integer.class, "data.mbrId", jsonStr);
                                JrApp.setToken( ApiManager.getObject(String.class, "data.token", jsonStr));
                                loginView.loginSucc(null);
                            } else {
                                loginView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while reading or mapping the reply is reported with
                            // the generic parse-error text rather than the exception message.
                            loginView.errorMessage("数据解析异常");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        loginView.closeProgress();
                        loginView.errorMessage(msg);
                    }
                });

    }


}
