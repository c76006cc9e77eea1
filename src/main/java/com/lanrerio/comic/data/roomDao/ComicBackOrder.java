/*
 * Maps one row of the backOrder table: an autoincrement id, a comic identifier and a show flag
 * stored as 0 or 1.
 */
package com.lanrerio.comic.data.roomDao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "backOrder")
public class ComicBackOrder {
    /**
     * The shorter constructors leave id null, so insertion binds NULL and SQLite assigns the next
     * key. The DAO returns the assigned id but does not write it back into this object.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private Long id;

    @ColumnInfo
    public String comicVid;

    @ColumnInfo
    public boolean show;

    public String getComicVid() {
        return comicVid;
    }

    public Long getId() {
        return id;
    }

    public boolean getShow() {
        return show;
    }

    public void setComicVid(String comicVid) {
        this.comicVid = comicVid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public String toString() {
        return "ComicBackOrder{" +
                "id=" + id +
                ", comicVid='" + comicVid + '\'' +
                ", show=" + show +
                '}';
    }

    public ComicBackOrder() {
    }

    @Ignore
    public ComicBackOrder(@NonNull Long id, String comicVid, boolean show) {
        this.id = id;
        this.comicVid = comicVid;
        this.show = show;
    }

    @Ignore
    public ComicBackOrder(String comicVid, boolean show) {
        this.comicVid = comicVid;
        this.show = show;
    }

    @Ignore
    public ComicBackOrder(String comicVid) {
        this.comicVid = comicVid;
    }
}
