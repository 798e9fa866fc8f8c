/*
 * Fetches community data and reports it to a CommunityView. getDataList enqueues the call from
 * ApiManager. On a response it reads the body as text and checks success. It then extracts three
 * lists by path, packs them into a PhoneCommunity and passes that to the view. Otherwise it passes
 * an error message.
 */
package com.fenlarix.volvo.client.modules.bbs.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.bbs.model.PhoneCommunity;
import com.fenlarix.volvo.client.modules.bbs.model.PhoneCommunityItem;
import com.fenlarix.volvo.client.modules.bbs.view.CommunityView;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CommunityPresenter {
    //创建引用变量
    private CommunityView comView;

    /**
     * 初始化时保存view引用
     *
     * @param view
     */
    public CommunityPresenter(CommunityView view) {

        // Kept for the presenter's lifetime and called from the asynchronous callback.
        comView = view;
    }

    /**
     * 获取数据
     */
    public void getDataList() {
        Call<ResponseBody> call = ApiManager.getDataList();
        // enqueue returns at once. The outcome arrives later through onSuc or onFail.
        call.enqueue(new JRCallback<ResponseBody>() {

            @Override
            public void onSuc(Response<ResponseBody> arg0) {
                try {
                    // Any exception from reading or parsing closes the progress indicator and is
                    // reported to the view as an error message.
                    String jsonStr = arg0.body().string();
                    JRLogUtils.d("jsonStr",jsonStr);
                    // When the response is not a success, only errorMessage is called with the
                    // server message, and closeProgress is not called.
                    if (ApiManager.isSuccess(jsonStr)) {
                        // Each list is read from a dotted path under data, for example
                        // "data.newsList" for the news grid.
                        List<PhoneCommunityItem> newsList = ApiManager.getList(jsonStr, PhoneCommunityItem.class, "data.newsList");
                        List<PhoneCommunityItem> trainList = ApiManager.getList(jsonStr, PhoneCommunityItem.class, "data.trainList");
                        List<PhoneCommunityItem> bbsList = ApiManager.getList(jsonStr, PhoneCommunityItem.class, "data.bbsList");
                        PhoneCommunity Community=new PhoneCommunity();
                        Community.setBbsList(bbsList);
                        Community.setNewsList(newsList);
                        Community.setTrainList(trainList);

                        // Each response produces a new holder, which the view adopts.
                        comView.getDataList(Community);

                    } else {
                        comView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    comView.closeProgress();
                    comView.errorMessage(e.toString());
                }
            }

            @Override
            public void onFail(String arg0) {
                // This failure path closes the progress indicator here.
                comView.closeProgress();
                comView.errorMessage(arg0);
            }
        });
    }
}
