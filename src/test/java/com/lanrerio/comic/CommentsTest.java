/*
 * Exercises the chapter comment screens against the seeded test server: the all-comments list, the
 * hot-comments list, a comment's reply thread and the report form. Screens are opened as the app
 * opens them, through RouteNavigator, and the started Intent is captured and replayed into a
 * Robolectric activity so its extras match. Assertions read the views once waitFor has polled
 * until the asynchronous loads land. They then check the server's record of likes, of comments as
 * "name：text" for a mapping type and id, and of complaints. The server is reset before each test,
 * and logIn also stores the user id that tells own comments from others.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.ui.activity.ReportActivity;
import com.lanrerio.comic.ui.activity.daily.CommentAllActivity;
import com.lanrerio.comic.ui.activity.daily.CommentDetailActivity;
import com.lanrerio.comic.ui.activity.daily.CommentHotAllActivity;
import com.lanrerio.comic.ui.adapter.CommentHotAdapter;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** All comments of a chapter, its hot comments, a comment's thread, and reporting. */
public class CommentsTest extends AppTestBase {
    /** The seed's last chapter of 星海旅人, whose comment section the readers open (mapping_type 3). */
    private static final String CHAPTER = "10105";

    @Before
    public void freshServer() {
        // Resetting restores the seed before each test, so comment 1 always starts at 12 likes and
        // the chapter at ten comments.
        server().reset();
    }

