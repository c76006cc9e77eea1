/*
 * Screen that shows whether the app holds both storage read and write permissions and sends the
 * user to the app's system settings page to change them. The matching view binding injects the
 * layout fields. initView sets the title and shows the back button. Each onResume re-checks the
 * permissions, so the row reflects any change made in settings. One click handler serves both the
 * back button and the settings row and chooses the action by view id.
 */
package com.lanrerio.comic.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.ReservedPresenter;
import com.lanrerio.comic.view.PlainNoneView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.PermissionUtils;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/ui/systemPermission")
public class SystemPermissionActivity extends BaseActivity<ReservedPresenter> implements PlainNoneView {

    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.camera2_setting_msg)
    TextView mCamera2SettingMsg;
    @BindView(R.id.camera2_setting_icon)
    ImageView mCamera2SettingIcon;
    @BindView(R.id.camera2_layout)
    RelativeLayout mCamera2Layout;

    ImageView permissionIcon;
    TextView permissionTextView;


    @Override
    protected void initPresenter(Intent intent) {
        // This screen makes no calls on the presenter; its state comes from permission checks
        // alone.
        mPresenter = new ReservedPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.system_permission_setting));
        mBackButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_system_permission;
    }

    @OnClick({R.id.back, R.id.camera2_layout})
    public void toFinishActivity(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.camera2_layout:
                // Open this app's system settings page
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI, built from this app's own package name, tells settings whose
                // details page to open.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void ShowToast(String msg) {

    }

    /**
     * 根据存储权限状态更新样式
     */
    public void updatePermissionState() {

        // Both permissions must be granted for the enabled grey state. Holding only one of them
        // still shows the red prompt to go to settings.
        if (PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, this)
                && PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
            mCamera2SettingMsg.setTextColor(Color.parseColor("#999999"));
            mCamera2SettingMsg.setText("已开启");
            mCamera2SettingIcon.setBackgroundResource(R.drawable.icon_system_permission_setting_nor);
        } else {
            mCamera2SettingMsg.setTextColor(Color.parseColor("#DC183C"));
            mCamera2SettingMsg.setText("去设置");
            mCamera2SettingIcon.setBackgroundResource(R.drawable.icon_system_permission_setting);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, which covers the return from the settings page opened by the
        // camera2 row.
        updatePermissionState();
    }
}
