/*
 * Declares the app's REST endpoints as a Retrofit interface, so each method describes one HTTP
 * call and returns an RxJava Observable of the parsed bean. GET methods send their arguments as
 * URL query parameters. POST methods marked FormUrlEncoded send them as form fields, and
 * upLoadVideoFile sends one multipart part. Retrofit resolves relative paths such as "login/code"
 * against the base URL set in ControlClient, while paths that start with "/", such as
 * "/article/index", replace the base URL's path and keep only its host. CTFactory supplies the
 * single shared implementation.
 */
package com.belvavia.xiyan.net.api;

import com.belvavia.xiyan.bean.AboutInfo;
import com.belvavia.xiyan.bean.AccetAmountInfo;
import com.belvavia.xiyan.bean.AccetDescListInfo;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.BandAddressInfo;
import com.belvavia.xiyan.bean.BankInfo;
import com.belvavia.xiyan.bean.BankListInfo;
import com.belvavia.xiyan.bean.BusinessCompanyInfo;
import com.belvavia.xiyan.bean.BusinessFindFineInfo;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.bean.CollectAddInfo;
import com.belvavia.xiyan.bean.CollectFollowListInfo;
import com.belvavia.xiyan.bean.CommentListinfo;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.ComplaintTagInfo;
import com.belvavia.xiyan.bean.FeedBackInfo;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.bean.FineDetailInfo;
import com.belvavia.xiyan.bean.GetBankInfo;
import com.belvavia.xiyan.bean.GuanZhuCompanyInfo;
import com.belvavia.xiyan.bean.HasAuthInfo;
import com.belvavia.xiyan.bean.HasDirectoryInfo;
import com.belvavia.xiyan.bean.IssueCardInfo;
import com.belvavia.xiyan.bean.IssuePriceInfo;
import com.belvavia.xiyan.bean.LoginInfo;
import com.belvavia.xiyan.bean.MakePayOrderInfo;
import com.belvavia.xiyan.bean.MineCenterInfo;
import com.belvavia.xiyan.bean.MsgCenterListInfo;
import com.belvavia.xiyan.bean.MsgDetailInfo;
import com.belvavia.xiyan.bean.MsgStatusInfo;
import com.belvavia.xiyan.bean.NewsListInfo;
import com.belvavia.xiyan.bean.NoticeInfo;
import com.belvavia.xiyan.bean.OrderAliPayInfo;
import com.belvavia.xiyan.bean.OrderReadInfo;
import com.belvavia.xiyan.bean.PageShowLifeInfo;
import com.belvavia.xiyan.bean.PageShowViPInfo;
import com.belvavia.xiyan.bean.ProvinceAndCityInfo;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.bean.RechargeInfo;
import com.belvavia.xiyan.bean.SettingInfo;
import com.belvavia.xiyan.bean.SiteLifeInfo;
import com.belvavia.xiyan.bean.SmsCodeInfo;
import com.belvavia.xiyan.bean.SystemMsgDetailInfo;
import com.belvavia.xiyan.bean.SystemMsgInfo;
import com.belvavia.xiyan.bean.SystemNoticeInfo;
import com.belvavia.xiyan.bean.UpdataPicInfo;
import com.belvavia.xiyan.bean.UpdateVersionInfo;
import com.belvavia.xiyan.bean.UpdateVideoInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime through create(ApiService.class) in ControlClient.
 * Because that client uses RxJavaCallAdapterFactory.create(), no request is sent until an
 * Observable is subscribed, and each subscription sends a fresh request on the subscribing thread
 * unless a scheduler is applied. A null argument to a Query or Field parameter is left out of the
 * request. A list given to a Field repeats the field, so uploadMorePic with two paths sends
 * image[]=a&image[]=b. getHasDirectory and getBankCashoutInfo are POSTs without parameters, so
 * they send an empty body.
 */
public interface ApiService {

    /**
     * 获取验证码
     */
    @POST("/user/getLoginCode.json")
    @FormUrlEncoded
    Observable<Object> getLoginCode(@Field("noncestr") String noncestr, @Field("type") String type);

