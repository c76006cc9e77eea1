/*
 * Exercises the journal features end to end against the test server: viewing a journal's feeds,
 * liking, writing with drafts and a picture, reading and commenting on a post, deleting one's own
 * post and the create-journal web page. Login state lives in Hawk. Login needs "user_cookie" from
 * MainTest.logIn, and posting also needs "user_id" and "is_bind_phone". That is why the
 * logged-out, unbound and fully logged-in tests reach different routes. Screens are reached by
 * popping the next started intent and building it, so each step that starts a screen must be
 * followed by started() or routed() before the next one.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.PHONE;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.bridge.JsBridge;
import com.lanrerio.comic.ui.activity.issue.CreateIssueActivity;
import com.lanrerio.comic.ui.activity.issue.IssueEditActivity;
import com.lanrerio.comic.ui.activity.issue.IssueListActivity;
import com.lanrerio.comic.ui.activity.issue.MyPostActivity;
import com.lanrerio.comic.ui.activity.issue.PostDetailActivity;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.ui.adapter.PostAdapter;
import com.lanrerio.comic.utils.RouteNavigator;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** A comic's journal, writing and reading posts, my posts, creating a journal. */
public class JournalsTest extends AppTestBase {

    @Before
    public void freshServer() {
        // Likes, moments and comments are kept on the server, so it is reset; otherwise counts
        // such as the two moments after publishing would drift.
        server().reset();
    }

    /** Logged in as the me tab leaves it: token, user id and bound phone stored. */
    private static void logInWithPhone() {
        // MainTest.logIn sets the login token; the user id and a bound phone are added on top,
        // because writing a post checks for a bound phone.
        MainTest.logIn();
        Hawk.put("user_id", "1");
        Hawk.put("is_bind_phone", PHONE);
    }

    /** Opens journal 101 the way the journal strip and a post's journal link do (journal_id, type "1"). */
    private static IssueListActivity openJournal() {
        // The navigator is called with the same path and arguments the app's links use. The intent
        // it starts is taken from the queue and built, so the journal reads its id and type
        // exactly as in the app.
        RouteNavigator.openJournalDetail("/ui/issueList", "101", "1");
        return Robolectric.buildActivity(IssueListActivity.class, nextStarted()).setup().get();
    }

