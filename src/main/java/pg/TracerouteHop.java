package pg;

/**
 * One hop of a trace: its number, the address that answered (null when none did) and the round-trip time.
 */
public class TracerouteHop {
    public final int number;
    public final String address;
    public final String time;
    /** Whether the traced address itself answered at this hop. */
    public final boolean reached;

    public TracerouteHop(int number, String address, String time, boolean reached) {
        this.number = number;
        this.address = address;
        this.time = time;
        this.reached = reached;
    }
}
