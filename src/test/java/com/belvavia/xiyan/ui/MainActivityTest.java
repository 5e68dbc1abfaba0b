/*
 * Drives MainActivity and its Find, Popularity, Life and Mine tabs end to end against the backend
 * server, reading results from the tabs' adapters and from the server's store. Each test seeds the
 * store and the login state, then starts the activity through start() so that the place lookup
 * settles before the tabs load. It then clicks views and polls with await until the tabs' requests
 * have answered. Every controller built is kept so that tearDown can destroy it, and the posts and
 * chats a test adds are listed so that the shared store is put back for later tests.
 */
package com.belvavia.xiyan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.CompanyInfo;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.bean.SiteLifeInfo;
import com.belvavia.xiyan.event.NoticeLocationEvent;
import com.belvavia.xiyan.ui.login.LoginActivity;
import com.belvavia.xiyan.ui.search.SearchLocationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** MainActivity and its four tabs against the backend stand-in (J08, J09, J10, J20, J23, J26, the 401 path). */
public class MainActivityTest extends AppTestBase {
    /**
     * Content of two posts in the server's seed data, one by the park in Beijing and one by West
     * Lake; tests look for them to tell which place or circle a list was loaded for.
     */
    private static final String SEEDED_BEIJING_POST = "周末在朝阳公园拍到的晚霞，分享给大家。";
    private static final String SEEDED_WEST_LAKE_POST = "西湖边的荷花开了，早上人少，适合散步。";

