/*
 * Replacement for com.yy.mobile.rollingtextview.strategy.Strategy (RollingTextView, not served by
 * any registry here): only SameDirectionAnimation(direction).
 */
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {

    private Strategy() {
    }

    public static CharOrderStrategy SameDirectionAnimation(Direction direction) {
        return new CharOrderStrategy(direction);
    }
}
