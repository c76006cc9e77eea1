package com.lanrerio.comic.view;

/**
 * The view WalletPresenter is bound to; it asks nothing of its view.
 */
public interface WalletView extends BaseView {
}
