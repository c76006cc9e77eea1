/*
 * Centered popup that shows a fixed message that the article was submitted, with a checkbox that
 * stores the show_pop flag as false when it is ticked. Its listener fires exactly once each time
 * the popup is shown and closed, whether the user taps OK or the popup closes another way.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;
import com.orhanobut.hawk.Hawk;

@SuppressLint("ViewConstructor")
public class PostArticleDialog extends CenterPopupView {

    private PostConfirmListener listener;
    /**
     * Marks that OK has already called the listener, so onDismiss skips a second call and then
     * resets the flag. Example: tapping OK sets confirmed to true and calls onConfirm, then
     * dismiss runs; onDismiss sees true, skips the call and sets the flag back to false.
     */
    private boolean confirmed;

    public PostArticleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_msg = findViewById(R.id.tv_msg);
        tv_msg.setText("提交成功！你的文章已提交至后台审核，经审核通过后即可发布，请耐心等待！");
        CheckBox checkBox = findViewById(R.id.check_box);
        TextView tv_msg_tips = findViewById(R.id.tv_msg_tips);
        tv_msg_tips.setText("下次不再提醒");
        TextView tv_ok = findViewById(R.id.tv_ok);

        tv_ok.setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                Hawk.put("show_pop", false);
            }
            confirmed = true;
            listener.onConfirm();
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!confirmed) {
            listener.onConfirm();
        }
        confirmed = false;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_post_article;
    }

    public void setOnListener(PostConfirmListener listener) {
        this.listener = listener;
    }

    public interface PostConfirmListener{
        void onConfirm();
    }
}
