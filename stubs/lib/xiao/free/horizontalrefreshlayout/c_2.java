/*
 * Replacement for xiao.free.horizontalrefreshlayout.RefreshHeader (HorizontalRefreshLayout, not
 * served by any registry here) under the obfuscated name c_2.
 */
package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

public interface c_2 {

    /** getView: makes the header view (not yet added to container). */
    View a(ViewGroup container);

    /** onStart: a drag began; dragPosition is HorizontalRefreshLayout.LEFT or RIGHT. */
    void a(int dragPosition, View header);

    /** onDragging: distance dragged in px and its fraction of the refresh threshold. */
    void a(float distance, float percent, View header);

    /** onReadyToRelease: the drag passed the threshold. */
    void a(View header);

    /** onRefreshing: released past the threshold; the callback has been told. */
    void b(View header);
}
