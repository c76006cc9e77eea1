/*
 * Supplies a ViewPager with a fixed list of fragments and a parallel array of tab titles, where
 * page i shows fragments.get(i) under titles[i].
 */
package com.lanrerio.comic.ui.adapter.connoisseur;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ConnoisseurPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public ConnoisseurPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount uses only the list size, so titles needs at least as many entries as fragments.
        return titles[position];
    }
}
