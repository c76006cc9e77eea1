/*
 * Shows a centered confirmation popup with a title, a balance, an expandable purchase-content text
 * and a consent checkbox. onCreate fills the texts, and then a layout check that acts only once
 * decides whether the content is collapsed behind an expand icon. Taps on the icon or on the text
 * call toggleExpand, which flips the shared expanded flag. The confirm button reaches the listener
 * from setOnListener only when the box is ticked, and setSpannableText turns part of the consent
 * line into a link.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

@SuppressLint("ViewConstructor")
public class AccountConflictPopup extends CenterPopupView
{
	private OnConfirmListener listener;
	private String title;
	private String balance;
	private String buyContent;
	/**
	 * Set by the first layout check or by the first toggle; after that the layout listener returns
	 * at once, so later layouts never undo the chosen line limit.
	 */
	private boolean layoutMeasured = false;
	private TextView buyText;
	private ImageView expandIcon;
	private boolean expanded = false;

	public AccountConflictPopup(@NonNull Context context, String title, String balance, String buyContent)
	{
		super(context);
		this.title = title;
		this.balance = balance;
		this.buyContent = buyContent;
	}

	/**
	 * Switches between a four-line ellipsized view and the full text and swaps the icon to match.
	 * Setting layoutMeasured stops a toggle made before the first layout check from being
	 * overwritten by it.
	 */
	private void toggleExpand()
	{
		layoutMeasured = true;
		if (expanded)
		{
			buyText.setMaxLines(4);
			buyText.setEllipsize(TextUtils.TruncateAt.END);
			expandIcon.setImageResource(R.drawable.content_icon_open);
			expanded = false;
		} else
		{
			buyText.setMaxLines(Integer.MAX_VALUE);
			buyText.setEllipsize(null);
			expandIcon.setImageResource(R.drawable.content_icon_close);
			expanded = true;
		}
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();
		//标题
		TextView nameText = findViewById(R.id.tv_name);
		nameText.setText(title);
		//余额
		TextView balanceText = findViewById(R.id.tv_balance);
		balanceText.setText(balance);
		//购买内容
		buyText = findViewById(R.id.tv_buy);
		expandIcon = findViewById(R.id.iv_img);
		buyText.setText(buyContent);

		//控制收起
		buyText.getViewTreeObserver().addOnGlobalLayoutListener(() ->
		{
			if (layoutMeasured)
			{
				return;
			}
			// Compares the text's single-line width with three times the view width. With a 300px
			// view, text measuring 1000px gives 1000 > 900, so the text is clamped to four lines
			// and the icon shows; at 800px the text is shown in full.
			float textWidth = buyText.getPaint().measureText(buyContent);
			int textViewWidth = buyText.getWidth();
			if (textWidth > textViewWidth * 3)
			{
				expandIcon.setVisibility(View.VISIBLE);
				buyText.setMaxLines(4);
				buyText.setEllipsize(TextUtils.TruncateAt.END);
				expandIcon.setImageResource(R.drawable.content_icon_open);
			} else
			{
				// The layout listener fires after onCreate has set the text's click listener,
				// which makes the text clickable, so this turns taps on the text back off when
				// there is nothing to expand.
				buyText.setClickable(false);
				buyText.setMaxLines(Integer.MAX_VALUE);
				buyText.setEllipsize(null);
				expandIcon.setVisibility(View.INVISIBLE);
			}
			layoutMeasured = true;
		});

		//展开更多的逻辑
		expandIcon.setOnClickListener(view ->
		{
			toggleExpand();
		});
		buyText.setOnClickListener(view ->
		{
			toggleExpand();
		});
		//确认操作按钮
		CheckBox checkBox = findViewById(R.id.check_box);
		TextView msgTipsText = findViewById(R.id.tv_msg_tips);
		TextView cancelText = findViewById(R.id.tv_cancel);
		TextView okText = findViewById(R.id.tv_ok);

		setSpannableText(msgTipsText);

		//取消按钮
		cancelText.setOnClickListener((v) ->
		{
			dismiss();
		});

		okText.setOnClickListener(v ->
		{
			// setOnListener must have been called before a confirmed tap, since listener is called
			// here directly.
			if (checkBox.isChecked())
			{
				listener.onConfirm();
				dismiss();
			} else
			{
				ToastUtil.showToast(getContext(), "请先阅读并同意账号注销协议");
			}
		});

	}

	@Override
	protected int getImplLayoutId()
	{
		return R.layout.dialog_account_conflict;
	}

	@Override
	protected void onShow()
	{
		super.onShow();
	}


	public interface OnConfirmListener
	{
		void onConfirm();
	}

	public void setOnListener(OnConfirmListener listener)
	{
		this.listener = listener;
	}

	public void setSpannableText(TextView textView)
	{
		String fullText = "我已阅读并同意账号注销协议";
		SpannableString spannableString = new SpannableString(fullText);

		// With an exclusive end, 7 to 13 covers the last six characters of the 13-character
		// string, 账号注销协议, so only that phrase is the link.
		int startIndex = 7;
		int endIndex = 13;

		ClickableSpan clickableSpan = new ClickableSpan()
		{
			@Override
			public void onClick(@NonNull View view)
			{
				RouteNavigator.openTypeList("/ui/h5","cancel");
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds)
			{
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#DC183C"));
				ds.setUnderlineText(false);// 去除下划线
			}
		};
		spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The ClickableSpan gets taps only through LinkMovementMethod; the transparent highlight
		// hides the press background.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setHighlightColor(Color.TRANSPARENT);
		textView.setText(spannableString);
	}

}
