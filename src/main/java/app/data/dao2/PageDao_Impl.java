package app.data.dao2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.entity2.PageEntity;
import o00ooo.o000oo0o.OooO_2;
import o00ooo.o000oo0o.o00ooo_2;
import o00ooo.o000oo0o.oOO0OO0o_2;
import o00ooo.o000oo0o.oo0oOo00.ooooOO;
import o00ooo.oo0oOo00.o0oooo.oOoOo00;

public final class PageDao_Impl implements PageDao {
    public final RoomDatabase database;
    public final oOO0OO0o_2 deleteStatement;
    public final o00ooo_2<PageEntity> insertionAdapter;

    public PageDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new o00ooo_2<PageEntity>(roomDatabase) {
            @Override
            public String oOOo0O0() {
                return o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 207);
            }

            @Override
            public void ooooOO0(oOoOo00 statement, PageEntity pageEntity) {
                statement.oo0oOo00(1, pageEntity.pageId);
                if (pageEntity.title == null) {
                    statement.oO0OoOO0(2);
                } else {
                    statement.oooOO0Oo(2, pageEntity.title);
                }
                if (pageEntity.timestamp == null) {
                    statement.oO0OoOO0(3);
                } else {
                    statement.oo0oOo00(3, pageEntity.timestamp.longValue());
                }
                if (pageEntity.path == null) {
                    statement.oO0OoOO0(4);
                } else {
                    statement.oooOO0Oo(4, pageEntity.path);
                }
                if (pageEntity.expiry == null) {
                    statement.oO0OoOO0(5);
                } else {
                    statement.oo0oOo00(5, pageEntity.expiry.longValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new oOO0OO0o_2(roomDatabase) {
            @Override
            public String oOOo0O0() {
                app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 220);
                return o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 193);
            }
        };
    }

    @Override
    public long insert(PageEntity pageEntity) {
        this.database.ooooOO();
        this.database.o0oooo();
        this.database.oo00Oo0();
        long rowId;
        try {
            oOoOo00 statement = this.insertionAdapter.o0oooo();
            try {
                this.insertionAdapter.ooooOO0(statement, pageEntity);
                rowId = statement.O0O000();
            } catch (Throwable e) {
                this.insertionAdapter.o0OO0ooO(statement);
                throw e;
            }
            // hand the cached statement back to the adapter after a successful insert
            if (statement == this.insertionAdapter.oOOo0O0) {
                this.insertionAdapter.o0oooo_4.set(false);
            }
            this.database.oo0Oo0Oo();
        } finally {
            this.database.o0Ooo0o0();
        }
        return rowId;
    }

    @Override
    public LiveData<List<PageEntity>> findPagesByPath(String path) {
        app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 93);
        final OooO_2 roomQuery = OooO_2.oo00Oo0(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 89), 1);
        roomQuery.oooOO0Oo(1, path);
        return this.database.ooooOO0_4.ooooOO(new String[0], false, new Callable<List<PageEntity>>() {
            @Override
            public void finalize() {
                roomQuery.release();
            }

            @Override
            public List<PageEntity> call() throws Exception {
                Cursor cursor = ooooOO.query(PageDao_Impl.this.database, roomQuery, false, null);
                try {
                    int pageIdIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 98));
                    int titleIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 10));
                    int timestampIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 110));
                    int pathIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 240));
                    int expiryIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 170));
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
    public LiveData<List<PageEntity>> observeAllPages() {
        app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 202);
        final OooO_2 roomQuery = OooO_2.oo00Oo0(app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 113), 0);
        return this.database.ooooOO0_4.ooooOO(new String[0], false, new Callable<List<PageEntity>>() {
            @Override
            public void finalize() {
                roomQuery.release();
            }

            @Override
            public List<PageEntity> call() throws Exception {
                Cursor cursor = ooooOO.query(PageDao_Impl.this.database, roomQuery, false, null);
                try {
                    int pageIdIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 110));
                    int titleIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 133));
                    int timestampIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 170));
                    int pathIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 102));
                    int expiryIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 225));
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
        this.database.ooooOO();
        oOoOo00 statement = this.deleteStatement.o0oooo();
        statement.oo0oOo00(1, pageId);
        this.database.o0oooo();
        this.database.oo00Oo0();
        try {
            statement.OOO00O();
            this.database.oo0Oo0Oo();
        } finally {
            this.database.o0Ooo0o0();
            oOO0OO0o_2 sharedDeleteStatement = this.deleteStatement;
            if (statement == sharedDeleteStatement.oOOo0O0) {
                sharedDeleteStatement.o0oooo_4.set(false);
            }
        }
    }

    @Override
    public List<PageEntity> loadAllPages() {
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 115);
        OooO_2 roomQuery = OooO_2.oo00Oo0(app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 192), 0);
        this.database.ooooOO();
        Cursor cursor = ooooOO.query(this.database, roomQuery, false, null);
        try {
            int pageIdIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 81));
            int titleIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 219));
            int timestampIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 253));
            int pathIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(new byte[0], 28));
            int expiryIndex = oO0OOoO0.o0oooo.o0oooo.oOOo0O0.o0oooo.oo0o0oo0(cursor, app.core.text.ResourceStringDecoder.StringDecoder.ByteStringDecoder.decode(new byte[0], 211));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long pageId = cursor.getLong(pageIdIndex);
                arrayList.add(new PageEntity(pageId, cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex)), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(expiryIndex) ? null : Long.valueOf(cursor.getLong(expiryIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }
}