    private static <T extends Activity> T started(Class<T> type) {
        // The start may be posted to the main looper, so the looper is idled before the queue is
        // read; the class assert fails clearly if a different screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row at position of a list, once it is laid out. */
    private static View row(Activity activity, int listId, int position) {
        // Both the list and its row appear only after a server answer, so the wait covers the list
        // being missing as well as the holder being unbound.
        waitFor(() -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position) != null);
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the "more" menu (iv_more) and picks its one entry. */
    private static void pickMore(Activity activity, View more) {
        // The menu entry only exists after the popup is shown, and the action only runs after the
        // looper is idled, so each click is followed by an idle.
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void journalShowsItsHeaderTabsAndFeedAndLikesAPost() {
        logInWithPhone();
        IssueListActivity journal = openJournal();
        waitFor(() -> "星海旅人内刊".equals(text(journal, R.id.title)));
        SlidingTabLayout tabs = journal.findViewById(R.id.tab_layout);
        assertEquals("全部", tabs.getTitleView(0).getText().toString());
        assertEquals("鉴赏", tabs.getTitleView(1).getText().toString());
        assertEquals("一条", tabs.getTitleView(2).getText().toString());
        // The detail link is shown because this journal belongs to a comic; it is clicked at the
        // end to reach the catalog.
        assertEquals(View.VISIBLE, journal.findViewById(R.id.detail).getVisibility());

        // all: posts and appreciations, newest first; appreciations; posts, most liked first
        View first = row(journal, R.id.recycler_find, 0);
        assertEquals("第五话的灯塔那段太燃了！", text(first, R.id.content));
        assertEquals("星海之下，归途何在", text(row(journal, R.id.recycler_find, 1), R.id.title));
        assertEquals("星海之下，归途何在", text(row(journal, R.id.recycler_appreciate, 0), R.id.title));
        assertEquals("第五话的灯塔那段太燃了！", text(row(journal, R.id.recycler_issue, 0), R.id.content));
        assertEquals("有人一起追星海旅人吗？", text(row(journal, R.id.recycler_issue, 1), R.id.content));

        // The row view is kept from before the click, so the check sees the same bound row update
        // its count from the server's answer.
        first.findViewById(R.id.zan_num).performClick();
        waitFor(() -> "4".equals(text(first, R.id.zan_num)));
        // The server records the like against the phone's account; the toast confirms the success
        // path ran rather than only the count changing.
        assertTrue(server().likesMoment(PHONE, "1"));
        assertEquals("点赞成功", toastText());

        routed("/ui/catalog", () -> journal.findViewById(R.id.detail).performClick());
    }

    /** Opens the journal's write menu (the button turns, then the two entries come up). */
    private static void openWriteMenu(IssueListActivity journal) {
        // The write button appears only after the journal's data has loaded.
        waitFor(() -> journal.findViewById(R.id.write_layout).getVisibility() == View.VISIBLE);
        settle(); // the journal's info too: a post is filed under the id it gives
        journal.findViewById(R.id.issue_button).performClick();
        // The button's turn and the entries' appearance are animated, so two seconds are played
        // forward before an entry is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void loggedOutJournalLikeAndWriteAskForLogin() {
        IssueListActivity journal = openJournal();
        View first = row(journal, R.id.recycler_find, 0);
        // Without a login token the like goes to the login route instead of the server.
        routed("/ui/quickLogin", () -> first.findViewById(R.id.zan_num).performClick());
        openWriteMenu(journal);
        routed("/ui/quickLogin", () -> journal.findViewById(R.id.issue_zoom_layout).performClick());
    }

    @Test
    public void writingAPostNeedsABoundPhone() {
        MainTest.logIn();
        IssueListActivity journal = openJournal();
        openWriteMenu(journal);
        // logIn without the bound-phone key sends the write entry to phone binding rather than the
        // editor.
        routed("/ui/phoneBind", () -> journal.findViewById(R.id.issue_zoom_layout).performClick());
    }

    @Test
    public void keepsAPostAsADraftThenPublishesItWithItsPicture() throws Exception {
        logInWithPhone();
        IssueListActivity journal = openJournal();
        openWriteMenu(journal);
        journal.findViewById(R.id.issue_zoom_layout).performClick();
        IssueEditActivity editor = started(IssueEditActivity.class);
        // Publishing stays disabled until there is content.
        assertFalse(editor.findViewById(R.id.release_issue).isEnabled());

        ((EditText) editor.findViewById(R.id.edit)).setText("灯塔那一话我看了三遍");
        // the add cell opens the picker, which hands back the picked (and compressed) picture
        row(editor, R.id.image_recycler, 0).performClick();
        // The picker is only checked as started; its result is delivered directly through the
        // static listener below rather than by running the picker.
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted().getComponent().getClassName());
        File picture = File.createTempFile("picked", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        // The media is marked compressed with the same path, so the editor uses this file as it
        // is.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        RecyclerView pictures = editor.findViewById(R.id.image_recycler);
        // One picked picture plus the add cell gives two items.
        assertEquals(2, pictures.getAdapter().getItemCount());

        // back keeps it as a draft
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.save_and_finish).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(Hawk.get("save_issue", "").contains("灯塔那一话我看了三遍"));

        // writing again offers the draft
        journal.findViewById(R.id.issue_zoom_layout).performClick();
        // With a draft stored, the write entry first shows an offer dialog; its edit button
        // reopens the editor filled from the draft.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.edit).performClick();
        IssueEditActivity again = started(IssueEditActivity.class);
        assertEquals("灯塔那一话我看了三遍", text(again, R.id.edit));
        RecyclerView restored = again.findViewById(R.id.image_recycler);
        assertEquals(2, restored.getAdapter().getItemCount());

        again.findViewById(R.id.release_issue).performClick();
        // The account already has one moment, so two means the new one was filed; get(0) is taken
        // as the new one.
        waitFor(() -> server().momentsOf(PHONE).size() == 2);
        String id = server().momentsOf(PHONE).get(0);
        // The server's record joins the journal id 101 and the text with "|", followed by a final
        // field that is 1 here.
        assertEquals("101|灯塔那一话我看了三遍|1", server().moment(id));
        // The uploaded picture is read back from the server and must match the written bytes
        // exactly, so nothing altered it on the way.
        try (InputStream in = new URL(server().baseUrl() + "img/moment/" + id + "/1.png").openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        waitFor(() -> "发布成功".equals(toastText()));
        // Publishing clears the stored draft to an empty string, so the next write does not offer
        // it.
        assertEquals("", Hawk.get("save_issue", ""));
        // The editor closes itself after a delay, so a second is played forward before checking
        // that it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(again.isFinishing());
    }

    @Test
    public void postShowsPicturesAndCommentsAndTakesALikeAndAComment() {
        // Two comments by another account are added to the post, the first with PHONE as an extra
        // argument; afterwards one shows in the hot list and both in the newest list.
        server().addComment("13800000002", "4", "1", "同感，太燃了", PHONE);
        server().addComment("13800000002", "4", "1", "求更新");
        logInWithPhone();
        IssueListActivity journal = openJournal();
        row(journal, R.id.recycler_find, 0).findViewById(R.id.issue_layout).performClick();
        PostDetailActivity post = started(PostDetailActivity.class);

        waitFor(() -> "第五话的灯塔那段太燃了！".equals(text(post, R.id.content)));
        assertEquals("读者二号", text(post, R.id.comment_name));
        RecyclerView pictures = post.findViewById(R.id.childRecycler);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // "共2条回复" counts both comments, while the hot list holds only one.
        waitFor(() -> "共2条回复".equals(text(post, R.id.all_comment_num)));
        assertEquals("同感，太燃了", text(row(post, R.id.hot_recyclerView, 0), R.id.content).trim());
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.hot_recyclerView)).getAdapter().getItemCount());
        assertEquals("求更新", text(row(post, R.id.new_recyclerView, 0), R.id.content).trim());
        assertEquals(2, ((RecyclerView) post.findViewById(R.id.new_recyclerView)).getAdapter().getItemCount());

