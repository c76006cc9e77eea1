/*
 * Shows one of several web pages in an embedded AgentWeb view, choosing the page and the header
 * title from the "type" value passed when this screen is opened through the "/ui/h5" route.
 * initView makes the back arrow visible, runs ARouter injection to fill pageType, then switches on
 * that value. Most types load bundled asset pages. The "ask" and "createIssue" types load remote
 * pages, and they also reset the container's margins and hide the vertical scrollbar. The back
 * arrow finishes the activity.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.EmptyPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.view.TypedBaseView;

/**
 * Navigation to "/ui/h5" opens this activity. Callers choose the page through the "type" extra,
 * which H5Activity$$ARouter$$Autowired copies into pageType.
 */
@Route(path = "/ui/h5")
public class H5Activity extends BaseActivity<EmptyPresenter> implements TypedBaseView {

    @BindView(R.id.layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Holds the web controller created in initView. Only the ask and createIssue branches use it
     * afterwards, to reach the WebView.
     */
    private AgentWeb agentWeb;

    /**
     * Set only by the ARouter.inject call in initView, through the key "type".
     */
    @Autowired(name = "type")
    String pageType;

    @Override
    protected void initPresenter(Intent intent) {
        // Hands this activity to both constructor parameters of EmptyPresenter.
        mPresenter = new EmptyPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        // Injection has to run before the switch, because pageType stays unset until this call
        // fills it from the intent.
        ARouter.getInstance().inject(this);
        switch(pageType){
            case "about":
                mTitle.setText(getResources().getString(R.string.about_comic));
                // Each branch attaches a new AgentWeb inside mLinearLayout at match-parent size
                // (-1 is MATCH_PARENT), with a progress indicator in colorTrans at height 3, and
                // then loads its page.
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                        .createAgentWeb()
                        .ready()
                        .go("file:///android_asset/about_h5.html");
                break;
            case "privacy":
                mTitle.setText(getResources().getString(R.string.copyright));
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                        .createAgentWeb()
                        .ready()
                        .go("file:///android_asset/privacy_h5.html");
                break;
            case "recharge":
                mTitle.setText(getResources().getString(R.string.recharge_h5));
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                        .createAgentWeb()
                        .ready()
                        .go("file:///android_asset/recharge_h5.html");
                break;
            case "ask":
                mTitle.setText("彩条规则说明");
                // Copies the container's current width and height into fresh params with all four
                // margins at zero, so the remote page fills the area edge to edge.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLinearLayout.getLayoutParams());
                params.setMargins(0,0,0,0);
                mLinearLayout.setLayoutParams(params);
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                        .createAgentWeb()
                        .ready()
                        .go("https://app.comicreader.example/product/assistrule");
                // Hides the WebView's vertical scrollbar. Only the two remote pages do this.
                agentWeb.getWebCreator().getWebView()
                        .setVerticalScrollBarEnabled(false);
                break;
            case "createIssue":
                mTitle.setText("创刊规则");
                // Same margin reset as the ask branch.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mLinearLayout.getLayoutParams());
                params1.setMargins(0,0,0,0);
                mLinearLayout.setLayoutParams(params1);
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                        .createAgentWeb()
                        .ready()
                        .go("https://app.comicreader.example/journal/rule");
                agentWeb.getWebCreator().getWebView()
                        .setVerticalScrollBarEnabled(false);
                break;
            case "cancel":
                mTitle.setText(getResources().getString(R.string.cancel_h5));
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                        .createAgentWeb()
                        .ready()
                        .go("file:///android_asset/usercancel.html");
                break;
            default:
                // Any string not matched above, such as a misspelled type, falls through to the
                // agreement page.
                mTitle.setText(getResources().getString(R.string.agreement));
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(getColor(R.color.colorTrans), 3)
                        .createAgentWeb()
                        .ready()
                        .go("file:///android_asset/agreement_h5.html");
                break;
        }
    }

    /**
     * Required by TypedBaseView. This screen shows no toasts, so the message is discarded.
     */
    @Override
    public void ShowToast(String msg) {

    }

    /**
     * Wired to the back view by H5Activity_ViewBinding through a debouncing listener, so a rapid
     * double tap calls finish once.
     */
    @OnClick(R.id.back)
    public void toFinish(View v){
        finish();
    }
}
