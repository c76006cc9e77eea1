/*
 * A centered confirmation popup asking whether to unbind the given name. Its two buttons call the
 * matching UnbindListener method and then dismiss the popup. The listener comes from
 * setOnCenterListener, and the title is built from the name in onCreate.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

public class UnbindDialog extends CenterPopupView implements View.OnClickListener {
    private TextView cancelView;
    private TextView agreeView;
    private TextView titleView;
    /**
     * This is set only through setOnCenterListener. It is null until then.
     */
    private UnbindListener listener;
    private Context context;
    private String name;

    public UnbindDialog(@androidx.annotation.NonNull Context context, String name) {
        super(context);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The listener runs before dismiss() in both branches. It is not null-checked, so
                // setOnCenterListener must be called before either button is tapped.
                listener.cancel();
                dismiss();
                break;
            case R.id.agree:
                listener.onAgree();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelView = findViewById(R.id.cancel);
        agreeView = findViewById(R.id.agree);
        titleView = findViewById(R.id.title);
        // The name is concatenated as it is, so a null name shows as the text "null" in the title.
        String title = "确定解除绑定" + name + "吗？";
        titleView.setText(title);
        cancelView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
    }

    public void setOnCenterListener(UnbindListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_three_unbind;
    }


    /**
     * This interface receives the user's choice. Each method is called once per tap, just before
     * the popup closes.
     */
    public interface UnbindListener {
        void onAgree();

        void cancel();
    }
}
