/*
 * Shows the second guide page as the fixed fragment_guide_second layout: initView sets nothing up,
 * ShowToast drops its message, and initPresenter attaches a BlankPresenter built from the host
 * activity and this view.
 */
package com.lanrerio.comic.ui.fragment.guide;

import android.os.Bundle;
import android.view.View;

import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.BlankPresenter;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.view.PlainBaseView;

public class GuideSecondFragment extends BaseMvpFragment<BlankPresenter> implements PlainBaseView {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_second;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    protected void initPresenter() {
        presenter = new BlankPresenter(getActivity(), this);
    }
}
