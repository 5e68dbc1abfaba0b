/*
 * Robolectric tests of the Popularity tab's publish button in MainActivity: the button opens a
 * blank card form, a review-state page or the card itself, depending on whether the logged-in user
 * has a card in the test server's store and on that card's state. Each test drives the tab through
 * publish(), then builds the opened activity from the captured Intent and checks its views. The
 * controller field is shared across the publish() calls of one test and torn down after it, so a
 * test can change a card's state between taps and tap again.
 */
package com.belvavia.xiyan.ui.popularity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.ui.popularity.callingcard.CallingCardActivity;
import com.belvavia.xiyan.ui.popularity.cardstate.CardStateActivity;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Store;

public class CallingCardTest extends AppTestBase {
    /**
     * Built lazily by the first publish() of a test and reused by later ones, so several publishes
     * in one test tap the same tab; close() destroys it and it is null again for the next test.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // The tabs stay subscribed to EventBus until destroyed.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Scans every card in the store for the first one owned by the user; gives null when there is
     * none, so a submit that stored nothing fails at the first field read on the card.
     */
    private Store.Card cardOf(Store.User u) {
        for (Store.Card c : server.store().cards.values()) {
            if (c.uid == u.id) return c;
        }
        return null;
    }

    /** Taps the Popularity tab's publish button and returns the screen it opens. */
    private Intent publish() throws Exception {
        // Only the first call per test starts MainActivity; later calls skip this block and tap
        // the already-open tab.
        if (controller == null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.get().findViewById(R.id.tab_popularity).performClick();
        }
        MainActivity main = controller.get();
        // The fragment tagged "popularity" exists only after the tab click above, so this lookup
        // depends on that click having run.
        main.getSupportFragmentManager().findFragmentByTag("popularity").getView().findViewById(R.id.iv_relase).performClick();
        // A one-element array lets the lambda store the Intent it found; polling is needed because
        // the started activity is not recorded as soon as the click returns.
        final Intent[] next = new Intent[1];
        await("publish routing", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void setText(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void publishesNewCardFromPopularityTab() throws Exception {
        Store.User u = verifiedUser("13921000101");
        // These location prefs feed the blank form: province, city and area join into "北京市北京市朝阳区",
        // and the code "110105" is what the stored card carries.
        for (String[] pref : new String[][]{{"location_address_code", "110105"}, {"location_province", "北京市"},
                {"location_city", "北京市"}, {"location_area", "朝阳区"}}) {
            SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), pref[0], pref[1]);
        }
        Intent blank = publish();
        assertEquals(CallingCardActivity.class.getName(), blank.getComponent().getClassName());
        // -1 marks a blank new-card form; the other test sees 2 for editing a refused card and 1
        // for viewing an approved one.
        assertEquals(-1, blank.getIntExtra("type", 0));

        CallingCardActivity form = Robolectric.buildActivity(CallingCardActivity.class, blank).setup().get();
        assertEquals("北京市北京市朝阳区", ((TextView) form.findViewById(R.id.et_card_address)).getText().toString());
        View submit = form.findViewById(R.id.btn_sub);
        // The form checks its fields in a fixed order, name, then business, then detail address,
        // and each click reports only the first empty one, so each field is filled just before the
        // next click.
        submit.performClick();
        awaitToast("名片名称不能为空");
        setText(form, R.id.et_card_name, "小林修车");
        submit.performClick();
        awaitToast("名片业务不能为空");
        setText(form, R.id.et_card_business, "汽车保养、补胎");
        submit.performClick();
        awaitToast("详细地址不能为空");
        setText(form, R.id.et_card_address_detail, "朝阳路18号");
        submit.performClick();
        awaitToast("资料正在审核，敬请期待");
        // A successful submit closes the form, and only then is the card looked up in the store.
        assertTrue(form.isFinishing());
        Store.Card card = cardOf(u);
        assertEquals("小林修车", card.company);
        assertEquals("汽车保养、补胎", card.des);
        assertEquals("110105", card.code);
    }

    @Test
    public void publishRoutesByReviewState() throws Exception {
        Store.User u = verifiedUser("13921000102");
        // The card goes straight into the store under a fresh id, so publish() finds it for this
        // user without going through the form.
        Store.Card card = new Store.Card();
        card.id = server.store().nextId();
        card.uid = u.id;
        card.company = "阿强搬家";
        card.des = "同城搬家";
        card.address = "人民路1号";
        card.code = "110105";
        server.store().cards.put(card.id, card);

        // Under review: the state page, whose button goes back.
        card.state = 0;
        // publish() reads the card each time it is tapped, so setting state just before each call
        // picks the route.
        Intent review = publish();
        assertEquals(CardStateActivity.class.getName(), review.getComponent().getClassName());
        CardStateActivity state = Robolectric.buildActivity(CardStateActivity.class, review).setup().get();
        assertEquals("资料审核中", ((TextView) state.findViewById(R.id.tv_title)).getText().toString());
        state.findViewById(R.id.btn_sub).performClick();
        assertTrue(state.isFinishing());

        // Refused: the state page resubmits into the card form, filled in for editing.
        card.state = 2;
        state = Robolectric.buildActivity(CardStateActivity.class, publish()).setup().get();
        assertEquals("资料审核失败", ((TextView) state.findViewById(R.id.tv_title)).getText().toString());
        state.findViewById(R.id.btn_sub).performClick();
        // Read without polling: the resubmit button's Intent is already recorded when the click
        // returns.
        Intent edit = shadowOf(state).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("type", 0));
        CallingCardActivity form = Robolectric.buildActivity(CallingCardActivity.class, edit).setup().get();
        assertEquals("阿强搬家", ((EditText) form.findViewById(R.id.et_card_name)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_sub).getVisibility());

        // Approved: the card read-only with its own region, without submit.
        card.state = 1;
        Intent approved = publish();
        assertEquals(1, approved.getIntExtra("type", 0));
        form = Robolectric.buildActivity(CallingCardActivity.class, approved).setup().get();
        assertEquals("阿强搬家", ((EditText) form.findViewById(R.id.et_card_name)).getText().toString());
        assertEquals("北京市北京市朝阳区", ((TextView) form.findViewById(R.id.et_card_address)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.btn_sub).getVisibility());
    }
}
