package com.lanrerio.comic.ui.layout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;

public class CommentEditBottomDialog extends BottomPopupView {
    private ComicApiClient commentEditor;

    public CommentEditBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // commentEditor stays null until onCreate() runs, and each onCreate() call replaces it with a new
        // client.
        commentEditor = new ComicApiClient();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_comment_edit_bottom;
    }


}
