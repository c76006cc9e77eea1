/*
 * Binds a list of user posts (MomentInfoBean) by the same rules as the post rows of
 * IssueAllListAdapter: the author avatar with an optional decoration frame, text capped at four
 * lines, the like state, and zero, one or a grid of images. Like and row taps go to the
 * OnListActionListener, which must be set through setListener before the user can tap. Image taps
 * open a full-screen preview using the Activity given to the constructor. Row taps and previews
 * log their own analytics event codes, which differ from those of the mixed feed adapter.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.ui.layout.EllipsizeTextView;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class IssueListAdapter extends BaseQuickAdapter<MomentInfoBean, BaseViewHolder> {

    /**
     * Needed only by showPreview to start the preview screen.
     */
    private Activity activity;
    /**
     * Stays null until setListener is called, and the like and row tap lambdas call it without a
     * check.
     */
    private OnListActionListener listener;

    public IssueListAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    public void setListener(OnListActionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on every bind of a new or recycled row, so each size, visibility and listener is set
     * again here.
     */
    @Override
    protected void convert(BaseViewHolder helper, MomentInfoBean item) {

        EllipsizeTextView tvContent = helper.getView(R.id.content);
        tvContent.setMaxLines(4);
        TextView tvZanNum = helper.getView(R.id.zan_num);
        ImageView image = helper.getView(R.id.image);
        CardView imgLayout = helper.getView(R.id.img_layout);
        LinearLayout issueLayout = helper.getView(R.id.issue_layout);
        RelativeLayout imgLayout2 = helper.getView(R.id.image_layout);
        RecyclerView childRecycler = helper.getView(R.id.childRecycler);

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView ivAvatarFrame = helper.getView(R.id.iv_avatar_frame);

        // The avatar is forced to a 40dp square in pixels, and the frame below is 1.3 times that,
        // truncated by the int cast; for example, 120 px gives 156 px.
        ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(mContext, 40);
        layoutParams.width = DisplayUtil.dip2px(mContext, 40);
        ivAvatar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams frameLayoutParams = ivAvatarFrame.getLayoutParams();
        frameLayoutParams.height = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
        frameLayoutParams.width = (int) (DisplayUtil.dip2px(mContext, 40) * 1.3);
        ivAvatarFrame.setLayoutParams(frameLayoutParams);

        ImageLoader.loadUserHeader(mContext, item.getAvatar(), ivAvatar);
        // With no decoration the frame becomes INVISIBLE, so it still keeps its space.
        if (TextUtils.isEmpty(item.getDecorate_img())) {
            ivAvatarFrame.setVisibility(View.INVISIBLE);
        } else {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(mContext, item.getDecorate_img(), ivAvatarFrame);
        }

        helper.setText(R.id.name, item.getNick_name())
                .setText(R.id.time, item.getCreate_time())
                .setText(R.id.content, TextFormatter.format(item.getContent()));

        helper.setText(R.id.comment_num, item.getComment_count())
                .setText(R.id.zan_num, item.getFingers());

        // Hides the text view when the raw content is empty, even though formatted text was set
        // above.
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }

        // is_finger must be non-null; only "0" gives the grey unliked style, and any other value
        // gets the highlighted one.
        if (item.getIs_finger().equals("0")) {
            tvZanNum.setTextColor(mContext.getResources().getColor(R.color.unClickableCodeTextColor));
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.issue_zan_nor), null, null, null);
        } else {
            tvZanNum.setTextColor(mContext.getResources().getColor(R.color.buttonClickableBgColor));
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.issue_zan_sel), null, null, null);
        }

        // img_count must be a decimal integer string, or parseInt throws. When it is empty, the
        // image views are hidden.
        if (!TextUtils.isEmpty(item.getImg_count())) {
            int imgCount = Integer.parseInt(item.getImg_count());
            // A single image goes large into the card and opens the preview at index 0 of the info
            // list.
            if (imgCount == 1) {
                childRecycler.setVisibility(View.GONE);
                imgLayout.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                ImageLoader.loadImageDirect(mContext, item.getImgs().getList().get(0), image);
                image.setOnClickListener(view -> showPreview(0, item.getImgs().getInfo()));
            } else if (imgCount > 1) {
                imgLayout.setVisibility(View.GONE);
                childRecycler.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                childRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                IssueImgAdapter postImgAdapter = new IssueImgAdapter(R.layout.item_issue_child_img, imgCount, "list");
                childRecycler.setAdapter(postImgAdapter);
                // At most three thumbnails are shown: with imgCount 4, entries 0 to 2 are bound
                // and the third carries a "4图" badge. The list must hold at least three URLs here,
                // or subList throws.
                if (imgCount > 3) {
                    postImgAdapter.replaceData(item.getImgs().getList().subList(0, 3));
                } else {
                    postImgAdapter.replaceData(item.getImgs().getList());
                }
                // The tapped cell's position is the preview's start index in the info list.
                postImgAdapter.setOnItemClickListener((adapter, v, position) -> showPreview(position, item.getImgs().getInfo()));
            } else {
                // A count of zero or below is handled the same as an empty count.
                childRecycler.setVisibility(View.GONE);
                imgLayout.setVisibility(View.GONE);
                imgLayout2.setVisibility(View.GONE);
            }
        } else {
            childRecycler.setVisibility(View.GONE);
            imgLayout.setVisibility(View.GONE);
            imgLayout2.setVisibility(View.GONE);
        }
        // The position is taken at tap time, so it follows later changes to the list; it is
        // NO_POSITION (-1) while the row is being removed.
        tvZanNum.setOnClickListener(view -> listener.onZanClick(item, helper.getAdapterPosition(), tvZanNum));
        issueLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "A1015");
            listener.onItemClick(item, helper.getAdapterPosition());
        });
    }

    /**
     * Implemented by the host screen; onZanClick receives the tapped like view so the handler can
     * restyle it or change its count directly.
     */
    public interface OnListActionListener {

        void onZanClick(MomentInfoBean data, int position, TextView tvZanNum);

        void onItemClick(MomentInfoBean data, int position);
    }

    /**
     * Turns each path into a LocalMedia in order, then opens the preview at pos; pathList must be
     * non-null.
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
        // Logged after the preview is requested.
        MobclickAgent.onEvent(mContext, "A1018");
    }
}
