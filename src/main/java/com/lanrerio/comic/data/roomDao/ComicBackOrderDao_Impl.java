/*
 * Implements the backOrder DAO on top of the given RoomDatabase. The constructor prepares insert,
 * delete and update adapters, which bind an entity's fields to a fixed statement, plus shared
 * statements for the two query-based deletes. Every write runs in its own transaction, which
 * commits only if no exception escapes. Every read binds its argument, walks a cursor and maps the
 * columns back onto ComicBackOrder, closing the cursor and releasing the query in finally.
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

@SuppressWarnings("unchecked")
public final class ComicBackOrderDao_Impl implements ComicBackOrderDao {
  private final RoomDatabase __db;

  /**
   * The adapters hold compiled statements and are reused across every call on this DAO.
   */
  private final EntityInsertionAdapter __insertionAdapterOfComicBackOrder;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfComicBackOrder;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfComicBackOrder;

  /**
   * A shared statement is acquired for each call and must be released afterwards so the next call
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public ComicBackOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComicBackOrder = new EntityInsertionAdapter<ComicBackOrder>(__db) {
      @Override
      public String createQuery() {
        // A null id writes NULL into the AUTOINCREMENT key, so SQLite assigns a fresh one. A
        // non-null id that already exists makes REPLACE delete that row and insert this one.
        return "INSERT OR REPLACE INTO `backOrder`(`id`,`comicVid`,`show`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicBackOrder value) {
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
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        _tmp = value.show ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfComicBackOrder = new EntityDeletionOrUpdateAdapter<ComicBackOrder>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so comicVid and show in the passed object are ignored. A
        // null id binds NULL, which matches no row, and the delete counts 0.
        return "DELETE FROM `backOrder` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicBackOrder value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfComicBackOrder = new EntityDeletionOrUpdateAdapter<ComicBackOrder>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 sets the id and parameter 4 selects the row. Both come from the same getter,
        // so the id itself never changes. A null id matches nothing and counts 0.
        return "UPDATE OR ABORT `backOrder` SET `id` = ?,`comicVid` = ?,`show` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ComicBackOrder value) {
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
        _tmp = value.show ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM backOrder";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM backOrder where comicVid=?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(ComicBackOrder user) {
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite used for the new row; the entity's own id field is left as it
      // was.
      long _result = __insertionAdapterOfComicBackOrder.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(ComicBackOrder... users) {
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so a failure on any of them rolls back those
      // already written. The ids come back in argument order.
      List<Long> _result = __insertionAdapterOfComicBackOrder.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<ComicBackOrder> users) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfComicBackOrder.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ComicBackOrder user) {
    // handle returns the rows changed by one statement, which is 0 or 1 here because id is the
    // primary key.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfComicBackOrder.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when execution throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByName(String comicVid) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null comicVid binds NULL, and comicVid=NULL is never true in SQL. The call then deletes
      // nothing and returns 0, so rows with a null comicVid cannot be removed this way.
      if (comicVid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, comicVid);
      }
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public int delete(ComicBackOrder... user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and sums the changed rows. For example, two
      // existing ids and one missing id give 2.
      _total +=__deletionAdapterOfComicBackOrder.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(ComicBackOrder user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfComicBackOrder.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(ComicBackOrder... user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts sum the same way as in the bulk delete, and an entity whose id is not found adds 0.
      _total +=__updateAdapterOfComicBackOrder.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ComicBackOrder getByComicVid(String comicVid) {
    final String _sql = "SELECT * FROM backOrder WHERE comicVid=?";
    // The query comes from a shared pool with room for one argument and is released in finally
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteByName, a null comicVid matches no row, so the lookup returns null.
    if (comicVid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comicVid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfComicVid = _cursor.getColumnIndexOrThrow("comicVid");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final ComicBackOrder _result;
      // Only the first matching row is mapped. With no match the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new ComicBackOrder();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.comicVid = _cursor.getString(_cursorIndexOfComicVid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        // Any nonzero integer reads back as true, so the 1 written by bind restores true.
        _result.show = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicBackOrder> queryAll() {
    final String _sql = "SELECT * FROM backOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfComicVid = _cursor.getColumnIndexOrThrow("comicVid");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      // The row count sets the list capacity, so the list never resizes. An empty table yields an
      // empty list, not null.
      final List<ComicBackOrder> _result = new ArrayList<ComicBackOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComicBackOrder _item;
        _item = new ComicBackOrder();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.comicVid = _cursor.getString(_cursorIndexOfComicVid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        _item.show = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
