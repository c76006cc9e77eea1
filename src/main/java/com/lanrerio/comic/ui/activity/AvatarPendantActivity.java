/*
 * Shows the user's avatar with a three-column grid of avatar frames, and lets the user wear or
 * remove a frame they own. initView sizes the avatar and frame views and builds the grid. The
 * grid's selection listener previews the tapped frame and sets the action button's label. initView
 * then asks the presenter to load the list if a network is present. showPendants fills the grid
 * and shows the currently worn frame. The button's current text decides which request
 * onViewClicked sends. selectedPosition is shared by the listener, the click handler and
 * showPendantError to find the item they act on.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AvatarPendantBean;
import com.lanrerio.comic.presenter.AvatarPendantPresenter;
import com.lanrerio.comic.view.AvatarPendantView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.AvatarPendantAdapter;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.Objects;

/**
 * 头像挂件
 *
 */
@Route(path = "/ui/avatarPendant")
public class AvatarPendantActivity extends BaseActivity<AvatarPendantPresenter>
    implements AvatarPendantView {
  /**
   * Created in initView; its items carry the check, ownership and wear flags that the listener,
   * click handler and showPendantError read and change.
   */
  private AvatarPendantAdapter adapter;
  /**
   * Position of the last tapped grid item, or -1 before any tap.
   */
  private int selectedPosition = -1;
  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.iv_avatar_frame)
  ImageView ivAvatarFrame;
  @BindView(R.id.tv_frame_name)
  TextView tvFrameName;
  @BindView(R.id.tv_frame_from)
  TextView tvFrameFrom;
  @BindView(R.id.btn_ok)
  TextView btnOk;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_no_frame)
  TextView tvNoFrame;
  @BindView(R.id.rl_toolbar)
  RelativeLayout rlToolbar;
  @BindView(R.id.iv_top_bg)
  ImageView ivTopBg;

  @Override
  protected int getLayout() {
    return R.layout.activity_avatar_pendant;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and links the @OnClick handler below to back and btn_ok.
    ButterKnife.bind(this);
  }

  @Override
  protected void initPresenter(Intent intent) {
    mPresenter = new AvatarPendantPresenter(this, this);
  }

  @Override
  protected void initView() {
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    // The stored cookie, or an empty string if none, is passed to every presenter request in this
    // screen.
    userCookie = SpUtils.get("user_cookie", "");
    //设置头像的大小
    ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
    // Both sides get the same pixel value, making the avatar a 66 dp square.
    layoutParams.height = layoutParams.width = DisplayUtil.dip2px(this, 66.0F);
    ivAvatar.setLayoutParams(layoutParams);
    //设置头像挂件的大小
    ViewGroup.LayoutParams layoutParams1 = ivAvatarFrame.getLayoutParams();
    // The frame is 1.3 times the avatar so it draws around it; for example a 198 px avatar gives
    // (int) 257.4 = 257 px.
    layoutParams1.height = layoutParams1.width = (int) (layoutParams.height * 1.3);
    ivAvatarFrame.setLayoutParams(layoutParams1);

    mRecyclerView
        .setLayoutManager(new NoScrollGridLayoutManager(this, 3));
    // Uses the same column count, 3, as the layout manager so the spacing lines up with the
    // columns.
    mRecyclerView.addItemDecoration(
        new GridSpacingItemDecoration(3, 12, false));

    adapter = new AvatarPendantAdapter(R.layout.item_avatar_pendant);

    mRecyclerView.setAdapter(adapter);
    // 列表底部留白
    TextView footerView = new TextView(this);
    // An empty 200 px tall footer keeps space below the last row.
    footerView.setHeight(200);
    footerView.setWidth(1);
    adapter.addFooterView(footerView);
    // Runs on each tap: previews the tapped frame, moves the check mark and sets the button's
    // label, colours and enabled state from the item's ownership and wear flags.
    adapter.setSelectListener((position, item) -> {
      //设置头像挂件
      ivAvatarFrame.setVisibility(View.VISIBLE);
      tvFrameFrom.setVisibility(View.VISIBLE);
      btnOk.setVisibility(View.VISIBLE);
      ImageLoader.loadImageDirect(this, item.getDecorate_img(), ivAvatarFrame);
      tvFrameName.setText(item.getDecorate_name());
      tvFrameFrom.setText(item.getRemark());
      // The new item is checked first; the old one is unchecked only when it exists and differs,
      // so tapping the same item twice keeps it checked. With 2 selected, tapping 5 checks 5,
      // unchecks 2 and redraws the list.
      Objects.requireNonNull(adapter.getItem(position)).setIs_check(true);
      adapter.notifyItemChanged(position);
      if (-1 != selectedPosition && selectedPosition != position) {
        Objects.requireNonNull(adapter.getItem(selectedPosition)).setIs_check(false);
        adapter.notifyDataSetChanged();
      }
      selectedPosition = position;

      // Flags are compared with the string "1"; any other value, including null, counts as not
      // owned or not worn.
      if ("1".equals(item.getIs_have())){
        // A worn frame gets the remove label in muted colours; an owned unworn one gets the wear
        // label on the clickable background. onViewClicked matches these exact labels.
        if ("1".equals(item.getIs_wear())) {
          btnOk.setText("\u53d6\u6d88\u4f69\u6234");
          btnOk.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
          btnOk.setTextColor(getColor(R.color.ThirdTextColor));
        } else {
          btnOk.setText("\u4f69\u6234");
          btnOk.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
          btnOk.setTextColor(getColor(R.color.colorWhite));
        }
        btnOk.setEnabled(true);
      }else {
        // An unowned frame gets a third label and a disabled button, so no request can be sent for
        // it.
        btnOk.setText("\u672a\u62e5\u6709");
        btnOk.setEnabled(false);
        btnOk.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
        btnOk.setTextColor(getColor(R.color.FourthTextColor));
      }
    });
    // A network type of -1 is treated as offline: a toast is shown and nothing is requested.
    if (NetworkUtils.getNetworkType(this) != -1) {
      mPresenter.loadAvatarPendant(userCookie);
    } else {
      ToastUtil.showToast(this, getString(R.string.NO_NET));
    }
  }

  @OnClick({R.id.back, R.id.btn_ok})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.back) {
      finish();
    }else if (id == R.id.btn_ok){
      // Disabled before the request so repeated taps send only one; showPendantError re-enables
      // it.
      btnOk.setEnabled(false);
      // The action comes from the text the selection listener set: the wear label sends "add", the
      // remove label sends "del".
      String btn = btnOk.getText().toString().trim();
      if ("\u4f69\u6234".equals(btn)) {
        //佩戴头像挂件
        mPresenter.setAvatarPendant(userCookie,
            Objects.requireNonNull(adapter.getItem(selectedPosition)).getId(), "add");
      } else if ("\u53d6\u6d88\u4f69\u6234".equals(btn)) {
        //取消佩戴头像挂件
        mPresenter.setAvatarPendant(userCookie,
            Objects.requireNonNull(adapter.getItem(selectedPosition)).getId(), "del");
      }else {
        // Any other label sends nothing and re-enables the button at once.
        btnOk.setEnabled(true);
      }
    }

  }

  @Override
  public void showPendantError(String msg) {
    // Only the part of the message returned by getSegmentAfterAt is shown.
    ToastUtil.showToast(getApplicationContext(), CommonUtils.getSegmentAfterAt(msg));
    // The label that was tapped picks the branch. For the wear label, every item is marked unworn
    // and then the selected one worn, so at most one item carries the worn flag, and the button
    // switches to the remove label.
    if ("\u4f69\u6234".equals(btnOk.getText().toString().trim())) {
      for (AvatarPendantBean.ListBean listBean : adapter.getData()) {
        listBean.setIs_wear("0");
      }
      Objects.requireNonNull(adapter.getItem(selectedPosition)).setIs_wear("1");
      btnOk.setText("\u53d6\u6d88\u4f69\u6234");
      btnOk.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
      btnOk.setTextColor(getColor(R.color.ThirdTextColor));
      ivAvatarFrame.setVisibility(View.VISIBLE);
      adapter.notifyDataSetChanged();
    } else {
      Objects.requireNonNull(adapter.getItem(selectedPosition)).setIs_wear("0");
      adapter.notifyItemChanged(selectedPosition);
      btnOk.setText("\u4f69\u6234");
      ivAvatarFrame.setVisibility(View.INVISIBLE);
      btnOk.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
      btnOk.setTextColor(getColor(R.color.colorWhite));
    }
    // Re-enables the button that onViewClicked disabled.
    btnOk.setEnabled(true);
  }

  @Override
  public void showPendants(AvatarPendantBean bean) {
    // An empty list shows the no-frame text and hides the grid; the adapter keeps whatever data it
    // had.
    if (bean.getList().size() <= 0) {
      tvNoFrame.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
    } else {
      mRecyclerView.setVisibility(View.VISIBLE);
      tvNoFrame.setVisibility(View.GONE);
      adapter.replaceData(bean.getList());
    }
    // The frame shown on the avatar comes from the user part of the response, not from the list.
    AvatarPendantBean.UserBean user = bean.getUser();
    ImageLoader.loadUserHeader(this, user.getAvatar(), ivAvatar);
    // An empty decorate image means nothing is worn: the frame is hidden, its source text removed
    // and the name set to the default string.
    if (TextUtils.isEmpty(user.getDecorate_img())) {
      ivAvatarFrame.setVisibility(View.INVISIBLE);
      tvFrameFrom.setVisibility(View.GONE);
      tvFrameName.setText(R.string.msg_default);
    } else {
      ivAvatarFrame.setVisibility(View.VISIBLE);
      ImageLoader.loadImageDirect(this, user.getDecorate_img(), ivAvatarFrame);
      tvFrameName.setText(user.getDecorate_name());
      tvFrameFrom.setVisibility(View.VISIBLE);
      tvFrameFrom.setText(user.getRemark());
    }
  }

  @Override
  public void showPendantMessage(String msg) {

  }

  @Override
  public void ShowToast(String value) {

  }
}
