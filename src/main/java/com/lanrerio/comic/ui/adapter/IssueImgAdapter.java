/*
 * Binds thumbnail URLs into grid cells with rounded corners, and in "list" mode with more than
 * three images it puts the total image count on the third cell as a badge.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.ImageLoader;

public class IssueImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The post's total image count, which can be larger than the number of URLs bound here.
     */
    private int imgCount = 0;
    private String type = "";

    public IssueImgAdapter(int layoutResId, int imgCount, String type) {
        super(layoutResId);
        this.imgCount = imgCount;
        this.type = type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView imgNum = helper.getView(R.id.img_num);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageLoader.loadRoundedImageWithDefault(mContext,item,4,ivImg);
        if ("list".equals(type)) {
            if (imgCount > 3) {
                // For example, with imgCount 7 and three cells, position 2 shows "7图" and
                // positions 0 and 1 hide the badge; with three or fewer images the badge
                // visibility is left as the layout sets it.
                if (helper.getAdapterPosition() == 2) {
                    imgNum.setVisibility(View.VISIBLE);
                    imgNum.setText(imgCount + "图");
                } else {
                    imgNum.setVisibility(View.GONE);
                }
            }
        }
    }
}
