/*
 * Deletes one audit entry by its log id and reports through IDeviceAuditListView. deleteAudit
 * shows progress, enqueues ApiManager.deleteAudit with the authorization and log id, and closes
 * progress in both callbacks before reporting.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAuditListView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceAuditListPresent {
    IDeviceAuditListView deviceAuditListView;

    public DeviceAuditListPresent(IDeviceAuditListView deviceAuditListView) {
        this.deviceAuditListView = deviceAuditListView;
    }

    public void  deleteAudit(String authorization ,long logID) {
        deviceAuditListView.showProgress("");
        ApiManager.deleteAudit(authorization,logID).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                deviceAuditListView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        deviceAuditListView.showMessage("提交成功");
                        // After a successful delete the view shows a confirmation and is asked to
                        // refresh its list. The presenter removes nothing locally, so the list
                        // changes only through that refresh.
                        deviceAuditListView.refreshAuditList();
                    } else {
                        deviceAuditListView.errorMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    deviceAuditListView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceAuditListView.closeProgress();
                deviceAuditListView.errorMessage(errorMsg);
            }
        });
    }
}
