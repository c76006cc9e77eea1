/*
 * Marker view adding nothing beyond BaseView's ShowToast.
 */
package com.lanrerio.comic.view;

public interface EmptyBaseView extends BaseView {
}
