/*
 * Robolectric tests that drive the app's appreciation screens against a test server that is reset
 * before each test: reading an article and its comments, following its author, writing and
 * publishing with faked picker results, previews, drafts, reviewed entries, the journals grid and
 * the article route. Each test first puts a login state into Hawk, then opens MainActivity or a
 * routed screen and taps through it. Screens are opened by tapping and then catching the intent
 * the tap started, which open() checks and builds into a live activity. Results are checked both
 * in the views and in the server's own records, so most waits poll until the asynchronous network
 * answers arrive.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.data.entity.SearchResultBean;
import com.lanrerio.comic.richtext.RichEditor;
import com.lanrerio.comic.ui.activity.AllAppreciateActivity;
import com.lanrerio.comic.ui.activity.ArticleActivity;
import com.lanrerio.comic.ui.activity.AppreciationEditActivity;
import com.lanrerio.comic.ui.activity.AppreciationEditActivity2;
import com.lanrerio.comic.ui.activity.ConnoisseurActivity;
import com.lanrerio.comic.ui.activity.DraftActivity;
import com.lanrerio.comic.ui.activity.FollowActivity;
import com.lanrerio.comic.ui.activity.UserAppreciateListActivity;
import com.lanrerio.comic.ui.activity.daily.DailyDetailPreviewActivity;
import com.lanrerio.comic.ui.fragment.appreciate.DeleteCommentDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.daily.DailyDetailActivity;
import com.orhanobut.hawk.Hawk;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Appreciations, their editors and drafts, journals grid, user pages. */
public class AppreciationsTest extends AppTestBase {
    /**
     * Phone numbers that double as server account keys; the tests pair READER1 with user id "1"
     * and READER2 with "2", and the seeded article "1" is READER1's, shown as 读者一号.
     */
    static final String READER1 = "13800000001";
    static final String READER2 = "13800000002";

    /**
     * Comments, follows, drafts and reviews added by one test would otherwise leak into the next,
     * and several assertions expect exact counts such as a comment count of "2" or "鉴赏集 (1)".
     */
    @Before
    public void freshServer() {
        server().reset();
    }

    /** Logged in as the login screens leave it: token, user id, bound phone. */
    static void logInAs(String phone, String userId) {
        // The token comes from the server for this phone, so every request the app makes with it
        // is recorded against that account; a non-empty is_bind_phone lets commenting and writing
        // go ahead.
        Hawk.put("user_cookie", server().loginToken(phone));
        Hawk.put("user_id", userId);
        Hawk.put("is_bind_phone", phone);
    }

    /** Logged in as a new WeChat user, who has no phone bound (the sign-in screen's call). */
    static void logInWithWeChat() throws java.io.IOException {
        // Goes through the server's HTTP API: the openid login answers with data.user_token, and
        // user info for that token answers with data.id; the empty is_bind_phone is what makes
        // comment and write taps route to /ui/phoneBind in the tests below.
        com.google.gson.JsonObject login = api("api/user/loginByOpenid?site=WX&openid=wx-reader");
        String token = login.getAsJsonObject("data").get("user_token").getAsString();
        com.google.gson.JsonObject info = api("api/user/info?user_token=" + token);
        Hawk.put("user_cookie", token);
        Hawk.put("user_id", info.getAsJsonObject("data").get("id").getAsString());
        Hawk.put("is_bind_phone", "");
    }

    static com.google.gson.JsonObject api(String pathAndQuery) throws java.io.IOException {
        // The body is read whole and decoded as UTF-8 before Gson parses it; a failed request
        // surfaces as IOException and fails the calling test.
        String json = new String(read(server().baseUrl() + pathAndQuery), java.nio.charset.StandardCharsets.UTF_8);
        return new Gson().fromJson(json, com.google.gson.JsonObject.class);
    }

    static MainActivity openAppreciateTab() {
        MainActivity main = openMain();
        // Only switches the tab; callers wait for the feed themselves, since it loads
        // asynchronously.
        main.findViewById(R.id.layout_appreciate).performClick();
        return main;
    }

    /** The shown TextView with this id and text below root, or null. */
    static TextView shown(View root, int id, String text) {
        return MainTest.withText(root, id, text);
    }

