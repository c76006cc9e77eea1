/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, region, pendant,
 * phone and linked third-party logins. Each edit goes to ProfilePresenter through updateProfile or
 * uploadAvatar, and the string result comes back through onInfoSaved or onPendingInfoSaved, where
 * a "200" code triggers loadUserInfo so that fillData redraws the screen. onResume triggers the
 * same reload. The sex, birthday, province and city fields are shared state that every
 * updateProfile call sends together. Region data is read from the province.json asset once on a
 * worker thread, and a main-thread Handler sequences the loading, the picker display and failure
 * toasts.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ProvinceBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.ProfilePresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.SexTypeBottomDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.AssetReader;
import com.lanrerio.comic.utils.PictureImageEngine;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.view.ProfileView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

@Route(path = "/ui/edit")
public class EditInfoActivity extends BaseActivity<ProfilePresenter> implements ProfileView<UserInfoBean> {
    /**
     * What codes for the Handler: start the region load, show the picker once the lists are
     * filled, or report a failed parse.
     */
    private static final int MSG_LOAD_CITY = 1;
    private static final int MSG_DATA_READY = 2;
    private static final int MSG_LOAD_FAILED = 3;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.uid_msg)
    TextView mUid;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.header_icon)
    ImageView mHeadImage;
    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.pendant)
    TextView mPendant;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.third_layout)
    LinearLayout mThirdLayout;
    @BindView(R.id.icon_1)
    ImageView mIcon1;
    @BindView(R.id.icon_2)
    ImageView mIcon2;
    @BindView(R.id.icon_3)
    ImageView mIcon3;
    @BindView(R.id.three_more)
    ImageView mThreeMore;
    @BindView(R.id.phone_layout)
    RelativeLayout mPhoneLayout;
    @BindView(R.id.pendant_new)
    ImageView mPendantNew;
    /**
     * Worker that runs loadCityData; once set it is never cleared, so the region data is loaded at
     * most once per activity instance.
     */
    private Thread thread;
    /**
     * Must match the value passed to forResult in toPickLibrary and the case label in
     * onActivityResult, all 3.
     */
    public final int requestCode = 3;
    /**
     * Shared by both save callbacks and overwritten on each result; an empty code means the result
     * carried only a message.
     */
    private String resultCode = "";
    private String resultMessage = "";
    private String userId;
    private String nickName;
    private String userInfoCache;
    private String avatarPath;
    /**
     * These four values are sent together on every updateProfile call, so changing one resends the
     * current values of the others; they start empty.
     */
    private String sex = "";
    private String birthday = "";
    private String province = "";
    private String city = "";
    private String phone;
    /**
     * provinceList and cityList are parallel by index: cityList.get(i) holds the city names of
     * provinceList.get(i). Both are filled on the worker thread in loadCityData.
     */
    private List<ProvinceBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * Set only on the main thread when MSG_DATA_READY arrives; toLocation uses it to choose
     * between showing the picker and starting the load.
     */
    private boolean dataLoaded = false;
    /**
     * Passed to SexTypeBottomDialog when it opens; it is updated by the dialog choices and by
     * fillData, which sets it to "" when the server has no sex.
     */
    private String sexText="男";

    @Override
    public void onInfoSaved(String result) {
        // The result is split with CommonUtils.splitByAt; one element is taken as a bare message
        // with no code, otherwise the first two elements are code and message. For example, a
        // split of ["200", "ok"] shows "ok" and reloads the profile.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        // Any code other than "200", including the empty code from a one-element split, only shows
        // the message.
        if (resultCode.equals("200")) {
            ToastUtil.showToast(EditInfoActivity.this, resultMessage);
            mPresenter.loadUserInfo(userId);
        } else {
            ToastUtil.showToast(EditInfoActivity.this, resultMessage);
        }
    }

    @Override
    public void onPendingInfoSaved(String result) {
        // Same code and message split as onInfoSaved.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            ToastUtil.showToast(EditInfoActivity.this, resultMessage);
            mPresenter.loadUserInfo(userId);
            // On success the four shared update fields are cleared, so the next updateProfile call
            // sends empty strings for every field except the one just chosen.
            sex = "";
            birthday = "";
            province = "";
            city = "";
        } else {
            ToastUtil.showToast(EditInfoActivity.this, resultMessage);
        }
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ProfilePresenter(this, this);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.user_info));

        mBack.setVisibility(View.VISIBLE);
        // The cached value must hold at least three comma-separated fields: user id, nickname and
        // avatar path, in that order. userId is only set here, and later presenter calls use it.
        userInfoCache = Hawk.get("user_info", "");
        if (!TextUtils.isEmpty(userInfoCache)) {
            userId = userInfoCache.split(",")[0];
            nickName = userInfoCache.split(",")[1];
            avatarPath = userInfoCache.split(",")[2];
            ImageLoader.loadUserHeader(this, avatarPath, mHeadImage);
            mNickname.setText(nickName);
            // The UID label uses a separate "user_id" entry rather than the first field of the
            // cached string.
            mUid.setText("UID:" +(String) Hawk.get("user_id", ""));
        }
        // The "new" badge on the pendant row stays visible until toPendant stores a non-empty
        // value under "editor_show_new".
        if (TextUtils.isEmpty((String) Hawk.get("editor_show_new", ""))){
            mPendantNew.setVisibility(View.VISIBLE);
        }else {
            mPendantNew.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; the selection list is obtained before the request
        // code is checked.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 3:

                    //打开系统相册
                    for (LocalMedia media : selectList) {
                        // Only cropped items are uploaded. toPickLibrary enables cropping and
                        // single selection, so at most one upload is expected per pick.
                        if (media.isCut()) {
                            avatarPath = media.getCutPath();
                            //头像上传
                            if (NetworkUtils.getNetworkType(this) != -1) {
                                mPresenter.uploadAvatar(userId, "avatar", avatarPath);
                            } else {
                                ToastUtil.showToast(EditInfoActivity.this, "无网络");

                            }
                        }
                    }
                    break;

            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_info;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CITY:
                    // The null check means repeated taps while the load is running start no second
                    // worker.
                    if (thread == null) {
                        thread = new Thread(() -> EditInfoActivity.this.loadCityData());
                        thread.start();
                    }
                    break;
                case MSG_DATA_READY:
                    // dataLoaded is set before the picker is shown, so later taps on location open
                    // the picker directly.
                    dataLoaded = true;
                    showCityPicker();
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(EditInfoActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that a MSG_DATA_READY arriving after destruction does
        // not build a picker on a destroyed window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so edits made on other screens, such as the nickname or pendant
        // routes, show up when the user returns.
        mPresenter.loadUserInfo(userId);
        super.onResume();
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String failMsg) {

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * 解析省份json
     */
    public ArrayList<ProvinceBean> parseProvinces(String jsonData) {
        // Each element of the JSON array is re-serialised and mapped to ProvinceBean with Gson,
        // and the list keeps the array order.
        ArrayList<ProvinceBean> followBeanList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonData);
            Gson mGson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                ProvinceBean province = mGson.fromJson(array.optJSONObject(i).toString(), ProvinceBean.class);
                followBeanList.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the failure toast is queued and the items parsed before the error
            // are returned, so loadCityData still goes on and posts MSG_DATA_READY.
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return followBeanList;
    }

    @OnClick(R.id.birthday)
    public void toBirthday(View view) {
        showBirthdayPicker();
    }

    @OnClick(R.id.location)
    public void toLocation(View view) {
        // Before the first load finishes a tap only queues MSG_LOAD_CITY, and the picker then
        // opens by itself when the data is ready.
        if (dataLoaded) {
            showCityPicker();
        } else {
            handler.sendEmptyMessage(MSG_LOAD_CITY);
        }
    }

    @OnClick(R.id.nickname)
    public void toNickName(View view) {
        RouteNavigator.openRoute("/ui/nickname");
    }

    @OnClick(R.id.pendant)
    public void toPendant(View view) {
        RouteNavigator.openRoute("/ui/avatarPendant");
        // Any non-empty value hides the badge in later initView calls, and the badge is hidden
        // right away for this screen.
        Hawk.put("editor_show_new","点击了");
        mPendantNew.setVisibility(View.GONE);
    }

    @OnClick(R.id.header_icon)
    public void toPickLibrary(View view) {


        // Opens the gallery for a single image, cropped at a fixed 1:1 ratio and compressed at
        // quality 80. The result comes back to onActivityResult with request code 3, which must
        // match the case there.
        PictureSelector.create(EditInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isCompress(true)// 是否压缩
                .minimumCompressSize(20480)
                .compressQuality(80)// 压缩质量
                .withAspectRatio(1, 1)// 裁剪比例 1:1
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .forResult(3);//结果回调onActivityResult requestCode

    }


    @OnClick(R.id.three_more)
    public void toThreeLogin() {
        // phone is filled by fillData, so this does nothing until a profile with a phone number
        // has been loaded.
        if (!TextUtils.isEmpty(phone)) {
            RouteNavigator.openRoute("/ui/threeLoginSetting");
        }
    }

    @OnClick(R.id.sex)
    public void toSex(View view) {

        // The dialog is given the current sexText, and the listener is attached after show. Each
        // choice updates sexText and sex, then sends the full set of shared fields.
        SexTypeBottomDialog sexTypeBottomDialog = new SexTypeBottomDialog(EditInfoActivity.this, sexText);
        new XPopup.Builder(this)
                .asCustom(sexTypeBottomDialog)
                .show();
        sexTypeBottomDialog.setOnBottomListener(new SexTypeBottomDialog.SexSelectListener() {
            @Override
            public void onWomanSelected() {
                sexText  = "女";
                sex = "女";
                mPresenter.updateProfile(userId, sex, birthday, province, city);
            }

            @Override
            public void onManSelected() {
                sexText  = "男";
                sex = "男";
                mPresenter.updateProfile(userId, sex, birthday, province, city);
            }
        });


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillData(UserInfoBean data) {
        // This ProfileView callback receives the loaded UserInfoBean and refreshes every row from
        // it.
        ImageLoader.loadUserHeader(this, data.getAvatar(), mHeadImage);
        mNickname.setText(data.getNick_name());
        // An empty third list clears both binding flags. Otherwise each flag is set to true when
        // its "WX" or "QQ" entry is present. The else branches write false only when the stored
        // flag is already false, so a flag that is true stays true even if the entry is now
        // missing.
        if (data.getThird().size() == 0) {
            Hawk.put("user_bind_three_wx", false);
            Hawk.put("user_bind_three_qq", false);
        } else {
            for (int i = 0; i < data.getThird().size(); i++) {
                if (data.getThird().get(i).equals("WX")) {
                    Hawk.put("user_bind_three_wx", true);
                } else {
                    if (!Hawk.get("user_bind_three_wx", false)) {
                        Hawk.put("user_bind_three_wx", false);
                    }
                }
                if (data.getThird().get(i).equals("QQ")) {
                    Hawk.put("user_bind_three_qq", true);
                } else {
                    if (!Hawk.get("user_bind_three_qq", false)) {
                        Hawk.put("user_bind_three_qq", false);
                    }
                }
            }

        }


        if (TextUtils.isEmpty(data.getBirth())) {
            mBirthday.setText("请选择");
        } else {
            // An 8-character birth value, the yyyyMMdd form written by showBirthdayPicker, is
            // split 4/2/2 and joined with dashes. Any other length is shown as it is.
            if (data.getBirth().length() == 8) {
                mBirthday.setText(data.getBirth().substring(0, 4) + "-" + data.getBirth().substring(4, 6) + "-" + data.getBirth().substring(6, 8));
            } else {
                mBirthday.setText(data.getBirth());
            }
        }
        if (TextUtils.isEmpty(data.getCity())) {
            mLocation.setText("请选择");
        } else {
            mLocation.setText(data.getCity());
        }
        if (TextUtils.isEmpty(data.getDecorate_name())) {
               mPendant.setText("无");
        }else {
            mPendant.setText(data.getDecorate_name());
        }
        if (TextUtils.isEmpty(data.getSex())) {
            sexText = "";
            mSex.setText("请选择");
        } else {
            sexText = data.getSex();
            mSex.setText(data.getSex());
        }

        // When phone is empty, the row routes to binding a phone. An 11-character number keeps its
        // first 3 and last 4 characters around "****", and the row routes to changing the phone.
        // Other lengths leave the text and click listener as they were.
        phone = data.getPhone();
        if (TextUtils.isEmpty(data.getPhone())) {
            mPhone.setText("未关联");
            mPhoneLayout.setOnClickListener(view -> RouteNavigator.openRoute("/ui/phoneBind"));
        } else {
            if (data.getPhone().length() == 11) {
                mPhone.setText(data.getPhone().substring(0, 3) + "****" + data.getPhone().substring(7, 11));
                mPhoneLayout.setOnClickListener(view -> RouteNavigator.openRoute("/ui/changePhone"));
            }

        }
        // With no third entries, the placeholder text is shown and the icon row and the more-arrow
        // are hidden.
        if (data.getThird().size() == 0) {
            mEmptyText.setVisibility(View.VISIBLE);
            mThirdLayout.setVisibility(View.GONE);
            mThreeMore.setVisibility(View.GONE);
        } else {
            mThreeMore.setVisibility(View.VISIBLE);
            //手机号登录
            if (((String) Hawk.get("", "")).equals("PHONE")) {
                mEmptyText.setVisibility(View.GONE);
                mThirdLayout.setVisibility(View.VISIBLE);
                // List sizes other than 1, 2 or 3 match no case, so the icons keep their previous
                // visibility and drawables.
                switch (data.getThird().size()) {
                    case 1:
                        mIcon1.setVisibility(View.VISIBLE);
                        mIcon2.setVisibility(View.GONE);
                        mIcon3.setVisibility(View.GONE);

                        if (data.getThird().get(0).equals("WX")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_wx_login);
                        } else if (data.getThird().get(0).equals("QQ")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_qq_login);
                        } else if (data.getThird().get(0).equals("APPLE")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_phone_login);
                        }
                        break;
                    case 2:
                        mIcon1.setVisibility(View.VISIBLE);
                        mIcon2.setVisibility(View.VISIBLE);
                        mIcon3.setVisibility(View.GONE);

                        if (data.getThird().get(0).equals("WX")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_wx_login);
                        } else if (data.getThird().get(0).equals("QQ")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_qq_login);
                        } else if (data.getThird().get(0).equals("APPLE")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_phone_login);
                        }

                        if (data.getThird().get(1).equals("WX")) {
                            mIcon2.setBackgroundResource(R.drawable.icon_third_wx_login);
                        } else if (data.getThird().get(1).equals("QQ")) {
                            mIcon2.setBackgroundResource(R.drawable.icon_third_qq_login);
                        } else if (data.getThird().get(1).equals("APPLE")) {
                            mIcon2.setBackgroundResource(R.drawable.icon_third_phone_login);
                        }

                        break;
                    case 3:
                        mIcon1.setVisibility(View.VISIBLE);
                        mIcon2.setVisibility(View.VISIBLE);
                        mIcon3.setVisibility(View.VISIBLE);
                        mIcon1.setBackgroundResource(R.drawable.icon_third_wx_login);
                        mIcon2.setBackgroundResource(R.drawable.icon_third_qq_login);
                        mIcon3.setBackgroundResource(R.drawable.icon_third_phone_login);
                        break;
                }

            } else {
                // For other login types, the first icon shows the stored login type itself. For
                // two entries, the second icon shows whichever other entry the list contains,
                // checking "QQ" or "WX" before "APPLE".
                mEmptyText.setVisibility(View.GONE);
                mThirdLayout.setVisibility(View.VISIBLE);
                switch (data.getThird().size()) {
                    case 1:
                        mIcon1.setVisibility(View.VISIBLE);
                        mIcon2.setVisibility(View.GONE);
                        mIcon3.setVisibility(View.GONE);
                        // With one entry, the drawable depends only on the stored login type; if
                        // that type is neither "WX" nor "QQ", the icon keeps its old background.
                        if (((String) Hawk.get("", "")).equals("WX")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_wx_login);
                        } else if (((String) Hawk.get("", "")).equals("QQ")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_qq_login);
                        }
                        break;
                    case 2:
                        mIcon1.setVisibility(View.VISIBLE);
                        mIcon2.setVisibility(View.VISIBLE);
                        mIcon3.setVisibility(View.GONE);
                        if (((String) Hawk.get("", "")).equals("WX")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_wx_login);
                            if (data.getThird().get(0).equals("QQ") ||
                                    data.getThird().get(1).equals("QQ")) {
                                mIcon2.setBackgroundResource(R.drawable.icon_third_qq_login);
                            } else if (data.getThird().get(0).equals("APPLE") ||
                                    data.getThird().get(1).equals("APPLE")) {
                                mIcon2.setBackgroundResource(R.drawable.icon_third_phone_login);
                            }


                        } else if (((String) Hawk.get("", "")).equals("QQ")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_qq_login);
                            if (data.getThird().get(0).equals("WX") ||
                                    data.getThird().get(1).equals("WX")) {
                                mIcon2.setBackgroundResource(R.drawable.icon_third_wx_login);
                            } else if (data.getThird().get(0).equals("APPLE") ||
                                    data.getThird().get(1).equals("APPLE")) {
                                mIcon2.setBackgroundResource(R.drawable.icon_third_phone_login);
                            }

                        }
                        break;
                    case 3:
                        mIcon1.setVisibility(View.VISIBLE);
                        mIcon2.setVisibility(View.VISIBLE);
                        mIcon3.setVisibility(View.VISIBLE);
                        // With three entries, only the order of the first two icons changes with
                        // the stored login type, and the third icon always takes the same
                        // drawable.
                        if (((String) Hawk.get("", "")).equals("WX")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_wx_login);
                            mIcon2.setBackgroundResource(R.drawable.icon_third_qq_login);
                            mIcon3.setBackgroundResource(R.drawable.icon_third_phone_login);
                        } else if (((String) Hawk.get("", "")).equals("QQ")) {
                            mIcon1.setBackgroundResource(R.drawable.icon_third_qq_login);
                            mIcon2.setBackgroundResource(R.drawable.icon_third_wx_login);
                            mIcon3.setBackgroundResource(R.drawable.icon_third_phone_login);

                        }
                        break;
                }


            }
        }


    }

    private TimePickerView pvCustomTime;
    private com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions;

    /**
     * A new options picker is built on each call. The two-level data set with setPicker pairs each
     * province index with its city list.
     */
    private void showCityPicker() {
        pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            province = provinceList.size() > 0 ?
                    provinceList.get(options1).getPickerViewText() : "";
            // The size checks cover an empty or failed load, where province and city fall back to
            // "".
            city = cityList.size() > 0 && cityList.get(options1).size() > 0 ?
                    cityList.get(options1).get(option2) : "";
            //请求网络，更新地址信息
            mPresenter.updateProfile(userId, sex, birthday, province, city);
        })
                .setLayoutRes(R.layout.layout_editor_city, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = v.findViewById(R.id.btnCancel);
                        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        tvSubmit.setOnClickListener(v1 -> {
                            // returnData fires the selection callback above, which sends the
                            // update, and then the dialog is closed; cancel only closes it.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        });
                        tvCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                    }
                })
                .k(Color.parseColor("#333333"))
                .d(22)
                .setSubmitText("保存")
                .setCancelText("取消")
                .setLineSpacingMultiplier(2.0f)
                .j(Color.parseColor("#DC183C"))
                .c(Color.parseColor("#999999"))
                .a(true)
                .m(0xFFFFFFFF)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The province list and city list must have the same length and order, which loadCityData
        // gives by adding one city list per province.
        pvCustomOptions.setPicker(provinceList, cityList);
        pvCustomOptions.show();
    }


    /**
     * 展示生日弹窗
     */
    private void showBirthdayPicker() {

        // Only year, month and day are shown, as set by setType below. The chosen date is
        // formatted as yyyyMMdd with Locale.US so the digits stay ASCII, stored in birthday and
        // sent with the other shared fields.
        pvCustomTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            String dates = format.format(date);
            birthday = dates;

            mPresenter.updateProfile(userId, sex, dates, province, city);
        }).setLayoutRes(R.layout.layout_editor_pickerview, view -> {
            final TextView tvCancel = view.findViewById(R.id.btnCancel);

            final TextView tvSubmit = view.findViewById(R.id.btnSubmit);
            tvSubmit.setOnClickListener(v -> {
                // As in the city picker, returnData runs the time-selected callback before the
                // dialog is dismissed.
                pvCustomTime.returnData();
                pvCustomTime.dismiss();
            });
            tvCancel.setOnClickListener(v -> pvCustomTime.dismiss());
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .d(22)
                .isCyclic(false)//是否可循环滚动
                .setLineSpacingMultiplier(2.0f)
                .j(Color.parseColor("#DC183C"))
                .c(Color.parseColor("#999999"))
                .m(0xFFFFFFFF)
                .b(0xFFFFFFFF)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .b(false)//是否显示备注
                .d(false)//是否显示当前月
                .a(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvCustomTime.show();
    }

    /**
     * 加载省市json
     */
    private void loadCityData() {
        // Runs on the worker thread started by the Handler. Because it replaces provinceList and
        // appends to cityList without clearing it, it relies on the single-start guard in the
        // Handler.
        String data = new AssetReader().readAsset(this, "province.json");
        List<ProvinceBean> proviceList = parseProvinces(data);
        provinceList = proviceList;
        // One city-name list is added per province in the same order. For example, a province with
        // cities A and B adds the entry [A, B] at that province's index.
        for (int i = 0; i < proviceList.size(); i++) {// 遍历省份
            ArrayList<String> cityNamesList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaNamesList = new ArrayList<>();

            for (int c = 0; c < proviceList.get(i).getCityList().size(); c++) {// 遍历该省份的所有城市
                String cityName = proviceList.get(i).getCityList().get(c).getName();
                cityNamesList.add(cityName);// 添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();// 该城市的所有地区列表
                cityAreaList.addAll(proviceList.get(i).getCityList().get(c).getArea());
                areaNamesList.add(cityAreaList);

            }
            cityList.add(cityNamesList);
        }
        // Posting to the main-thread Handler hands control back to the UI thread, which sets
        // dataLoaded and opens the picker.
        handler.sendEmptyMessage(MSG_DATA_READY);
    }
}
