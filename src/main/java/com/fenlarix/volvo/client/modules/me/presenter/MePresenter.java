/*
 * Drives the member-account actions against one MeView: sign-in, profile read and update, identity
 * matching, verification codes, password and mobile changes, account deletion, payment data,
 * complaint deletion and the version check. Each method enqueues an ApiManager call and handles
 * its reply in an anonymous JRCallback. The callback closes the progress dialog, reads and logs
 * the body string and gates on ApiManager.isSuccess. It then either parses a field into a typed
 * result for a MeView method or shows the server message from getMsg. Any exception in that
 * handling shows one fixed failure text. The view passed to the constructor is the only state, and
 * every callback uses it.
 */
package com.fenlarix.volvo.client.modules.me.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.me.model.PayEntity;
import com.fenlarix.volvo.client.modules.me.model.PhoneSign;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.me.model.VersionEntity;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 会员中介
 */

public class MePresenter {

   /**
    * Shared by every callback in this class; it is set only in the constructor.
    */
   private MeView meView;

    public MePresenter(MeView meView) {
        this.meView = meView;
    }

    /**
     * 签到
     * @param mbrId 会员ID
     */
    public void signIn(String mbrId) {
        // Signs the member in, then expects a PhoneSign under "data". Both isSuccess and a
        // non-null parse are needed before signInSuccess is called.
        meView.showProgress("正在签到");
        ApiManager.signIn(mbrId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        PhoneSign phoneSign=ApiManager.getObject(PhoneSign.class,"data",jsonStr);
                        // A reply that passes isSuccess but has no parsable "data" object is still
                        // treated as an error, and the server message is shown.
                        if (phoneSign != null) {
                            meView.signInSuccess(phoneSign);
                        }else {
                            meView.errorMessage(ApiManager.getMsg(jsonStr));
                        }
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    // Read failures, parse failures and a null body all end here with the same
                    // fixed text, after the dialog was already closed at the top of onSuc.
                    meView.errorMessage("操作失败");
                }
            }

            // Failures that JRCallback reports itself close the dialog and show its text
            // unchanged.
            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 获取会员信息
     * @param mbrId 会员ID
     */
    public void loadDetailData(String mbrId) {
        // Fetches the member profile and parses "data" into a UserMbr for getDetails.
        meView.showProgress("正在查询");
        ApiManager.getMbrInfo(mbrId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                       // There is no null check here, unlike signIn, so getDetails may receive
                       // null.
                       UserMbr userMbr=ApiManager.getObject(UserMbr.class,"data",jsonStr);
                        meView.getDetails(userMbr);
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 修改会员信息
     */
    public void updateMbrInfo(String mobile,String mbrName,String gender) {
        // Sends mobile, name and gender. On success the top-level "msg" string goes to saveFinish.
        meView.showProgress("正在提交");
        ApiManager.updateMbrInfo(mobile,mbrName,gender).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        String msg=ApiManager.getObject(String.class,"msg",jsonStr);
                        meView.closeProgress();
                        meView.saveFinish(msg);
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 认证会员信息
     */
    public void IdCardMatch(String realName,String idCard,String mobile,String securityCode,String bankCard) {
        // Sends the five identity fields and handles the reply the same way as updateMbrInfo,
        // passing the server "msg" to saveFinish.
        meView.showProgress("正在提交");
        ApiManager.IdCardMatch(realName,idCard,mobile,securityCode,bankCard).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        String msg=ApiManager.getObject(String.class,"msg",jsonStr);
                        meView.closeProgress();
                        meView.saveFinish(msg);
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendCode(String purchaserId) {
        // Enqueues without calling showProgress, although the callbacks still call closeProgress.
        // Success carries no data and is reported through sendCodeSucc.
        ApiManager.sendCode(purchaserId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        meView.sendCodeSucc();
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 发送验证码用于忘记密码
     */
    public void sendCodeNew(String mobile) {
        // Follows the same flow as sendCode but uses the sendCodeForget endpoint, keyed by mobile
        // number rather than purchaserId.
        ApiManager.sendCodeForget(mobile).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        meView.sendCodeSucc();
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 修改登录密码
     */
    public void updateMbrPwd(String mobile,String oldPwd,String newPwd,String code) {
        // On success the server message is ignored and saveFinish gets a fixed success text. No
        // progress dialog is opened here.
        ApiManager.updateMbrPwd(mobile,oldPwd,newPwd,code).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        meView.saveFinish("操作成功");
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 修改手机号
     */
    public void updateMbrMobile(String mobile,String oldMobile,String code,String pwd) {
        // Follows the same flow as updateMbrPwd: no dialog on entry and a fixed success text on
        // success.
        ApiManager.updateMbrMobile(mobile,oldMobile,code,pwd).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        meView.saveFinish("操作成功");
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 注销账号
     */
    public void deleteMbr(String mbrId,String pwd,String mobile) {
        // Deletes the account with id, password and mobile. Success passes the fixed success text
        // to saveFinish.
        meView.showProgress("正在操作");
        ApiManager.deleteMbrInfo(mbrId,pwd,mobile).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        meView.saveFinish("操作成功");
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 获取payId
     */
    public void getPayId(String orderNo,String payChannel) {
        // Requests a payment id for an order and channel and reads it from the nested path
        // "data.payId".
        meView.showProgress("正在支付");
        ApiManager.getPayId(orderNo,payChannel).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // The nested path "data.payId" is read straight into an int. If getObject
                        // yields null, unboxing throws, and the catch below reports an error
                        // instead of calling returnPayId.
                        int payId=ApiManager.getObject(Integer.class,"data.payId",jsonStr);
                        // returnPayId takes a primitive int, which is why the value is unboxed
                        // just above.
                        meView.returnPayId(payId);
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 获取支付信息
     */
    public void getPayInfo(String orderNo, int type) {
        // Fetches payment parameters for an order and builds a PayEntity from "data".
        meView.showProgress("正在支付");
        ApiManager.getPayInfo(orderNo,type).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // The "package" value is read by its own path and then copied in with
                        // setPackagee. For example, with data {"package":"X",...} the entity ends
                        // up holding "X" as packagee.
                        String payPack=ApiManager.getObject(String.class,"data.package",jsonStr);
                        PayEntity payEntity=ApiManager.getObject(PayEntity.class,"data", jsonStr);
                        // When "data" does not parse, the package value is dropped and
                        // returnPayInfo still receives null.
                        if (payEntity != null) {
                            payEntity.setPackagee(payPack);
                        }
                        meView.returnPayInfo(payEntity);
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 退出登陆
     */
    public void exitLogin() {

    }

    /**
     * 删除投诉
     * @param complainId 投诉ID
     */
    public void delComplain(int complainId) {
        // Deletes a complaint by id. Like delAddr, success is reported through sendCodeSucc with
        // no payload.
        meView.showProgress("正在删除");
        ApiManager.delComplain(complainId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        meView.sendCodeSucc();
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }

    /**
     *  获取版本最新信息
     */
    public void getVersionInfo() {
        // Fetches the latest version record and parses "data" into a VersionEntity. getVersion is
        // called even when that parse yields null.
        meView.showProgress("正在查询");
        ApiManager.getVersionInfo().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        VersionEntity entity=ApiManager.getObject(VersionEntity.class, "data",jsonStr);
                        meView.getVersion(entity);
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("操作失败");
                }
            }

            // Failures that JRCallback reports itself close the dialog and show its text
            // unchanged.
            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }
}
