/*
 * Drives the comic detail screen under Robolectric against the fake server from AppTestBase. Each
 * test opens ComicCatalogNoShareActivity through the same route the app uses and settles pending
 * work. It then taps views and checks both the screen text and the state recorded by the server or
 * the Room database. Navigation is observed through nextStarted and MainTest's routed helper.
 * routedLater swaps a probe into ARouter's route table for taps whose navigation leaves the main
 * thread, and fresh runs before every test so seeded data and stored read orders do not carry
 * over.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.toastText;
import static com.lanrerio.comic.MainTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.ui.activity.ComicAppreciateListActivity;
import com.lanrerio.comic.ui.activity.ComicCatalogNoShareActivity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.ShareAction;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** A comic's detail page, the bookshelf, reading, help-unlock, share, appreciation and journal links. */
public class DetailTest extends AppTestBase {
    /**
     * A second seeded account; helpIsRefusedWithoutEnoughCoins shows it holds 20 coins, less than
     * the amount it tries to give.
     */
    private static final String PHONE2 = "13800000002";

    @Before
    public void fresh() {
        // Both stores are wiped. The server keeps bookshelves, coins and share counts. The
        // database keeps read orders, such as the one readerFollowsTheComicTypeThenTheStoredOrder
        // saves for comic 102, which would otherwise change which reader a later test opens.
        server().reset();
        AppDatabase.getDatabase().clearAllTables();
    }

    /** Opens /ui/catalog with the comic id, as the home, search and shelf adapters do. */
    private static ComicCatalogNoShareActivity openDetail(String id, String title) {
        // The navigator starts the intent itself and nextStarted takes it from the recorded
        // starts, so the activity is built from exactly what the app sends.
        RouteNavigator.openComicDetail("/ui/catalog", id);
        return open(nextStarted(), title);
    }

