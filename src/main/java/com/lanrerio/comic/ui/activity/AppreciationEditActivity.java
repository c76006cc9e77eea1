/*
 * Drives a screen for writing a picture-and-text article: a title, a rich-text body, a linked
 * comic and a cover image, collected in formData and sent through DraftPresenter, whose answers
 * come back through the DraftView callbacks. In add mode the first input saves a new draft, and
 * showArticleId then switches the screen to edit mode with the returned id, so later saves target
 * that draft. Saves also come from a 60-second timer, from onPause and from the preview button.
 * Each gallery sets pickerType before it opens, so the upload callback knows whether the URL goes
 * into the body or the cover.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ArticleIdBean;
import com.lanrerio.comic.data.entity.DraftCountBean;
import com.lanrerio.comic.data.entity.DraftInfoBean;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.presenter.DraftPresenter;
import com.lanrerio.comic.richtext.RichEditor;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.AppreciationEditPopup;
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
import com.lanrerio.comic.view.DraftView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;

/**
 * The "type" extra chooses add or edit mode, and "id" names the draft to load when editing.
 */
@Route(path = "/ui/appreciationEdit")
public class AppreciationEditActivity extends BaseActivity<DraftPresenter> implements DraftView {
    @BindView(R.id.tv_draft_num)
    TextView tvDraftNum;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.re_main_editor)
    RichEditor mEditor;
    @BindView(R.id.tvTittle)
    EditText tvTittle;
    @BindView(R.id.ll_comic)
    LinearLayout llComic;
    @BindView(R.id.ll_add_comic)
    LinearLayout llAddComic;
    @BindView(R.id.comic_name)
    TextView comicName;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.ivCoverPoint)
    ImageView ivCoverPoint;
    @BindView(R.id.tvCoverPoint)
    TextView tvCoverPoint;
    @BindView(R.id.tvCover)
    ImageView tvCover;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.preview)
    TextView mPreView;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.tv_save_time)
    TextView tvSaveTime;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.zi)
    TextView mZi;

    /**
     * Values stored in pickerType before a gallery opens; showUploadSuccess switches on them to
     * put the uploaded URL into the body (1) or the cover (2).
     */
    public final int TYPE_CONTENT = 1;//图文正文
    public final int TYPE_COVER = 2;//图文封面
    /**
     * Set by the preview button; the next showArticleId then opens the preview for the saved draft
     * and clears the flag.
     */
    private boolean isPreviewRequested = false;
    /**
     * Current form values under the four keys below: title, body HTML, linked comic id and cover
     * URL. A missing or empty value counts as not filled in both hasAnyInput and
     * updateSubmitButtons.
     */
    private HashMap<String, String> formData = new HashMap<>();

    /**
     * It is started in onResume and after each successful save, and cancelled in onPause. finish
     * cancels it and sets it to null, and from then on nothing restarts it.
     */
    private CountDownTimer autoSaveTimer;

    private String titleKey = "tittle";
    private String contentKey = "content";
    private String idKey = "id";
    private String coverKey = "cover";

    //有输入内容
    private boolean hasAnyInput() {
        // True as soon as any one of the four values is non-empty. This gates the typing, timer
        // and onPause saves, so an untouched form makes none of those server calls.
        if (!TextUtils.isEmpty(formData.get(titleKey))) {
            return true;
        }
        if (!TextUtils.isEmpty(formData.get(contentKey))) {
            return true;
        }
        if (!TextUtils.isEmpty(formData.get(idKey))) {
            return true;
        }
        if (!TextUtils.isEmpty(formData.get(coverKey))) {
            return true;
        }
        return false;
    }

    /**
     * Edit mode updates the draft held in draftId; any other mode, including null when no extra
     * was passed, creates a new draft with an empty id. The body is read from the editor itself,
     * not from formData.
     */
    private void saveDraft() {
        if ("edit".equals(mode)) {
            mPresenter.saveDraft(userCookie, mode, draftId, formData.get(idKey), formData.get(coverKey), formData.get(titleKey), mEditor.getHtml());

        } else {
            mPresenter.saveDraft(userCookie, "add", "", formData.get(idKey), formData.get(coverKey), formData.get(titleKey), mEditor.getHtml());

        }
    }

    /**
     * Used after a successful publish when the show_pop flag is set; the activity closes only when
     * the dialog's listener fires.
     */
    private void showPublishSuccessPopup() {
        PostArticleDialog dialog = new PostArticleDialog(this);
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();
        dialog.setOnListener(() -> {
            finish();
        });
    }

    /**
     * Sheet for an already linked comic. onDownload unlinks it by clearing the comic id and
     * bringing back the add-comic row, which also disables publishing. onReSelect opens the search
     * screen; onDataEvent's "search" case is where a chosen comic is applied.
     */
    private void showComicSearchPopup() {
        AppreciationEditPopup bottomPopup = new AppreciationEditPopup(this);
        new XPopup.Builder(this)
                .asCustom(bottomPopup)
                .show();
        bottomPopup.setOnBottomListener(new AppreciationEditPopup.OnAppreciationActionListener() {
            @Override
            public void onDownload() {
                llAddComic.setVisibility(View.VISIBLE);
                llComic.setVisibility(View.GONE);
                formData.put(idKey, "");
                updateSubmitButtons();
            }

            @Override
            public void onReSelect() {
                RouteNavigator.openCategoryType("/ui/search", "add");
            }
        });
    }

    /**
     * Single image, returned directly, cropped to a fixed 1000:666 ratio and compressed. The
     * result arrives in onActivityResult under request code 1, and pickerType is set first so the
     * upload answer is treated as the cover.
     */
    private void openCoverGallery() {
        pickerType = TYPE_COVER;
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
    public void showUploadSuccess(String bean) {
        // pickerType holds the gallery that was opened last. Any other value, such as 0 before any
        // gallery has opened, drops the URL.
        switch (pickerType) {
            case TYPE_CONTENT: {//正文
                // The image goes into the body at once. The bitmap is then loaded a second time
                // only to read its height, and the view scrolls down by that height plus 150 px;
                // for example, a 600 px image scrolls by 750 px.
                mEditor.insertImage(bean, "dachshund");
                //图片加载后，向下滚动
                com.bumptech.glide.Glide
                        .with(this)
                        .load(bean)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                int imgheight = resource.getHeight();
                                scrollView.smoothScrollBy(0, imgheight + 150);
                            }
                        });
                break;
            }
            case TYPE_COVER://封面
                tvCover.setVisibility(View.VISIBLE);
                tvCoverPoint.setVisibility(View.VISIBLE);
                ivCoverPoint.setVisibility(View.VISIBLE);
                // Storing the cover URL may complete the four required fields, hence the button
                // refresh.
                formData.put(coverKey, bean);
                ImageLoader.loadImage(this, bean, tvCover);
                updateSubmitButtons();
                break;
        }
    }

    @Override
    public void showUploadError(String msg) {
        // Clearing the flag lets the next keystroke in add mode send the new-draft save again. A
        // message is shown only when the extracted text is non-empty.
        addDraftPending = false;
        String text = CommonUtils.getSegmentAfterAt(msg);
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showToast(getApplicationContext(), text);
        }
    }

    @Override
    public void showDraftError(String e) {

    }

    @Override
    public void showDeleteDraftError(String msg) {
        // Only the timeout message replaces the loading view with the retry panel; any other
        // message is ignored.
        String text = CommonUtils.getSegmentAfterAt(msg);
        if ("请求超时,请稍后再试...".equals(text)) {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPublishError(String msg) {
        // Re-enables the publish button that the ok click disabled. A message containing "@" is
        // cut to its second segment, so "500@bad title" shows "bad title"; without "@" the whole
        // message is shown.
        ok.setEnabled(true);
        String text = msg;
        if (text.contains("@")) {
            String[] msgarr = text.split("@");
            text = msgarr[1];
        }
        ToastUtil.showToast(getApplicationContext(), text);
    }

    @Override
    public void showDraftInfo(DraftInfoBean bean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appreciation_edit;
    }

    /**
     * Read from Hawk in initView; userCookie is passed to every presenter call in this class.
     */
    private String userCookie = "", userId = "";
    /**
     * Either TYPE_CONTENT or TYPE_COVER once a gallery has opened; 0 before that.
     */
    private int pickerType = 0;

    @Override
    protected void initPresenter(Intent intent) {
        // The presenter's results come back through the DraftView methods this activity
        // implements.
        mPresenter = new DraftPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are bound before registering, because EventBus delivers a pending sticky PostEvent
        // during register and onDataEvent writes to those views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Filled from the "type" and "id" extras by ARouter's inject in initView and read directly
     * from the intent in onNewIntent. showArticleId and the draft_delete event also rewrite both.
     */
    @Autowired(name = "type")
    String mode;
    @Autowired(name = "id")
    String draftId;

    @Override
    protected void initView() {
        // Must run before anything below reads mode or draftId.
        ARouter.getInstance().inject(this);
        mLoading.playAnimation();


        //计算键盘弹出后可见区域的底部位置
        editorTopOffset = DisplayUtil.getScreenHeight(this)
                - Hawk.get("keyboard_height", 500)
                - DisplayUtil.dip2px(getApplicationContext(), 50);

        // The photo button stays disabled until the editor gains focus, so body images can only be
        // added while the body is being edited.
        ivPhoto.setEnabled(false);
        ivPhoto.setImageResource(R.drawable.mag_icon_im_dis);

        // Resize mode lets the layout shrink above the soft keyboard, and the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //token
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");

        initEditor();

        initAutoSaveTimer();

        //延迟隐藏加载视图
        if ("add".equals(mode))
            new Handler().postDelayed(() -> {
                // In add mode nothing is loaded, so the loading view is simply hidden after one
                // second.
                mLoadView.setVisibility(View.GONE);
            }, 1000);

        // A network type of -1 means no connection. Online, edit mode loads the draft, and
        // showDraftSaved later hides the loading view; both modes fetch the draft count. Offline,
        // edit mode swaps the loading view for the retry panel.
        if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
            if ("edit".equals(mode))
                mPresenter.loadDraft(userCookie, draftId);

            mPresenter.loadDraftCount(userCookie);
        } else {
            if ("edit".equals(mode)) {
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
            ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
        }
    }

    /**
     * Set by keyboardLayout's listener and by the keyboard button; onPause hides the keyboard only
     * when this is true.
     */
    private boolean keyboardShown = false;
    /**
     * Screen y of the lowest point still visible above the keyboard: screen height minus the
     * stored keyboard height (500 if none is stored) minus 50 dp. For example, a 2000 px screen, a
     * 500 px keyboard and 50 dp = 150 px give 1350, and a tap at raw y 1500 then scrolls by 1500 −
     * 1350 + 50 = 200 px.
     */
    private int editorTopOffset = 0;
    private boolean scrollAllowed = true;
    /**
     * Set by finish, so the answer to the save sent from onPause as the screen closes shows a
     * saved toast in showArticleId.
     */
    private boolean exitPending = false;
    /**
     * True from a keystroke's new-draft save until its answer, so the keys typed meanwhile make no
     * second draft.
     */
    private boolean addDraftPending = false;

    @SuppressLint("ClickableViewAccessibility")
    private void initEditor() {
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(17);
        mEditor.setEditorFontColor(Color.parseColor("#333333"));
        mEditor.setEditorBackgroundColor(Color.WHITE);
        mEditor.setPadding(20, 8, 20, 10);
        mEditor.setPlaceholder("请输入正文");

        // Runs on each body change. A trailing <br> after a tap below editorTopOffset marks a new
        // line near the keyboard, so the view scrolls 50 px. A body of only "<br>" is treated as
        // empty: the editor is reset and the content value is set to "".
        mEditor.setOnTextChangeListener(html -> {
            if (html.endsWith("<br>") && lastTouchY > editorTopOffset) {
                scrollView.smoothScrollBy(0, 50);
            }
            if ("<br>".equals(html)) {
                mEditor.setHtml("");
                formData.put(contentKey, "");
            } else {
                formData.put(contentKey, html);
            }
            updateSubmitButtons();

            //新增状态下才执行保存草稿操作，编辑草稿时不执行
            if ("add".equals(mode) && hasAnyInput() && !addDraftPending) {
                // Only in add mode, and only once: addDraftPending blocks further new-draft saves
                // until showArticleId or showUploadError clears it. In edit mode, body edits are
                // saved by the timer and onPause instead.
                addDraftPending = true;
                mPresenter.saveDraft(userCookie, "add", "", formData.get(idKey), formData.get(coverKey), formData.get(titleKey), mEditor.getHtml());
            }

            // The counter shows plain-text length, so HTML markup is not counted.
            int len = HtmlTextUtil.getPlainText(html).length();
            mNum.setText(String.valueOf(len));
        });

        mEditor.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On finger lift the raw y is kept in lastTouchY for the text listener and the
                // keyboard button. A tap below editorTopOffset scrolls by its distance past the
                // offset plus 50 px. Returning false leaves the touch to the editor itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollAllowed = true;
                    lastTouchY = event.getRawY();

                    if (lastTouchY > editorTopOffset) {
                        int yDistance = (int) (event.getRawY() - editorTopOffset);

                        if (scrollAllowed) {
                            scrollView.smoothScrollBy(0, yDistance + 50);
                            scrollAllowed = false;
                        }
                    }
                }
                return false;
            }
        });

        mEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus in the body enables the photo button and shows the character counter;
                // losing focus disables and hides them again.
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
            }
        });


        keyboardLayout.setKeyboardListener((isActive, keyboardHeight) -> {
            // When the keyboard appears while neither field has focus, the title is asked to take
            // focus.
            if (isActive) {
                keyboardShown = true;
                ivKeyboard.setImageResource(R.drawable.mag_icon_kb_close);

                if (mEditor.hasFocus() || tvTittle.hasFocus()) {
                    return;
                }

                int len = tvTittle.getText().toString().length();
                tvTittle.requestFocus(len);

            } else {
                keyboardShown = false;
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
                // The title is stored trimmed, so a title made only of spaces counts as empty for
                // saving and publishing.
                formData.put(titleKey, s.toString().trim());
                updateSubmitButtons();
                //新增状态下才执行保存草稿操作，编辑草稿时不执行
                if ("add".equals(mode) && hasAnyInput() && !addDraftPending) {
                    // This is the same one-shot save as in the body listener and uses the same
                    // addDraftPending flag, so typing a title and a body together creates a single
                    // draft.
                    addDraftPending = true;
                    mPresenter.saveDraft(userCookie, "add", "", formData.get(idKey), formData.get(coverKey), formData.get(titleKey), mEditor.getHtml());
                }
            }
        });

        // Returning true consumes every editor action, so the keyboard's action key does nothing
        // in the title.
        tvTittle.setOnEditorActionListener((v, actionId, event) -> true);

        tvTittle.setFilters(new InputFilter[]{new LengthInputFilter(this, 31, "标题不能超过30字")});

    }

    /**
     * Raw screen y of the last finger lift on the editor. It is 0 until the first tap, which fails
     * the below-the-offset checks while editorTopOffset is positive.
     */
    private float lastTouchY = 0;

    private void initAutoSaveTimer() {
        // Its ticks do nothing. When it finishes it saves if online and something is filled in;
        // otherwise it starts again. After a save, showArticleId restarts it, not this callback.
        autoSaveTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                cancel();
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    if (hasAnyInput()) {
                        saveDraft();
                    } else {
                        start();
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                    start();
                }
            }
        };
    }

    @Override
    public void showDraftSaved(DraftInfoBean bean) {
        // Fills the form from a loaded draft, writing formData as well as the views so the button
        // state matches the loaded values.
        tvSaveTime.setText(String.format("已保存于 %s", bean.getUpdate_time()));
        tvTittle.setText(bean.getTitle());
        formData.put(titleKey, bean.getTitle());
        mEditor.setHtml(bean.getContent());
        int len = HtmlTextUtil.getPlainText(bean.getContent()).length();
        mNum.setText(String.valueOf(len));
        formData.put(contentKey, bean.getContent());

        // The comic row appears only when the draft has a comic title. The value stored is the
        // separate cartoon id, so a draft with an id but no title stays unlinked.
        String comicId = bean.getCartoon_title();
        if (!TextUtils.isEmpty(comicId)) {
            llAddComic.setVisibility(View.GONE);
            llComic.setVisibility(View.VISIBLE);
            comicName.setText(comicId);
            formData.put(idKey, bean.getCartoon_id());
        }
        String cover = bean.getFocus_img();
        if (!TextUtils.isEmpty(cover)) {
            tvCover.setVisibility(View.VISIBLE);
            tvCoverPoint.setVisibility(View.VISIBLE);
            ivCoverPoint.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, cover, tvCover);
            formData.put(coverKey, cover);
        }

        updateSubmitButtons();

        //延迟隐藏加载视图
        new Handler().postDelayed(() -> {
            // Hides the loading view one second after the form is filled.
            mLoadView.setVisibility(View.GONE);
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the draft badge each time the screen returns to the foreground and restarts
        // the 60-second timer from the full minute.
        mPresenter.loadDraftCount(userCookie);
        if (autoSaveTimer != null)
            autoSaveTimer.start();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this instance for a new launch. The intent is replaced so getIntent returns it,
        // mode and draftId are read from its extras, and the whole form is cleared before the
        // loading steps from initView run again.
        setIntent(intent);
        mLoadView.setVisibility(View.VISIBLE);
        mLoading.playAnimation();
        mode = intent.getStringExtra("type");
        draftId = intent.getStringExtra("id");
        // Values are set to "" rather than removed; both count as empty.
        formData.put(titleKey, "");
        formData.put(contentKey, "");
        formData.put(idKey, "");
        formData.put(coverKey, "");
        tvSaveTime.setText("未保存草稿-填写内容后将自动保存");
        tvTittle.setText("");
        mEditor.setHtml("");
        llAddComic.setVisibility(View.VISIBLE);
        llComic.setVisibility(View.GONE);
        tvCover.setVisibility(View.GONE);
        tvCoverPoint.setVisibility(View.GONE);
        ivCoverPoint.setVisibility(View.GONE);
        updateSubmitButtons();

        //延迟隐藏加载视图
        if ("add".equals(mode))
            new Handler().postDelayed(() -> {
                mLoadView.setVisibility(View.GONE);
            }, 1000);

        if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
            if ("edit".equals(mode))
                mPresenter.loadDraft(userCookie, draftId);

            mPresenter.loadDraftCount(userCookie);
        } else {
            if ("edit".equals(mode)) {
                mLoadView.setVisibility(View.GONE);
                mRetryLayout.setVisibility(View.VISIBLE);
            }
            ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen hides an open keyboard, stops the timer and saves once if anything is
        // filled in. The answer restarts the timer through showArticleId unless finish has already
        // set it to null.
        if (keyboardShown) {
            keyboardShown = false;
            hideKeyboard(tvTittle);
        }
        if (autoSaveTimer != null)
            autoSaveTimer.cancel();

        if (hasAnyInput())
            saveDraft();
    }

    /**
     * Sticky, so an event posted while this screen is not registered is still delivered when it
     * registers. "search" links the chosen comic. "draft_delete" resets to a blank add form only
     * if the deleted keys include the open draft. Each event is removed once handled so it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onDataEvent(PostEvent event) {
        switch (event.getMsg()) {
            case "search":
                llAddComic.setVisibility(View.GONE);
                llComic.setVisibility(View.VISIBLE);
                comicName.setText(event.getComicBean().getTitle());
                formData.put(idKey, event.getComicBean().getVid());
                updateSubmitButtons();
                break;
            case "draft_delete":// 删除草稿
                //判断是否删除了当前草稿
                if (event.getKeys().contains(draftId)) {
                    // An empty draftId and add mode mean the next input creates a new draft
                    // instead of saving to the deleted one.
                    draftId = "";
                    mode = "add";//如删除当前草稿，则清空编辑内容切换到新增状态
                    formData.put(titleKey, "");
                    formData.put(contentKey, "");
                    formData.put(idKey, "");
                    formData.put(coverKey, "");
                    tvSaveTime.setText("未保存草稿-填写内容后将自动保存");
                    tvTittle.setText("");
                    mEditor.setHtml("");
                    llAddComic.setVisibility(View.VISIBLE);
                    llComic.setVisibility(View.GONE);
                    tvCover.setVisibility(View.GONE);
                    tvCoverPoint.setVisibility(View.GONE);
                    ivCoverPoint.setVisibility(View.GONE);
                    updateSubmitButtons();
                }
                break;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the cover picker: its cropped file is uploaded with the "appreciatefocus"
        // type. Code 2 is the body picker: each compressed file is uploaded with an empty type.
        // Every upload answers in showUploadSuccess, which depends on pickerType matching the
        // picker that returned.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1://封面图
                    for (LocalMedia media : selectList) {
                        // Only cropped results are uploaded for the cover; an uncropped pick is
                        // dropped without a message.
                        if (media.isCut()) {
                            if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                                mPresenter.uploadImage(userCookie, "appreciatefocus", media.getCutPath());
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "无网络");
                            }
                        }
                    }
                    break;
                case 2://编辑器图片
                    for (LocalMedia media : selectList) {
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

    @OnClick({
            R.id.preview,
            R.id.image_layout,
            R.id.ok,
            R.id.iv_keyboard,
            R.id.back,
            R.id.iv_photo,
            R.id.ll_add_comic,
            R.id.ll_comic,
            R.id.draft_layout,
            R.id.retry_button
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry_button://重试
                // When a connection is back, retry shows the loading view again and repeats the
                // loads from initView.
                if (NetworkUtils.getNetworkType(AppreciationEditActivity.this) != -1) {
                    mLoadView.setVisibility(View.VISIBLE);
                    mRetryLayout.setVisibility(View.GONE);
                    if ("edit".equals(mode))
                        mPresenter.loadDraft(userCookie, draftId);
                    mPresenter.loadDraftCount(userCookie);
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
            case R.id.preview://预览按钮
                // Preview saves in edit mode under the current draftId. The preview screen opens
                // only after showArticleId reports the saved id.
                isPreviewRequested = true;
                mPresenter.saveDraft(userCookie, "edit", draftId, formData.get(idKey), formData.get(coverKey), formData.get(titleKey), mEditor.getHtml());
                break;
            case R.id.draft_layout:// 草稿箱
                MobclickAgent.onEvent(AppreciationEditActivity.this, "A0707");
                RouteNavigator.openChannelById("/ui/draft", draftId);
                break;
            case R.id.ok://编辑完成
                MobclickAgent.onEvent(AppreciationEditActivity.this, "A0706");
                // Publishing needs a connection and a non-empty is_bind_phone value; without that
                // value the phone-binding screen opens and nothing is sent. The button stays
                // disabled until showPublishError re-enables it. Edit mode passes the draft id as
                // the last argument, and add mode passes "0".
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {//未绑定手机则跳转
                        RouteNavigator.openRouteDirect("/ui/phoneBind");
                        return;
                    }

                    ok.setEnabled(false);
                    if ("edit".equals(mode)) {
                        mPresenter.publishArticle(userCookie, "add", "", formData.get(idKey), formData.get(coverKey), formData.get(titleKey), mEditor.getHtml(), draftId);
                    } else {
                        mPresenter.publishArticle(userCookie, "add", "", formData.get(idKey), formData.get(coverKey), formData.get(titleKey), mEditor.getHtml(), "0");
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_comic:// 添加漫画
                MobclickAgent.onEvent(AppreciationEditActivity.this, "A0702");
                RouteNavigator.openCategoryType("/ui/search", "add");
                break;
            case R.id.ll_comic:// 编辑漫画
                MobclickAgent.onEvent(AppreciationEditActivity.this, "A0702");
                showComicSearchPopup();
                break;
            case R.id.iv_photo:// 编辑器图片
                MobclickAgent.onEvent(AppreciationEditActivity.this, "A0705");
                // Allows up to nine body images, cropped and compressed, returned under request
                // code 2.
                pickerType = TYPE_CONTENT;
                PictureSelector.create(AppreciationEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .isMaxSelectEnabledMask(false)// 选择数到了最大阀值列表是否启用蒙层效果
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .selectionMode(2)// 多选 or 单选
                        .isPreviewImage(true)// 是否可预览图片 true or false
                        .isCamera(false)// 是否显示拍照按钮
                        .isEnableCrop(true)// 是否裁剪 true or false
                        .rotateEnabled(false) // 是否可旋转图片
                        .isCompress(true)// 是否压缩 true or false
                        .compressQuality(80)// 图片压缩后输出质量 0~ 100
                        .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                        .forResult(2);//结果回调onActivityResult code
                break;
            case R.id.iv_keyboard: //显示|隐藏键盘按钮
                // Toggles the keyboard. When it opens for the body, the view scrolls the last tap
                // point above the keyboard, using the same distance rule as the editor's touch
                // listener.
                if (keyboardShown) {
                    MobclickAgent.onEvent(AppreciationEditActivity.this, "A0703");
                    hideKeyboard(tvTittle);
                    keyboardShown = false;
                } else {
                    MobclickAgent.onEvent(AppreciationEditActivity.this, "A0704");
                    showKeyboard();
                    keyboardShown = true;

                    if (tvTittle.hasFocus()) {
                        return;
                    }

                    if (lastTouchY > editorTopOffset) {
                        int yDistance = (int) (lastTouchY - editorTopOffset);
                        scrollView.smoothScrollBy(0, yDistance + 50);
                    }
                }
                break;
            case R.id.image_layout: // 上传封面
                MobclickAgent.onEvent(AppreciationEditActivity.this, "A0701");
                // With no cover, the gallery opens directly. With a cover, the sheet's onDownload
                // removes it, which disables publishing, and onReSelect picks another.
                if (TextUtils.isEmpty(formData.get(coverKey))) {
                    openCoverGallery();
                } else {
                    AppreciationEditPopup bottomPopup = new AppreciationEditPopup(this);
                    new XPopup.Builder(this)
                            .asCustom(bottomPopup)
                            .show();
                    bottomPopup.setOnBottomListener(new AppreciationEditPopup.OnAppreciationActionListener() {
                        @Override
                        public void onDownload() {
                            formData.put(coverKey, "");
                            tvCover.setVisibility(View.GONE);
                            tvCoverPoint.setVisibility(View.GONE);
                            ivCoverPoint.setVisibility(View.GONE);
                            updateSubmitButtons();
                        }

                        @Override
                        public void onReSelect() {
                            openCoverGallery();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showDraftCount(DraftCountBean bean) {
        // An empty total leaves the badge unchanged. Zero is shown in grey and other counts in
        // red, and counts above 999 are capped: 1200 shows "999+", 45 shows "45".
        if (TextUtils.isEmpty(bean.getTotal()))
            return;

        int count = Integer.parseInt(bean.getTotal());

        if (count == 0) {
            tvDraftNum.setTextColor(Color.parseColor("#ff999999"));
            tvDraftNum.setText(bean.getTotal());
        } else {
            tvDraftNum.setTextColor(Color.parseColor("#ffdc183c"));
            if (count > 999) {
                tvDraftNum.setText("999+");
            } else {
                tvDraftNum.setText(bean.getTotal());
            }
        }
    }


    @Override
    public void showArticleId(ArticleIdBean data) {

        // A new draft raises the total, so add mode refreshes the badge before the mode switches
        // to edit.
        if ("add".equals(mode)) {
            mPresenter.loadDraftCount(userCookie);
        }
        // Shows the five characters at indices 11 to 15 of update_time, so the string must be at
        // least 16 characters long.
        tvSaveTime.setText(String.format("已保存于 %s", data.getUpdate_time().substring(11, 16)));

        // From here on, the timer, onPause and preview saves all target this id. Clearing the flag
        // allows another add-mode save if the mode is later reset to add.
        mode = "edit";
        draftId = data.getId();
        addDraftPending = false;

        // After finish the timer is null, so it stays stopped.
        if (autoSaveTimer != null)
            autoSaveTimer.start();

        //判断是不是退出页面时保存的草稿
        if (exitPending) {
            ToastUtil.showToast(this, "已保存草稿");
            exitPending = false;
        }

        if (isPreviewRequested) {
            //预览按钮处
            RouteNavigator.openCartoonFocus("/ui/dailyDetailPreview", draftId, "2", "2", "", "", "", "");
            isPreviewRequested = false;
        }
    }

    @Override
    public void clearDrafts() {
        // Emptying the form after publishing means onPause finds no input and saves no new draft.
        // Other screens learn of the publish through the appreciation_success event.
        formData.clear();
        EventBus.getDefault().post(new PostEvent("appreciation_success"));
        if (Hawk.get("show_pop", true)) {
            showPublishSuccessPopup();
        } else {
            ToastUtil.showToast(getApplicationContext(), "发布成功,请等待审核");
            finish();
        }
    }

    @Override
    public void finish() {
        // Marks the exit so the answer to the closing save shows a toast, and drops the timer so
        // no further timed save starts.
        exitPending = true;

        if (autoSaveTimer != null) {
            autoSaveTimer.cancel();
        }
        autoSaveTimer = null;

        super.finish();
    }

    @Override
    public void ShowToast(String msg) {
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    public void updateSubmitButtons() {
        // Publish and preview are enabled only when all four values are non-empty; otherwise both
        // are disabled and greyed out.
        if (TextUtils.isEmpty(formData.get(titleKey)) || TextUtils.isEmpty(formData.get(contentKey)) || TextUtils.isEmpty(formData.get(idKey)) || TextUtils.isEmpty(formData.get(coverKey))) {
            ok.setEnabled(false);
            mPreView.setEnabled(false);

            ok.setTextColor(Color.parseColor("#ffcacaca"));
            mPreView.setTextColor(Color.parseColor("#ffcacaca"));
        } else {
            ok.setEnabled(true);
            mPreView.setEnabled(true);

            ok.setTextColor(Color.parseColor("#ffdc183c"));
            mPreView.setTextColor(Color.parseColor("#ff333333"));
        }

    }

    @Override
    protected void onDestroy() {
        // Removes every sticky event on the default bus, so none is delivered to a later
        // registration, and then unregisters.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
