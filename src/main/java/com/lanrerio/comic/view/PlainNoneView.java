package com.lanrerio.comic.view;

/**
 * Interface for plain views
 */
public interface PlainNoneView extends BaseView {
}
