/*
 * Declares the backOrder operations: lookup by comicVid, inserts, deletes, updates and a full
 * listing. Each returns the mapped row or rows, new row ids, or a count of affected rows.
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
public interface ComicBackOrderDao {
    /**
     * If several rows share the comicVid, only the first row the query yields is mapped.
     */
    @Query("SELECT * FROM backOrder WHERE comicVid=:comicVid")
    ComicBackOrder getByComicVid(String comicVid);

    /**
     * REPLACE applies when the id already exists and removes the old row first. comicVid is not
     * unique, so inserting a new record for an existing comicVid adds a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ComicBackOrder user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(ComicBackOrder... users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<ComicBackOrder> users);

    @Delete
    int delete(ComicBackOrder user);

    @Query("DELETE FROM backOrder")
    int deleteAll();

    @Query("DELETE FROM backOrder where comicVid=:comicVid")
    int deleteByName(String comicVid);

    @Delete
    int delete(ComicBackOrder... user);

    @Update
    int update(ComicBackOrder user);

    @Update
    int update(ComicBackOrder... user);

    @Query("SELECT * FROM backOrder")
    List<ComicBackOrder> queryAll();
}
