/*
 * Binds each home menu ListItem's icon, title and description into home_menu_item and hands a
 * tapped row's item to HomeMenuAction, which starts that entry's intent. The adapter keeps no
 * selection state; rows and their order come from the list given at construction, held without
 * copying.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import actions.HomeMenuAction;

import java.util.List;

import model.ListItem;
import tej.wifithiefdetector.R;

/**
 * The home menu's rows: icon, title and description of each entry; a tap runs the menu action.
 */
public final class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.Holder> {
    private final Context context;
    private final List<ListItem> items;
    private final HomeMenuAction action;

    public HomeMenuAdapter(Context context, List<ListItem> items, HomeMenuAction action) {
        this.context = context;
        this.items = items;
        this.action = action;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.home_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ListItem item = items.get(position);
        holder.icon.setImageDrawable(item.entry.icon);
        holder.title.setText(item.entry.title);
        holder.description.setText(item.entry.description);
        // Set per bind so a recycled row's old listener is replaced and a tap always opens the
        // item the row shows now.
        holder.itemView.setOnClickListener(view -> action.open(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView description;

        /**
         * Ids are looked up once per holder; home_menu_item must define menu_icon, menu_title and
         * menu_description, or binding fails on a null view.
         */
        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.menu_icon);
            title = view.findViewById(R.id.menu_title);
            description = view.findViewById(R.id.menu_description);
        }
    }
}
