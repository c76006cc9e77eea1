/*
 * Keeps one process-wide stack of weak references to activities so callers can fetch the most
 * recently pushed one, finish it, finish every entry, or finish all entries of one class.
 * getInstance lazily creates the shared object and pushActivity lazily creates the stack, so every
 * other method treats a null stack as empty. Entries whose activity has been garbage-collected are
 * dropped by purgeClearedReferences and during the removal scans.
 */
package com.lanrerio.comic.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityUtil extends AppCompatActivity {
    private static ActivityUtil instance;
    /**
     * Newest entry is at the end; stays null until the first pushActivity call.
     */
    private Stack<WeakReference<Activity>> activityStack;

    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        if (instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ActivityUtil.class) {
                if (instance == null) {
                    instance = new ActivityUtil();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // No duplicate check: pushing the same activity twice leaves two entries.
        activityStack.add(new WeakReference<>(activity));
    }

    public Activity getTopActivity() {
        // Purging first stops a cleared reference at the end from hiding the live activity beneath
        // it; the result is null when the stack is missing or empty.
        purgeClearedReferences();
        Activity mActivity = null;
        if (activityStack != null && !activityStack.isEmpty()) {
            mActivity = activityStack.lastElement().get();
        }
        return mActivity;
    }

    public void exitApp() {
        try {
            System.exit(0);
            /**获取当前应用的进程Id*/
            int p = android.os.Process.myPid();
            /**将当前进程杀死*/
            android.os.Process.killProcess(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishActivity() {
        Activity activity = getTopActivity();
        if (activity != null) {
            // Removes every entry for the top activity and finishes it; an empty stack does
            // nothing.
            removeActivity(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            for (WeakReference<Activity> activityReference : activityStack) {
                Activity activity = activityReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            // Cleared after the loop, since removing inside the for-each would throw
            // ConcurrentModificationException.
            activityStack.clear();
        }
    }

    public void purgeClearedReferences() {
        if (activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                }
            }
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity forActivity = iterator.next().get();
                if (forActivity == null) {
                    iterator.remove();
                } else if (forActivity == activity) {
                    iterator.remove();
                }
            }
            // Runs even when the activity was not in the stack.
            activity.finish();
        }
    }

    public void finishActivitiesOfClass(Class<?> cls) {
        if (activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                    continue;
                }
                // Exact class equality: instances of subclasses of cls are kept.
                if (activity.getClass().equals(cls)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }
}