    /**
     * 获取手机验证码   type 0是登录   1是注册   2是忘记密码   3是換綁手機
     */
    @POST("login/code")
    @FormUrlEncoded
    Observable<SmsCodeInfo> getMobileCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 註冊進入
     */
    @POST("login/register")
    @FormUrlEncoded
    Observable<LoginInfo> setRigister(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 登錄進入
     */
    @POST("login/login")
    @FormUrlEncoded
    Observable<LoginInfo> setLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 會員中心-小視頻自拍視頻上傳    請求參數：file=數據流
     */
    @Multipart
    @POST("login/up-video")
    Observable<UpdateVideoInfo> upLoadVideoFile(@Part MultipartBody.Part file);

    /**
     * 获取最新的版本号
     */
    @POST("login/version")
    @FormUrlEncoded
    Observable<UpdateVersionInfo> getUpdateVersion(@Field("type") String type, @Field("version") String version);

    /**
     * 会员中心-上传图片文件(多张图片上传)
     */
    @POST("login/upload")
    @FormUrlEncoded
    Observable<UploadPicInfo> uploadMorePic(@Field("image[]") ArrayList<String> images);

    //=================================底部item=================================//

    /**
     * 会员中心-会员首页资料
     */
    @GET("user/view")
    Observable<MineCenterInfo> getMineCenter();

    /**
     * 会员中心-会员系统消息列表
     */
    @GET("user/news")
    Observable<SystemMsgInfo> getArticleList(@Query("type") String type,
                                             @Query("page") String page,
                                             @Query("limit") String limit);

    /**
     * @return //文章的详情
     */
    @GET("user/news-view")
    Observable<SystemMsgDetailInfo> getMsgDetail(@Query("id") String id);

    /**
     * 新闻列表
     */
    @GET("/article/index")
    Observable<NewsListInfo> getNewsInfo(@Query("catid") String catid,
                                         @Query("page") int page,
                                         @Query("per-page") int perPage);


    //=================================我的=================================//

    /**
     * 自定义更改用戶的簽名和密碼。
     */
    @POST("user/up-sign")
    @FormUrlEncoded
    Observable<AllBean> setSign(@Field("type") String type, @Field("value") String value);

    /**
     * 会员中心-设置
     */
    @GET("user/set-info")
    Observable<SettingInfo> getSettingInfo();

    /**
     * 更换绑定手机号
     */
    @POST("user/up-mobile")
    @FormUrlEncoded
    Observable<AllBean> changemobile(@Field("mobile") String mobile, @Field("new_mobile") String new_mobile, @Field("code") String code);

    /**
     * 会员中心-关于我们
     */
    @GET("site/about")
    Observable<AboutInfo> getAbout();

    /**
     * 会员中心-意见反馈
     */
    @POST("user/feedback")
    @FormUrlEncoded
    Observable<AllBean> setFeedback(@Field("content") String content, @Field("mobile") String mobile);

    /**
     * 会员中心-意见反馈列表
     */
    @GET("user/feedback")
    Observable<FeedBackInfo> getFeedback();

    /**
     * 设置是否显示真实姓名    1是显示  2是不显示
     */
    @POST("user/up-show")
    @FormUrlEncoded
    Observable<AllBean> setRealNameHide(@Field("is_show") String is_show);


    //=================================首页=================================//

    /**
     * 首页全部搜索,type：0是搜索文章   1是搜索按摩机构  2是搜索商家  3是搜索美人
     */
    @GET("site/beautiful")
    Observable<FindFineInfo> getAllSearch(@Query("type") String type,
                                          @Query("code") String code,
                                          @Query("lon") String lon,
                                          @Query("lat") String lat,
                                          @Query("keywords") String keywords,
                                          @Query("page") String page,
                                          @Query("limit") String limit);

    /**
     * 按摩机构全部搜索,
     */
    @GET("site/directory")
    Observable<CompanyInfo> getCompanyAllSearch(@Query("type") String type,
                                                @Query("code") String code,
                                                @Query("lon") String lon,
                                                @Query("lat") String lat,
                                                @Query("keywords") String keywords,
                                                @Query("page") String page,
                                                @Query("limit") String limit);

    //=================================发布=================================//

    /**
     * 发布信息
     */
    @POST("user/release")
    @FormUrlEncoded
    Observable<AllBean> sendMessageInfo(@Field("content") String content,
                                        @Field("imgs") String imgs,
                                        @Field("a_id") String a_id,
                                        @Field("lon") String lon,
                                        @Field("lat") String lat,
                                        @Field("address") String address,
                                        @Field("type") String type,
                                        @Field("price") String price,
                                        @Field("video") String video,
                                        @Field("video_img") String video_img);

    /**
     * 发布生活信息
     */
    @POST("user/release-info")
    @FormUrlEncoded
    Observable<AllBean> sendLifeInfoMessage(@Field("cate_id") String cate_id,
                                            @Field("cid") String cid,
                                            @Field("content") String content,
                                            @Field("imgs") String imgs,
                                            @Field("a_id") String a_id,
                                            @Field("lon") String lon,
                                            @Field("lat") String lat,
                                            @Field("address") String address);

    /**
     * 会员中心-收信列表
     */
    @GET("collect/send-list")
    Observable<MsgCenterListInfo> getMsgCerterInfo(@Query("page") String page,
                                                   @Query("limit") String limit);


    //=================================留言=================================//

    /**
     * 会员中心-收信列表-刪除消息
     */
    @POST("collect/chat-del")
    @FormUrlEncoded
    Observable<AllBean> setMsgDelete(@Field("chat_id") String chat_id);

    /**
     * 会员中心-留言详情
     */
    @GET("collect/send-chat")
    Observable<MsgDetailInfo> getLiuyanDetail(@Query("chat_id") String chat_id);

    /**
     * 会员中心-消息查看
     */
    @POST("changeMessage")
    @FormUrlEncoded
    Observable<AllBean> setChangeMsg(@Field("id") String id);

    //前台用户回复留言
    @POST("collect/add-send")
    @FormUrlEncoded
    Observable<AllBean> setUserComment(@Field("chat_id") String chat_id,
                                       @Field("content") String content);
    //=================================个人中心=================================//

    /**
     * 会员中心-设置头像
     */
    @POST("user/up-avatar")
    @FormUrlEncoded
    Observable<UpdataPicInfo> setUpdataPic(@Field("avatar") String upPic);

    /**
     * 更改昵称
     */
    @POST("user/up-nickname")
    @FormUrlEncoded
    Observable<AllBean> setNickName(@Field("nickname") String nickname);


    //认证实名
    @POST("user/auth")
    @FormUrlEncoded
    Observable<AllBean> setAuthRealName(@Field("realname") String realname,
                                        @Field("idcard") String idcard);

    //判断是否是认证实名
    @GET("user/has-auth")
    Observable<HasAuthInfo> hasAuth();


    //=================================首页发现-非美人发布的发现=================================//

    /**
     * 首页发现列表
     */
    @GET("site/beautiful")
    Observable<FindFineInfo> getFindFine(@Query("type") String type,
                                         @Query("code") String code,
                                         @Query("lon") String lon,
                                         @Query("lat") String lat,
                                         @Query("page") String page,
                                         @Query("limit") String limit);

    /**
     * 发现详情
     */
    @GET("site/beautiful-view")
    Observable<FineDetailInfo> getFineDetail(@Query("id") String id);

    /**
     * 会员中心-收藏
     */
    @POST("collect/add")
    @FormUrlEncoded
    Observable<CollectAddInfo> setCollect(@Field("id") String id, @Field("type") String type);

    /**
     * Returns the province list in the same ProvinceAndCityInfo shape that the city lookups below
     * use. getProvincesToCity and getCityToArea both call site/citys with one code query and
     * differ only in name. So the same screen code can walk from province to city to area by
     * passing a chosen entry's code to the next call.
     */
    @GET("site/province")
    Observable<ProvinceAndCityInfo> getProvincesList();

    /**
     * 获取市级数据
     */
    @GET("site/citys")
    Observable<ProvinceAndCityInfo> getProvincesToCity(@Query("code") String code);

    //=================================随机圈子=================================//

    /**
     * 获取首页上面的圈子
     */
    @GET("site/circle")
    Observable<QuanjiInfo> getQuanji();

    /**
     * 支付宝下单
     */
    @POST("aliPay")
    @FormUrlEncoded
    Observable<OrderAliPayInfo> getOrderAliPay(@Field("total_amount") String total_amount,
                                               @Field("body") String body,
                                               @Field("subject") String subject);

    /**
     * 判断是否可以显示
     */
    @GET("liuyanChat")
    Observable<NoticeInfo> getNotice();

    //轮播图显示普通用户的数据
    @GET("pageShowLife")
    Observable<PageShowLifeInfo> getPageShow(@Query("c_id") String c_id,
                                             @Query("c_type") String c_type,
                                             @Query("type") String type,
                                             @Query("range") String range,
                                             @Query("lon") String lon,
                                             @Query("lat") String lat,
                                             @Query("page") String page,
                                             @Query("pagesize") String pagesize);

    //请求VIP用户预告
    @GET("pageShowVip")
    Observable<PageShowViPInfo> getPageShowVip(@Query("c_id") String c_id,
                                               @Query("c_type") String c_type,
                                               @Query("range") String range,
                                               @Query("lon") String lon,
                                               @Query("lat") String lat,
                                               @Query("page") String page,
                                               @Query("pagesize") String pagesize);

    /**
     * All seven filters are strings, so paging values go in as text, for example page "1" and
     * limit "10" give ?page=1&limit=10. Passing null for type, cid or code leaves that filter out
     * of the URL. The server then applies whatever it does when the filter is absent.
     */
    @GET("site/list")
    Observable<SiteLifeInfo> getSiteLife(@Query("type") String type,
                                         @Query("cid") String cid,
                                         @Query("code") String code,
                                         @Query("lon") String lon,
                                         @Query("lat") String lat,
                                         @Query("page") String page,
                                         @Query("limit") String limit);
    //========================================================

    /**
     * 和美人的关联之后，要提交接口给手机原声判断
     */
    @POST("user/has-directory")
    Observable<HasDirectoryInfo> getHasDirectory();

    /**
     * 绑定常住地址
     */
    @POST("user/up-address")
    @FormUrlEncoded
    Observable<BandAddressInfo> bindHabitationAddress(@Field("province_id") String province_id,
                                                      @Field("city_id") String city_id,
                                                      @Field("area_id") String area_id,
                                                      @Field("province") String province,
                                                      @Field("city") String city,
                                                      @Field("area") String area,
                                                      @Field("address") String address);

    /**
     * 获取商家还有美人视频，图片，以及其他资料的接口。
     */
    @GET("site/other-home")
    Observable<IssueCardInfo> getIssueCard(@Query("uid") String uid);

    /**
     * 获取美人的发布
     */
    @GET("site/other-home-list")
    Observable<IssuePriceInfo> issuePriceInfo(@Query("uid") String uid,
                                              @Query("type") String type,
                                              @Query("page") String page,
                                              @Query("limit") String limit);

    /**
     * 获取美人的收藏
     */
    @GET("collect/list")
    Observable<GuanZhuCompanyInfo> getGuanZhuCompany(@Query("page") String page,
                                                     @Query("pagesize") String pagesize);


    /**
     * 会员中心-消息通知是否有新消息
     */
    @GET("collect/has-news")
    Observable<MsgStatusInfo> getMsgStatus();

    /**
     * 我的佣金详细列表
     */
    @GET("user/commission")
    Observable<AccetDescListInfo> getAccetdescList(@Query("page") String page,
                                                   @Query("limit") String limit);


    /**
     * 全城首页获取佣金
     */
    @GET("user/commission-count")
    Observable<AccetAmountInfo> getAccetAmount();

    /**
     * 首页评论列表
     */
    @GET("site/comment-list")
    Observable<CommentListinfo> getCommentList(@Query("id") String id);

    /**
     * 首页评论提交数据
     */
    @POST("collect/comment")
    @FormUrlEncoded
    Observable<AllBean> setComment(@Field("id") String id,
                                   @Field("content") String content,
                                   @Field("type") String type);


    /**
     * 首页点赞功能
     */
    @POST("collect/zan-add")
    @FormUrlEncoded
    Observable<ZanAddInfo> setZanAdd(@Field("id") String id,
                                     @Field("type") String type,
                                     @Field("cate") String cate);

    /**
     * 我的推荐
     */
    @POST("user/release-tui")
    @FormUrlEncoded
    Observable<AllBean> releaseTUi(@Field("id") String id,
                                   @Field("cate_id") String cate_id);

    /**
     * 我的删除
     */
    @POST("user/release-del")
    @FormUrlEncoded
    Observable<AllBean> setMydel(@Field("id") String id,
                                 @Field("type") String type);

    /**
     * 获取商家列表
     */
    @GET("site/directory")
    Observable<CompanyInfo> getCompanyList(@Query("type") String type,
                                           @Query("code") String code,
                                           @Query("lon") String lon,
                                           @Query("lat") String lat,
                                           @Query("page") String page,
                                           @Query("limit") String limit);

    /**
     * 获取美人关注的美人的信息。
     */
    @GET("collect/follow-list")
    Observable<CollectFollowListInfo> getGuanzhuFine(@Query("page") String page,
                                                     @Query("limit") String limit);

    /**
     * 设置认证美人还是商家
     */
    @POST("user/release-set")
    @FormUrlEncoded
    Observable<ChoicePowerInfo> choicePower(@Field("id") String id,
                                            @Field("type") String type,
                                            @Field("price") String price);

    /**
     * 会员中心-获取商家信息
     */
    @GET("personCompanyInfo")
    Observable<BusinessCompanyInfo> getCompanyInfo(@Query("user_id") String user_id);

    /**
     * 会员中心-获取商家美人价格列表
     */
    @GET("personPriceInfo")
    Observable<BusinessFindFineInfo> getFindFineList(@Query("user_id") String user_id,
                                                     @Query("page") String page,
                                                     @Query("pagesize") String pagesize);


    /**
     * 商家认证第二步
     */
    @POST("user/up-directory")
    @FormUrlEncoded
    Observable<AllBean> setUpDirectory(@Field("company") String company,
                                       @Field("mobile") String mobile,
                                       @Field("des") String des,
                                       @Field("address") String address,
                                       @Field("code") String code,
                                       @Field("lon") String lon,
                                       @Field("lat") String lat);


    /**
     * 商家认证第一步 更改
     */
    @POST("user/company-auth")
    @FormUrlEncoded
    Observable<AllBean> sendCompanyAff(@Field("company") String company,
                                       @Field("realname") String realname,
                                       @Field("idcard") String idcard,
                                       @Field("license") String license,
                                       @Field("idimg") String idimg);

    /**
     * 商家绑定银行卡
     */
    @POST("user/up-bank")
    @FormUrlEncoded
    Observable<AllBean> setBandBank(@Field("card") String card,
                                    @Field("name") String name,
                                    @Field("cate_id") String cate_id);

    /**
     * 获取美人绑定的银行卡信息
     */
    @GET("user/bank-info")
    Observable<BankInfo> getBankInfo();

    /**
     * 获取美人绑定保存的银行卡信息...提现里面的
     */
    @POST("user/cash-info")
    Observable<GetBankInfo> getBankCashoutInfo();

    /**
     * 获取所有的银行信息
     */
    @GET("site/cates")
    Observable<BankListInfo> getBankList(@Query("type") String type);

    /**
     * 提现
     */
    @POST("user/withdraw")
    @FormUrlEncoded
    Observable<AllBean> setTixian(@Field("money") String money,
                                  @Field("code") String code);

    /**
     * 会员地址展示市级数据
     */
    @GET("site/citys")
    Observable<ProvinceAndCityInfo> getCityToArea(@Query("code") String code);

    /**
     * 购买余额
     */
    @POST("user/recharge")
    @FormUrlEncoded
    Observable<RechargeInfo> setRecharge(@Field("money") String money);

    /**
     * Posts a single form field, money, to the faq path and parses the reply as AllBean. Callers
     * get only the generic code and message fields, unlike setRecharge, which posts the same field
     * name to user/recharge and returns a RechargeInfo.
     */
    @POST("faq")
    @FormUrlEncoded
    Observable<AllBean> sendPay(@Field("money") String money);

    /**
     * 系统公告
     */
    @GET("site/notice")
    Observable<SystemNoticeInfo> getSystemNotice();

    /**
     * 会员中心  加入黑名单和投诉功能
     */
    @POST("collect/complaint")
    @FormUrlEncoded
    Observable<AllBean> getComplaint(@Field("id") String id,
                                     @Field("type") String type,
                                     @Field("content") String content,
                                     @Field("cid") String cid);


    /**
     * 会员中心 层层跳转  投诉跳转的界面
     */
    @GET("site/complaint-type")
    Observable<ComplaintTagInfo> getComplaintTags();

    /**
     * Sends an order number and a type as form fields to pay/make-pay and parses the reply into
     * MakePayOrderInfo. Both values are passed as text exactly as the caller gives them.
     */
    @POST("pay/make-pay")
    @FormUrlEncoded
    Observable<MakePayOrderInfo> getOrderMakePay(@Field("order_num") String order_num,
                                                 @Field("type") String type);

    /**
     * 预约的侯选已订的订单选择已读
     */
    @POST("order/read")
    @FormUrlEncoded
    Observable<OrderReadInfo> setOrderRead(@Field("id") String id);

}
