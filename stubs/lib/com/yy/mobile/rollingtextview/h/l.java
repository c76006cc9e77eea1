/*
 * Replacement for com.yy.mobile.rollingtextview.strategy.Strategy (RollingTextView, not served by
 * any registry here) under the obfuscated name l: b(direction) = SameDirectionAnimation(direction).
 */
package com.yy.mobile.rollingtextview.h;

public final class l {

    private l() {
    }

    public static CharOrderStrategy b(f_2 direction) {
        return new CharOrderStrategy(direction);
    }
}
