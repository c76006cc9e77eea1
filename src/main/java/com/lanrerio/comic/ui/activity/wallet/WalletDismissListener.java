package com.lanrerio.comic.ui.activity.wallet;

import com.lxj.xpopup.g.i_2;

/**
 * Dismiss listener for the wallet's pay dialog.
 */
class WalletDismissListener implements i_2 {
    final WalletActivity walletActivity;

    WalletDismissListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }

    @Override
    public void onDismiss() {
        // Builds a new dialog on every dismiss, so the next show uses a fresh instance.
        walletActivity.payDialog = walletActivity.new PayChannelDialog().show(walletActivity);
    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void d() {

    }
}
