/*
 * Turns an EditText into an editor that reads and writes a small HTML subset. setHtml parses with
 * Html.fromHtml and swaps every parsed image for an EditorImageSpan; getHtml walks the text one
 * character at a time and writes it back; insertImage places a new image at the cursor. Each image
 * is one U+FFFC character carrying an EditorImageSpan, whose ImageDrawable shows a grey box until
 * Glide delivers the bitmap and then shows the picture scaled to the editor's width. Every edit,
 * setHtml included, runs afterTextChanged and so rebuilds the whole HTML for the listener.
 */
package com.lanrerio.comic.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * The appreciation editor's body: an EditText whose content is read and written as simple HTML
 * (text, &lt;br&gt; line breaks and &lt;img src alt&gt; images). Images are shown in line, loaded
 * with Glide; every change of the content is reported as HTML to the text-change listener.
 */
public class RichEditor extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Null until set, and while it is null, edits produce no HTML at all.
     */
    private OnTextChangeListener onTextChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps text at the top left of a box taller than its content, such as one given a minimum
        // height.
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    // Fires for programmatic setText as well, so setHtml also notifies, and the
                    // whole content is serialized again on every keystroke.
                    onTextChangeListener.onTextChange(getHtml());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    /** Least height of the editing area, in dp. */
    public void setEditorHeight(int height) {
        // Converts dp to pixels: 200 dp at density 2.0 gives 400 px.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()));
    }

    /** Text size, in sp. */
    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setHtml(String contents) {
        // Null and empty both clear the editor, which still sends the listener an empty string.
        if (TextUtils.isEmpty(contents)) {
            setText("");
            return;
        }
        Spanned parsed = Html.fromHtml(contents, Html.FROM_HTML_MODE_LEGACY, null, null);
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        // fromHtml closes block tags with line breaks of its own: the content ends where the text does
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n' && !contents.endsWith("<br>")) {
            // For example, a parse ending in two added breaks loses both, while contents ending in
            // <br> keep every break, including the one the <br> produced.
            text.delete(text.length() - 1, text.length());
        }
        // The ImageSpans fromHtml makes have no url or alt fields and no loaded picture. Each is
        // replaced, over the same range, by one that getHtml can write back and that loads through
        // Glide.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(newImageSpan(span.getSource(), ""), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // Puts the cursor after the last character, so typing continues the content.
        setSelection(getText().length());
    }

    /** The content as HTML: text escaped, line breaks as &lt;br&gt;, images as &lt;img&gt;. */
    public String getHtml() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        StringBuilder html = new StringBuilder();
        int i = 0;
        // Walks by index rather than by span, so text and images come out in their stored order.
        while (i < text.length()) {
            EditorImageSpan image = imageAt(text, i);
            if (image != null) {
                html.append("<img src=\"").append(TextUtils.htmlEncode(image.url)).append("\" alt=\"")
                        .append(TextUtils.htmlEncode(image.alt)).append("\">");
                // Jumps past the image's whole range; Math.max makes it move on by at least one
                // even if the span ends where it starts.
                i = Math.max(text.getSpanEnd(image), i + 1);
                continue;
            }
            char c = text.charAt(i);
            if (c == '\n') {
                html.append("<br>");
            } else {
                // Each character is escaped on its own, so "a<b" becomes "a&lt;b".
                html.append(TextUtils.htmlEncode(String.valueOf(c)));
            }
            i++;
        }
        return html.toString();
    }

    /** Puts the image at the cursor (at the end when the editor has none). */
    public void insertImage(String url, String alt) {
        Editable text = getText();
        // getSelectionEnd is -1 when the editor has no cursor, and then the image goes at the end.
        int at = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        // U+FFFC, the object replacement character, stands for the image, and the span covers
        // exactly this one character.
        SpannableStringBuilder image = new SpannableStringBuilder("\uFFFC");
        image.setSpan(newImageSpan(url, alt), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.insert(at, image);
        // Moves the cursor just past the image, and Math.min keeps it within the text.
        setSelection(Math.min(at + 1, text.length()));
    }

    private static EditorImageSpan imageAt(Spanned text, int index) {
        // getSpans also returns spans that only overlap index. Only one that starts here counts,
        // so an image spanning several characters is written once.
        for (EditorImageSpan span : text.getSpans(index, index + 1, EditorImageSpan.class)) {
            if (text.getSpanStart(span) == index) {
                return span;
            }
        }
        return null;
    }

    private EditorImageSpan newImageSpan(String url, String alt) {
        // The width is fixed at this point, so a later change of the editor's width does not
        // resize this image.
        ImageDrawable drawable = new ImageDrawable(imageWidth());
        EditorImageSpan span = new EditorImageSpan(drawable, url == null ? "" : url, alt == null ? "" : alt);
        // With no url nothing is loaded, and the grey box stays.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    drawable.setBitmap(resource);
                    Editable text = getText();
                    // The start is -1 when the span was removed before the load finished; then
                    // only the drawable changes and the text is left alone.
                    int start = text.getSpanStart(span);
                    if (start >= 0) {
                        // setting the span again makes the layout measure its new size
                        int end = text.getSpanEnd(span);
                        text.removeSpan(span);
                        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            });
        }
        return span;
    }

    private int imageWidth() {
        // Before layout getWidth is 0, so the screen width minus padding is used instead.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight();
        }
        // Never below 1, so the drawable always has a positive width.
        return Math.max(width, 1);
    }

    /** An image of the content, with its address and alternative text. */
    static class EditorImageSpan extends ImageSpan {
        /**
         * Never null when built through newImageSpan, which turns null into empty text, so getHtml
         * encodes them without a check.
         */
        final String url;
        final String alt;

        EditorImageSpan(Drawable drawable, String url, String alt) {
            super(drawable, url);
            this.url = url;
            this.alt = alt;
        }
    }

    /** A grey box the width of the editor until the image has loaded, then the image scaled to that width. */
    static class ImageDrawable extends Drawable {
        private final int width;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private Bitmap bitmap;

        ImageDrawable(int width) {
            this.width = width;
            // Until a bitmap arrives, the box is half as tall as it is wide: a width of 600 gives
            // 600 x 300.
            setBounds(0, 0, width, width / 2);
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // Keeps the bitmap's aspect ratio: a width of 1000 and a 500 x 250 bitmap give 1000 *
            // 250 / 500 = 500. The long product keeps the multiplication from overflowing int.
            int height = bitmap.getWidth() <= 0 ? width / 2 : (int) ((long) width * bitmap.getHeight() / bitmap.getWidth());
            setBounds(0, 0, width, Math.max(height, 1));
            // Redraws in place. The text layout picks up the new height only when newImageSpan
            // sets the span again.
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bitmap == null) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(bounds, paint);
            } else {
                // A null source rectangle draws the whole bitmap, stretched into the bounds.
                canvas.drawBitmap(bitmap, null, bounds, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because a bitmap may have transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
