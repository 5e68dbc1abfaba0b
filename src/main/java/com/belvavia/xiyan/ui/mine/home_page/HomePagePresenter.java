/*
 * Runs the home page's network requests through DataManager and forwards each result to the view.
 * Every method subscribes to an rx Observable with a success action and an error action, and
 * registers the subscription with addSubscribe from BasePresenter. A non-null result reaches the
 * matching View callback, while a null result is dropped with no callback at all. Every error is
 * printed and passed to onFailer. The three write calls also pass errors to handleError first; the
 * two read calls do not.
 */
package com.belvavia.xiyan.ui.mine.home_page;

import android.app.Activity;

import com.belvavia.xiyan.base.BasePresenter;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CollectAddInfo;
import com.belvavia.xiyan.bean.IssueCardInfo;
import com.belvavia.xiyan.bean.IssuePriceInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.net.DataManager;

import rx.functions.Action1;

public class HomePagePresenter extends BasePresenter<HomePageContract.View>
    implements HomePageContract.Presenter {
  public HomePagePresenter(Activity context, HomePageContract.View view) {
    super(context, view);
  }



  @Override
  public void getBusinessCard(String user_id) {
    // No scheduler is set here, so the thread the callbacks run on is whatever the Observable from
    // DataManager uses.
    addSubscribe(DataManager.getInstance()
        .getIssueCard(user_id)
        .subscribe(new Action1<IssueCardInfo>() {
          @Override
          public void call(IssueCardInfo info) {
            // A null payload triggers neither onBusinessCard nor onFailer, so the view hears
            // nothing for it.
            if (info != null) {
              mView.onBusinessCard(info);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // The stack trace is printed before the view is told. The view receives the same
            // Throwable object.
            throwable.printStackTrace();
            mView.onFailer(throwable);
          }
        }));
  }

  @Override
  public void issuePriceInfo(String user_id, String type, String page_num, String page_size) {
    addSubscribe(DataManager.getInstance()
        .issuePriceInfo(user_id, type, page_num,page_size)
        .subscribe(new Action1<IssuePriceInfo>() {
          @Override
          public void call(IssuePriceInfo info) {
            if (info != null) {
              mView.onIssuePriceInfo(info);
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
  public void setUserComment(String id, String content) {
    // A fixed third argument is passed to setComment; only id and content come from the caller.
    addSubscribe(DataManager.getInstance().setComment(id,content,"")
        .subscribe(new Action1<AllBean>() {
          @Override
          public void call(AllBean bean) {
            if (bean != null) {
              mView.onUserComment(bean);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // handleError runs before onFailer, so the base presenter's handling of the error
            // happens before the view reacts.
            handleError(throwable);
            throwable.printStackTrace();
            mView.onFailer(throwable);
          }
        }));
  }

  @Override
  public void setZanAdd(String id, String type) {
    // The third argument is always "1"; callers choose only id and type.
    addSubscribe(DataManager.getInstance().setZanAdd(id,type,"1")
        .subscribe(new Action1<ZanAddInfo>() {
          @Override
          public void call(ZanAddInfo bean) {
            if (bean != null) {
              mView.onZanAdd(bean);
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
  public void setCollect(String id, String type) {
    // id and type are passed to DataManager unchanged; the result arrives in onCollect.
    addSubscribe(DataManager.getInstance()
        .setCollect(id,type)
        .subscribe(new Action1<CollectAddInfo>() {
          @Override
          public void call(CollectAddInfo info) {
            if (info != null) {
              mView.onCollect(info);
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
