/*
 * Exercises the discovery screens under Robolectric against the fake server. It covers the
 * all-comics grid with its category and order filters, the search page in normal and add mode, and
 * the three rank tabs with their offline retry. Screens are reached as the app reaches them, from
 * home page icons or RouteNavigator, and started builds each one from the intent last started.
 * Lists are read through their laid-out children, so waitFor polls until answers have arrived and
 * rows exist.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.ui.activity.AllComicActivity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.RankActivity;
import com.lanrerio.comic.ui.activity.SearchActivity;
import com.lanrerio.comic.utils.RouteNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** B3 all comics with filters, B4 search, B5 the rank lists. */
public class DiscoverTest extends AppTestBase {

    @Before
    public void freshServer() {
        // Resets the server so filters, rankings and search results start from its seeded comics.
        server().reset();
    }

    /** Starts the activity of the intent the last tap or route started. */
    private static <T extends Activity> T started(Class<T> type) {
        // Takes the most recently started intent, fails if it names another class, and builds and
        // resumes that activity from it.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AllComicActivity openAllComics() {
        MainActivity main = openMain();
        // The classify icon exists only once the home page has been made from the first answer.
        waitFor(() -> main.findViewById(R.id.iv_classify) != null);
        click(main.findViewById(R.id.iv_classify));
        return started(AllComicActivity.class);
    }

