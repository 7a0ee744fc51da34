/*
 * RecyclerView inflates a LabelBinding row per holder through onCreateViewHolder and fills it
 * through onBindViewHolder, while each holder's click listener looks the tapped item up again in
 * the same shared list.
 */
package app.calviza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.LabelBinding;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.List;

/**
 * Shows each CalvizaItem's label in a LabelBinding row and reports taps with the item and its row
 * position.
 */
public class CalvizaAdapter extends RecyclerView.Adapter<CalvizaAdapter.CalvizaViewHolder> {
    private ItemClickListener<CalvizaItem> listener;
    private List<CalvizaItem> items;

    public CalvizaAdapter(List<CalvizaItem> items, ItemClickListener<CalvizaItem> listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final CalvizaViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CalvizaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the row gets layout params for the list.
        LabelBinding binding = LabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CalvizaViewHolder(binding);
    }

    class CalvizaViewHolder extends RecyclerView.ViewHolder {
        private final LabelBinding binding;

        public CalvizaViewHolder(@NonNull LabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once per holder at creation, since one holder is rebound to many rows over its
            // life.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Read at tap time, not at bind, so a holder rebound from row 0 to row 7 reports 7 and
            // the item at index 7.
            int position = getLayoutPosition();
            listener.onItemClick(items.get(position), position);
        }

        public void bind(CalvizaItem item) {
            binding.textView.setText(item.getLabel());
        }
    }
}
