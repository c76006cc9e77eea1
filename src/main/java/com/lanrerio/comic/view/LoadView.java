/*
 * Takes T via fillData and a no-argument finish signal; it declares no error callback.
 */
package com.lanrerio.comic.view;

public interface LoadView<T> extends BaseView {
    void fillData(T data);
    void getDataFinish();

}
