/*
 * Screen where a user writes feedback text, picks a feedback type from a popup, may enter contact
 * details and attaches up to three images, then submits them through ImageUploadPresenter. Text
 * watchers and the type popup keep mContent, mContact and mFeedTypeCode current. updateSubmitState
 * enables the submit button only when both content and type are set. The picture selector appends
 * chosen images to mImageList, which the grid adapter shows and which the delete and preview
 * callbacks read by position. The presenter reports back through showErrorView, which shows the
 * message and closes the screen after one second when the code is 200.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.ImageUploadPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.BaseImageAdapter;
import com.lanrerio.comic.ui.layout.FeedbackTypePopup;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DeviceUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.PictureImageEngine;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.ListDataView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用户意见反馈
 * 1、选择图片，查看图片，移除图片
 * 2、选择反馈类型
 **/
@Route(path = "/ui/feedback")
public class FeedBackActivity extends BaseActivity<ImageUploadPresenter> implements ListDataView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ok)
    TextView mUpdate;
    @BindView(R.id.text_num)
    TextView mTextNum;
    @BindView(R.id.feed_type)
    TextView mFeedType;
    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.feedback_desc)
    EditText mFeedBackLayout;
    @BindView(R.id.phone_layout)
    EditText mFeedPhoneLayout;
    @BindView(R.id.image_recycler)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.feed_type_layout)
    RelativeLayout mFeedTypeLayout;
    @BindView(R.id.layout)
    LinearLayout mLayout;

    //反馈内容
    private String mContent = "";
    //反馈类型
    private String mFeedTypeCode = "";
    /**
     * Contact text typed by the user; it is sent on submit but never gates the submit button.
     */
    private String mContact = "";
    /**
     * Code and message parsed from the presenter's result string in showErrorView.
     */
    private String mRespCode = "";
    private String mRespMessage = "";
    /**
     * Stored cookie, read once in initView with an empty string as the default; it is sent with
     * the upload and included in the request signature.
     */
    private String mUserCookie;
    private int mMaxImageCount;             //最大限制图片张数
    /**
     * A single list shared by the adapter, the preview and the delete callback. It is created in
     * initView, so the image callbacks must not run before that.
     */
    private List<LocalMedia> mImageList;
    private BaseImageAdapter mAdapter;
    private PictureWindowAnimationStyle mAnimationStyle;

    public FeedBackActivity() {
        // At most three images. The selector asks only for the slots still free, and the adapter
        // gets the same limit.
        mMaxImageCount = 3;
    }

    //图片适配器添加图片的监听
    private BaseImageAdapter.AddImageListener mAddImageListener = new BaseImageAdapter.AddImageListener() {
        @Override
        public void onAddPicClick() {
            // Asks only for the free slots: with 3 allowed and 1 already attached, maxSelectNum is
            // 3 - 1 = 2. Results arrive in ImageResultListener, which appends them to mImageList.
            PictureSelector.create(FeedBackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(PictureImageEngine.getInstance())
                    .theme(R.style.picture_default_style)
                    .setPictureWindowAnimationStyle(mAnimationStyle)
                    .isCamera(false)//是否显示相机按钮
                    .maxSelectNum(mMaxImageCount - mImageList.size())//最大图片选择数量
                    .imageSpanCount(4)//每行显示个数
                    .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//横屏or竖屏
                    .selectionMode(PictureConfig.MULTIPLE)//单选or多选
                    .isPreviewImage(true)//是否预览
                    .isZoomAnim(true)//动画效果
                    .isCompress(true)//是否压缩
                    .compressQuality(80)//图片压缩后输出质量 0~100
                    .minimumCompressSize(100)//图片压缩阈值
                    .forResult(new ImageResultListener(mAdapter));
        }
    };


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ImageUploadPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.feedback));
        mBackButton.setVisibility(View.VISIBLE);
        mUpdate.setVisibility(View.VISIBLE);
        mUpdate.setText(getString(R.string.submission));
        mUpdate.setTextColor(getColor(R.color.SecondTextColor));
        // Submit starts disabled; only updateSubmitState turns it on, once content and type are
        // both present.
        mUpdate.setClickable(false);
        mImageList = new ArrayList<>();
        mUserCookie = SpUtils.get("user_cookie", "");

        mFeedBackLayout.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count; for example, typing "abc" shows 3.
                mTextNum.setText(editable.length() + "");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Content is captured on every change so the submit check and the upload always
                // see the latest text.
                mContent = charSequence.toString();
                updateSubmitState();
            }
        });
        //编写联系方式
        mFeedPhoneLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Contact changes do not call updateSubmitState because submitting does not depend
                // on them.
                mContact = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mAnimationStyle = new PictureWindowAnimationStyle();
        mAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Three columns match the three-image limit.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 3);
        mImageRecyclerView.setLayoutManager(manager);
        mAdapter = new BaseImageAdapter(this, mAddImageListener);
        // The adapter gets the same limit as the selector, so both agree on how many images fit.
        mAdapter.setSelectMax(mMaxImageCount);
        mImageRecyclerView.setAdapter(mAdapter);
        //图片预览的回调监听
        mAdapter.setOnItemClickListener(position -> {
            // Preview runs only when images exist; it opens the shared list at the tapped
            // position.
            if (mImageList.size() > 0) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .theme(R.style.picture_default_style)
                        .setPictureWindowAnimationStyle(mAnimationStyle)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .previewEggs(true)
                        .isNotPreviewDownload(false)
                        .openExternalPreview(position, mImageList);
            }
        });

        mAdapter.setOnItemDeleteListener(position -> {
            // The item leaves the shared list before the adapter is notified, so the adapter sees
            // the shortened list. The range notification then rebinds items starting at the
            // removed position, with the count taken from the remaining list size.
            mImageList.remove(position);
            //更新Item数据
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, mImageList.size());
        });
    }

    @Override
    public void showErrorView(String data) {
        // A single part sets the message and clears mRespCode. Two parts give the code, then the
        // message.
        if (CommonUtils.splitByAt(data).size() == 1) {
            mRespCode = "";
            mRespMessage = CommonUtils.splitByAt(data).get(0);
        } else {
            mRespCode = CommonUtils.splitByAt(data).get(0);
            mRespMessage = CommonUtils.splitByAt(data).get(1);
        }
        // Only code 200 counts as success: the message shows after a one-second delay and then the
        // screen closes. A single-part result leaves the code empty, so it always takes the
        // immediate-toast branch.
        if (mRespCode.equals("200")) {
            new Handler().postDelayed(() -> {
                ToastUtil.showToast(this, mRespMessage);
                this.finish();
            }, 1000);
        } else {
            ToastUtil.showToast(this, mRespMessage);
        }
    }

    @Override
    public void ShowToast(String errorMsg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillData(Object data) {

    }

    //显示选择的反馈的类型
    @OnClick(R.id.feed_type_layout)
    public void showTypePopup(View view) {
        hideKeyboard(mLayout);
        // The current type code is passed in; for example, "2" after choosing comic reading, or an
        // empty string before any choice.
        FeedbackTypePopup typePopup = new FeedbackTypePopup(this, mFeedTypeCode);
        new XPopup.Builder(this).asCustom(typePopup).show();
        // Each choice sets a fixed code (0 other, 1 account, 2 reading, 3 purchase or top-up, 4
        // crashes and lag), shows its label in the darker color and rechecks the submit condition.
        typePopup.setOnBottomListener(new FeedbackTypePopup.OnFeedbackTypeListener() {
            @Override
            public void onReaderClick() {
                mFeedTypeCode = "2";
                mFeedType.setText("漫画阅读");
                mFeedType.setTextColor(getColor(R.color.SecondTextColorBold));
                updateSubmitState();
            }

            @Override
            public void onPayClick() {
                mFeedTypeCode = "3";
                mFeedType.setText("漫画购买/充值");
                mFeedType.setTextColor(getColor(R.color.SecondTextColorBold));
                updateSubmitState();

            }

            @Override
            public void onAccountClick() {
                mFeedTypeCode = "1";
                mFeedType.setText("账号相关");
                mFeedType.setTextColor(getColor(R.color.SecondTextColorBold));
                updateSubmitState();

            }

            @Override
            public void onOtherClick() {
                mFeedTypeCode = "0";
                mFeedType.setText("其他");
                mFeedType.setTextColor(getColor(R.color.SecondTextColorBold));
                updateSubmitState();

            }

            @Override
            public void onSystemClick() {
                mFeedTypeCode = "4";
                mFeedType.setText("闪退/卡顿等系统问题");
                mFeedType.setTextColor(getColor(R.color.SecondTextColorBold));
                updateSubmitState();

            }
        });
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        hideKeyboard(mLayout);
        this.finish();
    }

    //提交用户反馈的内容
    @OnClick(R.id.ok)
    public void toSendInfo(View view) {
        // A network type of -1 is treated as no connection and only shows a toast. Any other value
        // sends the upload with a signature built from the device id, content, app version, cookie
        // and current time.
        if (NetworkUtils.getNetworkType(this) != -1) {
            ((ImageUploadPresenter) mPresenter).uploadImages(mUserCookie, mContent, mFeedTypeCode, mContact, CommonUtils.currentTimeSeconds(), mImageList,
                    CommonUtils.buildContentSignature(DeviceUtil.getImei(), mContent, DeviceUtil.getVersionName(), mUserCookie, CommonUtils.currentTimeSeconds()));
            Log.i("feedback", "content-----" + mContent + "\nfeed_type-----" + mFeedTypeCode +
                    "\ncontact-----" + mContact + "\nIMEI-----" + DeviceUtil.getImei() + "\nvr-----" + DeviceUtil.getVersionName() + "\nmImageList-----" + mImageList.size());
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * 内容和反馈类型都不为空时，提交按钮才可点击
     */
    private void updateSubmitState() {
        // Either empty field disables the button and grays its text; for example, text entered but
        // no type chosen still leaves submit off.
        if (TextUtils.isEmpty(mContent) || TextUtils.isEmpty(mFeedTypeCode)) {
            mUpdate.setClickable(false);
            mUpdate.setTextColor(getColor(R.color.SecondTextColor));
        } else {
            mUpdate.setClickable(true);
            mUpdate.setTextColor(getColor(R.color.buttonClickableBgColor));
        }
    }


    /**
     * Receives the selector's picks. It holds the adapter weakly, so a pending selector callback
     * does not keep the adapter alive.
     */
    private class ImageResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<BaseImageAdapter> adapterRef;

        public ImageResultListener(BaseImageAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onCancel() {
            Log.i("onCancel", "PictureSelector Cancel");
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // If the adapter has been collected, the picks are dropped and mImageList stays
            // unchanged.
            if (adapterRef.get() != null) {
                mImageList.addAll(result);
                // The adapter is handed the shared list itself, then redrawn in full because
                // several items may have been appended at once.
                adapterRef.get().setList(mImageList);
                adapterRef.get().notifyDataSetChanged();
            }
        }
    }
}
