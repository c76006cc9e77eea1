/*
 * Adds appendData to SimpleView, taking later pages in the same type T.
 */
package com.lanrerio.comic.view;

/**
 * The fans list: the first page (fillData), a further page (appendData), its load error and the end of the request.
 */
public interface FansView<T> extends SimpleView<T> {

    void appendData(T data);
}
