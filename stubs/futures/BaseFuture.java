package futures;

/** Stand-in for WorkManager's abstract future (not served): its value, or a Cancelled marker. */
public class BaseFuture {
    public volatile Object value;

    public static final class Cancelled {
    }
}
