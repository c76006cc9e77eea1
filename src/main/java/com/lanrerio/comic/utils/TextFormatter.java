/*
 * Runs the text through Html.fromHtml in legacy mode, so plain text passes through with its
 * entities decoded, then trims the trailing line breaks that block tags leave behind; empty input
 * returns "" without parsing.
 */
package com.lanrerio.comic.utils;

import android.text.Html;
import android.text.TextUtils;

/**
 * Text of posts, appreciations and share cards as the server sends it (plain text or the rich
 * editor's HTML), turned into the plain text the app shows.
 */
public class TextFormatter {

    /**
     * Tags dropped, entities decoded, surrounding blank space trimmed; null gives "".
     */
    public static String format(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
