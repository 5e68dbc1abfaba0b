/*
 * Tests MineConcernActivity's two tabs: posts by followed people and the followed people
 * themselves. Each test adds fresh users and posts straight into the shared store while holding
 * its lock, marks users as followed by adding their ids to the viewer's collects, and logs in. It
 * then builds the activity and polls until the RecyclerViews have bound rows. The paging test
 * relies on the base class's loadMoreAfterAFailure to check that a failed page request is sent
 * again for the same page.
 */
package com.belvavia.xiyan.ui.mine.concern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.ui.mine.MineTestBase;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/** My follows (J38): the followed people's public posts and the followed people. */
public class MineConcernTest extends MineTestBase {

    /**
     * Builds a post with a fresh store id, owner, type and the store's current time, and puts it
     * into the posts map. Both callers hold the store's lock.
     */
    private static void addPost(Store.User u, String type, String content) {
        Store.Post p = new Store.Post();
        p.id = server.store().nextId();
        p.uid = u.id;
        p.content = content;
        p.type = type;
        p.time = Store.now();
        server.store().posts.put(p.id, p);
    }

    private static String text(RecyclerView list, int id) {
        // Reads only the first row, so the caller must first wait until position 0 has a view
        // holder.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListFollowedPostsAndPeople() throws Exception {
        String mobile = freshMobile();
        Store.User followed;
        // The users, posts and follow link are added while holding the store's monitor, so they
        // change together with respect to any other code that locks the same store.
        synchronized (server.store()) {
            Store.User me = server.store().addUser(mobile);
            followed = server.store().addUser(freshMobile());
            followed.province = "北京市";
            followed.city = "北京市";
            followed.area = "朝阳区";
            // Only the type "2" post should appear, and the type "1" post must stay hidden, so the
            // list below counts 1.
            addPost(followed, "2", "关注的人公开的帖子");
            addPost(followed, "1", "关注的人自己可见的帖子");
            me.collects.add(followed.id);
        }
        loggedIn(server.store().newToken(mobile), 2);
        MineConcernActivity activity = Robolectric.buildActivity(MineConcernActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("发现美好", tabs.getTabAt(0).getText().toString());
        assertEquals("关注个人", tabs.getTabAt(1).getText().toString());

        RecyclerView posts = activity.findViewById(R.id.rcv_fine);
        // Polls for a bound first row and not just an adapter, because text() reads from that row.
        await("followed posts", () -> posts.getAdapter() != null && posts.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(followed.nickname, text(posts, R.id.tv_username));

        tabs.getTabAt(1).select();
        RecyclerView people = activity.findViewById(R.id.rcv_company);
        await("followed people", () -> people.getAdapter() != null && people.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, people.getAdapter().getItemCount());
        assertEquals(followed.nickname, text(people, R.id.tv_name));
        // The address joins province, city and area with no separator.
        assertEquals("北京市北京市朝阳区", text(people, R.id.tv_address));
        // The row bound again to an entry with no address shows none.
        followed.province = null;
        ((SmartRefreshLayout) people.getParent()).autoRefresh();
        // After the province is cleared and the list refreshed, the rebound row must show no
        // address at all, not the remaining city and area.
        await("address cleared", () -> people.findViewHolderForAdapterPosition(0) != null && text(people, R.id.tv_address).isEmpty());
        // Tapping a followed person opens HomePageActivity with that person's id as a string in
        // userId.
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(followed.id), home.getStringExtra("userId"));
    }

    /** A failed load-more asks for its page again on both tabs; a like after a load-more reloads the first page. */
    @Test
    public void failedLoadMoreRetriesItsPageAndALikeReloadsTheFirst() throws Exception {
        String mobile = freshMobile();
        synchronized (server.store()) {
            Store.User me = server.store().addUser(mobile);
            // Eleven followed users with one public post each: a page of 10 loads first, and the
            // 11th post arrives only with page 2.
            for (int i = 0; i < 11; i++) {
                Store.User followed = server.store().addUser(freshMobile());
                addPost(followed, "2", "第" + i + "条");
                me.collects.add(followed.id);
            }
        }
        loggedIn(server.store().newToken(mobile), 2);
        MineConcernActivity activity = Robolectric.buildActivity(MineConcernActivity.class).setup().get();
        RecyclerView posts = activity.findViewById(R.id.rcv_fine);
        await("followed posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 10);
        // After the forced failure and retry, page 2 adds the 11th row.
        loadMoreAfterAFailure(posts, "collect/follow-list");
        assertEquals(11, posts.getAdapter().getItemCount());
        await("row", () -> posts.findViewHolderForAdapterPosition(0) != null);
        // A like after a load-more reloads from the first page, so the count drops from 11 back to
        // 10. The poll waits for any change before the exact value is checked.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_praise).performClick();
        await("reload", () -> posts.getAdapter().getItemCount() != 11);
        assertEquals(10, posts.getAdapter().getItemCount());

        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        RecyclerView people = activity.findViewById(R.id.rcv_company);
        await("followed people", () -> people.getAdapter() != null && people.getAdapter().getItemCount() == 10);
        // The people tab pages through collect/list, while the posts tab uses collect/follow-list,
        // and each is checked on its own.
        loadMoreAfterAFailure(people, "collect/list");
        assertEquals(11, people.getAdapter().getItemCount());
    }
}
