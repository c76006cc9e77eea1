/*
 * Declares the readOrder operations Room implements: lookup by comic id, an insert that replaces
 * on an id conflict, and an update by id.
 */
package com.lanrerio.comic.data.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface ComicReadOrderDao {
    /**
     * Null when nothing matches; the first row when several share a comicVid.
     */
    @Query("SELECT * FROM readOrder WHERE comicVid=:comicVid")
    ComicReadOrder getByComicVid(String comicVid);

    /**
     * Returns the id the row was stored under; with REPLACE an existing id is reused.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ComicReadOrder order);

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's id.
     */
    @Update
    int update(ComicReadOrder order);
}
