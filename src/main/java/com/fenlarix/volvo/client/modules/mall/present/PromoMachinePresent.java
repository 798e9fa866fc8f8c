/*
 * Loads the machine-type and tun-level filter lists for IPromoMachineView and forwards a has-data
 * flag to it. Both loaders enqueue an ApiManager request. Each callback parses the JSON string
 * body, keeps the list from "data" in a field and passes it to the view. Server messages,
 * transport errors and parse exceptions go to errorMessage. No method opens or closes a progress
 * indicator, and the two loaders write separate fields, so they can run in either order.
 */
package com.fenlarix.volvo.client.modules.mall.present;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.mall.model.MachineTun;
import com.fenlarix.volvo.client.modules.mall.view.IPromoMachineView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * promoMachinePresent
 * 前台商城-整机
 */
public class PromoMachinePresent {
    IPromoMachineView promoMachineView;
    /**
     * This field holds the latest tun list and is replaced on each success; types is handled the
     * same way by getSearchMachineType.
     */
    List<MachineTun> tuns;

    List<DeviceType> types;

    public PromoMachinePresent(IPromoMachineView promoMachineView) {
        this.promoMachineView = promoMachineView;
    }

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
                                promoMachineView.initSearchType(types);

                            } else {
                                // 请求失败
                                promoMachineView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            promoMachineView.errorMessage("数据解析失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        promoMachineView.errorMessage(errorMsg);
                    }
                });
    }
    //    ============================获取商品标准级别========================

    public void getSearchMachineTun() {
        // The parsing matches getSearchMachineType; only the endpoint, the element type and the
        // view method differ.
        ApiManager.getMachineSearchTunList()
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);

                            if (ApiManager.isSuccess(jsonStr)) {
                                // 成功请求
                                tuns = ApiManager.getList(jsonStr, MachineTun.class, "data");
                                promoMachineView.initSearchTun(tuns);

                            } else {
                                // 请求失败
                                promoMachineView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            promoMachineView.errorMessage("数据解析失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        promoMachineView.errorMessage(errorMsg);
                    }
                });
    }

    /**
     * Relays the flag straight to the view without any request, so the caller decides whether data
     * exists.
     */
    public void initHasData(boolean hasData) {
        promoMachineView.initHasData(hasData);
    }
}
