/*
 * Saves a comic's read order in the local database, inserting a row the first time a comicVid is
 * seen and updating it afterwards.
 */
package com.lanrerio.comic.utils;

import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.data.roomDao.ComicReadOrderDao;

/**
 * 章节读序保存
 */

public class ReadOrderSaver {

    public static void saveReadOrder(int readOrder, String comicVid){
        ComicReadOrderDao dao = AppDatabase.getDatabase().getComicReadOrderDao();
        // Each call starts a new thread, so the caller returns at once and gets no completion
        // signal.
        new Thread(() -> {
            ComicReadOrder comicReadOrder = dao.getByComicVid(comicVid);
            if (comicReadOrder == null) {
                dao.insert(new ComicReadOrder(comicVid, readOrder));
            } else {
                // Keeps the stored id so the update targets the existing row.
                dao.update(new ComicReadOrder(comicReadOrder.getId(),
                        comicReadOrder.getComicVid(), readOrder));
            }
        }).start();
    }
}
