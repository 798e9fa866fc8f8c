/*
 * Saves a new device group built from a group name and member id, and loads the member profile for
 * a token so the view can show it. Both methods show a progress indicator, queue an asynchronous
 * Retrofit call through ApiManager and return at once. The result arrives in a JRCallback, where
 * the body is read into a string, checked with ApiManager.isSuccess and routed to the view. The
 * view given to the constructor is the only state, and the two methods need no order between them.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.device.view.IDeviceGroupAddView;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeviceGroupAddPresent {
    private static final String TAG = "DeviceGroupAddPresent";
    /**
     * Receives progress, messages, the loaded member and the close request; it is set once in the
     * constructor and every callback reports to it.
     */
    IDeviceGroupAddView deviceAuditAddView;

    public DeviceGroupAddPresent(IDeviceGroupAddView deviceAuditAddView) {
        this.deviceAuditAddView = deviceAuditAddView;
    }

    public void addDeviceGroup(String token, String groupName, long mbrId) {
        deviceAuditAddView.showProgress("正在保存");
        PhoneDeviceGroup deviceGroupInfo = new PhoneDeviceGroup();
        deviceGroupInfo.setGroupName(groupName);
        deviceGroupInfo.setMbrId(mbrId);
        // enqueue runs the request in the background, so the progress indicator stays up until
        // onSuc or onFail closes it.
        ApiManager.addDeviceGroup(token, deviceGroupInfo).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                // Closing the indicator before parsing means it is dismissed even when reading the
                // body throws.
                deviceAuditAddView.closeProgress();
                try {
                    // An OkHttp body can be read only once, so the text is kept in jsonStr and
                    // reused for both the success check and the error message.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        deviceAuditAddView.showMessage("保存成功");
                        // A successful save shows a confirmation and then closes the screen, so
                        // the user stays on it only when saving fails.
                        deviceAuditAddView.closeActivity();
                    } else {
                        deviceAuditAddView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Failures while reading or parsing the body stop here; they are printed and
                    // reported to the user.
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

    public void getMemberInfo(String token) {
        deviceAuditAddView.showProgress("");
        ApiManager.getMbrInfo(token).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                deviceAuditAddView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        UserMbr userMbr = ApiManager.getObject(UserMbr.class, "data", jsonStr);
                        // A success response whose data field decodes to null leaves the view
                        // unchanged and shows no error.
                        if (userMbr != null) {
                            deviceAuditAddView.initUser(userMbr);
                        }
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
