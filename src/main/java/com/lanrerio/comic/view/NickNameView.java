/*
 * Success and failure arrive through the same onUpdateResult string, so its code tells which one
 * it was.
 */
package com.lanrerio.comic.view;

/**
 * The nickname screen: the answer to a change ("code@message", a success included) and a finish
 * signal.
 */
public interface NickNameView extends BaseView {
    void onUpdateResult(String result);
    void getDataFinish();
}
