/*
 * Shows an attached popup with one text row on the translate_bg drawable; a tap on the row calls
 * the listener from setOnListener and then dismisses.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lanrerio.comic.R;

public class MorePopupView extends AttachPopupView
{
	private String text;
	private OnMoreClickListener listener;
	private Context context;

	/**
	 * The text is only stored here and is put into the row when onCreate runs.
	 */
	public MorePopupView(@NonNull Context context, String text)
	{
		super(context);
		this.context = context;
		this.text = text;
	}


	@Override
	protected Drawable getPopupBackground()
	{
		// Replaces the library's default popup background with this app drawable.
		return context.getDrawable(R.drawable.translate_bg);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch on the popup, not only a tap on the row, calls dismiss() before default handling.
		dismiss();
		return super.onTouchEvent(event);
	}

	@Override
	protected int getImplLayoutId()
	{
		return R.layout.layout_pop_more_operate;
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();
		TextView more = findViewById(R.id.tv_more);
		more.setText(text);
		more.setOnClickListener((v) ->
		{
			// setOnListener must be called before the popup is shown, since a tap on the row calls
			// the listener directly.
			listener.onMoreClick();
			dismiss();
		});
	}

	public interface OnMoreClickListener
	{
		void onMoreClick();
	}

	public void setOnListener(OnMoreClickListener listener)
	{
		this.listener = listener;
	}
}
