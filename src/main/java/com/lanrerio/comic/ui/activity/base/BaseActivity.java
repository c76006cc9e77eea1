/*
 * Base for screens that own a presenter. onCreate runs a fixed sequence: it drops a relaunch that
 * only brought the task to the front, inflates the subclass layout, loads the stored cookie,
 * styles the system bars, binds views, asks the subclass to build mPresenter (failing fast if it
 * didn't), injects route arguments, calls initView, and then installs swipe-back and registers
 * with the ActivityUtil stack. The stack entry is removed in onDestroy, analytics follow
 * onPause/onResume, and the cookie is reloaded on every resume. Back presses go to the swipe
 * helper first. A location listener saves the last good fix into Hawk as strings.
 */
package com.lanrerio.comic.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.ui.layout.swipebacklayout.SwipeBackHelper;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.ToastHelper;
import com.orhanobut.hawk.Hawk;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
        implements SwipeBackHelper.SwipeBackListener {

    private static final String TAG = "定位";

    /**
     * Must be non-null once initPresenter returns, or onCreate throws from checkPresenterIsNull.
     */
    protected P mPresenter;
    /**
     * Read from the Hawk key "user_cookie" with "" as the default when nothing is stored, so it is
     * never null after onCreate; reloaded in onResume so a login made on another screen is picked
     * up on return.
     */
    public String userCookie = "";
    /**
     * These stay 0 in this class. The listener below writes coordinates through Hawk, not into
     * these fields.
     */
    public double longItude = 0, latItude = 0;
    protected boolean isTrans;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    protected SwipeBackHelper mSwipeBackHelper;

    /**
     * A null location is ignored. Error code 0 is the success case and the only one that writes to
     * storage.
     */
    public AMapLocationListener mLocationListener = location -> {
        if (null != location) {
            if (location.getErrorCode() == 0) {
                Log.i(TAG, "当前定位结果来源-----" + location.getLocationType());
                Log.i(TAG, "纬度 ----------------" + location.getLatitude());
                Log.i(TAG, "经度-----------------" + location.getLongitude());
                Log.i(TAG, "精度信息-------------" + location.getAccuracy());
                Log.i(TAG, "地址-----------------" + location.getAddress());
                Log.i(TAG, "国家信息-------------" + location.getCountry());
                Log.i(TAG, "省信息---------------" + location.getProvince());
                Log.i(TAG, "城市信息-------------" + location.getCity());
                Log.i(TAG, "城区信息-------------" + location.getDistrict());
                Log.i(TAG, "街道信息-------------" + location.getStreet());
                Log.i(TAG, "街道门牌号信息-------" + location.getStreetNum());
                Log.i(TAG, "城市编码-------------" + location.getCityCode());
                Log.i(TAG, "地区编码-------------" + location.getAdCode());
                Log.i(TAG, "当前定位点的信息-----" + location.getAoiName());
                // Values are stored as strings built with + "", so readers must parse them, and a
                // null province or city is saved as the text "null".
                Hawk.put("latitude",location.getLatitude()+"");//纬度
                Hawk.put("longitude",location.getLongitude()+"");//经度
                Hawk.put("province",location.getProvince()+"");//省信息
                Hawk.put("city",location.getCity()+"");//城市信息
            } else {
                // On failure nothing is written, so the last successful coordinates and city stay
                // in Hawk.
                Log.e("Error", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    };

    /**
     * Layout resource id passed to setContentView before ButterKnife binds, so every bound id must
     * exist in it.
     */
    protected abstract int getLayout();

    /**
     * Receives the launching intent and must assign mPresenter. It runs after view binding but
     * before ARouter injection, so injected fields are not yet set here.
     */
    protected abstract void initPresenter(Intent intent);

    /**
     * Runs after binding and injection but before initSwipeBackFinish, so mSwipeBackHelper is
     * still null inside it.
     */
    protected abstract void initView();

    public void showToast(String message) {
        ToastHelper.createForActivity(this, message, 1000L).show();
    }

    public void hideKeyboard(View v) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Switches the window to adjust-resize so the layout shrinks above the keyboard, then toggles
     * the soft input, which also means a call while the keyboard is already shown can close it.
     */
    public void showKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Pixel width of the default display in the current orientation.
     */
    public int getMobileWidth() {
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        return d.widthPixels;
    }

    @Override
    public void onBackPressed() {
        // The helper gets the first chance at the back key; super only runs when it reports the
        // press unused.
        if (mSwipeBackHelper.consumeBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing instance was
        // surfaced, so this one finishes at once and skips all setup below, including the
        // ActivityUtil registration.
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

        // Binding comes before initPresenter so the presenter can be handed views that are already
        // bound.
        ButterKnife.bind(this);
        initPresenter(getIntent());
        checkPresenterIsNull();
        ARouter.getInstance().inject(this);
        initView();
        initSwipeBackFinish();
        // Pairs with removeActivity in onDestroy, so the ActivityUtil stack holds exactly the
        // live, fully created screens.
        ActivityUtil.getInstance().pushActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    //判断mPresenter
    private void checkPresenterIsNull() {
        // Fails fast with a clear message rather than letting a later presenter call throw a
        // NullPointerException.
        if (mPresenter == null)
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
    }

    private void initSwipeBackFinish() {
        // The activity is passed both as host and as SwipeBackListener, so the callbacks below
        // receive swipe events.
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
        // Unregistered before super.onDestroy so the stack never holds a destroyed activity.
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
        userCookie = Hawk.get("user_cookie","");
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
        // A completed swipe is handed back to the helper to finish the screen.
        mSwipeBackHelper.finishSwipeBack();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
