/*
 * Binds one post per feed row: the text clipped to four lines, the comment and like counts, a
 * two-colour "from journal" line, the images and the like state. Images show as either a single
 * card or a three-column grid of at most three thumbnails drawn by PostImgAdapter. Taps on the
 * like area, the more icon and the body go out through PostActionListener, so setListener must be
 * called before any row can be tapped. Image taps build LocalMedia entries from the post's info
 * list, open the PictureSelector external preview, and send a Umeng event.
 */
package com.lanrerio.comic.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.ui.layout.EllipsizeTextView;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends BaseQuickAdapter<MomentInfoBean, BaseViewHolder>{

    /**
     * Kept for PictureSelector.create in openImagePreview, which is given this Activity rather
     * than the adapter's mContext.
     */
    private Activity activity;
    /**
     * Set through setListener; the click handlers call it without a null check.
     */
    private PostActionListener listener;
    public PostAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentInfoBean bean) {
        ImageView line = helper.getView(R.id.line);
        TextView tv_from = helper.getView(R.id.tv_from);
        // Tapping the source line opens the journal detail route for this post's cartoon id.
        tv_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openJournalDetail("/ui/issueList",bean.getCartoon_id(),"1");
            }
        });
        // Both branches are needed because holders are recycled; only the first row hides its
        // divider.
        if(helper.getAdapterPosition() == 0){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        //内容布局
        RelativeLayout post_layout = helper.getView(R.id.post_layout);
        EllipsizeTextView contentTv = (EllipsizeTextView) helper.getView(R.id.content);
        contentTv.setMaxLines(4);
        contentTv.setText(TextFormatter.format(bean.getContent()));
        ImageView iv_more = helper.getView(R.id.iv_more);

        helper.setText(R.id.comment_num,bean.getComment_count());
        helper.setText(R.id.zan_num,bean.getFingers());
        //来自
        TextView fromTv = helper.getView(R.id.tv_from);
        // The four trailing spaces separate the journal part from the time appended after it. For
        // example, journal "A" gives "来自内刊：A    ", which is 10 characters, so the first colour
        // covers 0..10 and the time starts at 10.
        String from = "来自内刊："+bean.getJournal_name()+"    ";
        SpannableStringBuilder span = new SpannableStringBuilder(from);
        //设置字体颜色
        span.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.FifthTextColor)), 0, from.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.append(bean.getCreate_time());
        // The second colour runs from the end of the journal part to the end of the builder,
        // covering only the appended time.
        span.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.FourthTextColor)),from.length(),span.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        fromTv.setText(span);
        //图片
        CardView img_layout = helper.getView(R.id.img_layout);
        ImageView iv_img = helper.getView(R.id.iv_img);
        RecyclerView childRecycler = helper.getView(R.id.childRecycler);
        // When img_count is empty, both image containers are hidden, so a recycled row does not
        // keep what its previous bind set.
        if(!TextUtils.isEmpty(bean.getImg_count())){
            // A non-empty value that is not a number makes parseInt throw NumberFormatException.
            int img_count = Integer.parseInt(bean.getImg_count());
            if(img_count == 1){
                childRecycler.setVisibility(View.GONE);
                img_layout.setVisibility(View.VISIBLE);
                // The card shows the first entry of getList(), but the preview opens on getInfo(),
                // starting at index 0.
                ImageLoader.loadImageDirect(mContext,bean.getImgs().getList().get(0),iv_img);

                img_layout.setOnClickListener(v -> {
                    List<String> imgs = bean.getImgs().getInfo();
                    openImagePreview(0,imgs);
                });
            }else if(img_count >1){
                img_layout.setVisibility(View.GONE);
                childRecycler.setVisibility(View.VISIBLE);
                // A new layout manager and child adapter are created on every bind. The child gets
                // the full img_count so it can label the third thumbnail with the total.
                childRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
                PostImgAdapter mAdapter = new PostImgAdapter(R.layout.item_post_child_img,img_count,"list");
                childRecycler.setAdapter(mAdapter);

                // For 5 images, subList(0,3) shows three thumbnails and the third is labelled
                // "5图"; with 2 or 3 images the whole list is shown.
                if(img_count>3){
                    //列表模式只显示前3张
                    mAdapter.replaceData(bean.getImgs().getList().subList(0,3));
                }else {
                    mAdapter.replaceData(bean.getImgs().getList());
                }
                childRecycler.suppressLayout(true);
                // The position is the thumbnail's index (0 to 2) and is used as the start index
                // into the full info list.
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    List<String> imgs = bean.getImgs().getInfo();
                    openImagePreview(position,imgs);

                });
            }else {
                // A count of zero or less hides both image containers.
                childRecycler.setVisibility(View.GONE);
                img_layout.setVisibility(View.GONE);
            }
        }else {
            childRecycler.setVisibility(View.GONE);
            img_layout.setVisibility(View.GONE);
        }
        //赞
        ImageView zan = helper.getView(R.id.zan);
        // Only "0" counts as not liked; any other value shows the selected icon and colour.
        if("0".equals(bean.getIs_finger())){
            zan.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.issue_zan_nor));
            helper.setTextColor(R.id.zan_num,mContext.getColor(R.color.tipTextColor));
        }else {
            zan.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.issue_zan_sel));
            helper.setTextColor(R.id.zan_num,mContext.getColor(R.color.buttonClickableBgColor));
        }
        LinearLayout zan_layout = helper.getView(R.id.zan_layout);
        // Re-enabled on every bind because the click handler below disables the view, and a
        // recycled holder would otherwise stay disabled.
        zan_layout.setFocusable(true);
        zan_layout.setClickable(true);
        zan_layout.setEnabled(true);

        // Disabling before calling the listener drops repeated taps. The like area stays disabled
        // until this row is bound again.
        zan_layout.setOnClickListener(v -> {
            //防连点
            zan_layout.setFocusable(false);
            zan_layout.setClickable(false);
            zan_layout.setEnabled(false);
            // The position is read at tap time, so it reflects inserts and removals made after
            // binding.
            listener.onZanClick(bean,helper.getAdapterPosition());
        });
        //更多
        iv_more.setOnClickListener(v -> listener.onMoreClick(bean,helper.getAdapterPosition(),iv_more));
        post_layout.setOnClickListener(v -> listener.onPostClick(bean,helper.getAdapterPosition()));

    }


    /**
     * Wraps each path in a LocalMedia in list order, so position indexes into imgs.
     */
    private void openImagePreview(int position, List<String> imgs) {
        List<LocalMedia> localMedia = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(imgs.get(i));
            localMedia.add(media);
        }
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // Assigns a colour resource id, not a resolved colour value, to the title bar field.
        mPictureParameterStyle.pictureTitleBarBackgroundColor = R.color.black;


        PictureSelector.create(activity)
                .themeStyle(com.luck.picture.lib.R.style.picture_default_style) // xml设置主题
                .setPictureStyle(mPictureParameterStyle)// 设置相册主题
                .setRequestedOrientation(-1) // 设置相册Activity方向
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载

                .openExternalPreview(position, localMedia);

        MobclickAgent.onEvent(mContext,"A1023");
    }


    public void setListener(PostActionListener listener){
        this.listener = listener;
    }

    /**
     * Callbacks for taps on a post row; pos is the holder's adapter position at the time of the
     * tap.
     */
    public interface PostActionListener {
          void onPostClick(MomentInfoBean bean, int pos);
          void onMoreClick(MomentInfoBean bean, int pos, ImageView imageView);
          void onZanClick(MomentInfoBean bean, int pos);
    }

}
