/*
 * Binds recommendation children into rows through BaseQuickAdapter. convert sets the title, loads
 * the image, writes the tags joined by slashes, and makes the whole row log an analytics event and
 * open the item's catalog route. The constructor takes only a layout id; the data list comes
 * through the base class.
 */
package com.lanrerio.comic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.List;

class RecommendPositionAdapter extends BaseQuickAdapter<RecommendPositionBean.ListBean.ChildrenBean, BaseViewHolder> {

    public RecommendPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendPositionBean.ListBean.ChildrenBean item) {
        helper.setText(R.id.title, item.getRecommend_title());
        ImageView imageView = helper.getView(R.id.image);
        // mContext is the context held by the BaseQuickAdapter base class.
        ImageLoader.loadImageWithDefault(mContext,item.getImg_url(),imageView);

        StringBuilder sb = new StringBuilder();
        List<String> list = item.getTags();
        // Tags are joined with "/": for example, ["A","B","C"] gives "A/B/C". An empty list clears
        // the text, so a recycled row drops its earlier tags. getTags must not be null.
        if (list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                // The first tag gets no separator; each later tag is prefixed with "/".
                if (i == 0){
                    sb.append(list.get(i));
                }else {
                    sb.append("/" + list.get(i));
                }
            }
        }
        // The StringBuilder is passed as a CharSequence, with no toString call.
        helper.setText(R.id.number, sb);

        LinearLayout linearLayout = helper.getView(R.id.root_View);
        // The listener is replaced on every bind, so a recycled row opens its current item.
        linearLayout.setOnClickListener(view -> openCatalog(item,view));
    }

    private void openCatalog(RecommendPositionBean.ListBean.ChildrenBean item, View view){
        // Uses the same event id as card clicks in CardRecyclerAdapter, so both count as one
        // event.
        MobclickAgent.onEvent(mContext, "A0204");
        RouteNavigator.openComicDetail("/ui/catalog",item.getCartoon_vid());
    }
}
