/*
 * Room data-access code for PageEntity rows: it inserts a row, deletes one by id, loads all rows
 * once, and exposes two LiveData queries. Every SQL text, table name and column name is produced
 * at run time by the string decoder calls rather than written inline. Writes check the thread, run
 * inside a database transaction and commit only if no exception escapes. The LiveData queries are
 * re-run by Room's invalidation tracker whenever the observed table changes, and each cursor is
 * closed in a finally block once its rows are copied into PageEntity objects.
 */
package app.data.dao2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.entity2.PageEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import codec.text.StringCodec;

public final class PageDao_Impl implements PageDao {
    /**
     * Shared by every method: it supplies the thread checks, transactions and the invalidation
     * tracker behind the LiveData queries.
     */
    public final RoomDatabase database;
    /**
     * One compiled delete statement reused across calls; each acquire in deletePage must be paired
     * with a release, or the shared statement is never handed back.
     */
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Compiles the insert SQL once and binds a PageEntity to it on every insert call.
     */
    public final EntityInsertionAdapter<PageEntity> insertionAdapter;

    public PageDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<PageEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The placeholders in this SQL must follow the order used by bind: pageId, title,
                // timestamp, path, expiry.
                return o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 207);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PageEntity pageEntity) {
                // pageId is a primitive and is always bound; the four boxed or String fields below
                // bind SQL NULL when null instead of throwing.
                statement.bindLong(1, pageEntity.pageId);
                if (pageEntity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pageEntity.title);
                }
                if (pageEntity.timestamp == null) {
                    statement.bindNull(3);
                } else {
                    // Unboxing happens only after the null check; calling longValue on a null
                    // timestamp would throw NullPointerException.
                    statement.bindLong(3, pageEntity.timestamp.longValue());
                }
                if (pageEntity.path == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pageEntity.path);
                }
                if (pageEntity.expiry == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, pageEntity.expiry.longValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 220);
                // This SQL is expected to hold exactly one placeholder, which deletePage fills
                // with the page id at index 1.
                return o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 193);
            }
        };
    }

    @Override
    public long insert(PageEntity pageEntity) {
        // Both checks throw before any work starts, so a call on the main thread or inside a
        // suspending transaction touches nothing.
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long rowId;
        try {
            // Returns the row id SQLite reports for the inserted row.
            rowId = this.insertionAdapter.insertAndReturnId(pageEntity);
            this.database.setTransactionSuccessful();
        } finally {
            // If an exception skips setTransactionSuccessful, endTransaction rolls the insert back
            // and the exception propagates, so rowId is never returned.
            this.database.endTransaction();
        }
        return rowId;
    }

    @Override
    public LiveData<List<PageEntity>> findPagesByPath(String path) {
        app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 93);
        // The second argument, 1, is the number of bind arguments and must match the single
        // placeholder bound just below.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 89), 1);
        if (path == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, path);
        }
        // The Callable runs again each time the listed table is invalidated while the LiveData is
        // observed; the query object stays acquired for that whole lifetime and is released only
        // when the Callable is finalized.
        return this.database.getInvalidationTracker().createLiveData(new String[]{StringCodec.EncodedStringLookup(new byte[]{}, 180)}, false, new Callable<List<PageEntity>>() {
            @Override
            public void finalize() {
                roomQuery.release();
            }

            @Override
            public List<PageEntity> call() throws Exception {
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal.
                Cursor cursor = DBUtil.query(PageDao_Impl.this.database, roomQuery, false, null);
                try {
                    // Each index lookup throws IllegalArgumentException if the column is missing,
                    // so a name mismatch fails on the first emission, not at construction.
                    int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 98));
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 10));
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 110));
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 240));
                    int expiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 170));
                    // Presized to the row count; a query with no rows yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pageId = cursor.getLong(pageIdIndex);
                        // Each nullable column is tested with isNull first because getLong returns
                        // 0 for NULL: a row whose timestamp is NULL gives a null timestamp, not
                        // 0L.
                        arrayList.add(new PageEntity(pageId, cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(expiryIndex) ? null : Long.valueOf(cursor.getLong(expiryIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<PageEntity>> observeAllPages() {
        app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 202);
        // Zero bind arguments: this query takes no parameters.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 113), 0);
        // The lookup gets the same arguments as in findPagesByPath, so a change to that table
        // re-runs both live queries.
        return this.database.getInvalidationTracker().createLiveData(new String[]{StringCodec.EncodedStringLookup(new byte[]{}, 180)}, false, new Callable<List<PageEntity>>() {
            @Override
            public void finalize() {
                roomQuery.release();
            }

            @Override
            public List<PageEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(PageDao_Impl.this.database, roomQuery, false, null);
                try {
                    // Column indexes are looked up again on every re-run rather than cached
                    // between emissions.
                    int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 110));
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 133));
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 170));
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 102));
                    int expiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 225));
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long pageId = cursor.getLong(pageIdIndex);
                        arrayList.add(new PageEntity(pageId, cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(expiryIndex) ? null : Long.valueOf(cursor.getLong(expiryIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deletePage(long pageId) {
        this.database.assertNotMainThread();
        // The statement is bound before the transaction opens; the shared instance keeps only this
        // call's pageId until it is released.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, pageId);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting an id that has no row still commits
            // normally.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release follows endTransaction inside finally, so the statement is handed back even
            // when the delete throws.
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public List<PageEntity> loadAllPages() {
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 115);
        // A one-shot blocking read that runs on the caller's thread, unlike the two LiveData
        // queries.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 192), 0);
        this.database.assertNotMainThread();
        // Same cursor handling as the live queries, but the rows are returned directly to the
        // caller.
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 81));
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 219));
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 253));
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 28));
            int expiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 211));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long pageId = cursor.getLong(pageIdIndex);
                arrayList.add(new PageEntity(pageId, cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(expiryIndex) ? null : Long.valueOf(cursor.getLong(expiryIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The query is released right after its single use, while the LiveData queries keep
            // theirs until finalization.
            roomQuery.release();
        }
    }
}
