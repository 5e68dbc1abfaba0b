/*
 * Tests the screens for a user's own posts: the MineFineActivity list, FineEditDetailActivity,
 * SetupFeeActivity for the price, ExtensionActivity for paid promotion, and a check of
 * HomePageActivity. userWithPosts creates a fresh user and posts directly in the shared store
 * under its lock, logs in and keeps the user in a field for the other helpers. After each UI
 * action the tests read the same store objects and expect the server's handlers to have changed
 * them. Row views are reached through row(), which scrolls and polls until the row is bound.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.HomePageBeautifulAdapter;
import com.belvavia.xiyan.ui.mine.MineTestBase;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;
import com.belvavia.xiyan.ui.mine.mine_fine.extension.ExtensionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** My posts (J33), visibility (J34), price (J35), paid promotion (J36), delete (J37). */
public class MineFineTest extends MineTestBase {

    /**
     * Set by userWithPosts. openList, the card checks and the balance checks read it, so
     * userWithPosts must run first in each test.
     */
    private Store.User user;

    /** A fresh logged-in user with a post per given type ("0" promoted 3 days, "1" only me, "2" home page). */
    private Store.Post[] userWithPosts(String... types) {
        String mobile = freshMobile();
        Store.Post[] posts = new Store.Post[types.length];
        synchronized (server.store()) {
            user = server.store().addUser(mobile);
            for (int i = 0; i < types.length; i++) {
                Store.Post p = new Store.Post();
                p.id = server.store().nextId();
                p.uid = user.id;
                p.content = "我的第" + (i + 1) + "条";
                // Each post gets one image path.
                p.imgs.add("files/none.png");
                p.type = types[i];
                // A type "0" post is promoted until now plus 3 × 24 × 3600 × 1000 − 60000 =
                // 259,140,000 ms, just under three days. Other types get 0 and no promotion.
                p.tuiUntil = "0".equals(types[i]) ? System.currentTimeMillis() + 3L * 24 * 3600 * 1000 - 60000 : 0;
                p.time = Store.now();
                server.store().posts.put(p.id, p);
                posts[i] = p;
            }
        }
        // The login comes after all store changes, so the first request already finds the posts.
        loggedIn(server.store().newToken(mobile), 2);
        return posts;
    }

    private MineFineActivity openList(int rows) throws Exception {
        Intent intent = new Intent().putExtra("userId", String.valueOf(user.id));
        MineFineActivity activity = Robolectric.buildActivity(MineFineActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the exact row count and not just an adapter, so callers can index rows right
        // away.
        await("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return activity;
    }

    /** A view of row `row` once the list is laid out. */
    private static View row(Activity activity, int row, int id) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only bound positions have a view holder, so the list scrolls to the row first and polls
        // until it is laid out.
        list.scrollToPosition(row);
        await("row " + row, () -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void listShowsMyPostsWithLabelsAndOpensTheDetail() throws Exception {
        // The posts are created as "1" then "0". Newest first puts the promoted posts[1] at row 0
        // and posts[0] at row 1, so a post that is not promoted shows 0 days left.
        Store.Post[] posts = userWithPosts("1", "0");
        MineFineActivity activity = openList(2);
        await("card", () -> user.nickname.equals(text(activity.findViewById(R.id.tv_username))));
        // newest first
        assertEquals("推广中", text(row(activity, 0, R.id.tv_power)));
        assertEquals("推广剩余3天", text(row(activity, 0, R.id.tv_tuiguang_days)));
        assertEquals("自己可见", text(row(activity, 1, R.id.tv_power)));
        assertEquals("推广剩余0天", text(row(activity, 1, R.id.tv_tuiguang_days)));

        row(activity, 1, R.id.rl_video_artic).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FineEditDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 opens the edit detail for posts[0], which confirms the newest-first order.
        assertEquals(String.valueOf(posts[0].id), detail.getStringExtra("id"));
        FineEditDetailActivity edit = Robolectric.buildActivity(FineEditDetailActivity.class, detail).setup().get();
        await("detail", () -> user.nickname.equals(text(edit.findViewById(R.id.tv_username))));

        // My home page leaves out the 自己可见 post.
        Intent mine = new Intent().putExtra("userId", String.valueOf(user.id));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, mine).setup().get();
        RecyclerView homeList = home.findViewById(R.id.recyclerView);
        await("home page rows", () -> homeList.getAdapter() != null);
        // One row out of two posts: only the type "0" post appears on the home page.
        assertEquals(1, homeList.getAdapter().getItemCount());
        assertEquals("我的第2条", ((HomePageBeautifulAdapter) homeList.getAdapter()).getData().get(0).getContent());
    }

    @Test
    public void visibilityChoiceSetsTypeOrOpensPromotion() throws Exception {
        Store.Post[] posts = userWithPosts("1");
        MineFineActivity activity = openList(1);
        row(activity, 0, R.id.tv_power).performClick();
        tapInDialog("主页公开");
        awaitToast("权限修改成功");
        // Choosing 主页公开 stores type "2" on the post itself, and the label follows after the list
        // rebinds.
        assertEquals("2", posts[0].type);
        await("label", () -> "主页公开".equals(text(row(activity, 0, R.id.tv_power))));

        row(activity, 0, R.id.tv_power).performClick();
        // Choosing 付费推广 does not change the type; it opens ExtensionActivity for the post's id.
        tapInDialog("付费推广");
        Intent extension = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtensionActivity.class.getName(), extension.getComponent().getClassName());
        assertEquals(String.valueOf(posts[0].id), extension.getStringExtra("id"));
    }

    @Test
    public void priceNeedsTheAgreementAndReturnsToTheDetail() throws Exception {
        Store.Post[] posts = userWithPosts("2");
        Intent intent = new Intent().putExtra("type", "3").putExtra("id", String.valueOf(posts[0].id));
        FineEditDetailActivity detail = Robolectric.buildActivity(FineEditDetailActivity.class, intent).setup().get();
        await("detail", () -> user.nickname.equals(text(detail.findViewById(R.id.tv_username))));
        tap(detail.findViewById(R.id.ll_cost));
        Intent feeIntent = shadowOf(detail).getNextStartedActivity();
        // A post with no price set passes 0.00, formatted with two decimals, to the fee screen.
        assertEquals("0.00", feeIntent.getStringExtra("price"));

        SetupFeeActivity fee = Robolectric.buildActivity(SetupFeeActivity.class, feeIntent).setup().get();
        ((EditText) fee.findViewById(R.id.et_price)).setText("3.5");
        tap(fee.findViewById(R.id.btn_sub));
        // Read without polling: the agreement check raises its toast right away, before any
        // request.
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) fee.findViewById(R.id.checkbox)).setChecked(true);
        tap(fee.findViewById(R.id.btn_sub));
        awaitToast("设置成功");
        assertTrue(fee.isFinishing());
        assertEquals(3.5, posts[0].price, 0.001);
        // Setting the price must leave the visibility type at "2".
        assertEquals("2", posts[0].type);

