/*
 * Asks the server to add a member, identified by mobile number, to a piece of equipment and
 * reports the outcome through IDeviceAuditAddView. It shows progress, enqueues
 * ApiManager.equipmentWorkAddMember, closes progress in either callback, and then branches on
 * ApiManager.isSuccess.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAuditAddView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceAuditAddPresent {
    private static final String TAG = "DeviceAuditAddPresent";
    IDeviceAuditAddView deviceAuditAddView;

    public DeviceAuditAddPresent(IDeviceAuditAddView deviceAuditAddView) {
        this.deviceAuditAddView = deviceAuditAddView;
    }

    /**
     * 为设备添加工作人员
     */
    public void  addAudit(String authorization ,String mobile ,long eqId) {
        deviceAuditAddView.showProgress("");
        ApiManager.equipmentWorkAddMember(authorization,mobile,eqId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                deviceAuditAddView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // On success the screen shows a confirmation and is then closed. A failed
                        // check shows the ApiManager.getMsg text, and a read or parse exception
                        // shows a fixed message.
                        deviceAuditAddView.showMessage("提交成功");
                        deviceAuditAddView.closeActivity();
                    } else {
                        deviceAuditAddView.errorMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    deviceAuditAddView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceAuditAddView.closeProgress();
                deviceAuditAddView.errorMessage(errorMsg);
            }
        });
    }
}
