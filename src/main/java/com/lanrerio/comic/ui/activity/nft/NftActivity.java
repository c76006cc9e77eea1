/*
 * Shows a two-tab screen in which two fragments already present in the layout (fm_home and
 * fm_user) are shown one at a time, switched by tapping items in a bottom bar. initView finds the
 * views, collects the two fragments in tab order, wires the click listener and shows tab 0. On a
 * tap, onClick switches fragments with selectTab. It then calls resetBottomBtn to restore the
 * style of the tab being left, which it finds from currentTab, before it updates currentTab,
 * highlights the new item and sets the title.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftDetailBean;
import com.lanrerio.comic.presenter.WalletPresenter;
import com.lanrerio.comic.view.NftView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/nft")
public class NftActivity extends BaseActivity<WalletPresenter> implements NftView, View.OnClickListener {

    @BindView(R.id.title)
    AppCompatTextView mTitle;
    RelativeLayout userLayout, homeLayout;
    AppCompatImageView userIcon, homeIcon, backButton;
    AppCompatTextView userText, homeText;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Index of the highlighted bottom item. resetBottomBtn reads it, so it must still hold the old
     * tab when resetBottomBtn runs.
     */
    private int currentTab = 0;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new WalletPresenter(this, this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        homeLayout = findViewById(R.id.layout_home);
        userLayout = findViewById(R.id.layout_user);
        homeIcon = findViewById(R.id.iv_home);
        userIcon = findViewById(R.id.iv_user);
        backButton = findViewById(R.id.back);
        homeText = findViewById(R.id.tv_home);
        userText = findViewById(R.id.tv_user);
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // The list index is the tab position given to selectTab: 0 is the home fragment and 1 is
        // the user fragment.
        fragments.add(fragmentManager.findFragmentById(R.id.fm_home));
        fragments.add(fragmentManager.findFragmentById(R.id.fm_user));
        homeLayout.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Makes only the home fragment visible at start; this call changes no icon, colour or
        // clickable state.
        selectTab(0);
        mTitle.setText("列表");
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String string) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nft;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_home:
                selectTab(0);
                // Runs while currentTab still names the old tab. Example: with currentTab 0,
                // tapping the user item sets the home icon and text back to normal and makes home
                // clickable again, and only then is currentTab set to 1.
                resetBottomBtn();
                currentTab = 0;
                homeIcon.setImageResource(R.drawable.icon_nft_home_sel);
                homeText.setTextColor(getColor(R.color.firstTagTextColor));
                // The active item is made unclickable, so tapping it again does nothing until
                // resetBottomBtn re-enables it when the other tab is chosen.
                homeLayout.setClickable(false);
                mTitle.setText("列表");
                break;
            case R.id.layout_user:
                selectTab(1);
                resetBottomBtn();
                currentTab = 1;
                userIcon.setImageResource(R.drawable.icon_nft_user_sel);
                userText.setTextColor(getColor(R.color.firstTagTextColor));
                userLayout.setClickable(false);
                mTitle.setText("我的");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Puts the normal icon and text colour back on the item named by currentTab and makes it
     * clickable again; any other value of currentTab changes nothing.
     */
    public void resetBottomBtn() {
        switch (currentTab) {
            case 0:
                homeIcon.setImageResource(R.drawable.icon_nft_home_nor);
                homeText.setTextColor(getColor(R.color.nftInfoExplainTextColor));
                homeLayout.setClickable(true);
                break;
            case 1:
                userIcon.setImageResource(R.drawable.icon_nft_user_nor);
                userText.setTextColor(getColor(R.color.nftInfoExplainTextColor));
                userLayout.setClickable(true);
                break;
        }
    }

    /**
     * Hides every fragment in the list and shows the one at position, all in one transaction, so
     * only one fragment is visible after the commit. With two fragments, position must be 0 or 1,
     * or get throws.
     */
    public void selectTab(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.hide(fragments.get(i));
        }
        ft.show(fragments.get(position));
        ft.commit();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showDetail(NftDetailBean nftDetailBean) {

    }
}
