/*
 * Supplies the concrete Room database. createOpenHelper wraps a delegate that creates, drops,
 * opens and validates the schema in a RoomOpenHelper, and hands that helper as the callback to the
 * SQLite open-helper factory from the configuration. createInvalidationTracker maps four views to
 * the tables beneath them, so a write to a table also notifies observers of the view built on it.
 * The DAO is built lazily, once per database instance, and shared through a volatile field guarded
 * by double-checked locking.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.strings.StringDecoder;
import app.scratch.repository.LocalStore;
import app.scratch.repository.PageDaoImpl;
import codec.text.TextDecoder;

public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Assigned only under the lock in getPhraseDao. It is volatile so a thread on the unlocked fast
   * path sees a fully published instance rather than a stale null.
   */
  public volatile LocalStore phraseDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the delegate's schema version 1 with the version stored in the file
    // to choose between onCreate, migration and destructive recreation. The two trailing strings
    // are identity hashes checked against the one stored in the database.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Schema statements are kept encoded and decoded at runtime
        _db.execSQL(TextDecoder.decode(new byte[] { }, 102));
        _db.execSQL(TextDecoder.decode(new byte[] { }, 159));
        _db.execSQL(TextDecoder.decode(new byte[] { }, 212));
        _db.execSQL(StringDecoder.decode(new byte[] { }, 246));
        _db.execSQL(StringDecoder.decode(new byte[] { }, 142));
        _db.execSQL(StringDecoder.decode(new byte[] { }, 144));
        _db.execSQL(StringDecoder.decode(new byte[] { }, 158));
        _db.execSQL(TextDecoder.decode(new byte[] { }, 250));
        _db.execSQL(StringDecoder.decode(new byte[] { }, 103));
        _db.execSQL(StringDecoder.decode(new byte[] { }, 104));
        _db.execSQL(TextDecoder.decode(new byte[] { }, 68));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration to drop the schema objects before createAllTables rebuilds
        // them. Callbacks are told afterwards so they can react to the lost data.
        _db.execSQL(StringDecoder.decode(new byte[] { }, 199));
        _db.execSQL(StringDecoder.decode(new byte[] { }, 150));
        _db.execSQL(TextDecoder.decode(new byte[] { }, 243));
        _db.execSQL(TextDecoder.decode(new byte[] { }, 13));
        _db.execSQL(TextDecoder.decode(new byte[] { }, 62));
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored on the base class before the tracker and callbacks run, so
        // they can reach it.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection before any user callback gets the
        // database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text sync triggers before any migration step runs. onPostMigrate adds nothing
        // back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Reached only for a newly created file, after createAllTables has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table: seven columns keyed by name. The first holds primary-key
        // position 1 and the rest 0, and every column but the last is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(7);
        _columnsPhrase.put(StringDecoder.decode(new byte[] { }, 193), new TableInfo.Column(StringDecoder.decode(new byte[] { }, 130), StringDecoder.decode(new byte[] { }, 239), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(StringDecoder.decode(new byte[] { }, 227), new TableInfo.Column(StringDecoder.decode(new byte[] { }, 128), TextDecoder.decode(new byte[] { }, 23), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(TextDecoder.decode(new byte[] { }, 188), new TableInfo.Column(StringDecoder.decode(new byte[] { }, 198), StringDecoder.decode(new byte[] { }, 175), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(StringDecoder.decode(new byte[] { }, 111), new TableInfo.Column(StringDecoder.decode(new byte[] { }, 30), TextDecoder.decode(new byte[] { }, 137), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(StringDecoder.decode(new byte[] { }, 6), new TableInfo.Column(StringDecoder.decode(new byte[] { }, 217), TextDecoder.decode(new byte[] { }, 26), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(TextDecoder.decode(new byte[] { }, 211), new TableInfo.Column(StringDecoder.decode(new byte[] { }, 190), TextDecoder.decode(new byte[] { }, 100), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(StringDecoder.decode(new byte[] { }, 126), new TableInfo.Column(StringDecoder.decode(new byte[] { }, 29), TextDecoder.decode(new byte[] { }, 47), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so an existing table that declares any fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(4);
        // Four non-unique indices are expected: two list no columns and two list one column each.
        _indicesPhrase.add(new TableInfo.Index(TextDecoder.decode(new byte[] { }, 51), false, Arrays.asList(new String[] { })));
        _indicesPhrase.add(new TableInfo.Index(TextDecoder.decode(new byte[] { }, 125), false, Arrays.asList(TextDecoder.decode(new byte[] { }, 36))));
        _indicesPhrase.add(new TableInfo.Index(TextDecoder.decode(new byte[] { }, 239), false, Arrays.asList(TextDecoder.decode(new byte[] { }, 167))));
        _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[] { }, 73), false, Arrays.asList(new String[] { })));
        final TableInfo _infoPhrase = new TableInfo(StringDecoder.decode(new byte[] { }, 29), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
        // TableInfo.read inspects the live schema of the named table. equals then compares its
        // columns, foreign keys and indices, so any drift makes validation fail.
        final TableInfo _existingPhrase = TableInfo.read(_db, TextDecoder.decode(new byte[] { }, 80));
        if (! _infoPhrase.equals(_existingPhrase)) {
          // A failed result joins the expected and found descriptions into one message, and
          // RoomOpenHelper throws with that message.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[] { }, 193) + _infoPhrase + TextDecoder.decode(new byte[] { }, 181) + _existingPhrase);
        }
        // Each view is checked by comparing its name and SQL text with what the database stores.
        // The first mismatch returns at once, so the views after it are not checked.
        final ViewInfo _infoPhraseDao = new ViewInfo(StringDecoder.decode(new byte[] { }, 14), StringDecoder.decode(new byte[] { }, 4));
        final ViewInfo _existingPhraseDao = ViewInfo.read(_db, StringDecoder.decode(new byte[] { }, 107));
        if (! _infoPhraseDao.equals(_existingPhraseDao)) {
          return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[] { }, 147) + _infoPhraseDao + StringDecoder.decode(new byte[] { }, 233) + _existingPhraseDao);
        }
        final ViewInfo _infoPhraseGroupDao = new ViewInfo(StringDecoder.decode(new byte[] { }, 135), StringDecoder.decode(new byte[] { }, 1));
        final ViewInfo _existingPhraseGroupDao = ViewInfo.read(_db, StringDecoder.decode(new byte[] { }, 255));
        if (! _infoPhraseGroupDao.equals(_existingPhraseGroupDao)) {
          return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[] { }, 229) + _infoPhraseGroupDao + StringDecoder.decode(new byte[] { }, 107) + _existingPhraseGroupDao);
        }
        final ViewInfo _infoPhraseGroupLinkDao = new ViewInfo(TextDecoder.decode(new byte[] { }, 227), TextDecoder.decode(new byte[] { }, 121));
        final ViewInfo _existingPhraseGroupLinkDao = ViewInfo.read(_db, StringDecoder.decode(new byte[] { }, 51));
        if (! _infoPhraseGroupLinkDao.equals(_existingPhraseGroupLinkDao)) {
          return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[] { }, 26) + _infoPhraseGroupLinkDao + StringDecoder.decode(new byte[] { }, 13) + _existingPhraseGroupLinkDao);
        }
        final ViewInfo _infoPhraseGroupPhraseCrossRefDao = new ViewInfo(TextDecoder.decode(new byte[] { }, 140), StringDecoder.decode(new byte[] { }, 136));
        final ViewInfo _existingPhraseGroupPhraseCrossRefDao = ViewInfo.read(_db, TextDecoder.decode(new byte[] { }, 212));
        if (! _infoPhraseGroupPhraseCrossRefDao.equals(_existingPhraseGroupPhraseCrossRefDao)) {
          return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[] { }, 154) + _infoPhraseGroupPhraseCrossRefDao + TextDecoder.decode(new byte[] { }, 193) + _existingPhraseGroupPhraseCrossRefDao);
        }
        // Reached only when the table and all four views match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, TextDecoder.decode(new byte[] { }, 150), StringDecoder.decode(new byte[] { }, 171));
    // Registering the helper as the callback lets the framework drive its create, upgrade and open
    // hooks. The name comes from the configuration, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory supplied in the configuration chooses the concrete SQLite implementation behind
    // the returned helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables are mapped, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Each of the four view names maps to a one-element set of base tables. A change to that table
    // therefore also invalidates anyone observing the view.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _tArtist = new HashSet<String>(1);
    _tArtist.add(StringDecoder.decode(new byte[] { }, 235));
    _viewTables.put(StringDecoder.decode(new byte[] { }, 84), _tArtist);
    HashSet<String> _tSong = new HashSet<String>(1);
    _tSong.add(TextDecoder.decode(new byte[] { }, 16));
    _viewTables.put(StringDecoder.decode(new byte[] { }, 94), _tSong);
    HashSet<String> _tSongInAlbum = new HashSet<String>(1);
    _tSongInAlbum.add(StringDecoder.decode(new byte[] { }, 220));
    _viewTables.put(TextDecoder.decode(new byte[] { }, 7), _tSongInAlbum);
    HashSet<String> _tPlaylistWithSongsMap = new HashSet<String>(1);
    _tPlaylistWithSongsMap.add(StringDecoder.decode(new byte[] { }, 162));
    _viewTables.put(TextDecoder.decode(new byte[] { }, 57), _tPlaylistWithSongsMap);
    // The single trailing name is the only table tracked directly. The views are resolved through
    // the map above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TextDecoder.decode(new byte[] { }, 85));
  }

  @Override
  public LocalStore getPhraseDao() {
    // Once the DAO exists, it is returned without taking the lock.
    if (phraseDao != null) {
      return phraseDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the instance
        // between the first check and entering the monitor. Without this check two DAO instances
        // could be built.
        if(phraseDao == null) {
          phraseDao = new PageDaoImpl(this);
        }
        return phraseDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // LocalStore is given an empty converter list, so no type converters are required for it.
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalStore.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
