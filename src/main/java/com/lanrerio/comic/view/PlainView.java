package com.lanrerio.comic.view;

/**
 * Interface for plain views
 */
public interface PlainView extends BaseView {
}
