/*
 * Binds a mixed feed in which each entry is either a user post (view type 1, read from
 * getMoments()) or an appreciation article (view type 2, read from getAppreciate()), and the
 * entry's item type selects the layout. Post rows show the author avatar with an optional
 * decoration frame, the text, the like state, and zero, one or a grid of images. Tapping an image
 * opens a full-screen preview through showPreview, which uses the Activity given to the
 * constructor. Like taps and row taps on posts go to the OnAllListActionListener, so setListener
 * must be called before the user can tap, while appreciation rows handle their own navigation and
 * sharing.
 */
package com.lanrerio.comic.ui.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.JournalAllListBean;
import com.lanrerio.comic.ui.layout.EllipsizeTextView;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries must report item type 1 or 2; for any other type the switch in convert has no case, so
 * the row is left unbound.
 */
public class IssueAllListAdapter extends BaseMultiItemQuickAdapter<JournalAllListBean.ListBean, BaseViewHolder> {

    /**
     * Used only by showPreview to launch the image preview; mContext from the base adapter serves
     * everything else.
     */
    private Activity activity;
    /**
     * Stays null until setListener is called, and the post click lambdas call it without a check.
     */
    private OnAllListActionListener listener;

    public IssueAllListAdapter(List<JournalAllListBean.ListBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        // The numbers 1 and 2 must match the item type each ListBean returns: 1 inflates the post
        // layout and 2 the appreciation layout.
        addItemType(1, R.layout.item_list_issue);
        addItemType(2, R.layout.item_list_issue_all_appreciate);// 赏析
    }

    public void setListener(OnAllListActionListener listener) {
        this.listener = listener;
    }

