/*
 * Receives an AvatarPendantBean, or separate error and message strings, from its presenter.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.AvatarPendantBean;

public interface AvatarPendantView extends BaseView {
    void showPendants(AvatarPendantBean a);
    void showPendantError(String e);
    void showPendantMessage(String m);
}
