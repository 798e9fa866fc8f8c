/*
 * Runs the leave-message screen's network calls for a LeaveMsgView: loading message types, loading
 * one message's detail and submitting a message. Each method shows progress, enqueues an
 * ApiManager call, closes progress in the callback, and then checks ApiManager.isSuccess on the
 * body text before parsing. A rejected body sends getMsg to errorMessage, an exception while
 * reading or parsing sends a fixed message, and onFail forwards its text after closing progress.
 */
package com.fenlarix.volvo.client.modules.me.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplainType;
import com.fenlarix.volvo.client.modules.me.model.PhoneLeaveMsg;
import com.fenlarix.volvo.client.modules.me.view.LeaveMsgView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LeavePresenter {
    private LeaveMsgView leaveMsgView;

    public LeavePresenter(LeaveMsgView leaveMsgView) {
        this.leaveMsgView = leaveMsgView;
    }

    /**
     * Uses the same getComplainType request as ComplainPresenter.loadComplainType and parses the
     * data array into PhoneComplainType entries, which go to getMsgTypeList.
     */
    public void loadType(String domainUrl) {
        leaveMsgView.showProgress("正在查询");
        ApiManager.getComplainType(domainUrl).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                leaveMsgView.closeProgress();
                // Progress is closed before the body is read, so it is already gone when a parse
                // then fails.
                ResponseBody body = response.body();
                try {
                    String jsonStr = body.string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneComplainType> list = ApiManager.getList(jsonStr, PhoneComplainType.class, "data");
                        leaveMsgView.getMsgTypeList(list);
                    } else {
                        String msg = ApiManager.getMsg(jsonStr);
                        leaveMsgView.errorMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    leaveMsgView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                leaveMsgView.closeProgress();
                leaveMsgView.errorMessage(msg);
            }
        });
    }

    /**
     * The id is a long here, whereas ComplainPresenter.getComplainDetail takes an int; the
     * PhoneLeaveMsg parsed from data goes to getDetail.
     */
    public void getLeaveMsgDetail(long id) {
        leaveMsgView.showProgress("正在查询");
        ApiManager.getLeaveMsgDetail(id).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                leaveMsgView.closeProgress();
                ResponseBody body = response.body();
                try {
                    // If response.body() is null, the NullPointerException is caught below and
                    // reported to the view.
                    String jsonStr = body.string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        PhoneLeaveMsg object = ApiManager.getObject(PhoneLeaveMsg.class, "data", jsonStr);
                        leaveMsgView.getDetail(object);
                    } else {
                        String msg = ApiManager.getMsg(jsonStr);
                        leaveMsgView.errorMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    leaveMsgView.errorMessage("数据解析失败");
                }
            }

            // A transport failure skips body handling entirely: progress closes and the callback's
            // text is shown as is.
            @Override
            public void onFail(String msg) {
                leaveMsgView.closeProgress();
                leaveMsgView.errorMessage(msg);
            }
        });
    }

    /**
     * Posts the message to domainUrl; on success the msg field is parsed as a String and handed to
     * saveFinish.
     */
    public void submitLeaveMsg(String domainUrl, PhoneLeaveMsg phoneLeaveMsg) {
        leaveMsgView.showProgress("正在提交");
        ApiManager.saveLeaveMsg(domainUrl, phoneLeaveMsg).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                leaveMsgView.closeProgress();
                ResponseBody body = response.body();
                String jsonStr = null;
                try {
                    jsonStr = body.string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        String msg = ApiManager.getObject(String.class, "msg", jsonStr);
                        leaveMsgView.closeProgress();
                        leaveMsgView.saveFinish(msg);
                    } else {
                        leaveMsgView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read or parse failure here reports its own fixed message rather than the
                    // one that loadType and getLeaveMsgDetail use.
                    leaveMsgView.errorMessage("提交失败");
                }
            }

            @Override
            public void onFail(String msg) {
                leaveMsgView.closeProgress();
                leaveMsgView.errorMessage(msg);
            }
        });
    }
    public void exitLogin() {

    }
}
