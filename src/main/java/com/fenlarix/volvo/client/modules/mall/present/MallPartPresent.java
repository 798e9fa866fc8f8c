/*
 * Drives the parts page of the shop. It loads devices for a picker, checks whether the user owns
 * any device, fetches a promotion for a device and loads the machine-type and parts-category
 * filters, all through ApiManager. Every request is enqueued, and its JRCallback parses the JSON
 * string body with ApiManager before calling IMallPartView. Only checkHasDevice opens a progress
 * indicator and reports through showMessage. The other methods report through errorMessage, and
 * the cats and types fields keep the latest filter lists.
 */
package com.fenlarix.volvo.client.modules.mall.present;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.fenlarix.volvo.client.modules.mall.model.PartPromo;
import com.fenlarix.volvo.client.modules.mall.view.IMallPartView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * mallPartPresent
 * 前台商城-配件
 */
public class MallPartPresent {
    /**
     * This view receives all results and messages and is set once in the constructor.
     */
    IMallPartView iMallPartView;

    /**
     * This field holds the latest parts categories from getSearchMachineCat and is replaced, not
     * merged, on each success.
     */
    List<MachineCat> cats;

    List<DeviceType> types;

    public MallPartPresent(IMallPartView iMallPartView) {
        this.iMallPartView = iMallPartView;
    }

    /**
     * Loads the devices for deviceId, read directly from "data", and passes them to initPopDevice.
     */
    public void selectDevice(String deviceId) {
        ApiManager.getSelectDevice(deviceId)
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);
                            if (ApiManager.isSuccess(jsonStr)) {
                                // 成功请求
                                List<PhoneDevice> devices = ApiManager.getList(jsonStr, PhoneDevice.class, "data");
                                iMallPartView.initPopDevice(devices);

                            } else {
                                // 请求失败
                                iMallPartView.errorMessage(ApiManager.getMsg(jsonStr));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iMallPartView.errorMessage("数据加载失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        iMallPartView.closeProgress();
                        iMallPartView.errorMessage(errorMsg);
                    }
                });
    }

    /**
     * 判断用户是否存在设备
     */
    public void checkHasDevice() {
        // Progress is opened before the request and closed at the top of onSuc, ahead of parsing,
        // so an exception still leaves it closed.
        iMallPartView.showProgress("数据加载中");
        // The device list is queried with the session token from MyApplication and the fixed
        // arguments 1, 1 and 0. Only whether the returned list is empty matters here.
        ApiManager.getDeviceList(1,1, MyApplication.token,0).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                iMallPartView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // 成功请求
                        List<PhoneDevice> list = ApiManager.getList(jsonStr, PhoneDevice.class, "data.list");
                       // A null or empty list counts as having no device. For example, one
                       // returned device gives isInitPop(true), and zero devices give
                       // isInitPop(false).
                       if(null != list && list.size() !=0)
                       {
                           iMallPartView.isInitPop(true);
                       }
                       else
                       {
                           iMallPartView.isInitPop(false);
                       }
                    }
                } catch (Exception e) {
                    // Read and parse errors go to showMessage, matching onFail, rather than to
                    // errorMessage as in the other methods.
                    e.printStackTrace();
                    iMallPartView.showMessage("数据加载失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                iMallPartView.closeProgress();
                iMallPartView.showMessage(errorMsg);
            }
        });
    }
    //    ============================获取轮播图========================

    public void getPartPromo(String deviceId) {
        // Fetches one promotion object from "data". getObject takes the class, the path and then
        // the JSON, which is the reverse of getList's argument order.
        ApiManager.getPartPromo(deviceId)
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);

                            if (ApiManager.isSuccess(jsonStr)) {
                                // 成功请求
                                PartPromo promo = ApiManager.getObject(PartPromo.class, "data", jsonStr);

                                iMallPartView.initPartBanner(promo);

                            } else {
                                // 请求失败
                                iMallPartView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iMallPartView.errorMessage("数据加载失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        iMallPartView.closeProgress();
                        iMallPartView.errorMessage(errorMsg);
                    }
                });
    }

    /**
     * The machine-type list is read from "data", stored in types and passed to initSearchType.
     */
    public void getSearchMachineType() {
        ApiManager.getMachineSearchTypeList()
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);

                            if (ApiManager.isSuccess(jsonStr)) {
                                // 成功请求
                                types = ApiManager.getList(jsonStr, DeviceType.class, "data");
                                iMallPartView.initSearchType(types);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iMallPartView.errorMessage("数据加载失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        iMallPartView.errorMessage(errorMsg);
                    }
                });
    }
    //    ============================获取商品分类========================

    public void getSearchMachineCat() {
        // The literal 2 is the value MallMachinePresent.GOODS_TYPE_PART names, so the categories
        // loaded are for parts.
        ApiManager.getGoodsCat(2)
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);

                            if (ApiManager.isSuccess(jsonStr)) {
                                // 成功请求
                                cats = ApiManager.getList(jsonStr, MachineCat.class, "data");
                                iMallPartView.initSearchCat(cats);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iMallPartView.errorMessage("数据加载失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        iMallPartView.errorMessage(errorMsg);
                    }
                });
    }
}
