package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.d.a_2;
import com.lanrerio.comic.R;

/**
 * Popup with one text row and no listener. Any touch, or a tap on the row, calls d().
 */
public class SettingPopup extends a_2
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
		d();
		return super.onTouchEvent(event);
	}

	@Override
	protected int getImplLayoutId()
	{
		return R.layout.layout_pop_setting;
	}

	@Override
	protected void p()
	{
		super.p();
		TextView channel = findViewById(R.id.tv_channel);
		channel.setText(text);
		// The row only calls d(); its text is display only.
		channel.setOnClickListener((v) ->
		{
			d();
		});
	}
}
