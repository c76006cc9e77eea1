/*
 * Likes journal entries and loads a user's journal list, tagging each entry by which of its two
 * parts carries data. loadJournalList and loadMoreJournals send the same fetchJournalAllList
 * request and run the same tagging loop, then hand the bean to fillData or showItem. Failures go
 * to showErrorView and completion to getDataFinish. likeJournal reports only failures, through
 * showItemError.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.JournalAllListBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemCodeView;

public class JournalPresenter3 extends BasePresenter<ItemCodeView> {
    private ComicApiClient api = new ComicApiClient();

    public JournalPresenter3(Activity activity, ItemCodeView view) {
        super(activity, view);
    }

    /**
     * Liking goes through addFinger; type is forwarded unchanged as the action argument.
     */
    public void likeJournal(String account, String token, String journal_id, String type) {
        // journal_id and type are forwarded in order; success calls nothing on the view.
        api.addFinger(account, token,journal_id, type, new ProgressSubscriber<NoDataBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showItemError(message);
            }

            @Override
            protected void _onNext(NoDataBean bean) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    public void loadJournalList(String uid, String account, String token, String status) {
        api.fetchJournalAllList(uid, account, token, status, new ProgressSubscriber<JournalAllListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(JournalAllListBean bean) {
                // item type 1 for moments, 2 for appreciations
                for (int i = 0; i < bean.getList().size(); i++) {
                    // Both tests run for every entry, and the second wins. An entry with both an
                    // avatar and a cartoon_id ends as 2; one with neither keeps whatever item type
                    // the bean already had. getMoments() and getAppreciate() are dereferenced
                    // unchecked, so every entry must carry both objects.
                    if (bean.getList().get(i).getMoments().getAvatar()!= null){
                        bean.getList().get(i).setItemType(1);
                    }
                    if (bean.getList().get(i).getAppreciate().getCartoon_id()!= null){
                        bean.getList().get(i).setItemType(2);
                    }
                }
                view.fillData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    public void loadMoreJournals(String uid, String account, String token, String status) {
        api.fetchJournalAllList(uid, account, token, status, new ProgressSubscriber<JournalAllListBean>(activity,false) {

            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(JournalAllListBean bean) {
                // Same tagging as loadJournalList; a change to the rule has to be made in both
                // loops.
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (bean.getList().get(i).getMoments().getAvatar()!= null){
                        bean.getList().get(i).setItemType(1);
                    }
                    if (bean.getList().get(i).getAppreciate().getCartoon_id()!= null){
                        bean.getList().get(i).setItemType(2);
                    }
                }
                // The only difference from loadJournalList: the tagged page goes to showItem
                // instead of fillData.
                view.showItem(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
