/*
 * Binds image URLs into rounded thumbnails with a radius of 4. In "list" mode with more than three
 * images, the cell at position 2 shows the total count, such as "7图", and every other cell hides
 * the label. In any other mode, or with three images or fewer, the label's visibility is left as
 * the layout or a previous bind set it.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.ImageLoader;

public class PostImgAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    private int imageCount;
    private String mode;
    public PostImgAdapter(int layoutResId, int imageCount, String mode) {
        super(layoutResId);
        this.imageCount = imageCount;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView img_num = helper.getView(R.id.img_num);
        ImageView iv_img = helper.getView(R.id.iv_img);

        ImageLoader.loadRoundedImageWithDefault(mContext, item,4,iv_img);
        //超过三张图片时，第三张显示图片数
        if("list".equals(mode) && imageCount>3){
            if(helper.getAdapterPosition() == 2){
                img_num.setVisibility(View.VISIBLE);
                img_num.setText(imageCount+"图");
            }else {
                img_num.setVisibility(View.GONE);
            }

        }
    }
}
