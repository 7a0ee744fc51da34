/*
 * Shows a list of KjmuItem values in a RecyclerView as key/value rows and reports row taps to an
 * ItemClickListener. Each created holder wraps an inflated KeyValueRowBinding, binding fills it
 * from the item at its position, and a tap maps the row back to its item. The list is kept by
 * reference, so count, binding and clicks all read its current contents.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding6.KeyValueRowBinding;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

import java.util.List;

public class KjmuAdapter extends RecyclerView.Adapter<KjmuAdapter.KjmuViewHolder> {
    private final List<KjmuItem> items;
    private final ItemClickListener<KjmuItem> listener;

    public KjmuAdapter(List<KjmuItem> items, ItemClickListener<KjmuItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(KjmuViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public KjmuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final KeyValueRowBinding binding = KeyValueRowBinding.inflate(inflater, parent, false);
        return new KjmuViewHolder(binding);
    }

    class KjmuViewHolder extends RecyclerView.ViewHolder {
        private final KeyValueRowBinding binding;

        public KjmuViewHolder(KeyValueRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder rather than on each bind, because a holder is reused for other
            // rows; the position is read when the tap happens.
            this.itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(final View view) {
            final int position = getAdapterPosition();
            // Ignores taps on a row that is no longer in the adapter or lies past the end of a
            // list that has shrunk, where items.get would throw.
            if (position == RecyclerView.NO_POSITION || position >= items.size()) {
                return;
            }
            final KjmuItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(KjmuItem item) {
            binding.valueText.setText(item.getStageLabel());
            binding.key.setText(item.getPeriod());
        }
    }
}
