/*
 * Shows a screen with a title bar and two entries, one for appreciations and one for posts. A
 * click on either entry logs an analytics event and opens a route, and back closes the screen.
 * Views are bound in onCreate, after the base class's onCreate returns.
 */
package com.lanrerio.comic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.activity.base.BaseSimpleActivity;
import com.lanrerio.comic.utils.RouteNavigator;

@Route(path = "/ui/release")
public class MyReleaseActivity extends BaseSimpleActivity {

    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's decor view, so the layout must already be set when
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitle.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.my_release);
    }

    /**
     * One handler serves three ids, and the switch on the view id picks the action. Any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.back, R.id.my_appreciate, R.id.my_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_appreciate:
                RouteNavigator.openRoute("/ui/userAppreciateList");
                MobclickAgent.onEvent(this,"A0715");
                break;
            case R.id.my_release:
                MobclickAgent.onEvent(this,"A0716");
                RouteNavigator.openRoute("/ui/post");
                break;
            default:
                break;
        }
    }
}
