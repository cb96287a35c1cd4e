/*
 * Implements the usage DAO on a Room database. Writes go through the three adapters, each inside
 * its own transaction that commits only if the adapter call returns normally. The single-row
 * lookup runs its query at once on the calling thread. getAll instead hands a pooled query to a
 * callable, which the invalidation tracker reruns whenever the datausageitem table changes.
 */
package app.usage;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.List;

import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import tej.wifithiefdetector.Db;

public final class UsageDaoImpl implements UsageDao {
    public final RoomDatabase database;
    public final UsageDeleteAdapter deleteAdapter;
    public final UsageInsertAdapter insertAdapter;
    public final UsageUpdateAdapter updateAdapter;

    public UsageDaoImpl(Db db) {
        this.database = db;
        this.insertAdapter = new UsageInsertAdapter(db);
        this.deleteAdapter = new UsageDeleteAdapter(db);
        this.updateAdapter = new UsageUpdateAdapter(db);
    }

    @Override // app.usage.UsageDao
    public final void delete(DataUsageItem dataUsageItem) {
        RoomDatabase database = this.database;
        // Throws if called from inside a suspending Room transaction, where this blocking path is
        // not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletion matches on id alone. If no row has that id, nothing changes and the
            // transaction still commits.
            this.deleteAdapter.handle(dataUsageItem);
            database.setTransactionSuccessful();
        } finally {
            // Runs even when the adapter throws. If setTransactionSuccessful was not reached, the
            // transaction rolls back.
            database.endTransaction();
        }
    }

    @Override // app.usage.UsageDao
    public final DataUsageItem get(String date) {
        // Acquires a pooled query with one argument slot. It must be released after use, which the
        // finally block below does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM datausageitem WHERE date=?", 1);
        // A null date binds SQL NULL. Since date=NULL never matches, the method then returns null.
        if (date == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, date);
        }
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // Column indexes are resolved by name once, before any row is read, and a missing
            // column throws.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int wifiBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wifiBytesUsage");
            int mobileBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mobileBytesUsage");
            int wifiFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wifiUsageFormatted");
            int mobileFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mobileUsageFormatted");
            int totalFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalUsageFormatted");
            DataUsageItem dataUsageItem = null;
            // Only the first matching row is read, and with no match the method returns null.
            // Nullable text columns stay null rather than being read as strings.
            if (cursor.moveToFirst()) {
                DataUsageItem dataUsageItem2 = new DataUsageItem();
                dataUsageItem2.id = cursor.getInt(idColumn);
                if (cursor.isNull(dateColumn)) {
                    dataUsageItem2.date = null;
                } else {
                    dataUsageItem2.date = cursor.getString(dateColumn);
                }
                dataUsageItem2.wifiBytesUsage = cursor.getLong(wifiBytesColumn);
                dataUsageItem2.mobileBytesUsage = cursor.getLong(mobileBytesColumn);
                if (cursor.isNull(wifiFormattedColumn)) {
                    dataUsageItem2.wifiUsageFormatted = null;
                } else {
                    dataUsageItem2.wifiUsageFormatted = cursor.getString(wifiFormattedColumn);
                }
                if (cursor.isNull(mobileFormattedColumn)) {
                    dataUsageItem2.mobileUsageFormatted = null;
                } else {
                    dataUsageItem2.mobileUsageFormatted = cursor.getString(mobileFormattedColumn);
                }
                if (cursor.isNull(totalFormattedColumn)) {
                    dataUsageItem2.totalUsageFormatted = null;
                } else {
                    dataUsageItem2.totalUsageFormatted = cursor.getString(totalFormattedColumn);
                }
                dataUsageItem = dataUsageItem2;
            }
            return dataUsageItem;
        } finally {
            // Closes the cursor before returning the pooled query, on both the normal path and the
            // exception path.
            cursor.close();
            statement.release();
        }
    }

    @Override // app.usage.UsageDao
    public final void insert(DataUsageItem dataUsageItem) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(dataUsageItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.usage.UsageDao
    public final LiveData<List<DataUsageItem>> getAll() {
        // The query has no arguments to bind and returns the newest ids first. It is not released
        // here, because the callable keeps it for every rerun.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM datausageitem ORDER BY id DESC", 0);
        InvalidationTracker tracker = this.database.getInvalidationTracker();
        UsageQueryCallable callable = new UsageQueryCallable(this, statement);
        // Observes the datausageitem table, and false means the query is not run inside a
        // transaction. Each change to the table reruns the callable and posts a fresh list.
        return tracker.createLiveData(new String[]{"datausageitem"}, false, callable);
    }

    @Override // app.usage.UsageDao
    public final void update(DataUsageItem dataUsageItem) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Rewrites every column of the row whose id matches. If no row has that id, nothing
            // changes.
            this.updateAdapter.handle(dataUsageItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
