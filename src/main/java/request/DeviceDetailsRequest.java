package request;

/** One network-information lookup: the address asked for (null: the caller's) and who gets the answer. */
public class DeviceDetailsRequest {
    public final String address;
    public final Object callback;

    public DeviceDetailsRequest(String address, Object callback) {
        this.address = address;
        this.callback = callback;
    }
}
