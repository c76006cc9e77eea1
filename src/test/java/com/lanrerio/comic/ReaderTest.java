/*
 * Drives the three comic readers (vertical, horizontal and daily) under Robolectric against the
 * server from server(): reading, turning chapters, settings, bookshelf, votes, comments, purchases
 * and sharing. Each reader is opened as the app opens it, through RouteNavigator.openReader, and
 * built from the intent nextStarted reports. loaded then waits until the title shows and the
 * loading overlay is gone. The horizontal and daily readers share static helpers that take the
 * route path, activity class and expected mode, and thin @Test methods call them. freshServer
 * resets the server and also clears the Room records that keep each comic's one-time shelve prompt
 * from showing again. PayTest reuses vertical and loaded.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.PHONE;
import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.ui.activity.ComicReaderDailyActivity;
import com.lanrerio.comic.ui.activity.ComicReaderHorizontalActivity;
import com.lanrerio.comic.ui.activity.ComicReaderVerticalActivity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The three readers (vertical, horizontal, daily) against the replacement server. */
public class ReaderTest extends AppTestBase {
    /**
     * This account lacks the coins for the 10-coin chapter 10403, so the buy button offers a
     * recharge instead.
     */
    static final String POOR_PHONE = "13800000002";

    @Before
    public void freshServer() {
        server().reset();
        // the database outlives a test: no comic has had its "add to bookshelf?" prompt yet
        for (String comic : new String[]{"101", "102", "103", "104"}) {
            // Removing each comic's record makes the leave-the-reader shelve prompt show again;
            // verticalAsksOnceToShelveTheComicOnLeaving depends on starting without one.
            AppDatabase.getDatabase().getComicBackDao().deleteByName(comic);
        }
    }

    /** Logs in, opens the bookshelf and taps the comic: the reader it routes to, set up. */
    static ComicReaderVerticalActivity openFromShelf(String title) {
        MainTest.logIn();
        MainActivity main = openMain();
        main.findViewById(R.id.layout_bookshelf).performClick();
        ViewGroup list = main.findViewById(R.id.recycler_collection);
        // The shelf list fills from the server after the tab opens, so the row is waited for
        // before its image is tapped.
        waitFor(() -> row(list, R.id.title, title) != null);
        row(list, R.id.title, title).findViewById(R.id.image).performClick();
        // Tapping the cover routes to the vertical reader at the shelved comic's chapter, which
        // for 星海旅人 is 第2话 陨石带.
        return loaded(Robolectric.buildActivity(ComicReaderVerticalActivity.class, nextStarted()).setup());
    }

    /** Opens the reader as the comic's catalogue and the other readers do (cartoon_id, chapter_id, position, type). */
    static ActivityController<ComicReaderVerticalActivity> vertical(String comicId, String chapterId) {
        // Routes the same way the app does, so the extras the reader reads are the real ones; the
        // controller is built from the started intent.
        RouteNavigator.openReader("/ui/vertical", comicId, chapterId, "1", "VISIBLE");
        return Robolectric.buildActivity(ComicReaderVerticalActivity.class, nextStarted()).setup();
    }

