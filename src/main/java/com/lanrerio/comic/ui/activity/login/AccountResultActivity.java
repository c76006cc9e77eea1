/*
 * Shows the outcome of merging two accounts: the retained account and the cancelled one side by
 * side, each with its avatar, nickname, balance, login methods and purchased-comics text. The
 * ARouter route carries a MergeUserBean as "bean", and ButterKnife binds the views. initView then
 * fills both columns from that bean. Each purchased-comics text starts collapsed to four lines
 * behind an expand icon when it is too long. A global-layout listener makes that first choice, and
 * the toggle methods take over once the user taps. The back and OK buttons only close the screen.
 */
package com.lanrerio.comic.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MergeUserBean;
import com.lanrerio.comic.ui.activity.base.BaseSimpleActivity;
import com.lanrerio.comic.utils.ImageLoader;

/**
 * Other screens open this activity through this route path and pass the merge result as the "bean"
 * extra.
 */
@Route(path = "/ui/accountResult")
public class AccountResultActivity extends BaseSimpleActivity {
    @BindView(R.id.tv_tittle_tips)
    TextView tvTittleTips;
    @BindView(R.id.current_img)
    ImageView currentImg;
    @BindView(R.id.current_name)
    TextView currentName;
    @BindView(R.id.current_balance_tittle)
    TextView currentBalanceTittle;
    @BindView(R.id.current_balance)
    TextView currentBalance;
    @BindView(R.id.current_buy_comics_tittle)
    TextView currentBuyComicsTittle;
    @BindView(R.id.current_buy_comics)
    TextView currentBuyComics;
    @BindView(R.id.current_buy_comics_img)
    ImageView currentBuyComicsImg;
    @BindView(R.id.current_type_tittle)
    TextView currentTypeTittle;
    @BindView(R.id.current_type)
    TextView currentType;
    @BindView(R.id.conflict_img)
    ImageView conflictImg;
    @BindView(R.id.conflict_destroy)
    TextView conflictDestroy;
    @BindView(R.id.conflict_name)
    TextView conflictName;
    @BindView(R.id.conflict_balance_tittle)
    TextView conflictBalanceTittle;
    @BindView(R.id.conflict_balance)
    TextView conflictBalance;
    @BindView(R.id.conflict_buy_comics_tittle)
    TextView conflictBuyComicsTittle;
    @BindView(R.id.conflict_buy_comics)
    TextView conflictBuyComics;
    @BindView(R.id.conflict_buy_comics_img)
    ImageView conflictBuyComicsImg;
    @BindView(R.id.conflict_type_tittle)
    TextView conflictTypeTittle;
    @BindView(R.id.conflict_type)
    TextView conflictType;

    /**
     * A "Toggled" flag becomes true once the layout listener has decided, or on the first tap, and
     * stops the listener from recomputing the collapsed state. An "Expanded" flag records which state the user last chose.
     */
    private boolean currentExpanded = false;
    private boolean currentToggled = false;
    private boolean conflictToggled = false;
    private boolean conflictExpanded = false;

