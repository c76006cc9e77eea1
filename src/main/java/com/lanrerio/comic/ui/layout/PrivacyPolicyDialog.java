/*
 * Centered privacy-consent popup whose body text contains two tappable, bold, colored titles that
 * open the privacy and agreement pages through the h5 route. Agreeing stores first_main_dialog as
 * false and closes the popup. The exit text only shows a toast.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

public class PrivacyPolicyDialog extends CenterPopupView implements View.OnClickListener{

    private TextView clickText;
    private TextView exitText;
    private TextView agreeText;

    /**
     * Kept for the color lookups and the toast, which run after construction.
     */
    private Context context;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        clickText = findViewById(R.id.click_text);
        exitText = findViewById(R.id.exit);
        agreeText = findViewById(R.id.agree);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("欢迎使用示例书城App！示例书城平台非常注重您的隐私保护和个人信息保护，在您使用示例书城App前，请认真阅读以下条款：《隐私政策》和《用户协议》，了解我们对您个人信息的处理规则及申请权限目的，尤其是加粗部分，请重点阅读。如您同意以上条款，请点击“同意”开始使用我们的产品和服务。");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getColor(R.color.buttonClickableBgColor));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getColor(R.color.buttonClickableBgColor));
        // Offsets count characters of the text above. 59 to 65 covers the first bracketed title
        // including its 《》, 65 is the 和 between the titles, and 66 to 72 covers the second title.
        // Editing the text before these points shifts the titles away from all six spans.
        spannableStringBuilder.setSpan(foregroundColorSpan1, 59, 65, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 66, 72, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each ClickableSpan routes to the h5 screen with its own key. updateDrawState only drops
        // the underline and sets no color, so the color that shows comes from the
        // ForegroundColorSpan.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openTypeList("/ui/h5", "privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去除超链接的下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openTypeList("/ui/h5", "agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去除超链接的下划线
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 59, 65, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),59, 65,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, 66, 72, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),66, 72,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the titles
        // would be drawn but would not respond.
        clickText.setMovementMethod(LinkMovementMethod.getInstance());//设置 TextView 可点击
        clickText.setHighlightColor(ContextCompat.getColor(context,R.color.colorTrans));//设置点击后的颜色为透明色
        clickText.setText(spannableStringBuilder);

        exitText.setOnClickListener(this);
        agreeText.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.agree:
                Hawk.put("first_main_dialog", false);
                dismiss();
                break;
            // Tapping exit does not dismiss; from this listener, only agree closes the popup.
            case R.id.exit:
                ToastUtil.showToast(context, "同意后方可开启漫画之旅~");
                break;
        }
    }
}
