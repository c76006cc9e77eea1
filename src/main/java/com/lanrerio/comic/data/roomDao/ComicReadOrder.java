/*
 * Maps one row of the readOrder table: a generated id, the comic id and an integer reading mode.
 */
package com.lanrerio.comic.data.roomDao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The reader a comic last opened in: order 1 vertical, 2 horizontal, anything else daily.
 */
@Entity(tableName = "readOrder")
public class ComicReadOrder {
    /**
     * Null until inserted, so AUTOINCREMENT assigns it.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private Long id;

    /**
     * Not declared unique, so nothing in this class stops two rows for one comic.
     */
    @ColumnInfo
    public String comicVid;

    /**
     * The column is named order, an SQL keyword, which is why the queries quote it with backticks.
     */
    @ColumnInfo
    public int order;

    public String getComicVid() {
        return comicVid;
    }

    public Long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public void setComicVid(String comicVid) {
        this.comicVid = comicVid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Rows read from the table are built through this constructor, and their fields and id are
     * filled in afterwards.
     */
    public ComicReadOrder() {
    }

    /**
     * For an existing row: insert with this id replaces that row, and update targets it.
     */
    @Ignore
    public ComicReadOrder(@NonNull Long id, String comicVid, int order) {
        this.id = id;
        this.comicVid = comicVid;
        this.order = order;
    }

    /**
     * Leaves id null, so insert creates a new row instead of replacing one.
     */
    @Ignore
    public ComicReadOrder(String comicVid, int order) {
        this.comicVid = comicVid;
        this.order = order;
    }
}
