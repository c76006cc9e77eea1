package com.lanrerio.comic.view;

/**
 * Interface for typed views.
 */
public interface TypedBaseView<T> extends BaseView {
}
