/*
 * Builds styled text from a template split on the literal marker "%s###%s". Each piece of text
 * before a marker is followed by the matching colorStrings entry, and that entry is coloured. Only
 * as many pieces as there are colorStrings are used, so any text after the last marker is left
 * out.
 */
package com.lanrerio.comic.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

public class SpanTextBuilder {

    /**
     * 构建带颜色的文本样式
     *
     * @param spanText 原始文本
     * @param colorStrings 需要变色的文本片段列表
     * @return SpannableStringBuilder 富文本构建器
     */
    public static SpannableStringBuilder buildColoredText(String spanText, List<String> colorStrings) {
        List<String> arr = new ArrayList<>();

        for (int i = 0; i < colorStrings.size(); i++) {
            String result = "%s###%s";
            // The marker has no regex metacharacters, so split matches it literally. Example: "Buy
            // %s###%s now" with ["3"] gives pieces "Buy " and " now"; only "Buy " is kept, and the
            // result is "Buy 3". If colorStrings has more entries than there are pieces, ss[i]
            // throws ArrayIndexOutOfBoundsException.
            String ss[] = spanText.split(result);
            arr.add(ss[i]);
        }

        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        for (int i = 0; i < arr.size(); i++) {
            // The start index is taken after the plain piece is appended, so only the inserted
            // value gets the span.
            style.append(arr.get(i));
            int start = style.length();
            style.append(colorStrings.get(i));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the value from
            // taking on the colour.
            style.setSpan(new ForegroundColorSpan(Color.parseColor
                    ("#DC183C")), start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

}
