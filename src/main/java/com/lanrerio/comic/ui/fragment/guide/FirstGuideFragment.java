/*
 * Shows the first guide page, whose RecyclerView gets a LoopGuideAdapter and a
 * ScrollLinearLayoutManager and is then set scrolling; toast requests are ignored and the
 * presenter is a BlankPresenter.
 */
package com.lanrerio.comic.ui.fragment.guide;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.BlankPresenter;
import com.lanrerio.comic.ui.adapter.LoopGuideAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.ScrollLinearLayoutManager;
import com.lanrerio.comic.view.PlainBaseView;

public class FirstGuideFragment extends BaseMvpFragment<BlankPresenter> implements PlainBaseView {
    /**
     * Filled by FirstGuideFragment_ViewBinding, so the field must not be private.
     */
    @BindView(R.id.scroller_recycler)
    RecyclerView mScrollerRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_first;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mScrollerRecycler.setAdapter(new LoopGuideAdapter());
        // Must come before the scroll below, because RecyclerView ignores a smooth scroll while no
        // layout manager is set.
        mScrollerRecycler.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
        // Scroll toward the middle of the looping list
        mScrollerRecycler.smoothScrollToPosition(Integer.MAX_VALUE / 2);
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    protected void initPresenter() {
        presenter = new BlankPresenter(getActivity(), this);
    }
}
