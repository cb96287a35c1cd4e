/*
 * Supplies Room with a delete-by-id statement for usage rows. bind fills its single placeholder
 * with the item's id, so the other fields do not affect which row is removed.
 */
package app.usage;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import tej.wifithiefdetector.Db;

public final class UsageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public UsageDeleteAdapter(Db db) {
        super(db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `DataUsageItem` WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((DataUsageItem) entity).id);
    }
}
