/*
 * Gives the app one shared entry point to the remote API: a lazily created singleton that holds an
 * ApiService and has one method per call. initService must run first; it builds the service
 * through CTFactory on a short-lived HandlerThread and blocks until that thread has ended, so the
 * field is set when it returns. Each wrapper passes its arguments unchanged, in the same order, to
 * the ApiService method of the same name, except one that calls a differently named method. It
 * composes the returned Observable with SchedulersCompat.applySchedulers(), typed to the response
 * bean, and returns it.
 */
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
 * Holds no state besides mControlApi, so every wrapper uses whichever service the latest
 * initService call assigned.
 */
public class DataManager {
    /**
     * Null until initService has run. Every wrapper below dereferences it, so calling one before
     * then throws NullPointerException.
     */
    private ApiService mControlApi;

    /**
     * Private, so the holder's INSTANCE is the only DataManager and callers must go through
     * getInstance.
     */
    private DataManager() {
    }

    /**
     * Must be called before any wrapper is used. The service is built on another thread, and
     * initService returns once it is assigned and that thread has ended. Each call builds the
     * service again.
     */
    public void initService() {

        // The thread has its own Looper, so CTFactory.getControlApi runs off the calling thread,
        // while the caller still blocks until it is done.
        HandlerThread tempThread = new HandlerThread("IoThread");
        tempThread.start();
        // getLooper waits until the started thread has prepared its Looper, so the Handler is
        // bound to a live looper.
        Handler tempHandler = new Handler(tempThread.getLooper());
        // post only queues the task; quitSafely lets it run first, and join waits for it.
        tempHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the IoThread; initService waits for it below.
                mControlApi= CTFactory.getControlApi();
            }
        });
        // Must come after post: once the looper is quitting, post returns false and the task never
        // runs, so mControlApi would stay unset.
        tempThread.quitSafely();
        try {
            // join also orders the thread's write before everything after it, so the caller sees
            // the new mControlApi without further locking.
            tempThread.join();
        } catch (InterruptedException e) {
            // If interrupted while waiting, the flag is restored and the method returns at once,
            // before the task may have run, so mControlApi can keep its earlier value, null on a
            // first call.
            Thread.currentThread().interrupt();
        }
    }

    public static DataManager getInstance(){
        // The holder class is initialized on the first call, which the JVM does once under its own
        // lock, so every caller gets the same instance without explicit locking.
        return DataManagerHolder.INSTANCE;
    }

    public static class DataManagerHolder{
        /**
         * Built with mControlApi still null; initService fills it in afterwards.
         */
        private static final DataManager INSTANCE=new DataManager();
    }

    /**
     * Unlike most wrappers, page and perPage are ints here, not Strings.
     */
    public Observable<NewsListInfo> getNewsInfo(String catid,int page,int perPage){
        // Like every wrapper, builds no request itself: the ApiService call creates the
        // Observable, and applySchedulers is composed onto it before it is returned.
        return mControlApi.getNewsInfo(catid,page,perPage).compose(SchedulersCompat.<NewsListInfo>applySchedulers());
    }

    public Observable<SystemMsgDetailInfo> getMsgDetail(String id){
        // id goes through as is; an empty or null id reaches ApiService unchanged, since no
        // wrapper here checks its arguments.
        return mControlApi.getMsgDetail(id).compose(SchedulersCompat.<SystemMsgDetailInfo>applySchedulers());
    }

    public Observable<UpdataPicInfo> setUpdataPic(String upPic){
        // upPic is a single String, unlike uploadMorePic, which takes a list, and upLoadVideoFile,
        // which takes a multipart part.
        return mControlApi.setUpdataPic(upPic).compose(SchedulersCompat.<UpdataPicInfo>applySchedulers());
    }

    public Observable<ProvinceAndCityInfo> getProvincesList(){
        // getProvincesList, getProvincesToCity and getCityToArea all return ProvinceAndCityInfo,
        // so one bean type carries each level of the list.
        return mControlApi.getProvincesList().compose(SchedulersCompat.<ProvinceAndCityInfo>applySchedulers());
    }

    public Observable<ProvinceAndCityInfo> getProvincesToCity(String code){
        // Takes one code, as getCityToArea does; both are Strings, so passing a code of the wrong
        // level still compiles.
        return mControlApi.getProvincesToCity(code).compose(SchedulersCompat.<ProvinceAndCityInfo>applySchedulers());
    }
    public Observable<ProvinceAndCityInfo> getCityToArea(String code){
        return mControlApi.getCityToArea(code).compose(SchedulersCompat.<ProvinceAndCityInfo>applySchedulers());
    }

    /**
     * mobile then type, both Strings passed by position; the reply bean is SmsCodeInfo.
     */
    public Observable<SmsCodeInfo> getMobileCode(String mobile,String type){
        return mControlApi.getMobileCode(mobile,type).compose(SchedulersCompat.<SmsCodeInfo>applySchedulers());
    }

    /**
     * Arguments are passed by position: mobile, new_mobile, code. All are Strings, so swapping
     * two still compiles.
     */
    public Observable<AllBean> changemobile(String mobile,String new_mobile,String code){
        return mControlApi.changemobile(mobile,new_mobile,code).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<BankListInfo> getBankList(String type){
        // Takes a type, while getBankInfo and getBankCashoutInfo take nothing and return their own
        // beans.
        return mControlApi.getBankList(type).compose(SchedulersCompat.<BankListInfo>applySchedulers());
    }

    public Observable<AllBean> setBandBank(String card,String name,String cate_id){
        // The details go as three Strings in the order card, name, cate_id; the reply is the
        // shared AllBean, as for most calls that change data.
        return mControlApi.setBandBank(card,name,cate_id).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<BankInfo> getBankInfo(){
        return mControlApi.getBankInfo().compose(SchedulersCompat.<BankInfo>applySchedulers());
    }

    /**
     * Parameter order is c_id, c_type, type, range, then lon/lat and paging. getSiteLife puts type,
     * cid and the region code first, so keep each call matched to its own signature.
     */
    public Observable<PageShowLifeInfo> getPageShow(String c_id, String c_type, String type, String range, String lon, String lat, String page, String pagesize){
        // lon and lat travel as Strings, so callers format the coordinates themselves before
        // calling.
        return mControlApi.getPageShow(c_id,c_type,type,range,lon,lat,page,pagesize).compose(SchedulersCompat.<PageShowLifeInfo>applySchedulers());
    }

    /**
     * type, cid and the region code come first here, before the location, unlike getPageShow and
     * getPageShowVip.
     */
    public Observable<SiteLifeInfo> getSiteLife( String type,String cid,String code, String lon,  String lat, String page, String limit){
        // Paging here is page and limit, while getPageShow and getPageShowVip name their pair page
        // and pagesize.
        return mControlApi.getSiteLife(type,cid,code,lon,lat,page,limit).compose(SchedulersCompat.<SiteLifeInfo>applySchedulers());
    }

    /**
     * Same order as getPageShow but without type.
     */
    public Observable<PageShowViPInfo> getPageShowVip(String c_id, String c_type, String range, String lon, String lat, String page, String pagesize){
        // Returns PageShowViPInfo rather than PageShowLifeInfo, so callers handle the two list
        // replies separately.
        return mControlApi.getPageShowVip(c_id,c_type,range,lon,lat,page,pagesize).compose(SchedulersCompat.<PageShowViPInfo>applySchedulers());
    }

    public Observable<QuanjiInfo> getQuanji(){
        return mControlApi.getQuanji().compose(SchedulersCompat.<QuanjiInfo>applySchedulers());
    }

    public Observable<FindFineInfo> getFindFine(String type,String code,String lon,String lat,String page,String limit){
        // Six positional Strings: type, code, lon, lat, page, limit.
        return mControlApi.getFindFine(type,code,lon,lat,page,limit).compose(SchedulersCompat.<FindFineInfo>applySchedulers());
    }

    public Observable<CompanyInfo> getCompanyList(String type,String code,String lon,String lat,String page,String limit){
        // Same six arguments in the same order as getFindFine; only the ApiService method and the
        // response bean differ.
        return mControlApi.getCompanyList(type,code,lon,lat,page,limit).compose(SchedulersCompat.<CompanyInfo>applySchedulers());
    }

    public Observable<MineCenterInfo> getMineCenter(){
        return mControlApi.getMineCenter().compose(SchedulersCompat.<MineCenterInfo>applySchedulers());
    }

    public Observable<GuanZhuCompanyInfo> getGuanZhuCompany(String page ,String pagesize){
        // Paging only, page and pagesize; getFindFineList adds user_id in front of the same pair.
        return mControlApi.getGuanZhuCompany(page,pagesize).compose(SchedulersCompat.<GuanZhuCompanyInfo>applySchedulers());
    }

    public Observable<BusinessFindFineInfo> getFindFineList(String user_id,String page,String pagesize){
        return mControlApi.getFindFineList(user_id,page,pagesize).compose(SchedulersCompat.<BusinessFindFineInfo>applySchedulers());
    }

    public Observable<IssueCardInfo> getIssueCard(String userId){
        // getIssueCard and getCompanyInfo each take only a user id and differ only in the
        // ApiService method and the bean.
        return mControlApi.getIssueCard(userId).compose(SchedulersCompat.<IssueCardInfo>applySchedulers());
    }

    public Observable<BusinessCompanyInfo> getCompanyInfo(String userId){
        return mControlApi.getCompanyInfo(userId).compose(SchedulersCompat.<BusinessCompanyInfo>applySchedulers());
    }

    public Observable<SettingInfo> getSettingInfo(){
        return mControlApi.getSettingInfo().compose(SchedulersCompat.<SettingInfo>applySchedulers());
    }

    public Observable<CollectFollowListInfo> getCollectFollowList(String page, String limit){
        // The only wrapper whose name differs from the ApiService method it calls: it passes page
        // and limit to getGuanzhuFine and returns CollectFollowListInfo.
        return mControlApi.getGuanzhuFine(page,limit).compose(SchedulersCompat.<CollectFollowListInfo>applySchedulers());
    }

    public Observable<AllBean> sendCompanyAff(String company,String realname,String idcard,String license,String idimg){
        // Five Strings in the order company, realname, idcard, license, idimg; idimg is a String,
        // not a file part.
        return mControlApi.sendCompanyAff(company,realname,idcard,license,idimg).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setAuthRealName(String realname,String idcard){
        // Takes only realname then idcard; sendCompanyAff sends the same two fields inside a
        // longer list.
        return mControlApi.setAuthRealName(realname,idcard).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * uid and type come before the paging pair page, limit, as in getAllSearch. Keep their order
     * consistent when calling.
     */
    public Observable<IssuePriceInfo> issuePriceInfo(String uid,String type,String page,String limit){
        return mControlApi.issuePriceInfo(uid,type,page,limit).compose(SchedulersCompat.<IssuePriceInfo>applySchedulers());
    }

    public Observable<AboutInfo> getAbout(){
        return mControlApi.getAbout().compose(SchedulersCompat.<AboutInfo>applySchedulers());
    }

    public Observable<SystemMsgInfo> getArticleList(String type,String page,String limit){
        // type comes before the paging pair page, limit; the reply bean is SystemMsgInfo.
        return mControlApi.getArticleList(type,page,limit).compose(SchedulersCompat.<SystemMsgInfo>applySchedulers());
    }

    public Observable<FeedBackInfo> getFeedback(){
        return mControlApi.getFeedback().compose(SchedulersCompat.<FeedBackInfo>applySchedulers());
    }

    public Observable<AllBean> setFeedback(String note,String telnum){
        // note comes first and telnum second; getFeedback above is the argument-free call that
        // returns FeedBackInfo.
        return mControlApi.setFeedback(note,telnum).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<LoginInfo> setLogin(String mobile ,String code){
        // setLogin and setRigister take the same mobile and code and both return LoginInfo; only
        // the ApiService method differs, so calling the wrong one still compiles.
        return mControlApi.setLogin(mobile,code).compose(SchedulersCompat.<LoginInfo>applySchedulers());
    }

    public Observable<LoginInfo> setRigister(String mobile ,String code){
        return mControlApi.setRigister(mobile,code).compose(SchedulersCompat.<LoginInfo>applySchedulers());
    }

    public Observable<MsgCenterListInfo> getMsgCerterInfo(String page,String limit){
        return mControlApi.getMsgCerterInfo(page,limit).compose(SchedulersCompat.<MsgCenterListInfo>applySchedulers());
    }

    public Observable<UploadPicInfo> uploadMorePic(ArrayList<String> images){
        // The list object itself is handed on; nothing here copies it or checks that it is
        // non-empty.
        return mControlApi.uploadMorePic(images).compose(SchedulersCompat.<UploadPicInfo>applySchedulers());
    }

    /**
     * Seven positional Strings: province_id, city_id, area_id, then province, city, area, and
     * address last.
     */
    public Observable<BandAddressInfo> bindHabitationAddress(String province_id,String city_id,String area_id,String province,String city,String area,String address){
        return mControlApi.bindHabitationAddress(province_id,city_id,area_id,province,city,area,address).compose(SchedulersCompat.<BandAddressInfo>applySchedulers());
    }

    public Observable<AllBean> setMydel(String id,String type){
        // id then type; type goes second, as in setCollect.
        return mControlApi.setMydel(id,type).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AccetAmountInfo> getAccetAmount(){
        return mControlApi.getAccetAmount().compose(SchedulersCompat.<AccetAmountInfo>applySchedulers());
    }

    public Observable<AccetDescListInfo> getAccetdescList(String page,String limit){
        // Only the paging pair; getAccetAmount is the argument-free call that returns
        // AccetAmountInfo.
        return mControlApi.getAccetdescList(page,limit).compose(SchedulersCompat.<AccetDescListInfo>applySchedulers());
    }

    public Observable<ChoicePowerInfo> choicePower(String id,String type,String price){
        // price travels as a String like every other value here, so any number formatting is the
        // caller's job.
        return mControlApi.choicePower(id,type,price).compose(SchedulersCompat.<ChoicePowerInfo>applySchedulers());
    }

    public Observable<ZanAddInfo> setZanAdd(String id,String type,String cate){
        // The same id, type order as setCollect, plus a third value, cate; the reply is
        // ZanAddInfo.
        return mControlApi.setZanAdd(id,type,cate).compose(SchedulersCompat.<ZanAddInfo>applySchedulers());
    }

    public Observable<CollectAddInfo> setCollect(String id,String type){
        return mControlApi.setCollect(id,type).compose(SchedulersCompat.<CollectAddInfo>applySchedulers());
    }

    public Observable<AllBean> setUserComment(String chat_id,String content){
        // chat_id, then content; setComment instead takes id, content and type, so the two differ
        // in both parameter names and count.
        return mControlApi.setUserComment(chat_id,content).compose(SchedulersCompat.<AllBean>applySchedulers());
    }
    public Observable<AllBean> setComment(String id,String content,String type){
        return mControlApi.setComment(id,content,type).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<OrderReadInfo> setOrderRead(String id){
        return mControlApi.setOrderRead(id).compose(SchedulersCompat.<OrderReadInfo>applySchedulers());
    }

    public Observable<FineDetailInfo> getFineDetail(String id){
        return mControlApi.getFineDetail(id).compose(SchedulersCompat.<FineDetailInfo>applySchedulers());
    }
    public Observable<CommentListinfo> getCommentList(String id){
        // Takes the same single id as getFineDetail, but the two are separate calls, each with its
        // own bean.
        return mControlApi.getCommentList(id).compose(SchedulersCompat.<CommentListinfo>applySchedulers());
    }

    public Observable<ComplaintTagInfo> getComplaintTags(){
        return mControlApi.getComplaintTags().compose(SchedulersCompat.<ComplaintTagInfo>applySchedulers());
    }

    public Observable<AllBean> getComplaint(String id,String type,String content,String cid){
        // Four Strings in the order id, type, content, cid, answered with AllBean.
        return mControlApi.getComplaint(id,type,content,cid).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> sendMessageInfo(String content,String imgs,String a_id,String lon,String lat,String address,String type,String price,String video,String video_img){
        // Ten positional Strings, the longest list here: content, imgs, a_id, lon, lat, address,
        // type, price, video, video_img. imgs and video are Strings, not file parts like the
        // argument to upLoadVideoFile.
        return mControlApi.sendMessageInfo(content,imgs,a_id,lon,lat,address,type,price,video,video_img).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * Field order differs from sendMessageInfo: cate_id and cid come first, and address is last.
     */
    public Observable<AllBean> sendLifeInfoMessage(String cate_id,String cid,String content,String imgs,String a_id,String lon,String lat,String address){
        return mControlApi.sendLifeInfoMessage(cate_id,cid,content,imgs,a_id,lon,lat,address).compose(SchedulersCompat.<AllBean>applySchedulers());
    }
    public Observable<MsgDetailInfo> getLiuyanDetail(String chat_id){
        return mControlApi.getLiuyanDetail(chat_id).compose(SchedulersCompat.<MsgDetailInfo>applySchedulers());
    }
    public Observable<NoticeInfo> getNotice(){
        return mControlApi.getNotice().compose(SchedulersCompat.<NoticeInfo>applySchedulers());
    }

    public Observable<GetBankInfo> getBankCashoutInfo(){
        return mControlApi.getBankCashoutInfo().compose(SchedulersCompat.<GetBankInfo>applySchedulers());
    }

    public Observable<RechargeInfo> setRecharge(String payAmount){
        // payAmount is a String; the reply is RechargeInfo, separate from the MakePayOrderInfo
        // that getOrderMakePay returns.
        return mControlApi.setRecharge(payAmount).compose(SchedulersCompat.<RechargeInfo>applySchedulers());
    }

    /**
     * Takes only the order number and a type.
     */
    public Observable<MakePayOrderInfo> getOrderMakePay(String order_num,String type){
        return mControlApi.getOrderMakePay(order_num,type).compose(SchedulersCompat.<MakePayOrderInfo>applySchedulers());
    }

    public Observable<SystemNoticeInfo> getSystemNotice(){
        return mControlApi.getSystemNotice().compose(SchedulersCompat.<SystemNoticeInfo>applySchedulers());
    }

    /**
     * keywords sits before the paging pair; otherwise the order is that of getFindFine.
     */
    public Observable<FindFineInfo> getAllSearch(String type, String code, String lon, String lat, String keywords, String page, String limit){
        return mControlApi.getAllSearch(type,code,lon,lat,keywords,page,limit).compose(SchedulersCompat.<FindFineInfo>applySchedulers());
    }

    /**
     * Same order as getAllSearch: keywords sits before the paging pair, unlike getCompanyList.
     */
    public Observable<CompanyInfo> getCompanyAllSearch(String type, String code, String lon, String lat, String keywords, String page, String limit){
        return mControlApi.getCompanyAllSearch(type,code,lon,lat,keywords,page,limit).compose(SchedulersCompat.<CompanyInfo>applySchedulers());
    }

    public Observable<AllBean> setTixian(String money, String code){
        // money then code, both Strings; sendPay below takes money alone.
        return mControlApi.setTixian(money,code).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<UpdateVideoInfo> upLoadVideoFile(MultipartBody.Part videoFile){
        // The only wrapper taking an OkHttp MultipartBody.Part; the caller builds the part, and it
        // is passed on unchanged.
        return mControlApi.upLoadVideoFile(videoFile).compose(SchedulersCompat.<UpdateVideoInfo>applySchedulers());
    }

    public Observable<AllBean> sendPay(String money){
        return mControlApi.sendPay(money).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<MsgStatusInfo> getMsgStatus(){
        return mControlApi.getMsgStatus().compose(SchedulersCompat.<MsgStatusInfo>applySchedulers());
    }

    public Observable<AllBean> setNickName(String content){
        return mControlApi.setNickName(content).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setRealNameHide(String is_show){
        // is_show is a String, not a boolean, so the flag must be supplied as text in whatever
        // form the server accepts.
        return mControlApi.setRealNameHide(is_show).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setChangeMsg(String id){
        return mControlApi.setChangeMsg(id).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setMsgDelete(String chat_id){
        // Takes chat_id, the same key that getLiuyanDetail and setUserComment take; setChangeMsg
        // above takes a plain id.
        return mControlApi.setMsgDelete(chat_id).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> setSign(String type,String value){
        // Two Strings, type then value, passed by position.
        return mControlApi.setSign(type,value).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    /**
     * Seven positional Strings ending in the region code and the location: code, lon, lat.
     */
    public Observable<AllBean> setUpDirectory(String company,String mobile,String des,String address,String code,String lon,String lat){
        return mControlApi.setUpDirectory(company,mobile,des,address,code,lon,lat).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<AllBean> releaseTUi(String id,String cate_id){
        // id then cate_id; swapping them still compiles, since both are Strings.
        return mControlApi.releaseTUi(id,cate_id).compose(SchedulersCompat.<AllBean>applySchedulers());
    }

    public Observable<HasDirectoryInfo> getHasDirectory(){
        return mControlApi.getHasDirectory().compose(SchedulersCompat.<HasDirectoryInfo>applySchedulers());
    }

    public Observable<HasAuthInfo> hasAuth(){
        // hasAuth and getHasDirectory take no arguments; each returns its own bean for the caller
        // to inspect.
        return mControlApi.hasAuth().compose(SchedulersCompat.<HasAuthInfo>applySchedulers());
    }

    public Observable<UpdateVersionInfo> getUpdateVersion(String type,String version){
        // type then version, both Strings; this class only passes them on, so any version
        // comparison happens outside it.
        return mControlApi.getUpdateVersion(type,version).compose(SchedulersCompat.<UpdateVersionInfo>applySchedulers());
    }
}
