/*
 * Replacement for xiao.free.horizontalrefreshlayout.RefreshHeader (HorizontalRefreshLayout, not
 * served by any registry here).
 */
package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {

    /** getView: makes the header view (not yet added to container). */
    View getView(ViewGroup container);

    /** onStart: a drag began; dragPosition is HorizontalRefreshLayout.LEFT or RIGHT. */
    void onStart(int dragPosition, View header);

    /** onDragging: distance dragged in px and its fraction of the refresh threshold. */
    void onDragging(float distance, float percent, View header);

    /** onReadyToRelease: the drag passed the threshold. */
    void onReadyToRelease(View header);

    /** onRefreshing: released past the threshold; the callback has been told. */
    void onRefreshing(View header);
}