    /**
     * The server and its store outlive each test, so every activity started and every post or chat
     * added is recorded here for tearDown to undo.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<Integer> addedPosts = new ArrayList<>();
    private final List<Integer> addedChats = new ArrayList<>();

    @After
    public void tearDown() {
        // Tabs stay registered with the static EventBus until their activity is destroyed.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        // Only the rows this test added are removed by id; the seeded posts and chats stay for the
        // other tests.
        for (Integer id : addedPosts) server.store().posts.remove(id);
        for (Integer id : addedChats) server.store().chats.remove(id);
    }

    @Test
    public void findTabListsNearbyPostsRefreshesAndLoadsMore() throws Exception {
        locatedAt(30.29085, 120.2126); // 杭州东站, area 330102
        Store.User author = server.store().addUser("13950000001");
        // Twelve posts in the located area make one full first page of ten and two rows left for
        // load-more: the list goes 10, then 12 after load-more, then back to 10 after refresh.
        for (int i = 0; i < 12; i++) addPost(author, "330102", "东站附近的第" + i + "条");
        // The viewer is a different user, logged in with verified state 2, so the tabs load
        // instead of showing the login prompt.
        loggedIn(server.store().newToken("13800000001"), 2);
        MainActivity activity = start();
        View find = tab(activity, "find");

        // awaitRowCount waits for the adapter to exist and hold exactly ten rows, which is the
        // first page.
        awaitRowCount(find, R.id.rcv_fine, 10);
        assertEquals("杭州东站", text(find, R.id.tv_user_address));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the tab reads the app's place
        SmartRefreshLayout refresh = find.findViewById(R.id.refreshLayout);
        // Load-more appends the second page, which holds the remaining two posts.
        refresh.autoLoadMore();
        awaitRowCount(find, R.id.rcv_fine, 12);
        Fragment findTab = activity.getSupportFragmentManager().findFragmentByTag("find");
        // The tab's private coordinates, read by reflection, must equal the last known location
        // set above, so paging asked the server around that point.
        assertEquals("30.29085,120.2126", field(findTab, "mNewLocationLat") + "," + field(findTab, "mNewLocationLon"));
        // Refresh replaces the rows with the first page instead of appending to them, so twelve
        // goes back to ten.
        refresh.autoRefresh();
        awaitRowCount(find, R.id.rcv_fine, 10);
    }

    @Test
    public void choosingACircleReloadsEveryTabForIt() throws Exception {
        locatedAt(39.90374, 116.397827); // 天安门广场, area 110101: 家乡圈 holds none of the seed
        loggedIn(server.store().newToken("13800000001"), 2);
        MainActivity activity = start();
        activity.findViewById(R.id.tab_life).performClick(); // the Life pages are made when first shown
        View find = tab(activity, "find"), popularity = tab(activity, "popularity");
        // The ads page must exist with its list loaded before a circle is picked, so that the
        // later check sees it reloaded for the new circle and not merely loaded for the first
        // time.
        await("Life ads page", () -> lifePage(activity, "2") != null && rows(lifePage(activity, "2"), R.id.rcv_view) != null);
        activity.findViewById(R.id.tab_find).performClick();
        // A null row list means no answer yet; a non-null one, even an empty one, means the first
        // load for the default circle has arrived.
        await("家乡圈 lists", () -> rows(find, R.id.rcv_fine) != null && rows(popularity, R.id.rcv_popularity_list) != null);
        assertFalse(texts(find, R.id.rcv_fine).contains(SEEDED_BEIJING_POST));
        assertFalse(texts(popularity, R.id.rcv_popularity_list).contains("鲜果坊水果店"));

        find.findViewById(R.id.ll_choice_region).performClick();
        await("circles from site/circle", () -> {
            // A popup opened before site/circle answered is empty: open it again.
            if (popupList(activity).getAdapter().getItemCount() == 0) find.findViewById(R.id.ll_choice_region).performClick();
            return popupList(activity).getAdapter().getItemCount() == 4;
        });
        // The popup holds four circles, and position 2 is 市级圈; row() lays the list out so that the
        // row can be tapped.
        RecyclerView circles = popupList(activity);
        assertEquals("市级圈", ((TextView) row(circles, 2).findViewById(R.id.tv_quanji_name)).getText().toString());
        row(circles, 2).performClick();

        // The tab's circle label changes at once on the tap, while the lists change only when
        // their requests answer.
        assertEquals("市级圈", text(find, R.id.tv_quanji_name));
        await("Find in 市级圈", () -> texts(find, R.id.rcv_fine).contains(SEEDED_BEIJING_POST));
        assertFalse(texts(find, R.id.rcv_fine).toString().contains("<p>")); // the seeded rows are plain text
        // The one pick also reaches the Popularity tab and the Life ads page, so each is awaited
        // for a row that only the new circle has.
        await("Popularity in 市级圈", () -> texts(popularity, R.id.rcv_popularity_list).contains("鲜果坊水果店"));
        await("Life ads in 市级圈", () -> texts(lifePage(activity, "2"), R.id.rcv_view).contains("专业家庭保洁、开荒保洁，北京市内上门服务，电话预约。"));
        assertEquals("市级圈", text(popularity, R.id.tv_quanji_name));
    }

    @Test
    public void searchedPlaceReloadsFindAndMyLocationGoesBack() throws Exception {
        locatedAt(39.90374, 116.397827); // 天安门广场
        loggedIn(server.store().newToken("13800000001"), 2);
        MainActivity activity = start();
        View find = tab(activity, "find");
        await("first list", () -> rows(find, R.id.rcv_fine) != null);
        assertFalse(texts(find, R.id.rcv_fine).contains(SEEDED_WEST_LAKE_POST));

        // Tapping the address opens the place search with type "fine"; the started intent is only
        // recorded, so the test builds the activity from it.
        find.findViewById(R.id.tv_user_address).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("fine", intent.getStringExtra("type"));
        // Its controller is kept so that tearDown destroys the search screen too.
        ActivityController<SearchLocationActivity> searchController = Robolectric.buildActivity(SearchLocationActivity.class, intent).setup();
        controllers.add(searchController);
        SearchLocationActivity search = searchController.get();
        ((EditText) search.findViewById(R.id.et_search)).setText("西湖");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView places = search.findViewById(R.id.rv_list);
        // The search answers on another thread, and exactly one place is expected for 西湖.
        await("places found", () -> places.getAdapter().getItemCount() == 1);
        assertEquals("西湖", ((TextView) row(places, 0).findViewById(R.id.tv_title)).getText().toString());
        // Picking the place finishes the search and stores the place name in the application,
        // where both the Find and Popularity tabs read it.
        row(places, 0).performClick();
        assertTrue(search.isFinishing());
        assertEquals("西湖", ((AppApplication) search.getApplication()).getTitle());

        // The Find label shows the picked name at once; its list follows when the reload for the
        // new place answers.
        assertEquals("西湖", text(find, R.id.tv_user_address));
        await("posts near 西湖", () -> texts(find, R.id.rcv_fine).contains(SEEDED_WEST_LAKE_POST));
        assertEquals("西湖", text(tab(activity, "popularity"), R.id.tv_user_address));

        // The my-location button drops the picked place, so the label goes back to the located
        // place and the West Lake post leaves the list.
        find.findViewById(R.id.iv_mylocation).performClick();
        assertEquals("天安门广场", text(find, R.id.tv_user_address));
        await("posts near 天安门 again", () -> !texts(find, R.id.rcv_fine).contains(SEEDED_WEST_LAKE_POST));
    }

    @Test
    public void lifeTabShowsNoticeInfoAndAds() throws Exception {
        locatedAt(45.0, 90.0); // far from every listed place: no place named, every area
        loggedIn(server.store().newToken("13800000001"), 2);
        MainActivity activity = start();
        // With no place matched, the Life tab's address label is empty.
        assertEquals("", text(tab(activity, "life"), R.id.tv_user_address));
        // The map frame is shown only while the Life tab is selected.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_map).getVisibility());
        activity.findViewById(R.id.tab_life).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_map).getVisibility());
        // The page of type 1 holds info posts and the system notice, and the page of type 2 holds
        // ads; the info page must not hold the ad.
        await("info page", () -> lifePage(activity, "1") != null
                && texts(lifePage(activity, "1"), R.id.rcv_view).contains("小区门口的快递柜搬到了东门，大家取件注意。"));
        await("ads page", () -> lifePage(activity, "2") != null
                && texts(lifePage(activity, "2"), R.id.rcv_view).contains("鲜果坊本周特价：草莓29.9元两斤，欢迎到店选购。"));
        assertFalse(texts(lifePage(activity, "1"), R.id.rcv_view).contains("鲜果坊本周特价：草莓29.9元两斤，欢迎到店选购。"));
        // The expected notice comes from the server's store, so the check holds whatever notice is
        // seeded.
        await("system notice", () -> server.store().notice.equals(text(lifePage(activity, "1"), R.id.tv_notice_content)));

        View life = tab(activity, "life");
        // The ads label switches the pager to its second page, index 1.
        life.findViewById(R.id.tv_ad).performClick();
        assertEquals(1, ((ViewPager) life.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void directoryListingIsCalledThroughTheDialer() throws Exception {
        loggedIn(server.store().newToken("13800000001"), 2);
        MainActivity activity = start();
        activity.findViewById(R.id.tab_popularity).performClick();
        View popularity = tab(activity, "popularity");
        await("directory", () -> texts(popularity, R.id.rcv_popularity_list).contains("鲜果坊水果店"));
        RecyclerView list = popularity.findViewById(R.id.rcv_popularity_list);
        // The row is found by company name, so the taps do not depend on the directory's order.
        int position = texts(popularity, R.id.rcv_popularity_list).indexOf("鲜果坊水果店");

        // Without the permission the tap only asks for it; the answer reaches the tab through MainActivity.
        row(list, position).findViewById(R.id.ll_mobile).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The grant is recorded on the application and then handed to MainActivity as the system
        // would; MainActivity passes it to the tab, and the grant alone must open no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());

        // With the permission held, the tap opens a confirmation dialog, and its 确定 button starts
        // the dialer for the listing's number.
        row(list, position).findViewById(R.id.ll_mobile).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
    }

    @Test
    public void locationAfterLoadMoreReloadsTheDirectoryFromItsFirstPage() throws Exception {
        loggedIn(server.store().newToken("13800000001"), 2);
        MainActivity activity = start();
        activity.findViewById(R.id.tab_popularity).performClick();
        View popularity = tab(activity, "popularity");
        await("directory", () -> texts(popularity, R.id.rcv_popularity_list).contains("鲜果坊水果店"));
        // count is the size of the first page before load-more.
        int count = rows(popularity, R.id.rcv_popularity_list).size();
        SmartRefreshLayout refresh = popularity.findViewById(R.id.refreshLayout);
        // The wait lasts only until loading stops, because the second page may add no rows.
        refresh.autoLoadMore();
        await("page 2", () -> !refresh.isLoading());

        Store.Card card = new Store.Card();
        // The server's request threads read the same store, so edits are made under its lock.
        synchronized (server.store()) {
            // The new card copies the seeded listing's code, belongs to a seeded user and has a
            // new company name, so it shows in this directory once the list reloads.
            for (Store.Card c : server.store().cards.values()) if ("鲜果坊水果店".equals(c.company)) card.code = c.code;
            card.id = server.store().nextId();
            card.uid = server.store().userByMobile("13800000003").id;
            card.company = "新开的花店";
            card.mobile = "13800000009";
            server.store().cards.put(card.id, card);
        }
        EventBus.getDefault().post(new NoticeLocationEvent("1")); // as MainActivity tells a new location
        await("first page again", () -> texts(popularity, R.id.rcv_popularity_list).contains("新开的花店"));
        // One row more than the first page had shows that the list was replaced from page one: a
        // first page of 5 becomes 6, where appending a reload to the loaded pages would give 11 or
        // more.
        assertEquals(count + 1, rows(popularity, R.id.rcv_popularity_list).size());
        // The card is not in the lists that tearDown clears, so it is removed here, again under
        // the store's lock.
        synchronized (server.store()) {
            server.store().cards.remove(card.id);
        }
    }

    @Test
    public void mineTabShowsProfileAndUnreadDot() throws Exception {
        Store.User me = server.store().addUser("13950000002");
        // A balance of 12.5 is shown with two decimals, as 12.50.
        server.store().addBalance("13950000002", 12.5);
        // The chat has this user on both sides and is marked unread for them, which the Mine tab
        // shows as a dot on the tab bar.
        Store.Chat chat = new Store.Chat();
        chat.id = server.store().nextId();
        chat.owner = me.id;
        chat.other = me.id;
        chat.unread.add(me.id);
        server.store().chats.put(chat.id, chat);
        addedChats.add(chat.id);
        loggedIn(server.store().newToken("13950000002"), 2);
        MainActivity activity = start();
        activity.findViewById(R.id.tab_mine).performClick();
        View mine = tab(activity, "mine");

        await("profile", () -> "用户0002".equals(text(mine, R.id.tv_username)));
        assertEquals("手机号是：13950000002", text(mine, R.id.tv_mobile));
        assertEquals("12.50", text(mine, R.id.tv_balance));
        await("unread dot", () -> activity.findViewById(R.id.view_mine_point).getVisibility() == View.VISIBLE);

        // Clearing the unread set of the stored chat and refreshing the Mine tab makes the next
        // answer report nothing unread, so the dot hides.
        chat.unread.clear();
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        await("dot cleared", () -> activity.findViewById(R.id.view_mine_point).getVisibility() == View.GONE);
    }

    @Test
    public void loggedOutTabsPromptLoginAndLoginReloadsFind() throws Exception {
        // No login is stored and no location is set, so the tabs show their login prompts instead
        // of lists.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        MainActivity activity = controller.get();
        View find = tab(activity, "find"), popularity = tab(activity, "popularity");
        await("Find login prompt", () -> find.findViewById(R.id.cl_not_login).getVisibility() == View.VISIBLE);
        await("Popularity login prompt", () -> popularity.findViewById(R.id.cl_not_login).getVisibility() == View.VISIBLE);
        // A logged-out Mine tab shows "-" in place of its counts.
        await("Mine counts", () -> "-".equals(text(tab(activity, "mine"), R.id.tv_balance)));

        // The login buttons of both tabs start LoginActivity, and the started intents are read in
        // the order of the taps.
        popularity.findViewById(R.id.tv_onClick_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        find.findViewById(R.id.tv_onClick_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back from a login: the token is there, and MainActivity tells the tabs.
        loggedIn(server.store().newToken("13800000001"), 2);
        // Pausing and then resuming replays the return from LoginActivity: the prompt must hide
        // during resume itself, before any list request answers.
        controller.pause().resume();
        assertEquals(View.GONE, find.findViewById(R.id.cl_not_login).getVisibility());
        await("Find rows", () -> !texts(find, R.id.rcv_fine).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** The place search answers before the tabs load, as a quick location fix does. */
    private MainActivity start() {
        // Idling the main looper between create and start lets the place lookup begun on create
        // deliver its answer before start and resume make the tabs load; a single setup() would
        // run every lifecycle step without that pause.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        controller.start().postCreate(null).resume().visible();
        controllers.add(controller);
        return controller.get();
    }

