/*
 * Shows the signed-in user's avatar, nickname and bound phone from values kept in Hawk storage,
 * and opens the order or collection list route on tap. The data is read once in initViews. A
 * presenter is created, but all four view callbacks are empty, so nothing returned through it
 * changes the screen.
 */
package com.lanrerio.comic.ui.fragment.nft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.CommentPresenter;
import com.lanrerio.comic.view.NodeSimpleView;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;

/**
 * 藏品-个人中心
 */
public class NftUserFragment extends BaseMvpFragment<CommentPresenter> implements NodeSimpleView {

    private String userInfo;
    private String nickName;
    private String headUrl;
    private String bindPhone;

    @BindView(R.id.header)
    AppCompatImageView mHeadImage;
    @BindView(R.id.name)
    AppCompatTextView mNickName;
    @BindView(R.id.phone)
    AppCompatTextView mPhoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nft_user;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        userInfo = Hawk.get("user_info", "");
        if (!TextUtils.isEmpty(userInfo)) {
            // user_info is a comma-separated string in which field 1 is the nickname and field 2
            // the header URL, so a stored value needs at least three fields or this indexing
            // throws ArrayIndexOutOfBoundsException.
            nickName = userInfo.split(",")[1];
            headUrl = userInfo.split(",")[2];
            ImageLoader.loadUserHeader(getActivity(), headUrl, mHeadImage);
            mNickName.setText(nickName);
        }
        bindPhone = Hawk.get("is_bind_phone", "");
        // The stored value is shown as it is; when nothing is stored, the empty default clears the
        // field.
        mPhoneNumber.setText(bindPhone);
    }

    @Override
    protected void initPresenter() {
        presenter = new CommentPresenter(getActivity(), this);
    }

    @OnClick({R.id.order_layout, R.id.collect_layout})
    public void toIntent(View view) {
        // Only the two ids bound in @OnClick reach this method; the default branch does nothing.
        switch (view.getId()) {
            case R.id.order_layout:
                RouteNavigator.openRoute("/ui/nftOrderList");
                break;
            case R.id.collect_layout:
                RouteNavigator.openRoute("/ui/nftCollectList");
                break;
            default:
                break;
        }
    }

    @Override
    public void fillData(Object o) {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {

    }
}
