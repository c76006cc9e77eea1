/*
 * Stand-in for the Aliyun player SDK (not served here): only the members this app calls. The player
 * that AliPlayerFactory creates; see IPlayer.
 */
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
