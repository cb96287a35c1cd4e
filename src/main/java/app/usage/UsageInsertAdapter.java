/*
 * Supplies Room with the insert statement for usage rows and binds an item's seven fields to its
 * placeholders in column order.
 */
package app.usage;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import tej.wifithiefdetector.Db;

public final class UsageInsertAdapter extends EntityInsertionAdapter {
    public UsageInsertAdapter(Db db) {
        super(db);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved item with the default id 0 is not
        // inserted with key 0. OR ABORT makes a conflicting insert fail the statement.
        return "INSERT OR ABORT INTO `DataUsageItem` (`id`,`date`,`wifiBytesUsage`,`mobileBytesUsage`,`wifiUsageFormatted`,`mobileUsageFormatted`,`totalUsageFormatted`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        DataUsageItem dataUsageItem = (DataUsageItem) entity;
        // Placeholder order must match the column list: 1 is id, 2 is date, 3 and 4 are the byte
        // counts, and 5 to 7 are the formatted strings.
        statement.bindLong(1, dataUsageItem.id);
        String str = dataUsageItem.date;
        // Null strings are bound as SQL NULL explicitly, because bindString does not accept null.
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
    }
}