    /**
     * The base adapter calls this for every bind, including recycled rows, so each visibility,
     * size and listener is set on every pass rather than kept from the previous item.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, JournalAllListBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                EllipsizeTextView tvContent = helper.getView(R.id.content);
                // Caps post text at four lines.
                tvContent.setMaxLines(4);
                TextView tvZanNum = helper.getView(R.id.zan_num);
                ImageView image = helper.getView(R.id.image);
                CardView imgLayout = helper.getView(R.id.img_layout);
                LinearLayout issueLayout = helper.getView(R.id.issue_layout);
                RelativeLayout imgLayout2 = helper.getView(R.id.image_layout);
                RecyclerView childRecycler = helper.getView(R.id.childRecycler);

                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                ImageView ivAvatarFrame = helper.getView(R.id.iv_avatar_frame);

                // Forces the avatar to a 40dp square, converted to pixels, on every bind whatever
                // the layout XML says.
                ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(mContext, 40);
                layoutParams.width = DisplayUtil.dip2px(mContext, 40);
                ivAvatar.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams frameLayoutParams = ivAvatarFrame.getLayoutParams();
                // The decoration frame is 1.3 times the avatar's pixel size, truncated by the int
                // cast; for example, if dip2px returns 120 the frame is 156 by 156.
                frameLayoutParams.height = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
                frameLayoutParams.width = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
                ivAvatarFrame.setLayoutParams(frameLayoutParams);

                // Every field in this branch comes from getMoments(), which must be non-null for
                // type 1 entries.
                ImageLoader.loadUserHeader(mContext, item.getMoments().getAvatar(), ivAvatar);
                if (TextUtils.isEmpty(item.getMoments().getDecorate_img())) {
                    // INVISIBLE rather than GONE keeps the frame's space in the layout when there
                    // is no decoration.
                    ivAvatarFrame.setVisibility(View.INVISIBLE);
                } else {
                    ivAvatarFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageDirect(mContext, item.getMoments().getDecorate_img(), ivAvatarFrame);
                }

                helper.setText(R.id.name, item.getMoments().getNick_name())
                        .setText(R.id.time, item.getMoments().getCreate_time());

                helper.setText(R.id.comment_num, item.getMoments().getComment_count())
                        .setText(R.id.zan_num, item.getMoments().getFingers());

                helper.setText(R.id.content, TextFormatter.format(item.getMoments().getContent()));

                // The formatted text is set even when the content is empty, and this check on the
                // raw content then hides the view so it takes no space.
                if (TextUtils.isEmpty(item.getMoments().getContent())) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                }

                // Only the exact string "0" means not liked (grey text, outline icon), and any
                // other value gets the highlighted style; is_finger must be non-null because
                // equals is called on it.
                if (item.getMoments().getIs_finger().equals("0")) {
                    tvZanNum.setTextColor(mContext.getResources().getColor(R.color.unClickableCodeTextColor));
                    tvZanNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.issue_zan_nor), null, null, null);
                } else {
                    tvZanNum.setTextColor(mContext.getResources().getColor(R.color.buttonClickableBgColor));
                    tvZanNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.issue_zan_sel), null, null, null);
                }

                // img_count must be a decimal integer string, because parseInt throws on anything
                // else. When it is empty, the image views are hidden.
                if (!TextUtils.isEmpty(item.getMoments().getImg_count())) {
                    int imgCount = Integer.parseInt(item.getMoments().getImg_count());
                    // A single image goes large into the card with the grid hidden, and the URL
                    // list must hold at least one entry.
                    if (imgCount == 1) {
                        childRecycler.setVisibility(View.GONE);
                        imgLayout.setVisibility(View.VISIBLE);
                        imgLayout2.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageDirect(mContext, item.getMoments().getImgs().getList().get(0), image);
                        // The preview starts at index 0 of the info list, which is separate from
                        // the thumbnail list loaded above.
                        image.setOnClickListener(view -> showPreview(0, item.getMoments().getImgs().getInfo()));
                    } else if (imgCount > 1) {
                        imgLayout.setVisibility(View.GONE);
                        imgLayout2.setVisibility(View.VISIBLE);
                        childRecycler.setVisibility(View.VISIBLE);
                        childRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                        IssueImgAdapter postImgAdapter = new IssueImgAdapter(R.layout.item_issue_child_img, imgCount, "list");
                        childRecycler.setAdapter(postImgAdapter);
                        // At most three thumbnails are shown: for imgCount 5, list entries 0 to 2
                        // are bound and IssueImgAdapter puts a "5图" badge on the third. subList(0,
                        // 3) needs the list to hold at least three entries.
                        if (imgCount > 3) {
                            postImgAdapter.replaceData(item.getMoments().getImgs().getList().subList(0, 3));
                        } else {
                            postImgAdapter.replaceData(item.getMoments().getImgs().getList());
                        }
                        // The tapped grid position (0 to 2) becomes the start index into the info
                        // list.
                        postImgAdapter.setOnItemClickListener((adapter, v, position) -> showPreview(position, item.getMoments().getImgs().getInfo()));
                    } else {
                        // A count of zero or below hides every image view, the same as an empty
                        // count.
                        childRecycler.setVisibility(View.GONE);
                        imgLayout.setVisibility(View.GONE);
                        imgLayout2.setVisibility(View.GONE);
                    }
                } else {
                    childRecycler.setVisibility(View.GONE);
                    imgLayout.setVisibility(View.GONE);
                    imgLayout2.setVisibility(View.GONE);
                }
                // The position is read at tap time, not at bind time, so it follows later inserts
                // or moves; RecyclerView gives NO_POSITION (-1) while the row is being removed.
                tvZanNum.setOnClickListener(view -> listener.onZanClick(item, helper.getAdapterPosition(), tvZanNum));
                issueLayout.setOnClickListener(v -> {
                    // Logs an analytics event before handing the tap to the listener.
                    MobclickAgent.onEvent(mContext, "A1004");
                    listener.onItemClick(item, helper.getAdapterPosition());
                });
                break;
            case 2:
                // Every field in this branch comes from getAppreciate(), which must be non-null
                // for type 2 entries.
                ImageView imgAppreciate = helper.getView(R.id.image);
                TextView tvShare2 = helper.getView(R.id.share_num);
                LinearLayout issueLayout2 = helper.getView(R.id.issue_layout);
                helper.setText(R.id.name, item.getAppreciate().getUser_nick_name())
                        .setText(R.id.time, item.getAppreciate().getCreate_time());
                helper.setText(R.id.title, TextFormatter.format(item.getAppreciate().getTitle()))
                        .setText(R.id.content, TextFormatter.format(item.getAppreciate().getContent()));
                helper.setText(R.id.comment_num, item.getAppreciate().getComment_count())
                        .setText(R.id.share_num, item.getAppreciate().getShare_total());
                ImageLoader.loadImage(mContext, item.getAppreciate().getFocus_img(), imgAppreciate);

                ImageView ivAvatar2 = helper.getView(R.id.iv_avatar);
                ImageView ivAvatarFrame2 = helper.getView(R.id.iv_avatar_frame);

                // Uses the same 40dp avatar and 1.3-times frame sizing as the post branch.
                ViewGroup.LayoutParams layoutParams2 = ivAvatar2.getLayoutParams();
                layoutParams2.height = DisplayUtil.dip2px(mContext, 40);
                layoutParams2.width = DisplayUtil.dip2px(mContext, 40);
                ivAvatar2.setLayoutParams(layoutParams2);

                ViewGroup.LayoutParams frameLayoutParams2 = ivAvatarFrame2.getLayoutParams();
                frameLayoutParams2.height = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
                frameLayoutParams2.width = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
                ivAvatarFrame2.setLayoutParams(frameLayoutParams2);

                ImageLoader.loadUserHeader(mContext, item.getAppreciate().getUser_avatar(), ivAvatar2);
                if (TextUtils.isEmpty(item.getAppreciate().getDecorate_img())) {
                    ivAvatarFrame2.setVisibility(View.INVISIBLE);
                } else {
                    ivAvatarFrame2.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageDirect(mContext, item.getAppreciate().getDecorate_img(), ivAvatarFrame2);
                }

                // Row taps go straight to the detail route with the appreciation id, not through
                // the listener, so they work even if setListener was never called.
                issueLayout2.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mContext, "A1004");
                    RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getAppreciate().getId(), "gone");
                });
                // The popup gets the appreciation's share title, image, URL and text, but the id
                // comes from the outer list entry, and the literal "2" is passed as in
                // IssueAppreciateAdapter; getShare() must be non-null at tap time.
                tvShare2.setOnClickListener(v -> {
                    new XPopup.Builder(mContext)
                            .asCustom(new SharePopup(mContext, item.getAppreciate().getShare().getTitle(),
                                    item.getAppreciate().getShare().getImg(),
                                    item.getAppreciate().getShare().getUrl(),
                                    item.getAppreciate().getShare().getContent(), item.getId(), "2")).show();
                });
                // Avatar taps open the author's page by user id.
                ivAvatar2.setOnClickListener(v -> RouteNavigator.openItemById("/ui/connoisseur", item.getAppreciate().getUser_id()));
                break;
        }
    }

    /**
     * Wraps each path in a LocalMedia in the same order, so pos indexes the same list, then opens
     * the external preview at pos; pathList must be non-null.
     */
    private void showPreview(int pos, List<String> pathList) {
        List<LocalMedia> img = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(pathList.get(i));
            img.add(localMedia);
        }
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)// 主题样式设置
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 支持自动旋转
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .openExternalPreview(pos, img);
        // The analytics event is logged after the preview is requested.
        MobclickAgent.onEvent(mContext, "A1005");
    }

    /**
     * Implemented by the host screen; position is the row's adapter position at tap time, and
     * onZanClick also receives the tapped like view so the handler can restyle it or change its
     * count directly.
     */
    public interface OnAllListActionListener {

        void onZanClick(JournalAllListBean.ListBean data, int position, TextView tvZanNum);

        void onItemClick(JournalAllListBean.ListBean data, int position);
    }
}
