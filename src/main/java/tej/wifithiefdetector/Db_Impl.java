/*
 * Implements the Room database for one table, DataUsageItem, and hands out its single UsageDao.
 * createOpenHelper wraps a schema-version-1 delegate in a RoomOpenHelper and passes it as the
 * callback of the configured SQLite open helper, so that helper's create, open and migrate events
 * reach the delegate. The delegate creates the tables, checks the live schema against the expected
 * TableInfo, and on open stores the database and starts the InvalidationTracker before notifying
 * callbacks. usageDao builds one UsageDaoImpl on first use with double-checked locking.
 */
package tej.wifithiefdetector;

import android.content.Context;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.usage.UsageDao;
import app.usage.UsageDaoImpl;

public final class Db_Impl extends Db {
    /**
     * Volatile so that the unlocked first read in usageDao sees a fully built instance that
     * another thread published inside the lock.
     */
    public volatile UsageDaoImpl _usageDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only DataUsageItem is observed, so the shadow-table and view maps are empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "DataUsageItem");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1. RoomOpenHelper compares the identity hash stored
        // in room_master_table with the first hash passed to it below to detect a schema change.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // These column types and NOT NULL flags must match the expected TableInfo in
                // onValidateSchema, or validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DataUsageItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `wifiBytesUsage` INTEGER NOT NULL, `mobileBytesUsage` INTEGER NOT NULL, `wifiUsageFormatted` TEXT, `mobileUsageFormatted` TEXT, `totalUsageFormatted` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which must equal the first hash argument given
                // to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a03f92eb7813255588afc22faeba3b1c')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `DataUsageItem`");
                // Each registered callback is only touched with getClass(); none of its methods
                // runs on drop or create.
                List list = Db_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Db_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = Db_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Db_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker runs on the same
                // database. Callbacks then get onOpen in list order.
                Db_Impl.this.mDatabase = db;
                Db_Impl.this.internalInitInvalidationTracker(db);
                List list = Db_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Db_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped before any migration; onPostMigrate does nothing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(7);
                // The key position, 1 on id and 0 elsewhere, marks id as the only primary-key
                // column. The true/false flags mirror NOT NULL in the CREATE TABLE: the two byte
                // counts are non-null and the text columns are nullable.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                columns.put("wifiBytesUsage", new TableInfo.Column("wifiBytesUsage", "INTEGER", true, 0, null, 1));
                columns.put("mobileBytesUsage", new TableInfo.Column("mobileBytesUsage", "INTEGER", true, 0, null, 1));
                columns.put("wifiUsageFormatted", new TableInfo.Column("wifiUsageFormatted", "TEXT", false, 0, null, 1));
                columns.put("mobileUsageFormatted", new TableInfo.Column("mobileUsageFormatted", "TEXT", false, 0, null, 1));
                columns.put("totalUsageFormatted", new TableInfo.Column("totalUsageFormatted", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("DataUsageItem", columns, foreignKeys, indices);
                // The live schema is read and compared on columns, foreign keys and indices. Any
                // difference returns an invalid result whose message prints both versions.
                TableInfo existing = TableInfo.read(db, "DataUsageItem");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "DataUsageItem(tej.wifithiefdetector.tools.netwokscanner.measure.DataUsageItem).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "a03f92eb7813255588afc22faeba3b1c", "c0e4b553f48d89e3bb9f3b8eac009836");
        Context context = configuration.context;
        // The database name comes from the configuration, and the RoomOpenHelper above becomes the
        // callback of the factory-built helper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    public final void clearAllTables() {
        // Rows are deleted through the writable database, but the table and room_master_table
        // stay.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `DataUsageItem`");
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No auto-migrations exist, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // UsageDao is registered with an empty list because it needs no type converters.
        hashMap.put(UsageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final UsageDao usageDao() {
        UsageDaoImpl usageDaoImpl;
        // Fast path without the lock. Inside the lock the null check is repeated so that two
        // racing threads still create only one UsageDaoImpl.
        if (this._usageDao != null) {
            return this._usageDao;
        }
        synchronized (this) {
            if (this._usageDao == null) {
                this._usageDao = new UsageDaoImpl(this);
            }
            usageDaoImpl = this._usageDao;
        }
        return usageDaoImpl;
    }
}
