/*
 * Implements the readOrder queries on the shared RoomDatabase: an insert that replaces by id, an
 * update matched by id and a lookup by comic id. The two writes each run in their own transaction,
 * through adapters built once in the constructor. The lookup borrows a pooled query, reads at most
 * one row and returns it as a new object. No delete exists here, so a written row is only ever
 * replaced or rewritten.
 */
package com.lanrerio.comic.data.roomDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room's implementation of ComicReadOrderDao, in the form its compiler gives (the same as
 * ComicBackOrderDao_Impl for the readOrder table).
 */
@SuppressWarnings("unchecked")
public final class ComicReadOrderDao_Impl implements ComicReadOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfComicReadOrder;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfComicReadOrder;

  public ComicReadOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComicReadOrder = new EntityInsertionAdapter<ComicReadOrder>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and SQLite assigns the next id. An existing id removes the old row
        // and writes this one in its place.
        return "INSERT OR REPLACE INTO `readOrder`(`id`,`comicVid`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicReadOrder value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.comicVid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.comicVid);
        }
        // order is a primitive int and never binds NULL. An unset value is stored as 0, which by
        // the entity's own rule means daily.
        stmt.bindLong(3, value.order);
      }
    };
    this.__updateAdapterOfComicReadOrder = new EntityDeletionOrUpdateAdapter<ComicReadOrder>(__db) {
      @Override
      public String createQuery() {
        // id fills slots 1 and 4. Slot 4 finds the row, and a null id there matches nothing,
        // giving 0.
        return "UPDATE OR ABORT `readOrder` SET `id` = ?,`comicVid` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicReadOrder value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.comicVid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.comicVid);
        }
        stmt.bindLong(3, value.order);
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public Long insert(ComicReadOrder order) {
    __db.beginTransaction();
    try {
      // The entity's id is not set from the result, so callers must keep the returned id to update
      // this row later.
      long _result = __insertionAdapterOfComicReadOrder.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rolls back unless setTransactionSuccessful was reached, so a failed insert leaves the
      // table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public int update(ComicReadOrder order) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the rows changed. An id with no row gives 0, and nothing is inserted in
      // that case.
      _total += __updateAdapterOfComicReadOrder.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ComicReadOrder getByComicVid(String comicVid) {
    final String _sql = "SELECT * FROM readOrder WHERE comicVid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding NULL makes comicVid = NULL, which is never true, so a null argument returns null
    // just as for a miss.
    if (comicVid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, comicVid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfComicVid = _cursor.getColumnIndexOrThrow("comicVid");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final ComicReadOrder _result;
      // Only the first row is read. When several rows share one comic, the rest are ignored, in
      // whatever order SQLite returns them.
      if (_cursor.moveToFirst()) {
        _result = new ComicReadOrder();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getLong(_cursorIndexOfId));
        }
        _result.comicVid = _cursor.getString(_cursorIndexOfComicVid);
        _result.order = _cursor.getInt(_cursorIndexOfOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed in finally, so a failed read neither leaks the cursor nor keeps the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }
}
