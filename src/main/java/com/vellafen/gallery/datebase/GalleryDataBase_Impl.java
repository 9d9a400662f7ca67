/*
 * Sets up a Room database. createOpenHelper gives Room a RoomOpenHelper delegate that creates,
 * drops, opens and validates the schema, then builds the SupportSQLiteOpenHelper through the
 * configuration's factory. The invalidation tracker watches one table, and clearAllTables deletes
 * from a table named by the same lookup call inside a transaction. When the database opens, onOpen
 * stores it and starts the tracker before user callbacks run. galleryDao lazily builds one
 * PageDao_Impl bound to this database.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.util.text.codec.TextCodec;
import app.data.dao2.PageDao;
import app.data.dao2.PageDao_Impl;
import codec.text.StringCodec;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    /**
     * Cached DAO. It is volatile so that a thread taking the unlocked path in galleryDao() sees a
     * fully built instance published by another thread.
     */
    public volatile PageDao galleryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares the delegate's schema version 1 with the stored version to choose between
        // create, migrate and validate. The two trailing strings are the identity hashes
        // RoomOpenHelper checks against the database on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this on destructive fallback, before createAllTables rebuilds the
                // schema.
                _db.execSQL(StringCodec.EncodedStringLookup(new byte[]{}, 111));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs when the file has no schema yet. Each execSQL throws on a failing
                // statement, so creation stops at the first failure.
                _db.execSQL(StringCodec.EncodedStringLookup(new byte[]{}, 199));
                _db.execSQL(TextCodec.ByteStringDecoder(new byte[]{}, 163));
                _db.execSQL(StringCodec.EncodedStringLookup(new byte[]{}, 36));
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker uses this
                // connection. The tracker starts before the user onOpen callbacks, so those
                // callbacks can already rely on change tracking.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns of the one validated table; the capacity of 5 matches the five
                // puts. Each Column takes a name, SQL type, notNull flag, primary key position,
                // default value and created-from flag. Only the first column is NOT NULL with
                // primary key position 1; the other four are nullable with position 0.
                final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(5);
                _columnsPage.put(StringCodec.EncodedStringLookup(new byte[]{}, 83), new TableInfo.Column(StringCodec.EncodedStringLookup(new byte[]{}, 87), StringCodec.EncodedStringLookup(new byte[]{}, 41), true, 1, null, 1));
                _columnsPage.put(StringCodec.EncodedStringLookup(new byte[]{}, 211), new TableInfo.Column(StringCodec.EncodedStringLookup(new byte[]{}, 212), TextCodec.ByteStringDecoder(new byte[]{}, 153), false, 0, null, 1));
                _columnsPage.put(TextCodec.ByteStringDecoder(new byte[]{}, 143), new TableInfo.Column(TextCodec.ByteStringDecoder(new byte[]{}, 190), StringCodec.EncodedStringLookup(new byte[]{}, 221), false, 0, null, 1));
                _columnsPage.put(StringCodec.EncodedStringLookup(new byte[]{}, 108), new TableInfo.Column(StringCodec.EncodedStringLookup(new byte[]{}, 223), StringCodec.EncodedStringLookup(new byte[]{}, 219), false, 0, null, 1));
                _columnsPage.put(TextCodec.ByteStringDecoder(new byte[]{}, 92), new TableInfo.Column(StringCodec.EncodedStringLookup(new byte[]{}, 54), TextCodec.ByteStringDecoder(new byte[]{}, 39), false, 0, null, 1));
                // The expected table has no foreign keys or indices; TableInfo.equals compares
                // these with whatever TableInfo.read finds.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPage = new TableInfo(StringCodec.EncodedStringLookup(new byte[]{}, 129), _columnsPage, _foreignKeysPage, _indicesPage);
                final TableInfo _existingPage = TableInfo.read(_db, TextCodec.ByteStringDecoder(new byte[]{}, 80));
                // On a mismatch, the message joins the expected and found TableInfo, and
                // RoomOpenHelper fails the open with it.
                if (!_infoPage.equals(_existingPage)) {
                    return new RoomOpenHelper.ValidationResult(false, TextCodec.ByteStringDecoder(new byte[]{}, 158) + _infoPage + TextCodec.ByteStringDecoder(new byte[]{}, 62) + _existingPage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringCodec.EncodedStringLookup(new byte[]{}, 136), StringCodec.EncodedStringLookup(new byte[]{}, 210));
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The context is checked after the callback is built but before the helper, since the
        // helper configuration needs it. A null name is passed through unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Room's clearAllTables(): empties the table the tracker watches
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. If execSQL throws before setTransactionSuccessful,
            // endTransaction in the finally block rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + StringCodec.EncodedStringLookup(new byte[]{}, 180) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
        // observes only the one named table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringCodec.EncodedStringLookup(new byte[]{}, 180));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // PageDao needs no type converters; the empty list tells Room that none must be supplied.
        _typeConvertersMap.put(PageDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public PageDao galleryDao() {
        // Fast path with no lock once the DAO exists. The second null check inside the lock stops
        // two threads that both saw null from building two instances.
        if (galleryDao != null) {
            return galleryDao;
        } else {
            synchronized(this) {
                if(galleryDao == null) {
                    galleryDao = new PageDao_Impl(this);
                }
                return galleryDao;
            }
        }
    }
}