    /**
     * Filled by the generated ARouter injector from the intent's serializable "bean" extra;
     * initView dereferences it without a null check.
     */
    @Autowired(name = "bean")
    MergeUserBean mergeUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For an activity, ButterKnife binds against the window decor view, so every @BindView id
        // must exist in activity_account_result.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_result;
    }

    @Override
    protected void initView() {
        // The retained account fills the "current" column and the cancelled account fills the
        // "conflict" column.
        MergeUserBean.RetainUserBean retainUser = mergeUser.getRetain_user();
        ImageLoader.loadUserHeader(this, retainUser.getAvatar(), currentImg);
        currentName.setText(retainUser.getNick_name());
        currentBalance.setText(String.format("正经点余额：%s", retainUser.getCoin()));

        // Builds one line per known login type, each ending in a newline, so the text keeps a
        // trailing line break. Types other than the four listed add nothing.
        StringBuilder builder = new StringBuilder();
        for(String type :retainUser.getReg_type()) {
            switch(type) {
                case "WX":
                    builder.append("微信 登录");
                    builder.append("\n");
                    break;
                case "APPLE":
                    builder.append("APPLE 登录");
                    builder.append("\n");
                    break;
                // Phone login shows the label followed directly by the number, with no separator,
                // e.g. a PHONE entry with phone 555 gives the label then 555 on one line.
                case "PHONE":
                    builder.append("手机号");
                    builder.append(retainUser.getPhone());
                    builder.append("\n");
                    break;
                case "QQ":
                    builder.append("QQ 登录");
                    builder.append("\n");
                    break;
            }
        }
        // The builder is passed as a CharSequence, so the label text is taken from its content at
        // this point.
        currentType.setText(builder);
        currentBuyComics.setText(retainUser.getBuy_cartoon());
        // The check runs here because getWidth() is 0 until layout. The listener is never removed,
        // so it decides once (its setMaxLines calls ask for another layout, which would call it
        // again and again).
        currentBuyComics.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if(currentToggled) {
                return;
            }
            // Collapse to four lines with an expand icon when the text needs more than four lines
            if(currentBuyComics.getPaint().measureText(retainUser.getBuy_cartoon()) > currentBuyComics.getWidth() * 4) {
                currentBuyComicsImg.setVisibility(View.VISIBLE);
                currentBuyComics.setMaxLines(4);
                currentBuyComics.setEllipsize(TextUtils.TruncateAt.END);
                currentBuyComicsImg.setImageResource(R.drawable.content_icon_open);
            } else {
                currentBuyComicsImg.setVisibility(View.INVISIBLE);
                // When the text fits, taps on it are disabled and the icon is hidden. INVISIBLE
                // views receive no clicks, so the section has no toggle.
                currentBuyComics.setClickable(false);
                currentBuyComics.setMaxLines(Integer.MAX_VALUE);
                currentBuyComics.setEllipsize(null);
            }
            // After this, the layout listener returns at once on every later pass, so only the
            // toggle methods change the line count.
            currentToggled = true;
        });

        // The text and its icon share one toggle so either one expands or collapses the list. A
        // tap before the first layout pass sets the toggled flag, so the listener then never
        // applies its initial choice.
        currentBuyComics.setOnClickListener(v -> toggleCurrentBuyComics());
        currentBuyComicsImg.setOnClickListener(v -> toggleCurrentBuyComics());


        MergeUserBean.CancelUserBean cancelUser = mergeUser.getCancel_user();
        conflictName.setText(cancelUser.getNick_name());
        ImageLoader.loadUserHeader(this, cancelUser.getAvatar(), conflictImg);
        conflictBalance.setText(String.format("正经点余额：%s", cancelUser.getCoin()));

        StringBuilder builder1 = new StringBuilder();
        for(String type : cancelUser.getReg_type()) {
            switch(type) {
                case "WX":
                    builder1.append("微信 登录");
                    builder1.append("\n");
                    break;
                case "APPLE":
                    builder1.append("APPLE 登录");
                    builder1.append("\n");
                    break;
                case "PHONE":
                    builder1.append("手机号");
                    builder1.append(cancelUser.getPhone());
                    builder1.append("\n");
                    break;
                case "QQ":
                    builder1.append("QQ 登录");
                    builder1.append("\n");
                    break;
            }
        }
        conflictType.setText(builder1);
        // The heading names the cancelled account first and the retained one second, matching the
        // two getters passed in that order.
        tvTittleTips.setText(String.format("账号“%s”已注销。\n账号“%s”可以用以下几种方式登录。", cancelUser.getNick_name(),retainUser.getNick_name()));

        conflictBuyComics.setText(cancelUser.getBuy_cartoon());
        conflictBuyComics.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if(conflictToggled) {
                return;
            }
            // Collapse to four lines with an expand icon when the text needs more than four lines
            if(conflictBuyComics.getPaint().measureText(cancelUser.getBuy_cartoon()) > conflictBuyComics.getWidth() * 4) {
                conflictBuyComicsImg.setVisibility(View.VISIBLE);
                conflictBuyComics.setMaxLines(4);
                conflictBuyComics.setEllipsize(TextUtils.TruncateAt.END);
                // The conflict column uses a different pair of open and close drawables from the
                // current column.
                conflictBuyComicsImg.setImageResource(R.drawable.icon_expandable_open);
            } else {
                conflictBuyComics.setClickable(false);
                conflictBuyComics.setMaxLines(Integer.MAX_VALUE);
                conflictBuyComics.setEllipsize(null);
                conflictBuyComicsImg.setVisibility(View.INVISIBLE);
            }
            conflictToggled = true;
        });

        conflictBuyComics.setOnClickListener(v -> toggleConflictBuyComics());
        conflictBuyComicsImg.setOnClickListener(v -> toggleConflictBuyComics());
    }

    /**
     * Both the back arrow and the OK button just finish the activity; the merge result is not
     * returned to the caller.
     */
    @OnClick({R.id.back, R.id.iv_ok})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.back:
            case R.id.iv_ok:
                this.finish();
                break;
        }
    }

    /**
     * Flips between four lines with an end ellipsis and unlimited lines, swapping the icon to
     * match. Because currentExpanded starts false, the first tap always expands.
     */
    private void toggleCurrentBuyComics() {
        // Setting this flag first keeps the layout pass caused by setMaxLines from undoing the
        // user's choice.
        currentToggled = true;
        if(currentExpanded) {
            currentBuyComics.setMaxLines(4);
            currentBuyComics.setEllipsize(TextUtils.TruncateAt.END);
            currentBuyComicsImg.setImageResource(R.drawable.content_icon_open);
            currentExpanded = false;
        } else {
            currentBuyComics.setMaxLines(Integer.MAX_VALUE);
            currentBuyComics.setEllipsize(null);
            currentBuyComicsImg.setImageResource(R.drawable.content_icon_close);
            currentExpanded = true;
        }
    }

    /**
     * Same state machine as toggleCurrentBuyComics, driven by the conflict column's own two flags
     * and drawables.
     */
    private void toggleConflictBuyComics() {
        conflictToggled = true;
        if(conflictExpanded) {
            conflictBuyComics.setMaxLines(4);
            conflictBuyComics.setEllipsize(TextUtils.TruncateAt.END);
            conflictBuyComicsImg.setImageResource(R.drawable.icon_expandable_open);
            conflictExpanded = false;
        } else {
            conflictBuyComics.setMaxLines(Integer.MAX_VALUE);
            conflictBuyComics.setEllipsize(null);
            conflictBuyComicsImg.setImageResource(R.drawable.icon_expandable_close);
            conflictExpanded = true;
        }
    }

}
