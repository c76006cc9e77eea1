/*
 * Subclasses MeizuPushReceiver with no overrides, so it keeps only the inherited push-receiving
 * behavior.
 */
package com.lanrerio.comic.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {

}
