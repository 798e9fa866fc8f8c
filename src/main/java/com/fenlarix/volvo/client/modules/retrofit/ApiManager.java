/*
 * Builds Retrofit proxies for the ApiManagerService interface over one shared OkHttp setup, and
 * exposes a static wrapper for each backend call plus helpers that read the code, msg and data
 * fields of JSON replies. Each wrapper fills a parameter map or passes its arguments through,
 * creates the Call on the apiManager proxy, logs the request URL and returns the Call unexecuted,
 * so the caller decides whether to enqueue or execute it. Every request passes through the same
 * logging and token-header interceptors, and the header is read from MyApplication.token when the
 * request is sent. reSetRetrofit swaps the proxy the wrappers use, while getInstance keeps a
 * separate, lazily built proxy on the configured base URL.
 */
package com.fenlarix.volvo.client.modules.retrofit;

import android.util.Log;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.core.common.HttpLogger;
import com.fenlarix.volvo.client.modules.device.model.DeviceBind;
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.device.model.Maintain;
import com.fenlarix.volvo.client.modules.login.model.PhoneForgetPwd;
import com.fenlarix.volvo.client.modules.login.model.PhoneUser;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplain;
import com.fenlarix.volvo.client.modules.me.model.PhoneLeaveMsg;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.tools.JRLogUtils;
import com.zaltemex.tools.JSONUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static-only facade holding two independent service proxies: apiManager for its own wrappers and
 * httpService for getInstance callers. Both are built over clients made from the single builder in
 * client.
 */
public class ApiManager {
    /**
     * Stays null until getInstance first runs. reSetRetrofit never touches it, so getInstance
     * callers keep the base URL from SystemConfig even after the wrappers have been pointed
     * elsewhere.
     */
    public static ApiManagerService httpService = null;
    /**
     * Retrofit instance behind apiManager. It is reassigned together with apiManager at class load
     * and on each reSetRetrofit.
     */
    private static Retrofit sRetrofit;
    /**
     * Caches the configured builder rather than a client, so each getHttpClient call builds a new
     * OkHttpClient carrying the same interceptors and 60-second timeouts.
     */
    private static OkHttpClient.Builder client;
    /**
     * Runs during class initialization. Field initializers execute in source order, and client,
     * declared above without an initializer, is still null here, so getHttpClient configures the
     * builder first. The base URL is read from SystemConfig only at this moment.
     */
    private static ApiManagerService apiManager = (sRetrofit = new Retrofit.Builder()
            .baseUrl(SystemConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getHttpClient())
            .build()).create(ApiManagerService.class);
    /**
     * Double-checked lazy creation. The first caller to find httpService null takes the class lock
     * and builds it via createHttpService. A second thread that was blocked on the lock sees the
     * proxy set on the re-check and falls through to return the stored one.
     */
    public static ApiManagerService getInstance() {
        if (ApiManager.httpService == null) {
            synchronized (ApiManager.class) {
                if (ApiManager.httpService == null) {
                    return ApiManager.createHttpService();
                }
            }
        }
        return ApiManager.httpService;
    }

    /**
     * Value placed under the "auth" key by getStringObjectHashMap. It is private and nothing in
     * this class assigns it again.
     */
    private static String AUTH = "";

