package com.lanrerio.comic.view;

/**
 * Interface for plain typed  views
 */
public interface TypedPlainView<T> extends BaseView {
}
