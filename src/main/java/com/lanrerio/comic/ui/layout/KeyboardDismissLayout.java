/*
 * A LinearLayout that reports taps landing above the space a soft keyboard takes. It keeps its
 * measured size, and on a tap it builds a rectangle from the top of the view down to the stored
 * keyboard height. A stationary tap inside that rectangle calls the OnAreaTouchListener.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;


import com.lanrerio.comic.utils.DisplayUtil;
import com.orhanobut.hawk.Hawk;

public class KeyboardDismissLayout extends LinearLayout
{
	/**
	 * Size from the latest onMeasure, read only when the tap rectangle is first built.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	private float touchDownX;
	private float touchDownY;
	/**
	 * Set by any ACTION_MOVE, however small, so a touch counts as a tap only when no move event
	 * arrives between down and up.
	 */
	private boolean moved = false;
	private RectF keyboardArea = null;
	private OnAreaTouchListener touchListener;
	private Context context;

	public KeyboardDismissLayout(Context context)
	{
		super(context);
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// A tap (down and up without moving) above the keyboard area notifies the listener
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getActionMasked();
		// Read from Hawk storage on every event, with 500 used as the pixel height when none has
		// been saved.
		int keyboardHeight = Hawk.get("keyboard_height", 500);
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				moved = false;
				final int index = event.getActionIndex();
				final float x = event.getX(index);
				final float y = event.getY(index);
				touchDownX = x;
				touchDownY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				moved = true;
				break;
			case MotionEvent.ACTION_UP:
				if (!moved)
				{
					// Built on the first tap and then kept. For example, viewHeight 2000,
					// keyboardHeight 500, a 60px status bar and 6dp converting to 18px give a
					// bottom edge of 1458.
					if (keyboardArea == null)
					{
						if (DisplayUtil.getStatusHeight(getContext())>0)
						{
							keyboardArea = new RectF(0, 0, viewWidth, viewHeight - keyboardHeight - DisplayUtil.getStatusHeight(context)+DisplayUtil.dip2px(context,6));
						}else
						{
							keyboardArea = new RectF(0, 0, viewWidth, viewHeight - keyboardHeight);
						}
					}
					if (keyboardArea.contains(touchDownX, touchDownY))
					{
						if (touchListener != null)
						{
							touchListener.onAreaTouched();
						}
						return true;
					}
				}
		}
		return super.onTouchEvent(event);
	}

	public void setTouchListener(OnAreaTouchListener touchListener)
	{
		this.touchListener = touchListener;
	}

	public interface OnAreaTouchListener
	{
		void onAreaTouched();
	}

	public KeyboardDismissLayout(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	public KeyboardDismissLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public KeyboardDismissLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
	}
}