    /** Logged in as the seed's first user, as the login screens leave it. */
    private static void logIn() {
        MainTest.logIn();
        // The stored user_id "1" is what separates own comments from others: rows by 读者一号 refuse a
        // reply and offer 删除, while other rows offer 举报.
        Hawk.put("user_id", "1");
        Hawk.put("is_bind_phone", MainTest.PHONE);
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Takes the Intent the navigator just started, checks it targets the expected class, and
        // builds the activity from it so its extras reach onCreate.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** /ui/commentAll as the readers open it: the chapter's id, the comic's id and mapping_type 3. */
    private static CommentAllActivity openAll() {
        RouteNavigator.openMappingComic("/ui/commentAll", CHAPTER, "101", "3");
        CommentAllActivity all = start(CommentAllActivity.class);
        // Seven rendered rows in the new-comments list means the first page has loaded; callers
        // read rows by index only after this.
        waitFor(() -> ((ViewGroup) all.findViewById(R.id.new_recyclerView)).getChildCount() == 7);
        return all;
    }

    private static CommentDetailActivity openDetail(String id) {
        RouteNavigator.openDetailById("/ui/commentDetail", id);
        return start(CommentDetailActivity.class);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown, "" when none was. */
    private static String lastToast() {
        // Returning "" when no toast exists lets waitFor predicates compare before the first toast
        // appears.
        return ShadowToast.getLatestToast() == null ? "" : toastText();
    }

    private static void type(Activity a, String s) {
        ((EditText) a.findViewById(R.id.add_comment)).setText(s);
    }

    @Test
    public void allCommentsShowHotAndNewAndTakeANewCommentAndALike() {
        logIn();
        CommentAllActivity all = openAll();
        // The title counts all ten comments. The hot list renders only five rows and links to all
        // six.
        waitFor(() -> text(all, R.id.title).equals("所有评论(10)"));
        ViewGroup hot = all.findViewById(R.id.hot_recyclerView);
        waitFor(() -> hot.getChildCount() == 5 && text(all, R.id.tv_all_hot_comment).equals("查看全部6条热评"));
        assertEquals(View.VISIBLE, all.findViewById(R.id.tv_all_hot_comment).getVisibility());
        ViewGroup news = all.findViewById(R.id.new_recyclerView);
        assertEquals("路过打卡", text(news.getChildAt(0), R.id.content));
        // the first comment's thread: two replies shown, and the count of all three
        View first = news.getChildAt(6);
        assertTrue(texts(first).contains("全部3条回复"));

        // like the top hot comment
        View top = hot.getChildAt(0);
        assertTrue(text(top, R.id.content).endsWith("灯塔那一页画得太美了"));
        click(top.findViewById(R.id.zan_layout));
        // Comment 1 starts with 12 likes, so one tap must raise the server count to 13 before the
        // row's zan_num shows "13".
        waitFor(() -> server().commentLikes("1") == 13);
        waitFor(() -> "13".equals(text(hot.getChildAt(0), R.id.zan_num)));
        assertEquals("点赞成功", lastToast());

        // a new top-level comment on the chapter from the bottom bar
        click(all.findViewById(R.id.tvSendAdd));
        assertEquals(View.VISIBLE, all.findViewById(R.id.reply_bottom_layout).getVisibility());
        type(all, "第五话看哭了");
        // The counter shows how much of 300 characters is left: the six characters typed give 300
        // − 6 = 294.
        assertEquals("294", text(all, R.id.count));
        click(all.findViewById(R.id.send));
        waitFor(() -> server().comments("3", CHAPTER).contains("读者一号：第五话看哭了"));
        waitFor(() -> "评论成功".equals(lastToast()));
        // A successful send hides the reply bar again.
        assertEquals(View.GONE, all.findViewById(R.id.reply_bottom_layout).getVisibility());
    }

    @Test
    public void replyingToOwnCommentIsRefused() {
        logIn();
        CommentAllActivity all = openAll();
        // row picks the row whose comment_name is 读者一号, the logged-in user, whose own comment must
        // not be answerable.
        View own = row(all.findViewById(R.id.new_recyclerView), R.id.comment_name, "读者一号");
        click(own.findViewById(R.id.content));
        assertEquals("不能回复自己", toastText());
        assertEquals(View.GONE, all.findViewById(R.id.reply_bottom_layout).getVisibility());

        // someone else's comment opens the reply box naming its author, and the reply joins its thread
        View other = ((ViewGroup) all.findViewById(R.id.new_recyclerView)).getChildAt(0);
        click(other.findViewById(R.id.content));
        assertEquals("读者二号", text(all, R.id.nickname));
        type(all, "签到+1");
        click(all.findViewById(R.id.send));
        waitFor(() -> server().comments("3", CHAPTER).contains("读者一号：签到+1"));
    }

    @Test
    public void loggedOutLikeGoesToLogin() {
        CommentAllActivity all = openAll();
        View row = ((ViewGroup) all.findViewById(R.id.new_recyclerView)).getChildAt(0);
        routed("/ui/quickLogin", () -> row.findViewById(R.id.zan_layout).performClick());
        // The tap only routed to login, so comment 7, the row at child 0, keeps zero likes on the
        // server.
        assertEquals(0, server().commentLikes("7"));
        // the comment's own page: its like stays tappable for after the login
        CommentDetailActivity detail = openDetail("1");
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.childRecycleView)).getChildCount() == 3);
        routed("/ui/quickLogin", () -> detail.findViewById(R.id.zan_layout).performClick());
        // The like button stays enabled after the redirect, so it can still be tapped once the
        // user has logged in.
        assertTrue(detail.findViewById(R.id.zan_layout).isEnabled());
    }

    @Test
    public void hotCommentsOpenFromAllCommentsOrderedByLikes() {
        logIn();
        CommentAllActivity all = openAll();
        waitFor(() -> all.findViewById(R.id.tv_all_hot_comment).getVisibility() == View.VISIBLE);
        click(all.findViewById(R.id.tv_all_hot_comment));
        Intent intent = nextStarted();
        // The hot screen is handed the chapter's id and mapping_type, not a comment id.
        assertEquals(CHAPTER, intent.getStringExtra("id"));
        assertEquals("3", intent.getStringExtra("mapping_type"));
        CommentHotAllActivity hot = Robolectric.buildActivity(CommentHotAllActivity.class, intent).setup().get();

        RecyclerView list = hot.findViewById(R.id.recycleView);
        // Six hot comments ordered by likes: the most-liked comment 1 comes first and 结局有点仓促 comes
        // last, at index 5.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && text(hot, R.id.title).equals("所有热评(6)"));
        assertTrue(text(list.getChildAt(0), R.id.content).endsWith("灯塔那一页画得太美了"));
        assertEquals("结局有点仓促", ((CommentHotAdapter) list.getAdapter()).getItem(5).getContent());

        // a like, then taking it back
        click(list.getChildAt(0).findViewById(R.id.zan_layout));
        // A like and then an unlike move comment 1 from 12 to 13 and back to 12; the second tap
        // toasts 取消点赞.
        waitFor(() -> "13".equals(text(list.getChildAt(0), R.id.zan_num)));
        assertEquals(13, server().commentLikes("1"));
        click(list.getChildAt(0).findViewById(R.id.zan_layout));
        waitFor(() -> server().commentLikes("1") == 12);
        waitFor(() -> "12".equals(text(list.getChildAt(0), R.id.zan_num)));
        assertEquals("取消点赞", lastToast());

        // a new comment on the chapter from this screen's bottom bar
        click(hot.findViewById(R.id.tvSendAdd));
        // A comment sent from this screen targets the chapter itself, so the reply bar names 漫画
        // instead of a commenter.
        assertEquals("漫画", text(hot, R.id.nickname));
        type(hot, "热评区打卡");
        click(hot.findViewById(R.id.send));
        waitFor(() -> server().comments("3", CHAPTER).contains("读者一号：热评区打卡"));
    }

    @Test
    public void commentDetailShowsTheThreadTakesARepliesAndDeletesOwn() {
        logIn();
        CommentAllActivity all = openAll();
        ViewGroup news = all.findViewById(R.id.new_recyclerView);
        // the thread under the first comment opens the detail screen by the comment's id
        Intent intent = routed("/ui/commentDetail", () -> news.getChildAt(6).findViewById(R.id.llChild).performClick());
        assertEquals("1", intent.getStringExtra("id"));

        CommentDetailActivity detail = openDetail("1");
        ViewGroup replies = detail.findViewById(R.id.childRecycleView);
        waitFor(() -> replies.getChildCount() == 3);
        assertEquals("灯塔那一页画得太美了", text(detail, R.id.content));
        assertEquals("共3条回复", text(detail, R.id.tv_total_num));
        // A reply to another reply is prefixed with 回复@ and that reply's author.
        assertTrue(text(replies.getChildAt(1), R.id.content).startsWith("回复@读者一号："));

        // reply to the top comment
        click(detail.findViewById(R.id.rl_top_comment));
        assertEquals("读者二号", text(detail, R.id.nickname));
        type(detail, "我也最喜欢这页");
        click(detail.findViewById(R.id.send));
        waitFor(() -> server().comments("3", CHAPTER).contains("读者一号：我也最喜欢这页"));
        waitFor(() -> "评论成功".equals(lastToast()));

        // delete an own reply: more, 删除, confirm
        View own = row(replies, R.id.content, "同感，截图当壁纸了");
        click(own.findViewById(R.id.iv_more));
        TextView more = detail.findViewById(R.id.tv_more);
        assertEquals("删除", more.getText().toString());
        click(more);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.delete);
        click(confirm);
        // The server drops the comment, but the row stays in the list and shows the placeholder
        // 该内容已被删除.
        waitFor(() -> !server().comments("3", CHAPTER).contains("读者一号：同感，截图当壁纸了"));
        waitFor(() -> texts(replies).contains("该内容已被删除"));
    }

    @Test
    public void anotherUsersReplyOffersReportWithItsId() {
        logIn();
        CommentDetailActivity detail = openDetail("1");
        ViewGroup replies = detail.findViewById(R.id.childRecycleView);
        waitFor(() -> replies.getChildCount() == 3);
        View other = replies.getChildAt(1);
        // Child 1 is another user's reply, so the menu offers 举报 and routes to the report screen
        // with that reply's id 9 and type "2".
        click(other.findViewById(R.id.iv_more));
        TextView more = detail.findViewById(R.id.tv_more);
        assertEquals("举报", more.getText().toString());
        Intent intent = routed("/ui/report", () -> more.performClick());
        assertEquals("9", intent.getStringExtra("id"));
        assertEquals("2", intent.getStringExtra("type"));
    }

    @Test
    public void missingCommentShowsTheEmptyPage() {
        // An id the server does not have shows the empty page, while the retry layout stays
        // hidden.
        CommentDetailActivity detail = openDetail("404");
        waitFor(() -> detail.findViewById(R.id.default_page).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.retry_layout).getVisibility());
    }

    private static ReportActivity openReport(String id, String type) {
        RouteNavigator.openTypedItem("/ui/report", id, type);
        return start(ReportActivity.class);
    }

    @Test
    public void reportACommentWithAWrittenReason() {
        logIn();
        ReportActivity report = openReport("9", "2");
        // The ok button stays disabled until a reason is chosen. For 其它 it also waits for written
        // text.
        assertFalse(report.findViewById(R.id.ok).isEnabled());
        ViewGroup groups = report.findViewById(R.id.recycler_view);
        View other = MainTest.withText(groups, R.id.tvContent, "其它");
        // The tap goes to the text view's parent, the row that takes the click.
        click((View) other.getParent());
        assertEquals(View.VISIBLE, report.findViewById(R.id.reason_layout).getVisibility());
        assertFalse(report.findViewById(R.id.ok).isEnabled());
        ((EditText) report.findViewById(R.id.etReason)).setText("剧透了后面的剧情");
        // Eight characters typed of the 300 allowed.
        assertEquals("8/300", text(report, R.id.tvNum));
        click(report.findViewById(R.id.ok));
        waitFor(report::isFinishing);
        assertEquals("举报成功", toastText());
        // The server records each complaint as type/id：reason.
        assertEquals(List.of("2/9：剧透了后面的剧情"), server().complaints());
    }

    @Test
    public void reportingTheSameItemTwiceIsRefused() {
        logIn();
        ReportActivity first = openReport("1", "1");
        click((View) MainTest.withText(first.findViewById(R.id.recycler_view), R.id.tvContent, "垃圾广告").getParent());
        click(first.findViewById(R.id.ok));
        waitFor(first::isFinishing);

        ReportActivity again = openReport("1", "1");
        click((View) MainTest.withText(again.findViewById(R.id.recycler_view), R.id.tvContent, "引战").getParent());
        click(again.findViewById(R.id.ok));
        // Refusal depends on the item, not the reason: a different reason, 引战, is still refused,
        // the screen stays open with ok enabled, and only the first complaint is recorded.
        waitFor(() -> "你已经举报过了".equals(lastToast()));
        assertFalse(again.isFinishing());
        assertTrue(again.findViewById(R.id.ok).isEnabled());
        assertEquals(List.of("1/1：垃圾广告"), server().complaints());
    }
}
