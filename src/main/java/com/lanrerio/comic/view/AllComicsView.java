/*
 * View contract that receives one AllComicListBean through showAllComics, plus the inherited
 * toast.
 */
package com.lanrerio.comic.view;

import com.lanrerio.comic.data.entity.AllComicListBean;

public interface AllComicsView extends BaseView {
    void showAllComics(AllComicListBean allComicListBean);
}
