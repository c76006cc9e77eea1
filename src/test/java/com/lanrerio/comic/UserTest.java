/*
 * Opens MainActivity through MainTest.openMain and switches to the me tab by clicking layout_user.
 * The logged-out state, a logged-in profile and a token the server rejects are each checked there.
 * The login state is shared through the Hawk keys user_cookie, user_info and user_id. Navigation
 * is checked with MainTest.routed and the server's recorded requests, and asynchronous results are
 * awaited with waitFor. The server is reset before each test.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lanrerio.comic.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;

/** The me tab, logged out and logged in, and a rejected token. */
public class UserTest extends AppTestBase {

    /**
     * The reset keeps notices and logged requests from earlier tests out of this one. The logout
     * check reads the request log.
     */
    @Before
    public void freshServer() {
        server().reset();
    }

    private static MainActivity openMe() {
        MainActivity main = openMain();
        main.findViewById(R.id.layout_user).performClick();
        return main;
    }

    /**
     * Assumes the id names a TextView; any other view type makes the cast throw.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutEveryEntryOpensQuickLogin() {
        MainActivity main = openMe();
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_logout).getVisibility());
        // Logged out, every one of these entries must lead to the quick-login route, checked one
        // click at a time.
        int[] entries = {R.id.layout_header, R.id.ll_account, R.id.tv_purchased_comics, R.id.ll_subscribe,
                R.id.ll_move, R.id.ll_appreciation, R.id.rl_msg, R.id.enter, R.id.tv_login, R.id.iv_login_tel};
        for (int id : entries) {
            routed("/ui/quickLogin", () -> main.findViewById(id).performClick());
        }
    }

    @Test
    public void loggedInShowsProfileCoinsAndLatestAnnouncement() {
        // The notice is added before the tab opens, so the announcement request already finds it.
        server().addNotice("春季活动公告", "<p>活动开始</p>");
        MainTest.logIn();
        MainActivity main = openMe();
        // The profile loads asynchronously, so the test polls until the name arrives before
        // checking the other fields.
        waitFor(() -> "读者一号".equals(text(main, R.id.user_name)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_logout).getVisibility());
        assertEquals("100正经点", text(main, R.id.tv_account_money));
        assertEquals("杭州市", text(main, R.id.tv_address));
        assertEquals("1", text(main, R.id.tv_move_num));
        assertEquals("1", text(main, R.id.tv_appreciation_num));
        waitFor(() -> "春季活动公告".equals(text(main, R.id.tv_announcement)));
        // user_info is comma-separated and starts with the stored cookie and then the name, e.g.
        // "<cookie>,读者一号,…".
        assertTrue(Hawk.get("user_info", "").startsWith(Hawk.get("user_cookie") + ",读者一号,"));
        assertEquals("1", Hawk.get("user_id", ""));

        // After login, the same ll_account entry that led to quick login now opens the wallet.
        routed("/ui/wallet", () -> main.findViewById(R.id.ll_account).performClick());
        routed("/ui/edit", () -> main.findViewById(R.id.user_name).performClick());
    }

    @Test
    public void rejectedTokenLogsOut() {
        // Stored in the same "cookie,name," shape the login writes, so the app treats the user as
        // logged in until the server rejects the token.
        Hawk.put("user_cookie", "not-a-token");
        Hawk.put("user_info", "not-a-token,读者一号,");
        MainActivity main = openMe();
        // Waits until the app has sent its logout request, which happens after the rejection.
        waitFor(() -> server().requests().contains("POST api/user/logout"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_logout).getVisibility());
        assertEquals("", Hawk.get("user_cookie", ""));
        assertEquals("", Hawk.get("user_info", ""));
        assertEquals("登录失效", toastText());
    }
}