        // The fee screen's result is handed to the detail by hand, because the two activities were
        // built separately. The detail must then pass the new price, formatted as 3.50, on its
        // next tap.
        shadowOf(detail).receiveResult(feeIntent, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
        tap(detail.findViewById(R.id.ll_cost));
        assertEquals("3.50", shadowOf(detail).getNextStartedActivity().getStringExtra("price"));
    }

    @Test
    public void promotionChargesTheBalanceForThePickedCircle() throws Exception {
        Store.Post[] posts = userWithPosts("2");
        Intent intent = new Intent().putExtra("id", String.valueOf(posts[0].id));
        ExtensionActivity left = Robolectric.buildActivity(ExtensionActivity.class, intent).setup().get();
        RecyclerView leftGrid = left.findViewById(R.id.rcv_tags);
        // Polls until position 2 is bound, because that is the circle that gets picked.
        await("circles", () -> leftGrid.getAdapter() != null && leftGrid.findViewHolderForAdapterPosition(2) != null);
        leftGrid.findViewHolderForAdapterPosition(2).itemView.performClick();
        left.finish(); // the next screen starts with nothing picked
        ExtensionActivity activity = Robolectric.buildActivity(ExtensionActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcv_tags);
        await("circles", () -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(2) != null);
        tap(activity.findViewById(R.id.btn_sub)); // nothing picked: nothing sent
        View city = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("市级圈", text(city.findViewById(R.id.tv_tag)));
        city.performClick();
        tap(activity.findViewById(R.id.btn_sub));
        awaitToast("余额不足，请先充值");
        // A count of 1 shows that the earlier submit with nothing picked raised no toast at all.
        assertEquals(1, ShadowToast.shownToastCount());

        // A fresh user given 8 ends with 3, so the city circle's charge is 5 when the starting
        // balance is 0.
        server.store().addBalance(user.mobile, 8);
        tap(activity.findViewById(R.id.btn_sub));
        awaitToast("推广成功");
        assertTrue(activity.isFinishing());
        assertEquals(3, user.balance, 0.001);
        // A paid promotion sets the post to type "0" and moves its end time into the future.
        assertEquals("0", posts[0].type);
        assertTrue(posts[0].tuiUntil > System.currentTimeMillis());
    }

    /** A failed load-more asks for its page again; a return to the list or a visibility change reloads the first page. */
    @Test
    public void failedLoadMoreRetriesItsPageAndReloadsStartFromTheFirst() throws Exception {
        // Eleven public posts give a page of 10, and page 2 holds one post.
        userWithPosts("2", "2", "2", "2", "2", "2", "2", "2", "2", "2", "2");
        ActivityController<MineFineActivity> controller = Robolectric.buildActivity(MineFineActivity.class,
                new Intent().putExtra("userId", String.valueOf(user.id))).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        await("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure(list, "site/other-home-list");
        assertEquals(11, list.getAdapter().getItemCount());
        // Pausing and resuming the list screen reloads from page one, so the count drops from 11
        // back to 10.
        controller.pause().resume();
        await("reload", () -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());

        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        // Page 2 is loaded again so that the visibility change below also starts from 11 rows.
        await("page 2", () -> list.getAdapter().getItemCount() == 11);
        // Changing a row's visibility after a load-more must reload page one, just as a return to
        // the screen does.
        row(controller.get(), 0, R.id.tv_power).performClick();
        tapInDialog("自己可见");
        awaitToast("权限修改成功");
        await("reload", () -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteAfterConfirmRemovesThePost() throws Exception {
        Store.Post[] posts = userWithPosts("2");
        MineFineActivity activity = openList(1);
        row(activity, 0, R.id.tv_detele).performClick();
        // The delete button first asks for confirmation. Only tapping 删除 in that dialog sends the
        // delete.
        assertTrue(inDialog("确定要删除吗？") != null);
        tapInDialog("删除");
        awaitToast("删除成功");
        assertFalse(server.store().posts.containsKey(posts[0].id));
        // With its only post removed, the list shows its empty view.
        await("empty view", () -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
