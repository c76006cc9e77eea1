/*
 * Root view contract extended by every view interface below; it requires only ShowToast(String).
 */
package com.lanrerio.comic.view;

public interface BaseView {
    void ShowToast(String s);
}
