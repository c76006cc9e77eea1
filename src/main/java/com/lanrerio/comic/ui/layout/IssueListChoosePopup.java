/*
 * An attached popup that offers two list orders, hot and new, and reports the choice through the
 * default EventBus as MessageWrap messages. Subscribers elsewhere react to "dismiss" and to the
 * load messages. The popup itself never calls dismiss(). Touches that reach the popup's own view
 * also post "dismiss".
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;

import org.greenrobot.eventbus.EventBus;

public class IssueListChoosePopup extends AttachPopupView implements View.OnClickListener {
    /**
     * The constructor keeps the Context so it can load the background drawable and record
     * analytics events.
     */
    private Context context;

    public IssueListChoosePopup(@androidx.annotation.NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected Drawable getPopupBackground() {
        // This replaces the library's default popup background with the app's
        // R.drawable.translate_bg.
        return context.getDrawable(R.drawable.translate_bg);
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through to the default case, so only the two list rows post messages.
        switch (v.getId()) {
            case R.id.hot_list:
                // Each choice hands "dismiss" to EventBus.getDefault().post and then its load
                // message, in that order. The analytics event comes last.
                EventBus.getDefault().post(MessageWrap.getInstance("dismiss"));
                EventBus.getDefault().post(MessageWrap.getInstance("load_hot_list"));
                MobclickAgent.onEvent(context, "A1021");
                break;
            case R.id.new_list:
                EventBus.getDefault().post(MessageWrap.getInstance("dismiss"));
                EventBus.getDefault().post(MessageWrap.getInstance("load_new_list"));
                MobclickAgent.onEvent(context, "A1022");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs for touches the clickable rows do not consume. It posts "dismiss" before
        // letting the superclass handle the event as usual.
        EventBus.getDefault().post(MessageWrap.getInstance("dismiss"));

        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The rows are looked up in onCreate because the implementation layout is inflated by
        // then. Lookups made earlier would return null.
        TextView hotList = findViewById(R.id.hot_list);
        TextView newList = findViewById(R.id.new_list);
        hotList.setOnClickListener(this);
        newList.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        // The library inflates this layout as the popup's content, and onCreate expects it to
        // contain both R.id.hot_list and R.id.new_list.
        return R.layout.layout_issue_list_choose;
    }
}
