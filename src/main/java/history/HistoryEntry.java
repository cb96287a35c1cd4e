/*
 * Converts the history between a list and one JSON string. load rebuilds the entries from the
 * stored object, and save overwrites it with the whole list. ChangeObserver and ClearClickListener
 * call save after changing the fragment's list.
 */
package history;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A device seen before: its address and when it was last seen. The history is kept in the default
 * preferences as "device_history", a JSON object of address -> last-seen time.
 */
public final class HistoryEntry {
    public final String ip;
    public long lastSeen;

    public HistoryEntry(String ip, long lastSeen) {
        this.ip = ip;
        this.lastSeen = lastSeen;
    }

    public static List<HistoryEntry> load(Context context) {
        List<HistoryEntry> entries = new ArrayList<>();
        try {
            // A missing key reads as {}, so a fresh install loads an empty list.
            JSONObject json = new JSONObject(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("device_history", "{}"));
            // Entries follow the JSON object's key order, not their last-seen times.
            for (Iterator<String> ips = json.keys(); ips.hasNext(); ) {
                String ip = ips.next();
                entries.add(new HistoryEntry(ip, json.getLong(ip)));
            }
        } catch (JSONException e) {
            // Malformed stored JSON is rethrown unchecked, so load fails rather than returning a
            // partial list.
            throw new RuntimeException(e);
        }
        return entries;
    }

    public static void save(Context context, List<HistoryEntry> entries) {
        JSONObject json = new JSONObject();
        try {
            for (HistoryEntry entry : entries) {
                // A later entry with the same address overwrites the earlier one, so duplicates
                // collapse into one key.
                json.put(entry.ip, entry.lastSeen);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("device_history", json.toString()).apply();
    }
}
