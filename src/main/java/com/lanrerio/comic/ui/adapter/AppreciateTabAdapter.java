/*
 * Renders a row of tabs and highlights the one whose index equals the public selectedPosition
 * field, which the constructor sets. The selected tab shows the underline and bold text, and its
 * layout is disabled. The other tabs are plain, stay clickable and forward taps to the optional
 * TabClickListener. Nothing here changes selectedPosition on click, so the caller must update it
 * and refresh the rows to move the highlight.
 */
package com.lanrerio.comic.ui.adapter;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;

/**
 * 最新评论顶部tab适配器
 */
public class AppreciateTabAdapter extends BaseQuickAdapter<NewAppreciateListBean.ListEntity , BaseViewHolder> {
    private TabClickListener tabListener;
    public int selectedPosition = 0;

    public AppreciateTabAdapter(int selectedPosition) {
        super(R.layout.item_appreciate_tab);
        this.selectedPosition = selectedPosition;
    }

    public void setTabListener(TabClickListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewAppreciateListBean.ListEntity item) {
        final ConstraintLayout layout = helper.getView(R.id.layout);
        final AppCompatImageView line = helper.getView(R.id.line);
        final AppCompatTextView tab = helper.getView(R.id.tab);

        helper.setText(R.id.tab, item.getName());
        // Compares with the holder's current adapter position. Both branches set every property
        // because holders are reused across positions.
        if (selectedPosition == helper.getAdapterPosition()) {
            line.setVisibility(View.VISIBLE);
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // A disabled view does not perform clicks, so tapping the tab that is already selected
            // never reaches the listener.
            layout.setClickable(false);
            layout.setEnabled(false);
        } else {
            line.setVisibility(View.GONE);
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            layout.setClickable(true);
            layout.setEnabled(true);
        }

        layout.setOnClickListener(v -> {
            // The position is read at click time rather than bind time, so it stays current after
            // items move. Taps are ignored while no listener is set.
            if (tabListener != null)
                tabListener.onTabClick(v, item, helper.getAdapterPosition());
        });
    }

    /**
     * Receives the tapped view, the tab's item and its adapter position.
     */
    public interface TabClickListener {
        void onTabClick(View v, NewAppreciateListBean.ListEntity item, int position);
    }
}
