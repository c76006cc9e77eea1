package com.lanrerio.comic.view;

/**
 * One announcement's content (fillData), its load error and the end of the request.
 */
public interface NoticeDetailView<T> extends SimpleView<T> {
}
