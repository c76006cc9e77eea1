/*
 * Declares the readDetail operations, matching the backOrder DAO: lookup by comicVid,
 * replace-on-conflict inserts, deletes by entity, by comicVid or of every row, updates matched by
 * id, and a full listing.
 */
package com.lanrerio.comic.data.roomDao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ComicReadDetailDao {
    /**
     * Returns null when no row matches. If several rows share the comicVid, only one of them comes
     * back.
     */
    @Query("SELECT * FROM readDetail WHERE comicVid=:comicVid")
    ComicReadDetail getByComicVid(String comicVid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ComicReadDetail user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(ComicReadDetail... users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<ComicReadDetail> users);

    @Delete
    int delete(ComicReadDetail user);

    @Query("DELETE FROM readDetail")
    int deleteAll();

    /**
     * Removes every row whose comicVid equals the argument and returns how many were removed.
     */
    @Query("DELETE FROM readDetail where comicVid=:comicVid")
    int deleteByName(String comicVid);

    @Delete
    int delete(ComicReadDetail... user);

    @Update
    int update(ComicReadDetail user);

    @Update
    int update(ComicReadDetail... user);

    @Query("SELECT * FROM readDetail")
    List<ComicReadDetail> queryAll();
}
