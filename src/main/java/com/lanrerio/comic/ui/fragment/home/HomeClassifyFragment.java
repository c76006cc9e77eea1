/*
 * Shows the comics of one category as a three-column grid. newInstance records the category id,
 * and initViews sets up the grid and asks ComicListPresenter2 to load the list. The presenter
 * hands the result back through showAllComics, which either fills the adapter or shows the
 * empty-state text.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.presenter.ComicListPresenter2;
import com.lanrerio.comic.view.AllComicsView;
import com.lanrerio.comic.ui.adapter.HomeClassifyAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;

/**
 * 分类界面
 */
public class HomeClassifyFragment extends BaseMvpFragment<ComicListPresenter2> implements AllComicsView {
    private HomeClassifyAdapter classifyAdapter;
    private String classifyId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * classifyId is kept in a field and in the arguments Bundle. A fragment recreated
     * by the system reads it back from the arguments when initViews loads the list.
     */
    public static HomeClassifyFragment newInstance(String classifyId) {
        HomeClassifyFragment fragment = new HomeClassifyFragment();
        fragment.classifyId = classifyId;
        Bundle bundle = new Bundle();
        bundle.putString("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_classify;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Turns off nested scrolling for the grid so it does not take part in scroll events with
        // an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        classifyAdapter = new HomeClassifyAdapter(R.layout.item_home_new);
        recyclerView.setAdapter(classifyAdapter);
        if (getArguments() != null) {
            // The current field value is the fallback when the Bundle has no classifyId key.
            classifyId = getArguments().getString("classifyId", classifyId);
        }
        // The list request goes out once per initViews; its answer arrives in showAllComics.
        mPresenter.loadComicList("1", "3", classifyId);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ComicListPresenter2(getHostActivity(), this);
    }


    @Override
    public void showAllComics(AllComicListBean bean) {
        // An empty list shows tv_no_data and hides the grid with INVISIBLE, which keeps its space
        // in the layout. The adapter keeps whatever data it held before.
        if (bean.getList().size() <= 0) {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            classifyAdapter.replaceData(bean.getList());
        }

    }

    /**
     * Presenter messages are dropped here, so nothing is shown to the user.
     */
    @Override
    public void ShowToast(String msg) {

    }

}