        post.findViewById(R.id.zan_layout_top).performClick();
        waitFor(() -> "4".equals(text(post, R.id.zan_num)));
        assertTrue(server().likesMoment(PHONE, "1"));

        // The add-comment button brings up the reply bar; sending empty text shows a toast and
        // posts nothing.
        post.findViewById(R.id.tvSendAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, post.findViewById(R.id.reply_bottom_layout).getVisibility());
        post.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评论内容", toastText());
        ((EditText) post.findViewById(R.id.add_comment)).setText("我也看哭了");
        post.findViewById(R.id.send).performClick();
        waitFor(() -> "评论成功".equals(toastText()));
        // The server now holds three comments on the post, one of them ending with the new text
        // after the "：" separator.
        assertEquals(3, server().comments("4", "1").size());
        assertTrue(server().comments("4", "1").stream().anyMatch(c -> c.endsWith("：我也看哭了")));
        // The reply bar hides again after a successful send.
        assertEquals(View.GONE, post.findViewById(R.id.reply_bottom_layout).getVisibility());

        // someone else's post is reported, not deleted
        Intent report = routed("/ui/report", () -> pickMore(post, post.findViewById(R.id.iv_more)));
        assertEquals("1", report.getStringExtra("id"));
        assertEquals("1", report.getStringExtra("type"));
    }

    @Test
    public void meTabListsMyPostsAndDeletingOneFromItsPageRemovesIt() {
        MainTest.logIn();
        MainActivity main = openMain();
        // The me tab loads the user's profile first; its name confirms the login took before
        // opening the post list.
        main.findViewById(R.id.layout_user).performClick();
        waitFor(() -> "读者一号".equals(text(main, R.id.user_name)));
        main.findViewById(R.id.ll_move).performClick();
        MyPostActivity mine = started(MyPostActivity.class);

        View first = row(mine, R.id.recycler_fans, 0);
        assertEquals("有人一起追星海旅人吗？", text(first, R.id.content));
        assertTrue(text(first, R.id.tv_from).startsWith("来自内刊：星海旅人内刊"));
        PostAdapter posts = (PostAdapter) ((RecyclerView) mine.findViewById(R.id.recycler_fans)).getAdapter();
        // The adapter is kept so the test can later check that deleting on the detail page also
        // empties this list.
        assertEquals(1, posts.getData().size());

        first.findViewById(R.id.post_layout).performClick();
        PostDetailActivity post = started(PostDetailActivity.class);
        waitFor(() -> "有人一起追星海旅人吗？".equals(text(post, R.id.content)));
        // The post is the user's own, so its page shows the issue view, and its menu entry deletes
        // instead of reporting.
        assertEquals(View.VISIBLE, post.findViewById(R.id.issue).getVisibility());
        pickMore(post, post.findViewById(R.id.iv_more));
        // The delete confirmation is a DialogFragment found under the tag "Dialog"; its delete
        // button sends the request.
        DialogFragment confirm = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("Dialog");
        confirm.getDialog().findViewById(R.id.delete).performClick();
        waitFor(post::isFinishing);
        // The server no longer knows moment 2, and the earlier list's adapter is empty as well.
        assertNull(server().moment("2"));
        assertEquals("删除成功", toastText());
        assertEquals(0, posts.getData().size());
    }

    @Test
    public void createJournalPageAsksTheAppToLogInAndGetsTheToken() throws Exception {
        // the comic detail's link for a comic without a journal: address, comic id and title
        RouteNavigator.openAddressTitle("/ui/createIssue", "https://app.reader.example/journal/create", "102", "长街物语");
        CreateIssueActivity page = started(CreateIssueActivity.class);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals("https://app.reader.example/journal/create?cartoon_id=102", web.getLastLoadedUrl());
        // The page reaches the app through the object registered under "JsBridge"; the test calls
        // postMessage on it as page script would.
        JsBridge bridge = (JsBridge) web.getJavascriptInterface("JsBridge");

        // logged out, the page's login opens the app's login
        routed("/ui/quickLogin", () -> bridge.postMessage("{\"objective\":\"login\"}", "cb1"));
        // once logged in, the app answers the page's waiting call with the token
        String token = server().loginToken(PHONE);
        Hawk.put("user_cookie", token);
        // A sticky "login_success" event is posted once the token is stored, so a subscriber
        // registered later still receives it. The page's held "cb1" call is then evaluated with
        // the token.
        EventBus.getDefault().postSticky(MessageWrap.getInstance("login_success"));
        shadowOf(Looper.getMainLooper()).idle();
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("cb1(") && answer.contains(token));

        // A wallet objective with an empty callback name opens the wallet route.
        routed("/ui/wallet", () -> bridge.postMessage("{\"objective\":\"wallet\"}", ""));
    }
}
