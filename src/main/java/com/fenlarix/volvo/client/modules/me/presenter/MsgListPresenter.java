/*
 * Loads member messages and notices for one MsgView: the message list, a single message and a
 * single notice. Each method shows a progress dialog and enqueues an ApiManager call whose
 * JRCallback closes the dialog, reads and logs the body and checks isSuccess. On success it parses
 * "data" into MsgEntity or PhoneNotice objects for the view; otherwise it shows the server message
 * or a fixed query-failure text. The view given to the constructor is the only state.
 */
package com.fenlarix.volvo.client.modules.me.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.me.model.MsgEntity;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;
import com.fenlarix.volvo.client.modules.me.view.MsgView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 会员消息
 */

public class MsgListPresenter {

   /**
    * Receives every result and error from the callbacks; it is set only in the constructor.
    */
   private MsgView msgView;

    public MsgListPresenter(MsgView msgView) {
        this.msgView = msgView;
    }

    /**
     * Calls ApiManager.msgList for mbrId and passes the MsgEntity list parsed from the "data"
     * array to getMsgList.
     */
    public void getAddrList(String mbrId) {
        msgView.showProgress("正在查询");
        ApiManager.msgList(mbrId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                msgView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<MsgEntity> msgList=ApiManager.getList(jsonStr,MsgEntity.class,"data");
                            // getMsgList is called with whatever getList returns, without a null
                            // or empty check.
                            msgView.getMsgList(msgList);
                    } else {
                        msgView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    // Read or parse errors end the callback here and are reported to the view.
                    ex.printStackTrace();
                    msgView.errorMessage("查询失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Failures that JRCallback reports itself close the dialog and show its text
                // unchanged.
                msgView.closeProgress();;
                msgView.errorMessage(errorMsg);
            }
        });

    }

    /**
     * 获取消息详情
     * @param msgId 信息ID
     */
    public void loadDetailData(long msgId) {
        // Loads one message by msgId and parses "data" into a MsgEntity for getDetails.
        msgView.showProgress("正在查询");
        ApiManager.msgDetail(msgId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                msgView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        MsgEntity msg=ApiManager.getObject(MsgEntity.class, "data", jsonStr);
                        msgView.closeProgress();
                        msgView.getDetails(msg);
                    } else {
                        msgView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    msgView.errorMessage("查询失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                msgView.closeProgress();;
                msgView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 获取通知详情
     * @param noticeId 信息ID
     */
    public void loadNoticeDetailData(long noticeId) {
        // Loads one notice by noticeId through a separate endpoint and parses "data" into a
        // PhoneNotice, a type from the login module.
        msgView.showProgress("正在查询");
        ApiManager.noticeDetail(noticeId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                msgView.closeProgress();
                try {
                    String jsonStr=response.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        PhoneNotice msg=ApiManager.getObject(PhoneNotice.class, "data", jsonStr);
                        msgView.closeProgress();
                        // A notice goes to the same getDetails callback as a message detail, so
                        // the view must handle both PhoneNotice and MsgEntity.
                        msgView.getDetails(msg);
                    } else {
                        msgView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    // A null body or bad JSON ends here with the fixed query-failure text. The
                    // dialog was already closed at the start of onSuc.
                    msgView.errorMessage("查询失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                msgView.closeProgress();;
                msgView.errorMessage(errorMsg);
            }
        });
    }
}
