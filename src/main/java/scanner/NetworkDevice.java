package scanner;

/** A device that answered a scan, by its address. */
public class NetworkDevice {
    public final String ip;

    public NetworkDevice(String ip) {
        this.ip = ip;
    }
}
