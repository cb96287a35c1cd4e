package model;

/** A device that answered a DeviceScanner probe. */
public final class Device {
    public final String ip;

    public Device(String ip) {
        this.ip = ip;
    }
}
