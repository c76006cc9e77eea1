/*
 * Checks the home tab of MainActivity against the test server's feeds: recent chapters, today's
 * picks, ranks, categories, the date picker and the banner carousel. Each tap is checked by the
 * route path it requests and the ids it passes. The @Before step resets the server, opens main and
 * waits until every feed named in its comments has been drawn. Only then do the tests read views
 * through main.findViewById. The helpers firstPageList and page reach into pagers' inner
 * RecyclerViews, so they depend on those widgets' child layout.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.layout.bannerView.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

/** The home tab's feeds and where their taps lead. */
public class HomeTest extends AppTestBase {
    /**
     * Set by openHome before each test; all view lookups in this class go through it.
     */
    private MainActivity main;

    @Before
    public void openHome() {
        server().reset();
        main = openMain();
        // the home page comes with the first answer
        waitFor(() -> main.findViewById(R.id.classify_indicator) != null);
        TabLayout categories = main.findViewById(R.id.classify_indicator);
        // Four category tabs plus a drawn comic name in the category pager show that the category
        // feed is both fetched and bound.
        waitFor(() -> categories.getTabCount() == 4 && withText(view(R.id.classify_viewpager), R.id.tv_name, "星海旅人") != null);
        waitFor(() -> row(view(R.id.rv_today), R.id.tv_name, "雾城侦探") != null);
        settle(); // and the page's other feeds (ranks, recent chapters, banners)
    }

    private ViewGroup view(int id) {
        return main.findViewById(id);
    }

    @Test
    public void recentChaptersAndTodaysPicksOpenReaderOrDetail() {
        // the latest releases, one page each: the first opens its chapter in the reader its type gives
        ViewGroup recent = view(R.id.banner_view);
        // The whole text list is the failure message, so a wrong order shows what was actually
        // drawn; only the first two texts, title then chapter, are compared.
        assertTrue(texts(recent).toString(), texts(recent).subList(0, 2).equals(java.util.Arrays.asList("樱之日记", "第4话 冬")));
        Intent reader = routed("/ui/daily", () -> recent.findViewById(R.id.iv_comic_cover).performClick());
        assertEquals("103", reader.getStringExtra("cartoon_id"));
        assertEquals("10304", reader.getStringExtra("chapter_id"));
        // The reader route gets its type extra from the chapter's data; this chapter gives
        // "VISIBLE".
        assertEquals("VISIBLE", reader.getStringExtra("type"));

        assertTrue(texts(view(R.id.recommend_layout)).contains("今日推荐"));
        View pick = row(view(R.id.rv_today), R.id.tv_name, "雾城侦探");
        assertTrue(texts(pick).contains("悬疑·推理"));
        Intent detail = routed("/ui/catalog", () -> pick.findViewById(R.id.parent_layout).performClick());
        assertEquals("104", detail.getStringExtra("id"));

        assertTrue(texts(view(R.id.ll_single_parent)).containsAll(java.util.Arrays.asList("一话入坑", "第1话 春", "太可爱了")));
        // The single-chapter block opens the reader with its own chapter, 10301, not the recent
        // banner's 10304.
        reader = routed("/ui/daily", () -> view(R.id.ll_single_parent).performClick());
        assertEquals("10301", reader.getStringExtra("chapter_id"));
    }

    @Test
    public void rankAndCategoryPagersOpenDetails() {
        ViewGroup rank = view(R.id.rank_banner_view);
        assertEquals("01", texts(rank).get(0));
        // The rank pager's first page holds a nested list; the row is picked by name from it so
        // the test does not depend on the row's position.
        Intent detail = routed("/ui/catalog", () -> row(firstPageList(rank), R.id.tv_name, "雾城侦探").performClick());
        assertEquals("104", detail.getStringExtra("id"));

        TabLayout categories = main.findViewById(R.id.classify_indicator);
        assertEquals("热血", texts(categories.getTabAt(0).getCustomView()).get(0));
        // The name text sits inside the clickable cell, so its parent is the view that carries the
        // click listener.
        View comic = (View) withText(view(R.id.classify_viewpager), R.id.tv_name, "星海旅人").getParent();
        detail = routed("/ui/catalog", () -> comic.performClick());
        assertEquals("101", detail.getStringExtra("id"));

        // The category icon only has to route to "/ui/all"; its intent carries nothing this test
        // checks.
        routed("/ui/all", () -> click(main.findViewById(R.id.iv_classify)));
        Intent search = routed("/ui/search", () -> click(main.findViewById(R.id.iv_search)));
        assertEquals("see", search.getStringExtra("type"));
    }

    @Test
    public void datePickerListsRecentChaptersAndOpensOne() {
        View panel = main.findViewById(R.id.attach_layout);
        click(main.findViewById(R.id.date_layout));
        // The panel's show runs on the looper, so 200 ms is played forward before its visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, panel.getVisibility());
        ViewGroup dates = view(R.id.comic_recycler);
        // The date list is filled from a server call, so the wait is until all six rows are
        // attached.
        waitFor(() -> dates.getChildCount() == 6);

        View second = dates.getChildAt(1);
        Intent reader = routed("/ui/horizontal", () -> second.findViewById(R.id.image).performClick());
        assertEquals("102", reader.getStringExtra("cartoon_id"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Opening a chapter also hides the panel again, once its hide has run on the looper.
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void bannerCarouselOpensEachTargetByMappingType() {
        Banner banner = main.findViewById(R.id.banner);
        waitFor(() -> page(banner, 0) != null);
        Intent detail = routed("/ui/catalog", () -> page(banner, 0).performClick());
        assertEquals("101", detail.getStringExtra("id"));

        // Four seconds of looper time lets the carousel turn itself from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());
        Intent reader = routed("/ui/vertical", () -> page(banner, 1).performClick());
        assertEquals("102", reader.getStringExtra("cartoon_id"));
        assertEquals("10201", reader.getStringExtra("chapter_id"));
    }

    private static ViewGroup firstPageList(ViewGroup pager) {
        // This takes the pager's first child's first child as the page RecyclerView, so it breaks
        // if the rank pager's view nesting changes.
        RecyclerView pages = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        // The page holder is looked up by adapter position 0; if that page is not laid out the
        // lookup is null and this throws.
        return pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
    }

    private static View page(Banner banner, int index) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the Banner wraps the
        // ViewPager2 as its own first child.
        RecyclerView pages = (RecyclerView) ((ViewPager2) banner.getChildAt(0)).getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(index);
        // A page that is not bound yet gives null, so callers can poll it with waitFor instead of
        // failing.
        return holder == null ? null : holder.itemView;
    }
}
