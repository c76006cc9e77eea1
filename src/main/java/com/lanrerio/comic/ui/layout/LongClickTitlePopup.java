/*
 * Shows the given title in a popup attached to an anchor view, using layout_popup_long_click_title
 * over a transparent background. The title is stored in the constructor and written into the title
 * view in onCreate.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lanrerio.comic.R;

public class LongClickTitlePopup extends AttachPopupView {

    private Context context;
    private String title;

    public LongClickTitlePopup(@androidx.annotation.NonNull Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_long_click_title;
    }

    @Override
    protected Drawable getPopupBackground() {
        // Replaces the framework's default popup background with a transparent shape.
        return context.getDrawable(R.drawable.shape_trans);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView text = findViewById(R.id.title);
        text.setText(title);
    }
}
