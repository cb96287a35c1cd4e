package app.usage;

import statement.BoundStatement;

import storage.EntityAdapter;

import tej.wifithiefdetector.Db;

public final class UsageDeleteAdapter extends EntityAdapter {
    public UsageDeleteAdapter(Db db) {
        super(db, 0);
    }

    @Override // storage.EntityAdapter
    public final String createQuery() {
        // Deletes by id only; the other fields of the item are ignored.
        return "DELETE FROM `DataUsageItem` WHERE `id` = ?";
    }

    @Override // storage.EntityAdapter
    public final void bind(BoundStatement statement, Object entity) {
        statement.bindLong(1, ((DataUsageItem) entity).id);
    }
}
