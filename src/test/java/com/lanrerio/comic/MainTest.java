/*
 * Exercises the main screen under Robolectric. Tests reset the server, optionally log in through
 * Hawk, open MainActivity through the /ui/main route or through the splash and guide, then check
 * tab fragments, the update dialog, the bookshelf dot and stored login state. openMain, logIn,
 * routed, row, withText, click and toastText are static so other test classes reuse them. routed
 * points a route path at RouteProbe in ARouter's route table only while a tap runs and restores
 * the table afterwards, so a tap can be checked even when the screen for that path is absent.
 */
package com.lanrerio.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.SplashActivity;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen with its four tabs, and the two ways in (splash countdown, guide). */
public class MainTest extends AppTestBase {
    /**
     * The seeded account that logIn signs in as.
     */
    static final String PHONE = "13800000001";

    @Before
    public void freshServer() {
        server().reset();
    }

    /** Opens /ui/main the way the splash and the guide do, and starts what that route starts. */
    static MainActivity openMain() {
        // The route is opened the same way the app opens it, so its interceptors run too.
        RouteNavigator.openRoute("/ui/main");
        // ARouter starts the screen after its interceptors ran on a pool thread
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        // The started intent is built into a resumed activity; its controller is not kept, so the
        // screen is never destroyed by the test.
        return Robolectric.buildActivity(MainActivity.class, intent[0]).setup().get();
    }

    static Fragment tab(MainActivity main, int id) {
        // Each tab is a fragment in its own container, looked up by the container's id.
        return main.getSupportFragmentManager().findFragmentById(id);
    }

    static void logIn() {
        // Storing a server-issued token is all a logged-in state needs here; no login screen is
        // involved.
        Hawk.put("user_cookie", server().loginToken(PHONE));
    }

    @Test
    public void laterRunSplashCountdownOpensMainOnTheHomeTab() {
        // These flags set up a later run that skips the first-run dialogs and the guide, so the
        // splash goes straight to main after display_time.
        Hawk.put("first_main_dialog", false);
        Hawk.put("is_version_330", true);
        Hawk.put("welcome", true);
        Hawk.put("display_time", 1000);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds of looper time is more than the 1000 ms countdown set above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertFalse(tab(main, R.id.fm_home).isHidden());
        assertTrue(tab(main, R.id.fm_appreciate).isHidden());
        assertTrue(tab(main, R.id.fm_bookshelf).isHidden());
        assertTrue(tab(main, R.id.fm_user).isHidden());
        // the version check also hands out the next splash's settings
        waitFor(() -> Hawk.get("display_time", 0) == 3000);
        assertEquals("1", Hawk.get("splash_type", ""));
        // the installed version is the latest one: no update offered
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guideGoHomeOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.go_home_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Hawk.get("welcome", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertFalse(tab(main, R.id.fm_home).isHidden());
    }

    @Test
    public void bottomTabsSwitchTheShownFragment() {
        MainActivity main = openMain();
        main.findViewById(R.id.layout_user).performClick();
        // Idling runs the main looper, which the ButterKnife listener needs before it accepts the
        // next tap on layout_home.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab(main, R.id.fm_user).isHidden());
        assertTrue(tab(main, R.id.fm_home).isHidden());
        // The user button is hidden while the user tab is shown and comes back with the home tab.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_user).getVisibility());

        main.findViewById(R.id.layout_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab(main, R.id.fm_home).isHidden());
        assertTrue(tab(main, R.id.fm_user).isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_user).getVisibility());
    }

    @Test
    public void tabGuideShowsOnlyUntilTapped() {
        MainActivity main = openMain();
        View guide = main.findViewById(R.id.guide_layout);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Tapping hides the tab guide and stores first_guide_dialog as false, which the second
        // main screen reads to keep it hidden.
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(Hawk.get("first_guide_dialog", true));

        MainActivity again = openMain();
        assertEquals(View.GONE, again.findViewById(R.id.guide_layout).getVisibility());
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsIt() {
        // Set above the installed version, so the version check offers an update.
        server().setLatestVersion("3.4.0");
        MainActivity main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1. 阅读体验优化\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());

        dialog.findViewById(R.id.update_now).performClick();
        assertEquals("正在下载", toastText());
        assertFalse(dialog.isShowing());
        // The apk is saved in the app's external Downloads folder as app-<version>.apk, here
        // app-3.4.0.apk.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-3.4.0.apk");
        waitFor(apk::exists);
        assertTrue(server().requests().contains("GET download/app-3.4.0.apk"));
    }

