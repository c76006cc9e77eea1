/*
 * Stand-in for the Aliyun player SDK (not served here): only the members this app calls. Creates
 * players that play through android.media.MediaPlayer.
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new MediaAliPlayer();
    }
}
