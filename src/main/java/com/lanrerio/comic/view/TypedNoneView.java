package com.lanrerio.comic.view;

/**
 * Interface for none typed  views
 */
public interface TypedNoneView<T> extends BaseView {
}
