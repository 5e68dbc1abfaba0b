/*
 * Tests the wallet screens: balance and history, top up, withdraw and card binding, each for a new
 * logged-in user from freshUser. Tests set balance and card data straight in the store, build the
 * screen, then check toasts, views and the store. orders counts the user's top-up orders. The
 * WeChat leg is closed by building the SDK's callback intent to WXPayEntryActivity and catching
 * the PayNoticeEvent it posts on EventBus.
 */
package com.belvavia.xiyan.ui.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.event.PayNoticeEvent;
import com.belvavia.xiyan.ui.mine.account.AccountActivity;
import com.belvavia.xiyan.ui.mine.cash_out.CashOutMoneyActivity;
import com.belvavia.xiyan.ui.mine.invest.InvestMoneyActivity;
import com.belvavia.xiyan.ui.mine.setting.bind_bank.BindBankActivity;
import com.belvavia.xiyan.widget.WheelViewBank;
import com.belvavia.xiyan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** J27-J30: wallet, top up, withdraw, bank card, against the backend stand-in. */
public class WalletTest extends AppTestBase {

    /**
     * Class-wide and never reset. With next at 0 the first user gets 13927000001, and the 139270
     * prefix keeps these users apart from MessagesTest's.
     */
    private static int next = 0;

    /** A fresh logged-in user. */
    private static Store.User freshUser() {
        Store.User u = server.store().addUser("139270" + String.format("%05d", ++next));
        loggedIn(server.store().newToken(u.mobile), 2);
        return u;
    }

