/*
 * Marker extending ToastView; it is a different type from com.lanrerio.comic.view.BaseView.
 */
package com.lanrerio.comic.ui.view;

public interface BaseView extends ToastView{

}
