/*
 * Loads a cartoon's journal list and sends feedback, passing the outcomes to an ItemDataView.
 * Before a list reaches the view, both list methods set each entry's item type to 1 or 2,
 * depending on which nested object holds data. loadJournalList and refreshJournalList send the
 * same fetchJournalAllList request and differ only in whether the tagged list goes to fillData or
 * showItem. submitJournalFeedback reports only failures and never calls getDataFinish.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.JournalAllListBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemDataView;

public class JournalPresenter extends BasePresenter<ItemDataView> {

    private ComicApiClient api;

    public JournalPresenter(Activity activity, ItemDataView view) {
        super(activity, view);
        api = new ComicApiClient();
    }

    /**
     *  提交日志反馈
     */
    public void submitJournalFeedback(String token, String user_id , String op_user_id, String type){
        // Success and completion are both empty, so the view hears only of a failure, through
        // showItemError. getDataFinish is never called for this request.
        api.addFinger(token, user_id, op_user_id, type, new ProgressSubscriber<NoDataBean>(activity, false) {
            @Override
            protected void _onNext(NoDataBean bean) {
            }
            @Override
            protected void _onError(String message) {
                view.showItemError(message);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    public void loadJournalList(String token, String cartoon_id , String limit , String sort){
        api.fetchJournalAllList(token, cartoon_id, limit, sort, new ProgressSubscriber<JournalAllListBean>(activity, false) {
            @Override
            protected void _onNext(JournalAllListBean bean) {
                // Tags each entry in order. A non-null moments avatar sets type 1, and a non-null
                // appreciate cartoon_id then sets type 2, which overwrites the 1 when both are
                // present. Example: avatar "a.png" with cartoon_id "5" ends at 2, avatar only ends
                // at 1, and neither leaves the entry's type as it was. Both getMoments() and
                // getAppreciate() are read for every entry, so each entry has to carry both
                // objects.
                for (int i=0 ; i<bean.getList().size();i++){
                    if (bean.getList().get(i).getMoments().getAvatar() != null)
                        bean.getList().get(i).setItemType(1);
                    if (bean.getList().get(i).getAppreciate().getCartoon_id() != null)
                        bean.getList().get(i).setItemType(2);
                }
                view.fillData(bean);
            }
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
    public void refreshJournalList(String token, String cartoon_id , String limit , String sort){
        api.fetchJournalAllList(token, cartoon_id, limit, sort, new ProgressSubscriber<JournalAllListBean>(activity, false) {
            @Override
            protected void _onNext(JournalAllListBean bean) {
                // These are the same tagging rules as in loadJournalList. A change to the type
                // rules has to be made in both loops or the two views will disagree.
                for (int i=0 ; i<bean.getList().size();i++){
                    if (bean.getList().get(i).getMoments().getAvatar() != null)
                        bean.getList().get(i).setItemType(1);
                    if (bean.getList().get(i).getAppreciate().getCartoon_id() != null)
                        bean.getList().get(i).setItemType(2);
                }
                // This is the only step that differs from loadJournalList: the tagged list goes to
                // showItem instead of fillData.
                view.showItem(bean);
            }
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }
}
