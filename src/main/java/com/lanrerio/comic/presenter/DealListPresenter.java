/*
 * Loads the user's deal records page by page and tags every entry with an item type derived from
 * its type string before the view sees them. loadDealList hands the tagged bean to fillData, and
 * loadDealListMore hands it to showItem. Both send the same fetchUserDealList request, report
 * failures to showErrorView and call getDataFinish on completion.
 */
package com.lanrerio.comic.presenter;

import android.app.Activity;

import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.DealListBean;
import com.lanrerio.comic.presenter.base.BasePresenter;
import com.lanrerio.comic.view.ItemDetailView;

public class DealListPresenter extends BasePresenter<ItemDetailView> {
    private ComicApiClient api = new ComicApiClient();

    public DealListPresenter(Activity activity, ItemDetailView view) {
        super(activity, view);
    }

    /**
     * account, token and page are passed through unchanged; page is a string, so this class does
     * no paging arithmetic.
     */
    public void loadDealList(String account, String token, String page) {
        api.fetchUserDealList(account, token, page, new ProgressSubscriber<DealListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(DealListBean bean) {
                // map deal type "1".."3" to item types 1..3, anything else to 4
                for (int i = 0; i < bean.getList().size(); i++) {
                    // Matching uses exact string equality: "2" gives 2, while "02", " 2" or "5"
                    // all give 4. getType() is dereferenced, so each entry needs a non-null type.
                    if (bean.getList().get(i).getType().equals("1")){
                        bean.getList().get(i).setItemType(1);
                    } else if (bean.getList().get(i).getType().equals("2")){
                        bean.getList().get(i).setItemType(2);
                    } else if (bean.getList().get(i).getType().equals("3")){
                        bean.getList().get(i).setItemType(3);
                    } else {
                        bean.getList().get(i).setItemType(4);
                    }
                }
                // The list is tagged in place on the response bean, so fillData receives the same
                // objects with item types set. An empty list skips the loop and is still
                // delivered.
                view.fillData(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

    /**
     * Same request and type mapping as loadDealList, but the page goes to showItem. A
     * change to the mapping has to be made in both methods.
     */
    public void loadDealListMore(String account, String token, String page) {
        api.fetchUserDealList(account, token, page, new ProgressSubscriber<DealListBean>(activity,false) {
            @Override
            protected void _onError(String message) {
                view.showErrorView(message);
            }

            @Override
            protected void _onNext(DealListBean bean) {
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (bean.getList().get(i).getType().equals("1")){
                        bean.getList().get(i).setItemType(1);
                    } else if (bean.getList().get(i).getType().equals("2")){
                        bean.getList().get(i).setItemType(2);
                    } else if (bean.getList().get(i).getType().equals("3")){
                        bean.getList().get(i).setItemType(3);
                    } else {
                        bean.getList().get(i).setItemType(4);
                    }
                }
                view.showItem(bean);
            }

            @Override
            protected void _onComplete() {
                view.getDataFinish();
            }
        });
    }

}
