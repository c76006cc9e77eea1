/*
 * Maps one row of the readDetail table: an autoincrement id, a comic identifier and a collapsed
 * flag stored as 0 or 1.
 */
package com.lanrerio.comic.data.roomDao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "readDetail")
public class ComicReadDetail {
    /**
     * The two- and one-argument constructors leave id null, which lets SQLite assign the key on
     * insert.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private Long id;

    @ColumnInfo
    public String comicVid;

    /**
     * The column is INTEGER NOT NULL, so it always holds a value; it stays false unless set.
     */
    @ColumnInfo
    public boolean collapsed;

    public boolean getCollapsed() {
        return collapsed;
    }

    public String getComicVid() {
        return comicVid;
    }

    public Long getId() {
        return id;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setComicVid(String comicVid) {
        this.comicVid = comicVid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ComicReadOrder{" +
                "id=" + id +
                ", comicVid='" + comicVid + '\'' +
                ", collapsed=" + collapsed +
                '}';
    }

    public ComicReadDetail() {
    }

    @Ignore
    public ComicReadDetail(@NonNull Long id, String comicVid, boolean collapsed) {
        this.id = id;
        this.comicVid = comicVid;
        this.collapsed = collapsed;
    }

    @Ignore
    public ComicReadDetail(String comicVid, boolean collapsed) {
        this.comicVid = comicVid;
        this.collapsed = collapsed;
    }

    @Ignore
    public ComicReadDetail(String comicVid) {
        this.comicVid = comicVid;
    }
}
