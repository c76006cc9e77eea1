/*
 * Shows a bottom-sheet confirmation with a prompt, a delete button and a cancel button. The caller
 * sets the prompt with setMessage and the callback with setListener before the view is built,
 * because onCreateView reads the message into the title at that point. Tapping delete runs the
 * callback and then closes the sheet; cancel only closes it.
 */
package com.lanrerio.comic.ui.fragment.appreciate;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrerio.comic.R;

public class DeleteCommentDialog extends BottomSheetDialogFragment {
    /**
     * Default prompt text. Whatever ends up here is passed through Html.fromHtml, so simple HTML
     * tags in a replacement message are shown as formatting.
     */
    private String message="你要删除此条评论吗";

    public interface OnDeleteListener {
        void onDelete();
    }
    public void setMessage(String message) {
        this.message = message;
    }
    private OnDeleteListener listener;


    private void initViews(View root) {
        TextView tv_title1 = root.findViewById(R.id.tv_title);
        tv_title1.setText(Html.fromHtml(message));

        root.findViewById(R.id.delete).setOnClickListener(view -> {
            // The callback runs first and the sheet is dismissed after it.
            listener.onDelete();
            dismiss();
        });

        root.findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is built in onCreateDialog,
        // which is why it is called here in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThem);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_pop_delete, container, false);
        initViews(root);
        return root;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }
}
