/*
 * Tests the settings screen and the screens it opens, each against a new logged-in user from
 * openSettings. A test clicks a settings row and builds the started screen with next or from its
 * intent. It then drives fields and dialogs and checks toasts, views and the Store.User fields the
 * save changed. openSettings keeps that user in a field, so a test must call it before reading
 * user.
 */
package com.belvavia.xiyan.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.SettingInfo;
import com.belvavia.xiyan.ui.mine.MineTestBase;
import com.belvavia.xiyan.ui.mine.setting.change_mobile.ChangeMobileActivity;
import com.belvavia.xiyan.ui.mine.setting.choice_area.ChangeAddressActivity;
import com.belvavia.xiyan.ui.mine.setting.habitation.BindHabitationActivity;
import com.belvavia.xiyan.ui.mine.setting.sign.SignActivity;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Settings (J39) and what it edits: nickname (J40), signature (J41), real name (J42), address (J43), mobile (J44). */
public class SettingTest extends MineTestBase {

    private Store.User user;

    /**
     * The set-info load counts as done once the new user's mobile appears in tv_mobile, and tests
     * only start after that.
     */
    private SettingActivity openSettings() throws Exception {
        String mobile = freshMobile();
        user = server.store().addUser(mobile);
        loggedIn(server.store().newToken(mobile), 2);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await("user/set-info", () -> mobile.equals(text(activity, R.id.tv_mobile)));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, checks that it targets type, then builds that screen through
     * its full setup lifecycle. The popped intent is gone, so a second call reads a later one.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Native graphics mode makes Robolectric decode the picked PNG as real pixels. The first pick
     * returns no data and the second returns the file.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageBecomesTheAvatar() throws Exception {
        SettingActivity activity = openSettings();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // A 16x16 PNG written to the app cache dir is the file handed back as picked.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picked);
        activity.findViewById(R.id.iv_header).performClick();
        // An OK result without a data intent is refused with the pick-failure toast.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("图片选择失败", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_header).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning the file's URI leads to the upload and the success toast.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitToast("修改成功");
        // Stored files are keyed by the avatar URL's last path segment, so ".../abc" looks up
        // "abc".
        byte[] stored = server.store().files.get(user.avatar.substring(user.avatar.lastIndexOf('/') + 1)).bytes;
        assertEquals((byte) 0xFF, stored[0]); // sent as a JPEG
    }

    @Test
    public void nicknameDialogChecksLengthThenSaves() throws Exception {
        SettingActivity activity = openSettings();
        activity.findViewById(R.id.ll_nickname).performClick();
        // The dialog's field is found by the current nickname it shows.
        EditText field = (EditText) inDialog(user.nickname);
        field.setText("");
        // An empty name is refused synchronously, so the toast is read without waiting.
        tapInDialog("确定");
        assertEquals("请填入昵称", ShadowToast.getTextOfLatestToast());
        // Thirteen characters are refused and twelve accepted, so the limit of 12 is inclusive.
        field.setText("一二三四五六七八九十一二三");
        tapInDialog("确定");
        assertEquals("昵称不可超过12个字", ShadowToast.getTextOfLatestToast());
        field.setText("一二三四五六七八九十一二");
        tapInDialog("确定");
        awaitToast("修改成功");
        assertEquals("一二三四五六七八九十一二", user.nickname);
        assertEquals("一二三四五六七八九十一二", text(activity, R.id.tv_nickname));

        activity.findViewById(R.id.ll_nickname).performClick();
        ((EditText) inDialog("一二三四五六七八九十一二")).setText("  ");
        // Two spaces get past the local empty check, whose message differs. The refusal arrives
        // later, hence awaitToast.
        tapInDialog("确定");
        awaitToast("昵称不能为空"); // refused: the saved nickname shows again
        assertEquals("一二三四五六七八九十一二", text(activity, R.id.tv_nickname));
    }

    @Test
    public void bankRowWithoutItsBankOpensBinding() throws Exception {
        SettingActivity activity = openSettings();
        // A settings answer with has_bank "1" but no bank fields makes the bank row start a screen
        // without a has_bank extra.
        activity.onSettingInfo(new Gson().fromJson("{\"code\":200,\"data\":{\"has_bank\":\"1\"}}", SettingInfo.class));
        activity.findViewById(R.id.ll_bind_bank).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("has_bank"));
    }

