/*
 * Sends each of this screen's requests to the matching DataManager method and delivers the result
 * back to the view. Each subscription gets two Action1 callbacks. The success callback passes a
 * non-null result to the matching mView method. The error callback prints the stack trace and then
 * calls mView.onFailer. Each subscription is handed to addSubscribe from BasePresenter. A null
 * result is dropped, so the view gets neither a success nor a failure callback for that request.
 */
package com.belvavia.xiyan.ui.life;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AccetAmountInfo;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SiteLifeInfo;
import com.belvavia.xiyan.bean.SystemNoticeInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.net.DataManager;

import java.util.ArrayList;

import rx.functions.Action1;

public class LifeInfoTabPresenter extends BasePresenter<LifeInfoTabContract.View>
        implements LifeInfoTabContract.Presenter {

    public LifeInfoTabPresenter(Activity activity, LifeInfoTabContract.View view) {
        super(activity, view);
    }

    /**
     * Passes all seven arguments through unchanged and in the same order, so callers must already
     * have them in the form DataManager expects, page and limit included.
     */
    @Override
    public void getSiteLife(String type, String cid, String code, String lon, String lat, String page, String limit) {
        addSubscribe(DataManager.getInstance().getSiteLife(type,cid,code,lon,lat,page,limit)
                .subscribe(new Action1<SiteLifeInfo>() {
                    @Override
                    public void call(SiteLifeInfo data) {
                        // A null result is ignored rather than reported, so a view waiting on
                        // onSiteLifeInfo is not told the request ended.
                        if (data != null) {
                           mView.onSiteLifeInfo(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The trace is printed before the view is told, so the error still reaches
                        // the log if the view's failure handling throws.
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));

    }

    @Override
    public void setUserComment(String id, String content) {
        // The third argument is always "1" here. Callers choose only id and content.
        addSubscribe(DataManager.getInstance().setComment(id, content, "1")
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean data) {
                        if (data != null) {
                           mView.onUserComment(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    /**
     * The whole list of paths goes to DataManager in one call, and only one UploadPicInfo is
     * handled per emission, through onLoadMorePic.
     */
    @Override
    public void upLoadMoreImage(ArrayList<String> files) {
        addSubscribe(DataManager.getInstance().uploadMorePic(files)
                .subscribe(new Action1<UploadPicInfo>() {
                    @Override
                    public void call(UploadPicInfo data) {
                        if (data != null) {
                            mView.onLoadMorePic(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    /**
     * The eight arguments are forwarded in the order given. Because they are all Strings, swapping
     * two at a call site compiles without error.
     */
    @Override
    public void sendLifeInfoMessage(String cate_id, String cid, String content, String imgs, String a_id, String lon, String lat, String address) {
        addSubscribe(DataManager.getInstance().sendLifeInfoMessage(cate_id,cid,content,imgs,a_id,lon,lat,address)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean data) {
                        if (data != null) {
                           mView.onSendLifeInfoMessage(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    /**
     * Takes no arguments. The result goes to onSystemNotice, and a failure shares the same
     * onFailer callback as every other request here.
     */
    @Override
    public void getSystemNotice() {
        addSubscribe(DataManager.getInstance().getSystemNotice()
                .subscribe(new Action1<SystemNoticeInfo>() {
                    @Override
                    public void call(SystemNoticeInfo data) {
                        if (data != null) {
                           mView.onSystemNotice(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    /**
     * The amount is passed on as the caller's String, with no parsing or range check in this
     * method.
     */
    @Override
    public void sendPay(String money) {
        addSubscribe(DataManager.getInstance().sendPay(money)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean data) {
                        if (data != null) {
                           mView.onsendPay(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    /**
     * The failure path here differs from the other methods in this file.
     */
    @Override
    public void getAccetAmount() {
        addSubscribe(DataManager.getInstance().getAccetAmount()
                .subscribe(new Action1<AccetAmountInfo>() {
                    @Override
                    public void call(AccetAmountInfo data) {
                        if (data != null) {
                           mView.onAccetAmount(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only this error callback runs handleError, and it runs before the stack
                        // trace is printed and before the view's onFailer.
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    /**
     * Both id and type are forwarded as given, and the result reaches the view through
     * onMyDelInfo.
     */
    @Override
    public void setMydel(String id, String type) {
        addSubscribe(DataManager.getInstance().setMydel(id, type)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean data) {
                        if (data != null) {
                           mView.onMyDelInfo(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));

    }

}
