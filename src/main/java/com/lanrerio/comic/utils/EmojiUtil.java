/*
 * Replaces emoji placeholder tokens in text with inline images. getEmojiResIds lists the eighteen
 * drawables in order. buildEmojiSpannable scans the text once per token and attaches an image span
 * over each occurrence, leaving the characters themselves unchanged. The token for image n is [E0
 * followed by n and a closing bracket, so image 1 is [E01] and image 10 is [E010].
 * CommonUtils.hasEmojiTag checks the same spelling.
 */
package com.lanrerio.comic.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.lanrerio.comic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    /**
     * List position i holds emoji image number i+1, so index 0 is the image for [E01] and index 17
     * the image for [E018]. Code that builds a token from a position must follow the same
     * spelling.
     */
    public static List<Integer> getEmojiResIds() {
        List<Integer> resIdList = new ArrayList<>();
        resIdList.add(R.drawable.icon_emoji_01);
        resIdList.add(R.drawable.icon_emoji_02);
        resIdList.add(R.drawable.icon_emoji_03);
        resIdList.add(R.drawable.icon_emoji_04);
        resIdList.add(R.drawable.icon_emoji_05);
        resIdList.add(R.drawable.icon_emoji_06);
        resIdList.add(R.drawable.icon_emoji_07);
        resIdList.add(R.drawable.icon_emoji_08);
        resIdList.add(R.drawable.icon_emoji_09);
        resIdList.add(R.drawable.icon_emoji_10);
        resIdList.add(R.drawable.icon_emoji_11);
        resIdList.add(R.drawable.icon_emoji_12);
        resIdList.add(R.drawable.icon_emoji_13);
        resIdList.add(R.drawable.icon_emoji_14);
        resIdList.add(R.drawable.icon_emoji_15);
        resIdList.add(R.drawable.icon_emoji_16);
        resIdList.add(R.drawable.icon_emoji_17);
        resIdList.add(R.drawable.icon_emoji_18);
        return resIdList;
    }

    public static SpannableStringBuilder buildEmojiSpannable(Context context, String input) {
        // The builder starts with a copy of the input text. setSpan only adds styling, so match
        // offsets found in input or in result remain valid through every pass.
        SpannableStringBuilder result = new SpannableStringBuilder(input);
        // A closing bracket needs no escape outside a character class, so this matches the literal
        // [E01]. It cannot match inside [E010] to [E018], because there the character after [E01
        // is a digit, not a bracket.
        Pattern pattern = Pattern.compile("\\[E01]");
        Matcher matcher = pattern.matcher(input);
        // Each occurrence gets its own Drawable from ContextCompat and its own span.
        while (matcher.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_01);
            // The bounds make the image 40 by 40 pixels, with its top-left corner at 10, 10.
            drawable.setBounds(10, 10, 50, 50);
            // ALIGN_BASELINE places the bottom of the image on the text baseline.
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // edge of the token.
            result.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The passes run in token order but do not depend on each other. Because no token contains
        // another, reordering the blocks changes nothing.
        Pattern pattern2 = Pattern.compile("\\[E02]");
        // This pass and the later ones scan result rather than input. The characters are
        // identical, so the positions still line up.
        Matcher matcher2 = pattern2.matcher(result);
        // find resumes after the previous match, so adjacent tokens such as [E02][E02] each get
        // their own span.
        while (matcher2.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_02);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern3 = Pattern.compile("\\[E03]");
        Matcher matcher3 = pattern3.matcher(result);
        while (matcher3.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_03);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher3.start(), matcher3.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern4 = Pattern.compile("\\[E04]");
        Matcher matcher4 = pattern4.matcher(result);
        while (matcher4.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_04);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher4.start(), matcher4.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern5 = Pattern.compile("\\[E05]");
        Matcher matcher5 = pattern5.matcher(result);
        while (matcher5.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_05);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher5.start(), matcher5.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern6 = Pattern.compile("\\[E06]");
        Matcher matcher6 = pattern6.matcher(result);
        while (matcher6.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_06);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher6.start(), matcher6.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern7 = Pattern.compile("\\[E07]");
        Matcher matcher7 = pattern7.matcher(result);
        while (matcher7.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_07);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher7.start(), matcher7.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern8 = Pattern.compile("\\[E08]");
        Matcher matcher8 = pattern8.matcher(result);
        while (matcher8.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_08);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher8.start(), matcher8.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // [E09] is the last single-digit token. From the next block on, the 0 after E stays in
        // front of two-digit numbers.
        Pattern pattern9 = Pattern.compile("\\[E09]");
        Matcher matcher9 = pattern9.matcher(result);
        while (matcher9.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_09);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher9.start(), matcher9.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // From ten onward, the token keeps the 0 after E but the drawable name does not: [E010]
        // maps to icon_emoji_10.
        Pattern pattern10 = Pattern.compile("\\[E010]");
        Matcher matcher10 = pattern10.matcher(result);
        while (matcher10.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_10);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher10.start(), matcher10.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern11 = Pattern.compile("\\[E011]");
        Matcher matcher11 = pattern11.matcher(result);
        while (matcher11.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_11);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher11.start(), matcher11.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern12 = Pattern.compile("\\[E012]");
        Matcher matcher12 = pattern12.matcher(result);
        while (matcher12.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_12);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher12.start(), matcher12.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern13 = Pattern.compile("\\[E013]");
        Matcher matcher13 = pattern13.matcher(result);
        while (matcher13.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_13);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher13.start(), matcher13.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern14 = Pattern.compile("\\[E014]");
        Matcher matcher14 = pattern14.matcher(result);
        while (matcher14.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_14);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher14.start(), matcher14.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern15 = Pattern.compile("\\[E015]");
        Matcher matcher15 = pattern15.matcher(result);
        while (matcher15.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_15);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher15.start(), matcher15.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern16 = Pattern.compile("\\[E016]");
        Matcher matcher16 = pattern16.matcher(result);
        while (matcher16.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_16);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher16.start(), matcher16.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern17 = Pattern.compile("\\[E017]");
        Matcher matcher17 = pattern17.matcher(result);
        while (matcher17.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_17);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher17.start(), matcher17.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // This is the last token. Adding a nineteenth image needs a new block here, a new entry in
        // getEmojiResIds, and a new check in hasEmojiTag for that method to recognize it.
        Pattern pattern18 = Pattern.compile("\\[E018]");
        Matcher matcher18 = pattern18.matcher(result);
        while (matcher18.find()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_emoji_18);
            drawable.setBounds(10, 10, 50, 50);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            result.setSpan(imageSpan, matcher18.start(), matcher18.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Returns the builder with all spans attached. Text without tokens comes back with no
        // spans.
        return result;
    }
}
