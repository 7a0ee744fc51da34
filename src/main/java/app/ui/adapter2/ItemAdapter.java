/*
 * Shows a list of AirQualityAssessment items in a RecyclerView, with one inflated layoutSheetId
 * row per item. Each row shows the item's range label and label in a single text color parsed from
 * the item. The row background alternates between two resolved colors by position.
 */
package app.ui.adapter2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resid.ButtonResIds;
import app.resid.LayoutResIds;
import app.resid.ViewResIds;

import airquality.AirQualityAssessment;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    /**
     * Keeps the caller's list itself, so getItemCount and onBindViewHolder read its current size
     * and contents.
     */
    private List<AirQualityAssessment> items;
    private int oddColor;
    private int evenColor;

    public ItemAdapter(List<AirQualityAssessment> items) {
        this.items = items;
    }
    /**
     * This is a non-static inner class so that bind can read the adapter's oddColor and evenColor
     * fields.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView codeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewResIds.badgeViewId);
            codeView = itemView.findViewById(ViewResIds.cardViewId);
        }

        public void bind(AirQualityAssessment item, int position) {
            nameView.setText(item.getRangeLabel());
            codeView.setText(item.getLabel());

            // Position 0 is even and gets evenColor, position 1 is odd and gets oddColor, and so
            // on.
            boolean isOdd = (position % 2 != 0);
            itemView.setBackgroundColor(isOdd ? oddColor : evenColor);

            // Color.parseColor throws IllegalArgumentException if the string is not a color it can
            // parse.
            int textColor = Color.parseColor(item.getColorIndicator());
            nameView.setTextColor(textColor);
            codeView.setTextColor(textColor);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        android.content.Context context = holder.itemView.getContext();
        // Both colors are resolved on every bind, before holder.bind, because bind reads these
        // fields and they stay 0 until set here.
        oddColor = androidx.core.content.ContextCompat.getColor(context, ButtonResIds.primaryButtonId);
        evenColor = androidx.core.content.ContextCompat.getColor(context, ButtonResIds.secondaryButtonId);
        holder.bind(items.get(position), position);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResIds.layoutSheetId, parent, false);
        return new ItemViewHolder(view);
    }
}
