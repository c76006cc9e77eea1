/*
 * Screen for writing an appreciation article made of a title, a rich-text body, one linked comic
 * and a cover image, each kept as a string in fieldValues. The title watcher, editor listener,
 * picker results and EventBus events write those entries and then call updateSubmitState, which
 * enables preview and publish only when all four are non-empty. DraftPresenter loads an existing
 * draft in "edit" mode, uploads picked images, and saves or publishes; its results come back
 * through the DraftView callbacks such as showDraftInfo, showUploadSuccess and clearDrafts.
 * pickerMode is set before a picker opens and tells showUploadSuccess whether an uploaded image
 * goes into the body or becomes the cover.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ArticleIdBean;
import com.lanrerio.comic.data.entity.DraftCountBean;
import com.lanrerio.comic.data.entity.DraftInfoBean;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.view.DraftView;
import com.lanrerio.comic.presenter.DraftPresenter;
import com.lanrerio.comic.richtext.RichEditor;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.AppreciationEditPopup;
import com.lanrerio.comic.ui.layout.ExitConfirmDialog;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.PostArticleDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.HtmlTextUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.LengthInputFilter;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.PictureImageEngine;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

/**
 * The router-generated syringe fills editType and articleId when initView calls ARouter inject.
 */
@Route(path = "/ui/appreciationEdit2")
public class AppreciationEditActivity2 extends BaseActivity<DraftPresenter> implements DraftView {
    @BindView(R.id.ivCoverPoint)
    ImageView ivCoverPoint;
    @BindView(R.id.tvCover)
    ImageView tvCover;
    @BindView(R.id.tvCoverPoint)
    TextView tvCoverPoint;
    @BindView(R.id.comic_name)
    TextView comicName;
    @BindView(R.id.tvTittle)
    EditText tvTittle;
    @BindView(R.id.re_main_editor)
    RichEditor mEditor;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.zi)
    TextView mZi;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.ll_comic)
    LinearLayout llComic;
    @BindView(R.id.ll_add_comic)
    LinearLayout llAddComic;
    @BindView(R.id.preview)
    TextView mPreView;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Created in initCountdown as a 60 s timer with 1 s ticks; its onFinish either saves or starts
     * another round.
     */
    private CountDownTimer countDownTimer;

    /**
     * Only showUploadSuccess reads pickerMode. The activity request codes are separate numbers: 1 is
     * the cover picker and 2 is the content picker.
     */
    public final int MODE_CONTENT_IMAGE = 1;
    public final int MODE_COVER_IMAGE = 2;

    private boolean isSubmitting = false;
    /**
     * Server id of a loaded draft, set in showDraftInfo and emptied in onNewIntent; publishArticle
     * receives it, and it stays empty in add mode.
     */
    private String draftId = "";
    /**
     * Holds the four values the submit check needs, under the four key fields below. A key that
     * was never put reads as null, which TextUtils.isEmpty treats like an empty string, so a fresh
     * screen counts as incomplete.
     */
    private HashMap<String, String> fieldValues = new HashMap<>();
    /**
     * Used only as map keys; the map itself never goes to the presenter, only values read from it,
     * so every put and get just has to use the same field.
     */
    private String titleKey = "tittle";
    private String contentKey = "content";
    private String idKey = "id";
    private String coverKey = "cover";
    /**
     * Read from Hawk in initView and passed as the first argument of every presenter call; empty
     * when nothing is stored.
     */
    private String userCookie = "";
    private String userId = "";
    private int pickerMode = 0;
    /**
     * Set by the KeyboardLayout listener and by the toggle button, and cleared in onPause; it
     * decides whether the toggle hides or shows the keyboard.
     */
    private boolean keyboardVisible = false;
    /**
     * Raw screen Y in pixels below which a touch is taken to sit under the keyboard; computed once
     * in initView.
     */
    private int editorScrollThreshold = 0;
    private boolean canAutoScroll = true;
    private boolean isLoaded = false;
    /**
     * Raw screen Y of the latest touch-up in the editor; compared with editorScrollThreshold to
     * decide how far to scroll.
     */
    private float lastTouchY = 0;

    @Autowired(name = "type")
    String editType;
    @Autowired(name = "id")
    String articleId;

    /**
     * True as soon as any one of the four fields is non-empty, unlike updateSubmitState, which
     * needs all four; it gates the add-mode draft saves and the timer's save.
     */
    private boolean hasDraftContent() {

        return !TextUtils.isEmpty(fieldValues.get(titleKey))
                || !TextUtils.isEmpty(fieldValues.get(contentKey))
                || !TextUtils.isEmpty(fieldValues.get(idKey))
                || !TextUtils.isEmpty(fieldValues.get(coverKey));
    }

    @Override
    public void clearDrafts() {

        // Emptying the map first makes hasDraftContent false while the popup is open, so later
        // title or editor changes in add mode stop saving drafts.
        fieldValues.clear();
        // 发布成功，发送通知
        EventBus.getDefault().post(new PostEvent("appreciation_success"));
        // 发布成功，根据设置弹出提示框
        if (Hawk.get("show_pop", true)) {
            showExitDialog();
        } else {
            ToastUtil.showToast(getApplicationContext(), "发布成功,请等待审核");
            finish();
        }
    }

    // 发布成功弹框，确认后关闭当前页面
    private void showExitDialog() {
        PostArticleDialog exitConfirmDialog = new PostArticleDialog(this);
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .asCustom(exitConfirmDialog)
                .show();
        // The listener is attached after show(); the activity finishes only when the dialog
        // reports through it.
        exitConfirmDialog.setOnListener(this::finish);
    }

    @Override
    public void showArticleId(ArticleIdBean articleIdBean) {

    }

    // 选取漫画
    private void showComicPicker() {
        // Reuses the edit popup for the linked comic: onDownload unlinks the comic, and the empty
        // id turns submit off; onReSelect opens the search screen in add mode, whose pick comes
        // back through onDataEvent.
        AppreciationEditPopup appreciationEditPopup = new AppreciationEditPopup(this);
        new XPopup.Builder(this)
                .asCustom(appreciationEditPopup)
                .show();
        appreciationEditPopup.setOnBottomListener(new AppreciationEditPopup.OnAppreciationActionListener() {
            @Override
            public void onDownload() {
                llAddComic.setVisibility(View.VISIBLE);
                llComic.setVisibility(View.GONE);
                fieldValues.put(idKey, "");
                updateSubmitState();
            }

            @Override
            public void onReSelect() {
                RouteNavigator.openCategoryType("/ui/search", "add");
            }
        });
    }

    // 打开封面图选择器
    private void openCoverPicker() {
        // Set before the picker opens so a later showUploadSuccess routes the image to the cover. The
        // cover picker takes a single image, forces a fixed 1000:666 crop because free-style
        // cropping is off, and returns with request code 1.
        pickerMode = MODE_COVER_IMAGE;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(4)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .isEnableCrop(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .withAspectRatio(1000, 666)
                .freeStyleCropEnabled(false)
                .isDragFrame(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(1);
    }

    @Override
    public void showUploadSuccess(String imagePath) {
        // With pickerMode still 0, because no picker has been opened, neither branch runs and the
        // path is dropped.
        if (pickerMode == MODE_CONTENT_IMAGE) {
            // 富文本添加图片
            mEditor.insertImage(imagePath, "dachshund");
            // Glide fetches the image only to learn its pixel height; scrolling by that height
            // plus 150 px keeps the new image in view, so a 600 px tall image scrolls 750 px.
            Glide.with(this).load(imagePath)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            // 自动滚动到图片位置
                            scrollView.smoothScrollBy(0, resource.getHeight()+150);
                        }
                    });
        } else if (pickerMode == MODE_COVER_IMAGE) {
            // 封面图选择
            tvCover.setVisibility(View.VISIBLE);
            tvCoverPoint.setVisibility(View.VISIBLE);
            ivCoverPoint.setVisibility(View.VISIBLE);
            // The stored path is what submit and preview use; the visibility changes only display
            // the cover.
            fieldValues.put(coverKey, imagePath);
            ImageLoader.loadImage(this, imagePath, tvCover);
            updateSubmitState();
        }
    }

    @Override
    public void ShowToast(String msg) {
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appreciation_edit2;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new DraftPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Must run before the editType checks below, since it fills editType and articleId from
        // the Intent.
        ARouter.getInstance().inject(this);
        mLoading.playAnimation();
        // 自动滚动的临界高度（屏幕高度 - 键盘高度 - 50dp）
        editorScrollThreshold = DisplayUtil.getScreenHeight(this) - Hawk.get("keyboard_height", 500) - DisplayUtil.dip2px(getApplicationContext(),50);
        // The photo button starts disabled; only the editor's focus listener enables it, so images
        // can be inserted only while the body has focus.
        ivPhoto.setEnabled(false);
        ivPhoto.setImageResource(R.drawable.mag_icon_im_dis);
        // ADJUST_RESIZE shrinks the window when the keyboard opens instead of panning it, and
        // STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // 初始化用户信息
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");

        // 初始化编辑器
        initEditor();

        // 初始化自动保存倒计时
        initCountdown();

        // 新建时延时隐藏加载页
        if ("add".equals(editType)) {
            // In add mode the loader hides after a fixed 1 s. In edit mode it hides in
            // showDraftInfo, or the retry view replaces it when offline or the load fails.
            new Handler().postDelayed(() -> {
                mLoadView.setVisibility(View.GONE);
            }, 1000);
        }
        // A network type of -1 is handled as offline here and in every other network check in this
        // class.
        if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
            // 编辑发布状态，获取草稿箱详情
            if ("edit".equals(editType)) {
                mPresenter.loadDraftInfo(userCookie, articleId);
            }
            mPresenter.loadDraftCount(userCookie);
        } else {
            // Offline in edit mode there is no draft to show, so the retry view replaces the
            // loader and its button repeats these loads; in add mode the delayed hide above still
            // runs.
            if ("edit".equals(editType)) {
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
            ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
        }
    }

    @Override
    public void showDraftInfo(DraftInfoBean draftInfoBean) {
        // Kept for publishArticle when the ok button is pressed.
        draftId = draftInfoBean.getId();
        // 标题
        tvTittle.setText(draftInfoBean.getTitle());
        fieldValues.put(titleKey, draftInfoBean.getTitle());
        // 内容
        mEditor.setHtml(draftInfoBean.getContent());
        // Counted on the plain text of the HTML, the same way the editor change listener counts.
        int count = HtmlTextUtil.getPlainText(draftInfoBean.getContent()).length();
        mNum.setText(String.valueOf(count));
        fieldValues.put(contentKey, draftInfoBean.getContent());
        // 关联漫画
        String cartoonTitle = draftInfoBean.getCartoon_title();
        // A draft without a comic title keeps the add-comic row and leaves the id entry unset, so
        // submit stays off until a comic is picked.
        if (!TextUtils.isEmpty(cartoonTitle)) {
            llAddComic.setVisibility(View.GONE);
            llComic.setVisibility(View.VISIBLE);
            comicName.setText(cartoonTitle);
            fieldValues.put(idKey, draftInfoBean.getCartoon_id());
        }
        // 封面图
        String coverImg = draftInfoBean.getFocus_img();
        if (!TextUtils.isEmpty(coverImg)) {
            tvCover.setVisibility(View.VISIBLE);
            tvCoverPoint.setVisibility(View.VISIBLE);
            ivCoverPoint.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, coverImg, tvCover);
            fieldValues.put(coverKey, coverImg);
        }
        // Runs after all four puts, so a complete draft enables publish at once.
        updateSubmitState();
        // The loader hides 1 s later, matching the add-mode delay in initView.
        new Handler().postDelayed(() -> {
            mLoadView.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * Both buttons are switched together: enabled with the dark text colour only when title,
     * content, comic id and cover are all non-empty, otherwise disabled with the light colour.
     */
    public void updateSubmitState() {
        if (!TextUtils.isEmpty(fieldValues.get(titleKey)) &&
                !TextUtils.isEmpty(fieldValues.get(contentKey)) &&
                !TextUtils.isEmpty(fieldValues.get(idKey)) &&
                !TextUtils.isEmpty(fieldValues.get(coverKey))
        ) {
            ok.setEnabled(true);
            mPreView.setEnabled(true);
            ok.setTextColor(Color.parseColor("#ff333333"));
            mPreView.setTextColor(Color.parseColor("#ff333333"));
        } else {
            ok.setEnabled(false);
            mPreView.setEnabled(false);
            ok.setTextColor(Color.parseColor("#ffcacaca"));
            mPreView.setTextColor(Color.parseColor("#ffcacaca"));
        }
    }

    @Override
    public void showDraftCount(DraftCountBean draftCountBean) {

    }

    @Override
    public void showUploadError(String msg) {

    }

    @Override
    public void showDraftSaved(DraftInfoBean draftInfoBean) {

    }

    @Override
    public void showDeleteDraftError(String s) {
        // Swaps the loader for the retry view, whose button reloads the draft and the count.
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPublishError(String result) {
        // Re-enables publish, which the ok click disabled while the request ran.
        ok.setEnabled(true);
        // Only the part after the first '@' is shown: "code@Title too long" shows "Title too
        // long", and for "a@b@c" only "b" is shown.
        if (result.contains("@")) {
            String[] arr = result.split("@");
            result = arr[1];
        }
        ToastUtil.showToast(getApplicationContext(), result);
    }

    @Override
    public void showDraftError(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. Code 1 comes from openCoverPicker and code 2 from the
        // photo button.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 封面图裁剪后上传
                    List<LocalMedia> coverMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : coverMedia) {
                        // Only cropped items are uploaded, from the crop output path with type
                        // "appreciatefocus"; a result with no cropped item uploads nothing.
                        if (media.isCut()) {
                            if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                                mPresenter.uploadImage(userCookie, "appreciatefocus", media.getCutPath());
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "无网络");
                            }
                        }
                    }
                    break;
                case 2:
                    // 正文图片压缩后上传
                    List<LocalMedia> contentMedia = PictureSelector.obtainMultipleResult(data);
                    // Each selected image, up to 9, is uploaded separately from its compressed
                    // path, so each successful upload reaches showUploadSuccess and is inserted on
                    // its own.
                    for (LocalMedia media : contentMedia) {
                        if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                            mPresenter.uploadImage(userCookie, "", media.getCompressPath());
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "无网络");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Because the subscriber is sticky, a PostEvent posted before registration is delivered as
        // soon as this registers.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(PostEvent event) {
        // Only "search" is handled: it links the comic picked on the search screen by title and
        // vid; any other message is just removed.
        switch (event.getMsg()) {
            case "search":
                llAddComic.setVisibility(View.GONE);
                llComic.setVisibility(View.VISIBLE);
                comicName.setText(event.getComicBean().getTitle());
                fieldValues.put(idKey, event.getComicBean().getVid());
                updateSubmitState();
                break;
        }

        // Removing the event from the sticky store stops it from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Clears every sticky event, not only PostEvent, before unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onNewIntent(Intent intent) {
        // Reuses this activity for a new type and id: the form and fieldValues are reset, then the
        // same network-dependent loads as initView run.
        setIntent(intent);
        mLoadView.setVisibility(View.VISIBLE);
        mLoading.playAnimation();
        editType = intent.getStringExtra("type");
        articleId = intent.getStringExtra("id");
        // Entries are set to empty strings instead of removed; both read the same through
        // TextUtils.isEmpty.
        draftId = "";
        fieldValues.put(titleKey, "");
        fieldValues.put(contentKey, "");
        fieldValues.put(idKey, "");
        fieldValues.put(coverKey, "");
        tvTittle.setText("");
        mEditor.setHtml("");
        llAddComic.setVisibility(View.VISIBLE);
        llComic.setVisibility(View.GONE);
        tvCover.setVisibility(View.GONE);
        tvCoverPoint.setVisibility(View.GONE);
        ivCoverPoint.setVisibility(View.GONE);
        updateSubmitState();
        if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
            // 编辑发布状态，获取草稿箱详情
            if ("edit".equals(editType)) {
                mPresenter.loadDraftInfo(userCookie, articleId);
            }
            mPresenter.loadDraftCount(userCookie);
        } else {
            if ("edit".equals(editType)) {
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
            ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the flag here makes the toggle button show the keyboard again on return.
        if (keyboardVisible) {
            keyboardVisible = false;
            hideKeyboard(tvTittle);
        }
    }

    @OnClick({R.id.back, R.id.ll_add_comic, R.id.image_layout, R.id.ll_comic, R.id.preview, R.id.ok, R.id.iv_photo, R.id.iv_keyboard, R.id.draft_layout, R.id.retry_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回按钮
            case R.id.back:
                CommonUtils.hideKeyboard(this);
                ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(this);
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(exitConfirmDialog)
                        .show();
                // The screen closes only through the dialog's listener, and outside taps cannot
                // dismiss the dialog.
                exitConfirmDialog.setOnListener(this::finish);
                break;
            // 重试
            case R.id.retry_button:
                // Offline, the retry view stays and only a toast is shown.
                if (NetworkUtils.getNetworkType(this) != -1) {
                    mLoadView.setVisibility(View.VISIBLE);
                    mRetryLayout.setVisibility(View.GONE);
                    // 编辑发布状态，获取草稿箱详情
                    if ("edit".equals(editType)) {
                        mPresenter.loadDraftInfo(userCookie, articleId);
                    }
                    mPresenter.loadDraftCount(userCookie);
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
            // 添加作品
            case R.id.ll_add_comic:
                MobclickAgent.onEvent(this, "A0702");
                RouteNavigator.openCategoryType("/ui/search", "add");
                break;
            // 已选作品
            case R.id.ll_comic:
                MobclickAgent.onEvent(this, "A0702");
                showComicPicker();
                break;
            // 添加封面
            case R.id.image_layout:
                MobclickAgent.onEvent(this, "A0701");
                // With no cover yet the picker opens directly; otherwise a popup offers removing
                // the cover through onDownload or choosing another through onReSelect.
                if (TextUtils.isEmpty(fieldValues.get(coverKey))) {
                    openCoverPicker();
                } else {
                    AppreciationEditPopup appreciationEditPopup = new AppreciationEditPopup(this);
                    new XPopup.Builder(this)
                            .asCustom(appreciationEditPopup)
                            .show();
                    appreciationEditPopup.setOnBottomListener(new AppreciationEditPopup.OnAppreciationActionListener() {
                        @Override
                        public void onDownload() {
                            fieldValues.put(coverKey, "");
                            tvCover.setVisibility(View.GONE);
                            tvCoverPoint.setVisibility(View.GONE);
                            ivCoverPoint.setVisibility(View.GONE);
                            updateSubmitState();
                        }

                        @Override
                        public void onReSelect() {
                            openCoverPicker();
                        }
                    });

                }
                break;
            // 发布前预览
            case R.id.preview:
                // The body is read live from the editor instead of from fieldValues; the other
                // values come from the map.
                RouteNavigator.openCartoonFocus("/ui/dailyDetailPreview", articleId, "1", "3", fieldValues.get(idKey), fieldValues.get(coverKey), fieldValues.get(titleKey), mEditor.getHtml());
                break;
            // 发布文章
            case R.id.ok:
                MobclickAgent.onEvent(this, "A0706");
                // 发布前先检查网络
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    // An empty is_bind_phone value in Hawk sends the user to phone binding and
                    // publishes nothing.
                    if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                        RouteNavigator.openRouteDirect("/ui/phoneBind");
                        return;
                    }
                    // Stays disabled until showPublishError re-enables it; on success clearDrafts
                    // leaves the screen.
                    ok.setEnabled(false);
                    // Always sent with mode "edit", together with draftId, which is empty in add
                    // mode, and articleId.
                    mPresenter.publishArticle(userCookie, "edit", draftId, fieldValues.get(idKey), fieldValues.get(coverKey), fieldValues.get(titleKey), mEditor.getHtml(), articleId);
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
            // 插入图片
            case R.id.iv_photo:
                MobclickAgent.onEvent(this, "A0705");
                // Content picker: 1 to 9 images, with cropping and compression; the result comes
                // back with code 2.
                pickerMode = MODE_CONTENT_IMAGE;
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .isMaxSelectEnabledMask(false)
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .selectionMode(2)
                        .isPreviewImage(true)
                        .isCamera(false)
                        .isEnableCrop(true)
                        .rotateEnabled(false)
                        .isCompress(true)
                        .compressQuality(80)
                        .minimumCompressSize(1024)
                        .forResult(2);
                break;
            // 显示、隐藏键盘
            case R.id.iv_keyboard:
                if (keyboardVisible) {
                    MobclickAgent.onEvent(this, "A0703");
                    hideKeyboard(tvTittle);
                    keyboardVisible = false;
                } else {
                    MobclickAgent.onEvent(this, "A0704");
                    showKeyboard();
                    keyboardVisible = true;
                    // The same rule as a touch-up: with a threshold of 1350 and a last touch at
                    // 1600, the page scrolls 250 + 50 = 300 px.
                    if (!tvTittle.hasFocus() && lastTouchY > editorScrollThreshold) {
                        scrollView.smoothScrollBy(0, (int) (lastTouchY - editorScrollThreshold)+50);
                    }
                }
                break;
            case R.id.draft_layout:
                MobclickAgent.onEvent(this, "A0707");
                RouteNavigator.openChannelById("/ui/draft", articleId);
                break;

        }
    }

    /**
     * Wires the editor and title listeners that keep fieldValues current, save drafts in add mode
     * and scroll the page clear of the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initEditor() {
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(17);
        mEditor.setEditorFontColor(Color.parseColor("#333333"));
        mEditor.setEditorBackgroundColor(Color.WHITE);
        mEditor.setPadding(20, 8, 20, 10);
        mEditor.setPlaceholder("请输入正文");
        mEditor.setOnTextChangeListener(text -> {
            // A change ending in a line break, while the last touch was below the threshold,
            // scrolls 50 px to follow the new line.
            if (text.endsWith("<br>") && lastTouchY > editorScrollThreshold) {
                scrollView.smoothScrollBy(0, 50);
            }
            // A body of only "<br>" counts as empty: the editor is cleared and the content entry
            // emptied, so submit turns off.
            if ("<br>".equals(text)) {
                mEditor.setHtml("");
                fieldValues.put(contentKey, "");
            } else {
                fieldValues.put(contentKey, text);
            }
            updateSubmitState();
            // In add mode, each change made while any field is filled saves a draft as new, with
            // an empty draft id; edit mode saves only through submitArticle.
            if ("add".equals(editType) && hasDraftContent()) {
                mPresenter.saveDraft(
                        userCookie,
                        "add",
                        "",
                        fieldValues.get(idKey),
                        fieldValues.get(coverKey),
                        fieldValues.get(titleKey),
                        mEditor.getHtml()
                );
            }
            int count = HtmlTextUtil.getPlainText(text).length();
            mNum.setText(String.valueOf(count));
        });
        mEditor.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                canAutoScroll = true;
                // With a threshold of 1350, a touch-up at Y 1600 scrolls 1600 - 1350 + 50 = 300
                // px; touches above the threshold do not scroll.
                lastTouchY = event.getRawY();
                // 编辑器touch up 事件
                if (lastTouchY > editorScrollThreshold) {
                    int scrollDistance = (int) ((lastTouchY - editorScrollThreshold));
                    if (canAutoScroll) {
                        scrollView.smoothScrollBy(0, scrollDistance+50);
                        canAutoScroll = false;
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the editor still handles it.
            return false;
        });
        mEditor.setOnFocusChangeListener((v, hasFocus) -> {
            // The photo button, word count and its label follow body focus, so images can be
            // inserted only while the body is focused.
            if (hasFocus) {
                ivPhoto.setEnabled(true);
                ivPhoto.setImageResource(R.drawable.mag_icon_im_nor);
                mNum.setVisibility(View.VISIBLE);
                mZi.setVisibility(View.VISIBLE);
            } else {
                ivPhoto.setEnabled(false);
                ivPhoto.setImageResource(R.drawable.mag_icon_im_dis);
                mNum.setVisibility(View.GONE);
                mZi.setVisibility(View.GONE);
            }
        });
        keyboardLayout.setKeyboardListener((isShowing, keyboardHeight) -> {
            if (isShowing) {
                keyboardVisible = true;
                ivKeyboard.setImageResource(R.drawable.mag_icon_kb_close);
                // When the keyboard opens with neither field focused, focus moves to the title.
                if (!mEditor.hasFocus() && !tvTittle.hasFocus()) {
                    tvTittle.requestFocus(tvTittle.getText().toString().length());
                }
            } else {
                keyboardVisible = false;
                ivKeyboard.setImageResource(R.drawable.mag_icon_kb_open);
            }
        });


        tvTittle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so a title made only of spaces counts as empty.
                fieldValues.put(titleKey, s.toString().trim());
                updateSubmitState();
                if ("add".equals(editType) && hasDraftContent()) {
                    mPresenter.saveDraft(
                            userCookie,
                            "add",
                            "",
                            fieldValues.get(idKey),
                            fieldValues.get(coverKey),
                            fieldValues.get(titleKey),
                            mEditor.getHtml()
                    );
                }
            }
        });

        // Returning true consumes every IME action, so the action key does nothing in the title.
        tvTittle.setOnEditorActionListener((v, actionId, event) -> true);
        tvTittle.setFilters(new InputFilter[] {new LengthInputFilter(AppreciationEditActivity2.this, 31, "标题不能超过30字")});

    }

    private void initCountdown() {
        // The 1 s tick does nothing; only the 60 s end matters.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // With network and any filled field it saves through submitArticle and does not
                // start again; with nothing to save, or when offline, it starts another 60 s
                // round.
                cancel();
                // 检查网络
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    if (hasDraftContent())
                        submitArticle();
                    else
                        start();
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                    start();
                }
            }
        };
    }

    /**
     * Edit mode saves against articleId; other modes save as a new draft with an empty id. The
     * body comes from the editor and the other values from fieldValues.
     */
    private void submitArticle() {
        // 编辑状态下按文章id保存草稿，否则新建草稿
        if ("edit".equals(editType)) {
            mPresenter.saveDraft(
                    userCookie,
                    "edit",
                    articleId,
                    fieldValues.get(idKey),
                    fieldValues.get(coverKey),
                    fieldValues.get(titleKey),
                    mEditor.getHtml()
            );
        } else {
            mPresenter.saveDraft(
                    userCookie,
                    "add",
                    "",
                    fieldValues.get(idKey),
                    fieldValues.get(coverKey),
                    fieldValues.get(titleKey),
                    mEditor.getHtml()
            );
        }
    }
}
