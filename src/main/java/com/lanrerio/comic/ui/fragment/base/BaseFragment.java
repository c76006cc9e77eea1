/*
 * Base for fragments that pair with a presenter and a BaseActivity host. onAttach keeps the host,
 * and onCreateView inflates the subclass layout and binds its views with ButterKnife. It then has
 * the subclass create its presenter, fails fast if none was set, and hands off to the subclass's
 * view setup. Resume and pause are reported to the analytics agent.
 */
package com.lanrerio.comic.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    protected BaseActivity activity;

    public boolean viewCreated;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void initPresenter2();

    protected BaseActivity getBaseActivity(){
        return activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes any host that is not a BaseActivity throw ClassCastException on attach.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Views are bound before these hooks run. The presenter is checked before initViews, so
        // subclasses can use it there.
        initPresenter2();
        checkPresenter();
        initViews(view, savedInstanceState);
        viewCreated=true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    private void checkPresenter() {
        if (this.presenter == null) {
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }


    public void showToast(String msg){

    }


}
