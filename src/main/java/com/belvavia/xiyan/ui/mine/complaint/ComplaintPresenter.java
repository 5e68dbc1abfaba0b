/*
 * Runs the two complaint requests through DataManager and hands each reply to the view. Each
 * subscription is passed to addSubscribe. On error both methods do the same three steps:
 * handleError, print the stack trace, then onFailer on the view.
 */
package com.belvavia.xiyan.ui.mine.complaint;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ComplaintTagInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

/**
 * 投诉界面
 */
public class ComplaintPresenter extends BasePresenter<ComplaintContract.View> implements ComplaintContract.Presenter {
    public ComplaintPresenter(Activity activity, ComplaintContract.View view) {
        super(activity, view);
    }

    @Override
    public void getComplaintTag() {
        addSubscribe(DataManager.getInstance().getComplaintTags().subscribe(new Action1<ComplaintTagInfo>() {
            @Override
            public void call(ComplaintTagInfo info) {
                // A null reply reaches neither onComplaintTag nor onFailer, so the screen gets no
                // callback at all.
                if (info != null) {
                    mView.onComplaintTag(info);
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
    public void setComplaint(String nid, String tag_id, String content, String cid) {
        // The four arguments go to DataManager in this order; tag_id is the comma-joined list of
        // selected tag IDs built by the activity.
        addSubscribe(DataManager.getInstance().getComplaint(nid, tag_id, content, cid).subscribe(new Action1<AllBean>() {
            @Override
            public void call(AllBean bean) {
                if (bean != null) {
                    mView.onComplaint(bean);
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
}
