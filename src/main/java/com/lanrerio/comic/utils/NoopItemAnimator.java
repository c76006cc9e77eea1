/*
 * Keeps DefaultItemAnimator's bookkeeping but zeroes every duration and turns off change
 * animations, so notifyItemChanged rebinds the same holder instead of swapping in a second one.
 */
package com.lanrerio.comic.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * An item animator that animates nothing: rows are added, removed, moved and changed at once, so a
 * changed row is rebound in place without the cross-fade flicker.
 */
public class NoopItemAnimator extends DefaultItemAnimator {

    public NoopItemAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
    }
}
