/*
 * Loads the member profile for a token and submits a Maintain record, reporting each outcome to an
 * IDeviceMaintainView. Each method shows a progress indicator, queues an asynchronous call through
 * ApiManager and returns. Its JRCallback closes the indicator and reads the body once into a
 * string. It then updates the view on success, shows the server's message on a failed status, or
 * shows a fixed parse-failure text when reading or decoding throws. The two calls share only the
 * view and need no order between them.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.Maintain;
import com.fenlarix.volvo.client.modules.device.view.IDeviceMaintainView;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceMaintainPresenter {
    private static final String TAG = "DeviceMaintainPresenter";
    IDeviceMaintainView deviceMaintainView;

    public DeviceMaintainPresenter(IDeviceMaintainView deviceMaintainView) {
        this.deviceMaintainView = deviceMaintainView;
    }

    public void getMemberInfo(String token) {
        deviceMaintainView.showProgress("");
        ApiManager.getMbrInfo(token).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                // Closed before the try so the indicator goes away even if the body cannot be
                // read.
                deviceMaintainView.closeProgress();
                try {
                    // The body text is read once and reused, since an OkHttp response body cannot
                    // be read a second time.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        UserMbr userMbr = ApiManager.getObject(UserMbr.class, "data", jsonStr);
                        // If data is missing or decodes to null, nothing is shown, not even an
                        // error.
                        if (userMbr != null) {
                            deviceMaintainView.initUser(userMbr);
                        }
                    } else {
                        deviceMaintainView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Read or parse failures are printed and reported to the user.
                    e.printStackTrace();
                    deviceMaintainView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceMaintainView.closeProgress();
                deviceMaintainView.errorMessage(errorMsg);
            }
        });
    }

    public void submit(String token, Maintain maintain) {
        deviceMaintainView.showProgress("正在提交");
        // The Maintain object is passed on as given; this presenter does not check or fill its
        // fields.
        ApiManager.submitMaintain(token, maintain).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                deviceMaintainView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        deviceMaintainView.showMessage("提交成功");
                        // Closing the screen after success means the user stays on it only when
                        // the submit fails.
                        deviceMaintainView.closeActivity();
                    } else {
                        deviceMaintainView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceMaintainView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceMaintainView.closeProgress();
                deviceMaintainView.errorMessage(errorMsg);
            }
        });
    }

}