    private static ComicCatalogNoShareActivity open(Intent intent, String title) {
        // setup drives create, start and resume; settle then lets the detail requests answer
        // before the title is read.
        ComicCatalogNoShareActivity detail = Robolectric.buildActivity(ComicCatalogNoShareActivity.class, intent).setup().get();
        settle();
        // The title is wrapped in 《》, so 雾城侦探 must read 《雾城侦探》; a wrong id fails here rather than
        // in a later assertion.
        assertEquals("《" + title + "》", text(detail, R.id.comic_title));
        // the loading view goes a second after the answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homePickOpensTheDetailWithItsCatalogue() {
        MainActivity main = openMain();
        // the home page holding the list is made once the recent dates answer
        waitFor(() -> row(main.findViewById(R.id.rv_today), R.id.tv_name, "雾城侦探") != null);
        row(main.findViewById(R.id.rv_today), R.id.tv_name, "雾城侦探").findViewById(R.id.parent_layout).performClick();
        // This tap starts the detail intent directly rather than through an ARouter probe, so its
        // component is checked before the activity is built from it.
        Intent intent = nextStarted();
        assertEquals(ComicCatalogNoShareActivity.class.getName(), intent.getComponent().getClassName());

        ComicCatalogNoShareActivity detail = open(intent, "雾城侦探");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_comic_loading).getVisibility());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("作者：白石", "9.5", "付费", "独家",
                "每周五更新", "悬疑 · 推理", "加入书架", "开始阅读", "第1卷", "本卷更新至 第3话 密室")));
        ViewGroup chapters = detail.findViewById(R.id.childRecycler);
        // Chapter cells show only their numbers, ascending until the order is reversed.
        assertEquals(Arrays.asList("1", "2", "3"), texts(chapters));
        // the third chapter is paid and not bought: locked
        assertEquals(View.GONE, chapters.getChildAt(1).findViewById(R.id.icon_lock).getVisibility());
        assertEquals(View.VISIBLE, chapters.getChildAt(2).findViewById(R.id.icon_lock).getVisibility());

        // Tapping toggles the sort, and the label then names the current order.
        click(detail.findViewById(R.id.reverse_order));
        assertEquals("倒序", text(detail, R.id.reverse_order));
    }

    @Test
    public void unknownComicShowsTheDefaultPage() {
        RouteNavigator.openComicDetail("/ui/catalog", "999");
        // Built without open, because open asserts a title that an unknown id never gets.
        ComicCatalogNoShareActivity detail = Robolectric.buildActivity(ComicCatalogNoShareActivity.class, nextStarted()).setup().get();
        settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.default_page).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_comic_loading).getVisibility());
    }

    @Test
    public void addsToAndRemovesFromTheBookshelf() {
        MainTest.logIn();
        ComicCatalogNoShareActivity detail = openDetail("102", "长街物语");
        assertEquals("加入书架", text(detail, R.id.collection_text));

        // The first tap adds without asking; the server's shelf for the logged-in phone is
        // checked, not only the label.
        click(detail.findViewById(R.id.collection_layout));
        settle();
        assertEquals("已在书架", text(detail, R.id.collection_text));
        assertEquals("收藏成功", toastText());
        assertTrue(server().bookshelf(MainTest.PHONE).contains("102"));

        // removing asks first
        click(detail.findViewById(R.id.collection_layout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Confirming closes the dialog before the remove request is answered, hence the settle
        // that follows.
        confirm.findViewById(R.id.ok).performClick();
        assertFalse(confirm.isShowing());
        settle();
        assertEquals("加入书架", text(detail, R.id.collection_text));
        assertFalse(server().bookshelf(MainTest.PHONE).contains("102"));
    }

    @Test
    public void bookshelfNeedsLogin() {
        ComicCatalogNoShareActivity detail = openDetail("102", "长街物语");
        // Logged out, the tap routes to quick login and sends nothing, so the account's seeded
        // shelf stays at two entries.
        routed("/ui/quickLogin", () -> detail.findViewById(R.id.collection_layout).performClick());
        assertEquals(2, server().bookshelf(MainTest.PHONE).size());
    }

    @Test
    public void continueReadingOpensTheHistoryChapterAndPage() {
        MainTest.logIn();
        ComicCatalogNoShareActivity detail = openDetail("101", "星海旅人");
        assertEquals("继续阅读", text(detail, R.id.btn_continue_see));
        // The reader receives the history's chapter 10102 and page 3 as string extras, and type as
        // the text GONE.
        Intent reader = routed("/ui/vertical", () -> detail.findViewById(R.id.btn_continue_see).performClick());
        assertEquals("101", reader.getStringExtra("cartoon_id"));
        assertEquals("10102", reader.getStringExtra("chapter_id"));
        assertEquals("3", reader.getStringExtra("position"));
        assertEquals("GONE", reader.getStringExtra("type"));
    }

    @Test
    public void readerFollowsTheComicTypeThenTheStoredOrder() {
        ComicCatalogNoShareActivity detail = openDetail("102", "长街物语");
        // no stored order: one is kept from the comic's type (2, horizontal); logged out starts at chapter 1
        Intent reader = routedLater("/ui/horizontal", () -> detail.findViewById(R.id.btn_continue_see).performClick());
        assertEquals("10201", reader.getStringExtra("chapter_id"));
        assertEquals(2, AppDatabase.getDatabase().getComicReadOrderDao().getByComicVid("102").getOrder());

        // the readers keep the last mode used; a chapter cell then opens that reader
        ComicReadOrder order = AppDatabase.getDatabase().getComicReadOrderDao().getByComicVid("102");
        // Order 3 now selects the daily reader. The cell is the second chapter, 10202, and it
        // opens with an empty position.
        order.setOrder(3);
        AppDatabase.getDatabase().getComicReadOrderDao().update(order);
        View cell = ((ViewGroup) detail.findViewById(R.id.childRecycler)).getChildAt(1);
        reader = routedLater("/ui/daily", () -> cell.findViewById(R.id.bg_layout).performClick());
        assertEquals("102", reader.getStringExtra("cartoon_id"));
        assertEquals("10202", reader.getStringExtra("chapter_id"));
        assertEquals("", reader.getStringExtra("position"));
    }

    @Test
    public void helpUnlockSpendsCoinsAndUnlocksTheStep() {
        MainTest.logIn();
        ComicCatalogNoShareActivity detail = openDetail("104", "雾城侦探");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comic_help_layout).getVisibility());
        assertEquals("番外篇", text(detail, R.id.stage));
        // 30 of a 100 target are already given, so adding 70 reaches it exactly.
        assertEquals("需正经点助力：30 / 100", text(detail, R.id.money));

        click(detail.findViewById(R.id.help_button));
        settle();
        assertEquals("我的正经点：100", text(detail, R.id.my_coin));
        EditText amount = detail.findViewById(R.id.edit_coin);
        amount.setText("70");
        click(detail.findViewById(R.id.button_help));
        settle();
        // Worked through: the balance of 100 drops by 70 to 30 and the pool of 30 rises to 100.
        // The help dialog is closed, so my_coin is no longer found.
        assertEquals(30, server().coins(MainTest.PHONE));
        assertEquals(100, server().assistCoins("104"));
        assertEquals("助力成功", toastText());
        assertNull(detail.findViewById(R.id.my_coin));

        // the bar fills, then the unlock dialog shows and the next step is loaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        assertEquals("作者签绘", text(detail, R.id.stage));
        assertEquals("番外篇《雾城往事》已解锁，快去阅读吧", text(detail, R.id.msg));
        assertTrue(texts((View) detail.findViewById(R.id.msg).getParent()).contains("成功解锁“番外篇”"));
        assertEquals("需正经点助力：0 / 300", text(detail, R.id.money));
    }

    @Test
    public void helpIsRefusedWithoutEnoughCoins() {
        // Logs in as PHONE2 by storing its token under the key the app reads the cookie from,
        // skipping the login screen.
        Hawk.put("user_cookie", server().loginToken(PHONE2));
        ComicCatalogNoShareActivity detail = openDetail("104", "雾城侦探");
        click(detail.findViewById(R.id.help_button));
        settle();
        assertEquals("我的正经点：20", text(detail, R.id.my_coin));
        ((EditText) detail.findViewById(R.id.edit_coin)).setText("50");
        click(detail.findViewById(R.id.button_help));
        settle();
        // Asking 50 against a balance of 20 is refused before anything is spent: both counts stay
        // put and the dialog stays open.
        assertEquals("正经点不足，请先充值", toastText());
        assertEquals(20, server().coins(PHONE2));
        assertEquals(30, server().assistCoins("104"));
        assertNotNull(detail.findViewById(R.id.my_coin));
    }

    @Test
    public void shareCountsTheComicShare() {
        ComicCatalogNoShareActivity detail = openDetail("101", "星海旅人");
        click(detail.findViewById(R.id.share));
        View weibo = detail.findViewById(R.id.share_weibo);
        assertNotNull(weibo);
        // Makes the share library answer the next share, so the success callback and the server's
        // share count run.
        ShareAction.answerNextShareForTest();
        click(weibo);
        settle();
        // Exactly one share is recorded for comic 101, and the share sheet is dismissed
        // afterwards.
        assertEquals(1, server().shares("1", "101"));
        assertNull(detail.findViewById(R.id.share_weibo));
        assertEquals(detail.getString(R.string.share_succ), toastText());
    }

    @Test
    public void shareToWeChatNeedsWeChat() {
        ComicCatalogNoShareActivity detail = openDetail("101", "星海旅人");
        click(detail.findViewById(R.id.share_top));
        click(detail.findViewById(R.id.share_weixin));
        // Choosing WeChat only shows the unavailable toast; no share is sent, so the count stays
        // 0.
        assertEquals(detail.getString(R.string.weixin_no_avilible), toastText());
        assertEquals(0, server().shares("1", "101"));
    }

    @Test
    public void moreOpensAllAppreciationsOfTheComic() {
        // Six appreciations are added, one more than the detail page lists.
        for (int i = 1; i <= 6; i++) {
            server().addAppreciation("102", MainTest.PHONE, "长街札记" + i, "第" + i + "篇");
        }
        ComicCatalogNoShareActivity detail = openDetail("102", "长街物语");
        ViewGroup list = detail.findViewById(R.id.recycler_appreciate);
        // The detail shows five, newest first, so 长街札记6 leads and 长街札记1 is left for the full list.
        assertEquals(5, list.getChildCount());
        assertEquals("长街札记6", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        Intent intent = routedTo(ComicAppreciateListActivity.class, () -> click(detail.findViewById(R.id.more_list)));
        assertEquals("102", intent.getStringExtra("id"));
        ComicAppreciateListActivity all = Robolectric.buildActivity(ComicAppreciateListActivity.class, intent).setup().get();
        settle();
        RecyclerView rows = all.findViewById(R.id.recycler_comic);
        // Counted through the adapter, which does not depend on how many rows are laid out.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("鉴赏区", text(all, R.id.title));
        View newest = row(rows, R.id.title, "长街札记6");
        Intent article = routed("/ui/dailyDetail", () -> newest.findViewById(R.id.article_layout).performClick());
        // Articles opened from this list receive the type gone.
        assertEquals("gone", article.getStringExtra("type"));
    }

    @Test
    public void journalLinkOpensTheJournalOrItsCreation() {
        ComicCatalogNoShareActivity detail = openDetail("101", "星海旅人");
        // Comic 101 has a running journal, labelled 内刊, whose link opens the issue list with type
        // 0; the appreciation block is hidden.
        assertEquals("内刊", text(detail, R.id.journal_text));
        assertEquals(View.GONE, detail.findViewById(R.id.appreciate_layout).getVisibility());
        Intent journal = routed("/ui/issueList", () -> detail.findViewById(R.id.journal_layout).performClick());
        assertEquals("101", journal.getStringExtra("journal_id"));
        assertEquals("0", journal.getStringExtra("type"));

        // Status 0 turns 104's link into a creation prompt still short of 37 people; the creation
        // screen receives the address, id and title.
        server().setJournalStatus("104", "0");
        ComicCatalogNoShareActivity other = openDetail("104", "雾城侦探");
        assertEquals("创建内刊", text(other, R.id.journal_text));
        assertEquals("还差37人", text(other, R.id.people_num));
        Intent create = routed("/ui/createIssue", () -> other.findViewById(R.id.journal_layout).performClick());
        assertEquals("https://app.reader.example/journal/create", create.getStringExtra("address"));
        assertEquals("104", create.getStringExtra("id"));
        assertEquals("雾城侦探", create.getStringExtra("title"));
    }

    @Test
    public void pausedJournalOnlyTells() {
        // Status 2 is a paused journal: the tap only shows a toast, and nextStarted returning null
        // proves nothing was started.
        server().setJournalStatus("101", "2");
        ComicCatalogNoShareActivity detail = openDetail("101", "星海旅人");
        assertEquals("休刊", text(detail, R.id.journal_text));
        detail.findViewById(R.id.journal_layout).performClick();
        // The toast is posted, so the main looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("内刊调整中，请耐心等待", toastText());
        assertNull(nextStarted());
    }

    /** Like MainTest.routed, for taps whose navigation starts on a worker thread (after a database look-up). */
    private static Intent routedLater(String path, Runnable tap) {
        // Registers a probe destination for path in ARouter's route table, so the worker-thread
        // navigation lands on RouteProbe. The group is the first path segment: /ui/horizontal
        // splits into empty, ui and horizontal, giving ui. The earlier entry is kept in before and
        // restored in finally, or the path is removed if there was none, so later tests route to
        // the real screen.
        Map<String, RouteMeta> routes = arouterRoutes();
        RouteMeta before = routes.put(path, RouteMeta.build(RouteType.ACTIVITY, MainTest.RouteProbe.class, path,
                path.split("/")[1], null, -1, Integer.MIN_VALUE));
        try {
            tap.run();
            // A one-element array lets the waitFor lambda store the intent it found, since a
            // lambda cannot assign a local variable.
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = nextStarted()) != null);
            assertEquals(MainTest.RouteProbe.class.getName(), started[0].getComponent().getClassName());
            return started[0];
        } finally {
            if (before == null) routes.remove(path);
            else routes.put(path, before);
        }
    }

    /** The intent a tap starts, checked to open the given screen of this build. */
    private static Intent routedTo(Class<? extends Activity> screen, Runnable tap) {
        // The tap must start an intent naming the given screen class; the intent is returned so
        // the caller can build that screen from it.
        tap.run();
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> arouterRoutes() {
        try {
            // Reads the static routes field by reflection, which is why get takes null. Any
            // reflective failure becomes an AssertionError, so the test fails instead of running
            // against the real routes.
            Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            f.setAccessible(true);
            return (Map<String, RouteMeta>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
