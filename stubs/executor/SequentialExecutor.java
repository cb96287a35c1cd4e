package executor;

/** Stand-in for WorkManager's serial executor (not served): nothing is queued here. */
public class SequentialExecutor {
    public void scheduleNext() {
    }
}
