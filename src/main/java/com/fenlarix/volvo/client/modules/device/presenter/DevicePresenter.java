/*
 * Fetches the device group list, fetches the location of one device by index, and triggers a
 * server-side equipment sync, forwarding each result to a DeviceView. Every call is queued
 * asynchronously through ApiManager and handled in a JRCallback that reads the body once and
 * checks ApiManager.isSuccess. On success it hands decoded data or a refresh request to the view;
 * otherwise it shows the server's message. Only refreshDevice shows a progress indicator itself;
 * the two fetches do not touch it on success, while every onFail closes it. After a successful
 * sync the presenter calls refreshData on the view rather than reloading anything itself.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.device.model.PhoneLatLng;
import com.fenlarix.volvo.client.modules.device.view.DeviceView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DevicePresenter {

    /**
     * Set once in the constructor; all three callbacks report to it.
     */
    private DeviceView deviceView;

    public DevicePresenter(DeviceView deviceView) {
        this.deviceView = deviceView;
    }

    public void getDeviceGroup(String token) {
        ApiManager.getDeviceGroup(token).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    // Read once into a string because an OkHttp body can be consumed only once,
                    // and both isSuccess and getMsg need the text.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // getList takes the JSON first and the key last, the reverse of
                        // getObject's argument order in getDeviceLoc.
                        List<PhoneDeviceGroup> deviceGroupList = ApiManager.getList(jsonStr, PhoneDeviceGroup.class, "data");
                        // The decoded list is handed over as getList returns it, with no null or
                        // empty check here.
                        deviceView.getDeviceGroup(deviceGroupList);
                    } else {
                        deviceView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Failures while reading or parsing the body are printed and reported to the
                    // view.
                    e.printStackTrace();
                    deviceView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceView.closeProgress();
                deviceView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * equipIndex goes straight into the request; no range is checked here.
     */
    public void getDeviceLoc(String token, int equipIndex) {
        ApiManager.getDeviceLoc(token, equipIndex).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        PhoneLatLng latLng = ApiManager.getObject(PhoneLatLng.class, "data", jsonStr);
                        // The location is passed on as getObject returns it, without a null check.
                        deviceView.getLatLng(latLng);
                    } else {
                        deviceView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceView.closeProgress();
                deviceView.errorMessage(errorMsg);
            }
        });
    }

    public void refreshDevice(String token) {
        deviceView.showProgress("正在同步...");
        ApiManager.syncEquipment(token).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                // Closed before parsing so the sync indicator clears as soon as any response
                // arrives.
                deviceView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        deviceView.showMessage("同步成功");
                        // A successful sync only asks the view to refresh; this presenter fetches
                        // nothing further.
                        deviceView.refreshData();
                    } else {
                        deviceView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceView.closeProgress();
                deviceView.errorMessage(errorMsg);
            }
        });
    }
}
