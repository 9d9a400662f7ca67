/*
 * Answers every lookup with raw SQL on the phrase table, run on the caller's thread. The four
 * finders bind a value for one column and a title to leave out, and entry turns the first row into
 * a CacheEntry or null. The four query methods return up to limit distinct values of one column,
 * skipping key, in random order. Both helpers close the cursor and release the statement even if
 * reading throws.
 */
package app.scratch.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.scratch.model.CacheEntry;

/** The phrase table's DAO, as Room would generate it: a phrase has its four characters in subtitle, imageUrl, code, kind. */
public final class PageDaoImpl implements LocalStore {

  private final RoomDatabase __db;

  public PageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public CacheEntry getDefaultEntry() {
    return entry(RoomSQLiteQuery.acquire("SELECT * FROM phrase ORDER BY RANDOM() LIMIT 1", 0));
  }

  @Override
  public CacheEntry findEntry(String name, String tag) {
    return entry(byCharacter("SELECT * FROM phrase WHERE subtitle = ? AND title != ? ORDER BY RANDOM() LIMIT 1", name, tag));
  }

  @Override
  public CacheEntry findEntryByKey(String name, String tag) {
    return entry(byCharacter("SELECT * FROM phrase WHERE imageUrl = ? AND title != ? ORDER BY RANDOM() LIMIT 1", name, tag));
  }

  @Override
  public CacheEntry insertEntry(String name, String value) {
    // Reads and never writes: it picks a random row whose code equals name and whose title differs
    // from value.
    return entry(byCharacter("SELECT * FROM phrase WHERE code = ? AND title != ? ORDER BY RANDOM() LIMIT 1", name, value));
  }

  @Override
  public CacheEntry updateEntry(String name, String value) {
    return entry(byCharacter("SELECT * FROM phrase WHERE kind = ? AND title != ? ORDER BY RANDOM() LIMIT 1", name, value));
  }

  @Override
  public List<String> queryNames(String key, int limit) {
    // With subtitles a, a, b and c, key a and limit 5, the result is b and c in random order.
    return others("SELECT DISTINCT subtitle FROM phrase WHERE subtitle != ? ORDER BY RANDOM() LIMIT ?", key, limit);
  }

  @Override
  public List<String> queryTags(String key, int limit) {
    return others("SELECT DISTINCT imageUrl FROM phrase WHERE imageUrl != ? ORDER BY RANDOM() LIMIT ?", key, limit);
  }

  @Override
  public List<String> queryIds(String key, int limit) {
    return others("SELECT DISTINCT code FROM phrase WHERE code != ? ORDER BY RANDOM() LIMIT ?", key, limit);
  }

  @Override
  public List<String> queryLabels(String key, int limit) {
    return others("SELECT DISTINCT kind FROM phrase WHERE kind != ? ORDER BY RANDOM() LIMIT ?", key, limit);
  }

  /**
   * Binds the column value to the first placeholder and the title to exclude to the second,
   * matching the SQL that every finder passes.
   */
  private static RoomSQLiteQuery byCharacter(String sql, String character, String title) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    _statement.bindString(1, character);
    _statement.bindString(2, title);
    return _statement;
  }

  private CacheEntry entry(RoomSQLiteQuery _statement) {
    // Throws if called inside a suspending Room transaction, where a blocking query is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives null, not an exception.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are found by name, so their order in the table does not matter, but a missing
      // column throws.
      return new CacheEntry(
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "code")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "kind")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")));
    } finally {
      // Runs on every path, including the early null return.
      _cursor.close();
      _statement.release();
    }
  }

  private List<String> others(String sql, String key, int limit) {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    _statement.bindString(1, key);
    // limit fills the final LIMIT placeholder; in SQLite a negative limit means no upper bound.
    _statement.bindLong(2, limit);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
