/*
 * Broad comment-screen contract with six type arguments. T flows through openData, addData and
 * showData; R goes to removeRecord, R1 to updateReply, U to saveExtra, C to hideComment and
 * loadComment, and A to resetAuthor. Most remaining methods take one String message; showLoading,
 * finishUpdate and clearAll take nothing.
 */
package com.lanrerio.comic.ui.view;

import com.lanrerio.comic.data.entity.GetCommentBean;

public interface CommentView<T, R, R1, U, C, A> extends ToastView {
    void openMessage(String message);

    void openData(T t);

    void resetMessage(String message);

    void resetAuthor(A author);

    void showMessage(String s);

    void selectMessage(String string);

    void showLoading();


    void updateMessage(String message);

    void updateReply(R1 r1);

    void removeMessage(String message);

    void removeRecord(R r);

    void finishUpdate();

    void addMessage(String message);

    void addData(T t);

    void hideMessage(String message);

    void hideComment(C comment);


    void loadMessage(String message);

    void loadComment(C comment);

    void saveMessage(String message);

    void saveExtra(U u);

    void deleteMessage(String message);

    /**
     * The one concrete payload here; its signature equals CommentListView.showComment, so a class
     * implementing both needs only one method body.
     */
    void showComment(GetCommentBean getCommentBean);

    void closeMessage(String message);

    void showData(T t);

    void refreshMessage(String message);

    void clearAll();

}