    @Test
    public void signatureRejectsBlankThenSaves() throws Exception {
        SettingActivity activity = openSettings();
        activity.findViewById(R.id.ll_sign).performClick();
        SignActivity sign = next(activity, SignActivity.class);
        ((EditText) sign.findViewById(R.id.et_sign)).setText("   ");
        // A blank signature is refused synchronously. A real one is saved, as the toast, the
        // finishing screen and user.sign show.
        tap(sign.findViewById(R.id.tv_sub));
        assertEquals("提交信息不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) sign.findViewById(R.id.et_sign)).setText("热爱生活");
        tap(sign.findViewById(R.id.tv_sub));
        awaitToast("设置成功");
        assertTrue(sign.isFinishing());
        assertEquals("热爱生活", user.sign);
    }

    @Test
    public void realNameSheetShowsOrHidesIt() throws Exception {
        SettingActivity activity = openSettings();
        activity.findViewById(R.id.ll_rela_name).performClick();
        // btn_nickname_2 sets isShow to "1" and btn_nickname_1 sets it back to "0". The second
        // change is polled because no toast is awaited for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nickname_2).performClick();
        awaitToast("修改成功");
        assertEquals("1", user.isShow);
        activity.findViewById(R.id.ll_rela_name).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nickname_1).performClick();
        await("hidden", () -> "0".equals(user.isShow));
    }

    /** Row `row` of a cascade list once it shows `name`. */
    private static View row(Activity activity, int list, int row, String name) throws Exception {
        // Waits until the holder at position row exists and its tv_content shows name, then
        // returns that item view. Matching the name makes sure the list holds the expected level's
        // data, not the previous one.
        RecyclerView rows = activity.findViewById(list);
        await(name, () -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(row) != null
                && name.equals(((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_content)).getText().toString()));
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void addressPickedThroughTheCascadeIsBound() throws Exception {
        SettingActivity activity = openSettings();
        activity.findViewById(R.id.ll_habitation).performClick();
        BindHabitationActivity bind = next(activity, BindHabitationActivity.class);
        // Submitting with no area picked stops at the empty-province toast.
        tap(bind.findViewById(R.id.btn_sub));
        assertEquals("省份不能为空", ShadowToast.getTextOfLatestToast());

        bind.findViewById(R.id.ll_choice_address).performClick();
        // The picker is opened for a result. The test builds it from that intent and later hands
        // its result back by hand.
        Intent choose = shadowOf(bind).getNextStartedActivityForResult().intent;
        ChangeAddressActivity area = Robolectric.buildActivity(ChangeAddressActivity.class, choose).setup().get();
        // the first province and its first city are picked at once
        row(area, R.id.rcv_three, 1, "海淀区");
        // Districts are listed before any tap. Tapping a province then starts its own cascade.
        row(area, R.id.rcv_one, 1, "广东省").performClick();
        // The district list empties at once, before the new districts arrive.
        assertEquals(0, ((RecyclerView) area.findViewById(R.id.rcv_three)).getChildCount()); // no stale districts to tap
        row(area, R.id.rcv_three, 1, "天河区"); // its first city's districts load first
        row(area, R.id.rcv_two, 1, "深圳市").performClick();
        assertEquals(0, ((RecyclerView) area.findViewById(R.id.rcv_three)).getChildCount());
        row(area, R.id.rcv_three, 1, "南山区").performClick();
        assertTrue(area.isFinishing());
        // Relays the picker's result code and intent to the binding screen, as the framework would
        // on return.
        shadowOf(bind).receiveResult(choose, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The three picked names are joined with a middle dot.
        assertEquals("广东省·深圳市·南山区", text(bind, R.id.tv_choice_address));

        ((EditText) bind.findViewById(R.id.et_address_detail)).setText("科技园1号");
        tap(bind.findViewById(R.id.btn_sub));
        awaitToast("绑定成功");
        // The store keeps the ids and names of all three levels plus the detail line, and the
        // check joins them into one string.
        assertEquals("440000 440300 440305 广东省深圳市南山区科技园1号", user.provinceId + " " + user.cityId + " " + user.areaId + " "
                + user.province + user.city + user.area + user.address);
    }

    @Test
    public void mobileChangesWithACodeSentToTheNewNumber() throws Exception {
        SettingActivity activity = openSettings();
        activity.findViewById(R.id.ll_change_mobile).performClick();
        ActivityController<ChangeMobileActivity> c = Robolectric.buildActivity(ChangeMobileActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        ChangeMobileActivity change = c.get();
        assertEquals(user.mobile, text(change, R.id.tv_old_mobile));
        // Asking for a code with no new number is refused.
        change.findViewById(R.id.tv_code).performClick();
        assertEquals("新手机号不能为空", ShadowToast.getTextOfLatestToast());
        String newMobile = freshMobile();
        ((EditText) change.findViewById(R.id.et_new_mobile)).setText(newMobile);
        // A number without a code is refused on submit.
        change.findViewById(R.id.btn_sub).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        change.findViewById(R.id.tv_code).performClick();
        // The server records the code sent to each number. Once it is present, it is typed in.
        await("code", () -> server.lastCode(newMobile) != null);
        ((EditText) change.findViewById(R.id.et_code)).setText(server.lastCode(newMobile));
        change.findViewById(R.id.btn_sub).performClick();
        awaitToast("手机号修改成功");
        assertTrue(change.isFinishing());
        assertEquals(newMobile, user.mobile);
        c.destroy(); // the code's countdown stops with the screen
        // The text is read after destroy, and three seconds of main-looper time must not change
        // it.
        String countdown = text(change, R.id.tv_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(countdown, text(change, R.id.tv_code));
    }
}
