/*
 * setAdapter builds the whole view at once. It puts one title per adapter index in a horizontal
 * row, either stretched by weight or wrapped in a scroll view, then lays the adapter's indicator
 * over the row if it is a View. The navigator keeps the titles in index order and tracks the
 * selected index. On each selection it tells every title whether it is the chosen one, and scroll
 * events tell the two titles being crossed how far the move has got. setAdjustMode must come
 * before setAdapter, because the mode is read only while building.
 */
package com.lanrerio.comic.ui.layout.tablayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of page titles from a CommonNavigatorAdapter. In adjust mode the titles share the width
 * equally; otherwise they keep their own width and the row scrolls sideways. The MagicIndicator
 * holding it hands on the pager's events, and the navigator tells each title whether it is selected.
 */
public class CommonNavigator extends FrameLayout {
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    /**
     * -1 means nothing is selected yet; a rebuild keeps an earlier choice, clamped to the new
     * count.
     */
    private int selected = -1;
    /**
     * The last position + offset seen, kept only to tell the scroll direction.
     */
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The adapter's title objects are cast straight to View, so every title must be one.
            row.addView((View) title, lp);
        }
        if (adjustMode) {
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        IPagerIndicator indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the earlier choice to the new count: with 5 pages and page 4 selected, a rebuild
        // with 3 pages selects page 2. Resetting selected to -1 first stops onPageSelected
        // skipping the choice as unchanged, so the new titles get their first state.
        int current = selected < 0 ? 0 : Math.min(selected, count - 1);
        selected = -1;
        onPageSelected(current);
    }

    void onPageSelected(int position) {
        if (position == selected || position < 0 || position >= titles.size()) return;
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected(i, titles.size());
            } else {
                titles.get(i).onDeselected(i, titles.size());
            }
        }
    }

    /** While the pager moves between position and position + 1, the one is left and the other entered. */
    void onPageScrolled(int position, float offset) {
        // Compares the combined position with the one before: moving from 1.2 to 1.4 counts as
        // left to right, and moving from 1.4 to 1.2 does not.
        boolean leftToRight = position + offset >= lastScroll;
        lastScroll = position + offset;
        // Nothing is reported at rest (offset 0) or past the last title.
        if (offset <= 0f || position + 1 >= titles.size()) return;
        titles.get(position).onLeave(position, titles.size(), offset, leftToRight);
        titles.get(position + 1).onEnter(position + 1, titles.size(), offset, leftToRight);
    }
}
