/*
 * Receives the WeChat Pay result intent and lets the WeChat SDK parse it and call back into this
 * activity. The response's errCode is then posted on EventBus as text, and the activity closes
 * without showing anything.
 */
package com.belvavia.xiyan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvavia.xiyan.event.PayNoticeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果界面：把支付结果（errCode，"0" 为成功）通过 PayNoticeEvent 发给充值界面，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same null app id as InvestMoneyActivity.wechatPay, which registers the order's app id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent parses the result that the WeChat app sent in this intent and calls onResp
        // with it on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 0 成功，-1 错误，-2 用户取消
        EventBus.getDefault().post(new PayNoticeEvent(String.valueOf(resp.errCode)));
        finish();
    }
}
