/*
 * Bottom popup for writing a reply to an existing comment. onCreate makes the API client and then
 * calls findViews, which looks up the views and finishes by calling initListeners. Typed text
 * changes the send button's look and a remaining-character count, and a send tap with non-blank
 * text calls postComment. postComment passes the article id, the reply target id, the trimmed text
 * and the extra string to addWebCommentList, and reports the outcome with toasts.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.alibaba.fastjson.JSON;
import com.orhanobut.hawk.Hawk;

/**
 * Reply input for a comment on an article; the send button posts with type "2", and dismiss() runs once
 * the server returns the new comment.
 */
public class ReplyEditDialog extends BottomPopupView {

    /**
     * Used for drawables, colors and toasts, and handed to the ProgressSubscriber.
     */
    private Context context;
    private String articleId;
    private String nickname;
    /**
     * Sent as the pId argument of addWebCommentList.
     */
    private String replyToId;
    /**
     * Passed through unchanged as the last argument of addWebCommentList.
     */
    private String replyExtra;
    private RelativeLayout replyBottomLayout;
    private EditText commentInput;
    private TextView nicknameView;
    private TextView countView;
    private ImageView emojiView;
    private ImageView keyboardView;
    private Button sendButton;
    /**
     * Created in onCreate, so postComment must not be called before the popup has been created, or
     * this is still null.
     */
    private ComicApiClient commentApi;

    public ReplyEditDialog(@NonNull Context context, String articleId, String nickname, String replyToId,String replyExtra) {
        super(context);
        this.context = context;
        this.articleId=articleId;
        this.nickname=nickname;
        this.replyToId=replyToId;
        this.replyExtra=replyExtra;
    }

    private void initListeners() {
        nicknameView.setText(nickname);
        // The reply bar is shown and both the emoji and keyboard toggles are hidden, so this popup
        // takes plain text only.
        replyBottomLayout.setVisibility(View.VISIBLE);
        emojiView.setVisibility(View.GONE);
        keyboardView.setVisibility(View.GONE);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only a completely empty field gets the grey style, so a field of spaces still
                // looks sendable even though the click handler ignores it.
                if (charSequence.length() == 0) {
                    sendButton.setBackground(context.getDrawable(R.drawable.button_unclickable_shape_bg));
                    sendButton.setTextColor(context.getColor(R.color.FourthTextColor));
                } else {
                    sendButton.setBackground(context.getDrawable(R.drawable.button_clickable_shape_bg));
                    sendButton.setTextColor(context.getColor(R.color.colorWhite));

                }
                // Counts down from 300: for example, 12 typed characters show 288. Nothing here
                // clamps the value, so text longer than 300 characters would show a negative
                // number.
                countView.setText(String.valueOf(300 - charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed both for the check and for sending, so "  hi " is posted as
                // "hi" and all-blank input sends nothing.
                if (commentInput.getText().toString().trim().length()>0)
                    postComment(articleId,replyToId,"2",commentInput.getText().toString().trim(),replyExtra);
            }
        });
    }

    private void findViews() {
        replyBottomLayout = findViewById(R.id.reply_bottom_layout);
        commentInput = findViewById(R.id.add_comment);
        nicknameView = findViewById(R.id.nickname);
        countView = findViewById(R.id.count);
        emojiView = findViewById(R.id.emoji);
        keyboardView = findViewById(R.id.keyboard);
        sendButton = findViewById(R.id.send);
        // Runs last because initListeners uses every view reference that was looked up above.
        initListeners();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_reply_edit_bottoom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Created before findViews, so commentApi is set before any send tap can reach
        // postComment.
        commentApi = new ComicApiClient();

        findViews();

    }

    public void postComment(String articleId, String pId, String typeId, String content,String exStr){
        // Every callback below uses the context captured in the constructor, and the reply always
        // goes out with the ids given at construction.
        commentApi.addWebCommentList(articleId, pId, typeId,content, exStr, new ProgressSubscriber<ArticleCommentListBean.ListBean>(context, false) {
            @Override
            protected void _onError(String message) {
                // On error the popup stays open with its text intact, so the user can tap send
                // again.
                Toast.makeText(context,"评论失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onNext(ArticleCommentListBean.ListBean data) {

                // The returned comment goes through JSON.toJSONString and Hawk.put under "web_cache"; the
                // "succ" event tells the article page to show it, then dismiss() is called.
                Hawk.put("web_cache", JSON.toJSONString(data));
                // Posted as sticky, so a subscriber that registers after this call still receives
                // "succ".
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(com.lanrerio.comic.data.entity.MessageWrap.getInstance("succ"));
                dismiss();


            }

            @Override
            protected void _onComplete() {
                // The success toast comes from _onComplete, not _onNext, so it appears only when
                // the subscriber completes.
                Toast.makeText(context,"评论成功",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
