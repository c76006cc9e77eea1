/*
 * Lets the user compose an issue from text and up to nine images, then hands both to
 * UploadPresenter along with journalId. The text watcher, the adapter's delete listener and the
 * picker result callback all update the shared issueText and mediaList. Each of them enables the
 * release button whenever either one is non-empty. When the screen is opened with type "SAVE", a
 * draft stored under the Hawk key "save_issue" is restored at start. Leaving with content opens
 * SaveIssueDialog, and leaving empty clears that draft. Responses reaching showFetchError close
 * the screen only on code "200".
 */
package com.lanrerio.comic.ui.activity.issue;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.SaveIssueBean;
import com.lanrerio.comic.presenter.UploadPresenter;
import com.lanrerio.comic.view.PagedListView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.BaseImageAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.SaveIssueDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.PictureImageEngine;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/issueEdit")
public class IssueEditActivity extends BaseActivity<UploadPresenter> implements PagedListView {

    @BindView(R.id.image_recycler)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.edit)
    EditText mIssueEdit;
    @BindView(R.id.text_count)
    TextView mTextCount;
    @BindView(R.id.release_issue)
    TextView mReleaseIssue;
    /**
     * Filled from the "type" extra by the generated injector; initView calls equals on it, so it
     * must be non-null by then.
     */
    @Autowired(name = "type")
    String issueType;
    /**
     * Passed unchanged to uploadImages when the user releases the issue.
     */
    @Autowired(name = "journal_id")
    String journalId;
    //  最多可选图片数
    private int maxSelectNum = 9;
    private BaseImageAdapter adapter;
    private PictureWindowAnimationStyle animationStyle;
    /**
     * The same list object is handed to the adapter, the preview, SaveIssueDialog and
     * uploadImages; the delete listener and picker callback change it in place.
     */
    private List<LocalMedia> mediaList;
    /**
     * Mirrors the edit field through afterTextChanged; starting empty lets the length checks work
     * before any typing.
     */
    private String

            issueText = "";
    private String resultCode = "";
    private String resultMessage = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_issue_edit;
    }


    @Override
    public void showFetchError(String response) {
//        发布结果信息
        if (CommonUtils.splitByAt(response).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(response).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(response).get(0);
            resultMessage = CommonUtils.splitByAt(response).get(1);
        }
        // Only "200" counts as success: the saved draft is emptied so it won't be restored next
        // time, and finish runs 1000 ms after the toast is shown.
        if (resultCode.equals("200")) {
            ToastUtil.showToast(this, resultMessage);
            Hawk.put("save_issue", "");
            new Handler().postDelayed(() -> {
                finish();
            }, 1000);
        } else {
            ToastUtil.showToast(this, resultMessage);
        }

    }

    @Override
    public void ShowToast(String toast) {

    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new UploadPresenter(this, this);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    protected void initView() {
        mediaList = new ArrayList<>();
//图片选择器动画
        animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);


//        显示图片
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 3);
        mImageRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BaseImageAdapter(this, addListener);
        adapter.setSelectMax(maxSelectNum);
        mImageRecyclerView.setAdapter(adapter);
// 预览图片
        adapter.setOnItemClickListener(position -> {
            // Preview opens only when at least one image exists, and the clicked position is used
            // directly as the index into mediaList.
            if (mediaList.size() > 0) {
                PictureSelector.create(IssueEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageEngine.getInstance())
                        .theme(R.style.picture_default_style)
                        .setPictureWindowAnimationStyle(animationStyle)// 自定义相册启动退出动画
                        .setRequestedOrientation(-1)
                        .previewEggs(true)
                        .isNotPreviewDownload(false)
                        .openExternalPreview(position, mediaList);
            }
        });
