/*
 * Counts what a reader sees: img tags are removed before formatting, and fromHtml's
 * object-replacement characters and newlines are dropped so they add nothing to the count.
 */
package com.lanrerio.comic.utils;

/**
 * Plain text of the rich editor's HTML, for its character counter.
 */
public class HtmlTextUtil {

    /** The text a reader sees: tags dropped (images count nothing), entities decoded, no line breaks. */
    public static String getPlainText(String html) {
        if (html == null || html.isEmpty()) {
            return "";
        }
        return TextFormatter.format(html.replaceAll("(?i)<img[^>]*>", "")).replace("\n", "").replace("\uFFFC", "");
    }
}
