/*
 * Binds rank-list entries: title, author, introduction, tags joined with "/", the cover, and a
 * rank badge for the first ten rows. The recommend-rate block appears only when rankType is 2.
 * Tapping a row sends a Umeng event chosen by rankType and then opens the comic detail route.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.List;

/**
 * 排行榜
 */
public class RankWorthAdapter extends BaseQuickAdapter<RankBean.ListBean, BaseViewHolder> {

    /**
     * Chooses both the recommend-rate visibility and the analytics event sent on tap; it is fixed
     * at construction.
     */
    private int rankType=0;//2时显示推荐率


    public RankWorthAdapter(int layoutResId,int rankType) {
        super(layoutResId);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.ListBean bean) {

        helper.setText(R.id.tvName, bean.getTitle());
        helper.setText(R.id.tvAuthor, "作者："+bean.getAuthor());
        helper.setText(R.id.tvIntroduction, bean.getInformation());

        //百分比（推荐榜）
        RelativeLayout rlPercent = helper.getView(R.id.rl_Percent);
        TextView tvPercent = helper.getView(R.id.tvPercent);
        // Both branches set the visibility, so a recycled row cannot keep a previous block.
        if(2 == rankType){
            rlPercent.setVisibility(View.VISIBLE);
            tvPercent.setText(bean.getRecommend_rate());
        }else {
            rlPercent.setVisibility(View.GONE);
        }
        //动漫类型
        StringBuilder type = new StringBuilder();
        List<String> typeList = bean.getCartoon_tags();
        // Tags are joined with "/", so ["A","B","C"] becomes "A/B/C". With no tags, tvType is left
        // untouched.
        if(typeList.size()>0){
            for (int i = 0; i < typeList.size(); i++) {
                if(i==0){
                    type.append(typeList.get(i));
                }else {
                    type.append("/");
                    type.append(typeList.get(i));
                }
            }
            helper.setText(R.id.tvType, type);
        }

        //作品封面
        ImageView img = helper.getView(R.id.ivImg);
        ImageLoader.loadImage(mContext, bean.getV_cover(), img);
        //排名图标（1——10）
        int[] type_icon = {
                R.drawable.find_im_one,
                R.drawable.find_im_two,
                R.drawable.find_im_three,
                R.drawable.find_im_four,
                R.drawable.find_im_five,
                R.drawable.find_im_six,
                R.drawable.find_im_seven,
                R.drawable.find_im_eight,
                R.drawable.find_im_nine,
                R.drawable.find_im_ten};
        ImageView ivNum = helper.getView(R.id.ivNum);
        // Positions 0..9 map to the ten rank icons. From the eleventh row on, ivNum is cleared.
        if(helper.getAdapterPosition()<10){
           // The adapter position indexes the icon array directly, so position 0 gets the first
           // icon.
           ivNum.setImageResource(type_icon[helper.getAdapterPosition()]);
        }else {
           ivNum.setImageDrawable(null);
        }
        ConstraintLayout clContainer = helper.getView(R.id.root_view);
        //item点击
        clContainer.setOnClickListener(v -> {
            // Values other than 0, 1 and 2 send no event, but navigation still happens.
            switch (rankType){
                case 0:
                    MobclickAgent.onEvent(mContext,"A0212");
                    break;
                case 1:
                    MobclickAgent.onEvent(mContext,"A0215");
                    break;
                case 2:
                    MobclickAgent.onEvent(mContext,"A0218");
                    break;
                    default:
            }
            RouteNavigator.openComicDetail("/ui/catalog", bean.getCartoon_vid());
        });
    }

}
