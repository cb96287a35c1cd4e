package app.usage;

import android.database.Cursor;

import androidx.appcompat.widget.n_2;

import java.util.Locale;

import query.QueryRunner;

import storage.LiveDataContainer;
import storage.PooledQuery;
import storage.SqlDatabase;
import storage.TableTracker;
import storage.TrackingLiveData;

import tej.wifithiefdetector.Db;

/**
 * Each write runs in its own transaction and commits only when setTransactionSuccessful is
 * reached; endTransaction in finally keeps a throwing adapter from leaving it open.
 */
public final class UsageDaoImpl implements UsageDao {
    public final SqlDatabase database;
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
        SqlDatabase database = this.database;
        database.checkAccess();
        database.beginTransaction();
        try {
            this.deleteAdapter.handle(dataUsageItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.usage.UsageDao
    public final DataUsageItem get(String date) {
        // The statement comes from a pool and is handed back in finally, after the cursor is
        // closed.
        PooledQuery statement = PooledQuery.acquire(1, "SELECT * FROM datausageitem WHERE date=?");
        // A null date binds SQL NULL, and date = NULL matches no row, so the result is null.
        if (date == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, date);
        }
        SqlDatabase database = this.database;
        database.checkAccess();
        Cursor cursor = QueryRunner.query(database, statement, false);
        try {
            int idColumn = n_2.n(cursor, "id");
            int dateColumn = n_2.n(cursor, "date");
            int wifiBytesColumn = n_2.n(cursor, "wifiBytesUsage");
            int mobileBytesColumn = n_2.n(cursor, "mobileBytesUsage");
            int wifiFormattedColumn = n_2.n(cursor, "wifiUsageFormatted");
            int mobileFormattedColumn = n_2.n(cursor, "mobileUsageFormatted");
            int totalFormattedColumn = n_2.n(cursor, "totalUsageFormatted");
            DataUsageItem dataUsageItem = null;
            // Only the first matching row is read; any further rows with the same date are
            // ignored.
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
            cursor.close();
            statement.release();
        }
    }

    @Override // app.usage.UsageDao
    public final void insert(DataUsageItem dataUsageItem) {
        SqlDatabase database = this.database;
        database.checkAccess();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(dataUsageItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.usage.UsageDao
    public final TrackingLiveData getAll() {
        // Rows come newest id first.
        final PooledQuery statement = PooledQuery.acquire(0, "SELECT * FROM datausageitem ORDER BY id DESC");
        TableTracker tracker = this.database.invalidationTracker;
        // The callable owns the statement and releases it itself, so getAll must not release it.
        UsageQueryCallable callable = new UsageQueryCallable(this, statement);
        String[] tableNames = tracker.resolveTableNames(new String[]{"datausageitem"});
        // Every observed table must be known to the tracker
        for (String tableName : tableNames) {
            // Names are lowercased with Locale.US, so a locale such as Turkish cannot change the
            // letters and miss a registered table.
            if (!tracker.tableIds.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name ".concat(tableName));
            }
        }
        LiveDataContainer container = tracker.liveDataContainer;
        return new TrackingLiveData<>((SqlDatabase) container.database, container, callable, tableNames);
    }

    @Override // app.usage.UsageDao
    public final void update(DataUsageItem dataUsageItem) {
        SqlDatabase database = this.database;
        database.checkAccess();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(dataUsageItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