    /**
     * Expects the class lock to be held, as getInstance does. It builds a fresh Retrofit on every
     * call, stores the proxy in httpService and returns it.
     */
    private static ApiManagerService createHttpService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SystemConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build();
        ApiManager.httpService = retrofit.create(ApiManagerService.class);
        return ApiManager.httpService;
    }

    /**
     * The first call configures the shared builder under the class lock, and every call, the first
     * included, returns a newly built client from it. The static initializer, createHttpService
     * and reSetRetrofit all come through here, so every proxy gets the same interceptor setup.
     */
    private static OkHttpClient getHttpClient() {
        if (client == null) {
            synchronized (ApiManager.class) {
                if (client == null) {
                    // HttpLogger receives the log lines. At BASIC level only the request and
                    // response lines are written, so the token header added below never reaches
                    // the log.
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
                    // 不记录请求体，避免密码等敏感信息写入日志
                    interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    client = new OkHttpClient.Builder();
                    // The logging interceptor is an application interceptor, so it runs before the
                    // token header is added. The network interceptor runs for each network
                    // attempt, including redirects and retries.
                    client.addInterceptor(interceptor)
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS).addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Reads MyApplication.token at send time, so a token set after login
                            // applies even to Calls created earlier, without rebuilding the
                            // client. header() replaces any "token" header already present instead
                            // of adding a second one.
                            Request originRequest = chain.request();
                            Request.Builder builder = originRequest.newBuilder().header("token", MyApplication.token);
                            // Rebuilding with the original method and body keeps the request
                            // otherwise unchanged; only the header set above differs.
                            Request updateRequest = builder.method(originRequest.method(), originRequest.body()).build();
                            return chain.proceed(updateRequest);
                        }
                    });
                    // The first caller returns from inside the lock with the first client built
                    // from the freshly configured builder.
                    return client.build();
                }
            }
        }
        // Later calls skip configuration and build another client from the cached builder.
        return client.build();
    }

    /**
     * Points every later wrapper call at baseUrl by rebuilding apiManager and sRetrofit. Calls
     * created before this keep their old URL, and httpService is left as it was. Retrofit rejects
     * a base URL whose path does not end in a slash with an IllegalArgumentException.
     */
    public static void reSetRetrofit(String baseUrl) {
        apiManager = (sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build()).create(ApiManagerService.class);
    }

    /**
     * Any exception from parsing or lookup is logged under the tag "json" and turned into null.
     * Every caller must therefore treat null as missing or unreadable, and isSuccess and getMsg
     * rely on this.
     */
    public static <T> T getObject(Class<T> class1, String key, String json) {

        try {
            return new JSONUtil(json).getObject(class1, key);

        } catch (Exception e) {
            Log.w("json", e.getMessage(), e);
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Unlike getObject there is no try block here, so anything JSONUtil throws reaches the caller.
     * classes is passed straight through to JSONUtil.getList.
     */
    public static <T> List<T> getList(String json, Class<T> class1, String field, Class... classes) {
        return new JSONUtil(json).getList(class1, field, classes);
    }

    /**
     * Example: {"code":200} gives true, while {"code":500} or a reply whose code getObject cannot
     * read gives false. Checking for null before the comparison keeps a null Integer from being
     * unboxed into a NullPointerException.
     */
    public static boolean isSuccess(String result) {
        if (result == null) return false;
        Integer code = getObject(Integer.class, "code", result);
        return code != null && code == 200;
    }

    //获取接口返回的提示信息（501 时取 data）
    public static String getMsg(String result) {
        // A null reply is treated as a network failure and gets the fixed message without any
        // parsing. Otherwise {"code":501,"data":"X"} yields "X" and {"code":400,"msg":"Y"} yields
        // "Y". A field that getObject cannot read comes back as null.
        if (result == null) return "网络异常";
        Integer code = getObject(Integer.class, "code", result);
        if (code != null && code == 501) {
            return getObject(String.class, "data", result);
        } else {
            return getObject(String.class, "msg", result);
        }
    }

    /**
     * Copies the Call's request body into an in-memory Buffer and logs it as text, so the Call
     * itself is neither executed nor consumed. Only checkCode uses it.
     */
    private static void printParamsStr(Call<ResponseBody> call) {
        try {
            Request copy = call.request();
            RequestBody body = copy.body();
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            // UTF-8 is the fallback. A Content-Type carrying a charset parameter overrides it; for
            // example, "charset=ISO-8859-1" makes the bytes read as Latin-1.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String paramsStr = buffer.readString(charset);
            JRLogUtils.d("paramsStr", paramsStr + "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a paging map for list requests in which pageOffice becomes "limit". For example, (2,
     * 20, "abc") yields page=2, limit=20 and keyword=abc, plus the auth entry.
     */
    public static HashMap<String, Object> getStringObjectHashMap(int page, int pageOffice, String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", pageOffice);
        map.put("keyword", keyword);
        map.put("auth", AUTH);
        return map;
    }


    /**
     * Sends a map with mobile, pwd and loginType 1. Like every wrapper, it only creates the Call
     * and logs its URL; the network request happens when the caller executes or enqueues the Call.
     */
    public static Call<ResponseBody> login(String phone, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("pwd", password);
        map.put("loginType", 1);

        Call<ResponseBody> call = apiManager.login(map);
        // call.request() builds the OkHttp request from the arguments without sending it, which is
        // what lets the URL be logged before execution.
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * Same map shape as login, with verifyCode in place of pwd.
     */
    public static Call<ResponseBody> codeLogin(String phone, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verifyCode", code);
        map.put("loginType", 1);

        Call<ResponseBody> call = apiManager.codeLogin(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    //发送验证码
    public static Call<ResponseBody> sendCode(String phone) {
        // phone goes straight to the service method; the endpoint and parameter it maps to are set
        // by the ApiManagerService annotations.
        Call<ResponseBody> call = apiManager.sendCode(phone);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    //发送验证码
    public static Call<ResponseBody> sendCodeForget(String phone) {
        // Sibling of sendCode for the forgot-password flow, routed to a separate service method.
        Call<ResponseBody> call = apiManager.sendCodeForget(phone);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    //注册
    public static Call<ResponseBody> register(PhoneUser phoneUser) {
        // If the service method sends PhoneUser as a body, the Gson converter registered on the
        // Retrofit instance serializes it.
        Call<ResponseBody> call = apiManager.register(phoneUser);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    //修改密码
    public static Call<ResponseBody> forgetPwd(PhoneForgetPwd forgetPwd) {
        // Forwards the PhoneForgetPwd object unchanged.
        Call<ResponseBody> call = apiManager.forgetPwd(forgetPwd);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 首页公告
     */
    public static Call<ResponseBody> getHomeNotice(int page) {
        // page is passed straight through; this side sends no limit.
        Call<ResponseBody> call = apiManager.getHomeNotice(page);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 我的车 获取列表
     */
    public static Call<ResponseBody> getDeviceGroup(String mbrId) {
        // The wrapper name differs from the service method it calls, getGroupDevice.
        Call<ResponseBody> call = apiManager.getGroupDevice(mbrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    public static Call<ResponseBody> getDataList() {
        // Sends no parameters from this side, but the interceptor's token header still applies.
        Call<ResponseBody> call = apiManager.getDataList();
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 我的车 调取相关地址和位置信息
     */
    public static Call<ResponseBody> getDeviceLoc(String orderNo, int eqId) {
        Call<ResponseBody> call = apiManager.getDeviceLoc(orderNo, eqId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 选择设备
     */
    public static Call<ResponseBody> getSelectDevice(String token) {
        // token is the caller's argument, not MyApplication.token. The interceptor still adds
        // MyApplication.token as a header when the request is sent.
        Call<ResponseBody> call = apiManager.getSelectDevice(token);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 选择投诉设备
     */
    public static Call<ResponseBody> getSelectComplainDevice(String token) {
        Call<ResponseBody> call = apiManager.getSelectComplainDevice(token);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 推荐设备
     */
    public static Call<ResponseBody> getHomeMallList(int page) {
        Call<ResponseBody> call = apiManager.homeMallList(page);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 判断是否完善合作协议
     */
    public static Call<ResponseBody> hasAgreement(String orderNo) {
        Call<ResponseBody> call = apiManager.hasAgreement(orderNo);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 我的车 设备列表
     */
    public static Call<ResponseBody> getDeviceList(int page, int limit, String userId, int eqGroupId) {
        // userId is sent under the "token" key. An eqGroupId of 0 means no group filter: (1, 10,
        // "u", 0) sends only page, limit and token, while eqGroupId 7 also adds
        // filter.eq.eqGroupId=7.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("token", userId);
        if (eqGroupId != 0) {
            map.put("filter.eq.eqGroupId", eqGroupId);
        }
        Call<ResponseBody> call = apiManager.getDeviceList(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 设备列表弹框
     */
    public static Call<ResponseBody> getDevicePopList(int page, int limit, String userId, int eqGroupId) {
        // Same map rules as getDeviceList, including 0 meaning no group filter, but it calls
        // getDevicePopList on the service.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("token", userId);
        if (eqGroupId != 0) {
            map.put("filter.eq.eqGroupId", eqGroupId);
        }
        Call<ResponseBody> call = apiManager.getDevicePopList(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 我的车 投诉设备列表
     */
    public static Call<ResponseBody> getDeviceComplainList(int page, int limit, String userId, int eqGroupId) {
        // Same map rules again, sent to getComplainDeviceList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("token", userId);
        if (eqGroupId != 0) {
            map.put("filter.eq.eqGroupId", eqGroupId);
        }
        Call<ResponseBody> call = apiManager.getComplainDeviceList(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 投诉记录
     */
    public static Call<ResponseBody> getComplainList(int page, int limit, String userId, String mbrId) {
        // page, limit and userId go to the service as separate arguments rather than as a map.
        Call<ResponseBody> call = apiManager.getComplainList(page, limit, userId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 我的留言记录
     */
    public static Call<ResponseBody> getLeaveMsgList(int page, int limit, String userId, String mbrId) {
        Call<ResponseBody> call = apiManager.getLeaveMsgList(page, limit, userId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 我的车 设备列表(非推荐)
     */
    public static Call<ResponseBody> getOtherDeviceList(int page, int limit, String mbrId) {
        // Has no group filter; mbrId is placed under "token" just as userId is in getDeviceList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("token", mbrId);
        Call<ResponseBody> call = apiManager.getOtherDeviceList(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 首页 - 最新动态
     */
    public static Call<ResponseBody> getHomeNewsList() {
        Call<ResponseBody> call = apiManager.homeNewsList();
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 首页 - 轮播图 (type 1~4，其他返回 null)
     */
    public static Call<ResponseBody> getBannerList(int type) {
        // Unlike the other wrappers, this one logs no URL, so for an unmatched type the null Call
        // is returned without being touched. Callers must check it before use.
        Call<ResponseBody> call = null;
        if (type == 1) {
            call = apiManager.homebannerone();
        } else if (type == 2) {
            call = apiManager.homebannertwo();
        } else if (type == 3) {
            call = apiManager.homebannerthree();
        } else if (type == 4) {
            call = apiManager.homebannerfour();
        }
        return call;
    }


    /**
     * 首页 - 培训中心
     */
    public static Call<ResponseBody> getHomeTrainList() {
        Call<ResponseBody> call = apiManager.homeTrainList();
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 首页 接口请求是否有未读完的报修信息
     */
    public static Call<ResponseBody> getHomeRepairMsg() {
        // MyApplication.token is read when the Call is created and passed as an argument. This is
        // in addition to the header the interceptor adds at send time.
        Call<ResponseBody> call = apiManager.homeRepairMsg(MyApplication.token);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 首页 获取预约时间图片
     */
    public static Call<ResponseBody> getAdvanceImg() {
        Call<ResponseBody> call = apiManager.getAdvanceImg();
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 首页 不再获取未读报修信息
     */
    public static Call<ResponseBody> noRepairMsg(int id) {
        // Takes the token from the same source as getHomeRepairMsg, read at creation time.
        Call<ResponseBody> call = apiManager.noRepairMsg(MyApplication.token, id);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 首页 忽略协议
     */
    public static Call<ResponseBody> agreementOk(String token, int eqId) {
        Call<ResponseBody> call = apiManager.agreementOk(MyApplication.token, eqId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 提交坐标和地址
     */
    public static Call<ResponseBody> setPoint(String x, String y, String address) {
        // x, y and address are strings as given; nothing here formats or validates them.
        Call<ResponseBody> call = apiManager.setPoint(x, y, address);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 首页 配件推荐
     */
    public static Call<ResponseBody> getHomePartList(int page) {
        Call<ResponseBody> call = apiManager.homePartList(page);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 登录
     */
    public static Call<ResponseBody> verifyCodeLogin(String mobile, String verifyCode, String deviceNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("deviceNumber", deviceNumber);
        // Adds deviceNumber alongside mobile and verifyCode. Unlike login and codeLogin, it sends
        // no loginType entry.
        Call<ResponseBody> call = apiManager.verifyCodeLogin(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 忘记密码效验验证码
     */
    public static Call<ResponseBody> findPwdVerifycode(String mobile, String verifyCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        Call<ResponseBody> call = apiManager.findPwdVerifycode(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 忘记密码重置密码
     */
    public static Call<ResponseBody> findPwdReset(String pwd, String tel) {
        // The argument order is (pwd, tel), but the map stores tel under "mobile" and pwd under
        // "pwd". Callers must therefore pass the password first.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("pwd", pwd);
        Call<ResponseBody> call = apiManager.findPwdReset(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 检查更新
     */
    public static Call<ResponseBody> checkVersion() {
        // The second argument is the fixed string "1", sent with MyApplication.token as read when
        // the Call is created.
        Call<ResponseBody> call = apiManager.checkVersion(MyApplication.token, "1");
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * Besides the URL, this wrapper also logs the request body through printParamsStr; it is the
     * only wrapper that does.
     */
    public static Call<ResponseBody> checkCode(String mobile, String verifyCode) {
        Call<ResponseBody> call = apiManager.checkCode(
                mobile, verifyCode
        );
        JRLogUtils.d("url", call.request().url() + "");
        printParamsStr(call);
        return call;
    }


    public static Call<ResponseBody> password(String mobile, String pwd) {
        // mobile and pwd go to the service as separate arguments, not as a map.
        Call<ResponseBody> call = apiManager.password(
                mobile, pwd
        );
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 首页公告
     */
    public static Call<ResponseBody> commnotice(int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // page and limit travel in a map, with MyApplication.token as a separate argument.
        Call<ResponseBody> call = apiManager.commnotice(MyApplication.token, map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 获取用户信息
     */
    public static Call<ResponseBody> getMbrInfo(String mbrId) {
        Call<ResponseBody> call = apiManager.getMbrInfo(mbrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 补充合作协议获取协议信息
     */
    public static Call<ResponseBody> getAgreeInfo(int eqId) {
        Call<ResponseBody> call = apiManager.getAgreeInfo(eqId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 签到
     */
    public static Call<ResponseBody> signIn(String mbrId) {
        Call<ResponseBody> call = apiManager.signIn(mbrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 获取支付ID
     */
    public static Call<ResponseBody> getPayId(String orderNo, String num) {
        // Adds the fixed string "3" as a third argument after orderNo and num.
        Call<ResponseBody> call = apiManager.getPayId(orderNo, num, "3");
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 删除投诉
     */
    public static Call<ResponseBody> delComplain(int opinionId) {
        Call<ResponseBody> call = apiManager.delComplain(opinionId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 判断是否支付
     */
    public static Call<ResponseBody> getPayInfo(String orderNo, int eqId) {
        // eqId is turned into a string by concatenation, so 42 is passed as "42".
        Call<ResponseBody> call = apiManager.getPayInfo(orderNo, eqId + "");
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 版本信息
     */
    public static Call<ResponseBody> getVersionInfo() {
        Call<ResponseBody> call = apiManager.getVersionInfo();
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 投诉类型
     */
    public static Call<ResponseBody> getComplainType(String token) {
        Call<ResponseBody> call = apiManager.getComplainType(token);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 投诉详情
     */
    public static Call<ResponseBody> getComplainDetail(int opinionId) {
        Call<ResponseBody> call = apiManager.getComplainDetail(opinionId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 留言详情
     */
    public static Call<ResponseBody> getLeaveMsgDetail(long opinionId) {
        // opinionId is a long here, while getComplainDetail takes an int.
        Call<ResponseBody> call = apiManager.getLeaveMsgDetail(opinionId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * idCard 认证
     */
    public static Call<ResponseBody> IdCardMatch(String token, String name, String idNo, String front, String back) {
        // cardType is fixed at 1. idNo is stored under "idCard", and the two image URLs under
        // frontImgUrl and backImgUrl.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardType", 1);
        map.put("name", name);
        map.put("idCard", idNo);
        map.put("frontImgUrl", front);
        map.put("backImgUrl", back);
        Call<ResponseBody> call = apiManager.idCardMatch(token, map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 获取经销商详细名字
     */
    public static Call<ResponseBody> getDealerPageList(int rows, int pageIndex) {
        // The parameter order is (rows, pageIndex), so getDealerPageList(20, 3) sends page=3 and
        // limit=20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", rows);
        Call<ResponseBody> call = apiManager.getDealerPageList(map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 获取所有的设备信息
     */
    public static Call<ResponseBody> getDeviceTypeCode() {
        Call<ResponseBody> call = apiManager.getDeviceTypeCode(MyApplication.token);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * complain 投诉
     */
    public static Call<ResponseBody> saveComplain(String token, PhoneComplain complain) {
        // Forwards the complaint object unchanged to saveOrUpdateComplain, together with the
        // caller's token argument.
        Call<ResponseBody> call = apiManager.saveOrUpdateComplain(token, complain);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * leavemsg 留言
     */
    public static Call<ResponseBody> saveLeaveMsg(String token, PhoneLeaveMsg msg) {
        // Same pattern as saveComplain, sent to saveOrUpdateLeaveMsg.
        Call<ResponseBody> call = apiManager.saveOrUpdateLeaveMsg(token, msg);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * update mbr info
     */
    public static Call<ResponseBody> updateMbrInfo(String userId, String orderName, String orderType) {
        // orderName and orderType are passed as given.
        Call<ResponseBody> call = apiManager.updateMbrInfo(userId, orderName, orderType);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 获取地址列表
     */
    public static Call<ResponseBody> getMbrAddrList(String mbrId) {
        Call<ResponseBody> call = apiManager.getMbrAddrList(mbrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 获取地址详情
     */
    public static Call<ResponseBody> getMbrAddrDetail(long addrId) {
        Call<ResponseBody> call = apiManager.getMbrAddrDetail(addrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 删除地址
     */
    public static Call<ResponseBody> delAddr(long addrId) {
        Call<ResponseBody> call = apiManager.delAddr(addrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * saveOrUpdate addr
     */
    public static Call<ResponseBody> saveOrUpdateAddr(MyAddress addr) {
        Call<ResponseBody> call = apiManager.saveOrUpdateAddr(addr);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * update pwd
     */
    public static Call<ResponseBody> updateMbrPwd(String mbrId, String oldPwd, String newPwd, String confirmPwd) {
        // All three password values are forwarded as given; no comparison of newPwd and confirmPwd
        // happens here.
        Call<ResponseBody> call = apiManager.updateMbrPwd(mbrId, oldPwd, newPwd, confirmPwd);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * update mobile
     */
    public static Call<ResponseBody> updateMbrMobile(String mbrId, String newMobile, String verifyCode, String pwd) {
        Call<ResponseBody> call = apiManager.updateMbrMobile(mbrId, newMobile, verifyCode, pwd);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * delete mbr
     */
    public static Call<ResponseBody> deleteMbrInfo(String token, String mbrId, String pwd) {
        Call<ResponseBody> call = apiManager.deleteMbr(token, mbrId, pwd);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 消息列表
     */
    public static Call<ResponseBody> msgList(String mbrId) {
        // Takes no paging arguments; msgListPage is the variant that takes page and limit.
        Call<ResponseBody> call = apiManager.msgList(mbrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 消息列表
     */
    public static Call<ResponseBody> msgListPage(int page, int limit, String mbrId) {
        Call<ResponseBody> call = apiManager.msgListPage(page, limit, mbrId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 全部公告通知
     */
    public static Call<ResponseBody> noticeListPage(int page, int limit) {
        Call<ResponseBody> call = apiManager.noticeListPage(page, limit);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 公告详情
     */
    public static Call<ResponseBody> noticeDetail(long smsId) {
        Call<ResponseBody> call = apiManager.noticeDetail(smsId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 消息详情
     */
    public static Call<ResponseBody> msgDetail(long smsId) {
        Call<ResponseBody> call = apiManager.msgDetail(smsId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 消息已读
     */
    public static Call<ResponseBody> checkMsgDetail(long smsId) {
        // The server sees the change only when the caller executes the returned Call; creating it
        // sends nothing.
        Call<ResponseBody> call = apiManager.checkMsgDetail(smsId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 审核司机绑定
     */
    public static Call<ResponseBody> auditDriverBind(long sysUserId, int auditStatus, String passReason) {
        Call<ResponseBody> call = apiManager.auditDriverBind(sysUserId, auditStatus, passReason);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    public static Call<ResponseBody> sysUserEntity(int page, int limit, String mobile) {
        HashMap parames = new HashMap<>();
        parames.put("page", page);
        parames.put("limit", limit);
        parames.put("name", mobile);
        parames.put("companyId", MyApplication.user.getCompanyId());
        parames.put("userType", MyApplication.user.getUserType());
        parames.put("orderName", "");
        parames.put("orderType", "");
        return null;
    }

    /**
     * 单独设备的详情
     */
    public static Call<ResponseBody> getDeviceDetailById(long eqId) {
        Call<ResponseBody> call = apiManager.getDeviceDetailById(eqId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 维修保养
     */
    public static Call<ResponseBody> submitMaintain(String token, Maintain maintainNotice) {
        // submitMaintain and submitRepair take the same Maintain type but call different service
        // methods.
        Call<ResponseBody> call = apiManager.submitMaintain(token, maintainNotice);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 维修保养
     */
    public static Call<ResponseBody> submitRepair(String token, Maintain maintainNotice) {
        Call<ResponseBody> call = apiManager.submitRepair(token, maintainNotice);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 获取所有的电子手册
     */
    public static Call<ResponseBody> afterSynAllByEqId(long eqId) {
        Call<ResponseBody> call = apiManager.afterSynAllByEqId(eqId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 获取所有的电子手册 分页
     */
    public static Call<ResponseBody> afterSynPageListByEqId(long eqId, int limit, int page) {
        // The argument order is (eqId, limit, page). Only page and limit go into the map; eqId is
        // passed separately.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        Call<ResponseBody> call = apiManager.afterSynPageListByEqId(eqId, map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 扫码绑定设备
     */
    public static Call<ResponseBody> equipmentWorkAddMember(String token, String phone, long eqId) {
        HashMap<String, Object> map = new HashMap();
        map.put("phone", phone);
        // eqId is stored in the map boxed as a Long.
        map.put("eqId", eqId);
        Call<ResponseBody> call = apiManager.equipmentWorkAddMember(token, map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 删除审核
     */
    public static Call<ResponseBody> deleteAudit(String token, long eqId) {
        Call<ResponseBody> call = apiManager.deleteAudit(token, eqId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }



    /**
     * 设备返回坐标点
     */
    public static Call<ResponseBody> updateEquipInfo(long eqId,long groupId,String point,String pointAddr) {
        // point and pointAddr are strings supplied by the caller; nothing here checks or formats
        // them.
        Call<ResponseBody> call = apiManager.updateEquipInfo(eqId,groupId,point,pointAddr);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 获取车组信息
     */
    public static Call<ResponseBody> getGroupInfo(String mbrId, int limit, int page) {
        // The parameter order is (mbrId, limit, page). It maps to pageListByMbrId, with page and
        // limit in the map and mbrId as its own argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        Call<ResponseBody> call = apiManager.pageListByMbrId(mbrId, map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 添加车组
     */
    public static Call<ResponseBody> addDeviceGroup(String token, PhoneDeviceGroup deviceGroupInfo) {
        // Forwards the PhoneDeviceGroup to addEquipmentGroup.
        Call<ResponseBody> call = apiManager.addEquipmentGroup(token, deviceGroupInfo);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 添加设备
     */
    public static Call<ResponseBody> addDevice(String token, DeviceBind deviceBind) {
        // Forwards the DeviceBind to insertEquipmentBind.
        Call<ResponseBody> call = apiManager.insertEquipmentBind(token, deviceBind);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * Requests paged device types: (token, limit, page) becomes a map of page and limit, plus the
     * token argument.
     */
    public static Call<ResponseBody> getDeviceType(String token, int limit, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        Call<ResponseBody> call = apiManager.getDeviceType(token, map);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 获取设备分类
     */
    public static Call<ResponseBody> getDeviceCat(String token, int limit, int page, long typeId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // typeId is passed separately from the paging map.
        Call<ResponseBody> call = apiManager.getDeviceCat(token, map, typeId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 设备商城 设备列表
     */
    public static Call<ResponseBody> getShopMachineList(int type, int limit, int page, int status, long equipmentTypeId, long categoryId, String key, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // An empty name adds no name filter, while any other value, for example "pump", adds
        // filter.like.goodsName=pump. A null name is not equal to "", so it also puts the key,
        // with a null value.
        if(!"".equals(name)){
            map.put("filter.like.goodsName",name);
        }
        Call<ResponseBody> call  = apiManager.getShopMachineList(type, map, status, equipmentTypeId, categoryId, key);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 设备搜索类型
     */
    public static Call<ResponseBody> getMachineSearchTypeList() {
        Call<ResponseBody> call = apiManager.getMachineSearchTypeList();
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 设备属性类型选择
     */
    public static Call<ResponseBody> getMachineSearchTunList() {
        Call<ResponseBody> call = apiManager.getMachineSearchTunList();
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 根据商品种类，获取子类
     */
    public static Call<ResponseBody> getGoodsCat(int categoryId) {
        Call<ResponseBody> call = apiManager.getMachineGoodsCat(categoryId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 设备商城 服务列表
     */
    public static Call<ResponseBody> getShopServiceList(int type, int limit, int page, int status, long equipmentTypeId, long categoryId, String key, String name, double start, double end) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // Price bounds of 0 are left out. Start 100 with end 0 adds only the filter.ge.k@skuPrice
        // bound, while start 100 with end 500 adds both bounds.
        if(start != 0){
            map.put("filter.ge.k@skuPrice", start);
        }
        if(end != 0){
            map.put("filter.le.k@skuPrice", end);
        }

        if(!"".equals(name)){
            map.put("filter.like.goodsName",name);
        }

        // Calls the same getShopMachineList service method as the machine list; the only
        // difference is the extra price filter keys.
        Call<ResponseBody> call  = apiManager.getShopMachineList(type, map, status, equipmentTypeId, categoryId, key);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 设备商城 配件列表
     */
    public static Call<ResponseBody> getShopPartList(long type, int limit, int page, int status, long categoryId, String key, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // Same name-filter rule as getShopMachineList. Here type is a long, and there is no
        // equipmentTypeId argument.
        if(!"".equals(name)){
            map.put("filter.like.goodsName",name);
        }
        Call<ResponseBody> call = apiManager.getShopPartList(type, map, status, categoryId, key);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 查找促销配件类型
     */
    public static Call<ResponseBody> getPartPromo(String token) {
        Call<ResponseBody> call = apiManager.getPartPromo(token);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 设备商城 促销配件列表
     */
    public static Call<ResponseBody> getPartPromoList(long type, int limit, int page, int status, long categoryId, String key, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // Same map rules as getShopPartList, sent to getPartPromoList.
        if(!"".equals(name)){
            map.put("filter.like.goodsName",name);
        }
        Call<ResponseBody> call = apiManager.getPartPromoList(type, map, status, categoryId, key);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }


    /**
     * 设备商城 促销设备列表
     */
    public static Call<ResponseBody> getMachinePromoList(int type, int limit, int page, int status, long equipmentTypeId, long categoryId, String key, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // Same map rules as getShopMachineList, sent to getMachinePromoList.
        if(!"".equals(name)){
            map.put("filter.like.goodsName",name);
        }
        Call<ResponseBody> call = apiManager.getMachinePromoList(type, map, status, equipmentTypeId, categoryId, key);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }
    /**
     * 同步设备
     */
    public static Call<ResponseBody> syncEquipment(String token) {
        Call<ResponseBody> call = apiManager.syncEquipment(token);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }

    /**
     * 同步openid
     */
    public static Call<ResponseBody> updateOpenId(String openId) {
        // Sends MyApplication.token, as read at creation time, together with openId.
        Call<ResponseBody> call = apiManager.updateOpenId(MyApplication.token,openId);
        JRLogUtils.d("url", call.request().url() + "");
        return call;
    }
}
