/*
 * Backs a screen that reviews binding requests, keyed by msgId. It loads one message's details,
 * fires ApiManager.msgDetail for a message, and submits a decision given as a status code and
 * refusal text. loadDetailData and auditMsg follow one pattern: show progress, enqueue the
 * request, close progress in either callback, then branch on ApiManager.isSuccess or report a
 * parse failure. setMessageStatus shows no progress and tells the view nothing on success.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceAudit;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAuditView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceAduitPresenter {
    private IDeviceAuditView deviceAuditView;
    public DeviceAduitPresenter(IDeviceAuditView deviceAuditView) {
        this.deviceAuditView = deviceAuditView;
    }
    /**
     * 获取详情数据
     * @param msgId
     */
    public void loadDetailData(long msgId){
        deviceAuditView.showProgress("正在查询");
        ApiManager.checkMsgDetail(msgId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                deviceAuditView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        DeviceAudit message = ApiManager.getObject(DeviceAudit.class,"data",jsonStr);
                        deviceAuditView.getDetails(message);
                    } else {
                        deviceAuditView.errorMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    deviceAuditView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceAuditView.closeProgress();
                deviceAuditView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * Sends ApiManager.msgDetail without a progress indicator. On success the view is not called;
     * a failure is still reported through errorMessage.
     */
    public void setMessageStatus(long msgId){
        ApiManager.msgDetail(msgId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    // string() reads and consumes the body; the text is discarded and no success
                    // check is made.
                    response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceAuditView.closeProgress();
                deviceAuditView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 审核绑定申请
     */
    public void auditMsg(long msgId, int status, String refuse){
        deviceAuditView.showProgress("正在操作");
        ApiManager.auditDriverBind(msgId,status,refuse).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                deviceAuditView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        deviceAuditView.saveFinish("操作成功");
                    } else {
                        deviceAuditView.errorMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    deviceAuditView.errorMessage("数据解析失败");
                }
            }
            @Override
            public void onFail(String errorMsg) {
                deviceAuditView.closeProgress();
                deviceAuditView.errorMessage(errorMsg);
            }
        });
    }
}
