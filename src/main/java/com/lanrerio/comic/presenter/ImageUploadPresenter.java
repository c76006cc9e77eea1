/*
 * Sends a feedback message with attached images as a single multipart form request. uploadImages
 * builds the body from each item's compressed file. It then passes the body, the ids, the message
 * and chapterId to sendFeedback. The result reaches the ListDataView through fillData, and
 * failures are both shown on the view and logged.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ListDataView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//图片上传
public class ImageUploadPresenter extends BasePresenter<ListDataView> {
    private final ComicApiClient apiService = new ComicApiClient();

    public ImageUploadPresenter(Activity activity, ListDataView view) {
        super(activity, view);
    }

    /**
     * imageItemList must not be null, and every item needs a non-null compressed path, because
     * that path goes straight into new File, which throws NullPointerException on null.
     */
    public void uploadImages(String token, String articleId, String userId, String comicId, String message, List<LocalMedia> imageItemList, String chapterId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("", "");

        // Each image becomes its own part under the repeated key files[], so three images give
        // three files[] parts and an empty list adds none.
        for (int i = 0; i < imageItemList.size(); i++) {
            LocalMedia item = imageItemList.get(i);
            File file = new File(item.getCompressPath()); //生成文件
            // MediaType.parse() 里面是上传的文件类型
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("files[]", file.getName(), body);
        }
        MultipartBody multiBody = builder.build();
        // This is the only subscriber in these presenters built with true as its second argument;
        // all the others pass false.
        apiService.sendFeedback(token, articleId, userId, comicId, message, multiBody, chapterId, new ProgressSubscriber<NoDataBean>(activity, true) {
            @Override
            protected void _onNext(NoDataBean data) {
                view.fillData(data);
            }

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
                // The message is also logged under the tag "error", so upload failures show in
                // logcat as well as on the view.
                Log.e("error", message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
