/*
 * Writes, deletes and reads IndexKey rows through Room, handing each result back through a
 * Continuation via CoroutinesRoom so callers can await it from coroutines. The constructor builds
 * three reusable statements: an insert that binds extraId, timestamp and index, a delete that
 * binds extraId only, and a parameterless clear. The write methods run their statement inside a
 * transaction that commits only when nothing throws. The two read methods build a query, run it
 * with a cancellation signal and map each cursor row to a new IndexKey. Every SQL text and column
 * name comes from a decoder call rather than a literal.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.support.text.codec.core.ResourceStringDecoder;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import lib.strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;

public final class TabDaoImpl implements IndexDao {

    /**
     * Room database used by every statement here; all work goes through its transaction and query
     * methods.
     */
    public final RoomDatabase database;

    /**
     * Reusable insert statement, bound once for each element of the array passed to insert.
     */
    public final EntityInsertionAdapter<IndexKey> insertionAdapter;

    /**
     * Reusable delete statement, bound once for each key passed to delete.
     */
    public final EntityDeletionOrUpdateAdapter<IndexKey> deletionAdapter;

    /**
     * Shared statement with no parameters, acquired and released around each clearAll call.
     */
    public final SharedSQLiteStatement clearAdapter;

    public TabDaoImpl( RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return ResourceStringDecoder.decode(new byte[]{}, 194);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                IndexKey entity = (IndexKey) object;
                // extraId is a boxed value that can be null, so a null key binds SQL NULL at
                // position 1 instead of unboxing and throwing NullPointerException.
                if (entity.extraId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.extraId);
                }
                // Positions are 1-based, so a key with extraId 7, timestamp 1000 and index 2 binds
                // 7, 1000 and 2 at positions 1, 2 and 3.
                statement.bindLong(2, entity.timestamp);
                statement.bindLong(3, entity.index);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return ResourceStringDecoder.decode(new byte[]{}, 22);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                IndexKey entity = (IndexKey) object;
                // Only extraId is bound here; timestamp and index are not parameters of the
                // delete, and a null extraId binds NULL.
                if (entity.extraId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.extraId);
                }
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                ResourceStringDecoder.decode(new byte[]{}, 84);
                return StringDecoder.decode(new byte[]{}, 252);
            }
        };
    }

    @Override
    public Object insert(final IndexKey[] keys, Continuation<? super Unit> continuation) {
        // Passing true runs the Callable as transactional work; its result is delivered through
        // the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Throws if this thread is already inside a suspending transaction, where this
                // blocking transaction would conflict with it.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // All keys go in one transaction, so if any element fails, none of the array
                    // is inserted.
                    insertionAdapter.insert(keys);
                    // Marking success before endTransaction makes it commit; if insert throws,
                    // this is skipped and endTransaction rolls the work back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final IndexKey[] keys, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // handleMultiple runs the delete once per key inside this same transaction, so
                    // the batch commits or rolls back as a whole; an empty array commits nothing.
                    deletionAdapter.handleMultiple(keys);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // finally block, so it is returned for reuse even when execute throws.
                final SupportSQLiteStatement _stmt = clearAdapter.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    _stmt.execute();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object loadAll(Continuation<? super List<IndexKey>> continuation) {
        ResourceStringDecoder.decode(new byte[]{}, 76);
        // Zero argument slots, as this query takes no parameters; the query is released in the
        // Callable's finally block, not here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 29), 0);
        // The signal lets Room cancel the running query if the awaiting coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction is opened for this read.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<IndexKey>>() {
            @Override
            public List<IndexKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so a result missing any of the three throws
                    // before any row is read.
                    final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 72));
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, ResourceStringDecoder.decode(new byte[]{}, 88));
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, ResourceStringDecoder.decode(new byte[]{}, 141));
                    // Presized to the row count; an empty result gives an empty list, not null.
                    final List<IndexKey> _result = new ArrayList<IndexKey>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IndexKey _item;
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        // IndexKey takes timestamp and index in its constructor; extraId is set
                        // afterwards as a field.
                        _item = new IndexKey( _tmpTimestamp,  _tmpIndex);
                        final Integer _tmpExtraId;
                        // Checking isNull first keeps a NULL column as a null extraId instead of
                        // reading it as a number.
                        if (_cursor.isNull(_cursorIndexOfExtraId)) {
                            _tmpExtraId = null;
                        } else {
                            _tmpExtraId = _cursor.getInt(_cursorIndexOfExtraId);
                        }
                        _item.extraId = _tmpExtraId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query here frees both even if a column
                    // lookup or a read throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findSince(final long timestamp, Continuation<? super List<IndexKey>> continuation) {
        ResourceStringDecoder.decode(new byte[]{}, 24);
        // One argument slot, filled before the Callable runs; for findSince(1000), position 1
        // holds 1000 when the query executes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 245), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<IndexKey>>() {
            @Override
            public List<IndexKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Same row mapping as loadAll, including null extraId handling and the throw
                    // on a missing column.
                    final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 236));
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, ResourceStringDecoder.decode(new byte[]{}, 1));
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, ResourceStringDecoder.decode(new byte[]{}, 192));
                    final List<IndexKey> _result = new ArrayList<IndexKey>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IndexKey _item;
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item = new IndexKey( _tmpTimestamp,  _tmpIndex);
                        final Integer _tmpExtraId;
                        if (_cursor.isNull(_cursorIndexOfExtraId)) {
                            _tmpExtraId = null;
                        } else {
                            _tmpExtraId = _cursor.getInt(_cursorIndexOfExtraId);
                        }
                        _item.extraId = _tmpExtraId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
