/*
 * Supplies a ViewPager with fragment pages and tab titles taken from two parallel sources indexed
 * by the same position.
 */
package com.lanrerio.comic.ui.adapter.connoisseur;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

//ViewPager适配器，按位置提供 Fragment 页面和标题
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;


    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments. A shorter array throws
        // ArrayIndexOutOfBoundsException for the later tabs.
        return titles[position];
    }

}
