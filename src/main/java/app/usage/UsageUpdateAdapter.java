/*
 * Supplies Room with the update statement for usage rows, which rewrites all seven columns of the
 * row whose id matches the item's id.
 */
package app.usage;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import tej.wifithiefdetector.Db;

public final class UsageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UsageUpdateAdapter(Db db) {
        super(db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The id is both set and used in
        // WHERE, so the key itself does not change.
        return "UPDATE OR ABORT `DataUsageItem` SET `id` = ?,`date` = ?,`wifiBytesUsage` = ?,`mobileBytesUsage` = ?,`wifiUsageFormatted` = ?,`mobileUsageFormatted` = ?,`totalUsageFormatted` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DataUsageItem dataUsageItem = (DataUsageItem) entity;
        // Placeholders 1 to 7 follow the SET list in order, and 8 is the WHERE id. An item with id
        // 12 binds 12 at both 1 and 8.
        statement.bindLong(1, dataUsageItem.id);
        String str = dataUsageItem.date;
        // Nullable strings get an explicit bindNull, as in the insert adapter.
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, dataUsageItem.wifiBytesUsage);
        statement.bindLong(4, dataUsageItem.mobileBytesUsage);
        String str2 = dataUsageItem.wifiUsageFormatted;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        String str3 = dataUsageItem.mobileUsageFormatted;
        if (str3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str3);
        }
        String str4 = dataUsageItem.totalUsageFormatted;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
        statement.bindLong(8, dataUsageItem.id);
    }
}
