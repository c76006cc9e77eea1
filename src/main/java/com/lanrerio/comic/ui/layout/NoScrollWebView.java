/*
 * A WebView whose content stays at the top-left corner, so neither finger drags nor scroll calls
 * move it.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NoScrollWebView extends WebView
{

    public NoScrollWebView(Context context)
    {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    // 重写该方法，不允许上下左右滑动
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent)
    {
        // Returning without calling super means onOverScrolled is never reached from here, so drag
        // and fling deltas are never applied.
        return false;
    }

    // 始终停留在左上角，禁止内容滚动
    @Override
    public void scrollTo(int x, int y)
    {
        // View.scrollBy routes through scrollTo, so relative scroll requests also land back at (0,
        // 0).
        super.scrollTo(0, 0);
    }


}