    /**
     * Sets all three card fields under the store lock. Category "1" shows as the bank checked in
     * withdrawToBoundCard, while the wheel's second entry stores "2".
     */
    private static void bindCard(Store.User u) {
        synchronized (server.store()) {
            u.bankCateId = "1";
            u.bankCard = "6222020000000000001";
            u.bankHolder = "测试";
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void walletShowsBalanceAndHistoryAndSendsCashOutByCard() throws Exception {
        Store.User u = freshUser();
        server.store().addBalance(u.mobile, 30);
        ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await("history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The same 30 shows as "30.0" in tv_amount but "30.00" in tv_total and the history row, so
        // these views format differently.
        await("balance", () -> "30.0".equals(text(a, R.id.tv_amount)));
        assertEquals("30.00", text(a, R.id.tv_total));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+", ((TextView) row.findViewById(R.id.tv_money_type)).getText().toString());
        assertEquals("30.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());

        click(a, R.id.tv_invest);
        Intent invest = shadowOf(a).getNextStartedActivity();
        assertEquals(InvestMoneyActivity.class.getName(), invest.getComponent().getClassName());
        // The top-up intent carries the balance as a float extra.
        assertEquals(30f, invest.getFloatExtra("balance", 0), 0.001);
        click(a, R.id.tv_cash_out);
        // Without a bound card, cash-out opens the binding screen.
        assertEquals(BindBankActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        bindCard(u);
        c.pause().resume(); // reloads has_bank: tap until the reloaded value sends to cash-out
        // Each poll taps once and pops one intent, so the queue stays in step. Only a tap after
        // the reload reaches cash-out.
        await("has_bank", () -> {
            click(a, R.id.tv_cash_out);
            Intent next = shadowOf(a).getNextStartedActivity();
            return CashOutMoneyActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void historyPagesAfterAFailedLoadAndAReturn() throws Exception {
        Store.User u = freshUser();
        // Twelve entries fill a first page of ten and leave two for page 2.
        for (int i = 0; i < 12; i++) server.store().addBalance(u.mobile, 1);
        ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        await("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure(list, "user/commission");
        await("page 2", () -> list.getAdapter().getItemCount() == 12);
        c.pause().resume(); // back from another screen: the list starts again from page 1
        await("page 1 again", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void topUpEndsUnpaidOnBothChannels() throws Exception {
        Store.User u = freshUser();
        InvestMoneyActivity a = Robolectric.buildActivity(InvestMoneyActivity.class).setup().get();
        // The empty amount makes no order, since three taps in this test end with exactly two
        // orders.
        click(a, R.id.btn_sub);
        awaitToast("请输入充值金额");

        // WeChat (default): the order is made and sent; WeChat answers a failed payment.
        ((EditText) a.findViewById(R.id.et_price)).setText("50");
        click(a, R.id.btn_sub);
        await("order", () -> orders(u) == 1);
        await("sendReq", () -> {
            // The send is only visible through the SDK's log, so that tag is polled for the failed
            // send.
            for (ShadowLog.LogItem li : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
                if (li.msg.startsWith("sendReq failed")) return true; // no WeChat app here
            }
            return false;
        });
        // Builds what the SDK hands back after payment: a PayResp with ERR_COMM written into a
        // Bundle with the token key. It is addressed to WXPayEntryActivity with the pay content,
        // and MMessageActV2.send turns it into a started intent.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_COMM;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = b;
        // Cleared first, so the intent read next is the one send produced.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent fromWx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayNotices notices = new PayNotices();
        // Registered before the entry screen is built, since the event is posted while that screen
        // handles the intent. Idling the main looper runs any posted delivery before
        // unregistering.
        EventBus.getDefault().register(notices);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWx).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(notices);
        // A failed payment posts flag "-1" and closes the entry screen. The top-up screen stays
        // open without a success toast.
        assertEquals("-1", notices.flag);
        assertTrue(entry.isFinishing());
        assertFalse(a.isFinishing());
        assertFalse(ShadowToast.showedToast("支付成功"));

        // Alipay: PayTask answers unpaid.
        click(a, R.id.rl_ali);
        click(a, R.id.btn_sub);
        awaitToast("支付失败");
        // The rl_ali channel makes a second order, keeps the screen open and leaves the balance at
        // 0.
        assertEquals(2, orders(u));
        assertFalse(a.isFinishing());
        assertEquals(0, u.balance, 0.001);
    }

    public static class PayNotices {
        String flag;

        @Subscribe
        public void on(PayNoticeEvent event) {
            flag = event.getFlag();
        }
    }

    /**
     * Counts the user's orders while holding the store lock, the same lock the other store writes
     * in these tests take.
     */
    private static int orders(Store.User u) {
        synchronized (server.store()) {
            int n = 0;
            for (Store.Order o : server.store().orders.values()) {
                if (o.uid == u.id) n++;
            }
            return n;
        }
    }

    @Test
    public void withdrawToBoundCard() throws Exception {
        Store.User u = freshUser();
        server.store().addBalance(u.mobile, 100);
        bindCard(u);
        ActivityController<CashOutMoneyActivity> c = Robolectric.buildActivity(CashOutMoneyActivity.class).setup();
        CashOutMoneyActivity a = c.get();
        // Card category "1" shows as this bank once cash-info loads.
        await("cash-info", () -> "中国工商银行".equals(text(a, R.id.tv_bank_name)));
        assertEquals("可提现金额100.00元", text(a, R.id.tv_account_money));
        EditText money = a.findViewById(R.id.et_money), code = a.findViewById(R.id.et_code);
        // Checks run amount, then code, then balance, so each field is filled only after its own
        // refusal.
        click(a, R.id.btn_sub);
        awaitToast("提现金额不能为空");
        money.setText("500");
        click(a, R.id.btn_sub);
        awaitToast("验证码不能为空");

        click(a, R.id.ll_code_btn);
        // Waits for both the recorded code and the disabled button, which shows the countdown has
        // started.
        await("sms code", () -> server.lastCode(u.mobile) != null && !a.findViewById(R.id.ll_code_btn).isEnabled());
        code.setText(server.lastCode(u.mobile));
        click(a, R.id.btn_sub);
        // Asking 500 against a balance of 100 is refused with nothing deducted. Later 30 succeeds
        // and leaves 70.
        awaitToast("可提现余额不足");
        assertEquals(100, u.balance, 0.001);

        money.setText("30");
        click(a, R.id.btn_sub);
        awaitToast("提现成功");
        assertTrue(a.isFinishing());
        assertEquals(70, u.balance, 0.001);
        c.destroy(); // the code's countdown stops with the screen
        // Idling three seconds after destroy leaves the button text as it was.
        String countdown = text(a, R.id.tv_code_btn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(countdown, text(a, R.id.tv_code_btn));
    }

    @Test
    public void bindBankCardPickedOnTheWheel() throws Exception {
        Store.User u = freshUser();
        // The name extra becomes the card holder stored on binding.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindBankActivity.class).putExtra("name", "测试");
        BindBankActivity a = Robolectric.buildActivity(BindBankActivity.class, intent).setup().get();
        click(a, R.id.btn_sub);
        awaitToast("银行卡类型不能为空");

        click(a, R.id.ll_bank_type);
        await("bank dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        WheelViewBank wheel = d.findViewById(R.id.wheel_view_wv);
        // Scroll one row down and let go: the second bank is chosen.
        int row = ((View) wheel.getChildAt(0)).getHeight() / 8;
        wheel.scrollTo(0, row);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        d.findViewById(R.id.tv_ensure).performClick();
        assertEquals("中国建设银行", text(a, R.id.tv_choice_bank));

        click(a, R.id.btn_sub);
        awaitToast("银行卡卡号不能为空");
        EditText card = a.findViewById(R.id.et_bank_card);
        // "123" fails the format check while the 19-digit number passes. Binding then stores
        // category, card and holder.
        card.setText("123");
        click(a, R.id.btn_sub);
        awaitToast("银行卡号格式不正确");
        card.setText("6227000000000000002");
        click(a, R.id.btn_sub);
        awaitToast("绑定成功");
        assertTrue(a.isFinishing());
        assertEquals("2", u.bankCateId);
        assertEquals("6227000000000000002", u.bankCard);
        assertEquals("测试", u.bankHolder);
    }
}
