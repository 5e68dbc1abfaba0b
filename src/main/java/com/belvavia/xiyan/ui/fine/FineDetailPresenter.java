/*
 * Fetches and posts the detail screen's data through DataManager and relays each outcome to the
 * view. Every method subscribes to a DataManager observable and registers the subscription with
 * addSubscribe. A non-null result goes to the matching View callback. On error the method runs
 * handleError, prints the stack trace and calls onFailer. A null result is dropped with no
 * callback at all, so the view should not wait on one.
 */
package com.belvavia.xiyan.ui.fine;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CommentListinfo;
import com.belvavia.xiyan.bean.FineDetailInfo;
import com.belvavia.xiyan.bean.OrderReadInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class FineDetailPresenter extends BasePresenter<FineDetailContract.View> implements FineDetailContract.Presenter {
    public FineDetailPresenter(Activity context, FineDetailContract.View view) {
        super(context, view);
    }

    @Override
    public void getFineDetail(String id) {
        // Wrapping subscribe in addSubscribe hands the returned Subscription to BasePresenter.
        addSubscribe(DataManager.getInstance().getFineDetail(id)
                .subscribe(new Action1<FineDetailInfo>() {
                    @Override
                    public void call(FineDetailInfo info) {
                        // A null detail is ignored: neither onFineDetail nor onFailer runs, so any
                        // loading state in the view stays as it was.
                        if (info != null)
                            mView.onFineDetail(info);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors run handleError first, then log, then notify the view; every
                        // request in this class ends its error path with the same three steps.
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));
    }

    @Override
    public void getCommentList(String id) {
        addSubscribe(DataManager.getInstance().getCommentList(id)
                .subscribe(new Action1<CommentListinfo>() {
                    @Override
                    public void call(CommentListinfo commentListinfo) {
                        // Comment lists follow the same null rule as the detail request.
                        if (commentListinfo != null)
                            mView.onCommentList(commentListinfo);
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

    /**
     * type and cate are passed through unchanged, and cate also picks which View callback gets the
     * result.
     */
    @Override
    public void setZanAdd(String id, final String type, final String cate) {
        // cate is final so the success callback can still read it when the response arrives.
        addSubscribe(DataManager.getInstance().setZanAdd(id, type, cate)
                .subscribe(new Action1<ZanAddInfo>() {
                    @Override
                    public void call(ZanAddInfo zanAddInfo) {
                        // The else binds to the inner if: "1" goes to onZanAdd, any other cate,
                        // null included, to onZanCommentAdd, and a null result to neither.
                        if (zanAddInfo != null)
                            if ("1".equals(cate))
                                mView.onZanAdd(zanAddInfo);
                            else
                                mView.onZanCommentAdd(zanAddInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed like reaches onFailer whatever cate was, so the view cannot
                        // tell a post like from a comment like here.
                        handleError(throwable);
                        throwable.printStackTrace();
                        mView.onFailer(throwable);
                    }
                }));

    }

    @Override
    public void setUserComment(String id, String content) {
        // The post id and the text go on in that order, with an empty string as the third
        // argument.
        addSubscribe(DataManager.getInstance().setComment(id, content, "")
        .subscribe(new Action1<AllBean>() {
            @Override
            public void call(AllBean allBean) {
                // onComment gets the raw AllBean; nothing here checks it for a success flag.
                if (allBean != null)
                    mView.onComment(allBean);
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
    public void setOrderRead(String id) {
        // Marking read follows the same pattern: a non-null OrderReadInfo goes to onOrderRead, and
        // errors go to onFailer.
        addSubscribe(DataManager.getInstance().setOrderRead(id)
        .subscribe(new Action1<OrderReadInfo>() {
            @Override
            public void call(OrderReadInfo orderReadInfo) {
                if (orderReadInfo != null)
                    mView.onOrderRead(orderReadInfo);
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
}
