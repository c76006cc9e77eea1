/*
 * Supplies a ViewPager with fragments taken in order from the given list. The list is kept as
 * given, so its size fixes the page count, and an index outside it throws.
 */
package com.lanrerio.comic.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the appreciate tab, one per fragment given. A new adapter builds its pages anew, so
 * the tab's new journal page replaces the old one.
 */
public class AppreciatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public AppreciatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is read from the list live, so a later change to the list needs
        // notifyDataSetChanged to show.
        return fragments.size();
    }
}
