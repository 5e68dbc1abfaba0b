package com.belvavia.xiyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.belvavia.xiyan.bean.AboutInfo;
import com.belvavia.xiyan.db.HistorySearch;
import com.belvavia.xiyan.db.HistorySearchDao;
import com.belvavia.xiyan.net.DataManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppApplicationTest extends AppTestBase {

    @Test
    public void onCreateOpensTheDatabaseAndTheServiceReachesTheSetServer() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("Pets.db").exists());

        HistorySearchDao dao = AppApplication.getDaoInstant().getHistorySearchDao();
        HistorySearch row = new HistorySearch();
        row.setTitle("咖啡");
        row.setType("1");
        dao.insert(row);
        List<HistorySearch> rows = dao.queryBuilder().list();
        assertEquals("咖啡", rows.get(rows.size() - 1).getTitle());

        final AtomicReference<AboutInfo> answer = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        await("service", () -> {
            try {
                DataManager.getInstance().getAbout().subscribe(info -> {
                    thread.set(Thread.currentThread());
                    answer.set(info);
                });
                return true;
            } catch (NullPointerException notYetBuilt) {
                return false;
            }
        });
        await("about answer", () -> answer.get() != null);
        assertEquals(200, answer.get().getCode());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }
}
