package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.ArticleIdBean;
import com.lanrerio.comic.data.entity.DraftCountBean;
import com.lanrerio.comic.data.entity.DraftInfoBean;

/**
 * Saves, deletes, loads, uploads and publishes of drafts each report failure separately; an uploaded
 * image comes back as its address.
 * clearDrafts takes no argument.
 */
public interface DraftView<T, U> extends BaseView {
    void showArticleId(ArticleIdBean a);
    void showDraftInfo(DraftInfoBean d);
    void showUploadError(String e);
    void showDraftCount(DraftCountBean d);
    void showDraftSaved(DraftInfoBean d);
    void showDeleteDraftError(String e);
    void showPublishError(String e);
    void clearDrafts();

    void showUploadSuccess(String url);
    void getDataFinish();
    void showDraftError(String errorMessage);
}
