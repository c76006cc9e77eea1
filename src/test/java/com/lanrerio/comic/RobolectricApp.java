/*
 * Gives Robolectric tests an Application that prepares static and stored state before the
 * inherited start-up runs. onCreate first seeds ARouter's SharedPreferences cache with class names
 * found by routeClassNames, then clears one-time statics in startAsNewProcess, and only then calls
 * super.onCreate. routeClassNames reads directory and jar entries on the class path, and add
 * filters each path down to a class name.
 */
package com.lanrerio.comic;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lanrerio.comic.application.EApplication;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The app's Application for Robolectric tests (robolectric.properties: application=...).
 *
 * ARouter.init finds its generated route classes (package com.alibaba.android.arouter.routes)
 * by scanning the APK's dex files, which do not exist on the JVM. ARouter also has a release-mode
 * path that reads the same class-name list from its own SharedPreferences cache when the app
 * version is unchanged; this class fills that cache from the JVM class path before EApplication.onCreate
 * runs ARouter.init, so the unmodified library loads the real generated routes.
 */
public class RobolectricApp extends EApplication {
    /**
     * Dotted name; routeClassNames and add both derive the same slash path from it, so they always
     * match the same entries.
     */
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    @Override
    public void onCreate() {
        // Both steps must come before super.onCreate, because that is where ARouter.init reads the
        // cache and checks hasInit; done afterwards, this Application would start with no routes
        // or with the previous test's set-up.
        seedARouterRouteCache(this);
        startAsNewProcess();
        super.onCreate();
    }

    /**
     * Each test gets a new Application in the same JVM, where a device would start a new process.
     * ARouter and LeakCanary keep their first set-up in statics: cleared here, so EApplication's
     * ARouter.init takes the new Application and LeakCanary.install may run again. ButterKnife's
     * click debouncing is turned back on by a message that a test's end can drop: set on here.
     */
    private static void startAsNewProcess() {
        // Reached directly, without the reflection the two private statics below need.
        com.squareup.leakcanary.internal.LeakCanaryInternals.installedRefWatcher = null;
        try {
            java.lang.reflect.Field hasInit = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            // A null receiver works only because the field is static; on an instance field
            // setBoolean(null, ...) throws.
            hasInit.setBoolean(null, false);
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Failing onCreate stops each test at start-up instead of letting it run against the
            // previous Application's state.
            throw new IllegalStateException("cannot reset ARouter or ButterKnife", e);
        }
    }

    /**
     * Writes the names, versionName and versionCode in one edit, so the cached version matches the
     * running package. commit writes before returning, unlike apply, so the values are stored
     * before ARouter.init reads them.
     */
    static void seedARouterRouteCache(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routeClassNames(RobolectricApp.class.getClassLoader()))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            // A failed package lookup or class-path scan aborts start-up rather than leaving
            // ARouter with an empty route list.
            throw new IllegalStateException("cannot seed ARouter's route cache", e);
        }
    }

    /** Same answer as ARouter's dex scan: every top-level class in the routes package. */
    static Set<String> routeClassNames(ClassLoader loader) throws Exception {
        String dir = ROUTES_PACKAGE.replace('.', '/');
        Set<String> names = new HashSet<>();
        // Every class-path root holding the directory is returned, for example compiled test
        // classes and jars; the HashSet merges names found in several roots into one entry each.
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles gives null when the URL is not a listable directory; that root is
                // skipped. Only file names come back, so dir is prefixed to give add the same
                // relative form as a jar entry.
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) continue;
                for (File f : files) {
                    add(names, dir + "/" + f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                // A jar is read entry by entry, and add discards everything outside the routes
                // directory. URLs with any other protocol are ignored.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        add(names, e.nextElement().getName());
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path) {
        String dir = ROUTES_PACKAGE.replace('.', '/') + "/";
        // Keeps only .class files directly in the routes directory: ".../routes/A.class" becomes
        // "com.alibaba.android.arouter.routes.A", while ".../routes/sub/B.class" has a slash after
        // the prefix and is dropped.
        if (path.startsWith(dir) && path.endsWith(".class") && path.indexOf('/', dir.length()) < 0) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
