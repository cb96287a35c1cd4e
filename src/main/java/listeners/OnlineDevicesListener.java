package listeners;

/** Implemented by OnlineDevicesFragment, the screen that DeviceAdapter's rows belong to. */
public interface OnlineDevicesListener {
}
