/*
 * Shows a bottom popup holding the recharge agreement. The page is loaded from the app's bundled
 * assets into an embedded AgentWeb view, with a title taken from a string resource. Pressing agree
 * stores a flag through Hawk and closes the popup. The popup's height is capped below the full
 * window height.
 */
package com.lanrerio.comic.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lanrerio.comic.R;
import com.orhanobut.hawk.Hawk;

public class RechargeAgreementDialog extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private LinearLayout layout;
    private Button agreeButton;
    private TextView titleView;
    private AgentWeb agentWeb;


    public RechargeAgreementDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the dialog at 90% of XPopupUtils.getWindowHeight(getContext()): a value of 2000 gives 1800.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agree) {
            // The key "recharge_agreement" is set to false before dismissing, so later Hawk reads
            // of that key find false.
            Hawk.put("recharge_agreement", false);
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // layout is the container for the web view. It must be looked up before AgentWeb is built,
        // because setAgentWebParent attaches the web view to it.
        layout = findViewById(R.id.layout);
        agreeButton = findViewById(R.id.agree);
        titleView = findViewById(R.id.title);
        agreeButton.setOnClickListener(this);
        titleView.setText(this.getResources().getString(R.string.recharge_h5));
        // The cast requires the dialog to be built with an Activity context; any other Context
        // throws ClassCastException when onCreate() runs.
        agentWeb = AgentWeb.with((Activity) context)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(context.getColor(R.color.colorTrans), 3)//设置进度条颜色与高度
                .createAgentWeb()
                .ready()
                .go("file:///android_asset/recharge_h5.html");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recharge_agreement;
    }
}
