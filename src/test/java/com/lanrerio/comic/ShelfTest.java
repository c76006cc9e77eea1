/*
 * Drives MainActivity's bookshelf tab against the test server, covering the logged-out entry,
 * listing and resuming comics, removal of every row in edit mode, and a rejected token. Each test
 * opens the main screen and taps the shelf tab. Because the shelf loads from the server, it then
 * waits for that data before checking views, the intents routed by path, the local read-order
 * table and the server's own bookshelf. The view and routing helpers come from MainTest, and the
 * waiting and server helpers come from AppTestBase.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The bookshelf tab. */
public class ShelfTest extends AppTestBase {

    @Before
    public void freshServer() {
        // Restores the server's seeded shelf, so rows removed by the edit-mode test do not affect
        // later tests.
        server().reset();
    }

    private static MainActivity openShelf() {
        MainActivity main = openMain();
        // The shelf's contents arrive later, so callers wait for them before reading rows.
        main.findViewById(R.id.layout_bookshelf).performClick();
        return main;
    }

    @Test
    public void loggedOutShowsTheLoginEntry() {
        MainActivity main = openShelf();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recycler_collection).getVisibility());
        routed("/ui/quickLogin", () -> main.findViewById(R.id.go_login).performClick());
    }

    @Test
    public void listsTheShelfAndContinuesReading() {
        MainTest.logIn();
        MainActivity main = openShelf();
        ViewGroup list = main.findViewById(R.id.recycler_collection);
        // One seeded title appearing shows the list has loaded; the other row is then read without
        // its own wait.
        waitFor(() -> row(list, R.id.title, "樱之日记") != null);
        View read = row(list, R.id.title, "星海旅人");
        assertTrue(texts(read).toString(), texts(read).contains("3话未看"));

        // read before: the vertical reader at the saved chapter and page
        Intent intent = routed("/ui/vertical", () -> read.findViewById(R.id.image).performClick());
        assertEquals("101", intent.getStringExtra("cartoon_id"));
        assertEquals("10102", intent.getStringExtra("chapter_id"));
        assertEquals("3", intent.getStringExtra("position"));

        // never read: the reader its type gives (3, daily), from the start, remembered
        View unread = row(list, R.id.title, "樱之日记");
        assertTrue(texts(unread).contains("未看过"));
        intent = routed("/ui/daily", () -> unread.findViewById(R.id.image).performClick());
        assertEquals("103", intent.getStringExtra("cartoon_id"));
        assertEquals("0", intent.getStringExtra("chapter_id"));
        // The stored order 3 is the type that chose the daily route, so the choice is kept in the
        // database and not only in the intent.
        assertEquals(3, AppDatabase.getDatabase().getComicReadOrderDao().getByComicVid("103").getOrder());
    }

    @Test
    public void editModeRemovesSeveralThenShowsTheBrowseEntry() {
        MainTest.logIn();
        MainActivity main = openShelf();
        ViewGroup list = main.findViewById(R.id.recycler_collection);
        waitFor(() -> row(list, R.id.title, "樱之日记") != null);

        // The shelf's ok view switches on edit mode. all_layout selects every row, and delete only
        // opens a confirmation dialog; the removal is sent when that dialog's own ok is tapped.
        click(main.findViewById(R.id.ok));
        assertEquals(View.VISIBLE, main.findViewById(R.id.delete_layout).getVisibility());
        click(main.findViewById(R.id.all_layout));
        click(main.findViewById(R.id.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok));

        // The removal finishes only after the server call returns, so the test waits for the empty
        // layout. It then checks the toast, and checks the server's shelf for PHONE to show that
        // the delete reached it.
        waitFor(() -> main.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("取消成功", toastText());
        assertTrue(server().bookshelf(MainTest.PHONE).isEmpty());
        routed("/ui/all", () -> main.findViewById(R.id.go_classification).performClick());
    }

    @Test
    public void rejectedTokenLogsOutOfTheShelf() {
        // A token the server rejects: loading the shelf must leave no stored cookie and fall back
        // to the login entry, not to an empty list.
        Hawk.put("user_cookie", "not-a-token");
        MainActivity main = openShelf();
        waitFor(() -> main.findViewById(R.id.login_layout).getVisibility() == View.VISIBLE);
        assertEquals("", Hawk.get("user_cookie", ""));
        assertNotNull(main.findViewById(R.id.go_login));
    }
}
