/*
 * Runs the list-all query for the LiveData returned by the DAO and maps each cursor row to a new
 * item, in the order the query returns them. The pooled query is kept between calls, since the
 * invalidation tracker may call again after each table change. It is released only when this
 * object is finalized.
 */
package app.usage;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

public final class UsageQueryCallable implements Callable<List<DataUsageItem>> {
    public final UsageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public UsageQueryCallable(UsageDaoImpl usageDaoImpl, RoomSQLiteQuery pooledQuery) {
        this.dao = usageDaoImpl;
        this.statement = pooledQuery;
    }

    /**
     * Releasing here rather than after each call keeps the statement valid for reruns. It happens
     * only when the garbage collector finalizes this object.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final List<DataUsageItem> call() throws Exception {
        // Runs against the DAO's database, and false means the cursor is not copied into memory
        // before use.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int wifiBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wifiBytesUsage");
            int mobileBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mobileBytesUsage");
            int wifiFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wifiUsageFormatted");
            int mobileFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mobileUsageFormatted");
            int totalFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalUsageFormatted");
            // Presizes the list to the row count. An empty table gives an empty list, never null.
            ArrayList items = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first, exactly once.
            while (cursor.moveToNext()) {
                DataUsageItem dataUsageItem = new DataUsageItem();
                dataUsageItem.id = cursor.getInt(idColumn);
                if (cursor.isNull(dateColumn)) {
                    dataUsageItem.date = null;
                } else {
                    dataUsageItem.date = cursor.getString(dateColumn);
                }
                dataUsageItem.wifiBytesUsage = cursor.getLong(wifiBytesColumn);
                dataUsageItem.mobileBytesUsage = cursor.getLong(mobileBytesColumn);
                if (cursor.isNull(wifiFormattedColumn)) {
                    dataUsageItem.wifiUsageFormatted = null;
                } else {
                    dataUsageItem.wifiUsageFormatted = cursor.getString(wifiFormattedColumn);
                }
                if (cursor.isNull(mobileFormattedColumn)) {
                    dataUsageItem.mobileUsageFormatted = null;
                } else {
                    dataUsageItem.mobileUsageFormatted = cursor.getString(mobileFormattedColumn);
                }
                if (cursor.isNull(totalFormattedColumn)) {
                    dataUsageItem.totalUsageFormatted = null;
                } else {
                    dataUsageItem.totalUsageFormatted = cursor.getString(totalFormattedColumn);
                }
                items.add(dataUsageItem);
            }
            return items;
        } finally {
            // Only the cursor is closed here; the query stays acquired for the next call.
            cursor.close();
        }
    }
}
