/*
 * Manages an article draft for a DraftView: uploading an image, loading, saving and publishing a
 * draft, and reading the draft count, each through one ComicApiClient call. Every method wraps its
 * callbacks in a ProgressSubscriber on the activity, and results go to separate view methods. Only
 * uploadImage and publishArticle call getDataFinish on completion; the others leave completion
 * empty. saveDraft and publishArticle both take a drafts_id, and a saved draft's id comes back to
 * the view through showArticleId.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.ArticleIdBean;
import com.lanrerio.comic.data.entity.DraftCountBean;
import com.lanrerio.comic.data.entity.DraftInfoBean;
import com.lanrerio.comic.data.entity.OneImgBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.DraftView;

import java.io.File;

public class DraftPresenter extends BasePresenter<DraftView> {

    private ComicApiClient apiService;

    public DraftPresenter(Activity activity, DraftView view) {
        super(activity, view);
        apiService = new ComicApiClient();
    }

    /**
     * fileName serves both as the path to read and as the filename in the form part, so a full
     * path is sent as the part's filename. OkHttp reads the file only when it writes the body, so
     * a missing file shows up as a request failure rather than here.
     */
    public void uploadImage(String uid, String token, String fileName) {
        // multipart "file" part carrying the JPEG image
        File file = new File(fileName);
        // The media type is fixed at image/jpeg, whatever the file actually contains.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), file);
        okhttp3.MultipartBody.Part fileImg = okhttp3.MultipartBody.Part.createFormData("file", fileName, requestBody);

        apiService.uploadImageFile(uid, token, fileImg, new ProgressSubscriber<OneImgBean>(activity, false) {
            @Override
            protected void _onNext(OneImgBean oneImgBean) {
                // Only the image value from getImg is passed on, not the whole reply.
                view.showUploadSuccess(oneImgBean.getImg());
            }

            @Override
            protected void _onError(String message) {
                view.showUploadError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * The draft info from fetchDraftInfo goes to showDraftSaved, and a failed load is reported
     * through showDeleteDraftError.
     */
    public void loadDraft(String uid, String did) {
        apiService.fetchDraftInfo(uid, did, new ProgressSubscriber<DraftInfoBean>(activity, false) {
            @Override
            protected void _onNext(DraftInfoBean draftInfoBean) {
                view.showDraftSaved(draftInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showDeleteDraftError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * Sends the eight fields to postArticle in order. On success the returned ArticleIdBean is not
     * passed on; the view is only told to clear its drafts. Failures go to showPublishError.
     */
    public void publishArticle(String uid, String token, String title, String body, String coverId, String imgUrl, String drafts_id, String ichId) {
        apiService.postArticle(uid, token, title, body, coverId, imgUrl, drafts_id, ichId, new ProgressSubscriber<ArticleIdBean>(activity, false) {
            @Override
            protected void _onNext(ArticleIdBean articleIdBean) {
                view.clearDrafts();
            }

            @Override
            protected void _onError(String message) {
                view.showPublishError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Takes the same fields as publishArticle without ichId and sends them to operateDraft. The
     * returned id goes to showArticleId, and errors reuse showUploadError, so save and upload
     * failures reach the view the same way.
     */
    public void saveDraft(String uid, String token, String title, String body, String coverId, String imgUrl, String drafts_id) {
        apiService.operateDraft(uid, token, title, body, coverId, imgUrl, drafts_id, new ProgressSubscriber<ArticleIdBean>(activity, false) {
            @Override
            protected void _onNext(ArticleIdBean articleIdBean) {
                view.showArticleId(articleIdBean);
            }

            @Override
            protected void _onError(String message) {
                view.showUploadError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * A failed count request makes no view call, so the view is never told of it.
     */
    public void loadDraftCount(String uid) {
        apiService.fetchDraftCount(uid, new ProgressSubscriber<DraftCountBean>(activity, false) {
            @Override
            protected void _onNext(DraftCountBean draftCountBean) {
                view.showDraftCount(draftCountBean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * Unlike loadDraft, this reads through fetchAppreciateInfo and hands the DraftInfoBean to
     * showDraftInfo. Errors still go to showDeleteDraftError.
     */
    public void loadDraftInfo(String uid, String drafts_id) {
        apiService.fetchAppreciateInfo(uid, drafts_id, new ProgressSubscriber<DraftInfoBean>(activity, false) {
            @Override
            protected void _onNext(DraftInfoBean draftInfoBean) {
                view.showDraftInfo(draftInfoBean);
            }

            @Override
            protected void _onError(String message) {
                view.showDeleteDraftError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

}