    /** The nearest ancestor of v (or v) with the id. */
    static View ancestor(View v, int id) {
        // Climbs parent by parent and stops at the first match, so v itself is returned when it
        // has the id; at the top the parent is not a View, which ends the walk with null.
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Starts what the tap opens (a screen of this build) and returns it set up. */
    static <T extends Activity> T open(Class<T> screen, Runnable tap) {
        // The tap runs before polling so that the intent it starts is the next one dequeued; the
        // one-element array lets the lambda hand the intent out, since a lambda cannot assign a
        // local.
        tap.run();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        Intent intent = started[0];
        // Fails at once when the tap opened some other screen, instead of building the wrong
        // activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume, so its first requests
        // are already sent when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The feed row of the appreciation titled title on the appreciate tab, once it shows. */
    static View feedRow(MainActivity main, String title) {
        // The title is looked up a second time after the wait because waitFor only reports true or
        // false; the issue_layout ancestor is the whole tappable row, or null if the title sits
        // outside one.
        View root = main.getWindow().getDecorView();
        waitFor(() -> shown(root, R.id.title, title) != null);
        return ancestor(shown(root, R.id.title, title), R.id.issue_layout);
    }

    static DailyDetailActivity.JavascriptBridge bridge(DailyDetailActivity detail) {
        WebView web = detail.findViewById(R.id.webView_daily);
        // The page's script reaches the app through the object registered under this name; the
        // cast assumes DailyDetailActivity registered its own bridge class there.
        return (DailyDetailActivity.JavascriptBridge) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
    }

    static String lastPage(Activity activity, int webViewId) {
        WebView web = activity.findViewById(webViewId);
        // Before any loadDataWithBaseURL the shadow has nothing, so "" is returned and contains()
        // checks inside waitFor keep polling instead of throwing.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    // ---- reading an appreciation ----

    @Test
    public void readsAnArticleFollowsItsAuthorOpensAuthorAndComicAndShares() {
        // Reader two opens reader one's article, so following the author is possible.
        logInAs(READER2, "2");
        MainActivity main = openAppreciateTab();
        View row = feedRow(main, "星海之下，归途何在");
        DailyDetailActivity detail = open(DailyDetailActivity.class, () -> row.performClick());
        waitFor(() -> lastPage(detail, R.id.webView_daily).contains("星海旅人用五话讲完了一段出航与归途"));
        waitFor(() -> "4".equals(((TextView) detail.findViewById(R.id.share_num)).getText().toString()));

        // the page names its author; the app asks whether the reader follows them and tells the page
        DailyDetailActivity.JavascriptBridge page = bridge(detail);
        // The page reports its author id "1"; the app answers by calling refreshOrderState with
        // "author,token,0", where the last field turns to 1 once the reader follows.
        page.sendUid("1");
        WebView web = detail.findViewById(R.id.webView_daily);
        String token = Hawk.get("user_cookie");
        waitFor(() -> ("javascript: refreshOrderState(\"1," + token + ",0\")").equals(shadowOf(web).getLastLoadedUrl()));

        // the page's follow button (the page's script calls in on a thread of its own)
        fromPageScript(() -> page.getUserToken(token));
        waitFor(() -> ("javascript: refreshOrderState(\"1," + token + ",1\")").equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(server().follows(READER2).contains("读者一号"));
        // The follow is checked in three places: the state sent to the page, the server's follow
        // list and the toast.
        assertEquals("关注成功", toastText());
        // tapped again, it asks before unfollowing
        fromPageScript(() -> page.getUserToken(token));
        // Other dialogs can be the latest one, so the wait holds until the latest has the confirm
        // button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> !server().follows(READER2).contains("读者一号"));

        // the page's author and comic links
        page.send("{\"type\":\"author\",\"id\":\"1\"}");
        // The author link starts ConnoisseurActivity directly, while the comic link below goes
        // through the router to /ui/catalog.
        Intent author = nextStarted();
        assertEquals(ConnoisseurActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1", author.getStringExtra("id"));
        Intent comic = routed("/ui/catalog", () -> page.send("{\"type\":\"comic\",\"id\":\"101\"}"));
        assertEquals("101", comic.getStringExtra("id"));

        // share: the count goes up whatever the platform answers
        click(detail.findViewById(R.id.share_top));
        // The share panel is attached to the activity's window, so its weibo entry is found from
        // the decor view, not from the activity's content.
        click(detail.getWindow().getDecorView().findViewById(R.id.share_weibo));
        // The count for user "2" on article "1" reaches 1 even though no share platform answers in
        // the test.
        waitFor(() -> server().shares("2", "1") == 1);

        // a link in the article opens without the app's bridge, and that page is not told the token
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An outside link is handed to the client as a tap would be; after it the bridge must be
        // gone, so the outside page cannot read the token through it.
        client.shouldOverrideUrlLoading(web, "https://example.org/");
        client.onPageFinished(web, "https://example.org/");
        assertNull(shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"));
        assertEquals("https://example.org/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void articleCommentsTakeALikeAPostADeleteOfOwnAndAReport() {
        logInAs(READER2, "2");
        // The returned comment id is used below for the like count and as the id carried by the
        // report route.
        String other = server().addComment(READER1, "2", "1", "灯塔一段写得真好");
        server().addComment(READER2, "2", "1", "我先占个座");
        MainActivity main = openAppreciateTab();
        View feed = feedRow(main, "星海之下，归途何在");
        DailyDetailActivity detail = open(DailyDetailActivity.class, () -> feed.performClick());
        View root = detail.getWindow().getDecorView();
        ViewGroup news = detail.findViewById(R.id.new_recyclerView);
        // Comments load after the page, so the row is polled for before being tapped.
        waitFor(() -> MainTest.row(news, R.id.content, "灯塔一段写得真好") != null);

        // like another's comment: the row redraws with the count
        click(MainTest.row(news, R.id.content, "灯塔一段写得真好").findViewById(R.id.zan_layout));
        waitFor(() -> "1".equals(((TextView) MainTest.row(news, R.id.content, "灯塔一段写得真好").findViewById(R.id.zan_num)).getText().toString()));
        // The redrawn count alone could be local; the server's like count shows the like was sent.
        assertEquals(1, server().commentLikes(other));

        // post one from the bottom bar
        click(detail.findViewById(R.id.bottom_layout));
        // Tapping the bottom bar must reveal the reply bar before text is typed into add_comment.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reply_bottom_layout).getVisibility());
        ((TextView) detail.findViewById(R.id.add_comment)).setText("第一次读就哭了");
        click(detail.findViewById(R.id.send));
        waitFor(() -> server().comments("2", "1").contains("读者二号：第一次读就哭了"));
        waitFor(() -> "评论成功".equals(toastText()));

        // delete own: more, 删除, confirm
        click(MainTest.row(news, R.id.content, "我先占个座").findViewById(R.id.iv_more));
        click(shown(root, R.id.tv_more, "删除"));
        // The confirm dialog is a fragment added under the tag "Dialog", not a platform Dialog, so
        // it is found through the fragment manager.
        DeleteCommentDialog confirm = (DeleteCommentDialog) detail.getSupportFragmentManager().findFragmentByTag("Dialog");
        click(confirm.getView().findViewById(R.id.delete));
        waitFor(() -> MainTest.row(news, R.id.content, "我先占个座") == null);
        assertFalse(server().comments("2", "1").contains("读者二号：我先占个座"));

        // another's offers a report of that comment
        click(MainTest.row(news, R.id.content, "灯塔一段写得真好").findViewById(R.id.iv_more));
        // The more menu on another reader's comment offers 举报 instead of 删除; the report route
        // carries the comment id and the type "2".
        Intent report = routed("/ui/report", () -> shown(root, R.id.tv_more, "举报").performClick());
        assertEquals(other, report.getStringExtra("id"));
        assertEquals("2", report.getStringExtra("type"));

        // the feed counts the live comments: the one posted, not the one deleted
        View counted = feedRow(openAppreciateTab(), "星海之下，归途何在");
        assertEquals("2", ((TextView) counted.findViewById(R.id.comment_num)).getText().toString());
    }

    @Test
    public void anArticleOpenedOverTheOpenOneShowsItsOwnComments() {
        logInAs(READER2, "2");
        server().addComment(READER1, "2", "1", "灯塔一段写得真好");
        MainActivity main = openAppreciateTab();
        View row = feedRow(main, "星海之下，归途何在");
        // routed() captures the route's intent instead of open(), because the ActivityController
        // is needed afterwards to deliver a new intent.
        Intent first = routed("/ui/dailyDetail", row::performClick);
        ActivityController<DailyDetailActivity> detail = Robolectric.buildActivity(DailyDetailActivity.class, first).setup();
        ViewGroup news = detail.get().findViewById(R.id.new_recyclerView);
        waitFor(() -> MainTest.row(news, R.id.content, "灯塔一段写得真好") != null);

        // the other article's push, tapped while this one is open, comes to the same screen
        String second = server().addAppreciation("101", READER1, "归途之后", "第二篇正文");
        server().addComment(READER1, "2", second, "第二篇也好看");
        UMessage message = new UMessage();
        message.extra.put("type", "appreciate");
        message.extra.put("appreciateId", second);
        // The push's extras (type appreciate and the new id) are routed to /ui/dailyDetail again
        // and handed to the open screen through onNewIntent.
        detail.newIntent(routed("/ui/dailyDetail", () -> PushAgent.clickNotificationForTest(RuntimeEnvironment.getApplication(), message)));
        waitFor(() -> lastPage(detail.get(), R.id.webView_daily).contains("第二篇正文"));
        waitFor(() -> MainTest.row(news, R.id.content, "第二篇也好看") != null);
        // The first article's comment must be gone, which shows the list was replaced rather than
        // appended to.
        assertNull(MainTest.row(news, R.id.content, "灯塔一段写得真好"));
    }

    @Test
    public void anArticleNoLongerPublishedShowsAsGone() {
        logInAs(READER2, "2");
        MainActivity main = openAppreciateTab();
        View row = feedRow(main, "星海之下，归途何在");
        // The refusal comes after the feed showed the row, so the row is still tappable while the
        // detail now loads an unpublished article.
        server().reviewAppreciation("1", false, "内容违规");
        DailyDetailActivity detail = open(DailyDetailActivity.class, () -> row.performClick());
        waitFor(() -> detail.findViewById(R.id.default_page).getVisibility() == View.VISIBLE);
        // Only the placeholder page shows; the article body stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.article_layout).getVisibility());
    }

    @Test
    public void commentingNeedsABoundPhone() throws Exception {
        logInWithWeChat();
        MainActivity main = openAppreciateTab();
        View row = feedRow(main, "星海之下，归途何在");
        DailyDetailActivity detail = open(DailyDetailActivity.class, () -> row.performClick());
        // With no bound phone, tapping the bottom bar routes to phone binding and leaves the reply
        // bar hidden.
        routed("/ui/phoneBind", () -> detail.findViewById(R.id.bottom_layout).performClick());
        assertEquals(View.GONE, detail.findViewById(R.id.reply_bottom_layout).getVisibility());
    }

    // ---- a user's homepage ----

    @Test
    public void authorPageShowsProfileAndTheirAppreciationsAndAFollowShowsInTheMeTab() {
        logInAs(READER2, "2");
        MainActivity main = openAppreciateTab();
        View row = feedRow(main, "星海之下，归途何在");
        ConnoisseurActivity page = open(ConnoisseurActivity.class, () -> row.findViewById(R.id.iv_avatar).performClick());
        View root = page.getWindow().getDecorView();
        waitFor(() -> "读者一号".equals(((TextView) page.findViewById(R.id.conn_name)).getText().toString()));
        // Before any follow the author has no subscribers and one appreciation, the seeded
        // article.
        assertEquals("0人订阅", ((TextView) page.findViewById(R.id.fans)).getText().toString());
        assertEquals("1篇鉴赏集", ((TextView) page.findViewById(R.id.appreciate_num)).getText().toString());
        waitFor(() -> shown(root, R.id.title, "星海之下，归途何在") != null);
        settle(); // the follow status asked on resume answers first, as it does before a user taps

        // The tap must follow the settled status answer, or a late answer could overwrite the
        // button text checked below.
        click(page.findViewById(R.id.follow_button));
        waitFor(() -> server().follows(READER2).contains("读者一号"));
        waitFor(() -> "已关注".equals(((TextView) page.findViewById(R.id.follow_button)).getText().toString()));

        // the second tab: all of their appreciations
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> shown(root, R.id.desc, "全部鉴赏") != null);

        // the follow made here shows in the me tab's follow list
        MainActivity me = openMain();
        me.findViewById(R.id.layout_user).performClick();
        FollowActivity follows = open(FollowActivity.class, () -> me.findViewById(R.id.ll_subscribe).performClick());
        View list = follows.getWindow().getDecorView();
        waitFor(() -> shown(list, R.id.name, "读者一号") != null);
        assertNotNull(shown(list, R.id.follow_button, "已订阅"));
        // The me tab's subscribe count updates to 1 after returning from the follow list.
        waitFor(() -> "1".equals(((TextView) me.findViewById(R.id.tv_subscribe_num)).getText().toString()));
    }

    @Test
    public void loggedOutFollowOpensQuickLogin() {
        // An empty token counts as logged out for the follow button, which routes to quick login
        // instead of calling the server.
        Hawk.put("user_cookie", "");
        MainActivity main = openAppreciateTab();
        View row = feedRow(main, "星海之下，归途何在");
        ConnoisseurActivity page = open(ConnoisseurActivity.class, () -> row.findViewById(R.id.iv_avatar).performClick());
        waitFor(() -> "读者一号".equals(((TextView) page.findViewById(R.id.conn_name)).getText().toString()));
        routed("/ui/quickLogin", () -> page.findViewById(R.id.follow_button).performClick());
        // No follow must reach the server from the logged-out tap.
        assertFalse(server().follows(READER2).contains("读者一号"));
    }

    // ---- writing, previewing and publishing ----

    /** The editor opened from the appreciate tab's write menu. */
    static AppreciationEditActivity openEditor() {
        MainActivity main = openWriteMenu();
        return open(AppreciationEditActivity.class, () -> main.findViewById(R.id.appreciation_zoom_layout).performClick());
    }

    /** The appreciate tab with its write menu open (the button turns, then the entries come up). */
    static MainActivity openWriteMenu() {
        MainActivity main = openAppreciateTab();
        // the write menu's entries are put in once the tab's pages are set up
        waitFor(() -> main.findViewById(R.id.issue_button).isShown() && main.findViewById(R.id.appreciation_zoom_layout) != null);
        click(main.findViewById(R.id.issue_button));
        // Advancing the paused main looper by two seconds runs the delayed steps of the menu's
        // opening before the entry is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return main;
    }

    /** A picture file as the picker leaves it. */
    static String pictureFile(Activity activity, String name) {
        java.io.File f = new java.io.File(activity.getCacheDir(), name);
        // A tiny 8x6 red bitmap is enough for upload and byte comparison; PNG keeps the bytes
        // exact, and the quality value has no effect on it.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError so the calling test fails with the cause
            // rather than needing a throws clause.
            throw new AssertionError(e);
        }
        return f.getPath();
    }

    /** Hands the picker's result back to the screen that opened it, as PictureSelector would. */
    static void pickerReturns(Activity activity, int requestCode, LocalMedia media) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = null;
        // Drains every for-result start, keeping the last one with this request code; starts with
        // other codes are discarded.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode == requestCode) {
                started = next;
            }
        }
        assertNotNull("no picker opened", started);
        // The application records the same start too, so its queue is emptied to keep a later
        // open() from catching the picker intent.
        while (nextStarted() != null) {
            // the same start, as the application records it
        }
        // The result is delivered as RESULT_OK with PictureSelector's own result extras holding a
        // one-item media list, as the library would return it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
    }

    /** Title, text, comic (as the search screen hands it back) and an uploaded cover. */
    static void fillEditor(AppreciationEditActivity editor, String title, String text) {
        ((TextView) editor.findViewById(R.id.tvTittle)).setText(title);
        ((RichEditor) editor.findViewById(R.id.re_main_editor)).getText().append(text);
        // Tapping add comic routes to search with type "add"; the search result then comes back as
        // a sticky event, not as an activity result.
        Intent search = routed("/ui/search", () -> editor.findViewById(R.id.ll_add_comic).performClick());
        assertEquals("add", search.getStringExtra("type"));
        // Posting sticky lets the editor pick up the event whether it is already registered or
        // registers later; the vid 104 is what the published record must carry.
        EventBus.getDefault().postSticky(new PostEvent("search",
                new Gson().fromJson("{\"vid\":\"104\",\"title\":\"雾城侦探\"}", SearchResultBean.ListBean.class)));
        assertEquals("雾城侦探", ((TextView) editor.findViewById(R.id.comic_name)).getText().toString());

        // the picker takes no second tap within 800 ms of real time: tap until it opens
        waitFor(() -> {
            click(editor.findViewById(R.id.image_layout));
            return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        LocalMedia cover = new LocalMedia();
        // The cover is handed back as a cropped file, so its path is set as the cut path with the
        // cut flag on.
        cover.setCut(true);
        cover.setCutPath(pictureFile(editor, "cover.png"));
        // Request code 1 is the cover picker; the picture inserted in the body uses code 2.
        pickerReturns(editor, 1, cover);
        // The publish button enables only once title, text, comic and uploaded cover are all in
        // place.
        waitFor(() -> editor.findViewById(R.id.ok).isEnabled());
        settle(); // the drafts saved as each field changed answer before the next tap, as for a user
    }

    @Test
    public void writesSavesAsDraftAndPublishesAnAppreciationWithCoverAndPicture() throws Exception {
        logInAs(READER1, "1");
        AppreciationEditActivity editor = openEditor();
        // typed on before the first save answers: still one draft
        ((TextView) editor.findViewById(R.id.tvTittle)).setText("雾城");
        ((TextView) editor.findViewById(R.id.tvTittle)).setText("雾城读后");
        settle();
        assertEquals(1, server().draftsOf(READER1).size());
        // The save time text appears once the draft save has answered.
        waitFor(() -> ((TextView) editor.findViewById(R.id.tv_save_time)).getText().toString().startsWith("已保存于 "));

        fillEditor(editor, "雾城读后", "钟楼一章最好看。");
        // a picture in the text: the editor takes pictures while it has the focus
        RichEditor body = editor.findViewById(R.id.re_main_editor);
        // The editor inserts pictures only while it has focus, so focus is requested first.
        body.requestFocus();
        Thread.sleep(900); // the picker takes no second tap within 800 ms
        click(editor.findViewById(R.id.iv_photo));
        LocalMedia picture = new LocalMedia();
        picture.setCompressPath(pictureFile(editor, "picture.png"));
        pickerReturns(editor, 2, picture);
        // An http src shows the picture was uploaded and the server's URL put in its place, not
        // the local file path.
        waitFor(() -> body.getHtml().contains("<img src=\"http://"));

        click(editor.findViewById(R.id.ok));
        // Each record is a pipe-separated string beginning with its review state, 0 meaning
        // waiting for review.
        waitFor(() -> !server().appreciationsOf(READER1).isEmpty() && server().appreciationsOf(READER1).get(0).startsWith("0|"));
        // The limit of 5 keeps any pipe inside the HTML body within the last field: state, title,
        // comic id, cover URL, body.
        String[] published = server().appreciationsOf(READER1).get(0).split("\\|", 5);
        assertEquals("雾城读后", published[1]);
        assertEquals("104", published[2]);
        assertTrue(published[4], published[4].startsWith("钟楼一章最好看。<img src=\"http://"));
        // the cover is kept and served back as uploaded
        byte[] served = read(published[3]);
        // The served cover bytes must equal the PNG written for the picker, so the cover was
        // uploaded unaltered.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new java.io.File(editor.getCacheDir(), "cover.png").toPath()), served));
        // Publishing removes the draft the editor had been saving.
        assertTrue(server().draftsOf(READER1).isEmpty());
        // the notice that it waits for review; ticked, it shows no more
        waitFor(() -> shown(editor.getWindow().getDecorView(), R.id.tv_msg_tips, "下次不再提醒") != null);
        // Ticking the box before confirming means the next publish must skip this notice.
        click(editor.getWindow().getDecorView().findViewById(R.id.check_box));
        click(editor.getWindow().getDecorView().findViewById(R.id.tv_ok));
        assertTrue(editor.isFinishing());
        AppreciationEditActivity next = openEditor();
        fillEditor(next, "雾城再读", "结局反转。");
        click(next.findViewById(R.id.ok));
        waitFor(next::isFinishing);
        // With the notice turned off, the second publish ends with the toast and closes the editor
        // straight away.
        assertEquals("发布成功,请等待审核", toastText());
        assertEquals(null, shown(next.getWindow().getDecorView(), R.id.tv_msg_tips, "下次不再提醒"));
    }

    static byte[] read(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // The whole response is read into memory; an unreachable URL throws IOException to the
            // test.
            return in.readAllBytes();
        }
    }

    @Test
    public void writingNeedsABoundPhone() throws Exception {
        logInWithWeChat();
        MainActivity main = openWriteMenu();
        // With no phone bound, the write entry routes to phone binding instead of opening the
        // editor.
        routed("/ui/phoneBind", () -> main.findViewById(R.id.appreciation_zoom_layout).performClick());
    }

    @Test
    public void previewShowsTheDraftAsItWillRead() {
        logInAs(READER1, "1");
        AppreciationEditActivity editor = openEditor();
        fillEditor(editor, "雾城读后", "钟楼一章最好看。");
        // The preview is opened only after a draft save answered, so it has a saved draft to show.
        waitFor(() -> ((TextView) editor.findViewById(R.id.tv_save_time)).getText().toString().startsWith("已保存于 "));
        DailyDetailPreviewActivity preview = open(DailyDetailPreviewActivity.class, () -> click(editor.findViewById(R.id.preview)));
        // The preview is told id_type "2" and shows the title and text rendered in its web page.
        assertEquals("2", preview.getIntent().getStringExtra("id_type"));
        waitFor(() -> lastPage(preview, R.id.webView).contains("钟楼一章最好看。"));
        assertTrue(lastPage(preview, R.id.webView).contains("雾城读后"));
    }

    // ---- my appreciations, editing a refused one ----

    static UserAppreciateListActivity openMyAppreciations() {
        MainActivity main = openMain();
        main.findViewById(R.id.layout_user).performClick();
        // Waiting for the user name means the me tab has loaded the profile before its
        // appreciation entry is tapped.
        waitFor(() -> "读者一号".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        return open(UserAppreciateListActivity.class, () -> main.findViewById(R.id.ll_appreciation).performClick());
    }

    @Test
    public void myAppreciationsShowReviewStateAndDeleteOne() {
        logInAs(READER1, "1");
        // The refusal reason is what the list shows under the entry in the msg field.
        server().reviewAppreciation("1", false, "配图与内容不符");
        UserAppreciateListActivity list = openMyAppreciations();
        View root = list.getWindow().getDecorView();
        waitFor(() -> shown(root, R.id.msg, "配图与内容不符") != null);
        // The header counts the one entry and the draft count is 0 because no draft was added.
        assertEquals("鉴赏集 (1)", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertEquals("0", ((TextView) list.findViewById(R.id.draft_num)).getText().toString());

        click(root.findViewById(R.id.iv_more));
        click(shown(root, R.id.tv_more, "删除"));
        DeleteCommentDialog confirm = (DeleteCommentDialog) list.getSupportFragmentManager().findFragmentByTag("Dialog");
        click(confirm.getView().findViewById(R.id.delete));
        // Deleting the only entry leaves the list empty, so the placeholder layout shows.
        waitFor(() -> list.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toastText());
        assertTrue(server().appreciationsOf(READER1).isEmpty());
    }

    @Test
    public void editsARefusedAppreciationAndSendsItBackToReview() {
        logInAs(READER1, "1");
        server().reviewAppreciation("1", false, "标题太长");
        UserAppreciateListActivity list = openMyAppreciations();
        View root = list.getWindow().getDecorView();
        waitFor(() -> shown(root, R.id.msg, "标题太长") != null);
        // Tapping a refused entry's card opens the second editor with the stored title and comic
        // filled in.
        AppreciationEditActivity2 editor = open(AppreciationEditActivity2.class, () -> root.findViewById(R.id.card_layout).performClick());
        TextView title = editor.findViewById(R.id.tvTittle);
        waitFor(() -> "星海之下，归途何在".equals(title.getText().toString()));
        assertEquals("星海旅人", ((TextView) editor.findViewById(R.id.comic_name)).getText().toString());

        // Changing the title is what makes leaving ask first about unsent changes.
        title.setText("星海之下");
        // leaving asks first; cancel keeps the editor open
        click(editor.findViewById(R.id.back));
        waitFor(() -> shown(editor.getWindow().getDecorView(), R.id.tv_msg,
                "你有修改的内容未提交审核，退出后你修改的内容将会丢失， 确定退出吗？") != null);
        // Cancel dismisses only the question, so the changed title is still there to submit.
        click(editor.getWindow().getDecorView().findViewById(R.id.tv_cancel));
        assertFalse(editor.isFinishing());
        waitFor(() -> editor.findViewById(R.id.ok).isEnabled());
        click(editor.findViewById(R.id.ok));
        // Submitting sends it back to review: state 0, the new title and the original comic 101.
        waitFor(() -> server().appreciationsOf(READER1).get(0).startsWith("0|星海之下|101|"));
    }

    // ---- drafts ----

    @Test
    public void draftsReopenInTheEditorAndDeleteTogether() {
        logInAs(READER1, "1");
        // The second draft has an empty body, so drafts with no text must still list and delete.
        server().addDraft(READER1, "第一篇草稿", "还没写完");
        server().addDraft(READER1, "第二篇草稿", "");
        UserAppreciateListActivity list = openMyAppreciations();
        waitFor(() -> "2".equals(((TextView) list.findViewById(R.id.draft_num)).getText().toString()));
        DraftActivity drafts = open(DraftActivity.class, () -> list.findViewById(R.id.draft_layout).performClick());
        View root = drafts.getWindow().getDecorView();
        waitFor(() -> shown(root, R.id.title, "第一篇草稿") != null);

        // tapping one continues it in the editor
        AppreciationEditActivity editor = open(AppreciationEditActivity.class,
                () -> ancestor(shown(root, R.id.title, "第一篇草稿"), R.id.item_layout).performClick());
        waitFor(() -> "第一篇草稿".equals(((TextView) editor.findViewById(R.id.tvTittle)).getText().toString()));
        // The draft body goes into the editor as given, so its HTML equals the stored text
        // exactly.
        assertEquals("还没写完", ((RichEditor) editor.findViewById(R.id.re_main_editor)).getHtml());

        // manage: select all, delete
        click(drafts.findViewById(R.id.ok));
        click(drafts.findViewById(R.id.all_layout));
        click(drafts.findViewById(R.id.delete));
        // Deleting asks for confirmation in a platform dialog before anything is sent.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> server().draftsOf(READER1).isEmpty());
        // Both server and screen are checked: the drafts are gone remotely and the list shows its
        // placeholder.
        waitFor(() -> drafts.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toastText());
        assertNull(shown(root, R.id.title, "第一篇草稿"));
    }

    // ---- all journals ----

    @Test
    public void allJournalsGridOpensAJournal() {
        // more than six journals: the tab offers them all
        for (String title : new String[]{"春日", "夏夜", "秋声", "冬雪", "晨光"}) {
            server().addComicWithJournal(title);
        }
        MainActivity main = openAppreciateTab();
        // The last-added journal showing means the whole strip has loaded.
        waitFor(() -> shown(main.getWindow().getDecorView(), R.id.title, "晨光内刊") != null);
        // scrolled up, the tab strip pins with its "more" icon
        ((com.google.android.material.appbar.AppBarLayout) main.findViewById(R.id.bar_layout)).setExpanded(false, false);
        waitFor(() -> main.findViewById(R.id.icon_more).isShown());
        AllAppreciateActivity all = open(AllAppreciateActivity.class, () -> main.findViewById(R.id.icon_more).performClick());
        View root = all.getWindow().getDecorView();
        waitFor(() -> shown(root, R.id.title, "星海旅人内刊") != null);
        assertNotNull(shown(root, R.id.title, "雾城侦探内刊"));
        // The subtitles differ for a journal with no posts and one with posts, so both cases are
        // checked in the grid.
        assertNotNull(shown(root, R.id.subtitle, "还没有人发布..."));
        assertNotNull(shown(root, R.id.subtitle, "2旅人说..."));
        Intent journal = routed("/ui/issueList", () -> ancestor(shown(root, R.id.title, "星海旅人内刊"), R.id.layout).performClick());
        // A journal tile routes to the issue list with the journal's comic id and type "1".
        assertEquals("101", journal.getStringExtra("journal_id"));
        assertEquals("1", journal.getStringExtra("type"));
    }

    // ---- the article page by its route ----

    static ArticleActivity openArticle() {
        // Navigates by route with id "1" and type "show", the way other screens reach the article;
        // open() then catches the intent it starts.
        return open(ArticleActivity.class, () -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/ui/article").withString("id", "1").withString("type", "show").navigation());
    }

    @Test
    public void articlePageShowsCommentsAndTakesACommentAReplyAndALike() {
        logInAs(READER2, "2");
        String first = server().addComment(READER1, "2", "1", "灯塔一段写得真好");
        ArticleActivity page = openArticle();
        View root = page.getWindow().getDecorView();
        waitFor(() -> lastPage(page, R.id.webView).contains("星海旅人用五话讲完了一段出航与归途"));
        waitFor(() -> shown(page.findViewById(R.id.recycler_list), R.id.content, "灯塔一段写得真好") != null);
        // The item_comment_layout ancestor is kept so its like count can be read again after the
        // redraw.
        View row = ancestor(shown(page.findViewById(R.id.recycler_list), R.id.content, "灯塔一段写得真好"), R.id.item_comment_layout);

        click(row.findViewById(R.id.zan_layout));
        waitFor(() -> "1".equals(((TextView) row.findViewById(R.id.zan_num)).getText().toString()));
        assertEquals(1, server().commentLikes(first));

        ((TextView) page.findViewById(R.id.add_comment)).setText("第一次读就哭了");
        click(page.findViewById(R.id.send));
        waitFor(() -> server().comments("2", "1").contains("读者二号：第一次读就哭了"));
        // A new comment shows in the newest list, recycler_new, not in the list it was posted
        // under.
        waitFor(() -> shown(page.findViewById(R.id.recycler_new), R.id.content, "第一次读就哭了") != null);

        // a reply to the comment, from the reply bar its tap opens
        click(ancestor(shown(page.findViewById(R.id.recycler_list), R.id.content, "灯塔一段写得真好"), R.id.item_comment_layout));
        waitFor(() -> replyBar(root) != null);
        com.lanrerio.comic.ui.layout.ReplyEditDialog reply = replyBar(root);
        ((TextView) reply.findViewById(R.id.add_comment)).setText("同感");
        click(reply.findViewById(R.id.send));
        waitFor(() -> server().comments("2", "1").contains("读者二号：同感"));
        waitFor(() -> shown(page.findViewById(R.id.recycler_new), R.id.content, "同感") != null);
        View replyRow = ancestor(shown(page.findViewById(R.id.recycler_new), R.id.content, "同感"), R.id.item_comment_layout);
        // The reply row quotes its parent as "@author：text", with a full-width colon.
        assertEquals("@读者一号：灯塔一段写得真好", ((TextView) replyRow.findViewById(R.id.father_content)).getText().toString());
    }

    static com.lanrerio.comic.ui.layout.ReplyEditDialog replyBar(View v) {
        // Depth-first search that returns the first ReplyEditDialog in child order; a leaf view
        // fails the loop's instanceof check and gives null.
        if (v instanceof com.lanrerio.comic.ui.layout.ReplyEditDialog) return (com.lanrerio.comic.ui.layout.ReplyEditDialog) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            com.lanrerio.comic.ui.layout.ReplyEditDialog found = replyBar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void articlePageCommentingWhenLoggedOutOpensQuickLogin() {
        Hawk.put("user_cookie", "");
        ArticleActivity page = openArticle();
        waitFor(() -> lastPage(page, R.id.webView).contains("星海旅人用五话讲完了一段出航与归途"));
        // Logged out, sending a comment routes to quick login instead of posting.
        routed("/ui/quickLogin", () -> page.findViewById(R.id.send).performClick());
    }
}
