/*
 * Drives the app the way outside callers reach it and checks where each entry lands. A WeChat
 * "show message" request, a push-notification click and a custom-scheme link must each open the
 * expected screen. The reader page's image must load through the test server with visible
 * progress. The app-start log must be posted once per day. Every test starts from a reset server.
 * Most of them drain the started-activity queue with opened() or nextStarted(), so an assertion
 * only sees the screens that its own step started.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.ReaderTest.loaded;
import static com.lanrerio.comic.ReaderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.lanrerio.comic.ui.activity.ComicCatalogNoShareActivity;
import com.lanrerio.comic.ui.activity.ComicReaderHorizontalActivity;
import com.lanrerio.comic.ui.activity.ComicReaderVerticalActivity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.utils.glide.CMProgressView;
import com.lanrerio.comic.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the system and other apps call: WeChat's entry, push clicks, links, image loading, the logs (N1-N4). */
public class EntryTest extends AppTestBase {

    @Before
    public void freshServer() {
        // The server keeps requests, logs and likes across tests, so it is reset first; otherwise
        // counts such as the single app-start log would pick up earlier tests' traffic.
        server().reset();
    }

    /** WeChat opens WXEntryActivity with a "show message" request carrying messageExt, as it sends one. */
    private static void fromWeChat(String messageExt) {
        // The request is built with the SDK's own types and serialized with toBundle, so
        // WXEntryActivity parses exactly the extras a real WeChat launch carries; messageExt is
        // the query-style string the app routes on.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        fromWeChatSdk(bundle, WXEntryActivity.class, "weixin://showmessage?appid=YOUR_WECHAT_APP_ID");
        // The entry activity may post its starts to the main looper, so the looper is idled before
        // callers read the started screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens started since the last call, first started first. */
    private static List<Intent> opened() {
        List<Intent> out = new ArrayList<>();
        // Each intent is inserted at index 0, which reverses the order nextStarted yields them.
        // The loop also empties the queue, so the next call starts from nothing.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) out.add(0, i);
        return out;
    }

    private static String main() {
        return MainActivity.class.getName();
    }

    private static void showsComic101(Intent intent) {
        assertEquals(ComicCatalogNoShareActivity.class.getName(), intent.getComponent().getClassName());
        // Building the started intent into a real activity shows that its extras are enough for
        // the detail page to load comic 101 from the server.
        ComicCatalogNoShareActivity detail = Robolectric.buildActivity(ComicCatalogNoShareActivity.class, intent).setup().get();
        settle();
        assertEquals("《星海旅人》", text(detail, R.id.comic_title));
    }

    @Test
    public void weChatMessageOpensMainThenTheComicOrTheReader() {
        fromWeChat("type=comicInfo&id=101");
        List<Intent> opened = opened();
        assertEquals(main(), opened.get(0).getComponent().getClassName());
        showsComic101(opened.get(1));

        fromWeChat("type=readerInfo&id=102&chapter_id=10202&reader_type=2");
        opened = opened();
        assertEquals(main(), opened.get(0).getComponent().getClassName());
        ComicReaderHorizontalActivity reader = loaded(Robolectric.buildActivity(ComicReaderHorizontalActivity.class, opened.get(1)).setup());
        assertEquals("第2话 雨天", text(reader, R.id.top_title));

        // With no id there is nothing to open past main, so exactly one screen is started.
        fromWeChat("type=comicInfo");
        opened = opened();
        assertEquals(1, opened.size());
        assertEquals(main(), opened.get(0).getComponent().getClassName());
    }

    @Test
    public void pushClickOpensTheComicBeforeAndAfterMainStarts() {
        UMessage message = new UMessage();
        message.extra.put("type", "cartoon");
        message.extra.put("cartoonId", "101");
        // the application's handler: main, then the comic
        PushAgent.clickNotificationForTest(RuntimeEnvironment.getApplication(), message);
        List<Intent> opened = opened();
        assertEquals(main(), opened.get(0).getComponent().getClassName());
        showsComic101(opened.get(1));

        // main's handler, set when it starts: the comic only
        openMain();
        PushAgent.clickNotificationForTest(RuntimeEnvironment.getApplication(), message);
        opened = opened();
        assertEquals(1, opened.size());
        // The comic is started from outside an activity here, which is why the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        showsComic101(opened.get(0));

        // main's handler: an appreciation push opens that article
        message.extra.put("type", "appreciate");
        message.extra.put("appreciateId", "1");
        Intent article = routed("/ui/dailyDetail", () -> PushAgent.clickNotificationForTest(RuntimeEnvironment.getApplication(), message));
        assertEquals("1", article.getStringExtra("id"));
    }

    @Test
    public void linkOpensTheUsersHomepageAndIgnoresUnknownTypes() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.lanrerio.comic://open?type=appreciateUser&id=2"));
        // This checks that the manifest's intent filter sends the custom-scheme link to
        // MainActivity.
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Intent homepage = routed("/ui/connoisseur", () -> {
            Robolectric.buildActivity(MainActivity.class, link).setup();
            // Main handles the link only once the looper's clock moves; advancing it 600 ms lets
            // that delayed handling run inside routed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        });
        assertEquals("2", homepage.getStringExtra("id"));

        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("com.lanrerio.comic://open?type=lottery&id=2"))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // An unknown type such as "lottery" starts nothing; a null here means the link was dropped
        // quietly.
        assertNull(nextStarted());

        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("com.lanrerio.comic://open?id=2"))).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A link with no type at all is dropped the same way.
        assertNull(nextStarted());
    }

    @Test
    public void readerPageLoadsThroughOkHttpWithProgress() {
        ComicReaderVerticalActivity reader = loaded(ReaderTest.vertical("101", "10101"));
        // The image request must reach the server before checking progress, because the progress
        // view only moves while that download runs.
        waitFor(() -> server().requests().contains("GET img/page/10101/1.png"));
        ViewGroup pages = reader.findViewById(R.id.comic_layout);
        CMProgressView progress = pages.getChildAt(0).findViewById(R.id.progressView);
        // The progress view reaches 100 only when the whole page image has been read.
        waitFor(() -> progress.getProgressCurrent() == 100);
    }

    @Test
    public void firstStartOfTheDayPostsTheAppStartLog() {
        openMain();
        waitFor(() -> !server().logs().isEmpty());
        Map<String, Object> log = server().logs().get(0);
        assertEquals("app_start", log.get("type"));
        assertEquals("official", log.get("channel"));
        assertEquals("android", log.get("system"));
        assertEquals("3.3.0", log.get("vr"));
        assertEquals("打开APP", log.get("remarks"));
        assertTrue(log.containsKey("create_time"));

        // later starts that day post none
        openMain();
        // The second start is known to be done once the version check has been requested twice;
        // only after that is it meaningful to assert that no second log arrived.
        waitFor(() -> server().requests().stream().filter("GET api/version/index"::equals).count() == 2);
        assertEquals(1, server().logs().size());
    }
}
