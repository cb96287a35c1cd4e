package app.usage;

import storage.TrackingLiveData;

public interface UsageDao {
    void delete(DataUsageItem dataUsageItem);

    /**
     * Returns the row for this date, or null when none matches.
     */
    DataUsageItem get(String date);

    TrackingLiveData getAll();

    void insert(DataUsageItem dataUsageItem);

    void update(DataUsageItem dataUsageItem);
}
