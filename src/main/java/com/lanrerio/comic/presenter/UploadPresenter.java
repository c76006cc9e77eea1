/*
 * Builds a multipart form from a list of picked LocalMedia images and sends it with the title and
 * content to api.uploadIssue. Each image is read from its compressed path and added as a files[]
 * part. Only failures and completion are reported to the PagedListView. This is the only presenter
 * here that constructs ProgressSubscriber with true as its second argument.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.PagedListView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<PagedListView> {
    public UploadPresenter(Activity activity, PagedListView view) {
        super(activity, view);
    }

    /**
     * Declared after the constructor, but initialized right after super(), before uploadImages can
     * be called.
     */
    private ComicApiClient api = new ComicApiClient();

    public void uploadImages(String authorization, String title, String content, List<LocalMedia> images) {
        // An empty form field is added before the image parts
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("", "");
        // With an empty list, the body holds only the empty form field; a null list throws
        // NullPointerException on size().
        for (int i = 0; i < images.size(); i++) {
            // Each LocalMedia must have a compress path; new File(null) throws
            // NullPointerException before any request is sent.
            File file = new File(images.get(i).getCompressPath());
            // Every part is labeled image/jpeg whatever the file's real format, and is named after
            // the file's own name. The file is read when OkHttp writes the body, not here.
            builder.addFormDataPart("files[]", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        MultipartBody requestBody = builder.build();
        api.uploadIssue(authorization, title, content, requestBody, new ProgressSubscriber<NoDataBean>(activity, true) {
            @Override
            protected void _onNext(NoDataBean noDataBean) {

            }

            @Override
            protected void _onError(String message) {
                view.showFetchError(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
