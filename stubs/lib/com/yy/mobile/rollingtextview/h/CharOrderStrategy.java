/*
 * Replacement for com.yy.mobile.rollingtextview.strategy.CharOrderStrategy (RollingTextView, not
 * served by any registry here): what RollingTextView.setCharStrategy takes; here it only carries
 * the scroll direction.
 */
package com.yy.mobile.rollingtextview.h;

public class CharOrderStrategy {

    private final f_2 direction;

    public CharOrderStrategy(f_2 direction) {
        this.direction = direction;
    }

    public f_2 getDirection() {
        return direction;
    }
}
