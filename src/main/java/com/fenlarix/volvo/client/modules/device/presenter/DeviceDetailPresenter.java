/*
 * Loads and edits the details of one piece of equipment and the users linked to it, reporting
 * through IDeviceDetailView. loadDeviceDetailData parses the nested "data"."entity" object into a
 * DeviceDetail with Gson. afterSynAllByEqId parses the "data" array into EquipmentWorker objects
 * and keeps them in a field. updateEquipInfo sends edits and, on success, asks the view to
 * refresh. None of the three shows progress before sending; each reads the body as a string,
 * branches on ApiManager.isSuccess and reports parse failures with a fixed message.
 */
package com.fenlarix.volvo.client.modules.device.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceDetail;
import com.fenlarix.volvo.client.modules.device.model.EquipmentWorker;
import com.fenlarix.volvo.client.modules.device.view.IDeviceDetailView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class DeviceDetailPresenter {
    private static final String TAG = "DeviceDetailPresenter";
    IDeviceDetailView deviceDetailView;
    /**
     * Starts as an empty list. Each successful afterSynAllByEqId call replaces it rather than
     * appending, and it is written only in the constructor and that callback.
     */
    private List<EquipmentWorker> equipmentWorkers;
    public DeviceDetailPresenter(IDeviceDetailView deviceDetailView) {
        this.deviceDetailView = deviceDetailView;
        equipmentWorkers = new ArrayList<>();
    }

    /**
     * 获取设备信息详情
     */
    public void loadDeviceDetailData(final long eqId) {
        // Only the "entity" object is converted; any sibling keys under "data" are ignored.
        ApiManager.getDeviceDetailById(eqId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // The expected shape is {"data":{"entity":{...}}}. A missing or non-object
                        // key throws JSONException, which is printed and reported to the view.
                        JSONObject object = new JSONObject(jsonStr);
                        JSONObject data = object.getJSONObject("data");
                        JSONObject jsonObject = data.getJSONObject("entity");

                        // Gson matches keys to DeviceDetail fields by name, skips unknown keys,
                        // and leaves fields for missing keys at their defaults.
                        Gson gson = new Gson();
                        DeviceDetail deviceDetail = gson.fromJson(jsonObject.toString(), DeviceDetail.class);
                        // The view is called only when parsing yields a non-null object; otherwise
                        // nothing is reported.
                        if (deviceDetail != null) {
                            deviceDetailView.getDetails(deviceDetail);
                        }
                    } else {
                        deviceDetailView.errorMessage(ApiManager.getMsg(jsonStr));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    deviceDetailView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceDetailView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 获取设备关联的工作人员
     * @param eqId
     */
    public void afterSynAllByEqId(long eqId){
        ApiManager.afterSynAllByEqId(eqId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        JSONObject dataObj = new JSONObject(jsonStr);
                        // getJSONArray requires "data" to be an array; an object or a missing key
                        // throws JSONException and reaches the catch below. The array is
                        // re-serialized for Gson, so {"data":[]} yields an empty list that is
                        // still passed to initSynAll.
                        JSONArray jsonArr = dataObj.getJSONArray("data");

                        String jsonArrStr = jsonArr.toString();
                        Log.i(TAG, "success: "+jsonArrStr);
                        Gson gson = new Gson();
                         // The anonymous TypeToken subclass keeps the List<EquipmentWorker>
                         // element type at run time; with a raw List type Gson would build generic
                         // maps instead of EquipmentWorker objects.
                         equipmentWorkers = gson.fromJson(jsonArrStr, new TypeToken<List<EquipmentWorker>>(){}.getType());
                        deviceDetailView.initSynAll(equipmentWorkers);
                    }else {
                        deviceDetailView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceDetailView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceDetailView.closeProgress();
                deviceDetailView.errorMessage(errorMsg);
            }
        });
    }

    /**
     * 编辑设备信息
     */
    public void updateEquipInfo(long eqId ,long eqTypeId ,String eqNickName, String eqAddress){
        // The four values are forwarded unchanged. The response is used only for its success
        // check, and on success the view is asked to refresh its details.
        ApiManager.updateEquipInfo(eqId,eqTypeId,eqNickName,eqAddress).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        deviceDetailView.refreshDeviceDetail();
                    }else {
                        deviceDetailView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceDetailView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                deviceDetailView.errorMessage(errorMsg);
            }
        });
    }

}
