/*
 * Drives SplashActivity under Robolectric along each start-up path: the first-run consent screen,
 * the privacy link into H5Activity, the timed splash on later runs, a tap on a downloaded splash
 * image, and H5Activity's edge swipe. Each test chooses its path through Hawk keys written before
 * startSplash, because the activity reads them during setup. Screens it starts are collected with
 * nextStarted and checked by component class name. One test briefly swaps an ARouter route for a
 * probe and always puts the route back.
 */
package com.lanrerio.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.H5Activity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.SplashActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start-up, the splash with its privacy consent, and the documents it links to. */
public class SplashTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start and resume. idle() then runs only the
     * main-looper tasks that are already due. Delayed tasks such as later countdown ticks wait for
     * idleFor.
     */
    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * No Hawk keys are set, so the activity takes its first-run path with the consent screen.
     */
    @Test
    public void firstRunAgreeAsksForStorageThenOpensGuide() {
        SplashActivity splash = startSplash();
        View decor = splash.getWindow().getDecorView();
        // The joined texts also serve as the failure message, so a failing run shows everything
        // that was on screen.
        assertTrue(String.join("|", texts(splash)), String.join("|", texts(splash)).contains("欢迎使用"));

        // Exit before agreeing only shows a toast; the agree button must still be there
        // afterwards.
        decor.findViewById(R.id.exit).performClick();
        // The toast uses a custom view, so its text comes from that view's tv_content rather than
        // from the toast's own text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("同意后方可开启漫画之旅~", toast.getText().toString());
        assertNotNull(decor.findViewById(R.id.agree));

        decor.findViewById(R.id.agree).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The default of true makes the check fail if the key was never written, not only if it is
        // still true.
        assertFalse(Hawk.get("first_main_dialog", true));
        // The consent views live in the activity's own decor, so once they are dismissed the
        // lookup gives null.
        assertEquals(null, decor.findViewById(R.id.agree));
        assertFalse(Hawk.get("permission_first", true));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);

        // Permissions are granted in the shadow application before the callback runs, so any
        // permission check inside the callback sees them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // 0 is PackageManager.PERMISSION_GRANTED, one per result slot; 100 is the request code
        // passed back to the activity.
        splash.onRequestPermissionsResult(100, asked, new int[]{0, 0});
        Intent next = nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The first ClickableSpan in click_text is taken to be the privacy link; the "privacy" type
     * extra confirms it.
     */
    @Test
    public void privacyLinkOpensThePrivacyDocument() {
        SplashActivity splash = startSplash();
        TextView text = splash.getWindow().getDecorView().findViewById(R.id.click_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent intent = nextStarted();
        assertEquals("privacy", intent.getStringExtra("type"));

        // The intent the link produced is reused, so its type extra decides both the title and the
        // asset that H5Activity loads.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) h5.findViewById(R.id.title)).getText().toString());
        // The WebView is not looked up by id but found by searching everything under R.id.layout.
        WebView web = findWebView(h5.findViewById(R.id.layout));
        assertEquals("file:///android_asset/privacy_h5.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * These Hawk values skip consent and guide, so the timed splash shows for display_time, which
     * is 3000 ms.
     */
    @Test
    public void laterRunCountsDownToMain() {
        Hawk.put("first_main_dialog", false);
        Hawk.put("is_version_330", true);
        Hawk.put("welcome", true);
        Hawk.put("display_time", 3000);
        SplashActivity splash = startSplash();
        TextView skip = splash.findViewById(R.id.skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().endsWith("s 跳过"));
        assertTrue(splash.findViewById(R.id.logo_img).isShown());

        // Four simulated seconds cover the 3000 ms display with 1 s to spare, so every delayed
        // countdown task runs and the activity finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
    }

    /**
     * splash_type "2" makes the splash clickable, and splash_url "101" should come back as the id
     * extra of the catalog screen.
     */
    @Test
    public void tapOnTheSplashImageOpensMainThenItsTarget() throws Exception {
        Hawk.put("first_main_dialog", false);
        Hawk.put("is_version_330", true);
        Hawk.put("welcome", true);
        Hawk.put("splash_type", "2");
        Hawk.put("splash_url", "101");
        // An empty file is written at download/downloadImage.jpg under the external files dir; the
        // test then checks that the image view is shown.
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/downloadImage.jpg");
        image.getParentFile().mkdirs();
        new FileOutputStream(image).close();
        Hawk.put("download_image_url", "http://127.0.0.1:18080/img/splash/1.png");
        SplashActivity splash = startSplash();
        assertTrue(splash.findViewById(R.id.image).isShown());

        // ARouter starts each screen after its interceptors ran on a pool thread: either may come first
        Map<String, RouteMeta> routes = MainTest.arouterRoutes();
        // put returns the previous mapping, which is kept so the finally block can restore it;
        // meanwhile the catalog route starts MainTest.RouteProbe instead of the real screen.
        RouteMeta catalogRoute = routes.put("/ui/catalog",
                RouteMeta.build(RouteType.ACTIVITY,
                        MainTest.RouteProbe.class, "/ui/catalog", "ui", null, -1, Integer.MIN_VALUE));
        // Intents are keyed by class name, so arrival order does not matter. Two distinct keys
        // mean both MainActivity and the probe were started.
        Map<String, Intent> started = new HashMap<>();
        try {
            splash.findViewById(R.id.image).performClick();
            waitFor(() -> {
                // Drains every intent nextStarted hands back until it gives null, then checks
                // again on the next poll.
                for (Intent i = nextStarted(); i != null; i = nextStarted()) started.put(i.getComponent().getClassName(), i);
                return started.size() == 2;
            });
        } finally {
            // With no earlier mapping, the key is removed rather than set to null, so later tests
            // see the table as it was.
            if (catalogRoute == null) routes.remove("/ui/catalog");
            else routes.put("/ui/catalog", catalogRoute);
        }
        assertTrue(started.containsKey(MainActivity.class.getName()));
        assertEquals("101", started.get(MainTest.RouteProbe.class.getName()).getStringExtra("id"));
        assertTrue(splash.isFinishing());
    }

    /**
     * A swipe of 35 px from x=5 to 40 must not close the page. One ending at 80% of the decor
     * width must close it.
     */
    @Test
    public void swipeFromTheLeftEdgeClosesTheDocumentButAShortOneDoesNot() {
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class,
                new Intent().putExtra("type", "about")).setup().get();
        View decor = h5.getWindow().getDecorView();
        swipe(decor, 5, 40);
        assertFalse(h5.isFinishing());
        swipe(decor, 5, decor.getWidth() * 0.8f);
        assertTrue(h5.isFinishing());
    }

    /**
     * Sends down, two moves and up at y=300, 10 ms apart. The first move is at the midpoint: for 5
     * to 40 it is 22.5.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, toX, 300, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, toX, 300, 0));
    }

    /**
     * Depth-first search that returns the first WebView found in child order, or null if the
     * subtree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
