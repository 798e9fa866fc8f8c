/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds an implementation in which each
 * method returns an unexecuted Call carrying the raw ResponseBody, leaving JSON decoding to the
 * caller. No path starts with a slash, so each resolves relative to the base URL the Retrofit
 * instance was built with. The endpoints cover sign-in and passwords, notices and station
 * messages, repair and maintenance, equipment and groups, the shop, complaints and feedback,
 * addresses, agreements, payment and version checks. Callers decide when to run each Call, by
 * execute or enqueue, and how to read its body.
 */
package com.fenlarix.volvo.client.modules.retrofit;

import com.fenlarix.volvo.client.modules.device.model.DeviceBind;
import com.fenlarix.volvo.client.modules.device.model.PhoneDeviceGroup;
import com.fenlarix.volvo.client.modules.device.model.Maintain;
import com.fenlarix.volvo.client.modules.login.model.PhoneForgetPwd;
import com.fenlarix.volvo.client.modules.login.model.PhoneUser;
import com.fenlarix.volvo.client.modules.me.model.MyAddress;
import com.fenlarix.volvo.client.modules.me.model.PhoneComplain;
import com.fenlarix.volvo.client.modules.me.model.PhoneLeaveMsg;
import com.fenlarix.volvo.client.modules.me.model.User;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiManagerService {
    //登录
    @GET("_COMMON/phone/sys/login")
    Call<ResponseBody> login(@Query("username") String username,
                             @Query("password") String password,
                             @Query("deviceNumber") String deviceNumber);

    //登录
    @FormUrlEncoded
    @POST("INTERFACE-SERVE/app/phone/sys/login")
    Call<ResponseBody> login(@FieldMap Map<String, Object> params);

    //登录
    @GET("_COMMON/phone/sys/loginNew")
    Call<ResponseBody> loginNew(@QueryMap Map<String, Object> params);

    //密码修改
    @PUT("_COMMON/sys/user/password")
    Call<ResponseBody> password(@Query("newPassword") String newPassword,
                                @Query("password") String password);

    //用户信息更新
    @PUT("_COMMON/sys/user/{userId}")
    Call<ResponseBody> usrInfoUpdate(@Header("token") String token,
                                     @Path("userId") int userId,
                                     @Body User user);

    //检查新版本
    @GET("_COMMON/comm/docment/{id}")
    Call<ResponseBody> checkVersion(@Header("token") String token,
                                    @Path("id") String id);

    //手机采集
    @POST("BASE-SERVE/collection/android")
    Call<ResponseBody> setPoint(@Query("action") String action,
                                @Query("phone") String phone,
                                @Query("goodsName") String goodsName);

    //公告首页
    @GET("INTERFACE-SERVE/app/comm/notice/homePage")
    Call<ResponseBody> getHomeNotice(@Query("count") int count);

    //公告
    @GET("INTERFACE-SERVE/app/comm/notice/{id}")
    Call<ResponseBody> noticeDetail(@Path("id") long id);

    //公告列表
    @GET("INTERFACE-SERVE/app/comm/notice")
    Call<ResponseBody> noticeListPage(@Query("page") int page,
                                      @Query("limit") int limit);

    //我的消息
    @GET("INTERFACE-SERVE/app/ec/stationMessage/all")
    Call<ResponseBody> msgList(@Query("token") String token);

    //我的消息列表
    @GET("INTERFACE-SERVE/app/ec/stationMessage")
    Call<ResponseBody> msgListPage(@Query("page") int page,
                                   @Query("limit") int limit,
                                   @Query("token") String token);

    //消息详情
    @GET("INTERFACE-SERVE/app/ec/stationMessage/{id}")
    Call<ResponseBody> msgDetail(@Path("id") long id);

    //校验维修信息
    @GET("INTERFACE-SERVE/app/ec/stationMessage/checkMsgDetail")
    Call<ResponseBody> checkMsgDetail(@Query("messId") long messId);


    //获取指定类型广告地址
    @GET("INTERFACE-SERVE/app/ec/sysStartupImg/all")
    Call<ResponseBody> getAdvanceImg();

    //提交维修信息
    @POST("INTERFACE-SERVE/app/ec/equipmentRepair/saveXiu")
    Call<ResponseBody> submitRepair(@Header("token") String token,
                                    @Body Maintain phoneRepair);

    //取消维修信息
    @GET("INTERFACE-SERVE/app/ec/stationMessage/stationMessage2NotRemain")
    Call<ResponseBody> noRepairMsg(@Query("token") String token, @Query("messId") int messId);

    //提交保养信息
    @POST("INTERFACE-SERVE/app/ec/equipmentRepair/saveYang")
    Call<ResponseBody> submitMaintain(@Header("token") String token,
                                      @Body Maintain maintain);

    //首页维修信息
    @GET("INTERFACE-SERVE/app/ec/stationMessage/getRepairMessageByPhone")
    Call<ResponseBody> homeRepairMsg(@Query("token") String token);

    //公共通知
    @GET("_COMMON/4Phone/comm/commnotice")
    Call<ResponseBody> commnotice(@Header("token") String token,
                                  @QueryMap Map<String, Object> params);


    //设备散列列表，在线保修用
    @GET("INTERFACE-SERVE/app/ec/equipment/allByMbrId")
    Call<ResponseBody> getSelectDevice(@Query("token") String token);

    //设备散列列表
    @GET("INTERFACE-SERVE/app/ec/equipment/queryMbrEqAndAuthorize")
    Call<ResponseBody> getSelectComplainDevice(@Query("token") String token);

    //设备列表
    @GET("INTERFACE-SERVE/app/ec/equipment/queryMbrEqAndAuthorize")
    Call<ResponseBody> getComplainDeviceList(@QueryMap Map<String, Object> params);

    //设备管理分组设备LIst
    @GET("INTERFACE-SERVE/app/ec/equipmentGroup/queryAllByMbrId")
    Call<ResponseBody> getGroupDevice(@Query("token") String token);

    //设备管理分组操作LIst
    @GET("INTERFACE-SERVE/app/ec/equipmentGroup/queryAllByMbrId")
    Call<ResponseBody> getSelectGroupDevice(@Query("token") String token);

    //智能终端获取所有品牌分类
    @GET("INTERFACE-SERVE/app/ec/commuType/all")
    Call<ResponseBody> getDataList();

    //智能终端新增通讯IP设备
    @POST("INTERFACE-SERVE/app/ec/equipment/syncEquipment ")
    Call<ResponseBody> syncEquipment(@Header("token") String token);


    //智能终端新增有线设备
    @GET("INTERFACE-SERVE/app/ec/equipment/getSynMachineBasicInfo")
    Call<ResponseBody> getDeviceDetailById(@Query("eqId") long eqId);

    //智能终端更新设备信息
    @GET("INTERFACE-SERVE/app/ec/equipment/updateEquipInfo")
    Call<ResponseBody> updateEquipInfo(@Query("eqId") long eqId,
                                       @Query("eqGroupId") long eqGroupId,
                                       @Query("eqNickName") String eqNickName,
                                       @Query("eqImgUrl") String eqImgUrl);


    //设备管理查询设备状态、基础信息、当前位置
    @GET("INTERFACE-SERVE/app/ec/equipment/getLocation")
    Call<ResponseBody> getDeviceLoc(@Query("token") String token,
                                    @Query("eqId") int eqId);


    //设备绑定
    @POST("INTERFACE-SERVE/app/ec/equipmentBindCheck/insertEquipmentBind")
    Call<ResponseBody> insertEquipmentBind(@Query("token") String token,
                                           @Body DeviceBind deviceInfo);

    //设备绑定审核
    @GET("INTERFACE-SERVE/app/ec/stationMessage/auditDriverBind")
    Call<ResponseBody> auditDriverBind(@Query("messId") long messId,
                                       @Query("audit") int audit,
                                       @Query("checkReason") String auditYijian);

    //分组新增
    @POST("INTERFACE-SERVE/app/ec/equipmentGroup")
    Call<ResponseBody> addEquipmentGroup(@Query("token") String token,
                                         @Body PhoneDeviceGroup deviceGroupInfo);

    //分组列表
    @GET("INTERFACE-SERVE/app/ec/equipmentGroup/pageListByMbrId")
    Call<ResponseBody> pageListByMbrId(@Query("token") String token,
                                       @QueryMap Map<String, Object> map);

    //获取司机共享设备列表
    @GET("INTERFACE-SERVE/app/ec/equipmentWorker/pageListByMbrId")
    Call<ResponseBody> getOtherDeviceList(@QueryMap Map<String, Object> params);

    //修理点列表
    @GET("INTERFACE-SERVE/app/ec/dealer")
    Call<ResponseBody> getDealerPageList(@QueryMap Map<String, Object> params);

    //售后设备列表
    @GET("INTERFACE-SERVE/app/ec/equipmentWorker/afterSynAllByEqId")
    Call<ResponseBody> afterSynAllByEqId(@Query("eqId") long eqId);

    //售后信息
    @GET("INTERFACE-SERVE/app/ec/equipmentWorker/afterSynPageListByEqId")
    Call<ResponseBody> afterSynPageListByEqId(@Query("eqId") long eqId,
                                              @QueryMap Map<String, Object> params);

    //删除审核
    @GET("INTERFACE-SERVE/app/ec/equipmentWorker/deleteOne")
    Call<ResponseBody> deleteAudit(@Query("token") String token,
                                   @Query("id") long id);

    //设备图标
    @GET("INTERFACE-SERVE/app/ec/equipment/pageListByMbrId")
    Call<ResponseBody> getDeviceList(@QueryMap Map<String, Object> params);

    //设备信息
    @GET("INTERFACE-SERVE/app/ec/equipment/queryPageMbrEqAndAuthorize")
    Call<ResponseBody> getDevicePopList(@QueryMap Map<String, Object> params);

    //设备类别
    @GET("INTERFACE-SERVE/app/ec/member/{token}")
    Call<ResponseBody> getDeviceTypeCode(@Path("token") String token);

    //报修类别
    @GET("INTERFACE-SERVE/comm/baseCode/dtl/getDetailsByTypeNo")
    Call<ResponseBody> getComplainType(@Query("typeNo") String typeNo);

    //（可共享）机型类别
    @GET("INTERFACE-SERVE/app/equipment/type/popSelectPage")
    Call<ResponseBody> getDeviceType(@Query("token") String token,
                                     @QueryMap Map<String, Object> params);

    //（可共享）机组类别
    @GET("INTERFACE-SERVE/app/equipment/cat/popSelectPage")
    Call<ResponseBody> getDeviceCat(@Query("token") String token,
                                    @QueryMap Map<String, Object> params,
                                    @Query("eqTypeVdisId") long eqTypeVdisId);

    /**
     * Sends the token as a header even though the path sits under loginNoAuth. The map entries
     * become query parameters, each value turned into text by Retrofit's string conversion, so a
     * map {a=1, b=2} is appended as ?a=1&b=2 in the map's iteration order. An empty map sends only
     * the path and the header.
     */
    @GET("INTERFACE-SERVE/app/ec/member/loginNoAuth/idCardAndNameMatch")
    Call<ResponseBody> idCardMatch(@Header("token") String token,
                                   @QueryMap Map<String, Object> params);

//----------------------------------------------------------------------------商城接口----------------------------------------------------------

    //商城_整机分类列表
    @GET("INTERFACE-SERVE/app/eshop/goods/goodsCatList")
    Call<ResponseBody> getMachineGoodsCat(@Query("goodsType") int goodsType);

    //商城_整机吨位列表
    @GET("INTERFACE-SERVE/app/eshop/goods/goodsTunList")
    Call<ResponseBody> getMachineSearchTunList();

    //商城_整机设备类型列表
    @GET("INTERFACE-SERVE/app/eshop/goods/equipmentTypeList")
    Call<ResponseBody> getMachineSearchTypeList();

    //商城整机列表
    @GET("INTERFACE-SERVE/app/eshop/goods/machinePageList")
    Call<ResponseBody> getShopMachineList(@Query("goodsType") int goodsType,
                                          @QueryMap Map<String, Object> map,
                                          @Query("isCommend") int isCommend,
                                          @Query("tunId") long tunId,
                                          @Query("catId") long catId,
                                          @Query("eqTypeId") String eqTypeId);

    //商城整机推荐列表
    @GET("INTERFACE-SERVE/app/eshop/promo/machinePromoList")
    Call<ResponseBody> getMachinePromoList(@Query("goodsType") int goodsType,
                                           @QueryMap Map<String, Object> map,
                                           @Query("isCommend") int isCommend,
                                           @Query("tunId") long tunId,
                                           @Query("catId") long catId,
                                           @Query("eqTypeId") String eqTypeId);

    //配件分类列表
    @GET("INTERFACE-SERVE/app/eshop/promo/getPartPromo")
    Call<ResponseBody> getPartPromo(@Header("token") String token);

    //配件商城列表（分页获取）
    @GET("INTERFACE-SERVE/app/eshop/goods/partPageList")
    Call<ResponseBody> getShopPartList(@Query("dealerId") long dealerId,
                                       @QueryMap Map<String, Object> map,
                                       @Query("isCommend") int isCommend,
                                       @Query("catId") long catId,
                                       @Query("eqTypeName") String eqTypeName);

    //配件首页推荐
    @GET("INTERFACE-SERVE/app/eshop/promo/partPromoList")
    Call<ResponseBody> getPartPromoList(@Query("dealerId") long dealerId,
                                        @QueryMap Map<String, Object> map,
                                        @Query("isCommend") int isCommend,
                                        @Query("catId") long catId,
                                        @Query("eqTypeName") String eqTypeName);

    //首页新闻查询
    @GET("INTERFACE-SERVE/app/communit/news/queryNews")
    Call<ResponseBody> homeNewsList();

    //首页培训查询
    @GET("INTERFACE-SERVE/app/communit/train/queryTrain")
    Call<ResponseBody> homeTrainList();

    //首页整车查询
    @GET("INTERFACE-SERVE/app/eshop/goods/machineGoodsSku")
    Call<ResponseBody> homeMallList(@Query("goodsType") int goodsType);

    //首页配件查询
    @GET("INTERFACE-SERVE/app/eshop/goods/partGoodsSku")
    Call<ResponseBody> homePartList(@Query("dealerId") int dealerId);

    //验证码发送(个性改造）
    @GET("INTERFACE-SERVE/app/loginNoAuth/sendCodeByForgetPwd")
    Call<ResponseBody> sendCodeForget(@Query("mobile") String mobile);

    //验证码登录
    @POST("_COMMON/loginNoAuth/verifyCodeLogin")
    Call<ResponseBody> verifyCodeLogin(@QueryMap Map<String, Object> params);

    //验证码登录
    @GET("INTERFACE-SERVE/app/phone/sys/verifyCodeLogin")
    Call<ResponseBody> codeLogin(@QueryMap Map<String, Object> params);

    //验证码发送(个性改造）
    @POST("LOVOL-BASE-SERVER/loginNoAuth/sendVerifyCode?")
    Call<ResponseBody> sendVerifyCode(@Query("mobile") String mobile);

    //注册验证码发送
    @GET("INTERFACE-SERVE/app/loginNoAuth/sendVerifyCodeRegist")
    Call<ResponseBody> sendCode(@Query("mobile") String mobile);

    //验证码校验(个性改造）
    @POST("_COMMON/loginNoAuth/findPwdVerifycode")
    Call<ResponseBody> checkCode(@Query("mobile") String mobile,
                                 @Query("verifyCode") String verifyCode);

    //找回密码验证码校验
    @POST("_COMMON/loginNoAuth/findPwdVerifycode")
    Call<ResponseBody> findPwdVerifycode(@QueryMap Map<String, Object> params);

    //密码重置(个性改造）
    @POST("_COMMON/loginNoAuth/findPwdReset")
    Call<ResponseBody> findPwdReset(@QueryMap Map<String, Object> params);

    //用户中心
    @GET("INTERFACE-SERVE/app/ec/member/{token}")
    Call<ResponseBody> getMbrInfo(@Path("token") String token);

    //新增修改投诉
    @POST("INTERFACE-SERVE/app/ec/repairComplaint")
    Call<ResponseBody> saveOrUpdateComplain(@Header("token") String token,
                                            @Body PhoneComplain phoneComplain);

    //设备报修和投诉根据DetailId删除投诉
    @GET("INTERFACE-SERVE/app/ec/repairComplaint/delete/{id}")
    Call<ResponseBody> delComplain(@Path("id") int id);

    //设备报修和投诉根据投诉详情Id获取投诉详情
    @GET("INTERFACE-SERVE/app/ec/repairComplaint/{id}")
    Call<ResponseBody> getComplainDetail(@Path("id") int id);

    //设备报修和投诉根据MbrId获取投诉列表
    @GET("INTERFACE-SERVE/app/ec/repairComplaint")
    Call<ResponseBody> getComplainList(@Query("page") int page,
                                       @Query("limit") int limit,
                                       @Header("token") String token);

    //新增修改留言
    @POST("INTERFACE-SERVE/app/volvo/feedback")
    Call<ResponseBody> saveOrUpdateLeaveMsg(@Header("token") String token,
                                            @Body PhoneLeaveMsg phoneComplain);

    //根据DetailId获取留言详情
    @GET("INTERFACE-SERVE/app/volvo/feedback/{id}")
    Call<ResponseBody> getLeaveMsgDetail(@Path("id") long id);

    //根据MbrId获取留言列表
    @GET("INTERFACE-SERVE/app/volvo/feedback")
    Call<ResponseBody> getLeaveMsgList(@Query("page") int page,
                                       @Query("limit") int limit,
                                       @Header("token") String token);

    //新增修改收货地址
    @POST("INTERFACE-SERVE/app/ec/memberAddr")
    Call<ResponseBody> saveOrUpdateAddr(@Body MyAddress phoneComplain);

    //根据addrId获取收货地址详情
    @GET("INTERFACE-SERVE/app/ec/memberAddr/{id}")
    Call<ResponseBody> getMbrAddrDetail(@Path("id") long id);

    //根据MbrId获取收货地址列表
    @GET("INTERFACE-SERVE/app/ec/memberAddr/all")
    Call<ResponseBody> getMbrAddrList(@Query("token") String token);

    //根据addrId删除一个收货地址
    @GET("INTERFACE-SERVE/app/ec/memberAddr/delete/{id}")
    Call<ResponseBody> delAddr(@Path("id") long addrId);

    //签到根据Token
    @GET("INTERFACE-SERVE/app/ec/memberSignIn")
    Call<ResponseBody> signIn(@Query("token") String token);

    //获取用户协议信息
    @GET("INTERFACE-SERVE/app/volvo/agreement/getMaxVersionId")
    Call<ResponseBody> getAgreeInfo(@Query("type") int type);

    //协议是否已经签署
    @GET("INTERFACE-SERVE/app/volvo/agreement/signNewVersionAgreeAndroid")
    Call<ResponseBody> hasAgreement(@Query("token") String token);

    //阅读用户协议
    @GET("INTERFACE-SERVE/app/volvo/agreementLog/signVersionAgreeLog")
    Call<ResponseBody> agreementOk(@Query("token") String token,
                                   @Query("agreementId") int versionId);

    //更新用户OpenId
    @POST("INTERFACE-SERVE/app/ec/member/yz/updateMbrYZOpenId")
    Call<ResponseBody> updateOpenId(@Query("token") String token,
                                    @Query("yzOpenId") String messageId);

    //修改个人资料
    @GET("INTERFACE-SERVE/app/ec/member/updateEcMember")
    Call<ResponseBody> updateMbrInfo(@Query("token") String token,
                                     @Query("mbrName") String mbrName,
                                     @Query("imgUrl") String imgUrl);

    //更换注册手机号
    @FormUrlEncoded
    @POST("INTERFACE-SERVE/app/ec/member/updateMobile")
    Call<ResponseBody> updateMbrMobile(@Query("newMobile") String newMobile,
                                       @Query("verifyCode") String verifyCode,
                                       @Field("pwd") String pwd,
                                       @Query("token") String token);

    //用户注销
    @GET("INTERFACE-SERVE/app/ec/member/memberCancle")
    Call<ResponseBody> deleteMbr(@Query("token") String token,
                                 @Query("mbrMobile") String mbrMobile,
                                 @Query("verifyCode") String verifyCode);

    //修改登陆密码
    @FormUrlEncoded
    @POST("INTERFACE-SERVE/app/ec/member/updatePassword")
    Call<ResponseBody> updateMbrPwd(@Query("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("newPassword") String newPassword,
                                    @Query("verifyCode") String verifyCode);

    /**
     * Posts the map itself as the request body, so it is serialized by the converter factory the
     * Retrofit instance was built with. If no registered converter accepts Map<String, Object>,
     * Retrofit throws when the method is first used. The token goes in a header here, while the
     * other equipmentWorker calls send it as a query parameter or not at all.
     */
    @POST("INTERFACE-SERVE/app/ec/equipmentWorker/equipmentWork2Member")
    Call<ResponseBody> equipmentWorkAddMember(@Header("token") String token,
                                              @Body Map<String, Object> map);

    //新增订单
    @GET("INTERFACE-SERVE/app/ecshop/order/doConfirmPay")
    Call<ResponseBody> getPayId(@Query("token") String token,
                                @Query("orderNoStr") String order,
                                @Query("payTypeId") String payType);

    //获取签名
    @GET("INTERFACE-SERVE/app/wx_pay/doUnifiedorder")
    Call<ResponseBody> getPayInfo(@Query("token") String token,
                                  @Query("payId") String payId);

    /**
     * The four sysWidgetInst methods differ only in the id fixed at the end of their paths,
     * resolving to INTERFACE-SERVE/app/ec/sysWidgetInst/ followed by 1, 2, 3 or 4. None takes a
     * parameter, so each request carries no token, query or body of its own, and a caller cannot
     * choose another id through these methods.
     */
    @GET("INTERFACE-SERVE/app/ec/sysWidgetInst/1")
    Call<ResponseBody> homebannerone();

    /**
     * Each call to this method returns a fresh Call. A Call may be executed or enqueued only once,
     * so repeating the request needs a new call to this method or clone(), not a second run of the
     * old Call.
     */
    @GET("INTERFACE-SERVE/app/ec/sysWidgetInst/2")
    Call<ResponseBody> homebannertwo();

    /**
     * Retrofit requires the base URL to end in a slash, and this path is appended after it; e.g. a
     * base path /api/ gives /api/INTERFACE-SERVE/app/ec/sysWidgetInst/3.
     */
    @GET("INTERFACE-SERVE/app/ec/sysWidgetInst/3")
    Call<ResponseBody> homebannerthree();

    /**
     * The returned ResponseBody wraps an open network stream, so the caller should read it once
     * and close it; string() does both. Otherwise the underlying connection is not released.
     */
    @GET("INTERFACE-SERVE/app/ec/sysWidgetInst/4")
    Call<ResponseBody> homebannerfour();

    /**
     * Posts a PhoneForgetPwd object as the body under INTERFACE-SERVE. findPwdReset instead sends
     * a query map to the _COMMON path of the same name. These are separate endpoints, so swapping
     * one for the other changes both the target server path and how the data is encoded. Neither
     * carries a token.
     */
    @POST("INTERFACE-SERVE/app/loginNoAuth/findPwdReset")
    Call<ResponseBody> forgetPwd(@Body PhoneForgetPwd phoneForgetPwd);

    /**
     * Sends the whole PhoneUser object as the body, serialized by the configured converter, with
     * no token, since nothing in the signature supplies one. Any field the server needs must be
     * set on that object before the call.
     */
    @POST("INTERFACE-SERVE/app/ec/member/registEcMember")
    Call<ResponseBody> register(@Body PhoneUser phoneUser);

    /**
     * Takes no arguments and sends no token. checkVersion, by contrast, fetches a document by id
     * with a token header under the _COMMON root, so the two cannot be swapped without checking
     * what each path returns.
     */
    @GET("INTERFACE-SERVE/app/ec/settings/getMaxVersion")
    Call<ResponseBody> getVersionInfo();
}
