/*
 * Shows a bottom sheet of five feedback categories, highlights the one matching the type code
 * given to the constructor, and reports the tapped row to the listener from setOnBottomListener
 * before closing.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanrerio.comic.R;

public class FeedbackTypePopup extends BottomPopupView
{
	private Context context;
	/**
	 * Type code of the current selection; only onCreate reads it, to pick the highlighted row.
	 */
	private String type;
	private OnFeedbackTypeListener bottomListener;

	public FeedbackTypePopup(@NonNull Context context, String type)
	{
		super(context);
		this.context = context;
		this.type = type;
	}


	@Override
	protected int getImplLayoutId()
	{
		return R.layout.layout_feedback_type_bottom;
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();
		TextView accountText = findViewById(R.id.account);
		TextView readerText = findViewById(R.id.reader);
		TextView payText = findViewById(R.id.pay);
		TextView systemText = findViewById(R.id.system);
		TextView otherText = findViewById(R.id.other);
		// Codes map to rows: "0" other, "1" account, "2" reader, "3" pay, "4" system. Any other
		// code leaves every row in its layout colour, and type must not be null, since a switch on
		// a null String throws NullPointerException.
		switch (type)
		{
			case "0":
				// Only the text colour changes, and a highlighted row stays clickable like the
				// others.
				otherText.setTextColor(context.getColor(R.color.buttonClickableBgColor));
				break;
			case "1":
				accountText.setTextColor(context.getColor(R.color.buttonClickableBgColor));
				break;
			case "2":
				readerText.setTextColor(context.getColor(R.color.buttonClickableBgColor));
				break;
			case "3":
				payText.setTextColor(context.getColor(R.color.buttonClickableBgColor));
				break;
			case "4":
				systemText.setTextColor(context.getColor(R.color.buttonClickableBgColor));
				break;
		}
		// Each row calls its listener method, then dismiss(). setOnBottomListener must be called before
		// any row is clicked.
		findViewById(R.id.account).setOnClickListener((v) ->
		{
			bottomListener.onAccountClick();
			dismiss();
		});
		findViewById(R.id.reader).setOnClickListener((v) ->
		{
			bottomListener.onReaderClick();
			dismiss();
		});
		findViewById(R.id.pay).setOnClickListener((v) ->
		{
			bottomListener.onPayClick();
			dismiss();
		});
		findViewById(R.id.system).setOnClickListener((v) ->
		{
			bottomListener.onSystemClick();
			dismiss();
		});
		findViewById(R.id.other).setOnClickListener((v) ->
		{
			bottomListener.onOtherClick();
			dismiss();
		});
	}

	public void setOnBottomListener(OnFeedbackTypeListener bottomListener)
	{
		this.bottomListener = bottomListener;
	}

	public interface OnFeedbackTypeListener
	{
		void onAccountClick();

		void onReaderClick();

		void onPayClick();

		void onSystemClick();

		void onOtherClick();
	}
}
