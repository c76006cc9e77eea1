/*
 * Shows one recent comic as a page with its cover image, its title in 《》 brackets and its
 * subtitle, and a tap on the cover opens the comic's detail route. The item goes into the
 * arguments Bundle in newInstance and is read back in onCreateView. When the item's status is "0",
 * the label, its background and both title colors are restyled.
 */
package com.lanrerio.comic.ui.fragment.today;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * One page for a single recent item. newInstance keeps the item in the arguments Bundle, and
 * onCreateView reads it from there, so a fragment the system recreates still has it.
 */
@Deprecated
public class RecentItemFragment extends Fragment {
    /**
     * Set only in onCreateView. The cover's click listener reads it later, so the comic it opens
     * is the same item that was drawn.
     */
    private RecentBean.ListBean item;


    public static RecentItemFragment newInstance(RecentBean.ListBean listBean) {
        Bundle args = new Bundle();
        RecentItemFragment fragment = new RecentItemFragment();
        args.putSerializable("item", listBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requireArguments throws if the fragment was built without newInstance, because then no
        // Bundle was ever set.
        item = (RecentBean.ListBean) requireArguments().getSerializable("item");
        View inflate = inflater.inflate(R.layout.item_recent, container, false);
        ImageView ivImg = inflate.findViewById(R.id.ivImg);
        TextView tvBg = inflate.findViewById(R.id.tvBg);
        TextView tvTitle = inflate.findViewById(R.id.comic_title);
        TextView tvSubTitle = inflate.findViewById(R.id.comic_sub_title);
        // Calling equals on the literal means a null status just skips the restyle instead of
        // throwing.
        if ("0".equals(item.getStatus())) {
            tvBg.setText("作品调整中");
            tvBg.setBackground(getResources().getDrawable(R.color.home_recent_G0));
            tvTitle.setTextColor(getResources().getColor(R.color.home_recent_G9, null));
            tvSubTitle.setTextColor(getResources().getColor(R.color.home_recent_G9, null));
        }
        ImageLoader.loadImage(getActivity(), item.getImg(), ivImg);
        // Only the title gets the 《》 brackets; the subtitle below is shown as it is.
        tvTitle.setText("《" + item.getTitle() + "》");
        tvSubTitle.setText(item.getSub_title());
        ivImg.setOnClickListener(v -> RouteNavigator.openComicDetail("/ui/catalog", item.getCartoon_vid()));
        return inflate;
    }
}
