/*
 * Draws the pull-to-refresh header for a SmartRefreshLayout: a frame image that steps through ten
 * drawables as the pull grows, and a Lottie animation that replaces it once the pull passes 0.68.
 * onMoving picks the frame, onStartAnimator starts playback, onStateChanged cancels it when a new
 * pull begins, and onFinish sets how long the finished state stays. Each constructor path ends in
 * the three-argument one, which inflates the layout and finds both views.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.lanrerio.comic.R;

public class RefreshHeaderView extends LinearLayout implements RefreshHeader
{
	private ImageView headerImage;
	private LottieAnimationView loadingAnimation;
	/**
	 * Kept from the constructor so that onMoving can load frame drawables.
	 */
	private Context context;

	public RefreshHeaderView(Context context)
	{
		this(context, null);
	}

	@Override
	public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight)
	{

	}

	// Shows the header frame matching the pull progress; beyond 0.68 the animation takes over
	@Override
	public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight)
	{
		// The bands are 0.02 wide. Any value up to 0.5 shows frame 1, and each later band moves
		// one frame up, reaching frame 10 at 0.68. For example, percent 0.55 fails every test up
		// to 0.54 and matches (0.54, 0.56], giving loading_top_4.
		double fraction = (double) percent;
		if (fraction <= 0.5)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_1));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.5 && fraction <= 0.52)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_2));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.52 && fraction <= 0.54)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_3));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.54 && fraction <= 0.56)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_4));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.56 && fraction <= 0.58)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_5));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.58 && fraction <= 0.6)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_6));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.6 && fraction <= 0.62)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_7));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.62 && fraction <= 0.64)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_8));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.64 && fraction <= 0.66)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_9));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else if (fraction > 0.66 && fraction <= 0.68)
		{
			headerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading_top_10));
			headerImage.setVisibility(VISIBLE);
			loadingAnimation.setVisibility(GONE);
		} else
		{
			// Past 0.68 the animation view is made visible but is not started here; playback
			// begins in onStartAnimator.
			headerImage.setVisibility(GONE);
			loadingAnimation.setVisibility(VISIBLE);
		}
	}

	@Override
	public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight)
	{
	}

	// Hides the frame image and starts the loading animation
	@Override
	public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight)
	{
		headerImage.setVisibility(GONE);
		loadingAnimation.setVisibility(VISIBLE);
		loadingAnimation.playAnimation();
	}

	@Override
	public boolean isSupportHorizontalDrag()
	{
		// Returning false declines horizontal drag, and onHorizontalDrag does nothing.
		return false;
	}

	@Override
	public void onHorizontalDrag(float percent, int offset, int height)
	{

	}

	@Override
	public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState)
	{
		switch (newState)
		{
			case PullDownToRefresh:
				// Cancels any playback left from the previous refresh as soon as a new pull
				// begins.
				loadingAnimation.cancelAnimation();
				break;
			default:
				break;
		}
	}

	@Override
	public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success)
	{
		// The refresh layout holds the finished header for this many milliseconds before closing
		// it, and success does not change the delay.
		return 2000;
	}

	@Override
	@NonNull
	public SpinnerStyle getSpinnerStyle()
	{
		// Translate moves the header together with the content as it is pulled.
		return SpinnerStyle.Translate;
	}

	@Override
	@NonNull
	public View getView()
	{
		return RefreshHeaderView.this;
	}

	@Override
	public void setPrimaryColors(int... colors)
	{

	}

	public RefreshHeaderView(Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public RefreshHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		// Inflating with this as root attaches layout_refresh_header directly to this
		// LinearLayout, so view is this same layout and both lookups search its children.
		View view = inflate(context, R.layout.layout_refresh_header, this);
		headerImage = view.findViewById(R.id.iv_refresh_header);
		loadingAnimation = view.findViewById(R.id.loading_lottie_refresh);
	}
}
