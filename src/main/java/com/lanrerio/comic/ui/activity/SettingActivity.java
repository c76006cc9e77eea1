/*
 * Shows the settings screen: a list built by the presenter, a version label, a long-press toast
 * with the install channel, and exit and delete-account buttons. Those two buttons appear only
 * when a user cookie is stored in Hawk. Confirming logout has several steps: it reports the cookie
 * to the presenter, blanks the stored user keys, clears cookies, the cache and web storage,
 * reloads the settings, posts an "exit_success" message and closes the screen. Taps on list
 * children are routed by fixed position.
 */
package com.lanrerio.comic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.SettingBean;
import com.lanrerio.comic.presenter.SettingsPresenter;
import com.lanrerio.comic.view.LoadView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.SettingAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.CancelExitDialog;
import com.lanrerio.comic.ui.layout.DeleteAccountDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.DeviceUtil;
import com.lanrerio.comic.utils.CacheManager;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

@Route(path = "/ui/setting")
public class SettingActivity extends BaseActivity<SettingsPresenter> implements LoadView<List<SettingBean>> {
    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_setting)
    RecyclerView mRecyclerView;
    @BindView(R.id.exit)
    Button mExitButton;
    @BindView(R.id.delete)
    Button mDelete;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    /**
     * Holds the logout confirmation dialog so logoutListener can close it.
     */
    private Dialog dialog;
    private TextView textView;
    private SettingAdapter settingAdapter;

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {
        // Depends on fillData having already created settingAdapter.
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter(Intent intent) {
        this.mPresenter = new SettingsPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.setting));
        mExitButton.setEnabled(true);
        mBackButton.setVisibility(View.VISIBLE);
        // A missing key reads as "", and "" counts as logged out, so both account buttons are
        // hidden.
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            mExitButton.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
        }
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 1);
        gridLayoutManager.setCanScroll(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        String s = DeviceUtil.getVersionName();
        // When the version name is empty, the label is made invisible but still takes up its
        // space. Otherwise it is prefixed with "v"; for example, "1.2" shows as "v1.2".
        if (TextUtils.isEmpty(s)) {
            tvVersion.setVisibility(View.INVISIBLE);
        } else {
            tvVersion.setVisibility(View.VISIBLE);
            tvVersion.setText(String.format("v%s", s));
        }

        // Reads the UMENG_CHANNEL manifest meta-data once, and the long-press listener then reuses
        // it.
        String ck = CommonUtils.getMetaDataString(this, "UMENG_CHANNEL");
        tvLogo.setOnLongClickListener(v -> {
            if (!TextUtils.isEmpty(ck)) ToastUtil.showToast(this, "渠道：" + ck);
            else ToastUtil.showToast(this, "渠道获取失败");
            // Returning false leaves the long click unconsumed.
            return false;
        });
        mPresenter.loadSettings(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.delete)
    public void toDeleteAccount(View view) {
        // The delete-account dialog can't be closed with Back or by tapping outside it.
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new DeleteAccountDialog(this)).show();
    }

    @OnClick(R.id.exit)
    public void toFinish(View view) {
        dialog = new CancelExitDialog().showCancelExitDialog(this, logoutListener);
    }

    @OnClick(R.id.back)
    public void toFinishActivity(View view) {
        finish();
    }

    /**
     * 退登监听
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog closes on any button. Only R.id.ok goes on to log out, so any other
            // button just dismisses the dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (v.getId()) {
                case R.id.ok: {
                    // Passes the cookie read in initView before the stored copy is blanked below.
                    mPresenter.updateSetting(userCookie);
                    clearCookies();
                    // Writing "" matches the default that initView reads, so these keys then look
                    // logged out.
                    Hawk.put("user_info", "");
                    Hawk.put("user_cookie", "");
                    Hawk.put("save_issue", "");
                    Hawk.put("is_bind_phone", "");
                    Hawk.put("", "");
                    CacheManager.getInstance().clearCache(SettingActivity.this);
                    WebStorage.getInstance().deleteAllData();
                    mPresenter.loadSettings(true);
                    // EventBus subscribers are told of the logout before this screen finishes.
                    MessageWrap messageWrap = MessageWrap.getInstance("exit_success");
                    EventBus.getDefault().post(messageWrap);
                    finish();
                    break;
                }
            }
        }
    };

    @Override
    public void fillData(List<SettingBean> bean) {
        // Each call builds a new adapter, so every reload replaces the list's adapter and its
        // child-click listener.
        settingAdapter = new SettingAdapter(bean);
        mRecyclerView.setAdapter(settingAdapter);
        settingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Handles positions 2 through 6: 2 opens system permissions, 3 clears the cache and
            // reloads the list, and 4 to 6 open the h5 page for privacy, agreement and about.
            // Every other position is ignored.
            switch (position) {
                case 2:
                    RouteNavigator.openRoute("/ui/systemPermission");
                    break;
                case 3:

                    // 清除本地缓存
                    CacheManager.getInstance().clearCache(SettingActivity.this);
                    ToastUtil.showToast(SettingActivity.this, "已清除缓存");

                    mPresenter.loadSettings(true);
                    break;
                case 4:
                    RouteNavigator.openTypeList("/ui/h5", "privacy");
                    break;
                case 5:
                    RouteNavigator.openTypeList("/ui/h5", "agreement");
                    break;
                case 6:
                    RouteNavigator.openTypeList("/ui/h5", "about");
                    break;
                default:

                    break;
            }
        });
    }

    private void clearCookies() {
        // Creates the legacy CookieSyncManager instance before the shared CookieManager is used.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager mCookieManager = CookieManager.getInstance();
        // Removes session cookies, then all cookies, and flushes so the removals are written to
        // storage.
        mCookieManager.removeSessionCookies(null);
        mCookieManager.removeAllCookie();
        mCookieManager.flush();
    }
}
