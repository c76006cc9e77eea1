// Replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout, served by no registry here): the
// 1.x-named view class the app's layouts, fields and ViewBindings use, handing everything on to the served
// SmartRefreshLayout 2.0.5 (com.scwang.smart.refresh.layout). Its statics setDefaultRefreshInitializer,
// setDefaultRefreshHeaderCreator and setDefaultRefreshFooterCreator are inherited. It also carries the 1.x
// RefreshLayout interface (api.RefreshLayout) so that the 1.x-typed listeners in this package can hand the
// layout on to the app's callbacks.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements com.scwang.smartrefresh.layout.api.RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
