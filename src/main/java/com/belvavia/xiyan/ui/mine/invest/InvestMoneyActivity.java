/*
 * Shows a recharge screen where the user enters an amount, picks WeChat Pay or Alipay, and pays.
 * Submitting calls setRecharge. onRecharge takes the order number from a 200 reply and asks
 * getOrderMakePay for payment parameters. onOrderMakePay then hands those parameters to
 * setServiceType, which starts either the WeChat request or the Alipay task. The payMent field is
 * read at both steps, so the choice current when each reply arrives decides the method. Success is
 * signalled either by a PayNoticeEvent through EventBus or by an Alipay result posted to mHandler.
 */
package com.belvavia.xiyan.ui.mine.invest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.MakePayOrderInfo;
import com.belvavia.xiyan.bean.RechargeInfo;
import com.belvavia.xiyan.event.PayNoticeEvent;
import com.belvavia.xiyan.utils.AuthResult;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *类描述：充值
 **/
public class InvestMoneyActivity extends BaseActivity<InvestMoneyPresenter>
    implements View.OnClickListener, InvestMoneyContract.View {

  /**
   * Assigned only in getPresenter. onClick, onRecharge and onOrderMakePay call it directly, so
   * getPresenter must have run before any of them.
   */
  private InvestMoneyPresenter mPresenter;

  @BindView(R.id.et_price)
  EditText et_price;
  @BindView(R.id.tv_account_money)
  TextView tv_account_money;
  @BindView(R.id.rl_weichat)
  LinearLayout rl_weichat;
  @BindView(R.id.iv_choice_weichat)
  ImageView iv_choice_weichat;
  @BindView(R.id.rl_ali)
  LinearLayout rl_ali;
  @BindView(R.id.iv_choice_ali)
  ImageView iv_choice_ali;
  @BindView(R.id.btn_sub)
  Button btn_sub;
  @BindView(R.id.fake_status_bar)
  View fake_status_bar;

  /**
   * Starts as "1". The two payment-row clicks switch it, and the same value is both sent to
   * getOrderMakePay and tested in setServiceType.
   */
  private String payMent="1";//1微信2支付宝

  @Override
  protected InvestMoneyPresenter getPresenter() {
    // Repeated calls return the same instance, so the base class and this activity share one
    // presenter.
    if (mPresenter == null) {
      mPresenter = new InvestMoneyPresenter(this, this);
    }
    return mPresenter;
  }

  @Override
  protected void initEventAndData() {
    // Paired with unregister in onDestroy; onMessageEvent receives events only while registered.
    EventBus.getDefault().register(this);
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    // A missing extra gives 0.0. Float concatenation shows 12.5 as "12.5" and 10 as "10.0".
    float balance = getIntent().getFloatExtra("balance",(float) 0.0);
    tv_account_money.setText("当前余额："+balance+"元");
    initListener();
    fitterScreen();
    // Asked at startup, before any Alipay payment can begin.
    requestPermission();
  }

  private void fitterScreen() {
    // mIsNeed comes from the base class. When it is set, the placeholder view takes the status
    // bar's height so content starts below the translucent status bar set above.
    if(mIsNeed){
      int heightSupport = DisplayCutoutUtil.getStatusBarHeight(this);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.height = heightSupport;
      fake_status_bar.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void onFailer(Throwable e) {

  }
  private void initListener() {
    rl_weichat.setOnClickListener(this);
    rl_ali.setOnClickListener(this);
    btn_sub.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The two rows swap which check image is shown and set payMent. The button sends only the
    // typed amount.
    switch (v.getId()){
      case R.id.rl_weichat:
        iv_choice_weichat.setImageDrawable(getResources().getDrawable(R.mipmap.choice_press));
        iv_choice_ali.setImageDrawable(getResources().getDrawable(R.mipmap.choice_normal));
        payMent="1";
        break;
      case R.id.rl_ali:
        iv_choice_weichat.setImageDrawable(getResources().getDrawable(R.mipmap.choice_normal));
        iv_choice_ali.setImageDrawable(getResources().getDrawable(R.mipmap.choice_press));
        payMent="2";
        break;
      case R.id.btn_sub:
        String price = et_price.getText().toString().trim();
        // Only emptiness is checked. Input of spaces trims to "" and gets the toast, while any
        // non-empty text such as "0.5" goes to setRecharge as typed.
        if(!TextUtils.isEmpty(price)){
          mPresenter.setRecharge(price);
        }else{
          showToast("请输入充值金额");
        }
        break;
      default:
        break;
    }
  }


  /*****
   * 提交订单
   */
  @Override
  public void onRecharge(RechargeInfo info) {
    // 200 moves on to the pay step and 422 shows the server's message. Any other code is ignored
    // with no feedback.
    switch (info.getCode()) {
      case 200:
       RechargeInfo.DataBean data = info.getData();
       // A 200 reply without data ends the flow silently.
       if(data!=null){
         String order_num = data.getOrder_num();
          // payMent is read when the reply arrives, not when the button was pressed.
          mPresenter.getOrderMakePay(order_num,payMent);
       }
        break;

      case 422:
        showToast(info.getMessage());
        break;
      default:

        break;
    }
  }
  /******
   * 订单支付
   */
  @Override
  public void onOrderMakePay(MakePayOrderInfo info) {
    switch (info.getCode()) {
      case 200:
        MakePayOrderInfo.DataBean data = info.getData();
        if(data!=null){
          String url = data.getUrl();
          String appid = data.getAppid();
          String noncestr = data.getNoncestr();
          String packages = data.getPackages();
          String partnerid = data.getPartnerid();
          String sign = data.getSign();
          String sub_appid = data.getSub_appid();
          String sub_mch_id = data.getSub_mch_id();
          String prepayid = data.getPrepayid();
          String timestamp = data.getTimestamp();
          String payment = data.getPayment();
          // Only data is passed on; setServiceType reads the fields it needs itself.
          setServiceType(data);
        }
        break;

      case 422:
        showToast(info.getMessage());
        break;
      default:

        break;
    }
  }

  /**
   * MAIN thread mode delivers on the UI thread, where finish and showToast belong. Only flag "0"
   * counts as success; any other flag leaves the screen open with no message.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(PayNoticeEvent event){
    if(event!=null&&"0".equals(event.getFlag())){
      showToast("支付成功");
      finish();
    }
  }


  private void setServiceType(MakePayOrderInfo.DataBean data) {

    String url = data.getUrl();
    String appid = data.getAppid();
    String noncestr = data.getNoncestr();
    String packages = data.getPackages();
    String partnerid = data.getPartnerid();
    String sign = data.getSign();
    String sub_appid = data.getSub_appid();
    String sub_mch_id = data.getSub_mch_id();
    String prepayid = data.getPrepayid();
    String timestamp = data.getTimestamp();
    String payment = data.getPayment();
    // WeChat uses the signed prepay fields, and Alipay uses only url as its order string. A
    // payMent other than "1" or "2" starts neither.
    if("1".equals(payMent)){
      wechatPay(appid,noncestr,packages,partnerid,sign,prepayid,timestamp);
    }else if("2".equals(payMent)){
      aliPay(url);
    }
  }

  /*******
   * 微信支付
   */
  private void wechatPay(String appId,String nonceStr,String packages,String partnerId,String sign,String prepayId,String timeStamp) {
    // The app id is supplied by registerApp from the server's appid, not at creation.
    IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
    iwxapi.registerApp(appId);
    PayReq payReq = new PayReq(); //初始化支付实体
    payReq.appId = appId; //微信开放平台审核通过的应用APPID（请微信官网注册APPID）
    payReq.partnerId = partnerId; //微信支付分配的商户号
    payReq.prepayId = prepayId; //预支付订单
    payReq.nonceStr = nonceStr; //随机字符串，不长于32位
    payReq.timeStamp = timeStamp; //时间戳
    payReq.packageValue = packages;//扩展字段
    payReq.sign = sign;//签名
    // The outcome is not handled in this method. The screen closes on success only when a
    // PayNoticeEvent with flag "0" arrives.
    iwxapi.sendReq(payReq);  //发送调起支付
  }

  /******************************     支付宝支付         ******************************/
  private static final int SDK_PAY_FLAG = 1;
  /**
   * Created on the main thread with the default constructor, so messages from the Alipay worker
   * are handled there, where views may be touched.
   */
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case SDK_PAY_FLAG:
          // aliPay puts the Map returned by payV2 into obj, which is what this cast expects.
          @SuppressWarnings("unchecked")
          AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
          String resultStatus = authResult.getResultStatus();
          String resultCode = authResult.getResultCode();
          // 判断resultStatus 为“9000”则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // finish only schedules the close, so the toast after it is still shown. Every status
            // other than "9000" shows the failure toast instead.
            finish();
            showToast("支付成功");
          } else {
            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
          }
          break;
        default:
          break;
      }
    }
  };
  private void aliPay(final String url) {
    // payV2 blocks until the user finishes in the Alipay flow, which is why it runs on a new
    // thread.
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(InvestMoneyActivity.this);
        Map<String, String> result = alipay.payV2(url, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // Posting through mHandler brings the result back to the main thread instead of touching
        // views from the worker.
        mHandler.sendMessage(msg);
      }
    };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }



  /**
   * Matched in onRequestPermissionsResult to recognise this screen's own request.
   */
  private static final int PERMISSIONS_REQUEST_CODE = 1002;

  private void requestPermission() {
    // 支付宝 SDK 所需的权限
    int check = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
    int check1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // If either permission is missing, both are requested, even when one is already granted.
    if (check != PackageManager.PERMISSION_GRANTED
        || check1 != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
          new String[] { Manifest.permission.READ_PHONE_STATE ,Manifest.permission.WRITE_EXTERNAL_STORAGE},
          PERMISSIONS_REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == PERMISSIONS_REQUEST_CODE) {
      // An empty result array, as Android returns when the request is interrupted, gets the same
      // toast as a denial.
      if (grantResults.length ==0 ) {
        showToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
      } else {
        // At most one toast: the loop stops at the first denied permission.
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            showToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
            break;
          }
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with register in initEventAndData. Without it, EventBus would keep a reference to the
    // destroyed activity.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_invest_money;
  }
}
