/*
 * Base for screens without a presenter. It follows the same onCreate sequence as the
 * presenter-based base: it drops a relaunch that only brought the task to the front, inflates the
 * layout, loads the cookie, styles the bars, binds views, injects route arguments, calls initView,
 * then installs swipe-back and registers with ActivityUtil, which onDestroy undoes. The cookie is
 * read only in onCreate, not on resume, so it can be stale after another screen changes it.
 */
package com.lanrerio.comic.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.swipebacklayout.SwipeBackHelper;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.ToastHelper;
import com.orhanobut.hawk.Hawk;

public abstract class BaseSimpleActivity extends AppCompatActivity
        implements SwipeBackHelper.SwipeBackListener {

    /**
     * Loaded once from Hawk "user_cookie", with "" as the default when nothing is stored.
     */
    public String userCookie = "";
    protected SwipeBackHelper mSwipeBackHelper;

    protected abstract int getLayout();

    protected abstract void initView();

    public void showToast(String message) {
        ToastHelper.createForActivity(this, message, 1000L).show();
    }

    @Override
    public void onBackPressed() {
        // The swipe helper may consume the back key; otherwise normal back handling runs.
        if (mSwipeBackHelper.consumeBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity was only brought to the front, it finishes without inflating or
        // registering anything.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(getLayout());
        userCookie = Hawk.get("user_cookie", "");
        ImmersionBar.with(this)
                .navigationBarColor(R.color.themeColor)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .init();
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Bound views and ARouter-injected fields are ready here; mSwipeBackHelper is not yet
        // created.
        initView();
        initSwipeBackFinish();
        ActivityUtil.getInstance().pushActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new SwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeEnabled(true);
        mSwipeBackHelper.setScrimEnabled(true);
        mSwipeBackHelper.setEdgeTrackingEnabled(true);
        mSwipeBackHelper.setSwipeBackFinishEnabled(true);
        mSwipeBackHelper.setSwipeThreshold(0.3f);
        mSwipeBackHelper.setAnimationEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy to keep the ActivityUtil stack in step with live screens.
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.finishSwipeBack();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
