/*
 * Binds a single-type list of appreciation articles: the author avatar sized to 40dp, a decoration
 * frame 1.3 times that size that is hidden when there is no decoration URL, the title, text,
 * counts and cover image. Row taps open the detail route, avatar taps open the author's page, and
 * share taps show a share popup; row and share taps each log an analytics event first. Unlike
 * IssueAllListAdapter it takes its layout from the caller and has no listener, so only the data
 * needs to be supplied.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

public class IssueAppreciateAdapter extends BaseQuickAdapter<AppreciateBean.ListBean, BaseViewHolder> {

    /**
     * The layout passed in must contain every view id that convert looks up.
     */
    public IssueAppreciateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppreciateBean.ListBean item) {

        ImageView image = helper.getView(R.id.image);
        TextView tvShare = helper.getView(R.id.share_num);
        LinearLayout issueLayout = helper.getView(R.id.issue_layout);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView ivAvatarFrame = helper.getView(R.id.iv_avatar_frame);

        ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(mContext, 40);
        layoutParams.width = DisplayUtil.dip2px(mContext, 40);
        ivAvatar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams frameLayoutParams = ivAvatarFrame.getLayoutParams();
        // The frame is 1.3 times the avatar's pixel size, truncated; for example, 156 px for a 120
        // px avatar.
        frameLayoutParams.height = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
        frameLayoutParams.width = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
        ivAvatarFrame.setLayoutParams(frameLayoutParams);

        ImageLoader.loadUserHeader(mContext, item.getUser_avatar(), ivAvatar);
        // INVISIBLE keeps the frame's space in the layout when there is no decoration.
        if (TextUtils.isEmpty(item.getDecorate_img())) {
            ivAvatarFrame.setVisibility(View.INVISIBLE);
        } else {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getDecorate_img(), ivAvatarFrame);
        }

        helper.setText(R.id.name, item.getUser_nick_name())
                .setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.title, TextFormatter.format(item.getTitle()))
                .setText(R.id.content, TextFormatter.format(item.getContent()));
        helper.setText(R.id.comment_num, item.getComment_count())
                .setText(R.id.share_num, item.getShare_total());
        ImageLoader.loadImage(mContext, item.getFocus_img(), image);
        // Each bind replaces the click listeners, so a recycled row always acts on its current
        // item.
        issueLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A1011");
            RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getId(), "gone");
        });
        tvShare.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A1013");
            // The item's own id and the literal "2" go to the popup with the share title, image,
            // URL and text; getShare() must be non-null at tap time.
            new XPopup.Builder(mContext)
                    .asCustom(new SharePopup(mContext, item.getShare().getTitle(), item.getShare().getImg(),
                            item.getShare().getUrl(), item.getShare().getContent(), item.getId(), "2")).show();
        });
        ivAvatar.setOnClickListener(v -> RouteNavigator.openItemById("/ui/connoisseur", item.getUser_id()));
    }
}
