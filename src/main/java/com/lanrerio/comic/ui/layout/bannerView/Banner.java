/*
 * Shows a list of items as full-size pages in a ViewPager2 that the constructor creates, with an
 * inner adapter that hands page making and binding to the holder creator. Auto-advance is one
 * Runnable that reschedules itself. restartPlay is the only place that starts it, and it is called
 * when data is set, when the view is attached and when play is switched on; detaching or switching
 * play off cancels it. The adapter shows nothing until a creator is set.
 */
package com.lanrerio.comic.ui.layout.bannerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel of pages, one per item, made and filled by a BannerHolderCreator. With more than one
 * item it moves on to the next page every few seconds (back to the first after the last) while
 * it is attached. A tap on a page reports that page's item index.
 */
public class Banner extends FrameLayout {
    private static final long PLAY_INTERVAL_MS = 3000;

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private final ViewPager2 pager;
    private final List<Object> items = new ArrayList<>();
    private BannerHolderCreator<Object, View> creator;
    private OnBannerClickListener clickListener;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // Wraps round: with 4 items, page 3 goes to (3 + 1) % 4 = 0, and the move is
                // animated every time, including the wrap.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            }
            // Reposts itself even with one item or none, so the loop runs until removeCallbacks
            // stops it; setBannerData with fewer than two items stops it through restartPlay.
            postDelayed(this, PLAY_INTERVAL_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PageAdapter());
    }

    @SuppressWarnings("unchecked")
    public void setHolderCreator(BannerHolderCreator<?, ? extends View> creator) {
        // The wildcard creator is stored as Object/View so the adapter can pass list items through
        // without knowing their type; the caller must pair the creator with data of its model
        // type.
        this.creator = (BannerHolderCreator<Object, View>) creator;
        // Refreshes the pager so pages made with the earlier creator, or pages that could not be
        // made before, are rebuilt with this one.
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setBannerData(List<?> data) {
        items.clear();
        // The items are copied into the banner's own list, so later changes to the caller's list
        // do not show; a null list empties the banner.
        if (data != null) {
            items.addAll(data);
        }
        pager.getAdapter().notifyDataSetChanged();
        // Jumps back to the first page without animation, then restarts the timer so the first
        // move comes a full interval later.
        pager.setCurrentItem(0, false);
        restartPlay();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    /** The index of the page shown. */
    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /** Starts (while attached, with more than one item) or stops moving on by itself. */
    public void setAutoPlay(boolean play) {
        if (play) {
            restartPlay();
        } else {
            removeCallbacks(playNext);
        }
    }

    private void restartPlay() {
        // Removing first means repeated calls never leave more than one tick pending.
        removeCallbacks(playNext);
        if (isAttachedToWindow() && items.size() > 1) {
            postDelayed(playNext, PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending tick is removed so nothing moves the pager while the view is off the window;
        // a later attach restarts it.
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // creator is non-null here because getItemCount reports no pages without one. viewType
            // is always the default, since the adapter does not override getItemViewType.
            View page = creator.createView(parent.getContext(), viewType);
            // ViewPager2 needs every page to fill it.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            creator.bindView(holder.itemView.getContext(), items.get(position), position, holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so a page that
                // has moved reports its current index; NO_POSITION during a data change is
                // ignored.
                int index = holder.getBindingAdapterPosition();
                if (clickListener != null && index != RecyclerView.NO_POSITION) {
                    clickListener.onBannerClick(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports no pages until a creator is set, so onCreateViewHolder is never reached with
            // a null creator.
            return creator == null ? 0 : items.size();
        }
    }
}
