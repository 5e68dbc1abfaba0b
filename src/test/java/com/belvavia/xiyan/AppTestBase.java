package com.belvavia.xiyan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.belvavia.xiyan.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import server.BackendServer;
import server.Store;

/**
 * Runs the real Application against the backend stand-in, started once on a free port; the
 * xiyan.api.url setting points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("xiyan.api.url", server.baseUrl());
        }
    }

    /**
     * Activities of earlier tests are never destroyed: each test gets its own event bus, ButterKnife's click
     * guard open (a test may end before the guard's reopening ran) and no place picked (AppApplication keeps it
     * in statics).
     */
    @Before
    public void resetSharedState() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ((AppApplication) RuntimeEnvironment.getApplication()).setTitle(null);
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    protected static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** A load-more of the list that fails as a lost connection would, then one that gets through. */
    public static void loadMoreAfterAFailure(RecyclerView list, String path) throws Exception {
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        server.failNext(path);
        refresh.autoLoadMore();
        await("failed load-more", () -> !refresh.isLoading());
        refresh.autoLoadMore();
        await("load-more", () -> !refresh.isLoading());
    }

    protected static void awaitToast(final String text) throws Exception {
        await("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** A new verified user, logged in as a login of a verified user stores it. */
    protected static Store.User verifiedUser(String mobile) {
        Store.User user = server.store().addUser(mobile);
        user.isAuth = "2";
        loggedIn(server.store().newToken(mobile), 2);
        return user;
    }

    /** Stores a token and verification state as a login does. */
    protected static void loggedIn(String token, int isAuth) {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "login_token", token);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "login_is_auth", isAuth);
    }
}
