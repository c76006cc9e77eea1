/*
 * A fragment that shows a short ranking list of one kind, selected by rankType. initView sets up a
 * linear list and an adapter, reads rankType from the arguments, and asks RankPresenter to load
 * the matching rank. Results come back through fillData, which replaces the list. The error,
 * finish and toast callbacks do nothing.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.presenter.RankPresenter;
import com.lanrerio.comic.view.SimpleDataView;
import com.lanrerio.comic.ui.adapter.HomeRanKItemAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;

public class HomeRankFragment extends BaseMvpFragment<RankPresenter> implements SimpleDataView<RankBean> {

    @BindView(R.id.recyclerView)
    RecyclerView rvRank;
    /**
     * rankType is written by newInstance and reread from the arguments in initView. Only the
     * arguments Bundle keeps it if the fragment is created again without newInstance.
     */
    private int rankType;
    private HomeRanKItemAdapter adapter;

    /**
     * rankType is set on the instance and also kept in the arguments Bundle.
     */
    public static HomeRankFragment newInstance(int rankType) {
        HomeRankFragment fragment = new HomeRankFragment();
        fragment.rankType = rankType;
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_rank_pager;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        rvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created before the request so fillData always has a list to fill.
        adapter = new HomeRanKItemAdapter(R.layout.iten_home_rank_comic);
        rvRank.setAdapter(adapter);
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent, the value already in the field is used.
            rankType = args.getInt("rankType", rankType);
        }
        // Only the third argument differs: 0 gives "6", 1 gives "4", 2 gives "7". Any other
        // rankType sends no request, so the list stays empty.
        switch (rankType) {
            case 0:
                presenter.loadRank("1", "3", "6");
                break;
            case 1:
                presenter.loadRank("1", "3", "4");
                break;
            case 2:
                presenter.loadRank("1", "3", "7");
                break;
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new RankPresenter(getHostContext(), this);
    }

    @Override
    public void showErrorView(String error) {

    }

    @Override
    public void fillData(RankBean data) {
        // The adapter's data is replaced each time; new items are not appended.
        adapter.replaceData(data.getList());
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String msg) {

    }
}
