/*
 * Binds the rows of StatListActivity's screens: each String[] in the list becomes one stat_row
 * layout, its three texts going into the name, detail and value views that MyHolder holds.
 */
package com.galrivo.cricket.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivo.cricket.R;

import java.util.List;

/**
 * Rows of the stat screens (StatListActivity): each entry holds the name, detail and value texts
 * of one stat_row.
 */
public class StatAdapter extends RecyclerView.Adapter<StatAdapter.MyHolder> {
    /**
     * The activity's own list, not copied, so the count and texts follow whatever it holds when
     * the RecyclerView asks.
     */
    private List<String[]> rowList;

    public StatAdapter(List<String[]> rowList) {
        this.rowList = rowList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stat_row, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Each entry needs at least three strings: index 0 the name, 1 the detail, 2 the value.
        holder.name.setText(rowList.get(position)[0]);
        holder.detail.setText(rowList.get(position)[1]);
        holder.value.setText(rowList.get(position)[2]);
    }

    @Override
    public int getItemCount() {
        return rowList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView detail;
        TextView value;

        /**
         * The three views are looked up once per inflated row, so binding only sets text.
         */
        public MyHolder(View view) {
            super(view);
            name = view.findViewById(R.id.stat_name);
            detail = view.findViewById(R.id.stat_detail);
            value = view.findViewById(R.id.stat_value);
        }
    }
}
