/*
 * Loading dialog that cannot be cancelled. Its layout and setCancelable(false) are applied in
 * onCreate, which Dialog runs on the first show, so back presses cannot close it and the caller
 * must dismiss it.
 */
package com.lanrerio.comic.ui.layout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanrerio.comic.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * i is passed to Dialog as the theme resource id.
     */
    public LoadingDialog(Context context, int i) {
        super(context, i);
    }

    private void init(Context context) {
        setCancelable(false);
        setContentView(R.layout.layout_load_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    @Override
    public void show() {
        super.show();
    }
}