    static <T extends Activity> T loaded(ActivityController<T> controller) {
        T reader = controller.get();
        // A reader counts as loaded once its title is non-empty and rl_loading is gone; checking
        // the title alone could pass before the pages have arrived.
        waitFor(() -> text(reader, R.id.top_title).length() > 0 && reader.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        return reader;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Scrolls the pages to the end page (the last row) and lays it out. */
    static void toEndPage(Activity reader) {
        RecyclerView pages = reader.findViewById(R.id.comic_layout);
        // The last adapter row is the end page that holds the recommend, bookshelf and comment
        // views.
        pages.scrollToPosition(pages.getAdapter().getItemCount() - 1);
        // Idling lays out the scrolled-to rows; the assert then confirms the end page is actually
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(reader.findViewById(R.id.layout_recommend));
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at (50, 50), 50 ms apart, make a tap that goes through the view's touch
        // handling rather than performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // Advancing 500 ms lets tap handling that is posted or delayed finish before the menu
        // state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // ---- vertical reader ----

    @Test
    public void verticalReadsTheShelvedChapterTurnsChaptersAndTogglesTheMenu() {
        ComicReaderVerticalActivity reader = openFromShelf("星海旅人");
        assertEquals("第2话 陨石带", text(reader, R.id.top_title));
        RecyclerView pages = reader.findViewById(R.id.comic_layout);
        // Chapter 10102 has 4 pages, plus 1 row for the end page.
        assertEquals(4 + 1, pages.getAdapter().getItemCount());

        // the menu shows with a new chapter; a tap on the pages hides it, a second one shows it
        View topBar = reader.findViewById(R.id.title_top_layout);
        // The menu shows whenever a chapter opens, so the first tap hides it and the second shows
        // it again.
        assertEquals(View.VISIBLE, topBar.getVisibility());
        tap(pages);
        assertEquals(View.GONE, topBar.getVisibility());
        tap(pages);
        assertEquals(View.VISIBLE, topBar.getVisibility());

        toEndPage(reader);
        // btn_next and btn_up sit on the end page, so each turn first scrolls there.
        click(reader.findViewById(R.id.btn_next));
        waitFor(() -> text(reader, R.id.top_title).equals("第3话 流浪港"));
        toEndPage(reader);
        click(reader.findViewById(R.id.btn_up));
        waitFor(() -> text(reader, R.id.top_title).equals("第2话 陨石带"));
    }

    @Test
    public void verticalCatalogueJumpsToAChapter() {
        ComicReaderVerticalActivity reader = loaded(vertical("101", "10101"));
        // The catalogue header is filled asynchronously; it is waited for before opening so the
        // count text is final.
        waitFor(() -> text(reader, R.id.chapter_num_right).length() > 0);
        click(reader.findViewById(R.id.layout_catalog));
        // Comic 101 has one volume of five chapters.
        assertEquals("全部章节   (共1卷，5话)", text(reader, R.id.chapter_num_right));
        RecyclerView volumes = reader.findViewById(R.id.recycler_catalog_right);
        // Each volume row holds its own nested list of chapters; the first volume's list is taken.
        RecyclerView chapters = volumes.getChildAt(0).findViewById(R.id.item_recycler);
        View fourth = row(chapters, R.id.item_catalog_title, "第4话 灯塔");
        click(fourth);
        waitFor(() -> text(reader, R.id.top_title).equals("第4话 灯塔"));
    }

    @Test
    public void verticalSettingsChangeQualityAndBrightnessAndSwitchTheReader() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("102", "10202"));
        click(reader.findViewById(R.id.layout_setting));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.setting_layout).getVisibility());

        click(reader.findViewById(R.id.high_layout));
        // Choosing high stores hd_model as high and reloads the pages, so the loading overlay is
        // waited out before continuing.
        assertEquals("high", Hawk.get("hd_model"));
        waitFor(() -> reader.findViewById(R.id.rl_loading).getVisibility() == View.GONE);

        ((SeekBar) reader.findViewById(R.id.brightness_seek)).setProgress(255);
        // The top seek value, 255, gives full window brightness, 1.0.
        assertEquals(1.0f, reader.getWindow().getAttributes().screenBrightness, 0.001f);

        // right_layout switches to the horizontal reader with the same comic and chapter ids and
        // finishes the vertical one.
        Intent horizontal = routed("/ui/horizontal", () -> reader.findViewById(R.id.right_layout).performClick());
        assertEquals("102", horizontal.getStringExtra("cartoon_id"));
        assertEquals("10202", horizontal.getStringExtra("chapter_id"));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void verticalWarnsWhenTheNetworkTurnsToMobileData() {
        ComicReaderVerticalActivity reader = loaded(vertical("101", "10101"));
        ConnectivityManager cm = (ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        // Setting a mobile active network and broadcasting the connectivity change makes the
        // reader warn about data charges.
        reader.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "正在使用非WiFi网络，将产生流量费用".equals(toastText()));
    }

