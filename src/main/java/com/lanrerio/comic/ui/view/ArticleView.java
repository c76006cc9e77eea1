package com.lanrerio.comic.ui.view;

/**
 * Six type arguments: resetComment and hideComment share C, and addAuthor and removeAuthor share
 * A.
 */
public interface ArticleView<T, C, G, G1, L, A> extends ToastView {
    void showSubgroup(G1 subgroup);

    void showMessage(String message);

    void updateGroup(G group);

    void updateMessage(String message);

    void saveData(T t);

    void resetComment(C comment);

    void addAuthor(A author);

    void addMessage(String message);

    void finishUpdate();

    void removeAuthor(A author);

    void loadList(L list);

    void hideComment(C comment);
}
