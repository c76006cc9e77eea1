/*
 * Gives presenter-driven fragments one creation sequence: inflate, bind views, load the stored
 * cookie, build the presenter, check it exists, then set up views. Both pairs of hooks always run
 * in that order, and each default does nothing, so a subclass overrides whichever names it uses.
 * The presenter check runs before any view setup, so a subclass that sets neither presenter field
 * fails at creation.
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


import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

/**
 * Base for the presenter-driven fragments. onCreateView inflates getLayoutId, binds it with
 * ButterKnife, reads the login token, creates the presenter (createPresenter or initPresenter, as
 * the subclass spells it), which must then be set in presenter or mPresenter, and runs
 * initView or initViews.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    protected P mPresenter;
    /**
     * Both hold the same stored cookie. They stay empty until onCreateView reads it, and stay
     * empty if none is stored.
     */
    protected String userCookie = "";
    protected String token = "";
    protected boolean isViewCreated;

    protected abstract int getLayoutId();

    protected void createPresenter() {
    }

    protected void initPresenter() {
    }

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The cookie is read each time the view is created, so a login made since the last
        // creation is picked up.
        userCookie = Hawk.get("user_cookie", "");
        token = userCookie;
        createPresenter();
        initPresenter();
        // After this call at least one of presenter or mPresenter is non-null. Which one depends
        // on the subclass.
        checkPresenter();
        initView(view, savedInstanceState);
        initViews(view, savedInstanceState);
        // Set last, so it is true only once every hook has run. Nothing here sets it back to
        // false.
        isViewCreated = true;
        return view;
    }

    protected void checkPresenter() {
        if (presenter == null && mPresenter == null) {
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
        }
    }

    /**
     * The host activity, under each of the names the fragments use for it.
     */
    protected Activity getHostActivity() {
        // All of these getters return getActivity(), which is null while the fragment is not
        // attached.
        return getActivity();
    }

    protected Activity getHostContext() {
        return getActivity();
    }

    protected Activity getFragmentContext() {
        return getActivity();
    }

    protected Activity getActivityContext() {
        return getActivity();
    }

    protected Activity getAppContext() {
        return getActivity();
    }

    protected Activity context() {
        return getActivity();
    }

    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    /**
     * Behaves exactly like showToast. Both pass the host activity, which is null when detached.
     */
    public void showShortToast(String message) {
        ToastUtil.showToast(getActivity(), message);
    }
}