    /** Titles of the grid's rows in order. */
    private static List<String> titles(ViewGroup list, int titleId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(titleId);
            // Children without the title view are skipped, so rows of another layout in the same
            // list add no entries.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void allComicsFiltersByCategoryAndSortAndOpensDetail() {
        AllComicActivity all = openAllComics();
        ViewGroup grid = all.findViewById(R.id.recycler_all_comic);
        ViewGroup categories = all.findViewById(R.id.cartoon_category_layout);
        // Waits for four comic rows and five category chips, the first chip being 全部.
        waitFor(() -> grid.getChildCount() == 4 && categories.getChildCount() == 5);
        assertEquals("全部漫画", ((TextView) all.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("全部", "热血", "恋爱", "搞笑", "悬疑"), texts(categories));
        assertEquals(Arrays.asList("推荐", "更新"), texts(all.findViewById(R.id.order_layout)));
        // recommended first: by recommend rate; a running comic shows its newest chapter, a finished one says so
        assertEquals(Arrays.asList("雾城侦探", "星海旅人", "樱之日记", "长街物语"), titles(grid, R.id.title));
        assertTrue(texts(row(grid, R.id.title, "星海旅人")).contains("更新至5话-卷1"));
        assertTrue(texts(row(grid, R.id.title, "长街物语")).contains("已完结"));

        // newest chapter first, then one category of that order
        click(withText(all.findViewById(R.id.order_layout), R.id.title, "更新"));
        // The 更新 order moves 雾城侦探 from first place under 推荐 to last.
        waitFor(() -> titles(grid, R.id.title).equals(Arrays.asList("星海旅人", "樱之日记", "长街物语", "雾城侦探")));
        click(withText(categories, R.id.title, "恋爱"));
        // 恋爱 keeps the update order and leaves two comics; the header joins category and order
        // with two tabs.
        waitFor(() -> titles(grid, R.id.title).equals(Arrays.asList("樱之日记", "长街物语")));
        assertEquals("恋爱\t\t更新", ((TextView) all.findViewById(R.id.category_text)).getText().toString());

        View cover = row(grid, R.id.title, "长街物语").findViewById(R.id.image);
        // Tapping the cover routes to the detail with the comic's id.
        Intent detail = routed("/ui/catalog", cover::performClick);
        assertEquals("102", detail.getStringExtra("id"));
    }

    private static SearchActivity openSearchFromHome() {
        MainActivity main = openMain();
        // the home page and its search icon come with the first answer
        waitFor(() -> main.findViewById(R.id.iv_search) != null);
        click(main.findViewById(R.id.iv_search));
        return started(SearchActivity.class);
    }

    @Test
    public void searchSuggestsWhileTypingThenListsResultsThatOpenTheDetail() {
        SearchActivity search = openSearchFromHome();
        EditText edit = search.findViewById(R.id.edit);
        // the placeholder is the server's first search copywriting
        waitFor(() -> "雾城侦探".equals(String.valueOf(edit.getHint())));

        edit.setText("星");
        // Moves the main looper's clock 600 ms, so work the page posts with a delay after typing
        // can run before suggestions are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ViewGroup suggestions = search.findViewById(R.id.recycler_search_list);
        waitFor(() -> row(suggestions, R.id.search_list_title, "星海旅人") != null);

        // Picking a suggestion runs a search for it, which fills the results list.
        click(row(suggestions, R.id.search_list_title, "星海旅人"));
        ViewGroup results = search.findViewById(R.id.recycler_search);
        waitFor(() -> row(results, R.id.title, "星海旅人") != null);
        assertEquals(View.VISIBLE, results.getVisibility());
        View hit = row(results, R.id.title, "星海旅人");
        assertTrue(texts(hit).containsAll(Arrays.asList("作者：青木", "热血", "冒险", "科幻")));

        Intent detail = routed("/ui/catalog", hit::performClick);
        assertEquals("101", detail.getStringExtra("id"));
        // The search page stays open after opening a detail, unlike in add mode below.
        assertFalse(search.isFinishing());
    }

    @Test
    public void searchingAnEmptyBoxSearchesThePlaceholder() {
        SearchActivity search = openSearchFromHome();
        EditText edit = search.findViewById(R.id.edit);
        waitFor(() -> "雾城侦探".equals(String.valueOf(edit.getHint())));
        // With an empty box, the search action searches the placeholder text 雾城侦探.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup results = search.findViewById(R.id.recycler_search);
        waitFor(() -> row(results, R.id.title, "雾城侦探") != null);
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        SearchActivity search = openSearchFromHome();
        EditText edit = search.findViewById(R.id.edit);
        edit.setText("不存在的漫画");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView none = search.findViewById(R.id.no_result);
        // An unmatched query shows the no-result text and hides the results list.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关漫画", none.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.recycler_search).getVisibility());
    }

    /** Receives what the search page hands back, as the appreciation editors do. */
    public static class Picked {
        /**
         * Holds the last PostEvent received; it stays null until one arrives.
         */
        PostEvent event;

        /**
         * EventBus delivers each PostEvent here, and a later event replaces an earlier one.
         */
        @Subscribe
        public void on(PostEvent e) {
            event = e;
        }
    }

    @Test
    public void searchInAddModeHandsTheComicBackAndCloses() {
        Picked picked = new Picked();
        // Registered with unregister in finally, so a failing test does not leave the subscriber
        // receiving events from later tests.
        EventBus.getDefault().register(picked);
        try {
            // The add type makes a result tap hand the comic back instead of opening its detail.
            RouteNavigator.openCategoryType("/ui/search", "add");
            SearchActivity search = started(SearchActivity.class);
            EditText edit = search.findViewById(R.id.edit);
            edit.setText("推理");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ViewGroup results = search.findViewById(R.id.recycler_search);
            waitFor(() -> row(results, R.id.title, "雾城侦探") != null);

            click(row(results, R.id.title, "雾城侦探"));
            // The tap posts a PostEvent carrying the message search and the picked comic, finishes
            // the page and starts nothing.
            assertEquals("search", picked.event.getMsg());
            assertEquals("104", picked.event.getComicBean().getVid());
            assertEquals("雾城侦探", picked.event.getComicBean().getTitle());
            assertTrue(search.isFinishing());
            assertEquals(null, nextStarted());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void rankTabsListHotWorthAndRecommendedComics() {
        RouteNavigator.openRoute("/ui/rank");
        RankActivity rank = started(RankActivity.class);
        TabLayout tabs = rank.findViewById(R.id.indicator);
        assertEquals("排行榜", ((TextView) rank.findViewById(R.id.title)).getText().toString());
        assertEquals("热门作品", texts(tabs.getTabAt(0).getCustomView()).get(0));
        assertEquals("值得一看", texts(tabs.getTabAt(1).getCustomView()).get(0));
        assertEquals("读者推荐", texts(tabs.getTabAt(2).getCustomView()).get(0));

        // The hot tab puts 雾城侦探 first and hides the percent block. The recommended tab below swaps
        // 樱之日记 and 长街物语 and shows the 8.9 score.
        ViewGroup hot = rankList(rank, 0);
        waitFor(() -> titles(hot, R.id.tvName).size() == 4);
        assertEquals(Arrays.asList("雾城侦探", "星海旅人", "长街物语", "樱之日记"), titles(hot, R.id.tvName));
        View first = row(hot, R.id.tvName, "雾城侦探");
        assertTrue(texts(first).containsAll(Arrays.asList("作者：白石", "悬疑/推理")));
        assertEquals(View.GONE, first.findViewById(R.id.rl_Percent).getVisibility());
        Intent detail = routed("/ui/catalog", () -> first.findViewById(R.id.root_view).performClick());
        assertEquals("104", detail.getStringExtra("id"));

        tabs.getTabAt(2).select();
        // Selecting the tab moves the pager; idling lets its page be bound before rankList looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup recommended = rankList(rank, 2);
        waitFor(() -> titles(recommended, R.id.tvName).size() == 4);
        assertEquals(Arrays.asList("雾城侦探", "星海旅人", "樱之日记", "长街物语"), titles(recommended, R.id.tvName));
        assertTrue(texts(row(recommended, R.id.tvName, "樱之日记")).contains("8.9"));
    }

    @Test
    public void rankOfflineOffersRetryThatLoadsOnceBackOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the page shows retry, hides the list and sends no ranking
        // request.
        shadowOf(cm).setActiveNetworkInfo(null);
        RouteNavigator.openRoute("/ui/rank");
        RankActivity rank = started(RankActivity.class);
        ViewGroup hot = rankList(rank, 0);
        View page = (View) hot.getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.retry_layout).getVisibility());
        assertEquals(View.GONE, hot.getVisibility());
        assertFalse(server().requests().contains("GET api/ranking/list"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, retry loads the list and hides the retry layout.
        click(page.findViewById(R.id.retry_button));
        waitFor(() -> row(hot, R.id.tvName, "雾城侦探") != null);
        assertEquals(View.GONE, page.findViewById(R.id.retry_layout).getVisibility());
    }

    /** The rank list of the tab's page. */
    private static ViewGroup rankList(RankActivity rank, int tab) {
        // The pager's first child is its internal RecyclerView, whose item at the tab's position
        // is that tab's page. waitFor covers pages not yet bound, and each page holds its rank
        // list under the id recycler_appreciate.
        RecyclerView pages = (RecyclerView) ((ViewGroup) rank.findViewById(R.id.view_pager_rank)).getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(tab) != null);
        return pages.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.recycler_appreciate);
    }
}
