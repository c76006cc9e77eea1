/*
 * Binds a two-layout list in which view type 1 shows a user post and view type 2 shows an
 * appreciation article, both labelled with the same comic name and comic id given to the
 * constructor. Each row fills its avatar, decoration frame, texts and counters from the bean's
 * getMoments() or getAppreciate() data. It then wires its click handlers. Like and post-area taps
 * on type 1 rows are passed to the AppreciateActionListener with the row's current position, so
 * setOnItemActionListener must be called before users can tap those views. Article rows handle
 * their own taps by opening routes or a share popup. Image taps in post rows go through
 * previewImages, which opens a full-screen preview on the stored Activity.
 */
package com.lanrerio.comic.ui.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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
 * 分类鉴赏二级列表view
 */
public class NewAppreciateAllListAdapter extends BaseMultiItemQuickAdapter<JournalAllListBean.ListBean, BaseViewHolder> {

    /**
     * Kept separately from mContext because PictureSelector.create in previewImages is given this
     * Activity.
     */
    private Activity activity;

    /**
     * Shared by every row: comicName fills each comic_name label and comicId is the id opened when
     * that label is tapped.
     */
    private String comicName;
    private String comicId;
    /**
     * Receives the like and post-area taps from type 1 rows; other taps never reach it.
     */
    private AppreciateActionListener listener;
    public void setOnItemActionListener(AppreciateActionListener listener){
        this.listener = listener;
    }

