/*
 * Generic marker; implementers provide only ShowToast and the inherited BaseView members.
 */
package com.lanrerio.comic.ui.view;

public interface EmptyView<T> extends ToastView {
}
