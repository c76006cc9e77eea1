/*
 * Binds one search result card: the cover image, an author line, the title with the first keyword
 * match coloured, and a row of tag views rebuilt from cartoon_tags. Nothing in this adapter
 * handles taps.
 */
package com.lanrerio.comic.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.SearchResultBean;
import com.lanrerio.comic.ui.layout.SearchTagView;
import com.lanrerio.comic.utils.ImageLoader;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean.ListBean, BaseViewHolder> {


    private String keyword;

    public SearchResultAdapter(int layoutResId, String keyword) {
        super(layoutResId);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.image);
        RelativeLayout rlItemLayout = helper.getView(R.id.item_layout);
        LinearLayout tagLayout = helper.getView(R.id.tag_layout);
        ImageLoader.loadImageWithDefault(mContext, item.getV_cover(), imageView);

        // An empty author clears the text instead of skipping it, so a recycled card does not keep
        // the previous result's author.
        if (!TextUtils.isEmpty(item.getAuthor())) {
            helper.setText(R.id.author, "作者：" + item.getAuthor());
        } else {
            helper.setText(R.id.author, "");
        }

        if (TextUtils.isEmpty(item.getKeyword())) {
            helper.setText(R.id.title, item.getTitle());
        } else {
            // This uses the same highlight rule as the suggestion list: case-sensitive, first
            // occurrence only, with a span as long as the keyword. For example, keyword "ab" in
            // "xxab" colours indices 2 to 4.
            int keywordIndex = item.getTitle().indexOf(item.getKeyword());
            if (keywordIndex != -1) {
                TextView textView = helper.getView(R.id.title);
                SpannableStringBuilder style = new SpannableStringBuilder(item.getTitle());
                style.setSpan(
                        new ForegroundColorSpan(mContext.getColor(R.color.buttonClickableBgColor)),
                        keywordIndex,
                        item.getKeyword().length() + keywordIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(style);
            } else {
                helper.setText(R.id.title, item.getTitle());
            }
        }

        // Tags must be cleared first because holders are reused; without this, each rebind would
        // append another copy of the tags. An empty tag list leaves the row empty.
        tagLayout.removeAllViews();
        for (int i = 0; i < item.getCartoon_tags().size(); i++) {
            SearchTagView tagTiew = new SearchTagView(mContext, item.getCartoon_tags().get(i));
            tagLayout.addView(tagTiew);
        }
    }
}
