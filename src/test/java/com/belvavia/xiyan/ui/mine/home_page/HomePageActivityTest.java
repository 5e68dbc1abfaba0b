/*
 * Drives HomePageActivity for another user, whose id is passed as the userId extra, using
 * FindTestSupport's helpers to make verified users and posts and to reach rows and dialog views.
 * The user made after the author is the viewer; the collect test checks that user's collects. The
 * first test covers the card, a post row opening its detail, collecting and dialling; the second
 * covers paging and a reload after a vote.
 */
package com.belvavia.xiyan.ui.mine.home_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.HomePageBeautifulAdapter;
import com.belvavia.xiyan.ui.fine.FindTestSupport;
import com.belvavia.xiyan.ui.fine.FineDetailActivity;
import com.belvavia.xiyan.ui.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

public class HomePageActivityTest extends FindTestSupport {

    /** J19: the card and the posts load; a row opens its detail; collecting is stored; the number is dialled after the confirmation. */
    @Test
    public void showsCardAndPostsCollectsAndCalls() throws Exception {
        // The author is made first and the viewer second; the collect assertion reads the later
        // user.
        Store.User author = newVerifiedUser("13971");
        Store.Post post = post(author, "主页上的帖子");
        Store.User me = newVerifiedUser("13971");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("userId", String.valueOf(author.id));
        final HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polls for both the card's mobile text and the list adapter, since either may be filled
        // after the other.
        await("card and posts", () -> ((TextView) activity.findViewById(R.id.tv_mobile)).length() > 0 && list.getAdapter() != null);
        assertEquals(author.nickname, ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(author.mobile, ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("主页上的帖子", ((HomePageBeautifulAdapter) list.getAdapter()).getData().get(0).getContent());
        // The row must open FineDetailActivity with the post's id as a string in id.
        row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(post.id), detail.getStringExtra("id"));

        activity.findViewById(R.id.btn_collect).performClick();
        awaitToast("收藏成功");
        assertTrue(me.collects.contains(author.id));

        // The permission is granted before the click, so no permission-result step is needed here.
        // The click goes on to the confirmation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.ll_mobile_view).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Uri uses the author's stored mobile.
        assertEquals("tel:" + author.mobile, dial.getDataString());
    }

    /** A failed load-more asks for its page again; a vote after a load-more reloads the first page. */
    @Test
    public void failedLoadMoreRetriesItsPageAndAVoteReloadsTheFirst() throws Exception {
        Store.User author = newVerifiedUser("13971");
        // Eleven posts give a first page of 10 and a second page of 1.
        for (int i = 0; i < 11; i++) post(author, "第" + i + "条");
        // The viewer is created after the author's posts and is not kept, because only the list
        // counts are checked.
        newVerifiedUser("13971");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("userId", String.valueOf(author.id));
        final HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        await("card and posts", () -> ((TextView) activity.findViewById(R.id.tv_mobile)).length() > 0 && list.getAdapter() != null);
        MineTestBase.loadMoreAfterAFailure(list, "site/other-home-list");
        assertEquals(11, list.getAdapter().getItemCount());
        // A vote after a load-more reloads page one, so the count returns from 11 to 10.
        row(list, 0).findViewById(R.id.tv_praise).performClick();
        await("reload", () -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
