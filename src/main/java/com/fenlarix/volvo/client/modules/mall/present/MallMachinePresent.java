/*
 * Loads the shop's machine listing and two search filter lists, machine types and tun levels,
 * through ApiManager, and pushes each result to the IMallMachineView given at construction. Each
 * method enqueues an asynchronous call. Its JRCallback reads the body as a JSON string, checks
 * ApiManager.isSuccess, pulls a typed list from a dotted path and hands it to the view. Server
 * messages, transport errors and parse exceptions go to errorMessage. The listing is kept in
 * dataList across calls, while each filter list is replaced on every success.
 */
package com.fenlarix.volvo.client.modules.mall.present;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.device.model.DeviceType;
import com.fenlarix.volvo.client.modules.mall.model.EquipShopMachine;
import com.fenlarix.volvo.client.modules.mall.model.MachineTun;
import com.fenlarix.volvo.client.modules.mall.view.IMallMachineView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * mallMachinePresent
 * 前台商城-整机
 */
public class MallMachinePresent {
    public static final int GOODS_IS_COMMEND = 1;
    public static final int GOODS_IS_NOT_COMMEND = 0;

    //商品类型 1整机;2配件;3服务
    public static final int GOODS_TYPE_MACHINE = 1;
    /**
     * The values 2 and 3 are the literals that MallPartPresent, PromoPartPresent and
     * MallServicePresent pass to ApiManager.getGoodsCat.
     */
    public static final int GOODS_TYPE_PART = 2;
    public static final int GOODS_TYPE_SERVICE = 3;
    /**
     * This view receives every result, progress change and error message, and is fixed once in the
     * constructor.
     */
    IMallMachineView mallView;
    /**
     * This field holds the latest tun list from getSearchMachineTun and is replaced on each
     * successful response; types is handled the same way by getSearchMachineType.
     */
    List<MachineTun> tuns;

    List<DeviceType> types;

    /**
     * The listing is created empty in the constructor so that getShopBanner can clear or append
     * without a null check. The same instance is passed to initShopBanner every time, so the view
     * holds a reference to this presenter's list.
     */
    List<EquipShopMachine> dataList;

    public MallMachinePresent(IMallMachineView mallView) {
        this.mallView = mallView;
        dataList = new ArrayList<>();
    }

//    ============================获取轮播图========================

    public void getShopBanner(long shopId, String keyword, final boolean isSearch,String sort) {
        // Progress is opened here and closed first thing in both callbacks, before any parsing, so
        // the indicator is still dismissed when parsing throws.
        mallView.showProgress("");
        int category = 1;
        int status = 1;
        long startPrice = 0;
        // Apart from shopId, keyword and sort, the arguments are fixed: the leading 1 and 100,
        // category 1, status 1 and startPrice 0.
        ApiManager.getShopMachineList(1, 100, category, status, shopId, startPrice, keyword,sort)
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        mallView.closeProgress();
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);

                            if (ApiManager.isSuccess(jsonStr)) {
                                // 成功请求
                                if(isSearch)
                                {
                                    // A search replaces the held list and any other call appends
                                    // to it. For example, with 5 items held, a non-search response
                                    // of 3 gives the view 8 items, while a search response of 3
                                    // gives it 3.
                                    dataList.clear();
                                }
                                List<EquipShopMachine> list = ApiManager.getList(jsonStr, EquipShopMachine.class, "data.list");
                                dataList.addAll(list);
                                mallView.initShopBanner(dataList,isSearch);
                            } else {
                                // 请求失败
                                mallView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            // Any exception from reading the body, parsing or the view calls lands
                            // here and is reported as a generic parse error.
                            e.printStackTrace();
                            mallView.errorMessage("数据解析失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        mallView.closeProgress();
                        mallView.errorMessage(errorMsg);
                    }
                });
    }

    /**
     * Unlike getShopBanner, this method shows no progress indicator, so neither callback closes
     * one.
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
                                mallView.initSearchType(types);

                            } else {
                                // 请求失败
                                mallView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mallView.errorMessage("数据解析失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        mallView.errorMessage(errorMsg);
                    }
                });
    }
    //    ============================获取商品标准级别========================

    public void getSearchMachineTun() {
        // This follows the same flow as getSearchMachineType, but stores MachineTun entries in
        // tuns and calls initSearchTun.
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
                                mallView.initSearchTun(tuns);

                            } else {
                                // 请求失败
                                mallView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mallView.errorMessage("数据解析失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        mallView.errorMessage(errorMsg);
                    }
                });
    }
}
