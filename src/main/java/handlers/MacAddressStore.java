package handlers;

import org.json.JSONObject;

/** The identifier kept per address ("ip_mac" preference), as loaded by ScanDeviceActivity. */
public final class MacAddressStore {
    public static JSONObject ipMacMap;
}
