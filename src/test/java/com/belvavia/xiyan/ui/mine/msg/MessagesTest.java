/*
 * Drives the conversation list and detail screens and the system-message list and HTML page under
 * Robolectric. It checks both the views and the Store objects those screens change. freshChat
 * seeds a chat with one incoming message and logs its owner in. Each conversation test then builds
 * the list, waits for rows, clicks, and builds the next screen from the intent the click started.
 * The system-message tests use the news items already in the store.
 */
package com.belvavia.xiyan.ui.mine.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.SystemMsgInfo;
import com.belvavia.xiyan.ui.mine.sys_msg.H5DetailActivity;
import com.belvavia.xiyan.ui.mine.sys_msg.MsgListActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** J31, J32, J45: conversations and system messages, against the backend stand-in. */
public class MessagesTest extends AppTestBase {

    /**
     * Shared by every test in the class and never reset, so each freshChat call takes two new
     * numbers: with next at 0 the users get 13927100001 and 13927100002. The 139271 prefix differs
     * from WalletTest's, so users from the two classes never share a mobile.
     */
    private static int next = 0;

    /** A conversation from a fresh user to another fresh one (logged in), unread by the latter. */
    private static Store.Chat freshChat() {
        Store store = server.store();
        // Users, chat and token are all added while holding the store's monitor, so any reader on
        // the same lock sees the chat whole or not at all.
        synchronized (store) {
            Store.User me = store.addUser("139271" + String.format("%05d", ++next));
            Store.User other = store.addUser("139271" + String.format("%05d", ++next));
            Store.Chat chat = new Store.Chat();
            chat.id = store.nextId();
            chat.post = new Store.Post();
            chat.post.content = "二手自行车转让";
            chat.owner = me.id;
            chat.other = other.id;
            Store.ChatMsg m = new Store.ChatMsg();
            m.uid = other.id;
            m.content = "还在吗？";
            m.time = Store.now();
            chat.msgs.add(m);
            // Marking the owner unread is what lights the row's red point, and what opening the
            // detail must clear.
            chat.unread.add(me.id);
            store.chats.put(chat.id, chat);
            // Logs in as the owner, so the list shows this chat from the owner's side.
            loggedIn(store.newToken(me.mobile), 2);
            return chat;
        }
    }

    /**
     * Polls until the adapter exists and holds exactly count rows, then returns the list. A count
     * of 0 waits for rows to disappear.
     */
    private static RecyclerView rowsOf(MsgCenterListActivity a, int count) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void readConversationAndReply() throws Exception {
        Store.Chat chat = freshChat();
        MsgCenterListActivity list = Robolectric.buildActivity(MsgCenterListActivity.class).setup().get();
        View row = rowsOf(list, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red_point).getVisibility());
        row.performClick();
        // The click only starts an intent, and the test builds the detail activity from it. The
        // chat id travels as a String extra.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(String.valueOf(chat.id), intent.getStringExtra("chat_id"));

        MsgCenterDetailActivity a = Robolectric.buildActivity(MsgCenterDetailActivity.class, intent).setup().get();
        RecyclerView chatList = a.findViewById(R.id.rcv_list);
        await("chat", () -> chatList.getAdapter() != null && chatList.getAdapter().getItemCount() == 1);
        assertEquals("二手自行车转让", ((TextView) a.findViewById(R.id.tv_msg_detail_content)).getText().toString());
        // Loading the detail removed the owner from unread.
        assertTrue(!chat.unread.contains(chat.owner));

        a.findViewById(R.id.btn_send_content).performClick();
        awaitToast("评论内容不能为空");
        EditText reply = a.findViewById(R.id.ed_comment);
        reply.setText("在的");
        a.findViewById(R.id.btn_send_content).performClick();
        awaitToast("评论成功");
        await("reply shown", () -> chatList.getAdapter().getItemCount() == 2);
        // A successful reply clears the input, is stored as the second message and marks the other
        // user unread.
        assertEquals("", reply.getText().toString());
        assertEquals("在的", chat.msgs.get(1).content);
        assertTrue(chat.unread.contains(chat.other));
    }

    @Test
    public void deleteConversation() throws Exception {
        Store.Chat chat = freshChat();
        MsgCenterListActivity a = Robolectric.buildActivity(MsgCenterListActivity.class).setup().get();
        rowsOf(a, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        awaitToast("删除成功");
        // The list empties, yet the chat stays in the store with the owner added to its deleted
        // set.
        rowsOf(a, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_empty).getVisibility());
        assertTrue(chat.deleted.contains(chat.owner));
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        // Ten copies plus the fresh chat give eleven rows for one owner, and the first load shows
        // ten, so the eleventh only arrives through load more. The copies reuse the post and
        // message objects but have no unread users.
        Store.Chat chat = freshChat();
        synchronized (server.store()) {
            for (int i = 0; i < 10; i++) {
                Store.Chat c = new Store.Chat();
                c.id = server.store().nextId();
                c.post = chat.post;
                c.owner = chat.owner;
                c.other = chat.other;
                c.msgs.addAll(chat.msgs);
                server.store().chats.put(c.id, c);
            }
        }
        // Only create() runs, yet the first page still arrives, so the list's first load does not
        // wait for start or resume.
        MsgCenterListActivity a = Robolectric.buildActivity(MsgCenterListActivity.class).create().get();
        rowsOf(a, 10);
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        rowsOf(a, 11);
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());
    }

    /** Answers without data or without a list, then a refresh that brings the rows. */
    @Test
    public void systemMessagesAfterAnswersWithoutRows() throws Exception {
        // The next user/news request fails, so the first load from setup brings no rows.
        server.failNext("user/news");
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        // Answers are fed straight into onSuccess. One without data shows the empty view, and the
        // next has a data object with no list.
        list.onSuccess(new Gson().fromJson("{\"code\":200}", SystemMsgInfo.class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty).getVisibility());
        list.onSuccess(new Gson().fromJson("{\"code\":200,\"data\":{}}", SystemMsgInfo.class));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh makes a new request that fills one row per news item in the store.
        RecyclerView rows = list.findViewById(R.id.rv_recyclerView);
        await("news", () -> rows.getAdapter().getItemCount() == server.store().news.size());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row click starts an intent whose id extra is that news item's id as a String.
        assertEquals(String.valueOf(server.store().news.get(0).id), shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void systemMessageOpensAsHtml() throws Exception {
        // Relies on the store already holding at least one news item.
        Store.News first = server.store().news.get(0);
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_recyclerView);
        await("news", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == server.store().news.size());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(String.valueOf(first.id), intent.getStringExtra("id"));

        H5DetailActivity a = Robolectric.buildActivity(H5DetailActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        // The title is filled when the detail load returns, which marks the point where the
        // WebView can be read.
        await("detail", () -> first.title.equals(title.getText().toString()));
        // The shadow records the last loadDataWithBaseURL call. The page must hold the item's
        // content and link the bundled html.css asset.
        String page = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains(first.content));
        assertTrue(page.contains("file:///android_asset/html.css"));
        // Opening the asset throws if html.css is not packaged, so the linked stylesheet is known
        // to exist.
        RuntimeEnvironment.getApplication().getAssets().open("html.css").close();

        ArrayList<View> back = new ArrayList<>();
        // The list's back control is found by its content description, and tapping it finishes the
        // list activity.
        list.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(list.isFinishing());
    }
}
