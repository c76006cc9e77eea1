/*
 * Shows a customer-service screen with layout R.layout.activity_customer; initView sets the title
 * from the customer string and shows the back button, and tapping back finishes the activity.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.view.EmptyBaseView;
import com.lanrerio.comic.presenter.PlaceholderPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;

@Route(path = "/ui/customer")
public class CustomerServiceActivity extends BaseActivity<PlaceholderPresenter> implements EmptyBaseView {
    @BindView(R.id.title)
    TextView mTitle;
    /*后退*/
    @BindView(R.id.back)
    ImageView mBackButton;

    @Override
    protected int getLayout() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new PlaceholderPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.customer));
        // Back is made visible here, so its default visibility in the layout does not matter.
        mBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    /**
     * Left empty, so messages sent to this view are not displayed.
     */
    @Override
    public void ShowToast(String msg) {

    }
}