    @Test
    public void bookshelfRedDotHidesWhenTheShelfOpens() {
        logIn();
        MainActivity main = openMain();
        View dot = main.findViewById(R.id.tab_new_point);
        // The dot shows only once the logged-in shelf check has answered, hence the wait.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.layout_bookshelf).performClick();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void noRedDotWhenLoggedOut() {
        MainActivity main = openMain();
        // Waiting for the renew request and then idling lets its reply be handled, so the GONE
        // check cannot pass merely by running too early.
        waitFor(() -> server().requests().contains("GET api/fav/renew"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.tab_new_point).getVisibility());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = openMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the press-again toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出", toastText());

        // The previous manager is put back in finally, so the catcher never stays installed for
        // later tests.
        SecurityManager before = System.getSecurityManager();
        ExitCatcher catcher = new ExitCatcher();
        System.setSecurityManager(catcher);
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } finally {
            System.setSecurityManager(before);
        }
        // The second press asked to exit with status 0.
        assertEquals(Integer.valueOf(0), catcher.status);
    }

    @Test
    public void loginOlderThan180DaysIsCleared() {
        logIn();
        Hawk.put("user_info", "t,读者一号,");
        // The long literal keeps the product in range: 181 days is 15,638,400,000 ms, above the
        // int maximum of 2,147,483,647, so int arithmetic would overflow.
        Hawk.put("token_exit", System.currentTimeMillis() - 181L * 24 * 3600 * 1000);
        openMain();
        // Past 180 days both the token and user_info are cleared when main opens.
        assertEquals("", Hawk.get("user_cookie", ""));
        assertEquals("", Hawk.get("user_info", ""));
    }

    @Test
    public void loginYoungerThan180DaysStays() {
        logIn();
        String token = Hawk.get("user_cookie");
        // 179 days is under the limit, so the token survives opening main.
        Hawk.put("token_exit", System.currentTimeMillis() - 179L * 24 * 3600 * 1000);
        openMain();
        assertEquals(token, Hawk.get("user_cookie", ""));
    }

    /**
     * The intent that tap starts through the route path, for screens that are not in this build
     * (they come with their own issues): ARouter resolves path to RouteProbe while tap runs.
     */
    static Intent routed(String path, Runnable tap) {
        // The entry's group is the first path segment: "/ui/userAppreciateList" splits into "",
        // "ui", "userAppreciateList", giving "ui".
        Map<String, RouteMeta> routes = arouterRoutes();
        RouteMeta before = routes.put(path, RouteMeta.build(RouteType.ACTIVITY, RouteProbe.class, path,
                path.split("/")[1], null, -1, Integer.MIN_VALUE));
        try {
            tap.run();
            // The tap's navigation must have started by the time the looper is idle; no wait is
            // used here.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = nextStarted();
            assertNotNull("nothing opened for " + path, intent);
            assertEquals(RouteProbe.class.getName(), intent.getComponent().getClassName());
            return intent;
        } finally {
            // The previous entry is put back, or the added one removed, even when the tap or an
            // assert fails, so later tests see the original table.
            if (before == null) routes.remove(path);
            else routes.put(path, before);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, RouteMeta> arouterRoutes() {
        try {
            // ARouter's route table is a static field, reached by reflection because it is not
            // public.
            Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            f.setAccessible(true);
            return (Map<String, RouteMeta>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stands in, in routed(), for the screen a route opens. */
    public static class RouteProbe extends android.app.Activity {
    }

    /** The shown list row (a child of list) whose TextView textId reads text, or null. */
    static View row(ViewGroup list, int textId, String text) {
        // Only direct children of list are candidates, though each child's whole subtree is
        // searched for textId; a null list gives null, so callers can poll before the list exists.
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView tv = child.findViewById(textId);
            if (tv != null && text.equals(tv.getText().toString())) return child;
        }
        return null;
    }

    /** The shown TextView with id textId reading text anywhere below root, or null. */
    static TextView withText(View root, int textId, String text) {
        // A hidden view hides its whole subtree, so matches under a GONE or INVISIBLE parent are
        // skipped.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == textId && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), textId, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps v and lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toastText() {
        // Returns an empty string, not null, when no toast has shown yet.
        if (ShadowToast.getLatestToast() == null) return "";
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Stops System.exit (which would end the test run) and keeps its status. */
    static class ExitCatcher extends SecurityManager {
        Integer status;

        @Override
        public void checkExit(int status) {
            // The status is kept before the throw, so the test can read it even though the exit
            // was refused.
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * Every other check is allowed, including setting the previous security manager back.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
