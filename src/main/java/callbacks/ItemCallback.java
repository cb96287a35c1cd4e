/*
 * DiffUtil treats the address as a row's identity, so a device whose last-seen time or online flag
 * changes is redrawn in place.
 */
package callbacks;

import androidx.recyclerview.widget.DiffUtil;

import history.HistoryDevice;

/** How DeviceHistoryAdapter tells rows apart: one row per address. */
public final class ItemCallback extends DiffUtil.ItemCallback<HistoryDevice> {
    public static final ItemCallback INSTANCE = new ItemCallback();

    @Override
    public boolean areItemsTheSame(HistoryDevice oldItem, HistoryDevice newItem) {
        return oldItem.ip.equals(newItem.ip);
    }

    @Override
    public boolean areContentsTheSame(HistoryDevice oldItem, HistoryDevice newItem) {
        // The address is not compared again because areItemsTheSame has already matched it.
        return oldItem.lastSeen == newItem.lastSeen && oldItem.online == newItem.online;
    }
}
