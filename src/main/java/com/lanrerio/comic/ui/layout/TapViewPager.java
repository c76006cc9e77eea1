/*
 * Lets a tap on a visible neighbouring page of a ViewPager switch to that page. dispatchTouchEvent
 * stores the down point, and on an up that moved no more than TAP_SLOP on either axis it asks
 * findTouchedChild which child lies under the finger. If that child's index differs from the
 * current item, that page is selected and the event consumed; otherwise the pager handles the
 * event as usual. Every child must carry its page index as an Integer tag.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TapViewPager extends ViewPager
{

	private static final float TAP_SLOP = 1f;
	private float downX, downY;

	public TapViewPager(Context context)
	{
		super(context);
	}

	public TapViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	// Finds the child page whose on-screen bounds contain the touch point
	private View findTouchedChild(MotionEvent event)
	{
		int childCount = this.getChildCount();
		int currentIndex = getCurrentItem();
		int[] location = new int[2];
		View touchedChild = null;
		for (int i = 0; i < childCount; i++)
		{
			View child = getChildAt(i);
			int index = (int) child.getTag();
			child.getLocationOnScreen(location);
			int left = 0;
			int top = 0;
			int right = 0;
			int bottom = 0;
			if (index < currentIndex)
			{
				// A page before the current one has its box shifted left by 0.5 × 0.100000024 of
				// its width, and the Math.abs(0f) terms add nothing. A 1000px child at x = 0 gets
				// a left edge of -50 and a right edge of 950.
				left = (int) (location[0] - (child.getWidth() * 0.100000024f * 0.5 + child.getWidth() * Math.abs(0f) * 0.5));
				top = location[1];
				right = (int) (location[0] + child.getWidth() - (child.getWidth() * 0.100000024f * 0.5 + child.getWidth() * Math.abs(0f) * 0.5));
				bottom = location[1] + child.getHeight();
			} else if (index == currentIndex)
			{
				left = (int) (location[0] + child.getWidth() * Math.abs(0f));
				top = location[1];
				right = location[0] + child.getWidth();
				bottom = location[1] + child.getHeight();
			} else
			{
				left = (int) (location[0] - child.getWidth() * Math.abs(0f) * 0.5);
				top = location[1];
				right = (int) (location[0] + child.getWidth() - child.getWidth() * Math.abs(0f) * 0.5);
				bottom = location[1] + child.getHeight();
			}
			float rawX = event.getRawX();
			float rawY = event.getRawY();
			// The bounds come from getLocationOnScreen, so they are compared with raw touch
			// coordinates; a point exactly on an edge misses.
			if (rawX > left && rawX < right && rawY > top && rawY < bottom)
			{
				touchedChild = child;
				break;
			}
		}

		return touchedChild;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			Log.e("viewPager", "up");
			float upX = event.getX();
			float upY = event.getY();
			// A move of more than 1px on either axis counts as a swipe and is passed on to
			// ViewPager unchanged.
			if (Math.abs(upX - downX) > TAP_SLOP || Math.abs(upY - downY) > TAP_SLOP)
			{

			} else
			{
				//点击屏幕
				View touchedChild = findTouchedChild(event);
				if (touchedChild != null)
				{
					if (this.getCurrentItem() != ((int) touchedChild.getTag()))
					{
						this.setCurrentItem(((int) touchedChild.getTag()));
						return true;
					}
				}
			}
		}

		return super.dispatchTouchEvent(event);
	}
}
