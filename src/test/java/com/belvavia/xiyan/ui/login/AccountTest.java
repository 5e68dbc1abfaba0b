/*
 * Tests the sign-up, login, identity verification and logout screens under Robolectric, against
 * the in-process server. That server records the SMS codes it sends, can be told to fail the next
 * request to a named endpoint, and holds users and tokens. Each test builds its activities
 * directly, types into fields through text and clicks. It then reads results from toasts, from the
 * next started intent through assertStarted, and from saved preferences or store records. Later
 * screens in a flow are built from the intent the earlier screen started, so the extras they
 * receive are the ones the app produced. ButterKnife-bound clicks go through tapBound, dialog
 * buttons through tap, and picture pickers through pick and submitUntil.
 */
package com.belvavia.xiyan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.MineCenterInfo;
import com.belvavia.xiyan.event.LoginNoticeEvent;
import com.belvavia.xiyan.net.DataManager;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.ui.mine.h5.H5DemoActivity;
import com.belvavia.xiyan.ui.mine.issue.ReleaseIssueActivity;
import com.belvavia.xiyan.ui.mine.setting.SettingActivity;
import com.belvavia.xiyan.ui.mine.setting.auth_company.AuthCompanyActivity;
import com.belvavia.xiyan.ui.mine.setting.bind_id.BindIdActivity;
import com.belvavia.xiyan.ui.popularity.cardstate.AuthStateActivity;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Store;

public class AccountTest extends AppTestBase {
    /**
     * An identity number used by the verification tests, typed into the forms and later read back
     * from them.
     */
    private static final String ID = "110101199003074514";

