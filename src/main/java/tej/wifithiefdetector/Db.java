package tej.wifithiefdetector;

import androidx.room.RoomDatabase;

import app.usage.UsageDao;

/**
 * The app's Room database; Room finds its generated Db_Impl by name.
 */
public abstract class Db extends RoomDatabase {
    public abstract UsageDao usageDao();
}
