package com.lanrerio.comic.ui.layout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.d.c_2;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;

public class CommentEditBottomDialog extends c_2 {
    private ComicApiClient commentEditor;

    public CommentEditBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void p() {
        super.p();
        // commentEditor stays null until p() runs, and each p() call replaces it with a new
        // client.
        commentEditor = new ComicApiClient();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_comment_edit_bottom;
    }


}