    /** The platform's last known location, as MainActivity reads it. */
    private static void locatedAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted up front so that MainActivity reads the fix from the enabled
        // GPS provider without asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * The post goes straight into the store in the given area, and its id is recorded so that
     * tearDown removes it; every such post gets the same fixed address and time, and only its
     * content differs.
     */
    private void addPost(Store.User author, String area, String content) {
        Store.Post p = new Store.Post();
        p.id = server.store().nextId();
        p.uid = author.id;
        p.content = content;
        p.aId = area;
        p.address = "浙江省杭州市";
        p.time = "2024-05-01 10:00";
        server.store().posts.put(p.id, p);
        addedPosts.add(p.id);
    }

    /**
     * getDeclaredField searches only the object's own class, so the field must be declared there
     * and not in a superclass; setAccessible opens private fields.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Throws a NullPointerException if no fragment has that tag.
     */
    private static View tab(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The Life page of cid "1" (info) or "2" (ads), once the ViewPager has made it. */
    private static View lifePage(MainActivity activity, String cid) {
        // The Life tab's pager makes its pages lazily, so a page may be missing; each child
        // fragment's type argument tells the info page from the ads page.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentByTag("life").getChildFragmentManager().getFragments()) {
            if (cid.equals(f.getArguments().getString("type"))) return f.getView();
        }
        return null;
    }

