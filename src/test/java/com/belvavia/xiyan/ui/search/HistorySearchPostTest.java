/*
 * Robolectric tests of HistorySearchActivity opened with c_type "5". One checks the stored keyword
 * lifecycle, with an empty search refused, a keyword searched and saved, listed on the next visit,
 * re-run from that list without a second row, and then cleared. The other seeds extra posts into
 * the test server's store so a search spans more than one page, then checks that a load-more which
 * first fails still ends with every post shown.
 */
package com.belvavia.xiyan.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.SearchFineAdapter;
import com.belvavia.xiyan.db.HistorySearchDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Store;

public class HistorySearchPostTest extends AppTestBase {

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so without this
     * findViewHolderForAdapterPosition gives null; 1080 by 1920 exactly gives the rows room.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static HistorySearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistorySearchActivity.class).putExtra("c_type", "5");
        return Robolectric.buildActivity(HistorySearchActivity.class, intent).setup().get();
    }

    /** J11: a keyword searches the server and is stored, listed on the next visit, re-run from the list, cleared. */
    @Test
    public void searchesStoresListsAndClearsHistory() throws Exception {
        loggedIn(server.store().newToken("13800000001"), 2);
        HistorySearchDao dao = AppApplication.getDaoInstant().getHistorySearchDao();
        HistorySearchActivity activity = open();
        activity.findViewById(R.id.tv_search).performClick();
        awaitToast("搜索内容不能为空");
        // An empty keyword is refused before anything is stored.
        assertEquals(0, dao.count());

        ((EditText) activity.findViewById(R.id.et_keywords)).setText("晚霞");
        activity.findViewById(R.id.tv_search).performClick();
        final RecyclerView results = activity.findViewById(R.id.recycleview_search);
        await("results", () -> results.getAdapter() != null);
        SearchFineAdapter adapter = (SearchFineAdapter) results.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertTrue(adapter.getData().get(0).getContent().contains("晚霞"));
        // The keyword is saved once the search has run.
        assertEquals("晚霞", dao.loadAll().get(0).getTitle());

        // Next visit: the stored keyword is listed; a tap searches again without storing it twice.
        activity = open();
        RecyclerView history = activity.findViewById(R.id.rcv_search);
        View first = row(history, 0);
        assertEquals("晚霞", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        final RecyclerView again = activity.findViewById(R.id.recycleview_search);
        // Also waits for the results list to be visible, since it is shown only when the re-run
        // search answers.
        await("results again", () -> again.getAdapter() != null && again.getVisibility() == View.VISIBLE);
        assertEquals(1, again.getAdapter().getItemCount());
        // Still one row: re-running a listed keyword does not store it again.
        assertEquals(1, dao.count());

        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, dao.count());
        // Clearing also hides the whole history panel.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history_view).getVisibility());
    }

    /** A load-more that fails gives its page back: the next pull shows that page. */
    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        loggedIn(server.store().newToken("13800000001"), 2);
        List<Integer> added = new ArrayList<>();
        // The posts are added under the store's lock, so this edit is not interleaved with other
        // code that locks the store.
        synchronized (server.store()) {
            Store.Post seed = null;
            // The last post containing "晚霞" lends its uid and aId, so the new posts belong to an
            // existing author; with no such post this throws.
            for (Store.Post p : server.store().posts.values()) if (p.content.contains("晚霞")) seed = p;
            for (int i = 0; i < 11; i++) {
                Store.Post p = new Store.Post();
                p.id = server.store().nextId();
                p.uid = seed.uid;
                p.aId = seed.aId;
                p.content = "翻页测试" + i;
                p.time = Store.now();
                server.store().posts.put(p.id, p);
                added.add(p.id);
            }
        }
        HistorySearchActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_keywords)).setText("翻页测试");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView results = activity.findViewById(R.id.recycleview_search);
        await("first page", () -> results.getAdapter() != null);
        loadMoreAfterAFailure(results, "site/beautiful");
        await("second page", () -> results.getAdapter().getItemCount() == 11);
        // Removes only the posts added above, leaving the store as it was before this test.
        synchronized (server.store()) {
            for (Integer id : added) server.store().posts.remove(id);
        }
    }
}
