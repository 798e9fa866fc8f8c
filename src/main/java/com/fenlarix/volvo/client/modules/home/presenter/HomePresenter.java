/*
 * Turns ApiManager request results into calls on a HomeView. Each public method enqueues one
 * request and supplies a JRCallback whose onSuc reads the body as a string, logs it and checks
 * ApiManager.isSuccess. Where data is expected, it then maps the JSON into model objects through
 * getList or getObject and calls the matching view method. Most server rejections reach the view
 * through getMsg, and every method but getAdvanceImg turns read or parse exceptions into a fixed
 * parse-failure message. The HomeView reference is the only shared state, and no method reads
 * another's result, so calls may be issued in any order.
 */
package com.fenlarix.volvo.client.modules.home.presenter;

import com.fenlarix.volvo.client.core.common.JRCallback;
import com.fenlarix.volvo.client.modules.home.model.AdvanceImg;
import com.fenlarix.volvo.client.modules.home.model.HomeBanner;
import com.fenlarix.volvo.client.modules.home.model.PhoneAgreement;
import com.fenlarix.volvo.client.modules.home.model.PhoneBanner;
import com.fenlarix.volvo.client.modules.home.model.PhoneDevice;
import com.fenlarix.volvo.client.modules.home.model.PhoneNews;
import com.fenlarix.volvo.client.modules.home.model.PhoneRepairMsg;
import com.fenlarix.volvo.client.modules.home.model.PhoneTrain;
import com.fenlarix.volvo.client.modules.home.view.HomeView;
import com.fenlarix.volvo.client.modules.login.model.PhoneMall;
import com.fenlarix.volvo.client.modules.login.model.PhoneNotice;
import com.fenlarix.volvo.client.modules.retrofit.ApiManager;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class HomePresenter {
    /**
     * Set once by the constructor and never replaced or null-checked; each callback dereferences
     * it only when its reply arrives, long after the public method has returned.
     */
    private HomeView homeView;

    public HomePresenter(HomeView homeView) {
        this.homeView = homeView;
    }

    //获取预告信息
    public void getHomeNotice(int carModelId) {
        // The request is enqueued rather than executed, so this method returns at once and nothing
        // is returned to the caller; the view hears back only through onSuc or onFail below.
        ApiManager.getHomeNotice(carModelId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    // string() reads the whole body once, and that one string then feeds
                    // isSuccess, getList and getMsg, so the body is never read twice. If body() is
                    // null, the NullPointerException falls into the catch and the view gets the
                    // parse-failure text.
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    // isSuccess judges the JSON text itself, so a reply that arrived normally can
                    // still take the error branch when the server marks it as failed.
                    if (ApiManager.isSuccess(jsonStr)) {
                        // The "data" argument names the key path the list is read from; the list
                        // goes to the view as returned, with no null or empty check here.
                        List<PhoneNotice> phoneNoticeList = ApiManager.getList(jsonStr, PhoneNotice.class, "data");
                        homeView.getHomeNotice(phoneNoticeList);
                    } else {
                        // The server's own message from getMsg is shown instead of a fixed string.
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // A read or parse error is printed and reported to the view.
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                // Only this transport-failure path calls closeProgress; onSuc never does, so on
                // success any open progress indicator is left to the view's own data or error
                // handlers.
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //首页商城
    public void getHomeMallList(int carModelId) {
        // Same flow as getHomeNotice, with the list parsed as PhoneMall and passed to
        // getHomeMallList.
        ApiManager.getHomeMallList(carModelId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneMall> phoneMallList = ApiManager.getList(jsonStr, PhoneMall.class, "data");
                        homeView.getHomeMallList(phoneMallList);
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //获取备件列表
    public void getHomePartList(int carModelId) {
        ApiManager.getHomePartList(carModelId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneMall> phoneMallList = ApiManager.getList(jsonStr, PhoneMall.class, "data");
                        // The spare-parts reply is parsed as PhoneMall and handed to
                        // getHomeMallList, the same view method the mall request uses, so the view
                        // cannot tell from the call which of the two requests produced the list.
                        homeView.getHomeMallList(phoneMallList);
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //查询车辆
    public void selectDevice(String identNum) {
        // identNum is forwarded unchanged to ApiManager.getSelectDevice, and the matched vehicles
        // arrive as a PhoneDevice list.
        ApiManager.getSelectDevice(identNum).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneDevice> phoneDeviceList = ApiManager.getList(jsonStr, PhoneDevice.class, "data");
                        homeView.getSelectDevice(phoneDeviceList);
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }
    //查询投诉车辆
    public void selectComplainDevice(String identNum) {
        ApiManager.getSelectComplainDevice(identNum).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneDevice> phoneDeviceList = ApiManager.getList(jsonStr, PhoneDevice.class, "data");
                        // Complaint lookups also report through getSelectDevice, so a view that
                        // issues both lookups receives both results in the same handler.
                        homeView.getSelectDevice(phoneDeviceList);
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //首页新闻列表
    public void getHomeNewsList() {
        // Takes no car model, unlike the notice, mall, part and banner requests; otherwise the
        // flow matches getHomeNotice.
        ApiManager.getHomeNewsList().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneNews> phoneNewsList = ApiManager.getList(jsonStr, PhoneNews.class, "data");
                        homeView.getHomeNewsList(phoneNewsList);
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //获取首页Banner
    public void getBannerList(int carModelId) {
        ApiManager.getBannerList(carModelId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // The PhoneBanner is created before the list is checked, so on success the
                        // view always receives a banner object, even when there is nothing to
                        // show.
                        PhoneBanner phoneBanner = new PhoneBanner();
                        // Reads from the key path "data.detailList" rather than the "data" used by
                        // the other list calls.
                        List<HomeBanner> bannerList = ApiManager.getList(jsonStr, HomeBanner.class, "data.detailList");
                        // Both fields are set only when the list has entries. For example,
                        // carModelId 3 with two banners gives a PhoneBanner holding those two and
                        // position 3. A null or empty list leaves both fields as the PhoneBanner
                        // constructor left them.
                        if (bannerList != null && bannerList.size() > 0) {
                            phoneBanner.setBannerList(bannerList);
                            phoneBanner.setPosition(carModelId);
                        }
                        homeView.getHomeBanner(phoneBanner);
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //培训列表
    public void getHomeTrainList() {
        // Same flow as getHomeNewsList, with the list parsed as PhoneTrain and passed to
        // getHomeTrainList.
        ApiManager.getHomeTrainList().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<PhoneTrain> phoneTrainList = ApiManager.getList(jsonStr, PhoneTrain.class, "data");
                        homeView.getHomeTrainList(phoneTrainList);
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //获取维修提醒信息
    public void getHomeRepairMsg() {
        ApiManager.getHomeRepairMsg().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    // There is no else branch, so a reply the server marks as failed produces no
                    // view call at all, neither data nor error.
                    if (ApiManager.isSuccess(jsonStr)) {
                        // getObject takes the class, then the key path, then the JSON, an order
                        // unlike getList's. A single PhoneRepairMsg is read and passed on without
                        // a null check.
                        PhoneRepairMsg phoneRepairMsg = ApiManager.getObject(PhoneRepairMsg.class, "data", jsonStr);
                        homeView.getHomeRepairMsg(phoneRepairMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //不再提醒
    public void noRepairMsg(int reserveId) {
        ApiManager.noRepairMsg(reserveId).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    // Only failure is reported; on success the view gets no call, so nothing in
                    // the UI waits on this reply.
                    if (!ApiManager.isSuccess(jsonStr)) {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //是否同意过协议
    public void hasAgreeement(String identNum) {
        ApiManager.hasAgreement(identNum).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        PhoneAgreement agreement = ApiManager.getObject(PhoneAgreement.class, "data", jsonStr);
                        // The view hears of an agreement only when one was parsed and its id is
                        // non-zero. For example, an id of 0 or a missing object ends the callback
                        // without any view call.
                        if (agreement != null && agreement.getAgreementId() != 0) {
                            homeView.getAgreement(agreement);
                        }
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //同意协议
    public void agreementOk(String identNum, int agreementType) {
        // identNum and agreementType go straight to ApiManager; no range or format is checked
        // here.
        ApiManager.agreementOk(identNum, agreementType).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        // The success callback carries an empty string, so the call itself, not
                        // its text, signals that the server accepted the agreement.
                        homeView.successMessage("");
                    } else {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
                homeView.closeProgress();
                homeView.errorMessage(msg);
            }
        });
    }

    //点赞
    public void setPoint(String identNum, String sourceId, String pointStatus) {
        ApiManager.setPoint(identNum, sourceId, pointStatus).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    // As with noRepairMsg, only a server rejection reaches the view. pointStatus
                    // is sent exactly as given, so choosing between states is left to the caller.
                    if (!ApiManager.isSuccess(jsonStr)) {
                        homeView.errorMessage(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeView.errorMessage("数据解析失败");
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    //获取预加载图
    public void getAdvanceImg() {
        ApiManager.getAdvanceImg().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    JRLogUtils.d("jsonStr", jsonStr);
                    if (ApiManager.isSuccess(jsonStr)) {
                        List<AdvanceImg> imgList = ApiManager.getList(jsonStr, AdvanceImg.class, "data");
                        // Only the first entry's image URL is used, whatever the list length. For
                        // example, three images yield the first one's URL, and a null or empty
                        // list yields null, so the view is called in both cases.
                        if (imgList != null && imgList.size() > 0) {
                            homeView.getAdvanceImg(imgList.get(0).getImgUrl());
                        } else {
                            homeView.getAdvanceImg(null);
                        }
                    } else {
                        // Failures here go to backAction rather than errorMessage, both for a
                        // rejected reply and for a transport failure below.
                        homeView.backAction(ApiManager.getMsg(jsonStr));
                    }
                } catch (Exception e) {
                    // Unlike the other callbacks, an exception here is only printed; the view gets
                    // no call, so neither getAdvanceImg nor backAction runs in that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                // Progress is closed first, then backAction receives the failure message.
                homeView.closeProgress();
                homeView.backAction(msg);
            }
        });
    }
}