    private static List<?> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Returns null while the list has no adapter, meaning no answer has arrived yet; an
        // adapter with zero rows gives an empty list.
        return list.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The main text of each row: a post's content or a company name. */
    private static List<String> texts(View root, int listId) {
        List<String> texts = new ArrayList<>();
        List<?> rows = rows(root, listId);
        // With no adapter the result is empty, so a contains check stays false until the list has
        // loaded.
        if (rows == null) return texts;
        // Each known row type gives its one main text, and rows of any other type add nothing.
        for (Object row : rows) {
            if (row instanceof FindFineInfo.DataBean.ListBean) texts.add(((FindFineInfo.DataBean.ListBean) row).getContent());
            if (row instanceof SiteLifeInfo.DataBean.ListBean) texts.add(((SiteLifeInfo.DataBean.ListBean) row).getContent());
            if (row instanceof CompanyInfo.DataBean.ListBean) texts.add(((CompanyInfo.DataBean.ListBean) row).getCompany());
        }
        return texts;
    }

    private static void awaitRowCount(View root, int listId, int count) throws Exception {
        // The wait needs a non-null adapter with exactly that many rows; a list that grows past
        // the count keeps waiting until the time limit.
        await(count + " rows", () -> rows(root, listId) != null && rows(root, listId).size() == count);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of the circle popup the Find tab opened last. */
    private static RecyclerView popupList(MainActivity activity) throws Exception {
        Fragment find = activity.getSupportFragmentManager().findFragmentByTag("find");
        // The tab's private popup field is read on each call, so after the popup is opened again
        // its current list is found.
        return ((PopupWindow) field(find, "mPopupWindow")).getContentView().findViewById(R.id.rcv_region);
    }

    /** A list row, laid out so that it can be tapped. */
    private static View row(RecyclerView list, int position) {
        // A fixed size of 1080 by 8000 lays out enough rows for the wanted one to have a view
        // holder; findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean clickText(View view, String text) {
        // The search is depth-first and stops at the first TextView with exactly that text whose
        // performClick returns true; a false return lets the search go on.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
