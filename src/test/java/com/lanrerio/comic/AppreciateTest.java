/*
 * Exercises MainActivity's appreciate tab against the stub server, which is reset before each
 * test. openAppreciate switches to the tab and waits until the feed has been requested twice and
 * the first journal's post shows. The tests then switch journals through the strip and the
 * collapsed tab row, toggle a like as a logged-in reader, and open the write menu, checking each
 * route and its extras. Without a login, each of these actions routes to quick login instead. The
 * navigation, login and lookup helpers come from MainTest.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.tab;
import static com.lanrerio.comic.MainTest.toastText;
import static com.lanrerio.comic.MainTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The appreciate tab: journals, the selected journal's feed with likes, the write menu. */
public class AppreciateTest extends AppTestBase {
    private MainActivity main;
    private View page;

    @Before
    public void freshServer() {
        server().reset();
    }

    private void openAppreciate() {
        main = openMain();
        main.findViewById(R.id.layout_appreciate).performClick();
        page = tab(main, R.id.fm_appreciate).getView();
        // the tab loads its journals when made and again when shown: the second page is the one kept
        waitFor(() -> feedLoads() == 2 && withText(page, R.id.content, "第五话的灯塔那段太燃了！") != null);
    }

    private static long feedLoads() {
        // Counts feed requests by exact method-and-path string over everything the server recorded
        // since reset.
        return server().requests().stream().filter("GET api/journalfeed/list"::equals).count();
    }

    private ViewGroup feed() {
        return page.findViewById(R.id.recycler_find);
    }

    @Test
    public void journalsStripSelectsTheFeedShown() {
        openAppreciate();
        ViewGroup journals = page.findViewById(R.id.comic_recycler);
        assertTrue(texts(journals).toString(), texts(journals).containsAll(java.util.Arrays.asList("星海旅人内刊", "雾城侦探内刊")));
        assertTrue(texts(feed()).contains("星海之下，归途何在"));

        // Selecting the second journal replaces the feed: its post appears and the first journal's
        // post is gone.
        click(row(journals, R.id.title, "雾城侦探内刊").findViewById(R.id.appreciate_layout));
        waitFor(() -> withText(page, R.id.content, "我猜凶手是钟楼管理员。") != null);
        assertNull(withText(page, R.id.content, "第五话的灯塔那段太燃了！"));

        // The same row's read button routes to the catalog, carrying id 104.
        Intent detail = routed("/ui/catalog", () -> row(journals, R.id.title, "雾城侦探内刊").findViewById(R.id.read).performClick());
        assertEquals("104", detail.getStringExtra("id"));

        // scrolled up, the strip gives way to tabs of the same journals
        ((AppBarLayout) page.findViewById(R.id.bar_layout)).setExpanded(false, false);
        ViewGroup tabs = page.findViewById(R.id.tab_recycler);
        // The tab row becomes visible only after the collapse has been laid out, so the test waits
        // rather than reading it at once.
        waitFor(() -> tabs.getVisibility() == View.VISIBLE && row(tabs, R.id.tab, "星海旅人内刊") != null);
        click(row(tabs, R.id.tab, "星海旅人内刊"));
        waitFor(() -> withText(page, R.id.content, "第五话的灯塔那段太燃了！") != null);
    }

    @Test
    public void likeAndUnlikeAPost() {
        MainTest.logIn();
        openAppreciate();
        TextView likes = row(feed(), R.id.content, "第五话的灯塔那段太燃了！").findViewById(R.id.zan_num);
        // Post 1 starts at 3 likes. Each tap toggles both the shown count (3→4→3) and the server's
        // record of this phone's like.
        assertEquals("3", likes.getText().toString());

        likes.performClick();
        waitFor(() -> "4".equals(likes.getText().toString()));
        assertEquals("点赞成功", toastText());
        assertTrue(server().likesMoment(MainTest.PHONE, "1"));

        likes.performClick();
        waitFor(() -> "3".equals(likes.getText().toString()));
        assertEquals("取消点赞成功", toastText());
        assertFalse(server().likesMoment(MainTest.PHONE, "1"));
        // a refused like changes nothing and can be tapped again
        Hawk.put("user_cookie", "expired");
        // With an unknown token the server refuses the like. After settle the count must still
        // read 3 and the view must still be enabled for another tap.
        likes.performClick();
        settle();
        assertEquals("3", likes.getText().toString());
        assertTrue(likes.isEnabled());
    }

    @Test
    public void likeNeedsLogin() {
        openAppreciate();
        TextView likes = row(feed(), R.id.content, "第五话的灯塔那段太燃了！").findViewById(R.id.zan_num);
        routed("/ui/quickLogin", likes::performClick);
        // The tap routes to quick login and leaves the server's count at 3.
        assertEquals(3, server().momentLikes("1"));
    }

    private void openWriteMenu() {
        // The write button is tapped only once its layout shows. The looper clock is then advanced
        // 2 s so the menu's delayed steps run before its entries are checked.
        waitFor(() -> page.findViewById(R.id.write_layout).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.issue_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> page.findViewById(R.id.write_issue_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void writeMenuOpensTheEditorsOfTheSelectedJournal() {
        MainTest.logIn();
        openAppreciate();
        // The write entries are tried only after a bound phone is stored; writingNeedsABoundPhone
        // shows that an empty bound phone routes them to /ui/phoneBind.
        waitFor(() -> !Hawk.get("is_bind_phone", "").isEmpty());
        openWriteMenu();
        Intent post = routed("/ui/issueEdit", () -> page.findViewById(R.id.issue_zoom_layout).performClick());
        // The post editor receives the selected journal's id, 101, and NEW as its type.
        assertEquals("101", post.getStringExtra("journal_id"));
        assertEquals("NEW", post.getStringExtra("type"));
        Intent appreciation = routed("/ui/appreciationEdit", () -> page.findViewById(R.id.appreciation_zoom_layout).performClick());
        assertEquals("add", appreciation.getStringExtra("type"));

        // an unsent post is kept: the post entry offers to go on with it
        Hawk.put("save_issue", "{\"content\":\"草稿\"}");
        // With a saved post under save_issue, the entry shows a dialog instead of routing; the
        // dialog's edit button opens the editor with type SAVE.
        page.findViewById(R.id.issue_zoom_layout).performClick();
        Dialog drafts = ShadowDialog.getLatestDialog();
        post = routed("/ui/issueEdit", () -> drafts.findViewById(R.id.edit).performClick());
        assertEquals("SAVE", post.getStringExtra("type"));
    }

    @Test
    public void writeMenuNeedsLogin() {
        openAppreciate();
        openWriteMenu();
        routed("/ui/quickLogin", () -> page.findViewById(R.id.issue_zoom_layout).performClick());
        routed("/ui/quickLogin", () -> page.findViewById(R.id.appreciation_zoom_layout).performClick());
    }
}
