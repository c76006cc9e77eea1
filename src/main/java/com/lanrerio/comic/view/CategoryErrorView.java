/*
 * View contract whose only own callback is showError, taking a message string.
 */
package com.lanrerio.comic.view;

public interface CategoryErrorView<T, C> extends BaseView {

    void showError(String errorMessage);

}
