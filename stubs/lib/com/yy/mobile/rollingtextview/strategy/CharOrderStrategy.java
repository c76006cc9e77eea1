/*
 * Replacement for com.yy.mobile.rollingtextview.strategy.CharOrderStrategy (RollingTextView, not
 * served by any registry here): what RollingTextView.setCharStrategy takes; here it only carries
 * the scroll direction.
 */
package com.yy.mobile.rollingtextview.strategy;

public class CharOrderStrategy {

    private final Direction direction;

    public CharOrderStrategy(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }
}
