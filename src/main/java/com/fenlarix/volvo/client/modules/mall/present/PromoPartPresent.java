/*
 * Backs the parts page of the promotion section. It checks whether the user has any device, loads
 * the machine-type and parts-category filters and relays a has-data flag to IPromoPartView.
 * Requests go through ApiManager and are enqueued, and each callback reads the JSON string body,
 * checks isSuccess and extracts a list with getList. checkHasDevice is the only method with a
 * progress indicator and reports through showMessage. The filter loaders report through
 * errorMessage and keep their latest lists in cats and types.
 */
package com.fenlarix.volvo.client.modules.mall.present;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.fenlarix.volvo.client.modules.mall.view.IPromoPartView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * promoPartPresent
 * 前台商城-配件
 */
public class PromoPartPresent {
    IPromoPartView promoPartView;

    List<MachineCat> cats;

    List<DeviceType> types;

    public PromoPartPresent(IPromoPartView promoPartView) {
        this.promoPartView = promoPartView;
    }

    /**
     * 判断用户是否存在设备
     */
    public void checkHasDevice() {
        // Progress is opened before the request and closed at the start of both callbacks, before
        // parsing, so it is dismissed even when parsing throws.
        promoPartView.showProgress("数据加载中");
        // The device list is requested with the session token from MyApplication and the fixed
        // arguments 1, 1 and 0; only the emptiness of the result is used.
        ApiManager.getDeviceList(1,1, MyApplication.token,0).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                promoPartView.closeProgress();
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // 成功请求
                        List<PhoneDevice> list = ApiManager.getList(jsonStr, PhoneDevice.class, "data.list");
                       // A null or empty "data.list" means no device. For example, one device
                       // gives isInitPop(true), and none gives isInitPop(false).
                       if(null != list && list.size() !=0)
                       {
                           promoPartView.isInitPop(true);
                       }
                       else
                       {
                           promoPartView.isInitPop(false);
                       }
                    } else {
                        // 请求失败
                        promoPartView.showMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Read and parse failures are shown through showMessage, like transport
                    // failures in onFail.
                    e.printStackTrace();
                    promoPartView.showMessage("数据加载失败");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                promoPartView.closeProgress();
                promoPartView.showMessage(errorMsg);
            }
        });
    }

    /**
     * The types are read directly from "data", replace the previous list and go to initSearchType.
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
                                promoPartView.initSearchType(types);

                            } else {
                                // 请求失败
                                promoPartView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            promoPartView.errorMessage("数据加载失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        promoPartView.errorMessage(errorMsg);
                    }
                });
    }
    //    ============================获取商品分类========================

    public void getSearchMachineCat() {
        // The literal 2 is the value MallMachinePresent.GOODS_TYPE_PART names, so parts categories
        // are requested.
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
                                promoPartView.initSearchCat(cats);

                            } else {
                                // 请求失败
                                promoPartView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            promoPartView.errorMessage("数据加载失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        promoPartView.errorMessage(errorMsg);
                    }
                });
    }

    /**
     * Forwards the caller's flag to initHasData without any network request.
     */
    public void checkHasData(boolean hasData) {
        promoPartView.initHasData(hasData);
    }
}