    @Test
    public void verticalChaptersOfTypeOneDoNotSwitchTheReader() {
        ComicReaderVerticalActivity reader = loaded(vertical("101", "10101"));
        click(reader.findViewById(R.id.layout_setting));
        // For comic 101 the reader-switch button does not leave, unlike for comic 102 above.
        click(reader.findViewById(R.id.left_layout));
        assertFalse(reader.isFinishing());
    }

    @Test
    public void verticalRecordsProgressAndTheReaderMode() throws Exception {
        MainTest.logIn();
        ActivityController<ComicReaderVerticalActivity> controller = vertical("101", "10104");
        loaded(controller);
        // Pausing sends the current chapter to the server as last read.
        controller.pause();
        waitFor(() -> "10104".equals(server().lastReadChapter(PHONE, "101")));
        controller.stop().destroy();
        waitFor(() -> {
            ComicReadOrder order = AppDatabase.getDatabase().getComicReadOrderDao().getByComicVid("101");
            // Destroying stores the comic's reader mode in Room: 1 for vertical; the page readers
            // store 2 (horizontal) and 3 (daily).
            return order != null && order.getOrder() == 1;
        });
    }

    @Test
    public void verticalAddsToAndRemovesFromTheBookshelf() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("104", "10401"));
        View add = reader.findViewById(R.id.float_collection);
        // The floating add button only shows for a comic not on the logged-in user's shelf, so it
        // is waited for before the tap.
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        click(add);
        waitFor(() -> server().bookshelf(PHONE).contains("104"));
        waitFor(() -> "收藏成功".equals(toastText()));
        // Once the comic is shelved, the floating button hides.
        assertEquals(View.GONE, add.getVisibility());

        toEndPage(reader);
        assertEquals("已在书架", text(reader, R.id.collection_text));
        click(reader.findViewById(R.id.layout_collection));
        // Removing from the shelf on the end page needs a confirm; afterwards the label returns to
        // 加入书架.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> !server().bookshelf(PHONE).contains("104"));
        waitFor(() -> "加入书架".equals(text(reader, R.id.collection_text)));
    }

    @Test
    public void verticalBookshelfNeedsALogin() {
        ComicReaderVerticalActivity reader = loaded(vertical("104", "10401"));
        // Logged out, the shelf button routes to quick login instead of adding.
        routed("/ui/quickLogin", () -> reader.findViewById(R.id.float_collection).performClick());
    }

    @Test
    public void verticalAsksOnceToShelveTheComicOnLeaving() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("102", "10201"));
        // a volume key is not leaving: no question, and the one question is kept for back
        Dialog before = ShadowDialog.getLatestDialog();
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // A volume key leaves the latest dialog unchanged, so it opened no prompt.
        assertEquals(before, ShadowDialog.getLatestDialog());
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Declining the prompt still leaves the reader.
        click(ask.findViewById(R.id.cancel));
        assertTrue(reader.isFinishing());

        ComicReaderVerticalActivity again = loaded(vertical("102", "10201"));
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second back on the same comic opens no new dialog: the prompt is asked once per comic,
        // even across reader instances.
        assertEquals(ask, ShadowDialog.getLatestDialog());
    }

    @Test
    public void verticalLeavingPromptAddsTheComic() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("104", "10401"));
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // add in the leave prompt shelves the comic on the server, then finishes the reader.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.add));
        waitFor(reader::isFinishing);
        assertTrue(server().bookshelf(PHONE).contains("104"));
        waitFor(() -> "已加入书架".equals(toastText()));
    }

    @Test
    public void verticalVotesTheComicUp() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("101", "10101"));
        toEndPage(reader);
        click(reader.findViewById(R.id.layout_recommend));
        // Recommending on the end page records an up vote on the server, then the label reads 已推荐.
        waitFor(() -> "up".equals(server().voteOf(PHONE, "1", "101")));
        waitFor(() -> text(reader, R.id.recommend_text).equals("已推荐"));
        waitFor(() -> "推荐成功".equals(toastText()));
    }

    @Test
    public void verticalShowsLikesAndPostsChapterComments() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("101", "10101"));
        waitFor(() -> text(reader, R.id.comment_number).equals("3"));
        toEndPage(reader);
        RecyclerView comments = reader.findViewById(R.id.comment_recycler);
        // Comment rows show their text with two leading spaces, so the row is matched with them.
        waitFor(() -> row(comments, R.id.content, "  飞船的设定太酷了") != null);
        assertEquals("查看全部3条评论", text(reader, R.id.child_more));

        click(row(comments, R.id.content, "  飞船的设定太酷了").findViewById(R.id.zan_layout));
        // Liking comment 9001 is recorded on the server for this account.
        waitFor(() -> server().likesComment(PHONE, "9001"));

        // "1" marks the phone as bound; without it the comment bar routes to phone binding, as
        // verticalCommentingNeedsABoundPhone shows.
        Hawk.put("is_bind_phone", "1");
        click(reader.findViewById(R.id.llBottomComment));
        ((EditText) reader.findViewById(R.id.add_comment)).setText("灯塔在哪一话出现？");
        click(reader.findViewById(R.id.btnSendAdd));
        // The server keeps each comment as a prefix, a full-width colon and the text, so only the
        // ending is matched.
        waitFor(() -> server().comments("3", "10101").stream().anyMatch(c -> c.endsWith("：" + "灯塔在哪一话出现？")));

        Intent all = routed("/ui/commentAll", () -> reader.findViewById(R.id.child_more).performClick());
        assertEquals("10101", all.getStringExtra("id"));
        // The full comment list receives the chapter id and mapping type 3, the same type used to
        // query comments above.
        assertEquals("3", all.getStringExtra("mapping_type"));
    }

    @Test
    public void verticalCommentingNeedsABoundPhone() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("101", "10101"));
        toEndPage(reader);
        routed("/ui/phoneBind", () -> reader.findViewById(R.id.llBottomComment).performClick());
    }

    @Test
    public void verticalBuysAPaidChapter() {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = loaded(vertical("104", "10403"));
        // A paid chapter shows the buy panel with its two options.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.two_buy_layout).getVisibility());
        waitFor(() -> text(reader, R.id.show_change_money).equals("100"));
        click(reader.findViewById(R.id.word_money_layout));
        click(reader.findViewById(R.id.buy_button));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm names the 10-coin price of one chapter.
        assertEquals("确定使用10点购买本话吗?", ((TextView) confirm.findViewById(R.id.msg)).getText().toString());
        click(confirm.findViewById(R.id.ok));
        waitFor(() -> server().paidFor(PHONE, "10403"));
        waitFor(() -> reader.findViewById(R.id.pay_layout_shadow).getVisibility() == View.GONE);
        // 100 − 10 leaves 90 coins on the server.
        assertEquals(90, server().coins(PHONE));
        waitFor(() -> "购买成功".equals(toastText()));
    }

    @Test
    public void verticalSendsTheShortToRecharge() {
        // Putting this account's token in user_cookie logs it in without going through the login
        // screen.
        Hawk.put("user_cookie", server().loginToken(POOR_PHONE));
        ComicReaderVerticalActivity reader = loaded(vertical("104", "10403"));
        waitFor(() -> text(reader, R.id.buy_button).equals("正经点不足，请充值"));
        routed("/ui/wallet", () -> reader.findViewById(R.id.buy_button).performClick());
        // Sending the user to recharge buys nothing.
        assertFalse(server().paidFor(POOR_PHONE, "10403"));
    }

    @Test
    public void verticalSharesTheChapter() {
        ComicReaderVerticalActivity reader = loaded(vertical("101", "10101"));
        click(reader.findViewById(R.id.top_share));
        click(reader.findViewById(R.id.share_weixin));
        // Sharing to WeChat without WeChat installed ends in this toast.
        waitFor(() -> "请先安装微信".equals(toastText()));
    }

    // ---- the page readers: horizontal (/ui/horizontal) and daily, right to left (/ui/daily) ----

    static <T extends Activity> ActivityController<T> pageReader(String path, Class<T> type, String comicId, String chapterId) {
        // Same routing as vertical, for whichever page reader the path names.
        RouteNavigator.openReader(path, comicId, chapterId, "1", "VISIBLE");
        return Robolectric.buildActivity(type, nextStarted()).setup();
    }

    /** The chapter's pages, the next chapter from the menu, the catalogue, progress and reader mode. */
    static void readsTurnsAndRecords(String path, Class<? extends Activity> type, int mode) {
        MainTest.logIn();
        ActivityController<? extends Activity> controller = pageReader(path, type, "102", "10201");
        Activity reader = loaded(controller);
        assertEquals("第1话 面包店", text(reader, R.id.top_title));
        RecyclerView pages = reader.findViewById(R.id.comic_layout);
        // 1 + 3 + 1 rows for chapter 10201, the last one being the end page.
        assertEquals(1 + 3 + 1, pages.getAdapter().getItemCount());

        click(reader.findViewById(R.id.layout_jindu));
        // In the page readers the next chapter is reached from the progress menu, layout_jindu,
        // not from the end page.
        click(reader.findViewById(R.id.next));
        waitFor(() -> text(reader, R.id.top_title).equals("第2话 雨天"));

        waitFor(() -> text(reader, R.id.chapter_num_right).length() > 0);
        click(reader.findViewById(R.id.layout_catalog));
        RecyclerView volumes = reader.findViewById(R.id.recycler_catalog_right);
        RecyclerView chapters = volumes.getChildAt(0).findViewById(R.id.item_recycler);
        click(row(chapters, R.id.item_catalog_title, "第4话 长街尽头"));
        waitFor(() -> text(reader, R.id.top_title).equals("第4话 长街尽头"));

        controller.pause();
        // Pausing after the catalogue jump records 10204 as the last chapter read.
        waitFor(() -> "10204".equals(server().lastReadChapter(PHONE, "102")));
        controller.stop().destroy();
        waitFor(() -> {
            ComicReadOrder order = AppDatabase.getDatabase().getComicReadOrderDao().getByComicVid("102");
            // mode is 2 for horizontal and 3 for daily, the same stored value the vertical test
            // checks as 1.
            return order != null && order.getOrder() == mode;
        });
    }

    /** Picture quality, and switching to another reader at the same page. */
    static void changesQualityAndSwitches(String path, Class<? extends Activity> type, String otherPath, int otherButton) {
        Activity reader = loaded(pageReader(path, type, "102", "10202"));
        click(reader.findViewById(R.id.layout_setting));
        click(reader.findViewById(R.id.supper_text));
        // The supper option stores hd_model as supper and reloads, like high in the vertical
        // reader.
        assertEquals("supper", Hawk.get("hd_model"));
        waitFor(() -> reader.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        // Each page reader switches to the other one with the same ids and finishes itself:
        // horizontal through left_layout to daily, daily through right_layout to horizontal.
        Intent other = routed(otherPath, () -> reader.findViewById(otherButton).performClick());
        assertEquals("102", other.getStringExtra("cartoon_id"));
        assertEquals("10202", other.getStringExtra("chapter_id"));
        assertTrue(reader.isFinishing());
    }

    /** Leaving an unshelved comic asks once; "add" shelves it and leaves. */
    static void shelvesOnLeaving(String path, Class<? extends Activity> type) {
        MainTest.logIn();
        Activity reader = loaded(pageReader(path, type, "104", "10401"));
        // The floating add button shows once the reader knows the comic is not shelved, so back is
        // pressed only after that.
        waitFor(() -> reader.findViewById(R.id.float_collection).getVisibility() == View.VISIBLE);
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.add));
        waitFor(reader::isFinishing);
        assertTrue(server().bookshelf(PHONE).contains("104"));
    }

    /** Vote on the end page, the chapter's comments, like one, post one. */
    static void votesAndComments(String path, Class<? extends Activity> type) {
        MainTest.logIn();
        Hawk.put("is_bind_phone", "1");
        Activity reader = loaded(pageReader(path, type, "101", "10101"));
        waitFor(() -> text(reader, R.id.comment_number).equals("3"));
        toEndPage(reader);
        // layout_no_recommend records a down vote, the opposite of the vertical test's up vote.
        click(reader.findViewById(R.id.layout_no_recommend));
        waitFor(() -> "down".equals(server().voteOf(PHONE, "1", "101")));

        RecyclerView comments = reader.findViewById(R.id.comment_recycler);
        waitFor(() -> row(comments, R.id.content, "  飞船的设定太酷了") != null);
        click(row(comments, R.id.content, "  飞船的设定太酷了").findViewById(R.id.zan_layout));
        waitFor(() -> server().likesComment(PHONE, "9001"));

        click(reader.findViewById(R.id.llBottomComment));
        ((EditText) reader.findViewById(R.id.add_comment)).setText("第一话就很好看");
        click(reader.findViewById(R.id.btnSendAdd));
        waitFor(() -> server().comments("3", "10101").stream().anyMatch(c -> c.endsWith("：" + "第一话就很好看")));
    }

    /** Buy the paid chapter with coins; share. */
    static void buysAndShares(String path, Class<? extends Activity> type) {
        MainTest.logIn();
        Activity reader = loaded(pageReader(path, type, "104", "10403"));
        // The balance has to load before buying, so the price check and the 90-coin result start
        // from 100.
        waitFor(() -> text(reader, R.id.show_change_money).equals("100"));
        click(reader.findViewById(R.id.word_money_layout));
        click(reader.findViewById(R.id.buy_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> server().paidFor(PHONE, "10403"));
        assertEquals(90, server().coins(PHONE));

        click(reader.findViewById(R.id.top_share));
        click(reader.findViewById(R.id.share_weixin));
        waitFor(() -> "请先安装微信".equals(toastText()));
    }

    @Test
    public void horizontalReadsTurnsAndRecords() {
        // Horizontal readers store reader mode 2.
        readsTurnsAndRecords("/ui/horizontal", ComicReaderHorizontalActivity.class, 2);
    }

    @Test
    public void horizontalChangesQualityAndSwitchesToDaily() {
        changesQualityAndSwitches("/ui/horizontal", ComicReaderHorizontalActivity.class, "/ui/daily", R.id.left_layout);
    }

    @Test
    public void horizontalShelvesOnLeaving() {
        shelvesOnLeaving("/ui/horizontal", ComicReaderHorizontalActivity.class);
    }

    @Test
    public void horizontalVotesAndComments() {
        votesAndComments("/ui/horizontal", ComicReaderHorizontalActivity.class);
    }

    @Test
    public void horizontalBuysAndShares() {
        buysAndShares("/ui/horizontal", ComicReaderHorizontalActivity.class);
    }

    @Test
    public void dailyReadsTurnsAndRecords() {
        // Daily readers store reader mode 3.
        readsTurnsAndRecords("/ui/daily", ComicReaderDailyActivity.class, 3);
    }

    @Test
    public void dailyChangesQualityAndSwitchesToHorizontal() {
        changesQualityAndSwitches("/ui/daily", ComicReaderDailyActivity.class, "/ui/horizontal", R.id.right_layout);
    }

    @Test
    public void dailyShelvesOnLeaving() {
        shelvesOnLeaving("/ui/daily", ComicReaderDailyActivity.class);
    }

    @Test
    public void dailyVotesAndComments() {
        votesAndComments("/ui/daily", ComicReaderDailyActivity.class);
    }

    @Test
    public void dailyBuysAndShares() {
        buysAndShares("/ui/daily", ComicReaderDailyActivity.class);
    }
}
