package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the ad SDK debugger's sectioned list adapter: e() sections, each laid out as its
 * header cell b(s) followed by its a(s) row cells c(s); a row shows its title and coloured detail.
 */
public abstract class d_2 extends BaseAdapter {
    /** A tap on a cell. */
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source, c_2 cell);
    }

    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public abstract int a(int section);

    public abstract c_2 b(int section);

    public abstract List<c_2> c(int section);

    public abstract int e();

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < e(); section++) {
            count += 1 + a(section);
        }
        return count;
    }

    @Override
    public c_2 getItem(int position) {
        int section = 0;
        while (position > a(section)) {
            position -= 1 + a(section++);
        }
        return position == 0 ? b(section) : c(section).get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        c_2 cell = getItem(position);
        LinearLayout row = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText(cell.title);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (cell.type == c_2.b_2.RIGHT_DETAIL) {
            TextView detail = new TextView(context);
            detail.setText(cell.detail);
            detail.setTextColor(cell.detailColor);
            row.addView(detail);
        }
        return row;
    }
}
