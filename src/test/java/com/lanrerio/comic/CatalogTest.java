/*
 * Drives the two older comic detail screens end to end under Robolectric. Each helper builds the
 * card that links to comic 102 and taps it. It then checks that the started Intent names the
 * expected activity and builds that activity from the same Intent, so the extras arrive exactly as
 * the card wrote them. The tests read the rendered texts and tap the bookshelf controls, then
 * check the effect against the test server's bookshelf for MainTest.PHONE. Every test starts from
 * a reset server and empty Room tables, and login is opt-in through MainTest.logIn, which the
 * logged-out and offline cases rely on.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.ui.activity.ComicCatalogActivity;
import com.lanrerio.comic.ui.activity.ComicDesignCatalogActivity;
import com.lanrerio.comic.ui.adapter.HomeCardPagerAdapter;
import com.lanrerio.comic.ui.adapter.TodayAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older comic detail screens, opened by the Intents of TodayAdapter and HomeCardPagerAdapter. */
public class CatalogTest extends AppTestBase {
    /**
     * Cover image shared by both card payloads, so both detail screens load the same header image
     * for comic 102.
     */
    private static final String COVER = "http://127.0.0.1:18080/img/hcover/102.png";

    @Before
    public void fresh() {
        // Server reset and clearing every Room table run before each test, so a bookshelf entry or
        // cached comic from one test cannot show up in the next.
        server().reset();
        AppDatabase.getDatabase().clearAllTables();
    }

    /** Taps the today card of comic 102 and opens the screen its Intent names. */
    private static ComicCatalogActivity openFromTodayCard() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bean is parsed by Gson from JSON instead of being built by setters, so the keys must
        // be the serialized names the model maps: cartoon_vid here, cartoon_id for the home card.
        TodayBean.ListBean bean = new Gson().fromJson("{\"cartoon_vid\":\"102\",\"title\":\"长街物语\",\"img\":\""
                + COVER + "\",\"cartoon_tags\":[\"日常\"]}", TodayBean.ListBean.class);
        RecyclerView cards = new RecyclerView(host);
        cards.setLayoutManager(new LinearLayoutManager(host));
        cards.setAdapter(new TodayAdapter(host, Collections.singletonList(bean)));
        host.setContentView(cards);
        // Idling the main looper lets the RecyclerView lay out its row; without it getChildAt(0)
        // has no child to click.
        shadowOf(Looper.getMainLooper()).idle();
        cards.getChildAt(0).findViewById(R.id.card_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(ComicCatalogActivity.class.getName(), intent.getComponent().getClassName());
        ComicCatalogActivity detail = Robolectric.buildActivity(ComicCatalogActivity.class, intent).setup().get();
        settle();
        // Runs main-thread work posted with a delay of up to one second, so the returned screen
        // has finished its loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return detail;
    }

    @Test
    public void todayCardOpensTheDetailAndItsBookshelfButton() {
        MainTest.logIn();
        // Five extra chapters, 5 through 9, make the first volume nine chapters long, so the list
        // collapses to 8 cells with the "…" cell at index 5; tapping that cell shows all 9.
        for (int i = 5; i <= 9; i++) {
            server().addChapter("102", "第" + i + "话", 2);
        }
        ComicCatalogActivity detail = openFromTodayCard();
        assertEquals(View.GONE, detail.findViewById(R.id.rl_comic_loading).getVisibility());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("《长街物语》", "第1卷", "开始阅读", "…")));
        // the "…" cell of a volume of nine chapters opens the volume
        RecyclerView chapters = detail.findViewById(R.id.childRecycler);
        assertEquals(8, chapters.getAdapter().getItemCount());
        click(chapters.getChildAt(5).findViewById(R.id.bg_layout));
        chapters = detail.findViewById(R.id.childRecycler);
        assertEquals(9, chapters.getAdapter().getItemCount());

        // The first tap adds the comic and toasts 收藏成功. A second tap on a comic already on the
        // shelf asks for confirmation first, and only the dialog's ok button removes it.
        click(detail.findViewById(R.id.collection));
        settle();
        assertEquals("收藏成功", toastText());
        assertTrue(server().bookshelf(MainTest.PHONE).contains("102"));

        click(detail.findViewById(R.id.collection));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ok).performClick();
        settle();
        assertFalse(server().bookshelf(MainTest.PHONE).contains("102"));
    }

    @Test
    public void bookshelfNeedsLogin() {
        // Without logIn the collection button routes to quick login instead of calling the server,
        // so comic 102 never reaches the bookshelf.
        ComicCatalogActivity detail = openFromTodayCard();
        routed("/ui/quickLogin", () -> detail.findViewById(R.id.collection).performClick());
        assertFalse(server().bookshelf(MainTest.PHONE).contains("102"));
    }

    /** Taps the home card of comic 102 (page 1; page 0 is the countdown) and opens its Intent's screen. */
    private static ComicDesignCatalogActivity openFromHomeCard() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String item = "{\"cartoon_id\":\"102\",\"title\":\"长街物语\",\"img\":\"" + COVER
                + "\",\"pay\":\"免费\",\"solo\":\"0\",\"day\":\"01\",\"month\":\"Jan\",\"countdown\":\"0\",\"cartoon_tags\":[\"日常\"]}";
        // The list holds two identical items, so whichever entry position 1 maps to is still comic
        // 102.
        RecentBean recent = new Gson().fromJson("{\"list\":[" + item + "," + item + "]}", RecentBean.class);
        View page = (View) new HomeCardPagerAdapter(host, recent.getList()).instantiateItem(new FrameLayout(host), 1);
        page.findViewById(R.id.comic_cover).performClick();
        Intent intent = nextStarted();
        assertEquals(ComicDesignCatalogActivity.class.getName(), intent.getComponent().getClassName());
        ComicDesignCatalogActivity detail = Robolectric.buildActivity(ComicDesignCatalogActivity.class, intent).setup().get();
        // the content is set up once the header image came
        waitFor(() -> "《长街物语》".equals(((TextView) detail.findViewById(R.id.comic_title)).getText().toString()));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return detail;
    }

    @Test
    public void homeCardOpensTheSheetDetailAndAddsToTheBookshelf() {
        MainTest.logIn();
        ComicDesignCatalogActivity detail = openFromHomeCard();
        assertEquals(View.GONE, detail.findViewById(R.id.rl_loading).getVisibility());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("日常", "第1卷", "开始阅读", "加入书架")));

        // Unlike the older screen, one tap adds the comic, and the label changes from 加入书架 to 已在书架
        // instead of a toast confirming it.
        click(detail.findViewById(R.id.collection_text));
        settle();
        assertEquals("已在书架", ((TextView) detail.findViewById(R.id.collection_text)).getText().toString());
        assertTrue(server().bookshelf(MainTest.PHONE).contains("102"));
    }

    @Test
    public void sheetDetailBookshelfNeedsNetwork() {
        MainTest.logIn();
        ComicDesignCatalogActivity detail = openFromHomeCard();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen refuses before any request. The toast is read straight
        // after the click with no settle, and the server's bookshelf still lacks 102.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(detail.findViewById(R.id.collection_text));
        assertEquals("无网络", toastText());
        assertFalse(server().bookshelf(MainTest.PHONE).contains("102"));
    }
}
