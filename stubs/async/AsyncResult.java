package async;

/** Stand-in for WorkManager's internal settable future (not served): cancel() does nothing. */
public class AsyncResult {
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}
