/*
 * Binds the home screen's layout to the fragment. The constructor looks up each view by id inside
 * the root view and stores it in the matching fragment field. It also attaches click listeners:
 * layout_fore and layout_back call onViewClicked, iv_classify and iv_search call onViewClickeds,
 * and date_layout calls showOrHidePopWindow. The five clickable views are also kept in this object
 * so unbind can detach their listeners. The constructor runs once on the UI thread, and unbind may
 * be called only once after it.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public class HomeFirstFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind; when it is null, the bindings have already been cleared.
     */
    private HomeFirstFragment target;

    /**
     * The private View fields hold only the views that got a listener, so unbind can remove those
     * listeners without going through the fragment.
     */
    private View viewIvClassify;

    private View viewIvSearch;

    private View viewLayoutFore;

    private View viewLayoutBack;

    private View dateLayout;

    @UiThread
    public HomeFirstFragment_ViewBinding(HomeFirstFragment target, View source) {
        this.target = target;

        // The find-required lookups throw if the id is missing from the layout or the view has the
        // wrong type. The quoted text names the field in that error message.
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time, "field 'tvBottomTime'", TextView.class);
        // The view is first fetched as a plain View because it serves two purposes: it is cast
        // into the field and it also gets a listener.
        View view = Utils.findRequiredView(source, R.id.layout_fore, "field 'layoutFore' and method 'onViewClicked'");
        target.layoutFore = Utils.castView(view, R.id.layout_fore, "field 'layoutFore'", LinearLayout.class);
        viewLayoutFore = view;
        // The debouncing listener collapses rapid repeated taps into one call on the fragment. The
        // anonymous class captures target, so the view keeps the fragment reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both card layouts, fore and back, go to the same onViewClicked handler, which receives
        // the tapped view.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        viewLayoutBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDayTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDayTime'", RollingTextView.class);
        target.monthTime = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTime'", RollingTextView.class);
        target.yearTime = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearTime'", RollingTextView.class);
        target.triangleIcon = Utils.findRequiredViewAsType(source, R.id.triangle_icon, "field 'triangleIcon'", ImageView.class);
        // The toolbar icons use a second handler, onViewClickeds, separate from the one used by
        // the card layouts.
        view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onViewClickeds'");
        target.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
        viewIvClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickeds(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClickeds'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickeds(v);
            }
        });
        // topBg is bound as a plain View with no cast, so any view type under home_toolbar is
        // accepted.
        target.topBg = Utils.findRequiredView(source, R.id.home_toolbar, "field 'topBg'");
        target.mAttachLayout = Utils.findRequiredViewAsType(source, R.id.attach_layout, "field 'mAttachLayout'", LinearLayout.class);
        target.mComicRecyclerView = Utils.findRequiredViewAsType(source, R.id.comic_recycler, "field 'mComicRecyclerView'", RecyclerView.class);
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", RelativeLayout.class);
        target.cardViewFore = Utils.findRequiredViewAsType(source, R.id.card_view_fore, "field 'cardViewFore'", CardView.class);
        target.cardViewBack = Utils.findRequiredViewAsType(source, R.id.card_view_back, "field 'cardViewBack'", CardView.class);
        // date_layout is never stored on the fragment. Only its listener is wired, and the view is
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.date_layout, "method 'showOrHidePopWindow'");
        dateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler is called with no argument, so the tapped view is not passed on.
                target.showOrHidePopWindow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFirstFragment target = this.target;
        // A second call to unbind fails here instead of dereferencing the listener views, which
        // were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting this.target to null first marks the binding as cleared before any field is
        // touched.
        this.target = null;
        target.tvDay = null;
        target.tvMonth = null;
        target.ivImg = null;
        target.ivCover = null;
        target.tvBottomTime = null;
        target.layoutFore = null;
        target.layoutBack = null;
        target.mDayTime = null;
        target.monthTime = null;
        target.yearTime = null;
        target.triangleIcon = null;
        target.ivClassify = null;
        target.ivSearch = null;
        target.topBg = null;
        target.mAttachLayout = null;
        target.mComicRecyclerView = null;
        target.retryLayout = null;
        target.cardViewFore = null;
        target.cardViewBack = null;
        // Removing each listener drops the view's reference to the fragment held by the anonymous
        // listener.
        viewLayoutFore.setOnClickListener(null);
        viewLayoutFore = null;
        viewLayoutBack.setOnClickListener(null);
        viewLayoutBack = null;
        viewIvClassify.setOnClickListener(null);
        viewIvClassify = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        dateLayout.setOnClickListener(null);
        dateLayout = null;
    }
}
