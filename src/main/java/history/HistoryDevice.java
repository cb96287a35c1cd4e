package history;

/** A row of the device history: a device seen before, and whether the latest scan found it. */
public final class HistoryDevice {
    public final String ip;
    public final long lastSeen;
    public final boolean online;

    public HistoryDevice(String ip, long lastSeen, boolean online) {
        this.ip = ip;
        this.lastSeen = lastSeen;
        this.online = online;
    }
}
