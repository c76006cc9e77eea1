/*
 * Shows one recent comic entry as its own page. newInstance stores the entry in the fragment's
 * arguments. onCreateView reads the entry back into a field, fills the cover, title and subtitle
 * views, and sets a tap on the cover to open the catalog route for that entry's id.
 */
package com.lanrerio.comic.ui.fragment;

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
import com.lanrerio.comic.utils.ImageUtils;
import com.lanrerio.comic.utils.RouterUtils;

public class RecentItemFragment extends Fragment {

    private RecentBean.ListBean item;

    public static RecentItemFragment newInstance(RecentBean.ListBean list) {

        RecentItemFragment recentItemFragment = new RecentItemFragment();
        Bundle bundle = new Bundle();
        // The key "item" must match the one read in onCreateView. Keeping the entry in the
        // arguments lets it come back when the framework recreates the fragment.
        bundle.putSerializable("item", list);
        recentItemFragment.setArguments(bundle);

        return recentItemFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        item = (RecentBean.ListBean) requireArguments().getSerializable("item");
        View  view = inflater.inflate(R.layout.item_recent, container, false);
        ImageView ivImg = view.findViewById(R.id.ivImg);
        TextView tvBg = view.findViewById(R.id.tvBg);
        TextView comic_title = view.findViewById(R.id.comic_title);
        TextView comic_sub_title = view.findViewById(R.id.comic_sub_title);
        // A status of exactly "0" shows a fixed notice on a grey background and greys out both
        // titles. Any other value, including null, keeps the layout defaults.
        if ("0".equals(item.getStatus())){
            tvBg.setText("作品调整中");
            tvBg.setBackground(getResources().getDrawable(R.color.home_recent_G0));
            comic_title.setTextColor(getResources().getColor(R.color.home_recent_G9,null));
            comic_sub_title.setTextColor(getResources().getColor(R.color.home_recent_G9,null));
        }
        ImageUtils.loadImageWithFallback(getActivity(),item.getImg(),ivImg);
        // The title is wrapped in 《》 brackets, so a title X shows as 《X》.
        comic_title.setText("《"+item.getTitle()+"》");
        comic_sub_title.setText(item.getSub_title());
        ivImg.setOnClickListener(v ->{openCatalog(v);});
        return view;
    }

    private void openCatalog(View v){
        RouterUtils.navigateById("/ui/catalog",item.getCartoon_vid());
    }

}
