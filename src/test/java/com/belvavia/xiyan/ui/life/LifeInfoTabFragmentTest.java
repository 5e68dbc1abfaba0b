/*
 * Drives MainActivity under Robolectric into the Life tab's page whose arguments carry type "1",
 * then tests posting and deleting against the in-process store reached through server.store().
 * infoTab builds the activity and keeps its controller in a field, so close can tear it down after
 * each test. The row, withText and dialogWith helpers find views by their exact text. row lays the
 * list out first, because an unmeasured RecyclerView has no attached children. The posting test
 * raises the balance from 0 to the price in the store and then checks the post the store recorded.
 * The deletion test seeds its own post before the page opens.
 */
package com.belvavia.xiyan.ui.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.LifeInfoTabAdapter;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.ui.mine.account.AccountActivity;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

public class LifeInfoTabFragmentTest extends AppTestBase {
    /**
     * Set only by infoTab; it stays null when a test never opened the page, which close checks
     * for.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // The tabs stay subscribed to EventBus until destroyed.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The Life tab's 生活资讯 page (tab "1"), its first list loaded. */
    private LifeInfoTabFragment infoTab() throws Exception {
        // setup() runs create, start, resume and visible, so the tab bar exists and can be clicked
        // right away.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_life).performClick();
        LifeFragment life = (LifeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("life");
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found fragment back.
        final LifeInfoTabFragment[] found = new LifeInfoTabFragment[1];
        await("life pages", () -> {
            for (Fragment f : life.getChildFragmentManager().getFragments()) {
                // Pages are told apart by their "type" argument; if two match, the later one in
                // the manager's list overwrites the earlier.
                if ("1".equals(f.getArguments().getString("type"))) found[0] = (LifeInfoTabFragment) f;
            }
            // The view check matters because the fragment can be listed before its view exists,
            // and the lines below read that view at once.
            return found[0] != null && found[0].getView() != null;
        });
        LifeInfoTabFragment tab = found[0];
        final RecyclerView list = tab.getView().findViewById(R.id.rcv_view);
        // The adapter being set is taken as the first list having loaded.
        await("life list", () -> list.getAdapter() != null);
        return tab;
    }

    /**
     * Gives the list a fixed 480 by 4000 pixel frame so it binds and attaches rows. Without this
     * pass getChildCount stays 0 and every lookup misses. Rows that fall below 4000 pixels are
     * still not attached.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /**
     * Lays the list out again on each call, so rows from a reload are seen. Returns the attached
     * row holding a TextView with exactly that text, or null.
     */
    private static View row(RecyclerView list, String content) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), content) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The last view showing that text (a dialog's action comes after its title). */
    private static View withText(View v, String text) {
        // contentEquals compares against the CharSequence itself, so spanned text matches without
        // a toString.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // Walking from the last child down and returning the first hit is what makes the last
            // match win; a forward walk would stop at an earlier view with the same text.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog dialogWith(String text) {
        // Only the latest dialog is checked, so an older dialog that is still open with that text
        // is not found.
        Dialog d = ShadowDialog.getLatestDialog();
        // isShowing rules out a dismissed dialog that is still the latest one, so a wait for a new
        // prompt does not pass on the old one.
        return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null ? d : null;
    }

    @Test
    public void postsLifeMessageWithPicturePayingByCircle() throws Exception {
        Store.User u = verifiedUser("13921000001");
        // Saved before the activity starts; the post's address asserted at the end is province,
        // city and area joined with no separator.
        for (String[] pref : new String[][]{{"location_province", "北京市"}, {"location_city", "北京市"}, {"location_area", "朝阳区"}}) {
            SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), pref[0], pref[1]);
        }
        LifeInfoTabFragment tab = infoTab();
        View page = tab.getView();
        MainActivity activity = controller.get();

        // The circle popup, once the circles are loaded: 市级圈 costs 5.
        View choose = activity.getSupportFragmentManager().findFragmentByTag("life").getView().findViewById(R.id.ll_choice_region);
        final View[] circle = new View[1];
        await("circles", () -> {
            // Each evaluation reopens the popup and dismisses it when the row is missing, so a
            // repeated check reads a freshly filled list instead of stacking popups.
            choose.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            circle[0] = row(popup.getContentView().findViewById(R.id.rcv_region), "市级圈");
            if (circle[0] == null) popup.dismiss();
            return circle[0] != null;
        });
        circle[0].performClick();

        // A picked picture comes back through the picker's result and is uploaded.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        // An 8 by 8 red PNG in the cache dir gives the picker result a real file to read and
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.findViewById(R.id.rl_choice_img).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the file's URI back as if the picker had returned RESULT_OK.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The count reads 1 as soon as the result arrives, before the upload has finished.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_img_num)).getText().toString());
        // The tip dialog closing is taken as the end of the upload; a send before that point could
        // go out without the image.
        await("upload", () -> !tab.mTipDialog.isShowing());

        // Balance 0 < 5: the top-up offer opens the account screen.
        View send = page.findViewById(R.id.btn_send_fine);
        send.performClick();
        await("top-up offer", () -> dialogWith("前往充值") != null);
        // btn_comment_sub is the confirm button in both prompts.
        dialogWith("前往充值").findViewById(R.id.btn_comment_sub).performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Balance 5 = price 5: the pay prompt; empty content is refused only then.
        server.store().addBalance("13921000001", 5);
        send.performClick();
        await("pay prompt", () -> dialogWith("支付提示") != null);
        dialogWith("支付提示").findViewById(R.id.btn_comment_sub).performClick();
        awaitToast("发布内容不能为空");

        ((EditText) page.findViewById(R.id.et_send_content)).setText("楼下新开了一家面馆");
        send.performClick();
        await("pay prompt", () -> dialogWith("支付提示") != null);
        dialogWith("支付提示").findViewById(R.id.btn_comment_sub).performClick();
        awaitToast("发布成功");
        RecyclerView list = page.findViewById(R.id.rcv_view);
        await("new post listed", () -> row(list, "楼下新开了一家面馆") != null);
        // 5 paid from 5 leaves 0.0; the 0.001 delta absorbs floating-point error.
        assertEquals(0.0, u.balance, 0.001);
        Store.Post post = null;
        // Finds the stored post by its content; if several match, the last one iterated is kept.
        for (Store.Post p : server.store().posts.values()) {
            if ("楼下新开了一家面馆".equals(p.content)) post = p;
        }
        // These are the category, address and images the fragment sent with the post.
        assertEquals("3", post.cateId);
        assertEquals("北京市北京市朝阳区", post.address);
        assertEquals(1, post.imgs.size());
        // The input is cleared after a successful post.
        assertEquals("", ((EditText) page.findViewById(R.id.et_send_content)).getText().toString());
    }

    @Test
    public void deletesOnlyMyOwnLifePost() throws Exception {
        Store.User u = verifiedUser("13921000002");
        // Seeded straight into the store before the page opens, so the first list load includes
        // it. life = true and uid = u.id make it a Life post owned by the signed-in user.
        Store.Post mine = new Store.Post();
        mine.id = server.store().nextId();
        mine.uid = u.id;
        mine.life = true;
        mine.cateId = "5";
        mine.cid = "1";
        mine.content = "我的旧帖子，准备删除";
        mine.aId = "110105";
        mine.time = Store.now();
        server.store().posts.put(mine.id, mine);
        LifeInfoTabFragment tab = infoTab();
        RecyclerView list = tab.getView().findViewById(R.id.rcv_view);

        // Someone else's post: nothing.
        int other = 0;
        while ("1".equals(((LifeInfoTabAdapter) list.getAdapter()).getData().get(other).getIs_my())) other++;
        // other is the first position whose getIs_my is not "1", a post not owned by the user. The
        // layout pass attaches its row so findViewByPosition can return it.
        layout(list);
        // Compared by identity: any new dialog from the long click would change the latest one.
        Dialog before = ShadowDialog.getLatestDialog();
        list.getLayoutManager().findViewByPosition(other).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // The confirm dialog is read right after the long click, with no wait.
        row(list, "我的旧帖子，准备删除").performLongClick();
        Dialog confirm = dialogWith("确定要删除帖子吗？");
        assertNotNull(confirm);
        // Clicks the view whose text is exactly 删除, taking the last such view in the dialog.
        withText(confirm.getWindow().getDecorView(), "删除").performClick();
        awaitToast("删除成功");
        // The row disappearing shows the list was fetched again after the delete.
        await("list reloaded", () -> row(list, "我的旧帖子，准备删除") == null);
        assertNull(server.store().posts.get(mine.id));
    }
}