// 移除图片
        adapter.setOnItemDeleteListener(position -> {
            // The list shrinks before the adapter is notified, then the rows from position onward
            // are rebound because they shifted. For example, removing position 1 from 4 images
            // leaves 3, giving notifyItemRangeChanged(1, 3).
            mediaList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, mediaList.size());
            // The same rule is used in all three listeners: the button is enabled and highlighted
            // while text or images remain, and greyed and disabled otherwise.
            if (issueText.length() > 0 || mediaList.size() > 0) {
                mReleaseIssue.setTextColor(getColor(R.color.buttonClickableBgColor));
                mReleaseIssue.setEnabled(true);
            } else {
                mReleaseIssue.setTextColor(getColor(R.color.FourthTextColor));
                mReleaseIssue.setEnabled(false);
            }
        });

        // The watcher is registered before the draft restore below, so restoring text through
        // setText also updates issueText and the counter.
        mIssueEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                issueText = s.toString();
                if (issueText.length() > 0 || mediaList.size() > 0) {
                    mReleaseIssue.setTextColor(getColor(R.color.buttonClickableBgColor));
                    mReleaseIssue.setEnabled(true);

                } else {
                    mReleaseIssue.setTextColor(getColor(R.color.FourthTextColor));
                    mReleaseIssue.setEnabled(false);
                }
                // The counter shows String.length, that is UTF-16 units, so some emoji count as 2.
                mTextCount.setText(String.valueOf(s.toString().length()));
            }
        });

        // 显示本地保存信息
        if (issueType.equals("SAVE")) {
            String saveIssue = Hawk.get("save_issue", "");
            // An empty stored string means there is no draft, and it is also the value written
            // back after a successful release or an empty exit.
            if (!TextUtils.isEmpty(saveIssue)) {
                SaveIssueBean saveBean = CommonUtils.fromJson(saveIssue, SaveIssueBean.class);
                if (!TextUtils.isEmpty(saveBean.getIssueDes())) {
                    mIssueEdit.setText(saveBean.getIssueDes());
                }
                if (saveBean.getList() != null && saveBean.getList().size() > 0) {
                    WeakReference<BaseImageAdapter> weakReference = new WeakReference<>(adapter);
                    if (weakReference.get() != null) {
                        // Draft images are appended to mediaList, and that same list is given to
                        // the adapter so later edits act on it.
                        mediaList.addAll(saveBean.getList());
                        weakReference.get().setList(mediaList);
                        weakReference.get().notifyDataSetChanged();
                    }
                }

                // This only enables the button; a draft with neither text nor images leaves the
                // button state untouched.
                if (mediaList.size() > 0 || issueText.length() > 0) {
                    mReleaseIssue.setTextColor(getColor(R.color.buttonClickableBgColor));
                    mReleaseIssue.setEnabled(true);
                }
            }
        }

    }

    /*
     * 点击添加图片回调
     * */
    private BaseImageAdapter.AddImageListener addListener = new BaseImageAdapter.AddImageListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(IssueEditActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(PictureImageEngine.getInstance())
                    .theme(R.style.picture_default_style)
                    .setPictureWindowAnimationStyle(animationStyle)// 自定义相册启动退出动画
                    .isCamera(false)
                    .maxSelectNum(maxSelectNum - mediaList.size())
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(-1)
                    .selectionMode(2)
                    .isPreviewImage(true)
                    .isZoomAnim(true)
                    .isCompress(true)
                    .compressQuality(80)
                    .minimumCompressSize(100)
                    .forResult(new PictureResultCallback(adapter));
        }
    };

    /*监听是否添加图片完成*/
    private class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<BaseImageAdapter> adapterRef;

        public PictureResultCallback(BaseImageAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // If the adapter has been collected, the picked images are dropped and mediaList stays
            // unchanged.
            if (adapterRef.get() != null) {
//                选择图片放置   mediaList   中
                mediaList.addAll(result);
                adapterRef.get().setList(mediaList);
                adapterRef.get().notifyDataSetChanged();
                if (issueText.length() > 0 || mediaList.size() > 0) {
                    mReleaseIssue.setTextColor(getColor(R.color.buttonClickableBgColor));
                    mReleaseIssue.setEnabled(true);

                } else {
                    mReleaseIssue.setTextColor(getColor(R.color.FourthTextColor));
                    mReleaseIssue.setEnabled(false);
                }
            }
        }

        @Override
        public void onCancel() {
            Log.i("onCancel", "PictureSelector Cancel");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back closes the screen itself only when both text and images are
        // empty; otherwise the dialog receives the current text and list.
        if (mediaList.size() > 0 || issueText.length() > 0) {
            // 有内容时弹窗提示保存
            XPopup.Builder builder = new XPopup.Builder(this);
            SaveIssueDialog dialog = new SaveIssueDialog(this, issueText, mediaList);
            builder.asCustom(dialog)
                    .show();
        } else {

            Hawk.put("save_issue", "");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event each time the screen resumes.
        MobclickAgent.onEvent(this, "A0708");

    }

    @OnClick(R.id.back_layout)
    public void toFinish(View view) {
        // Same exit decision as onBackPressed, but the keyboard is hidden first so it does not
        // stay over the dialog.
        hideKeyboard(mIssueEdit);
        if (mediaList.size() > 0 || issueText.length() > 0) {
            // 有内容时弹窗提示保存
            XPopup.Builder builder = new XPopup.Builder(this);
            SaveIssueDialog dialog = new SaveIssueDialog(this, issueText, mediaList);
            builder.asCustom(dialog)
                    .show();
        } else {

            Hawk.put("save_issue", "");
            finish();
        }
    }

    @OnClick(R.id.release_issue)
    public void toReleaseIssue(View view) {
        // A network type of -1 is handled as offline: only a toast is shown and nothing is sent.
        if (NetworkUtils.getNetworkType(this) == -1) {
            ToastUtil.showToast(this, "无网络");
        } else if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
            RouteNavigator.openRouteDirect("/ui/phoneBind");

        } else {
            hideKeyboard(mIssueEdit);
// 上传内容和图片
            mPresenter.uploadImages(userCookie, journalId, issueText, mediaList);


        }
    }
}
