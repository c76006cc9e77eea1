/*
 * Both showOrderList and showMoreOrders take NftOrderListBean; load errors and completion have
 * their own callbacks.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.NftOrderListBean;

public interface NftOrderListView extends BaseView {
    void showOrderList(NftOrderListBean nftOrderListBean);
    void showMoreOrders(NftOrderListBean nftOrderListBean);
    void showLoadError(String errorMessage);
    void getDataFinish();

}
