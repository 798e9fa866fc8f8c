/*
 * Drives an add-equipment screen: it submits a device binding and looks up a member by mobile
 * number, reporting back through IDeviceAddView. Each method shows a progress indicator, enqueues
 * an ApiManager request, and closes the indicator first in both the success and failure callbacks.
 * On success the raw body is read as a string and ApiManager.isSuccess picks the branch. A failed
 * check shows the message ApiManager.getMsg extracts, and any exception while reading or parsing
 * shows a fixed parse-failure message.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceBind;
import com.fenlarix.volvo.client.modules.device.view.IDeviceAddView;
import com.fenlarix.volvo.client.modules.me.model.UserMbr;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Holds only the view passed to the constructor and calls it from the request callbacks.
 */
public class DeviceAddPresent {

    IDeviceAddView iDeviceAddView;

    public DeviceAddPresent(IDeviceAddView iDeviceAddView) {
        this.iDeviceAddView = iDeviceAddView;
    }

    /**
     * 添加设备
     * @param bind
     */
    public void subDeviceBind(String token, DeviceBind bind) {
        // The token and binding go to ApiManager.addDevice unchanged; on a successful result the
        // view shows a confirmation and is then told to close, in that order.
        iDeviceAddView.showProgress("正在提交");
        ApiManager.addDevice(token, bind).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                iDeviceAddView.closeProgress();
                try {
                    // The body can be read only once. Any exception here is printed and reported
                    // to the view.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        iDeviceAddView.showMessage("提交成功");
                        iDeviceAddView.closeActivity();
                    } else {
                        iDeviceAddView.errorMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    iDeviceAddView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                iDeviceAddView.closeProgress();
                iDeviceAddView.errorMessage(errorMsg);
            }
        });
    }


    /**
     * 获取用户信息
     */
    public void getMemberInfo(String mbrMobile) {
        // Progress is shown with an empty message while the member lookup runs.
        iDeviceAddView.showProgress("");
        ApiManager.getMbrInfo(mbrMobile).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                iDeviceAddView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    // The member is read from the "data" key. If getObject returns null, nothing
                    // more happens and no error is shown, so the view hears back only for a
                    // non-null member or a failure.
                    if(ApiManager.isSuccess(jsonStr)){
                        UserMbr userMbr = ApiManager.getObject(UserMbr.class,"data",jsonStr);
                        if(userMbr != null) {
                            iDeviceAddView.initUser(userMbr);
                        }
                    }else {
                        iDeviceAddView.errorMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    iDeviceAddView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                iDeviceAddView.closeProgress();
                iDeviceAddView.errorMessage(errorMsg);
            }
        });
    }
}
