package com.belvavia.xiyan.ui.fine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.adapter.FindFineAdapter;
import com.belvavia.xiyan.bean.FindFineInfo;

import java.util.List;

import server.Store;

/** Helpers shared by the Find screens' tests: fresh verified users, own posts, list rows. */
public abstract class FindTestSupport extends AppTestBase {
    private static int nextMobile = 0;

    /** A fresh verified user, logged in as a login of a verified user stores it. */
    protected static Store.User newVerifiedUser(String prefix) {
        Store.User u = verifiedUser(prefix + String.format("%06d", nextMobile++));
        u.authType = "1";
        return u;
    }

    /** A Find post of that user, as user/release stores it. */
    protected static Store.Post post(Store.User author, String content) {
        Store.Post p = new Store.Post();
        p.id = server.store().nextId();
        p.uid = author.id;
        p.content = content;
        p.aId = author.areaId;
        p.time = Store.now();
        server.store().posts.put(p.id, p);
        return p;
    }

    protected static Store.Post postWithContent(String content) {
        for (Store.Post p : server.store().posts.values()) {
            if (p.content.contains(content)) return p;
        }
        return null;
    }

    /** The position of that post in the Find list, once the list has rows. */
    protected static int positionOf(RecyclerView list, Store.Post post) throws Exception {
        await("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<FindFineInfo.DataBean.ListBean> rows = ((FindFineAdapter) list.getAdapter()).getData();
        int at = 0;
        while (!String.valueOf(post.id).equals(rows.get(at).getId())) at++;
        return at;
    }

    /** The row at that position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view under root showing exactly that text (dialog buttons drawn as text). */
    protected static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