    /**
     * TemporaryFolder gives each test a fresh directory for the picture file and removes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void registerWithSmsCode() throws Exception {
        String mobile = "13966000001";
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        final TextView getCode = a.findViewById(R.id.tv_get_code);
        text(a, R.id.et_mobile, mobile);
        getCode.performClick();
        // The label switches to the 重新发送( countdown once the code request has gone through, so the
        // server already holds the code when the wait ends.
        await("countdown", () -> getCode.getText().toString().startsWith("重新发送("));
        assertFalse(getCode.isEnabled());
        // Advancing the main looper's clock by 61 seconds runs out a countdown shorter than that,
        // which restores the label and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // server.lastCode gives the code actually sent to this number, so the real code is
        // entered.
        text(a, R.id.et_code, server.lastCode(mobile));
        ((CheckBox) a.findViewById(R.id.cb_checkbox)).setChecked(true);
        a.findViewById(R.id.btn_sub).performClick();
        awaitToast("注册成功");
        assertNotNull(server.store().userByMobile(mobile));
        // A non-empty login_token shows that registering also logged the user in.
        assertFalse(pref("login_token", "").toString().isEmpty());
        assertStarted(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerInputChecks() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        a.findViewById(R.id.tv_get_code).performClick();
        // Each input check stops before any request is made, so no code reaches the server and no
        // screen is started.
        assertTrue(ShadowToast.showedToast("手机号不能为空"));
        text(a, R.id.et_mobile, "13966000011");
        a.findViewById(R.id.btn_sub).performClick();
        assertTrue(ShadowToast.showedToast("验证码不能为空"));
        text(a, R.id.et_code, "123456");
        a.findViewById(R.id.btn_sub).performClick();
        assertTrue(ShadowToast.showedToast("请勾选服务政策和隐私政策"));
        // Still null: the 123456 typed above was never issued, and the click with an empty mobile
        // sent nothing.
        assertNull(server.lastCode("13966000011"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loginWithSmsCode() throws Exception {
        String mobile = "13966000002";
        // isAuth "2" on the store user comes back as the int 2 in login_is_auth.
        server.store().addUser(mobile).isAuth = "2";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(a, R.id.et_mobile, mobile);
        a.findViewById(R.id.tv_get_code).performClick();
        await("code", () -> server.lastCode(mobile) != null);
        String code = server.lastCode(mobile);

        // Picks a wrong code that cannot equal the issued one: 000000, or 111111 when 000000 was
        // issued.
        text(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.btn_sub).performClick();
        awaitToast("验证码错误");
        assertNull(shadowOf(a).getNextStartedActivity());

        text(a, R.id.et_code, code);
        a.findViewById(R.id.btn_sub).performClick();
        awaitToast("登录成功");
        assertFalse(pref("login_token", "").toString().isEmpty());
        assertEquals(2, pref("login_is_auth", -1));
        Intent main = assertStarted(a, MainActivity.class);
        // the running MainActivity comes back (its onResume tells the tabs), not a second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().getActivityInfo(main.getComponent(), 0).launchMode);
        assertTrue(a.isFinishing());

        // the saved token now identifies the user on later calls
        List<MineCenterInfo> view = new ArrayList<>();
        // The token saved above identifies the user; view::add collects the response, and await
        // waits for it to arrive.
        DataManager.getInstance().getMineCenter().subscribe(view::add);
        await("user/view", () -> !view.isEmpty());
        assertEquals(mobile, view.get(0).getData().getMobile());
    }

    @Test
    public void failedRequestsAreShownAndTheCountdownEndsWithTheScreen() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        text(r, R.id.et_mobile, "13966000013");
        // Makes the next login/code request fail, so this click ends in 请求失败.
        server.failNext("login/code");
        r.findViewById(R.id.tv_get_code).performClick();
        awaitToast("请求失败");

        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        text(a, R.id.et_mobile, "13966000013");
        text(a, R.id.et_code, "123456");
        server.failNext("login/login");
        a.findViewById(R.id.btn_sub).performClick();
        // Two toasts counts the register failure plus the login failure, whatever the second
        // toast's text is.
        await("second failure toast", () -> ShadowToast.shownToastCount() == 2);
        // The loading dialog is dismissed when the request fails.
        assertFalse(a.mTipDialog.isShowing());

        final TextView getCode = a.findViewById(R.id.tv_get_code);
        getCode.performClick();
        await("countdown", () -> getCode.getText().toString().startsWith("重新发送("));
        // The screen is destroyed mid-countdown. The label is unchanged 61 seconds later, so the
        // countdown stopped with the screen and did not keep ticking on a dead view.
        c.pause().stop().destroy();
        String shown = getCode.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(shown, getCode.getText().toString());
    }

    @Test
    public void serviceIsReadyWhenInitServiceReturns() {
        // Clearing mControlApi by reflection makes initService build the service again; a non-null
        // getMineCenter right after the call shows it is ready once initService returns.
        ReflectionHelpers.setField(DataManager.getInstance(), "mControlApi", null);
        DataManager.getInstance().initService();
        assertNotNull(DataManager.getInstance().getMineCenter());
    }

    @Test
    public void loginInputChecks() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.tv_get_code).performClick();
        assertTrue(ShadowToast.showedToast("手机号不能为空"));
        text(a, R.id.et_mobile, "13966000012");
        a.findViewById(R.id.btn_sub).performClick();
        assertTrue(ShadowToast.showedToast("验证码不能为空"));
        // Input errors never bring up the loading dialog.
        assertFalse(a.mTipDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void policyPagesFromRegister() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        r.findViewById(R.id.tv_service).performClick();
        Intent service = assertStarted(r, H5DemoActivity.class);
        assertEquals("服务政策", service.getStringExtra("title"));
        // Only the path suffix is checked, so the base URL may differ.
        assertTrue(service.getStringExtra("url").endsWith("/index/agreement"));
        r.findViewById(R.id.tv_yinsi).performClick();
        Intent policy = assertStarted(r, H5DemoActivity.class);
        assertEquals("隐私政策", policy.getStringExtra("title"));

        // Built from the intent that the register screen started, so the title and url extras are
        // the ones the app sent.
        H5DemoActivity h = Robolectric.buildActivity(H5DemoActivity.class, policy).setup().get();
        assertEquals("隐私政策", ((TextView) h.findViewById(R.id.tv_title)).getText().toString());
        // The WebView shadow records the last URL loaded.
        assertEquals(policy.getStringExtra("url"), shadowOf((WebView) h.findViewById(R.id.web_view)).getLastLoadedUrl());
        h.findViewById(R.id.iv_back).performClick();
        assertTrue(h.isFinishing());
    }

    @Test
    public void personalVerificationThenShownFromSettings() throws Exception {
        String mobile = "13966000004";
        server.store().addUser(mobile);
        loggedIn(server.store().newToken(mobile), 0);
        ChoiceAuthTypeActivity c = Robolectric.buildActivity(ChoiceAuthTypeActivity.class).setup().get();
        tapBound(c.findViewById(R.id.iv_auth_person));
        Intent toAuthId = assertStarted(c, AuthIdActivity.class);
        // Choosing a type closes the chooser.
        assertTrue(c.isFinishing());

        AuthIdActivity a = Robolectric.buildActivity(AuthIdActivity.class, toAuthId).setup().get();
        text(a, R.id.et_real_name, "王小明");
        text(a, R.id.et_auth_id, ID);
        a.findViewById(R.id.btn_sub).performClick();
        awaitToast("认证成功");
        assertStarted(a, MainActivity.class);
        assertTrue(a.isFinishing());
        Store.User u = server.store().userByMobile(mobile);
        // isAuth "2" and authType "1" are what the store recorded for a personal verification.
        assertEquals("2", u.isAuth);
        assertEquals("1", u.authType);

        // Settings' 认证状态 row opens BindIdActivity with the stored values, read-only
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        final TextView state = s.findViewById(R.id.tv_auth_name);
        // The auth state text arrives from a request, hence the wait.
        await("settings", () -> "个人已认证".equals(state.getText().toString()));
        // Drops any launches made while loading, so assertStarted sees the row's click.
        shadowOf(s).clearNextStartedActivities();
        s.findViewById(R.id.ll_auth_states).performClick();
        BindIdActivity b = Robolectric.buildActivity(BindIdActivity.class, assertStarted(s, BindIdActivity.class)).setup().get();
        assertEquals("王小明", ((EditText) b.findViewById(R.id.et_real_name)).getText().toString());
        assertEquals(ID, ((EditText) b.findViewById(R.id.et_id)).getText().toString());
        // Read-only here means the submit button is GONE.
        assertEquals(View.GONE, b.findViewById(R.id.btn_sub).getVisibility());
    }

    @Test
    public void authIdInputChecks() throws Exception {
        AuthIdActivity a = Robolectric.buildActivity(AuthIdActivity.class).setup().get();
        a.findViewById(R.id.btn_sub).performClick();
        assertTrue(ShadowToast.showedToast("真实姓名不能为空"));
        text(a, R.id.et_real_name, "王小明");
        a.findViewById(R.id.btn_sub).performClick();
        assertTrue(ShadowToast.showedToast("身份证号不能为空"));
        // Input errors never bring up the loading dialog.
        assertFalse(a.mTipDialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void companyVerificationWithTwoImages() throws Exception {
        String mobile = "13966000005";
        server.store().addUser(mobile);
        loggedIn(server.store().newToken(mobile), 0);
        // Granted before the screen is built, so tapping an image opens the picker and not a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthCompanyActivity a = Robolectric.buildActivity(AuthCompanyActivity.class).setup().get();
        text(a, R.id.et_company_name, "鲜花小铺");
        text(a, R.id.et_company_user, "李四");
        text(a, R.id.et_company_userid, ID);
        File image = picture();
        View sub = a.findViewById(R.id.btn_sub);
        a.findViewById(R.id.iv_license).performClick();
        // A RESULT_OK answer with no data intent produces 图片选择失败.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(ShadowToast.showedToast("图片选择失败"));

        pick(a, R.id.iv_license, image);
        // After the first pick, submit is retried until the ID-image toast shows up; taps made
        // while the upload is still pending can answer differently.
        submitUntil(sub, "账号主体营业执照不能为空");
        pick(a, R.id.iv_id_img, image);
        // null waits for a click that raises no toast, meaning the form is complete and was sent.
        submitUntil(sub, null);
        awaitToast("企业认证已通过");
        assertTrue(a.isFinishing());
        Store.User u = server.store().userByMobile(mobile);
        assertEquals("2", u.authType);
        assertEquals("鲜花小铺", u.company);
        assertEquals("李四", u.realname);
        assertNotNull(u.license);
        assertNotNull(u.idimg);
    }

    @Test
    public void authCompanyInputChecks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthCompanyActivity a = Robolectric.buildActivity(AuthCompanyActivity.class).setup().get();
        View sub = a.findViewById(R.id.btn_sub);
        sub.performClick();
        // Fields are checked in order and only the first empty one is reported, so each line fills
        // one field and expects the next message.
        assertTrue(ShadowToast.showedToast("账号主体不能为空"));
        text(a, R.id.et_company_name, "鲜花小铺");
        sub.performClick();
        assertTrue(ShadowToast.showedToast("账号运营人姓名不能为空"));
        text(a, R.id.et_company_user, "李四");
        sub.performClick();
        assertTrue(ShadowToast.showedToast("运营人身份证号不能为空"));
        text(a, R.id.et_company_userid, ID);
        sub.performClick();
        // With all three text fields filled, the next check is 账号认证申请公函, and the screen stays
        // open.
        assertTrue(ShadowToast.showedToast("账号认证申请公函不能为空"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void authGateOnFindRelease() throws Exception {
        // The auth state lives in the login_is_auth preference and is read again on each click.
        // The same button is tried with 0, 3, 1 and 2 without rebuilding the activity.
        loggedIn(server.store().newToken("13800000005"), 0);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the launches made during startup, so each assertStarted below matches one click.
        shadowOf(m).clearNextStartedActivities();
        View release = m.getSupportFragmentManager().findFragmentByTag("find").getView().findViewById(R.id.iv_relase);
        assertEquals(View.VISIBLE, release.getVisibility());

        release.performClick();
        assertTrue(ShadowToast.showedToast("您还未认证"));
        assertStarted(m, ChoiceAuthTypeActivity.class);

        SharedPreferencesUtils.setParam(m, "login_is_auth", 3);
        release.performClick();
        assertTrue(ShadowToast.showedToast("您的资料审核被拒绝，请重新提交"));
        assertStarted(m, ChoiceAuthTypeActivity.class);

        SharedPreferencesUtils.setParam(m, "login_is_auth", 1);
        release.performClick();
        assertTrue(ShadowToast.showedToast("您的资料正在审核中，暂不能操作"));
        Intent toState = assertStarted(m, AuthStateActivity.class);
        AuthStateActivity s = Robolectric.buildActivity(AuthStateActivity.class, toState).setup().get();
        assertEquals("资料审核中", ((TextView) s.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("返回首页", ((TextView) s.findViewById(R.id.btn_sub)).getText().toString());
        tapBound(s.findViewById(R.id.btn_sub));
        assertTrue(s.isFinishing());

        SharedPreferencesUtils.setParam(m, "login_is_auth", 2);
        // Resets the toasts so the zero count covers only this click.
        ShadowToast.reset();
        release.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        assertStarted(m, ReleaseIssueActivity.class);
    }

    @Test
    public void logoutFromSettings() throws Exception {
        String mobile = "13966000007";
        server.store().addUser(mobile);
        String token = server.store().newToken(mobile);
        loggedIn(token, 2);
        // All five location keys are set to "1", so their clearing on logout can be checked.
        for (String key : new String[]{"location_lat", "location_lon", "location_province", "location_city", "location_area"}) {
            SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), key, "1");
        }
        Notices notices = new Notices();
        // Registered before the screen opens and unregistered in finally, so a failed assertion
        // cannot leave it on the default bus for later tests.
        EventBus.getDefault().register(notices);
        try {
            SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
            shadowOf(s).clearNextStartedActivities();
            s.findViewById(R.id.ll_exit).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Cancel keeps the token and posts no event.
            tap(dialog, "取消");
            assertFalse(dialog.isShowing());
            assertEquals(token, pref("login_token", ""));
            assertTrue(notices.flags.isEmpty());

            s.findViewById(R.id.ll_exit).performClick();
            tap(ShadowDialog.getLatestDialog(), "退出");
            for (String key : new String[]{"login_token", "location_lat", "location_lon", "location_province", "location_city", "location_area"}) {
                assertEquals(key, "", pref(key, ""));
            }
            // Exactly one LoginNoticeEvent with flag "2" was posted; the list's toString is [2].
            assertEquals("[2]", notices.flags.toString());
            assertStarted(s, LoginActivity.class);
            assertTrue(s.isFinishing());
        } finally {
            EventBus.getDefault().unregister(notices);
        }
    }

    /**
     * Records the flag of each LoginNoticeEvent posted while it is registered, in arrival order.
     */
    public static class Notices {
        final List<String> flags = new ArrayList<>();

