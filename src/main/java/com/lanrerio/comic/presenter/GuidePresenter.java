/*
 * Gates the guide screen on external-storage read and write permissions and requests them if
 * either is missing. Once they are present, or onPermissionResult gets 0 or -1, it creates the app
 * folders, opens the "/ui/guide" route and finishes the activity.
 */
package com.lanrerio.comic.presenter;

import android.Manifest;
import android.app.Activity;

import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.utils.FileUtils;
import com.lanrerio.comic.utils.PermissionUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.view.PlainView;

public class  GuidePresenter extends BasePresenter<PlainView> {

    private Activity activity2;

    public GuidePresenter(Activity appcompatActivity, PlainView view) {
        super(appcompatActivity, view);
        this.activity2 = appcompatActivity;
    }

    /**
     * Folders are created before the next route opens, and finish comes last, so the activity
     * closes only after navigation has been requested.
     */
    private void finishGuide() {
        FileUtils.initFolders();
        RouteNavigator.openRoute("/ui/guide");
        activity2.finish();
    }

    /**
     * Only 0 and -1 reach finishGuide. Any other result is ignored, and the guide screen stays
     * open.
     */
    public void onPermissionResult(int result) {
        switch (result) {
            case -1:
            case 0:
                finishGuide();
                break;
        }
    }

    public void checkPermissions() {
        if (PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, activity2)
                && PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity2)) {
            // 已经拥有存储读写权限
            finishGuide();
        } else {
            // 缺少存储读写权限，发起申请
            PermissionUtils.requestPermissions(activity2);
        }
    }
}
