package com.lanrerio.comic.ui.layout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.d.c_2;
import com.lxj.xpopup.i.d_2;
import com.lanrerio.comic.R;

public class AppreciationEditPopup extends c_2
{
	private Context context;
	private OnAppreciationActionListener listener;

	public AppreciationEditPopup(@NonNull Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	protected int getImplLayoutId()
	{
		return R.layout.layout_appreciation_edit_bottom;
	}

	@Override
	protected int getMaxHeight()
	{
		// Caps height at 0.3 times d_2.b for this context. For example, 2000 gives 600.
		return (int) (d_2.b(getContext()) * .3f);
	}

	@Override
	protected void p()
	{
		super.p();

		// Reselect and download call the listener before d(), so setOnBottomListener must come
		// first. Cancel only calls d().
		findViewById(R.id.reSelect).setOnClickListener((v) ->
		{
			listener.onReSelect();
			d();
		});
		findViewById(R.id.down).setOnClickListener((v) ->
		{
			listener.onDownload();
			d();
		});

		findViewById(R.id.cancel).setOnClickListener((v) ->
		{
			d();
		});
	}

	public interface OnAppreciationActionListener
	{
		void onDownload();

		void onReSelect();
	}

	public void setOnBottomListener(OnAppreciationActionListener listener)
	{
		this.listener = listener;
	}
}
