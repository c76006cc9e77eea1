package com.lanrerio.comic.utils;

import android.text.Html;

/**
 * Plain text of the rich editor's HTML, for its character counter.
 */
public class HtmlTextUtil {

    /** The text a reader sees: tags dropped (images count nothing), entities decoded, no line breaks. */
    public static String getPlainText(String html) {
        if (html == null || html.isEmpty()) {
            return "";
        }
        String noImages = html.replaceAll("(?i)<img[^>]*>", "");
        return Html.fromHtml(noImages).toString().replace("\n", "").replace("\uFFFC", "");
    }
}
