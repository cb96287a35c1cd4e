/*
 * Room data access for usage rows: lookup by date, an observable full list, and insert, update and
 * delete.
 */
package app.usage;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface UsageDao {
    void delete(DataUsageItem dataUsageItem);

    DataUsageItem get(String date);

    LiveData<List<DataUsageItem>> getAll();

    void insert(DataUsageItem dataUsageItem);

    void update(DataUsageItem dataUsageItem);
}
