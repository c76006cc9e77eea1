package com.lanrerio.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.ApiServer;

/**
 * Shared by the app's tests: the replacement server on the port of the base_url setting, started once
 * for the run, and helpers to let the main looper run and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    private static ApiServer server;
    /** Requests on their way: RxJava work scheduled and not yet run to its end. */
    private static final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private static java.nio.channels.FileLock portLock;

    protected static synchronized ApiServer server() {
        if (server == null) {
            holdPort();
            server = new ApiServer(18080);
            server.start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }

    /**
     * Test runs of several checkouts on one machine share the base_url port: a run waits here until
     * the one before it has ended (the lock goes with its JVM).
     */
    private static void holdPort() {
        try {
            portLock = java.nio.channels.FileChannel.open(
                    java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "comic-test-server.lock"),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
        } catch (java.nio.channels.OverlappingFileLockException e) {
            // this JVM holds it already
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @org.junit.Before
    public void countRequests() {
        rx.plugins.RxJavaHooks.setOnScheduleAction(action -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    /** A test's requests end with it: their answers must not reach the next test. */
    @org.junit.After
    public void finishRequests() {
        settle();
        // images still loading (Glide's pool threads) would reach this test's views in the next one
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("fifo-pool-thread-"))
                .noneMatch(t -> t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED));
        settle();
        rx.plugins.RxJavaHooks.reset();
    }

    /** Lets every request made so far, and those its answers make, be answered and shown. */
    protected static void settle() {
        do {
            waitFor(() -> inFlight.get() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (inFlight.get() != 0);
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs call as a page's script reaches a JavaScript bridge: on a thread of its own, not the main one. */
    protected static void fromPageScript(Runnable call) {
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        }, "JavaBridge");
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (thrown[0] != null) throw new AssertionError(thrown[0]);
    }

    /** The slider-captcha page's bridge is told, as the page tells it, that the slide check passed. */
    protected static void slideCheckPassed(Object bridge, String scene) {
        fromPageScript(() -> {
            try {
                bridge.getClass().getMethod("getSlideData", String.class).invoke(bridge,
                        "{\"token\":\"t\",\"sessionId\":\"s\",\"sig\":\"g\",\"scene\":\"" + scene + "\"}");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The next activity started through the application, or null. */
    protected static Intent nextStarted() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sends bundle to the app's screen as WeChat's SDK does (its own message format, checksum
     * included) and starts the screen it reaches.
     */
    protected static <T extends Activity> T fromWeChatSdk(android.os.Bundle bundle, Class<T> screen, String content) {
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = screen.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = content;
        args.bundle = bundle;
        org.junit.Assert.assertTrue(com.tencent.mm.opensdk.channel.MMessageActV2.send(org.robolectric.RuntimeEnvironment.getApplication(), args));
        return org.robolectric.Robolectric.buildActivity(screen, nextStarted()).setup().get();
    }

    /** Texts of the shown TextViews below root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
