/*
 * Declares the Room database over the readOrder, readDetail and backOrder tables and exposes one
 * lazily built, process-wide instance from which callers get the three DAOs.
 */
package com.lanrerio.comic.data.roomDao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanrerio.comic.application.EApplication;

@Database(entities = {ComicReadOrder.class, ComicReadDetail.class, ComicBackOrder.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static class Holder {
        /**
         * The JVM initializes Holder on the first getDatabase call, so EApplication.mContext must
         * already be set by then. A version change without a migration makes Room drop and
         * recreate every table, which loses stored rows.
         */
        private static final AppDatabase instance = Room
                .databaseBuilder(EApplication.mContext, AppDatabase.class, "room-database")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    public static AppDatabase getDatabase() {
        return Holder.instance;
    }

    public abstract ComicReadOrderDao getComicReadOrderDao();
    public abstract ComicReadDetailDao getComicReadDetailDao();
    public abstract ComicBackOrderDao getComicBackDao();
}
