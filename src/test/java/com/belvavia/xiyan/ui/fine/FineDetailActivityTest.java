/*
 * Exercises the post detail screen and the Find list's row actions, namely voting, commenting,
 * sharing, reporting and paying for an article, and checks both the views and the server store's
 * records. Each test makes its users with newVerifiedUser, which logs in the user it makes, so
 * authors are made first and the acting user last. Screens reached by an intent are built from the
 * recorded intent through Robolectric, and await polls until the server's answers have reached the
 * views.
 */
package com.belvavia.xiyan.ui.fine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.CommentListAdapter;
import com.belvavia.xiyan.adapter.FindFineAdapter;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;
import com.belvavia.xiyan.ui.video_play.VideoDetailPlayActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

public class FineDetailActivityTest extends FindTestSupport {

    /**
     * The detail is opened by the post's id as a string; a non-empty username is the sign that the
     * detail request has answered.
     */
    private static FineDetailActivity open(Store.Post post) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FineDetailActivity.class).putExtra("id", String.valueOf(post.id));
        final FineDetailActivity activity = Robolectric.buildActivity(FineDetailActivity.class, intent).setup().get();
        await("detail", () -> ((TextView) activity.findViewById(R.id.tv_username)).length() > 0);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The lookup goes through the window's decor view, which holds the activity's content.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** J12: the detail shows the post and its comments; a video post's video opens the player with its url and thumb. */
    @Test
    public void showsDetailWithCommentsAndPlaysVideo() throws Exception {
        // Made so that the video post below has an author; the seeded post opened first keeps its
        // seeded author.
        Store.User author = newVerifiedUser("13970");
        FineDetailActivity activity = open(postWithContent("朝阳公园拍到的晚霞"));
        assertEquals("小林", text(activity, R.id.tv_username));
        final RecyclerView comments = activity.findViewById(R.id.rcv_commnet);
        await("comments", () -> comments.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_comment).getVisibility());
        // The expected comment is the last row of the comment list.
        assertEquals("拍得真好看！", text(row(comments, comments.getAdapter().getItemCount() - 1), R.id.tv_content));

        Store.Post video = post(author, "一段小视频");
        // Both paths are relative and the screens prefix the server's base url, so the player gets
        // baseUrl plus files/clip.png as its thumb and the video view gets the clip's full url.
        video.video = "files/clip.mp4";
        video.videoImg = "files/clip.png";
        activity = open(video);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_video).getVisibility());
        activity.findViewById(R.id.rl_video).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/clip.png", play.getStringExtra("thumb"));
        VideoDetailPlayActivity player = Robolectric.buildActivity(VideoDetailPlayActivity.class, play).setup().get();
        VideoView view = player.findViewById(R.id.video_view);
        assertEquals(server.baseUrl() + "files/clip.mp4", shadowOf(view).getVideoURIString());
    }

    /** J13: like then dislike redraw the counts from the reply; a comment like reloads the comments. */
    @Test
    public void likesDislikesAndLikesAComment() throws Exception {
        Store.User author = newVerifiedUser("13970");
        Store.Post post = post(author, "点赞测试");
        Store.Comment comment = new Store.Comment();
        comment.id = server.store().nextId();
        comment.uid = author.id;
        comment.content = "沙发";
        comment.time = Store.now();
        post.comments.add(comment);
        // Made last, so this user holds the login and the votes below are stored under their id.
        Store.User me = newVerifiedUser("13970");
        final FineDetailActivity activity = open(post);

        activity.findViewById(R.id.ll_zan).performClick();
        await("liked", () -> "1".equals(text(activity, R.id.tv_zan)));
        // Votes are stored per user, "1" for a like and "2" for a dislike; switching to a dislike
        // moves the counts from 1 like to 0 likes and 1 dislike.
        assertEquals("1", post.votes.get(me.id));
        activity.findViewById(R.id.ll_cai).performClick();
        await("disliked", () -> "1".equals(text(activity, R.id.tv_cai)));
        assertEquals("0", text(activity, R.id.tv_zan));
        assertEquals("2", post.votes.get(me.id));

        final RecyclerView comments = activity.findViewById(R.id.rcv_commnet);
        await("comments", () -> comments.getAdapter() != null);
        // A comment like swaps in a new adapter, so the wait compares the adapter reference and
        // not its rows.
        RecyclerView.Adapter before = comments.getAdapter();
        row(comments, 0).findViewById(R.id.tv_zan).performClick();
        await("comments reloaded", () -> comments.getAdapter() != before);
        assertEquals("1", ((CommentListAdapter) comments.getAdapter()).getData().get(0).getNum_zan());
        assertTrue(comment.zans.contains(me.id));
    }

    /**
     * J13 on the Find list: a like and then a dislike change the row's counts at once, before the server answers,
     * and a second tap takes the vote back, as the server does; the row's video/article area opens the post's detail.
     */
    @Test
    public void findListRowActions() throws Exception {
        // The other user's stored dislike, "2", makes the row start with one dislike, so the
        // counts show that a tap changes only this user's share.
        Store.User other = newVerifiedUser("13970");
        final Store.Post post = post(other, "列表点赞测试");
        post.votes.put(other.id, "2");
        Store.User me = newVerifiedUser("13970");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rcv_fine);
        int at = positionOf(list, post);
        List<FindFineInfo.DataBean.ListBean> rows = ((FindFineAdapter) list.getAdapter()).getData();

        // The counts redraw at once: the like gives 1 and 1, the dislike after it gives 0 and 2,
        // and a second dislike takes the vote back to 0 and 1.
        row(list, at).findViewById(R.id.tv_praise).performClick();
        assertEquals("1", text(row(list, at), R.id.tv_praise));
        assertEquals("1", text(row(list, at), R.id.tv_bad)); // the other user's dislike stays
        // Each tap waits for the server to store the vote before the next tap, so the requests
        // reach the server in order.
        await("liked", () -> "1".equals(post.votes.get(me.id)));
        row(list, at).findViewById(R.id.tv_bad).performClick();
        assertEquals("0", text(row(list, at), R.id.tv_praise));
        assertEquals("2", text(row(list, at), R.id.tv_bad));
        await("votes stored", () -> "2".equals(post.votes.get(me.id)));
        row(list, at).findViewById(R.id.tv_bad).performClick();
        assertEquals("1", text(row(list, at), R.id.tv_bad));
        // rows was read before the taps, so this checks that the bean the row draws from was
        // changed in place.
        assertEquals("0", rows.get(at).getIs_zan());
        await("dislike taken back", () -> !post.votes.containsKey(me.id));
        // A like followed by a second like takes the like back, both in the row and on the server.
        row(list, at).findViewById(R.id.tv_praise).performClick();
        await("liked again", () -> "1".equals(post.votes.get(me.id)));
        row(list, at).findViewById(R.id.tv_praise).performClick();
        assertEquals("0", text(row(list, at), R.id.tv_praise));
        assertEquals("0", rows.get(at).getIs_zan());
        await("like taken back", () -> !post.votes.containsKey(me.id));

        // The row's content area opens the detail screen.
        row(list, at).findViewById(R.id.rl_video_artic).performClick();
        assertEquals(FineDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J14: the comment dialog refuses an empty comment, then sends one to the server. */
    @Test
    public void commentsOnAPost() throws Exception {
        Store.Post post = post(newVerifiedUser("13970"), "留言测试");
        // The second user made holds the login and is the commenter.
        newVerifiedUser("13970");
        FineDetailActivity activity = open(post);
        activity.findViewById(R.id.ll_liuyan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_comment_sub).performClick();
        awaitToast("留言不能为空");
        // An empty comment leaves the dialog open; a written one closes it before the reply, and
        // the toast and the stored comment follow.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_advice)).setText("写得好");
        dialog.findViewById(R.id.btn_comment_sub).performClick();
        assertFalse(dialog.isShowing());
        awaitToast("评论成功");
        assertEquals("写得好", post.comments.get(0).content);
    }

    /** J15: with the permissions held, 分享 opens the share board; a platform answers that it can't be reached. */
    @Test
    public void sharesAPost() throws Exception {
        newVerifiedUser("13970");
        // With all four permissions held, 分享 opens the share board directly without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FineDetailActivity activity = open(postWithContent("朝阳公园拍到的晚霞"));
        activity.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_item).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The board lists three platforms; tapping the second one gives the toast that it cannot
        // be reached.
        assertEquals(3, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(1);
        awaitToast("微信朋友圈无法连接，未能分享");
    }

    /** J15 on the Find list: the permissions asked for, their grant opens one share board. */
    @Test
    public void findRowShareAfterTheGrantOpensOneBoard() throws Exception {
        Store.Post post = post(newVerifiedUser("13970"), "列表分享测试");
        newVerifiedUser("13970");
        // Held already, so that MainActivity's own request is not the one open (one request at a time).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rcv_fine);
        int at = positionOf(list, post);

        row(list, at).findViewById(R.id.iv_item_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_item).performClick();
        // Only location is held, so the share asks for the others; the grant passed through
        // MainActivity must open exactly one board, so the shown dialog count rises by one.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length]; // 0: PERMISSION_GRANTED
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }

    /** J16: 投诉 opens the report screen with its tags, none picked after one left with a pick; empty content is refused; the report is stored. */
    @Test
    public void reportsAPost() throws Exception {
        Store.Post post = post(newVerifiedUser("13970"), "投诉测试");
        Store.User me = newVerifiedUser("13970");
        FineDetailActivity detail = open(post);
        detail.findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_complain).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("cid"));
        // A first report screen gets tag 0 picked and is finished; the second, built from the same
        // intent, must start with no tag picked, so the stored tags come only from the taps below.
        ComplaintActivity left = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        await("tags", () -> ((RecyclerView) left.findViewById(R.id.rcv_tags)).getAdapter() != null);
        row(left.findViewById(R.id.rcv_tags), 0).performClick();
        left.finish();
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        final RecyclerView tags = activity.findViewById(R.id.rcv_tags);
        await("tags", () -> tags.getAdapter() != null);
        // The server supplies six tags.
        assertEquals(6, tags.getAdapter().getItemCount());
        row(tags, 0).performClick();
        row(tags, 2).performClick();

        activity.findViewById(R.id.btn_sub).performClick();
        awaitToast("投诉的内容不能为空");
        ((EditText) activity.findViewById(R.id.et_complaint)).setText("虚假信息");
        // before is the report count ahead of the submit, so the new report is read at that index
        // as user id, post id, tag ids and text.
        int before = server.store().complaints.size();
        activity.findViewById(R.id.btn_sub).performClick();
        awaitToast("投诉成功");
        assertTrue(activity.isFinishing());
        String[] stored = server.store().complaints.get(before);
        assertEquals(String.valueOf(me.id), stored[0]);
        assertEquals(String.valueOf(post.id), stored[1]);
        // The tags at positions 0 and 2 are stored as ids 1 and 3, joined by a comma.
        assertEquals("1,3", stored[2]);
        assertEquals("虚假信息", stored[3]);
    }

    /** J17: paying for the paid article takes the balance and reloads without the paywall; too low a balance shows the server's refusal. */
    @Test
    public void paysToReadAPaidArticle() throws Exception {
        Store.User me = newVerifiedUser("13970");
        // A seeded paid article; the new user's balance is too low at first, and the server
        // refuses the payment.
        Store.Post article = postWithContent("家庭保洁的十个小技巧");
        final FineDetailActivity activity = open(article);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cost_view).getVisibility());
        assertEquals("点击付费2.00元查看全文", text(activity, R.id.tv_go_cost));

        activity.findViewById(R.id.tv_go_cost).performClick();
        // The pay dialog's confirm button has the id btn_comment_sub.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment_sub).performClick();
        awaitToast("余额不足，请先充值");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cost_view).getVisibility());

        // 5 is added and the article costs 2.00, so 3 is left after paying.
        server.store().addBalance(me.mobile, 5);
        activity.findViewById(R.id.tv_go_cost).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment_sub).performClick();
        await("paywall gone", () -> activity.findViewById(R.id.rl_cost_view).getVisibility() == View.GONE);
        // With the paywall gone, the article's web view takes its content height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.webview).getLayoutParams().height);
        assertEquals(3, me.balance, 0.001);
        assertTrue(article.buyers.contains(me.id));
    }
}
