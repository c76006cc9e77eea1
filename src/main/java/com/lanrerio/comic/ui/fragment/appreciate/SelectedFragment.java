/*
 * Shows a user's connoisseur content as two lists, good and new, stacked inside a
 * NestedScrollView. initView reads userId from the arguments, gives both RecyclerViews
 * non-scrolling layout managers and adapters, and asks the presenter to load. The presenter
 * answers through fillData, which either shows the empty layout or fills both adapters. Hiding the
 * page scrolls it back to the top. The error, toast and finish callbacks do nothing.
 */
package com.lanrerio.comic.ui.fragment.appreciate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ConnoisseurBean;
import com.lanrerio.comic.presenter.ConnoisseurPresenter;
import com.lanrerio.comic.view.SimpleView;
import com.lanrerio.comic.ui.adapter.connoisseur.SelectedAdapter;
import com.lanrerio.comic.ui.adapter.connoisseur.goodAdapter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectedFragment extends BaseMvpFragment<ConnoisseurPresenter> implements SimpleView<ConnoisseurBean> {


    @BindView(R.id.recycler_good)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_new)
    RecyclerView nRecyclerView;
    @BindView(R.id.scroll)
    NestedScrollView mScroll;    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.end_layout)
    RelativeLayout mEndLayout;
    @BindView(R.id.data_layout)
    LinearLayout mDataLayout;
    private String userId;
    private Bundle arguments;
    private SelectedAdapter selectedAdapter;
    private goodAdapter goodsAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected;
    }

    @Override
    protected void createPresenter() {
        presenter = new ConnoisseurPresenter(getFragmentContext(),this);
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        arguments = getArguments();
        // userId is the only input to the load, so the arguments must contain it before the view
        // is built.
        userId = arguments.getString("userId");
        //创建recyclerview布局管理者
        NoScrollGridLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(getFragmentContext(), 1);
        // Each list's own scrolling is turned off so that the outer NestedScrollView scrolls both
        // lists together.
        linearLayoutManager.setCanScroll(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        goodsAdapter=new goodAdapter(R.layout.item_connoiseur);
        mRecyclerView.setAdapter(goodsAdapter);

        NoScrollGridLayoutManager newLayoutManager = new NoScrollGridLayoutManager(getFragmentContext(), 1);
        newLayoutManager.setCanScroll(false);
        nRecyclerView.setLayoutManager(newLayoutManager);
        selectedAdapter=new SelectedAdapter(R.layout.item_connoiseur);
        nRecyclerView.setAdapter(selectedAdapter);
        presenter.loadConnoisseurs(userId);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when the view exists and the page is being hidden does the scroll reset, so the
        // page opens at the top next time.
        if (isViewCreated && !isVisibleToUser)
            mScroll.scrollTo(0, 0);

    }

    @Override
    public void fillData(ConnoisseurBean connoisseurBean) {
        List<ConnoisseurBean.GoodBean> goodBeanList=new ArrayList<>();
        List<ConnoisseurBean.NewBean> newBeanList=new ArrayList<>();
        // The response lists are copied into new lists, and the adapters receive these copies.
        goodBeanList.addAll(connoisseurBean.getGood());
        newBeanList.addAll(connoisseurBean.getNewX());


        // The empty layout appears only when both lists are empty. If just one list has items, the
        // data layout and end layout are shown and the empty list's section shows no rows.
        if(goodBeanList.size()==0&&newBeanList.size()==0){
            mEmptyLayout.setVisibility(View.VISIBLE);
            mDataLayout.setVisibility(View.GONE);
            mEndLayout.setVisibility(View.GONE);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
            mDataLayout.setVisibility(View.VISIBLE);
            mEndLayout.setVisibility(View.VISIBLE);
            // Good items go to goodsAdapter on mRecyclerView, and new items to selectedAdapter on
            // nRecyclerView.
            goodsAdapter.replaceData(goodBeanList);
            selectedAdapter.replaceData(newBeanList);

        }

    }

    @Override
    public void showErrorView(String errorMessage) {

    }

    @Override
    public void ShowToast(String toast) {

    }

    @Override
    public void getDataFinish() {

    }
}
