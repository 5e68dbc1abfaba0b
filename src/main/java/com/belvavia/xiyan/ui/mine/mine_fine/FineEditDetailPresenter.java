/*
 * Relays the detail screen's requests to the shared DataManager and routes each result back to the
 * view. Every method follows one pattern: take an observable from DataManager and register its
 * subscription through addSubscribe. A non-null result goes to the matching view callback, and a
 * null one is dropped without notice. Any error is printed and forwarded to onFailer. No state is
 * kept between calls, so the methods may run in any order, but each callback reaches the view
 * through mView, which the constructor hands to the base class.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.bean.CommentListinfo;
import com.belvavia.xiyan.bean.FineDetailInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class FineEditDetailPresenter extends BasePresenter<FineEditDetailContract.View> implements FineEditDetailContract.Presenter {

    public FineEditDetailPresenter(Activity context, FineEditDetailContract.View mView) {
        super(context, mView);
    }

    /**
     * An error goes through handleError first, then is printed, then reaches onFailer, so the view
     * hears of the failure after the base class's own handling.
     */
    @Override
    public void getFineDetail(String id) {
        addSubscribe(DataManager.getInstance()
                .getFineDetail(id)
                .subscribe(new Action1<FineDetailInfo>() {
                    @Override
                    public void call(FineDetailInfo info) {
                        // A null result produces no callback at all, so the view gets neither
                        // onFineDetail nor onFailer for it.
                        if (info != null) {
                            mView.onFineDetail(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void getCommentList(String id) {
        // Same flow as getFineDetail, with the list result going to onCommentList.
        addSubscribe(DataManager.getInstance()
                .getCommentList(id)
                .subscribe(new Action1<CommentListinfo>() {
                    @Override
                    public void call(CommentListinfo info) {
                        if (info != null) {
                            mView.onCommentList(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void setZanAdd(String id, String model, String type) {
        addSubscribe(DataManager.getInstance()
                .setZanAdd(id, model, type)
                .subscribe(new Action1<ZanAddInfo>() {
                    @Override
                    public void call(ZanAddInfo info) {
                        if (info != null) {
                            // type picks the callback: "1" goes to onZanAdd, and any other value,
                            // null included, goes to onZanCommentAdd. id, model and type are also
                            // sent to the server unchanged.
                            if ("1".equals(type)) {
                                mView.onZanAdd(info);
                            } else {
                                mView.onZanCommentAdd(info);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void setUserComment(String id, String content) {
        // The third argument of setComment is always an empty string here, so this method only
        // ever supplies the id and the content.
        addSubscribe(DataManager.getInstance()
                .setComment(id, content, "")
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean allBean) {
                        if (allBean != null) {
                            mView.onComment(allBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void choicePower(String id, String type, String price) {
        addSubscribe(DataManager.getInstance()
                .choicePower(id, type, price)
                .subscribe(new Action1<ChoicePowerInfo>() {
                    @Override
                    public void call(ChoicePowerInfo info) {
                        if (info != null) {
                            mView.onChicePower(info);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Unlike the first four methods, this error handler skips handleError and only
                    // prints the error and forwards it to onFailer.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void setMydel(String id, String model) {
        addSubscribe(DataManager.getInstance()
                .setMydel(id, model)
                .subscribe(new Action1<AllBean>() {
                    @Override
                    public void call(AllBean allBean) {
                        // A non-null delete result reaches onMyDelInfo whatever its code; the view
                        // reads the code itself.
                        if (allBean != null) {
                            mView.onMyDelInfo(allBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    // As in choicePower, handleError is not called here.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

}
