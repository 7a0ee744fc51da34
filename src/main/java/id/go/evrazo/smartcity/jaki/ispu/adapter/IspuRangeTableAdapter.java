/*
 * Shows each value range as one table row, with its range label and description tinted in the
 * range's own color. Row backgrounds alternate between a dark color and transparent. Both colors
 * are resolved from the row's context on every bind, just before the holder reads them.
 */
package id.go.evrazo.smartcity.jaki.ispu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;

import java.util.List;

public class IspuRangeTableAdapter extends RecyclerView.Adapter<IspuRangeTableAdapter.ViewHolder> {

    /**
     * Backs every row; getItemCount returns its size, so a null list would fail on the first size
     * query.
     */
    private List<IspuValueRange> list;

    /**
     * Written in onBindViewHolder right before bind reads them, so they always hold colors
     * resolved for the current row's context.
     */
    private int oddColor;
    private int evenColor;

    public IspuRangeTableAdapter(List<IspuValueRange> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ispu_range, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        oddColor = ContextCompat.getColor(context, R.color.ispuTableDarkBackground);
        evenColor = ContextCompat.getColor(context, android.R.color.transparent);
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView rangeView;
        private TextView descriptionView;

        public ViewHolder(View itemView) {
            super(itemView);

            rangeView = (TextView) itemView.findViewById(R.id.range_view);
            descriptionView = (TextView) itemView.findViewById(R.id.description_view);
        }

        public void bind(IspuValueRange range, int position) {
            rangeView.setText(range.getRangeLabel());
            descriptionView.setText(range.getLabel());

            // Positions are zero-based: rows 1, 3, 5 take the dark color and rows 0, 2, 4 stay
            // transparent.
            boolean odd = (position % 2 != 0);
            itemView.setBackgroundColor(odd ? oddColor : evenColor);

            // Color.parseColor expects a string such as #RRGGBB and throws
            // IllegalArgumentException otherwise; the one parsed color tints both texts.
            int color = Color.parseColor(range.getColorIndicator());
            rangeView.setTextColor(color);
            descriptionView.setTextColor(color);
        }
    }
}
