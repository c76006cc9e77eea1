/*
 * Wraps one inflated tag item whose TextView shows the given string, and getTitle exposes that
 * TextView so callers can style it or listen on it.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerio.comic.R;

@SuppressLint("ViewConstructor")
public class SearchTagView extends RelativeLayout
{
	private TextView tagView;

	public SearchTagView(Context context, String string)
	{
		super(context);
		// The null root drops the item's XML layout params, so addView gives it default
		// wrap-content params.
		View tagsLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_search_tags, null);
		addView(tagsLayout);
		tagView = tagsLayout.findViewById(R.id.tags);
		tagView.setText(string);
	}

	public TextView getTitle()
	{
		return tagView;
	}
}
