/*
 * Runs the complaint screen's network calls for a ComplainView: loading complaint types, loading
 * one complaint's detail, loading a device type code and submitting a complaint. Each method shows
 * a progress message and enqueues an ApiManager call. In onSuc it closes progress, reads the body
 * as JSON and checks ApiManager.isSuccess before parsing the data or msg field into a model. A
 * rejected body sends getMsg to errorMessage, an exception while reading or parsing sends a fixed
 * message, and onFail closes progress and forwards its text. Results reach the view only through
 * callbacks, so several calls can be in flight and may finish in any order.
 */
package com.fenlarix.volvo.client.modules.me.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplain;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.fenlarix.volvo.client.modules.me.view.ComplainView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ComplainPresenter {

    /**
     * Set once in the constructor; each callback below reports only to this view.
     */
    private ComplainView complainView;

    public ComplainPresenter(ComplainView complainView) {
        this.complainView = complainView;
    }

    /**
     * domainUrl is passed unchanged to ApiManager.getComplainType, the same request
     * LeavePresenter.loadType uses.
     */
    public void loadComplainType(String domainUrl) {
        complainView.showProgress("正在查询");
        ApiManager.getComplainType(domainUrl).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                // Progress is closed before the body is read. A read or parse exception therefore
                // is reported to the view as an error message.
                complainView.closeProgress();
                ResponseBody body = response.body();
                try {
                    // If response.body() is null, the NullPointerException is caught below and
                    // reported to the view.
                    String jsonStr = body.string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    // isSuccess judges the JSON text; when it rejects the body, getMsg pulls out
                    // the server's message for errorMessage.
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneComplainType> list = ApiManager.getList(jsonStr, PhoneComplainType.class, "data");
                        complainView.getComplainTypeList(list);
                    } else {
                        String msg = ApiManager.getMsg(jsonStr);
                        complainView.errorMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    complainView.errorMessage("数据解析失败");
                }
            }

            // onFail in each method closes progress first and then passes the callback's text to
            // errorMessage unchanged, with no body to parse.
            @Override
            public void onFail(String msg) {
                complainView.closeProgress();
                complainView.errorMessage(msg);
            }
        });
    }
    /**
     * Fetches one complaint by id and hands the PhoneComplain parsed from the data field to
     * getComplainDetail; a null body, a failed parse or a rejected body is handled as in
     * loadComplainType.
     */
    public void getComplainDetail(int id) {
        complainView.showProgress("正在查询");
        ApiManager.getComplainDetail(id).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                complainView.closeProgress();
                ResponseBody body = response.body();
                try {
                    String jsonStr = body.string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        PhoneComplain object = ApiManager.getObject(PhoneComplain.class, "data", jsonStr);
                        complainView.getComplainDetail(object);
                    } else {
                        String msg = ApiManager.getMsg(jsonStr);
                        complainView.errorMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    complainView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                complainView.closeProgress();
                complainView.errorMessage(msg);
            }
        });
    }

    /**
     * Takes no argument and parses data as a single PhoneComplainType rather than a list before
     * passing it to getDeviceTypeCode.
     */
    public void getDeviceTypeCode() {
        complainView.showProgress("正在查询");
        ApiManager.getDeviceTypeCode().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                complainView.closeProgress();
                ResponseBody body = response.body();
                try {
                    String jsonStr = body.string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        PhoneComplainType object = ApiManager.getObject(PhoneComplainType.class, "data", jsonStr);
                        complainView.getDeviceTypeCode(object);
                    } else {
                        String msg = ApiManager.getMsg(jsonStr);
                        complainView.errorMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    complainView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                complainView.closeProgress();
                complainView.errorMessage(msg);
            }
        });
    }

    /**
     * Sends the complaint to the given domainUrl; on success the msg field, not data, is parsed as
     * a String and passed to saveFinish.
     */
    public void submitComplain(String domainUrl, PhoneComplain complain) {
        complainView.showProgress("正在提交");
        ApiManager.saveComplain(domainUrl,complain).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                complainView.closeProgress();
                ResponseBody body = response.body();
                String jsonStr = null;
                try {
                    jsonStr = body.string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        String msg = ApiManager.getObject(String.class, "msg", jsonStr);
                        complainView.closeProgress();
                        complainView.saveFinish(msg);
                    } else {
                        complainView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read or parse exception here reports the same fixed message that the three
                    // query methods use.
                    complainView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                complainView.closeProgress();
                complainView.errorMessage(msg);
            }
        });
    }


    public void exitLogin() {

    }
}
