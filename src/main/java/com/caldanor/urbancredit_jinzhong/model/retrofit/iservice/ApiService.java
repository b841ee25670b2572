/*
 * Declares the client's HTTP endpoints for Retrofit, which builds the implementation at runtime
 * from these annotations, so each method is a request template rather than code that runs. Form
 * posts turn a map into url-encoded body fields, GET methods turn a map into query parameters,
 * multipart methods send file parts, and methods taking a @Url argument let the caller choose the
 * address per call. Every call returns a cold RxJava Observable: nothing is sent until something
 * subscribes, and each new subscription sends the request again. Replies are turned into the
 * declared type by the converter the Retrofit instance is built with, so the return type alone
 * decides how a reply is read.
 */
package com.caldanor.urbancredit_jinzhong.model.retrofit.iservice;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ArchiveBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoDetailsBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.ChengNuoListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.CityFeedBackListBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.DissentRepairControllerBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.LoginNewBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.NewsDataBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.OneTypeBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.RegisterBean;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.bean.TwoTypeBean;
import com.caldanor.urbancredit_jinzhong.base.CityActivityBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ActivityDetailBean;
import com.caldanor.urbancredit_jinzhong.city.bean.AppIsAuthBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ApplyBean;
import com.caldanor.urbancredit_jinzhong.city.bean.AuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CategroBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ConsultBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ConsultListBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditAppBean;
import com.caldanor.urbancredit_jinzhong.city.bean.CreditSpecialInfoBean;
import com.caldanor.urbancredit_jinzhong.city.bean.HomeBannerBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ImageUploadBean;
import com.caldanor.urbancredit_jinzhong.city.bean.InformationTypeBean;
import com.caldanor.urbancredit_jinzhong.city.bean.LoginBean;
import com.caldanor.urbancredit_jinzhong.city.bean.NewAuthorizationListBean;
import com.caldanor.urbancredit_jinzhong.city.bean.SelectAppBean;
import com.caldanor.urbancredit_jinzhong.city.bean.ShopDataBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UpdataApplyBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UserDataBean;
import com.caldanor.urbancredit_jinzhong.city.bean.WebHtmlBean;
import com.caldanor.urbancredit_jinzhong.model.bean.AddressDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.AppCategoryDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.AppVersionInfo;
import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BaseBean;
import com.caldanor.urbancredit_jinzhong.model.bean.BillDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CityDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CompanyDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ContactInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditNewsDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CreditScoreBean;
import com.caldanor.urbancredit_jinzhong.model.bean.CustomIdsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DictionaryBean;
import com.caldanor.urbancredit_jinzhong.model.bean.DingXiangFenBean;
import com.caldanor.urbancredit_jinzhong.model.bean.EducationBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeItemBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataThreeBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeTapViewPageDataTwoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HomeXzcfBean;
import com.caldanor.urbancredit_jinzhong.model.bean.HorseDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.IdentifyBean;
import com.caldanor.urbancredit_jinzhong.model.bean.JobInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.KFrDetailsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LastHobbysBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ListBean;
import com.caldanor.urbancredit_jinzhong.model.bean.LoginDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgListDetailBean;
import com.caldanor.urbancredit_jinzhong.model.bean.MsgTypeDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.MyPermissionDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PersonBaseInfoBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PersonInfoStatusBean;
import com.caldanor.urbancredit_jinzhong.model.bean.PromiseItemsBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RedAndBlackListBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegionIdBean;
import com.caldanor.urbancredit_jinzhong.model.bean.RegisterDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchHistoryDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.SearchResultDataBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceCreditDetailsItemBean;
import com.caldanor.urbancredit_jinzhong.model.bean.ServiceLegalPersonBean;
import com.caldanor.urbancredit_jinzhong.model.bean.TemplatesBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UpdateAvatarBean;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModel;
import com.caldanor.urbancredit_jinzhong.model.bean.UploadImgeDataModelGz;
import com.caldanor.urbancredit_jinzhong.model.bean.UserHelpBean;
import com.caldanor.urbancredit_jinzhong.model.bean.VersionBaseModel;
import com.caldanor.urbancredit_jinzhong.model.bean.XinyiyouBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    //TODO  设为首页接口
    @FormUrlEncoded
    @POST("app/home/queryHomeShowModels")
    Observable<HomeDataBean> getHomeData(@FieldMap Map<String, String> params);

    //TODO  动态新数据接口
    @FormUrlEncoded
    @POST("app/home/getAllDynamicList")
    Observable<BaseBean<List<HomeItemBean>>> getHomeItemData(@FieldMap Map<String, String> params);

    //TODO   首页诚信新闻接口
    @FormUrlEncoded
    @POST("app/home/queryHomeShowModels")
    Observable<BaseBean<List<HomeDataBean>>> getHomeNewsData(@FieldMap Map<String, String> params);

    //TODO   城市要闻
    @FormUrlEncoded
    @POST("api/cms/getList")
    Observable<NewsDataBean> getHorseNewsData(@FieldMap Map<String, String> params);

    //TODO   诚信要闻
    @FormUrlEncoded
    @POST("api/cms/getList")
    Observable<NewsDataBean> getHotNewsList(@FieldMap Map<String, String> params);

    //TODO   用户登录
    @FormUrlEncoded
    @POST("app/accountHaveVCode/registerOrLogin")
    Observable<LoginDataBean> userLogin(@FieldMap Map<String, String> params);

    //TODO  城市活动
    //TODO   首页城市活动接口
    @FormUrlEncoded
    @POST("app/activity/queryActivityList")
    Observable<CityActivityBean> getActivityList(@FieldMap Map<String, String> params);


    //TODO    查询最近已有所有分类和应用接口
    @FormUrlEncoded
    @POST("app/appsManage/queryRecentlyUsedApps")
    Observable<CategroBean.AppsListBeanX> getRecentlyUsedAppList(@FieldMap Map<String, String> params);


    //TODO   首页城市活动详情接口
    @FormUrlEncoded
    @POST("app/activity/queryActivityDetail")
    Observable<ActivityDetailBean> getActivityDetail(@FieldMap Map<String, String> params);
    //TODO   报名
    @FormUrlEncoded
    @POST("app/activity/enrollActivity")
    Observable<BaseMagBean> getApplyFor(@FieldMap Map<String, Object> params);

    //获取登录验证码
    @FormUrlEncoded
    @POST("app/accountHaveVCode/sendCode")
    Observable<BaseMagBean> getAuthCode(@FieldMap Map<String, String> params);
    //TODO   忘记密码
    @FormUrlEncoded
    @POST("app/account/forgetPassword")
    Observable<BaseMagBean> getUpdataPwd(@FieldMap Map<String, String> params);
    //TODO   注册
    @FormUrlEncoded
    @POST("app/account/register")
    Observable<LoginBean> getRegisterCodePwd(@FieldMap Map<String, String> params);
    //TODO   变更手机号验证码
    @FormUrlEncoded
    @POST("app/account/updatePhone")
    Observable<BaseMagBean> getUpdatePhone(@FieldMap Map<String, String> params);
    //TODO   绑定手机
    @FormUrlEncoded
    @POST("app/accountHaveVCode/bindingPhone")
    Observable<BaseMagBean> getBindingPhone(@FieldMap Map<String, String> params);
    //TODO   实名认证
    @FormUrlEncoded
    @POST("app/account/realNameAuthentication")
    Observable<BaseMagBean> getAutonym(@FieldMap Map<String, String> params);
    //TODO   已报列表
    @FormUrlEncoded
    @POST("app/activity/queryMyActivityList")
    Observable<CityActivityBean> getMyActivityList(@FieldMap Map<String, String> params);
    //TODO   报名记录列表
    @FormUrlEncoded
    @POST("app/activity/queryMyActivityEnrollerRecordList")
    Observable<CityActivityBean> getqueryMyActivityEnrollerRecordList(@FieldMap Map<String, String> params);
    //TODO   报名人信息
    @FormUrlEncoded
    @POST("app/activity/queryEnrollPeopleInfo")
    Observable<UpdataApplyBean> getUserApply(@FieldMap Map<String, String> params);

    //TODO   获取数据报名信息
    @FormUrlEncoded
    @POST("app/activity/queryActivityEnrollRecordInfo")
    Observable<UpdataApplyBean> getqueryActivityEnrollRecordInfoUserApply(@FieldMap Map<String, String> params);
    //TODO   获取报名字段
    @FormUrlEncoded
    @POST("app/activity/queryActivityEnrollItems")
    Observable<ApplyBean> getApply(@FieldMap Map<String, String> params);

    //TODO   取消报名
    @FormUrlEncoded
    @POST("app/activity/cancelEnroll")
    Observable<BaseMagBean> getCancelEnroll(@FieldMap Map<String, Object> params);
    //TODO   上传用户头像
    @FormUrlEncoded
    @POST("app/account/modifyHeadPortrait")
    Observable<ImageUploadBean> getUploadHead(@FieldMap Map<String, String> params);

    @Multipart
    @POST("app/file/imageUpload")
    Observable<ImageUploadBean> getImageUpload( @PartMap HashMap<String, RequestBody> fileParams);


    //TODO  信息专栏类别
    @FormUrlEncoded
    @POST("app/information/queryInformationType")
    Observable<InformationTypeBean> getInformationType(@FieldMap HashMap<String, String> map);
    //TODO () 广告
    @FormUrlEncoded
    @POST("app/information/queryAdplaceList")

    Observable<ConsultBannerBean> getConsultBanner(@FieldMap HashMap<String, Object> map);

    //TODO () 列表
    @FormUrlEncoded
    @POST("app/information/queryColumncontentList")

    Observable<ConsultListBean> getConsultList(@FieldMap HashMap<String, Object> map);
    //TODO () 服务列表
    @FormUrlEncoded
    @POST("app/appsManage/queryAppsList")
    Observable<CategroBean> getCityAppList(@FieldMap Map<String, String> params);
    //TODO () 搜索应用
    @FormUrlEncoded
    @POST("app/appsManage/searchApp")
    Observable<SelectAppBean> getSelectAppData(@FieldMap Map<String, String> params);
    //TODO () 诚信档案
    @GET("api/dataquery/checkSubjectReport")
    Observable<ArchiveBean> getArchive(@QueryMap Map<String, String> params);


    //TODO () 消费记录
    @FormUrlEncoded
    @POST("order/getOrders")
    Observable<BaseBean<BillDataBean>> getMyBill(@FieldMap Map<String, String> params);

    //TODO () 消息类型列表
    @FormUrlEncoded
    @POST("app/pushNotice/getPushNoticeList")
    Observable<MsgTypeDataBean> getMsgTypeList(@FieldMap Map<String, String> params);

    //  消息列表详情
    @FormUrlEncoded
    @POST("app/pushNotice/getPushNoticeById")
    Observable<MsgListDetailBean> getMsgDetailList(@FieldMap Map<String, String> params);
    //TODO () 获取用户信息
    @FormUrlEncoded
    @POST("app/account/queryAccountInfo")
    Observable<UserDataBean> getUserData(@FieldMap Map<String, String> params);
    //TODO () 轮播图
    @FormUrlEncoded
    @POST("app/home/queryBannerList")
    Observable<HomeBannerBean> getBannerData(@FieldMap Map<String, String> params);
    //TODO () 首页产品推荐
    @FormUrlEncoded
    @POST("app/home/queryRecommendShopList")
    Observable<ShopDataBean> getShopData(@FieldMap Map<String, String> params);
    //TODO () 首页应用推荐
    @FormUrlEncoded
    @POST("app/home/queryRecommendAppList")
    Observable<CreditAppBean> queryRecommendedApp(@FieldMap Map<String, String> params);
    //TODO () 消息删除
    @FormUrlEncoded
    @POST("app/pushNotice/deletePushNotice")
    Observable<BaseMagBean> getDelectMssage(@FieldMap Map<String, String> params);
    //TODO () 获取信用分
    @FormUrlEncoded
    @POST("api/creditScore/queryIndexScore")
    Observable<DingXiangFenBean> getIntegration(@FieldMap Map<String, String> params);
    //TODO () 信用专题信息
    @FormUrlEncoded
    @POST("app/home/queryCreditSpecialInfo")
    Observable<CreditSpecialInfoBean> queryCreditSpecialInfo(@FieldMap Map<String, String> params);
    //TODO () 企业详情信息
    @FormUrlEncoded
    @POST("api/dataquery/initCompanyDetailInfo")
    Observable<Map<String, Object>> getDetailInfo(@FieldMap Map<String, Object> params);
    //TODO () 信用代码列表
    @FormUrlEncoded
    @POST("api/dataquery/getCreditCodeList")
    Observable<ServiceLegalPersonBean> getCreditCodeList(@FieldMap Map<String, Object> params);
    //TODO () 注册通用接口
    @FormUrlEncoded
    @POST("sso/user/register")
    Observable<RegisterBean> getRegister(@FieldMap Map<String, Object> params);
    //TODO () 登录
    @FormUrlEncoded
    @POST("sso/user/loginByPassword")
    Observable<LoginNewBean> userPswLogin(@FieldMap Map<String, Object> params);
    //TODO (登录密码登录)
    @FormUrlEncoded
    @POST("app/account/loginByPhoneAndPwd")
    Observable<LoginBean> userMobilePswLogin(@FieldMap Map<String, String> params);
    //TODO (首页新闻)
    @FormUrlEncoded
    @POST("app/staticHtml/getStaticHtmlList")
    Observable<WebHtmlBean> getWebViewHtml(@FieldMap Map<String, String> params);
    //TODO (首页新闻链接)
    @FormUrlEncoded
    @POST("api/cms/getDetail")
    Observable<HorseDataBean> getWebViewUrl(@FieldMap Map<String, String> params);

    //TODO 查询应用是否授权
    @FormUrlEncoded
    @POST("app/authManage/queryAppIsAuth")
    Observable<AppIsAuthBean> getAppIsAuth(@FieldMap Map<String, String> params);
    //TODO 应用授权列表
    @FormUrlEncoded
    @POST("app/authManage/queryAppAuthList")
    Observable<AuthorizationListBean> getAuthorizationList(@FieldMap Map<String, String> params);

    //TODO 解除授权
    @FormUrlEncoded
    @POST("app/authManage/appRelieveAuth")
    Observable<BaseMagBean> getUnAuthorization(@FieldMap Map<String, String> params);

    //TODO (字典获取)
    @FormUrlEncoded
    @POST("dic/getDics")
    Observable<BaseBean<HashMap<String,List<DictionaryBean>>>> getDic(@FieldMap Map<String, String> params);

    @POST("app/common/queryVersionNumber")
    @FormUrlEncoded
    Observable<AppVersionInfo> checkVersion(@FieldMap Map<String, String> map);

    //TODO (用户帮助查询接口)
    @FormUrlEncoded
    @POST("sys/getUseHelp")
    Observable<BaseBean<ListBean<UserHelpBean>>> getUserHelp(@FieldMap Map<String, String> params);

    //应用认证列表
    @FormUrlEncoded
    @POST("api/certification/getPageList")
    Observable<NewAuthorizationListBean> getNewAuthorizationList(@FieldMap Map<String, String> params);

    //公共接口，获取联系方式
    @FormUrlEncoded
    @POST("userinfo/getTxxx")
    Observable<BaseBean<ContactInfoBean>>getContactInfo(@FieldMap Map<String, String> params);

    //公共接口，获取教育背景
    @FormUrlEncoded
    @POST("userinfo/getXueliInfo")
    Observable<BaseBean<EducationBean>>getEducation(@FieldMap Map<String, String> params);
    //公共接口，获取职业信息
    @FormUrlEncoded
    @POST("userinfo/getZiyeInfo")
    Observable<BaseBean<JobInfoBean>>getJobInfo(@FieldMap Map<String, String> params);
    //公共接口，获取兴趣爱好
    @FormUrlEncoded
    @POST("userinfo/getGrah")
    Observable<BaseBean<LastHobbysBean>>getHobby(@FieldMap Map<String, String> params);

    //公共接口，获取客户标签
    @FormUrlEncoded
    @POST("userinfo/getXfxx")
    Observable<BaseBean<CustomIdsBean>>getCustomIds(@FieldMap Map<String, String> params);

    //公共接口，获取信用状态
    @FormUrlEncoded
    @POST("userinfo/getUserInfoCount")
    Observable<BaseBean<PersonInfoStatusBean>>getPersonStatus(@FieldMap Map<String, String> params);

    //公共接口，获取个人基本信息
    @FormUrlEncoded
    @POST("userinfo/getUserInfo")
    Observable<BaseBean<PersonBaseInfoBean>>getPersonBaseInfo(@FieldMap Map<String, String> params);

    //公共接口，获取信用分数
    @FormUrlEncoded
    @POST("xy/getXyNum")
    Observable<BaseBean<CreditScoreBean>>getCreditScore(@FieldMap Map<String, String> params);

    //公共接口，联合检查黑名单
    @FormUrlEncoded
    @POST("api/lhjc/black/page")
    Observable<RedAndBlackListBean>getHomeBlackData(@FieldMap Map<String, String> params);

    //公共接口，联合检查红名单
    @FormUrlEncoded
    @POST("api/lhjc/red/page")
    Observable<RedAndBlackListBean>getHomeRedData(@FieldMap Map<String, String> params);

    //公共接口，个人联合检查黑名单
    @GET("api/lhjc/person/black/List")
    Observable<RedAndBlackListBean>getGerenBlackData(@QueryMap Map<String, String> params);

    //公共接口，个人联合检查红名单
    @GET("api/lhjc/person/red/List")
    Observable<RedAndBlackListBean>getGerenRedData(@QueryMap Map<String, String> params);
    //公共接口，联合检查黑名单详情
    @FormUrlEncoded
    @POST()
    Observable<BaseBean<RedAndBlackBean>>getHomeBlackDetailsData(@Url() String url, @FieldMap Map<String, String> params);
    //公共接口，联合检查红名单详情
    @FormUrlEncoded
    @POST()
    Observable<BaseBean<RedAndBlackBean>>getHomeRedDetailsData(@Url() String url, @FieldMap Map<String, String> params);
    //公共接口，行政许可详情
    @GET()
    Observable<BaseBean<KFrDetailsBean>>getHomeXzxkDetailsData(@Url() String url, @QueryMap Map<String, String> params);

    //公共接口，行政处罚详情
    @GET()
    Observable<BaseBean<HomeXzcfBean>>getHomeXzcfDetailsData(@Url() String url, @QueryMap Map<String, String> params);


    //企业双公示 行政处罚企业
    @GET("api/doublepublicity/xzcf/fr/pageList")
    Observable<BaseBean<HomeTapViewPageDataOneBean>>getHomeTapViewPageDataOne(@QueryMap Map<String, String> params);

    //企业双公示 行政许可企业
    @GET("api/doublepublicity/xzxk/fr/pageList")
    Observable<BaseBean<HomeTapViewPageDataTwoBean>>getHomeTapViewPageDataTwo(@QueryMap Map<String, String> params);

    //企业双公示 行政许可个人
    @GET("api/doublepublicity/xzxk/zrr/pageList")
    Observable<BaseBean<HomeTapViewPageDataThreeBean>>getHomeTapViewPageDataThree(@QueryMap Map<String, String> params);

    //公共接口，个人基本信息变更
    @FormUrlEncoded
    @POST("userinfo/upUserInfo")
    Observable<BaseBean>updatePersonInfo(@FieldMap Map<String, String> params);

    //公共接口，获取证照类型
    @GET("api/dataquery/xzTypeList")
    Observable<BaseBean<List<CompanyDetailsBean>>>getLicenceTypeList(@QueryMap Map<String, Object> params);

    //公共接口，个人用户图片上传
    @FormUrlEncoded
    @POST("userinfo/upUserImg")
    Observable<BaseBean<UpdateAvatarBean>>updateAvatar(@FieldMap Map<String, String> params);

    //公共接口，个人用户兴趣爱好
    @FormUrlEncoded
    @POST("userinfo/upGrah")
    Observable<BaseBean>submitHobby(@FieldMap Map<String, String> params);

    //公共接口，个人用户客户信息
    @FormUrlEncoded
    @POST("userinfo/upXfxx")
    Observable<BaseBean>setCustomIds(@FieldMap Map<String, String> params);

    //公共接口，个人用户教育背景
    @FormUrlEncoded
    @POST("userinfo/upXueliInfo")
    Observable<BaseBean>submitEducation(@FieldMap Map<String, String> params);

    //公共接口，个人用户职业信息
    @FormUrlEncoded
    @POST("userinfo/upZiyeInfo")
    Observable<BaseBean>updateJobInfo(@FieldMap Map<String, String> params);

    //公共接口，个人用户联系方式
    @FormUrlEncoded
    @POST("userinfo/upTxxx")
    Observable<BaseBean>updateContactInfo(@FieldMap Map<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("sms/forgetPassword")
    Observable<BaseBean> forgetPassword(@FieldMap Map<String, String> params);

    //设置密码
    @FormUrlEncoded
    @POST("sms/setPassword")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> params);

    //修改密码
    @FormUrlEncoded
    @POST("sms/upPassword")
    Observable<BaseBean> updatePassword(@FieldMap Map<String, String> params);

    //原手机号验证
    @FormUrlEncoded
    @POST("sms/upOldSms")
    Observable<BaseBean> verifyIdentify(@FieldMap Map<String, String> params);

    //绑定新手机号
    @FormUrlEncoded
    @POST("sms/upNewSms")
    Observable<BaseBean> updateNewMobile(@FieldMap Map<String, String> params);

    //更新消息状态
    @FormUrlEncoded
    @POST("message/upMessage")
    Observable<BaseBean> updateMsgState(@FieldMap Map<String, String> params);

    //身份证申诉
    @FormUrlEncoded
    @POST("user/upIdcard")
    Observable<BaseBean> appeal(@FieldMap Map<String, String> params);

    //身份证验证
    @FormUrlEncoded
    @POST("user/v_idcard")
    Observable<BaseBean<IdentifyBean>> identify(@FieldMap Map<String, String> params);

    //修改密码
    @POST("api/user/updatePwd")
    Observable<BaseBean<RegisterDataBean>> getUpdatePwd(@QueryMap Map<String, String> params);

    //==========================================应用接口开始==================================//

    //TODO  应用 查询我的全部服务
    @FormUrlEncoded
    @POST("service/getMyServiceAll")
    Observable<BaseBean<AppCategoryDataBean>> getAppList(@FieldMap Map<String, String> params);

    //TODO () 查询开通服务详情接口
    @FormUrlEncoded
    @POST("service/getOpenService")
    Observable<BaseBean<AppWebInfoBean>> getAppInfo(@FieldMap Map<String, String> params);

    //TODO () 应用授权
    @FormUrlEncoded
    @POST("app/authManage/appAuth")
    Observable<AppIsAuthBean> getAppAuth(@FieldMap Map<String, String> params);

    //TODO () 用户授权接口
    @FormUrlEncoded
    @POST("service/upServiceAuthorization")
    Observable<BaseBean<AppWebInfoBean>> authAppInfo(@FieldMap Map<String, String> params);


    //TODO () 用户协议接口
    @FormUrlEncoded
    @POST("sys/getUseAgreement")
    Observable<BaseBean<AppWebInfoBean>> getUserProtocolInfo(@FieldMap Map<String, String> params);

    //TODO 注册验证用户手机号验证码
    @FormUrlEncoded
    @POST("app/sms/verifyPhoneAndCode")
    Observable<BaseMagBean> getVerifyRegister(@FieldMap Map<String, String> params);

    //TODO (服务-信息详情) 信用详情
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ServiceCreditDetailsItemBean>> getDissentAndRepairInfo(@Url() String url,@FieldMap Map<String, String> params);

    //TODO (我的服务) 服务授权列表
    @FormUrlEncoded
    @POST("service/getServiceAuthorization")
    Observable<BaseBean<MyPermissionDataBean>> getMyPermissionData(@FieldMap Map<String, String> params);

    //TODO (我的服务) 添加删除应用
    @FormUrlEncoded
    @POST("service/upService")
    Observable<BaseBean> submitEditAppInfo(@FieldMap Map<String, String> params);

    //TODO (我的服务) 删除授权
    @FormUrlEncoded
    @POST("service/delServiceAuthorization")
    Observable<BaseBean> deleteMyPermission(@FieldMap Map<String, String> params);

    //TODO (搜索) 热点搜索信息
    @FormUrlEncoded
    @POST("select/getNewHotList")
    Observable<BaseBean<CreditNewsDataBean>> getCreditNews(@FieldMap Map<String, String> params);

    //TODO (搜索) 搜索信息
    @FormUrlEncoded
    @POST("select/getSelect")
    Observable<BaseBean<SearchResultDataBean>> getSearchCreditNews(@FieldMap Map<String, String> params);

    //TODO (搜索) 历史搜索列表
    @FormUrlEncoded
    @POST("select/getSelectOld")
    Observable<BaseBean<SearchHistoryDataBean>> getSearchHistory(@FieldMap Map<String, String> params);

    //TODO (搜索) 删除搜索列表
    @FormUrlEncoded
    @POST("select/delSelectOld")
    Observable<BaseBean> delSearchHistory(@FieldMap Map<String, String> params);

    //TODO 意见反馈提交
    @FormUrlEncoded
    @POST("opinion/insOpinion")
    Observable<BaseBean> submitFeedBack(@FieldMap Map<String, String> params);

    //诚信承诺书接口
    @FormUrlEncoded
    @POST("api/promise/getPromiseItemList")
    Observable<BaseBean<List<PromiseItemsBean>>> getPromiseItemList(@FieldMap TreeMap<String, String> map);

    //诚信承诺接口
    @FormUrlEncoded
    @POST("api/promise/getPromiseItemsByOrgId")
    Observable<BaseBean<List<PromiseItemsBean>>> getPromiseItemsByOrgId(@FieldMap TreeMap<String, String> map);
    //行业
    @POST("api/promise/getClassificationItems")
    Observable<OneTypeBean> getClassificationItems();

    //行业二级
    @FormUrlEncoded
    @POST("api/promise/getClassificationSecondItems")
    Observable<TwoTypeBean> getClassificationSecondItems(@FieldMap TreeMap<String, String> map);
    //地域id信息
    @POST("api/promise/getRegionIds")
    Observable<AddressDataBean> getAddressData();
    //地域信息
    @FormUrlEncoded
    @POST("dic/getCity")
    Observable<BaseBean<CityDataBean>> getCityData(@FieldMap Map<String, String> map);
    //机构查询
    @FormUrlEncoded
    @POST("api/promise/getOrgByRegionId")
    Observable<RegionIdBean> getOrgByRegionId(@FieldMap TreeMap<String, String> map);

    /**
     * Because the parameter is a TreeMap, the form fields go into the body in ascending key order,
     * not in the order the caller put them in. For example, keys regionId and orgId are written as
     * orgId then regionId. With natural ordering a TreeMap refuses a null key when the caller puts
     * it, so Retrofit's null-key check is never reached. Null values can still be stored, and
     * Retrofit rejects them when the request is built. The other promise endpoints in this group
     * also take a TreeMap, so their bodies are ordered the same way.
     */
    @FormUrlEncoded
    @POST("api/promise/getTemplates")
    Observable<TemplatesBean> getTemplates(@FieldMap TreeMap<String, String> map);
    //诚信承诺书详情
    @GET("api/promise/getSubjectDetail")
    Observable<ChengNuoDetailsBean> getChengNuoDetails(@QueryMap Map<String, String> map);

    //获取诚信列表详情
    @FormUrlEncoded
    @POST()
    Observable<ChengNuoListBean> getChengNuoList(@Url() String url,@FieldMap Map<String, String> map);

    @GET()
    Observable<XinyiyouBean> getServiceXinyiyou(@Url() String url, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST()
    Observable<BaseBean> appeaInsertIndividual(@Url() String url, @FieldMap HashMap<String, String> map);

    /**
     * A path that starts with a slash resolves from the root of the base URL's host and drops any
     * path the base URL carries. For a base whose path is /a/b/, this request goes to /xxx/xx, not
     * /a/b/xxx/xx. The map is sent as query parameters, and a null map, key or value fails when
     * the request is built. An empty map sends the bare path with no query string.
     */
    @GET("/xxx/xx")
    Observable<BaseBean> getXXX(@QueryMap Map<String, String> params);

    /**
     * It uses the same root-relative path as the GET method just above, so the same base-path rule
     * applies. The two are told apart only by the HTTP method: this one sends the map as a
     * url-encoded form body instead of a query string. As with every form post here, null entries
     * are rejected and an empty map sends an empty body.
     */
    @FormUrlEncoded
    @POST("/xxx/xx")
    Observable<BaseBean> postXXX(@FieldMap Map<String, String> params);

    @Multipart
    @POST("sys/upFile")
    Observable<BaseBean<UploadImgeDataModel>> uploadFile(@Part List<MultipartBody.Part> parts);
    /**
     * This method shares the api upload path and the list-of-parts form with onUploadFile0, so the
     * request sent is the same. The only difference is how the reply is read: here the data inside
     * BaseBean is a single UploadImgeDataModel. Callers uploading several parts should pick the
     * variant whose result type matches what the server returns for that many files.
     */
    @Multipart
    @POST("api/file/upload")
    Observable<BaseBean<UploadImgeDataModel>> onUploadFile(@Part List<MultipartBody.Part> parts);
    /**
     * Here the same upload reply is read as a list of UploadImgeDataModelGz inside BaseBean. If
     * the server sends an object where this type expects a list, or the reverse, conversion fails.
     * The error then reaches the subscriber's onError instead of onNext, even though the upload
     * itself may have gone through. The empty-list rule from the other list-based upload methods
     * applies here too.
     */
    @Multipart
    @POST("api/file/upload")
    Observable<BaseBean<List<UploadImgeDataModelGz>>> onUploadFile0(@Part List<MultipartBody.Part> parts);
    /**
     * The fixed header is sent on every call to this method in addition to whatever the client
     * adds; the content type (with its boundary) comes from the multipart body. Each entry of
     * fileParams becomes one part, named by its map key. Because this is a
     * HashMap, the parts follow the map's iteration order, not insertion order. A null key or
     * value throws when the request is built.
     */
    @Headers({"function:upload"})
    @Multipart
    @POST("api/file/upload")
    Observable<BaseBean<UploadImgeDataModelGz>> onUploadFile1(@PartMap HashMap<String, RequestBody> fileParams);

    //异议申请提交
    @FormUrlEncoded
    @POST("api/dissentRepair/dissent/apply")
    Observable<BaseBean> onDissentApply(@FieldMap HashMap<String, String> map);
    //维权申请提交
    @FormUrlEncoded
    @POST("api/dissentRepair/repair/apply")
    Observable<BaseBean> onRepairApply(@FieldMap HashMap<String, String> map);
    //异议申请列表
    @FormUrlEncoded
    @POST("api/dissentRepair/dissent/self/page")
    Observable<DissentRepairControllerBean> getDissentPage(@FieldMap Map<String, String> map);
    //维权申请列表
    @FormUrlEncoded
    @POST("api/dissentRepair/repair/self/page")
    Observable<DissentRepairControllerBean> getRepairPage(@FieldMap Map<String, String> map);
    //内容列表
    @GET("api/content/pageList")
    Observable<DissentRepairControllerBean> getContentController(@QueryMap Map<String, String> map);
    //意见建议列表
    @FormUrlEncoded
    @POST("api/suggestion/getSuggestionPageList")
    Observable<CityFeedBackListBean> getCityFeedBackList(@FieldMap Map<String, String> map);
    //意见建议提交
    @FormUrlEncoded
    @POST("api/suggestion/saveSuggestion")
    Observable<BaseMagBean> submitCityFeedBack(@FieldMap Map<String, String> map);

    //==========================================应用接口结束==================================//


    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url() String url);

    //TODO 统计图表
    @FormUrlEncoded
    @POST("http://chart-api.example/manage/capi/chart.do")
    Observable<BaseBean> getSourceTypeChart(@FieldMap Map<String, String> params);

    //TODO 检查新版本
    @FormUrlEncoded
    @POST("https://platform.upgrade.example/upgrade/get")
    Observable<VersionBaseModel> checkNewVersion(@FieldMap Map<String, Object> map);

    //TODO (客流) 接口
    @Headers({"Content-Type: application/json","Accept: application/json","secretkey:YOUR_SECRET_KEY"})
    @POST("http://203.0.113.10:8284/tbdp/visualization/flows/forecast/getForecastThreeDayPflows")
    Observable<BaseBean> getPassengerFlow(@Body RequestBody requestBody);

    //TODO 获取24小时天气
    @GET("http://203.0.113.10:8284/tmgr/yqfx/twentyFourHourWeather")
    Observable<BaseBean<String>> getWeatherHours();

}
