package com.belvavia.xiyan.net;

import android.os.Handler;
import android.os.HandlerThread;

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
import com.belvavia.xiyan.net.api.ApiService;
import com.belvavia.xiyan.net.api.CTFactory;
import com.belvavia.xiyan.net.api.SchedulersCompat;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Singleton wrapper over ApiService. Every method forwards its arguments to the ApiService method
 * of the same shape and composes SchedulersCompat.applySchedulers, so callers get the shared
 * scheduling without setting it up themselves.
 */
public class DataManager {
    /**
     * Null until initService has run. Every wrapper below dereferences it, so calling one before
     * then throws NullPointerException.
     */
    private ApiService mControlApi;

    /**
     * Private, so the only instance is the one held by DataManagerHolder.
     */
    private DataManager() {
    }

    /**
     * Must be called before any wrapper is used. The service is built on another thread, and
     * initService returns once it is assigned and that thread has ended. Each call builds the
     * service again.
     */
    public void initService() {

        HandlerThread tempThread = new HandlerThread("IoThread");
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        tempThread.start();
        Handler tempHandler = new Handler(tempThread.getLooper());
        // post only queues the task; quitSafely lets it run first, and join waits for it.
        tempHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the IoThread; initService waits for it below.
                mControlApi= CTFactory.getControlApi();
            }
        });
        tempThread.quitSafely();
        try {
            tempThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Holder idiom: INSTANCE is created on first access, and class initialisation makes that
     * creation thread-safe without locking.
     */
    public static DataManager getInstance(){
        return DataManagerHolder.INSTANCE;
    }

    public static class DataManagerHolder{
        private static final DataManager INSTANCE=new DataManager();
    }

    /**
     * Unlike most wrappers, catid and size are ints here, not Strings.
     */
    public Observable<NewsListInfo> getNewsInfo(String type,int catid,int size){
        return mControlApi.getNewsInfo(type,catid,size).compose(SchedulersCompat.<NewsListInfo>applySchedulers());
    }

    public Observable<SystemMsgDetailInfo> getMsgDetail(String catId){
        return mControlApi.getMsgDetail(catId).compose(SchedulersCompat.<SystemMsgDetailInfo>applySchedulers());
    }

    public Observable<UpdataPicInfo> setUpdataPic(String code){
        return mControlApi.setUpdataPic(code).compose(SchedulersCompat.<UpdataPicInfo>applySchedulers());
    }

    /**
     * Same response type at all three levels: provinces, then a province's cities, then a city's
     * areas.
     */
    public Observable<ProvinceAndCityInfo> getProvincesList(){
        return mControlApi.getProvincesList().compose(SchedulersCompat.<ProvinceAndCityInfo>applySchedulers());
    }

    /**
     * Takes a single code and returns the same ProvinceAndCityInfo shape as getProvincesList.
     */
    public Observable<ProvinceAndCityInfo> getProvincesToCity(String code){
        return mControlApi.getProvincesToCity(code).compose(SchedulersCompat.<ProvinceAndCityInfo>applySchedulers());
    }
    public Observable<ProvinceAndCityInfo> getCityToArea(String code){
        return mControlApi.getCityToArea(code).compose(SchedulersCompat.<ProvinceAndCityInfo>applySchedulers());
    }

    public Observable<SmsCodeInfo> getMobileCode(String mobile,String service){
        return mControlApi.getMobileCode(mobile,service).compose(SchedulersCompat.<SmsCodeInfo>applySchedulers());
    }

    /**
     * Arguments are passed by position: sms_code, newmobile, userId. All are Strings, so swapping
     * two still compiles.
     */
    public Observable<AllBean> changemobile(String sms_code,String newmobile,String userId){
        return mControlApi.changemobile(sms_code,newmobile,userId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<BankListInfo> getBankList(String pageSize){
        return mControlApi.getBankList(pageSize).compose(SchedulersCompat.<BankListInfo>applySchedulers());
    }

    public Observable<AllBean> setBandBank(String bankName,String bankNum,String rareName){
        return mControlApi.setBandBank(bankName,bankNum,rareName).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<BankInfo> getBankInfo(){
        return mControlApi.getBankInfo().compose(SchedulersCompat.<BankInfo>applySchedulers());
    }

    /**
     * Parameter order is catId, size, then province/city/area. getSiteLife puts the location
     * first, so keep each call matched to its own signature.
     */
    public Observable<PageShowLifeInfo> getPageShow(String catId, String size, String province, String city, String area, String tag, String idcard, String userId){
        return mControlApi.getPageShow(catId,size,province,city,area,tag,idcard,userId).compose(SchedulersCompat.<PageShowLifeInfo>applySchedulers());
    }

    /**
     * Location comes first here, before catId and size, unlike getPageShow and getPageShowVip.
     */
    public Observable<SiteLifeInfo> getSiteLife( String province,String city,String area, String catId,  String size, String idcard, String userId){
        return mControlApi.getSiteLife(province,city,area,catId,size,idcard,userId).compose(SchedulersCompat.<SiteLifeInfo>applySchedulers());
    }

    /**
     * Same order as getPageShow but without tag.
     */
    public Observable<PageShowViPInfo> getPageShowVip(String catId, String size, String province, String city, String area, String idcard, String userId){
        return mControlApi.getPageShowVip(catId,size,province,city,area,idcard,userId).compose(SchedulersCompat.<PageShowViPInfo>applySchedulers());
    }

    public Observable<QuanjiInfo> getQuanji(){
        return mControlApi.getQuanji().compose(SchedulersCompat.<QuanjiInfo>applySchedulers());
    }

    /**
     * Returns the same FindFineInfo type as getAllSearch, so both can feed the same result
     * handling.
     */
    public Observable<FindFineInfo> getFindFine(String page,String catType,String newTime,String clickCount,String startTime,String endTime){
        return mControlApi.getFindFine(page,catType,newTime,clickCount,startTime,endTime).compose(SchedulersCompat.<FindFineInfo>applySchedulers());
    }

    /**
     * Returns the same CompanyInfo type as getCompanyAllSearch.
     */
    public Observable<CompanyInfo> getCompanyList(String catId,String size,String province,String city,String area,String keyword){
        return mControlApi.getCompanyList(catId,size,province,city,area,keyword).compose(SchedulersCompat.<CompanyInfo>applySchedulers());
    }

    public Observable<MineCenterInfo> getMineCenter(){
        return mControlApi.getMineCenter().compose(SchedulersCompat.<MineCenterInfo>applySchedulers());
    }

    public Observable<GuanZhuCompanyInfo> getGuanZhuCompany(String userId ,String size){
        return mControlApi.getGuanZhuCompany(userId,size).compose(SchedulersCompat.<GuanZhuCompanyInfo>applySchedulers());
    }

    public Observable<BusinessFindFineInfo> getFindFineList(String catid,String size,String userId){
        return mControlApi.getFindFineList(catid,size,userId).compose(SchedulersCompat.<BusinessFindFineInfo>applySchedulers());
    }

    public Observable<IssueCardInfo> getIssueCard(String userId){
        return mControlApi.getIssueCard(userId).compose(SchedulersCompat.<IssueCardInfo>applySchedulers());
    }

    public Observable<BusinessCompanyInfo> getCompanyInfo(String userId){
        return mControlApi.getCompanyInfo(userId).compose(SchedulersCompat.<BusinessCompanyInfo>applySchedulers());
    }

    public Observable<SettingInfo> getSettingInfo(){
        return mControlApi.getSettingInfo().compose(SchedulersCompat.<SettingInfo>applySchedulers());
    }

    /**
     * Forwards to ApiService.getGuanzhuFine; the wrapper and service method have different names.
     */
    public Observable<CollectFollowListInfo> getCollectFollowList(String userId, String pageSize){
        return mControlApi.getGuanzhuFine(userId,pageSize).compose(SchedulersCompat.<CollectFollowListInfo>applySchedulers());
    }

    public Observable<AllBean> sendCompanyAff(String companyName,String desc,String imgKey,String address,String companyId){
        return mControlApi.sendCompanyAff(companyName,desc,imgKey,address,companyId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setAuthRealName(String idcard,String realname){
        return mControlApi.setAuthRealName(idcard,realname).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * catIdIn, catidOut, priceIn, priceOut are the same parameter names used by getOrderMakePay
     * and getAllSearch. Keep their order consistent when calling.
     */
    public Observable<IssuePriceInfo> issuePriceInfo(String catIdIn,String catidOut,String priceIn,String priceOut){
        return mControlApi.issuePriceInfo(catIdIn,catidOut,priceIn,priceOut).compose(SchedulersCompat.<IssuePriceInfo>applySchedulers());
    }

    public Observable<AboutInfo> getAbout(){
        return mControlApi.getAbout().compose(SchedulersCompat.<AboutInfo>applySchedulers());
    }

    public Observable<SystemMsgInfo> getArticleList(String catid,String size,String userId){
        return mControlApi.getArticleList(catid,size,userId).compose(SchedulersCompat.<SystemMsgInfo>applySchedulers());
    }

    public Observable<FeedBackInfo> getFeedback(){
        return mControlApi.getFeedback().compose(SchedulersCompat.<FeedBackInfo>applySchedulers());
    }

    public Observable<AllBean> setFeedback(String note,String telnum){
        return mControlApi.setFeedback(note,telnum).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<LoginInfo> setLogin(String tem_mobile ,String tem_code){
        return mControlApi.setLogin(tem_mobile,tem_code).compose(SchedulersCompat.<LoginInfo>applySchedulers());
    }

    public Observable<LoginInfo> setRigister(String tem_mobile ,String password){
        return mControlApi.setRigister(tem_mobile,password).compose(SchedulersCompat.<LoginInfo>applySchedulers());
    }

    public Observable<MsgCenterListInfo> getMsgCerterInfo(String type,String size){
        return mControlApi.getMsgCerterInfo(type,size).compose(SchedulersCompat.<MsgCenterListInfo>applySchedulers());
    }

    /**
     * The whole list is handed to the service in one call.
     */
    public Observable<UploadPicInfo> uploadMorePic(ArrayList<String> picCode){
        return mControlApi.uploadMorePic(picCode).compose(SchedulersCompat.<UploadPicInfo>applySchedulers());
    }

    /**
     * Seven positional Strings: catid, userId, unitName, then province_id, city_id, area_id, and
     * detailstreet last.
     */
    public Observable<BandAddressInfo> bindHabitationAddress(String catid,String userId,String unitName,String province_id,String city_id,String area_id,String detailstreet){
        return mControlApi.bindHabitationAddress(catid,userId,unitName,province_id,city_id,area_id,detailstreet).compose(SchedulersCompat.<BandAddressInfo>applySchedulers());
    }

    public Observable<AllBean> setMydel(String mydel,String userId){
        return mControlApi.setMydel(mydel,userId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AccetAmountInfo> getAccetAmount(){
        return mControlApi.getAccetAmount().compose(SchedulersCompat.<AccetAmountInfo>applySchedulers());
    }

    public Observable<AccetDescListInfo> getAccetdescList(String userId,String pageSize){
        return mControlApi.getAccetdescList(userId,pageSize).compose(SchedulersCompat.<AccetDescListInfo>applySchedulers());
    }

    public Observable<ChoicePowerInfo> choicePower(String userId,String tzId,String version){
        return mControlApi.choicePower(userId,tzId,version).compose(SchedulersCompat.<ChoicePowerInfo>applySchedulers());
    }

    public Observable<ZanAddInfo> setZanAdd(String ai,String catid,String idcard){
        return mControlApi.setZanAdd(ai,catid,idcard).compose(SchedulersCompat.<ZanAddInfo>applySchedulers());
    }

    public Observable<CollectAddInfo> setCollect(String catId,String idCard){
        return mControlApi.setCollect(catId,idCard).compose(SchedulersCompat.<CollectAddInfo>applySchedulers());
    }

    public Observable<AllBean> setUserComment(String content,String catid){
        return mControlApi.setUserComment(content,catid).compose(SchedulersCompat.<AllBean>applySchedulers());
    }
    public Observable<AllBean> setComment(String content,String parentId,String catid){
        return mControlApi.setComment(content,parentId,catid).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<OrderReadInfo> setOrderRead(String catid){
        return mControlApi.setOrderRead(catid).compose(SchedulersCompat.<OrderReadInfo>applySchedulers());
    }

    public Observable<FineDetailInfo> getFineDetail(String catid){
        return mControlApi.getFineDetail(catid).compose(SchedulersCompat.<FineDetailInfo>applySchedulers());
    }
    public Observable<CommentListinfo> getCommentList(String catid){
        return mControlApi.getCommentList(catid).compose(SchedulersCompat.<CommentListinfo>applySchedulers());
    }

    public Observable<ComplaintTagInfo> getComplaintTags(){
        return mControlApi.getComplaintTags().compose(SchedulersCompat.<ComplaintTagInfo>applySchedulers());
    }

    public Observable<AllBean> getComplaint(String tags,String content,String catId,String userId){
        return mControlApi.getComplaint(tags,content,catId,userId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * Ten positional Strings, forwarded in this exact order. The compiler cannot catch a
     * transposition, so match call sites against this signature.
     */
    public Observable<AllBean> sendMessageInfo(String catid,String idCard,String name,String phone,String email,String videoKey,String from_service_phone,String msgid,String type,String content){
        return mControlApi.sendMessageInfo(catid,idCard,name,phone,email,videoKey,from_service_phone,msgid,type,content).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * Field order differs from sendMessageInfo: name and phone come first, and qq is last.
     */
    public Observable<AllBean> sendLifeInfoMessage(String name,String phone,String content,String catid,String idcard,String msgid,String type,String qq){
        return mControlApi.sendLifeInfoMessage(name,phone,content,catid,idcard,msgid,type,qq).compose(SchedulersCompat.<AllBean>applySchedulers());
    }
    public Observable<MsgDetailInfo> getLiuyanDetail(String catid){
        return mControlApi.getLiuyanDetail(catid).compose(SchedulersCompat.<MsgDetailInfo>applySchedulers());
    }
    public Observable<NoticeInfo> getNotice(){
        return mControlApi.getNotice().compose(SchedulersCompat.<NoticeInfo>applySchedulers());
    }

    public Observable<GetBankInfo> getBankCashoutInfo(){
        return mControlApi.getBankCashoutInfo().compose(SchedulersCompat.<GetBankInfo>applySchedulers());
    }

    public Observable<RechargeInfo> setRecharge(String payAmount){
        return mControlApi.setRecharge(payAmount).compose(SchedulersCompat.<RechargeInfo>applySchedulers());
    }

    /**
     * Takes only the two category ids of issuePriceInfo, without the prices.
     */
    public Observable<MakePayOrderInfo> getOrderMakePay(String catIdIn,String catidOut){
        return mControlApi.getOrderMakePay(catIdIn,catidOut).compose(SchedulersCompat.<MakePayOrderInfo>applySchedulers());
    }

    public Observable<SystemNoticeInfo> getSystemNotice(){
        return mControlApi.getSystemNotice().compose(SchedulersCompat.<SystemNoticeInfo>applySchedulers());
    }

    /**
     * user_id is last here, while most wrappers put userId after the paging argument.
     */
    public Observable<FindFineInfo> getAllSearch(String catIdIn, String catidOut, String priceIn, String priceOut, String tag, String page, String user_id){
        return mControlApi.getAllSearch(catIdIn,catidOut,priceIn,priceOut,tag,page,user_id).compose(SchedulersCompat.<FindFineInfo>applySchedulers());
    }

    /**
     * idcard sits between tag and catIdIn, and there is no catidOut.
     */
    public Observable<CompanyInfo> getCompanyAllSearch(String catid, String size, String tag, String idcard, String catIdIn, String priceIn, String priceOut){
        return mControlApi.getCompanyAllSearch(catid,size,tag,idcard,catIdIn,priceIn,priceOut).compose(SchedulersCompat.<CompanyInfo>applySchedulers());
    }

    public Observable<AllBean> setTixian(String price, String infoId){
        return mControlApi.setTixian(price,infoId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * The caller builds the multipart part, including its form field name and body; it is
     * forwarded unchanged.
     */
    public Observable<UpdateVideoInfo> upLoadVideoFile(MultipartBody.Part videoFile){
        return mControlApi.upLoadVideoFile(videoFile).compose(SchedulersCompat.<UpdateVideoInfo>applySchedulers());
    }

    public Observable<AllBean> sendPay(String bankId){
        return mControlApi.sendPay(bankId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<MsgStatusInfo> getMsgStatus(){
        return mControlApi.getMsgStatus().compose(SchedulersCompat.<MsgStatusInfo>applySchedulers());
    }

    public Observable<AllBean> setNickName(String content){
        return mControlApi.setNickName(content).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setRealNameHide(String realnamehide){
        return mControlApi.setRealNameHide(realnamehide).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setChangeMsg(String cat_id){
        return mControlApi.setChangeMsg(cat_id).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setMsgDelete(String catId){
        return mControlApi.setMsgDelete(catId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setSign(String sign,String userId){
        return mControlApi.setSign(sign,userId).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * Seven positional Strings ending in imgKey, the same trailing key argument as sendCompanyAff.
     */
    public Observable<AllBean> setUpDirectory(String companyName,String username,String nickname,String shortName,String phone,String email,String imgKey){
        return mControlApi.setUpDirectory(companyName,username,nickname,shortName,phone,email,imgKey).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> releaseTUi(String fuserid,String phone){
        return mControlApi.releaseTUi(fuserid,phone).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<HasDirectoryInfo> getHasDirectory(){
        return mControlApi.getHasDirectory().compose(SchedulersCompat.<HasDirectoryInfo>applySchedulers());
    }

    public Observable<HasAuthInfo> hasAuth(){
        return mControlApi.hasAuth().compose(SchedulersCompat.<HasAuthInfo>applySchedulers());
    }

    /**
     * Both arguments are Strings, so any numeric version must be converted by the caller.
     */
    public Observable<UpdateVersionInfo> getUpdateVersion(String appName,String number){
        return mControlApi.getUpdateVersion(appName,number).compose(SchedulersCompat.<UpdateVersionInfo>applySchedulers());
    }
}
