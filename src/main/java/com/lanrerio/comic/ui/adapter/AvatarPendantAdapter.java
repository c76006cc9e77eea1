/*
 * Lists avatar frames, each with its name and image, a mark on frames the user owns and a
 * highlighted background on the frame in use. Tapping a frame that is not in use reports its
 * position and item to the PendantSelectListener. Tapping the frame in use does nothing. The
 * adapter never changes the in-use flag itself, so the caller must update the items and refresh to
 * move the highlight.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AvatarPendantBean;
import com.lanrerio.comic.utils.ImageLoader;

/**
 * 设置头像框
 */
public class AvatarPendantAdapter extends BaseQuickAdapter<AvatarPendantBean.ListBean, BaseViewHolder> {
    private PendantSelectListener selectListener;
    public AvatarPendantAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarPendantBean.ListBean item) {
        ImageView imageView= helper.getView(R.id.iv_frame);
        ImageView iv_isHave= helper.getView(R.id.iv_isHave);//是否拥有
        RelativeLayout rl_frame_layout= helper.getView(R.id.rl_frame_layout);
        TextView textView= helper.getView(R.id.tv_name);
        textView.setText(item.getDecorate_name());
        ImageLoader.loadImageDirect(mContext,item.getDecorate_img(), imageView);
        // "1" means owned. Any other value, including null, hides the mark, because the literal is
        // on the left of equals.
        if("1".equals(item.getIs_have())){//0：未拥有 1：已拥有
            iv_isHave.setVisibility(View.VISIBLE);
        }else {
            iv_isHave.setVisibility(View.GONE);
        }
        // Both branches set a background because rows are recycled and could otherwise keep the
        // highlight of another frame.
        if(item.isIs_check()){//设置当前使用框的背景色
            rl_frame_layout.setBackgroundResource(R.drawable.me_gj_bg);
        }else {
            rl_frame_layout.setBackgroundResource(R.color.white);
        }
        rl_frame_layout.setOnClickListener(v -> {//设置头像框
            // The listener is called without a null check, so setSelectListener must be called
            // before any frame can be tapped.
            if(item.isIs_check()==false){
                selectListener.onPendantSelect(helper.getAdapterPosition(),item);

            }
        });

    }
    public void setSelectListener(PendantSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public interface PendantSelectListener {
        void onPendantSelect(int adapterPosition, AvatarPendantBean.ListBean item);
    }
}
