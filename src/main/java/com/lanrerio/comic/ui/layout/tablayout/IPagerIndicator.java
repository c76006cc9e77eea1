package com.lanrerio.comic.ui.layout.tablayout;

/**
 * A mark drawn under a CommonNavigator's titles; when it is a View the navigator lays it over the row.
 */
public interface IPagerIndicator {
}
