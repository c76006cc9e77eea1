package com.lanrerio.comic.ui.layout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lanrerio.comic.R;

public class AppreciationEditPopup extends BottomPopupView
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
		// Caps height at 0.3 times XPopupUtils.getWindowHeight for this context. For example, 2000 gives 600.
		return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();

		// Reselect and download call the listener before dismiss(), so setOnBottomListener must come
		// first. Cancel only calls dismiss().
		findViewById(R.id.reSelect).setOnClickListener((v) ->
		{
			listener.onReSelect();
			dismiss();
		});
		findViewById(R.id.down).setOnClickListener((v) ->
		{
			listener.onDownload();
			dismiss();
		});

		findViewById(R.id.cancel).setOnClickListener((v) ->
		{
			dismiss();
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
