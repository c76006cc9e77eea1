/*
 * Shows a notice in one of two ways, chosen in initView. When a url extra arrives, that address
 * loads into a web container inside mLinearLayout. Otherwise NoticeDetailPresenter is asked for
 * the notice by id, and fillData renders the returned HTML in a second container inside the scroll
 * view. ARouter injection has to run before url, id or title are read, because only it fills them
 * from the intent. Each branch toggles visibility so that only one of the two containers shows.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NoticeDetailBean;
import com.lanrerio.comic.presenter.NoticeDetailPresenter;
import com.lanrerio.comic.view.NoticeDetailView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;

@Route(path = "/ui/web")
public class NoticeInfoWebActivity extends BaseActivity<NoticeDetailPresenter> implements NoticeDetailView<NoticeDetailBean> {
    @BindView(R.id.layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.layout_scroll)
    LinearLayout mLinearLayoutScroll;
    @BindView(R.id.scroll_layout)
    NestedScrollView mScrollView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @Autowired(name = "url")
    String url;
    @Autowired(name = "id")
    String noticeId;
    @Autowired(name = "title")
    String pageTitle;
    private AgentWeb agentWeb;

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NoticeDetailPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Must come first: pageTitle, url and noticeId stay null until injection copies them from
        // the intent.
        ARouter.getInstance().inject(this);
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText(pageTitle);
        // An empty or null url picks the presenter path. For example, a launch carrying only id
        // "5" calls loadNoticeDetail("5"), and the page appears later in fillData.
        if (TextUtils.isEmpty(url)) {
            mPresenter.loadNoticeDetail(noticeId);
        } else {
            // Both -1 values are MATCH_PARENT, so the web view fills mLinearLayout, and the
            // progress indicator is drawn in the green color.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(getColor(R.color.colorGreen), 3)
                    .createAgentWeb()
                    .ready()
                    .go(url);
            mLinearLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillData(NoticeDetailBean bean) {
        // The second container goes into the scroll view's inner layout with a transparent
        // indicator. The content is then loaded as text/html in UTF-8 through loadData, so it is
        // treated as markup rather than as an address.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayoutScroll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                .createAgentWeb()
                .ready()
                .go(bean.getContent());
        agentWeb.getUrlLoader().loadData(bean.getContent(), "text/html; charset=UTF-8", null);
        // Reverses the url branch of initView: the plain layout is hidden and the scroll view is
        // shown.
        mLinearLayout.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter's error, finish and toast callbacks do nothing here, so a failed detail load
     * leaves only the title on screen.
     */
    @Override
    public void showErrorView(String Error) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String ErrorToast) {

    }
}
