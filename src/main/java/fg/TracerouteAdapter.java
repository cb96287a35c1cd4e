/*
 * Keeps a reference to the hop list rather than a copy, so the row count and contents come
 * straight from it, and the owner must notify the adapter after changing it. Each bind fills the
 * three views of an item_traceroute row and attaches a click listener for that hop.
 */
package fg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pg.TracerouteHop;
import tej.wifithiefdetector.R;

/**
 * Lists a trace's hops: number, address and round-trip time; a tap hands the hop to the click callback.
 */
public class TracerouteAdapter extends RecyclerView.Adapter<TracerouteAdapter.Holder> {
    public interface OnHopClick {
        void onHopClick(TracerouteHop hop);
    }

    private final Context context;
    private final List<TracerouteHop> hops;
    private final OnHopClick onClick;

    public TracerouteAdapter(Context context, List<TracerouteHop> hops, OnHopClick onClick) {
        this.context = context;
        this.hops = hops;
        this.onClick = onClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_traceroute, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TracerouteHop hop = hops.get(position);
        holder.number.setText(String.valueOf(hop.number));
        // A hop with no address shows an asterisk; e0_2 also ignores taps on such hops.
        holder.address.setText(hop.address == null ? "*" : hop.address);
        holder.time.setText(hop.time);
        // The listener captures this hop object, not the position, so it is replaced on every bind
        // when a holder is reused for another row.
        holder.itemView.setOnClickListener(v -> onClick.onHopClick(hop));
    }

    @Override
    public int getItemCount() {
        return hops.size();
    }

    /**
     * Finds the three TextViews once per holder, so binding does not search the view tree each
     * time.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView address;
        final TextView time;

        Holder(View view) {
            super(view);
            number = view.findViewById(R.id.hop_number);
            address = view.findViewById(R.id.hop_address);
            time = view.findViewById(R.id.hop_time);
        }
    }
}
