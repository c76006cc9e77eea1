package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lanrerio.comic.R;

/**
 * Popup with one text row and no listener. Any touch, or a tap on the row, calls dismiss().
 */
public class SettingPopup extends AttachPopupView
{
	private String text;
	private Context context;

	public SettingPopup(@NonNull Context context, String text)
	{
		super(context);
		this.context = context;
		this.text = text;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		dismiss();
		return super.onTouchEvent(event);
	}

	@Override
	protected int getImplLayoutId()
	{
		return R.layout.layout_pop_setting;
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();
		TextView channel = findViewById(R.id.tv_channel);
		channel.setText(text);
		// The row only calls dismiss(); its text is display only.
		channel.setOnClickListener((v) ->
		{
			dismiss();
		});
	}
}
