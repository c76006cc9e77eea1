/*
 * Supplies the concrete database behind AppDatabase. It builds the SQLite open helper, whose
 * delegate creates, drops and checks the three tables, registers those tables for change tracking,
 * empties them on request, and creates each DAO once on demand. Room calls createOpenHelper and
 * createInvalidationTracker during setup. On open, the database is stored and the tracker started
 * before user callbacks run. The three DAO getters use this instance as their lock, and each DAO
 * keeps a reference back to it.
 */
package com.lanrerio.comic.data.roomDao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO caches are volatile, so a thread that reads a non-null reference on the unlocked fast
  // path also sees the fully built object.
  private volatile ComicReadOrderDao _comicReadOrderDao;

  private volatile ComicReadDetailDao _comicReadDetailDao;

  private volatile ComicBackOrderDao _comicBackOrderDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The delegate's version 3 matches the @Database version. The first trailing string is the
    // identity hash that createAllTables also writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each table has an autoincrement id, a nullable comicVid with no unique index, and a NOT
        // NULL integer flag that holds a boolean as 0 or 1. Because comicVid has no unique index,
        // one comicVid may appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `readOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comicVid` TEXT, `order` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `readDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comicVid` TEXT, `collapsed` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `backOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comicVid` TEXT, `show` INTEGER NOT NULL)");
        // room_master_table keeps one row, id 42, whose identity_hash lets Room notice on a later
        // open that the stored schema differs. INSERT OR REPLACE keeps it at a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"70a96d7ce6c8f1edb5109572d43b8da5\")");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped. On destructive fallback Room calls this before
        // createAllTables rebuilds them.
        _db.execSQL("DROP TABLE IF EXISTS `readOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `readDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `backOrder`");
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts because the tracker and later queries run
        // against it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // For each table, builds the expected TableInfo from column name, type, NOT NULL flag and
        // primary-key position, reads the real table, and throws on any difference. A migration
        // that leaves a column wrong therefore fails when the database opens rather than at a
        // later query.
        final HashMap<String, TableInfo.Column> _columnsReadOrder = new HashMap<String, TableInfo.Column>(3);
        _columnsReadOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReadOrder.put("comicVid", new TableInfo.Column("comicVid", "TEXT", false, 0));
        _columnsReadOrder.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadOrder = new TableInfo("readOrder", _columnsReadOrder, _foreignKeysReadOrder, _indicesReadOrder);
        final TableInfo _existingReadOrder = TableInfo.read(_db, "readOrder");
        if (! _infoReadOrder.equals(_existingReadOrder)) {
          throw new IllegalStateException("Migration didn't properly handle readOrder(com.lanrerio.comic.data.roomDao.ComicReadOrder).\n"
                  + " Expected:\n" + _infoReadOrder + "\n"
                  + " Found:\n" + _existingReadOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsReadDetail = new HashMap<String, TableInfo.Column>(3);
        _columnsReadDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReadDetail.put("comicVid", new TableInfo.Column("comicVid", "TEXT", false, 0));
        _columnsReadDetail.put("collapsed", new TableInfo.Column("collapsed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadDetail = new TableInfo("readDetail", _columnsReadDetail, _foreignKeysReadDetail, _indicesReadDetail);
        final TableInfo _existingReadDetail = TableInfo.read(_db, "readDetail");
        if (! _infoReadDetail.equals(_existingReadDetail)) {
          throw new IllegalStateException("Migration didn't properly handle readDetail(com.lanrerio.comic.data.roomDao.ComicReadDetail).\n"
                  + " Expected:\n" + _infoReadDetail + "\n"
                  + " Found:\n" + _existingReadDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsBackOrder = new HashMap<String, TableInfo.Column>(3);
        _columnsBackOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBackOrder.put("comicVid", new TableInfo.Column("comicVid", "TEXT", false, 0));
        _columnsBackOrder.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackOrder = new TableInfo("backOrder", _columnsBackOrder, _foreignKeysBackOrder, _indicesBackOrder);
        final TableInfo _existingBackOrder = TableInfo.read(_db, "backOrder");
        if (! _infoBackOrder.equals(_existingBackOrder)) {
          throw new IllegalStateException("Migration didn't properly handle backOrder(com.lanrerio.comic.data.roomDao.ComicBackOrder).\n"
                  + " Expected:\n" + _infoBackOrder + "\n"
                  + " Found:\n" + _existingBackOrder);
        }
      }
    }, "70a96d7ce6c8f1edb5109572d43b8da5", "0cda708f6d8593551b363a845d9c5116");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
    .name(configuration.name)
            .callback(_openCallback)
                .build();
    // The configured factory produces the helper, so the file name and the open callback come from
    // the builder settings in AppDatabase.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Listing the tables lets observers be told when a write touches readOrder, readDetail or
    // backOrder.
    return new InvalidationTracker(this, "readOrder","readDetail","backOrder");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `readOrder`");
      _db.execSQL("DELETE FROM `readDetail`");
      _db.execSQL("DELETE FROM `backOrder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after the transaction closes. The full WAL checkpoint writes pending
      // pages back to the main file. VACUUM is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ComicReadOrderDao getComicReadOrderDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second check inside the
    // lock stops two racing threads from each creating a DAO.
    if (_comicReadOrderDao != null) {
      return _comicReadOrderDao;
    } else {
      synchronized(this) {
        if(_comicReadOrderDao == null) {
          _comicReadOrderDao = new ComicReadOrderDao_Impl(this);
        }
        return _comicReadOrderDao;
      }
    }
  }

  @Override
  public ComicReadDetailDao getComicReadDetailDao() {
    // Each DAO holds prepared statements, so one instance per database is reused for every call.
    if (_comicReadDetailDao != null) {
      return _comicReadDetailDao;
    } else {
      synchronized(this) {
        if(_comicReadDetailDao == null) {
          _comicReadDetailDao = new ComicReadDetailDao_Impl(this);
        }
        return _comicReadDetailDao;
      }
    }
  }

  @Override
  public ComicBackOrderDao getComicBackDao() {
    // The lock is this database object, shared with the other two getters, so creating one DAO
    // briefly blocks creation of the others.
    if (_comicBackOrderDao != null) {
      return _comicBackOrderDao;
    } else {
      synchronized(this) {
        if(_comicBackOrderDao == null) {
          _comicBackOrderDao = new ComicBackOrderDao_Impl(this);
        }
        return _comicBackOrderDao;
      }
    }
  }
}
