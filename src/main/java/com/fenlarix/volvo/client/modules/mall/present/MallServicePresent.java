/*
 * Loads the goods categories for the service section and passes them to IMallServiceView. The
 * request is enqueued through ApiManager. On success the JSON body is checked with isSuccess, and
 * the list under "data" is stored in cats and handed to initSearchCat. Server messages, transport
 * errors and parse exceptions all end in errorMessage.
 */
package com.fenlarix.volvo.client.modules.mall.present;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.mall.model.MachineCat;
import com.fenlarix.volvo.client.modules.mall.view.IMallServiceView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * mallServicePresent
 * 前台商城-服务
 */
public class MallServicePresent {
    IMallServiceView mallServiceView;


    /**
     * This field holds the latest service categories and is replaced on each successful response.
     */
    List<MachineCat> cats;
    public MallServicePresent(IMallServiceView mallServiceView) {
        this.mallServiceView = mallServiceView;
    }

    public void getSearchMachineType() {
        // The literal 3 is the value MallMachinePresent.GOODS_TYPE_SERVICE names, so this method
        // loads categories rather than machine types.
        ApiManager.getGoodsCat(3)
                .enqueue(new JRCallback<ResponseBody>() {
                    @Override
                    public void onSuc(Response<ResponseBody> response) {
                        // Exceptions, including a null body, are printed and reported to the view.
                        try {
                            String jsonStr = response.body().string();
                            JRLogUtils.d("jsonStr", jsonStr);

                            if (ApiManager.isSuccess(jsonStr)) {
                                // 成功请求
                                cats = ApiManager.getList(jsonStr, MachineCat.class, "data");
                                mallServiceView.initSearchCat(cats);

                            } else {
                                // 请求失败
                                mallServiceView.errorMessage(ApiManager.getMsg(jsonStr));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mallServiceView.errorMessage("数据解析失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        mallServiceView.errorMessage(errorMsg);
                    }
                });
    }
}
