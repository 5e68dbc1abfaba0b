/*
 * Robolectric test of company search, opened from the Popularity tab's search field. It seeds one
 * history row in the greenDAO table, checks the search screen lists it, then runs keyword searches
 * against the test server, including a load-more followed by a new search, and finally checks that
 * the shared history table holds every kind of keyword until the clear button empties it.
 */
package com.belvavia.xiyan.ui.popularity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.PopularitySeachAdapter;
import com.belvavia.xiyan.db.HistorySearch;
import com.belvavia.xiyan.db.HistorySearchDao;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.ui.search.HistorySearchCompanyActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HistorySearchCompanyTest extends AppTestBase {

    @Test
    public void searchesCompaniesWithSharedHistory() throws Exception {
        loggedIn(server.store().newToken("13800000001"), 2);
        HistorySearchDao dao = AppApplication.getDaoInstant().getHistorySearchDao();
        // One stored keyword of type "1" before the screen opens, so the first visit lists exactly
        // one history row.
        dao.insert(new HistorySearch(null, "跳蚤市场", "1"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_popularity).performClick();
        main.get().getSupportFragmentManager().findFragmentByTag("popularity").getView().findViewById(R.id.tv_search).performClick();
        // The search field's Intent is read without polling, as it is recorded synchronously by
        // the click.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HistorySearchCompanyActivity.class.getName(), open.getComponent().getClassName());
        main.pause().stop().destroy();

        HistorySearchCompanyActivity search = Robolectric.buildActivity(HistorySearchCompanyActivity.class, open).setup().get();
        RecyclerView history = search.findViewById(R.id.rcv_search);
        // Only the seeded row; nothing has been searched yet.
        assertEquals(1, history.getAdapter().getItemCount());

        search.findViewById(R.id.tv_search).performClick();
        awaitToast("搜索内容不能为空");

        ((EditText) search.findViewById(R.id.et_keywords)).setText("鲜果");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.recycleview_search);
        // The results list gets its adapter only when the first answer arrives, so waiting for a
        // non-null adapter waits for the search.
        await("results", () -> results.getAdapter() != null);
        PopularitySeachAdapter adapter = (PopularitySeachAdapter) results.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("鲜果坊水果店", adapter.getData().get(0).getCompany());

        // after a load-more, a new search starts again from its first page
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        // Waits until no ProgressBar child of the refresh layout is visible, taken here as the
        // load-more having been answered.
        refresh.autoLoadMore();
        await("load-more answered", () -> {
            for (int i = 0; i < refresh.getChildCount(); i++) {
                if (refresh.getChildAt(i) instanceof ProgressBar && refresh.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
        ((EditText) search.findViewById(R.id.et_keywords)).setText("家政");
        search.findViewById(R.id.tv_search).performClick();
        // The same adapter instance is checked: the new search replaces its rows, leaving one item
        // rather than adding to the earlier page.
        await("new results", () -> "小帮手家政".equals(adapter.getData().get(0).getCompany()));
        assertEquals(1, adapter.getItemCount());

        // The history lists both kinds of search; 清空 removes them all.
        search = Robolectric.buildActivity(HistorySearchCompanyActivity.class, open).setup().get();
        history = search.findViewById(R.id.rcv_search);
        assertEquals(3, history.getAdapter().getItemCount());
        // Keywords stored by this company search carry type "2", unlike the seeded "1".
        assertEquals("2", dao.queryBuilder().where(HistorySearchDao.Properties.Title.eq("鲜果")).unique().getType());
        search.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, dao.count());
    }
}