    /**
     * Registers the layout for each view type: 1 maps to item_list_new_appreciate (posts) and 2
     * maps to item_list_new_all_appreciate (articles).
     */
    public NewAppreciateAllListAdapter(List<JournalAllListBean.ListBean> data, Activity activity, String comicName, String comicId) {
        super(data);
        this.activity = activity;
        this.comicName = comicName;
        this.comicId = comicId;
        addItemType(1, R.layout.item_list_new_appreciate);
        addItemType(2, R.layout.item_list_new_all_appreciate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JournalAllListBean.ListBean item) {
        // A holder whose view type is neither 1 nor 2 falls through the switch and is left
        // unbound.
        switch (holder.getItemViewType()) {
            case 1: {//动态
                //ui
                EllipsizeTextView content = holder.getView(R.id.content);
                ImageView imageLine = holder.getView(R.id.image_line);
                TextView tvComicName = holder.getView(R.id.comic_name);
                // Post text is capped at four lines in the list.
                content.setMaxLines(4);
                TextView tvZan = holder.getView(R.id.zan_num);
                ImageView image = holder.getView(R.id.image);
                CardView imgLayout = holder.getView(R.id.img_layout);
                LinearLayout issueLayout = holder.getView(R.id.issue_layout);
                RelativeLayout imageLayout = holder.getView(R.id.image_layout);
                RecyclerView childRecycler = holder.getView(R.id.childRecycler);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                ImageView iv_avatar_frame = holder.getView(R.id.iv_avatar_frame);

                // The avatar is forced to 40 dp on every bind, whatever size the layout declares.
                ViewGroup.LayoutParams params = iv_avatar.getLayoutParams();
                params.height = DisplayUtil.dip2px(mContext, 40);
                params.width = DisplayUtil.dip2px(mContext, 40);
                iv_avatar.setLayoutParams(params);

                // The decoration frame is 1.3 times the avatar's size so it can surround it; the
                // cast truncates, so if dip2px returns 105 the frame is (int) 136.5 = 136 px on
                // each side.
                ViewGroup.LayoutParams layoutParams = iv_avatar_frame.getLayoutParams();
                layoutParams.width = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
                layoutParams.height = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);

                iv_avatar_frame.setLayoutParams(layoutParams);

                ImageLoader.loadUserHeader(mContext, item.getMoments().getAvatar(), iv_avatar);
                // An empty decoration URL makes the frame INVISIBLE rather than GONE, so it still
                // takes space and the avatar does not shift; the visibility is set on every bind
                // because holders are recycled.
                if (TextUtils.isEmpty(item.getMoments().getDecorate_img())) {
                    iv_avatar_frame.setVisibility(View.INVISIBLE);
                } else {
                    iv_avatar_frame.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageDirect(mContext, item.getMoments().getDecorate_img(), iv_avatar_frame);
                }


                // The divider above the row is hidden only for the first row.
                if (holder.getAdapterPosition() == 0) {
                    imageLine.setVisibility(View.GONE);
                } else {
                    imageLine.setVisibility(View.VISIBLE);
                }
                //data
                holder.setText(R.id.name, item.getMoments().getNick_name())
                        .setText(R.id.time, item.getMoments().getCreate_time());
                holder.setText(R.id.comment_num, item.getMoments().getComment_count())
                        .setText(R.id.zan_num, item.getMoments().getFingers());
                holder.setText(R.id.comic_name, comicName);
                holder.setText(R.id.content, TextFormatter.format(item.getMoments().getContent()));

                // The formatted text is always set, but the view is hidden when the raw content is
                // empty.
                if (TextUtils.isEmpty(item.getMoments().getContent())) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                }

                // An is_finger value of exactly "0" gets the unClickableCodeTextColor and
                // issue_zan_nor icon; any other value gets buttonClickableBgColor and
                // issue_zan_sel.
                if (item.getMoments().getIs_finger().equals("0")) {
                    tvZan.setTextColor(mContext.getResources().getColor(R.color.unClickableCodeTextColor));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.issue_zan_nor);
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    tvZan.setTextColor(mContext.getResources().getColor(R.color.buttonClickableBgColor));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.issue_zan_sel);
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                // The image area depends on the img_count string. Empty hides all three image
                // containers. "1" shows the first URL of getImgs().getList() in the card. Values
                // above 1 show a 3-column grid. "0" or below hides everything, as in the empty
                // case.
                if (TextUtils.isEmpty(item.getMoments().getImg_count())) {
                    childRecycler.setVisibility(View.GONE);
                    imgLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                } else {
                    if (Integer.parseInt(item.getMoments().getImg_count()) == 1) {
                        childRecycler.setVisibility(View.GONE);
                        imgLayout.setVisibility(View.VISIBLE);
                        imageLayout.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageDirect(mContext, item.getMoments().getImgs().getList().get(0), image);
                        // The thumbnail comes from getList(), but the preview uses getInfo(),
                        // opened at index 0.
                        image.setOnClickListener(v -> {
                            previewImages(0, item.getMoments().getImgs().getInfo());
                        });
                    } else if (Integer.parseInt(item.getMoments().getImg_count()) > 1) {
                        imgLayout.setVisibility(View.GONE);
                        imageLayout.setVisibility(View.VISIBLE);
                        childRecycler.setVisibility(View.VISIBLE);
                        childRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                        // A fresh grid adapter and layout manager are created on every bind; the
                        // full image count and the "list" flag go to IssueImgAdapter.
                        IssueImgAdapter issueImgAdapter = new IssueImgAdapter(R.layout.item_issue_child_img, Integer.parseInt(item.getMoments().getImg_count()), "list");
                        childRecycler.setAdapter(issueImgAdapter);
                        // At most three thumbnails are shown; for example, a count of 5 keeps list
                        // items 0 to 2. Tapping thumbnail 2 still opens the preview at index 2 of
                        // the full info list.
                        if (Integer.parseInt(item.getMoments().getImg_count()) > 3) {
                            issueImgAdapter.replaceData(item.getMoments().getImgs().getList().subList(0, 3));
                        } else {
                            issueImgAdapter.replaceData(item.getMoments().getImgs().getList());
                        }
                        issueImgAdapter.setOnItemClickListener(((adapter, view, position) -> {
                            previewImages(position, item.getMoments().getImgs().getInfo());
                        }));
                    } else {
                        childRecycler.setVisibility(View.GONE);
                        imgLayout.setVisibility(View.GONE);
                        imageLayout.setVisibility(View.GONE);
                    }
                }
                //click相关
                tvZan.setOnClickListener(v -> {
                    listener.onZanClick(item, holder.getAdapterPosition(),tvZan);
                });
                issueLayout.setOnClickListener(v -> {
                    // The analytics event is logged before the tap is forwarded to the listener.
                    MobclickAgent.onEvent(mContext, "A1004");
                    listener.onIssueClick(item, holder.getAdapterPosition());
                });
                tvComicName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openComicDetail("/ui/catalog", comicId);
                    }
                });
                break;
            }
            // Article rows handle all their taps here instead of through the listener.
            case 2: {//鉴赏文章
                //init
                ImageView imageLine = holder.getView(R.id.image_line);
                TextView share = holder.getView(R.id.share_num);
                ImageView image = holder.getView(R.id.image);
                LinearLayout issueLayout = holder.getView(R.id.issue_layout);
                AppCompatTextView tvComicName = holder.getView(R.id.comic_name);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                ImageView iv_avatar_frame = holder.getView(R.id.iv_avatar_frame);

                ViewGroup.LayoutParams params = iv_avatar.getLayoutParams();
                params.height = DisplayUtil.dip2px(mContext, 40);
                params.width = DisplayUtil.dip2px(mContext, 40);
                iv_avatar.setLayoutParams(params);

                ViewGroup.LayoutParams layoutParams = iv_avatar_frame.getLayoutParams();
                layoutParams.width = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
                layoutParams.height = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);

                iv_avatar_frame.setLayoutParams(layoutParams);

                //data
                holder.setText(R.id.name, item.getAppreciate().getUser_nick_name())
                        .setText(R.id.time, item.getAppreciate().getCreate_time());
                holder.setText(R.id.title, TextFormatter.format(item.getAppreciate().getTitle()))
                        .setText(R.id.content, TextFormatter.format(item.getAppreciate().getContent()));
                holder.setText(R.id.comment_num, item.getAppreciate().getComment_count())
                        .setText(R.id.share_num, item.getAppreciate().getShare_total());
                // The focus image uses loadImage, while avatar decorations use loadImageDirect.
                ImageLoader.loadImage(mContext, item.getAppreciate().getFocus_img(), image);
                holder.setText(R.id.comic_name, comicName);
                ImageLoader.loadUserHeader(mContext, item.getAppreciate().getUser_avatar(), iv_avatar);
                if (TextUtils.isEmpty(item.getAppreciate().getDecorate_img())) {
                    iv_avatar_frame.setVisibility(View.INVISIBLE);
                } else {
                    iv_avatar_frame.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageDirect(mContext, item.getAppreciate().getDecorate_img(), iv_avatar_frame);
                }


                if (holder.getAdapterPosition() == 0) {
                    imageLine.setVisibility(View.GONE);
                } else {
                    imageLine.setVisibility(View.VISIBLE);
                }
                //click相关
                tvComicName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openComicDetail("/ui/catalog", comicId);
                    }
                });
                issueLayout.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mContext, "A1004");
                    // Opens the article detail route with the article's own id and the extra
                    // argument "gone".
                    RouteNavigator.openTypedDetail("/ui/dailyDetail", item.getAppreciate().getId(), "gone");
                });

                // The share popup takes the title, image, URL and content from the article's share
                // data, together with the list entry's getId() rather than the article id, and the
                // type "2".
                share.setOnClickListener(v -> {
                    //分享 弹框
                    BasePopupView pop = new XPopup.Builder(mContext).asCustom(new SharePopup(mContext, item.getAppreciate().getShare().getTitle(), item.getAppreciate().getShare().getImg(), item.getAppreciate().getShare().getUrl(), item.getAppreciate().getShare().getContent(), item.getId(), "2"));
                    pop.show();
                });

                // Only article rows make the avatar tappable; it opens the author's page by user
                // id.
                iv_avatar.setOnClickListener(v -> {
                    RouteNavigator.openItemById("/ui/connoisseur", item.getAppreciate().getUser_id());
                });
                break;
            }
        }
    }

    /**
     * Wraps each URL in a LocalMedia path, keeping list order so that position points at the
     * tapped image. It opens the external preview with downloading disabled and the orientation
     * left unspecified, and logs the event after the preview is launched.
     */
    private void previewImages(int position, List<String> imgsInfo) {
        ArrayList<LocalMedia> lPics = new ArrayList<>();
        for (int i = 0; i < imgsInfo.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgsInfo.get(i));
            lPics.add(localMedia);
        }
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .openExternalPreview(position, lPics);
        MobclickAgent.onEvent(mContext, "A1005");

    }

    /**
     * Callbacks for post rows. index is the adapter position at tap time; textView is the
     * like-count view whose look the receiver may change.
     */
    public interface AppreciateActionListener{
        void onZanClick(JournalAllListBean.ListBean listBean, int index, TextView textView);
        void onIssueClick(JournalAllListBean.ListBean listBean, int index);
    }
}
