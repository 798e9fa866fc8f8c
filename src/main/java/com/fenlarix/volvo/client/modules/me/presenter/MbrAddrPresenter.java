/*
 * Runs the member-address requests (list, detail, save or update, delete) through ApiManager and
 * reports each outcome to one MeView. Each public method shows a progress dialog, enqueues an
 * asynchronous call and returns at once. Its JRCallback later reads the reply body as a string,
 * logs it and checks it with ApiManager.isSuccess. On success it parses the "data" or "msg" field
 * and calls one MeView result method; otherwise it passes the server's message, or a fixed
 * parse-failure text, to errorMessage. The only shared state is the view given to the constructor,
 * which every callback uses.
 */
package com.fenlarix.volvo.client.modules.me.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.view.MeView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 会员地址
 */

public class MbrAddrPresenter {

   /**
    * Receives every result and error from the callbacks below, so it must stay usable until the
    * last enqueued request replies.
    */
   private MeView meView;

    public MbrAddrPresenter(MeView meView) {
        this.meView = meView;
    }

    /**
     * Lists the addresses of mbrId by parsing the "data" array into MyAddress objects for
     * getMbrAddrList. Unlike the other methods here, the dialog is closed inside each branch
     * rather than on entry to onSuc.
     */
    public void getAddrList(String mbrId) {
        meView.showProgress("正在查询");
        ApiManager.getMbrAddrList(mbrId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    // string() reads the whole body, so it can be read only once and is kept in
                    // jsonStr for every later parse. A null body throws NullPointerException,
                    // which the catch below handles.
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    // When isSuccess rejects the body, getMsg pulls the server's own message out
                    // of the same JSON text for the view.
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<MyAddress> addrList=ApiManager.getList(jsonStr,MyAddress.class,"data");
                        meView.closeProgress();
                        meView.getMbrAddrList(addrList);
                    } else {
                        meView.closeProgress();
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    // Read or parse errors close the dialog and are reported to the view as an
                    // error message.
                    ex.printStackTrace();
                    meView.closeProgress();
                    meView.errorMessage("数据解析失败");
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
     * 获取地址详情
     * @param addrId 地址ID
     */
    public void loadDetailData(long addrId) {
        // Loads one address by its id and parses "data" into a MyAddress for getDetails. The
        // dialog is closed as soon as any reply arrives.
        meView.showProgress("正在查询");
        ApiManager.getMbrAddrDetail(addrId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // There is no null check, so if getObject yields nothing, getDetails
                        // receives null.
                        MyAddress addr=ApiManager.getObject(MyAddress.class,"data",jsonStr);
                        meView.closeProgress();
                        meView.getDetails(addr);
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("数据解析失败");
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
     * Sends the whole MyAddress to one endpoint for both create and update. On success the
     * top-level "msg" string, not anything under "data", goes to saveFinish.
     */
    public void submitAddr(MyAddress address) {
        meView.showProgress("正在提交");
        ApiManager.saveOrUpdateAddr(address).enqueue(new JRCallback<ResponseBody>() {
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
                    meView.errorMessage("数据解析失败");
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
     * 删除地址
     * @param addrId 地址ID
     */
    public void delAddr(long addrId) {
        // Deletes by id. Success carries no payload and is reported through sendCodeSucc, the same
        // view method MePresenter uses for verification codes and complaint deletion.
        meView.showProgress("正在删除");
        ApiManager.delAddr(addrId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                meView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        meView.closeProgress();
                        meView.sendCodeSucc();
                    } else {
                        meView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    meView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                meView.closeProgress();
                meView.errorMessage(errorMsg);
            }
        });
    }
}
