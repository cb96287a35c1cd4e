/*
 * Lists name and value pairs, one DetailItem per row, written straight into the two text views of
 * item_device_detail with no formatting. Row count and order are those of the list given at
 * construction, which the adapter keeps without copying.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.DetailItem;

import tej.wifithiefdetector.R;

/** The rows of About network: name and value. */
public class DeviceDetailsAdapter extends RecyclerView.Adapter<DeviceDetailsAdapter.Holder> {
    private final Context context;
    private final List<DetailItem> items;

    public DeviceDetailsAdapter(Context context, List<DetailItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Both texts come from the same position, so a row always pairs a name with its own value.
        holder.name.setText(items.get(position).name);
        holder.value.setText(items.get(position).value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        /**
         * Ids are looked up once per recycled holder; the layout must contain detail_name and
         * detail_value.
         */
        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.detail_name);
            value = view.findViewById(R.id.detail_value);
        }
    }
}