        @Subscribe
        public void on(LoginNoticeEvent event) {
            flags.add(event.getFlag());
        }
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * A click on a ButterKnife-bound view. Its debounce re-opens on a posted runnable that a test
     * ending before idling never runs, so it is opened first.
     */
    private static void tapBound(View v) {
        // enabled is the listener's static gate. Setting it to true lets this click through even
        // if an earlier bound click's re-enable never ran. Idling afterwards runs whatever the
        // click posted.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object pref(String key, Object def) {
        // Reads from the application's preferences; callers pass a default of the stored type,
        // such as -1 for the int login_is_auth.
        return SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, def);
    }

    private static Intent assertStarted(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so calls in a row see launches in
        // the order they happened.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Picks a file through the picker that the view opens. */
    private static void pick(Activity a, int view, File file) {
        a.findViewById(view).performClick();
        // Takes the request that the click started and answers it with the file's URI and
        // RESULT_OK.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps submit until it answers with that toast (null: no toast, sent): uploads answer later. */
    private static void submitUntil(final View sub, final String toast) throws Exception {
        await("submit " + toast, () -> {
            // Reset before each click, so only this click's toasts count and a toast from an
            // earlier try cannot satisfy the check.
            ShadowToast.reset();
            sub.performClick();
            return toast == null ? ShadowToast.shownToastCount() == 0 : ShadowToast.showedToast(toast);
        });
    }

    private File picture() throws Exception {
        File file = tmp.newFile("pick.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void tap(Dialog dialog, String label) {
        // The label must match exactly; assertNotNull names the missing label in its message.
        View button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
    }

    private static View find(View v, String label) {
        // toString first, so styled text is compared by its characters.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Depth-first with children in order, so the first exact match in layout order is the
            // one returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
