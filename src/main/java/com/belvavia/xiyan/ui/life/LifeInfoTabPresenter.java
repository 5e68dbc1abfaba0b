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

/**
 * Presenter for the life info tab. Each method starts one DataManager request, registers it
 * through addSubscribe and passes the result or the error to the view.
 */
public class LifeInfoTabPresenter extends BasePresenter<LifeInfoTabContract.View>
        implements LifeInfoTabContract.Presenter {

    public LifeInfoTabPresenter(Activity activity, LifeInfoTabContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSiteLife(String page, String index, String Description, String parentId, String title, String updataTime, String releaseTime) {
        // A null result is dropped without any view callback, so the view gets neither success nor
        // onFailer for it. The other methods here follow the same rule.
        addSubscribe(DataManager.getInstance().getSiteLife(page,index,Description,parentId,title,updataTime,releaseTime)
                .subscribe(new Action1<SiteLifeInfo>() {
                    @Override
                    public void call(SiteLifeInfo data) {
                        if (data != null) {
                           mView.onSiteLifeInfo(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // onFailer is shared by every request in this presenter, so the view
                        // cannot tell from this callback alone which request failed.
                        mView.onFailer(throwable);
                    }
                }));

    }

    @Override
    public void setUserComment(String page, String index) {
        // The third argument is always "1" here. Callers choose only page and index.
        addSubscribe(DataManager.getInstance().setComment(page, index, "1")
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

    @Override
    public void upLoadMoreImage(ArrayList<String> publishImage1) {
        // The whole list goes in one request, and the view receives a single UploadPicInfo for it.
        addSubscribe(DataManager.getInstance().uploadMorePic(publishImage1)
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

    @Override
    public void sendLifeInfoMessage(String nick_name, String avatar, String parent_user_id, String dynamic_id, String tid, String content, String pain_tag, String infoPicArr) {
        addSubscribe(DataManager.getInstance().sendLifeInfoMessage(nick_name,avatar,parent_user_id,dynamic_id,tid,content,pain_tag,infoPicArr)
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

    @Override
    public void sendPay(String price) {
        addSubscribe(DataManager.getInstance().sendPay(price)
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

    @Override
    public void getAccetAmount() {
        // This is the only request in this presenter whose error path also runs handleError.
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
                        // handleError runs before the stack trace and the view callback, so
                        // whatever it does happens before onFailer.
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void setMydel(String is_first, String home_user_id) {
        addSubscribe(DataManager.getInstance().setMydel(is_first, home_user_id)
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
