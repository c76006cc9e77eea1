/*
 * Builds the settings screen locally and logs the user out remotely. loadSettings rebuilds the row
 * list from string resources and the current cache size, then hands it to a LoadView.
 * updateSetting sends a logout request whose outcome is never passed on to the view.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.SettingBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.utils.CacheManager;
import com.lanrerio.comic.view.LoadView;

import java.util.ArrayList;
import java.util.List;

public class  SettingsPresenter extends BasePresenter<LoadView> {

    /**
     * Reused across calls: loadSettings clears it first, and view.fillData receives this field
     * itself, not a copy made here.
     */
    private List<SettingBean> settings = new ArrayList<>();

    private ComicApiClient api = new ComicApiClient();

    private String cacheSize;

    public SettingsPresenter(Activity activity, LoadView view) {
        super(activity, view);
    }

    /**
     * 显示设置列表信息
     *
     * @param isClear
     */
    public void loadSettings(boolean isClear) {
        settings.clear();
        // The size is measured even when isClear is true, in which case it is not shown because
        // the clear-cache row uses "0K" instead.
        cacheSize = CacheManager.getInstance().getCacheSize(activity);
        SettingBean setting = new SettingBean();
        setting.setTitle(activity.getString(R.string.push));
        setting.setDesc(activity.getString(R.string.push_msg));
        settings.add(setting);
        // Rows are typed by index right after each add, which relies on the clear above. Indexes 0
        // to 6 get types 1, 2, 4, 3, 4, 4, 4, so the push, flow and cache rows each have their own
        // type and the rest share type 4.
        settings.get(0).setItemType(1);

        setting = new SettingBean();
        setting.setTitle(activity.getString(R.string.flow));
        setting.setDesc(activity.getString(R.string.flow_msg));
        settings.add(setting);
        settings.get(1).setItemType(2);

        setting = new SettingBean();
        setting.setTitle(activity.getString(R.string.system_permission_setting));
        settings.add(setting);
        settings.get(2).setItemType(4);

        // true gives the fixed "0K" text and false gives the size measured above. Apart from the
        // cache text, both branches build the same row at index 3.
        if (isClear) {
            setting = new SettingBean();
            setting.setTitle(activity.getString(R.string.clean));
            setting.setCache("0K");
            settings.add(setting);
            settings.get(3).setItemType(3);
        } else {
            setting = new SettingBean();
            setting.setTitle(activity.getString(R.string.clean));
            setting.setCache(cacheSize);
            settings.add(setting);
            settings.get(3).setItemType(3);
        }

        setting = new SettingBean();
        setting.setTitle(activity.getString(R.string.copyright));
        settings.add(setting);
        settings.get(4).setItemType(4);

        setting = new SettingBean();
        setting.setTitle(activity.getString(R.string.agreement));
        settings.add(setting);
        settings.get(5).setItemType(4);

        setting = new SettingBean();
        setting.setTitle(activity.getString(R.string.about_comic));
        settings.add(setting);
        settings.get(6).setItemType(4);
        // No request is involved, so fillData and getDataFinish are called directly, in that
        // order, within this call.
        view.fillData(settings);
        view.getDataFinish();
    }

    /**
     * 注销登录
     *
     * @param user_token
     */
    public void updateSetting(String user_token) {
        // Every callback is empty, so neither success nor failure reaches the view and
        // getDataFinish is never called. A caller cannot learn the logout result from this
        // presenter.
        api.logout(user_token, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }
}
