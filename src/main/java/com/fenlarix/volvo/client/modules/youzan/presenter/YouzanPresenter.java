/*
 * Sends a Youzan open id to the backend through ApiManager and reports the outcome to a
 * YouzanView. The request is asynchronous: JRCallback delivers either a response, whose body is
 * read as text and judged by ApiManager.isSuccess, or a failure message, and every path ends in a
 * call on the view.
 */
package com.fenlarix.volvo.client.modules.youzan.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.fenlarix.volvo.client.modules.youzan.view.YouzanView;
import com.zaltemex.tools.JRLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class YouzanPresenter {


    /**
     * Receives every outcome of the request; set once by the constructor.
     */
    private YouzanView homeView;

    public YouzanPresenter(YouzanView view) {
        this.homeView = view;
    }


    public void updateOpenId(String openId) {
        ApiManager.updateOpenId(openId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    // An OkHttp body can be read only once. A null body or a read error is caught
                    // below and shown as an error.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        homeView.updateOpenId();
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.closeProgress();
                    homeView.errorMessage(e.toString());
                }
            }

            // On a transport failure, the progress indicator is closed before the message is
            // shown.
            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

}
