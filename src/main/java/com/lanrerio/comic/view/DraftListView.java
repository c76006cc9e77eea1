/*
 * T is shared by the first page and the appended pages; deletes report a raw string.
 */
package com.lanrerio.comic.view;

/**
 * The draft list: a first page, further pages appended, and the outcome of a delete ("code@msg").
 */
public interface DraftListView<T> extends SimpleView<T> {
    void appendData(T data);

    void onDeleteResult(String msg);
}
