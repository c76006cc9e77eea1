/*
 * Centered privacy-consent popup. onCreate fills a TextView with the consent notice and turns two
 * fixed character ranges into bold, colored links that route to the agreement and privacy H5
 * pages. It also wires the exit and agree buttons: exit only shows a toast and leaves the popup
 * open, while agree stores show_guide as false through Hawk and then dismisses.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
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


/**
 * @describe自定义弹窗
 */
public class PrivacyPolicyPopup extends CenterPopupView implements View.OnClickListener {
    /**
     * Kept from the constructor because onCreate and onClick use it for colors, routing and
     * toasts.
     */
    private Context context;
    private TextView exitButton;
    private TextView agreeButton;
    private TextView clickText;

    public PrivacyPolicyPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit:
                ToastUtil.showToast(context, "同意后方可开启漫画之旅~");
                break;
            case R.id.agree:
                Hawk.put("show_guide", false);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        clickText = findViewById(R.id.click_text);
        exitButton = findViewById(R.id.exit);
        agreeButton = findViewById(R.id.agree);

        String str = "欢迎使用示例读物。\n" +
                "为了加强对您个人信息的保护，根据最新法律法规要求，我们更新了隐私政策，以向您说明我们在收集和使用您相关个人信息时的处理规则。\n" +
                "请您仔细阅读并确认《示例读物用户协议》和《隐私政策》（特别是加粗或下划线标注的内容），我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务。";
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        //设置部分文字点击事件
        ForegroundColorSpan explainSpan = new ForegroundColorSpan(context.getColor(R.color.buttonClickableBgColor));
        ForegroundColorSpan privateSpan = new ForegroundColorSpan(context.getColor(R.color.buttonClickableBgColor));
        // Offsets are character indices into str with an exclusive end: 82–92 covers ten
        // characters for the agreement link and 93–99 covers six for the privacy link. Any edit to
        // str must move these numbers with it, or the color, bold and click targets land on the
        // wrong text.
        style.setSpan(explainSpan, 82, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privateSpan, 93, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openTypeList("/ui/h5", "agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState without calling super drops ClickableSpan's default
                // link color and underline. The ForegroundColorSpan on the same range supplies the
                // color instead.
                ds.setUnderlineText(false); //去掉下划线
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openTypeList("/ui/h5", "privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        };

        style.setSpan(clickableSpan, 82, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold spans are EXCLUSIVE_INCLUSIVE, so text inserted right at their end would also
        // turn bold. The builder is not edited after this, so the bold ranges match the clickable
        // ones.
        style.setSpan(new StyleSpan(Typeface.BOLD), 82, 92, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(clickableSpan1, 93, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), 93, 99, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps. The highlight color
        // set next replaces the default tint shown while a link is pressed.
        clickText.setMovementMethod(LinkMovementMethod.getInstance());
        clickText.setHighlightColor(ContextCompat.getColor(context, R.color.colorTrans));
        clickText.setText(style);

        exitButton.setOnClickListener(this);

        agreeButton.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_new_privacy_policy;
    }

}
