/*
 * Popup callback for the wallet screen that, on dismiss, shows a new PayChannelDialog and stores
 * it in the activity's payDialog field; the other callbacks do nothing.
 */
package com.lanrerio.comic.ui.activity.wallet;

import com.lxj.xpopup.interfaces.XPopupCallback;

class WalletDismissListener implements XPopupCallback {
    final WalletActivity walletActivity;

    WalletDismissListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }

    @Override
    public void onDismiss() {
        walletActivity.payDialog = walletActivity.new PayChannelDialog().show(walletActivity);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void beforeShow() {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back presses to the popup's default handling.
        return false;
    }

    @Override
    public void onShow() {

    }
}
