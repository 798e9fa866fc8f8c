/*
 * Submits a repair record and loads the member profile for a token, reporting each outcome to an
 * IDeviceRepairView. Both methods show a progress indicator with an empty label, queue an
 * asynchronous call through ApiManager and return. Their JRCallback closes the indicator and reads
 * the body once. It then routes a success, a server-reported failure message or a read/parse
 * exception to the view. Each exception path uses its own failure text, so the user can tell a
 * failed submit result from a failed profile decode.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.Maintain;
import com.fenlarix.volvo.client.modules.device.view.IDeviceRepairView;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceRepairPresenter {
    private static final String TAG = "DeviceMaintainPresenter";
    IDeviceRepairView deviceRepairView;

    public DeviceRepairPresenter(IDeviceRepairView deviceRepairView) {
        this.deviceRepairView = deviceRepairView;
    }

    public void submit(String token, Maintain maintain) {
        deviceRepairView.showProgress("");
        // The same Maintain type used for maintenance submits is sent here, but through
        // ApiManager.submitRepair.
        ApiManager.submitRepair(token, maintain).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                // Closed first so the indicator is dismissed even when reading or parsing throws.
                deviceRepairView.closeProgress();
                try {
                    // Read once into a string because an OkHttp body can be consumed only once,
                    // and both the success check and getMsg need it.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        deviceRepairView.showMessage("提交成功");
                        // Success ends the flow by closing the screen; every failure path leaves
                        // it open for another try.
                        deviceRepairView.closeActivity();
                    } else {
                        deviceRepairView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Read or parse failures end here; they are printed and reported to the user.
                    e.printStackTrace();
                    deviceRepairView.errorMessage("提交结果解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceRepairView.closeProgress();
                deviceRepairView.errorMessage(errorMsg);
            }
        });
    }

    public void getMemberInfo(String token) {
        deviceRepairView.showProgress("");
        ApiManager.getMbrInfo(token).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                deviceRepairView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        UserMbr userMbr = ApiManager.getObject(UserMbr.class, "data", jsonStr);
                        // A null decode leaves the view untouched and reports nothing.
                        if (userMbr != null) {
                            deviceRepairView.initUser(userMbr);
                        }
                    } else {
                        deviceRepairView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceRepairView.errorMessage("用户信息解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceRepairView.closeProgress();
                deviceRepairView.errorMessage(errorMsg);
            }
        });
    }
}
