/*
 * Stores per-comic rows of the readDetail table: a comic id and a collapsed flag, keyed by a
 * generated id. Every write opens its own transaction on the shared RoomDatabase and commits only
 * if the statement returns. Reads run outside any transaction on a pooled query object. Entities
 * pass through three adapters built once in the constructor (insert, delete by id and update by
 * id), while the two bulk deletes reuse compiled shared statements. Lookups by comic id and full
 * scans map cursor rows back into new entities field by field.
 */
package com.lanrerio.comic.data.roomDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of ComicReadDetailDao, in the form its compiler gives (the same as
 * ComicBackOrderDao_Impl for the readDetail table).
 */
@SuppressWarnings("unchecked")
public final class ComicReadDetailDao_Impl implements ComicReadDetailDao {
  /**
   * The database every adapter and statement is bound to; all transactions below run on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds id, comicVid and collapsed in column order and serves all three insert overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfComicReadDetail;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfComicReadDetail;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfComicReadDetail;

  /**
   * Clears the whole table and takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Matches rows by comicVid, with one argument bound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public ComicReadDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A null id binds NULL, so SQLite assigns the next AUTOINCREMENT id. An existing id deletes
    // that row and reinserts it under the same id.
    this.__insertionAdapterOfComicReadDetail = new EntityInsertionAdapter<ComicReadDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `readDetail`(`id`,`comicVid`,`collapsed`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicReadDetail value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // A missing comic id binds NULL, so the row is stored but never found by the lookups that
        // match comicVid=?.
        if (value.comicVid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.comicVid);
        }
        final int _tmp;
        // SQLite has no boolean column type, so the flag goes in as an integer: true binds 1 and
        // false binds 0.
        _tmp = value.collapsed ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Deletes by id only. A null id matches no row, and the count is 0.
    this.__deletionAdapterOfComicReadDetail = new EntityDeletionOrUpdateAdapter<ComicReadDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `readDetail` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicReadDetail value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // id is bound twice: slot 1 rewrites it and slot 4 locates the row. A null id updates nothing
    // and returns 0.
    this.__updateAdapterOfComicReadDetail = new EntityDeletionOrUpdateAdapter<ComicReadDetail>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT a constraint failure throws out of handle, so a batch update stops at the
        // failing row and the transaction undoes the rows before it.
        return "UPDATE OR ABORT `readDetail` SET `id` = ?,`comicVid` = ?,`collapsed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicReadDetail value) {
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
        final int _tmp;
        _tmp = value.collapsed ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // Shared statements are compiled once and reused, so each acquire must be paired with the
    // release in finally.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM readDetail";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM readDetail where comicVid=?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(ComicReadDetail user) {
    // Each write runs in its own transaction. endTransaction in finally rolls back when
    // setTransactionSuccessful was not reached.
    __db.beginTransaction();
    try {
      // The new id is only returned. The passed entity keeps its null id, so the caller must call
      // setId before using it with update or delete.
      long _result = __insertionAdapterOfComicReadDetail.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(ComicReadDetail... users) {
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so a failure leaves none of them. The ids come back
      // in argument order.
      List<Long> _result = __insertionAdapterOfComicReadDetail.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<ComicReadDetail> users) {
    __db.beginTransaction();
    try {
      // Works as the varargs form does; an empty list inserts nothing and returns an empty list.
      List<Long> _result = __insertionAdapterOfComicReadDetail.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ComicReadDetail user) {
    // Starts at 0 and adds the rows deleted, so a row that is already gone gives 0 rather than an
    // error.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfComicReadDetail.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 on an empty table.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement is free for the next caller even if
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByName(String comicVid) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // comicVid = NULL is never true in SQL, so a null argument deletes nothing.
      if (comicVid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, comicVid);
      }
      // Returns how many rows had that comicVid. More than 1 is possible, since nothing here makes
      // comicVid unique.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public int delete(ComicReadDetail... user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Rows not present in the table add nothing, so the total counts only rows actually deleted.
      _total +=__deletionAdapterOfComicReadDetail.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(ComicReadDetail user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the rows changed, and 0 when no row has that id, so callers can tell a
      // missing row from a stored one.
      _total +=__updateAdapterOfComicReadDetail.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(ComicReadDetail... user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the counts. A failure partway
      // through throws, and the transaction rolls every row back.
      _total +=__updateAdapterOfComicReadDetail.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ComicReadDetail getByComicVid(String comicVid) {
    final String _sql = "SELECT * FROM readDetail WHERE comicVid=?";
    // Borrows a pooled query object sized for one argument; the release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument gives comicVid = NULL, which matches no row, so the method returns null just
    // as for a miss.
    if (comicVid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comicVid);
    }
    // Runs with no transaction, so a lookup followed by a separate insert is not atomic.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfComicVid = _cursor.getColumnIndexOrThrow("comicVid");
      final int _cursorIndexOfCollapsed = _cursor.getColumnIndexOrThrow("collapsed");
      final ComicReadDetail _result;
      // Only the first matching row is read. With no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new ComicReadDetail();
        final Long _tmpId;
        // A stored NULL id stays null instead of being read through getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.comicVid = _cursor.getString(_cursorIndexOfComicVid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollapsed);
        // Any nonzero stored value maps to true.
        _result.collapsed = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so that a read error does not leak the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicReadDetail> queryAll() {
    final String _sql = "SELECT * FROM readDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfComicVid = _cursor.getColumnIndexOrThrow("comicVid");
      final int _cursorIndexOfCollapsed = _cursor.getColumnIndexOrThrow("collapsed");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<ComicReadDetail> _result = new ArrayList<ComicReadDetail>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once. With no ORDER BY,
      // the order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final ComicReadDetail _item;
        _item = new ComicReadDetail();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.comicVid = _cursor.getString(_cursorIndexOfComicVid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollapsed);
        _item.collapsed = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
