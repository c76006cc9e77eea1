/*
 * Binds the home screen's top banner. Each page shows a recent comic's cover, title and subtitle,
 * and sizes a decorative line under the title from the title's measured text width. Tapping the
 * cover opens a reader route chosen by the entry's type.
 */
package com.lanrerio.comic.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeTopBannerAdapter extends BaseBannerAdapter<RecentBean.ListBean> {
    private Context context;
    /**
     * Kept across binds; when a page's title is null it is not re-measured, so the line uses the
     * previous page's width.
     */
    int maxTitleWidth =0;

    public HomeTopBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_top_layout;
    }

    @Override
    protected void bindData(BaseViewHolder<RecentBean.ListBean> holder, RecentBean.ListBean data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.iv_comic_cover);
        TextView title = holder.findViewById(R.id.title);
        TextView subTitle = holder.findViewById(R.id.sub_title);
        LinearLayout line = holder.findViewById(R.id.line);

        //设置默认横线支持的最大长度
        Paint paint = new Paint();
        // Widths come from a Paint at text size 22, not from the title view's own font, and the
        // result is later passed to dip2px as a dp value.
        paint.setTextSize(22);
        int standbyTitle = (int) paint.measureText("五个字测量");//默认最少5个字
        //获取传过来的title的长度
        if (data != null && data.getTitle() !=null){
            maxTitleWidth = (int) paint.measureText(data.getTitle());
        }

        title.setText(data.getTitle());
        subTitle.setText(data.getSub_title());
        ImageLoader.loadImageWithDefault(context,data.getNew_img(),imageView);
        // A title longer than five characters caps the line at the five-character sample's width
        // plus 18. A shorter title uses its own measured width plus 18, and both widths are
        // converted from dp to pixels.
        if (data.getTitle()!= null && data.getTitle().length()>5){
            ViewGroup.MarginLayoutParams mlp_horizontal = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            mlp_horizontal.width = ScreenUtils.dip2px(context,standbyTitle+18);
            line.setLayoutParams(mlp_horizontal);
        }else {
            ViewGroup.MarginLayoutParams mlp_horizontal = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            mlp_horizontal.width = ScreenUtils.dip2px(context,maxTitleWidth+18);
            line.setLayoutParams(mlp_horizontal);
        }

        imageView.setOnClickListener(v -> {
            // Type "2" opens the horizontal reader and "3" the daily reader; anything else,
            // including null, opens the vertical reader. Each route passes the comic and chapter
            // ids.
            if ("2".equals(data.getType())){
                //横版
                RouteNavigator.openReaderPosition("/ui/horizontal",data.getCartoon_id(),data.getChapter_id(),
                        "","VISIBLE");
            }else if ("3".equals(data.getType())){
                //日漫
                RouteNavigator.openReader("/ui/daily",data.getCartoon_id(),
                        data.getChapter_id(),"","VISIBLE");
            }else {
                //竖版
                RouteNavigator.openReaderSecondary("/ui/vertical",data.getCartoon_id(),
                        data.getChapter_id(),"","VISIBLE");
            }
        });

    }
}
