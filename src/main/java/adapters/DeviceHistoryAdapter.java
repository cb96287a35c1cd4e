/*
 * Shows a snapshot of the fragment's device list rather than the list itself: refresh() copies the
 * live list, diffs it against the previous snapshot with the supplied item callback and dispatches
 * only the inserts, removes, moves and changes. Rows reuse DeviceAdapter's holder and item_device
 * layout, showing the address and either online or a relative last-seen time.
 */
package adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import history.HistoryDevice;

import java.util.ArrayList;
import java.util.List;

import tej.wifithiefdetector.R;

/**
 * The rows of DeviceHistoryFragment: each device seen before, online or when last seen. refresh()
 * shows the current contents of the fragment's list, updating only the rows that changed.
 */
public final class DeviceHistoryAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    public final Context context;
    public final List<HistoryDevice> devices;
    public final DiffUtil.ItemCallback<HistoryDevice> diff;
    /**
     * Starts empty, so the first refresh reports every device as an insert.
     */
    private List<HistoryDevice> shown = new ArrayList<>();

    public DeviceHistoryAdapter(Context context, List<HistoryDevice> devices, DiffUtil.ItemCallback<HistoryDevice> diff) {
        this.context = context;
        this.devices = devices;
        this.diff = diff;
    }

    public void refresh() {
        List<HistoryDevice> old = shown;
        // The copy freezes what the diff sees, so later edits to devices cannot shift positions
        // during the diff or after dispatch.
        List<HistoryDevice> now = new ArrayList<>(devices);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return now.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diff.areItemsTheSame(old.get(oldPosition), now.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diff.areContentsTheSame(old.get(oldPosition), now.get(newPosition));
            }
        });
        // Swapped before dispatch because the notifications make RecyclerView call getItemCount
        // and onBindViewHolder, which read shown; for example, shown [A,B] and devices [A,B,C]
        // dispatch one insert at position 2 while the count already reads 3.
        shown = now;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public DeviceAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceAdapter.Holder holder, int position) {
        // Read from shown, not devices, so edits to the fragment's list appear only after
        // refresh().
        HistoryDevice device = shown.get(position);
        holder.ip.setText(device.ip);
        // lastSeen goes to DateUtils as milliseconds, giving text such as "5 minutes ago" inside
        // the last_seen string.
        holder.status.setText(device.online ? context.getString(R.string.online)
                : context.getString(R.string.last_seen, DateUtils.getRelativeTimeSpanString(device.lastSeen)));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
