/*
 * Room database implementation that builds the SQLite open helper for schema version 2. It
 * creates, drops and validates one table through SQL and names returned by decoder calls, and
 * hands out one lazily built DAO. createOpenHelper wires a RoomOpenHelper delegate into the
 * configured SQLite helper factory. Room then calls createAllTables or the migration hooks and
 * validates the schema. On open it stores the database and initialises the invalidation tracker
 * before notifying registered callbacks. The tracker watches the same decoded table name that
 * clearAllTables empties, and getBatteryDao shares one DAO instance across threads.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import lib.strings.StringDecoder;
import app.util.text.codec.bytes.ByteStringDecoder;

import app.data.dao.IndexDao;
import app.data.dao.TabDaoImpl;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    // Read into unused locals by the open helper callbacks; always 0.
    public static final int ACCESS_MARKER;
    /**
     * Volatile so the unlocked read in getBatteryDao sees an instance fully published by the write
     * inside the synchronized block.
     */
    public volatile IndexDao batteryDao;

    static {
        ACCESS_MARKER = 0;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares version 2 with the stored database version to choose between creating,
        // migrating or failing. The two strings passed after the delegate are the identity hashes
        // Room checks against those stored for the schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs the three creation statements in this order on a database that has no
                // schema yet; Room calls onCreate after them.
                _db.execSQL(ByteStringDecoder.decode(new byte[] {}, 149));
                _db.execSQL(StringDecoder.EncodedStringLookup(new byte[] {}, 79));
                _db.execSQL(StringDecoder.EncodedStringLookup(new byte[] {}, 5));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Reached on destructive migration, before Room rebuilds the schema with
                // createAllTables.
                _db.execSQL(ByteStringDecoder.decode(new byte[] {}, 150));
                int marker = ScenesBatteryDatabase_Impl.ACCESS_MARKER;
                List<? extends RoomDatabase.Callback> callbacks = ScenesBatteryDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        // Registered callbacks have nothing to run here; they are only null-checked.
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(index));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                int marker = ScenesBatteryDatabase_Impl.ACCESS_MARKER;
                List<? extends RoomDatabase.Callback> callbacks = ScenesBatteryDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        // Registered callbacks have nothing to run here; they are only null-checked.
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(index));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                int marker = ScenesBatteryDatabase_Impl.ACCESS_MARKER;
                // Stored before the tracker is initialised and before callbacks run, so anything
                // they trigger finds the open database in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> callbacks = ScenesBatteryDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(index).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's FTS sync triggers so that migration statements do not fire them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 3 matches the three columns put below. Each Column takes a name, an SQL
                // type, a not-null flag, a primary-key position, a null default value and a
                // created-from value of 1. Here the first column is primary-key position 1 and may
                // be null, and the other two are non-null, non-key columns.
                final HashMap<String, TableInfo.Column> _columnsBattery = new HashMap<String, TableInfo.Column>(3);
                _columnsBattery.put(ByteStringDecoder.decode(new byte[] {}, 85), new TableInfo.Column(StringDecoder.EncodedStringLookup(new byte[] {}, 228), ByteStringDecoder.decode(new byte[] {}, 27), false, 1, null, 1));
                _columnsBattery.put(ByteStringDecoder.decode(new byte[] {}, 186), new TableInfo.Column(ByteStringDecoder.decode(new byte[] {}, 90), ByteStringDecoder.decode(new byte[] {}, 242), true, 0, null, 1));
                _columnsBattery.put(StringDecoder.EncodedStringLookup(new byte[] {}, 117), new TableInfo.Column(StringDecoder.EncodedStringLookup(new byte[] {}, 152), ByteStringDecoder.decode(new byte[] {}, 239), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBattery = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBattery = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBattery = new TableInfo(StringDecoder.EncodedStringLookup(new byte[] {}, 248), _columnsBattery, _foreignKeysBattery, _indicesBattery);
                final TableInfo _existingBattery = TableInfo.read(_db, StringDecoder.EncodedStringLookup(new byte[] {}, 67));
                // TableInfo equality compares columns, foreign keys and indices. Any difference
                // from the table read from the live database fails validation with a message
                // holding both descriptions, and Room then refuses to open.
                if (! _infoBattery.equals(_existingBattery)) {
                    return new RoomOpenHelper.ValidationResult(false, ByteStringDecoder.decode(new byte[] {}, 35) + _infoBattery + StringDecoder.EncodedStringLookup(new byte[] {}, 165) + _existingBattery);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.EncodedStringLookup(new byte[] {}, 146), ByteStringDecoder.decode(new byte[] {}, 57));
        Context context = configuration.context;
        String name = configuration.name;
        // Checked before the factory call because the SQLite configuration cannot be built without
        // a context; a null name is passed through as is.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is the callback here, so the helper the factory builds routes create,
        // upgrade and open events through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Room's clearAllTables(): empties the table the tracker watches
    @Override
    public void clearAllTables() {
        // Rejects main-thread calls, since the delete runs synchronously on the writable database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back, so the table is either fully emptied or left
            // unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + StringDecoder.EncodedStringLookup(new byte[] {}, 186) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables and no views, the tracker observes only the single table name
        // given here.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.EncodedStringLookup(new byte[] {}, 186));
    }

    @Override
    public IndexDao getBatteryDao() {
        // Double-checked locking: the fast path skips the lock once the DAO is set. The second
        // null check inside the lock keeps two racing callers from each building a TabDaoImpl.
        if (batteryDao != null) {
            return batteryDao;
        } else {
            synchronized(this) {
                if(batteryDao == null) {
                    batteryDao = new TabDaoImpl(this);
                }
                return batteryDao;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Mapping the DAO type to an empty list tells Room it needs no type converters.
        _typeConvertersMap.put(IndexDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
