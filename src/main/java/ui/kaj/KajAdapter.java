/*
 * RecyclerView adapter that shows each item as a two-text row, period as the hint and amount as
 * the label, and passes taps to the listener with the item and its position. The caller's list is
 * held by reference, so later changes to it need RecyclerView's notify calls.
 */
package ui.kaj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import java.util.List;

import app.binding6.TextPairRowBinding;
import app.picker.ItemClickListener;

public class KajAdapter extends RecyclerView.Adapter<KajAdapter.KajViewHolder> {
    private final List<KajItem> items;
    private final ItemClickListener<KajItem> listener;

    public KajAdapter(List<KajItem> itemList, ItemClickListener<KajItem> listener) {
        // Kept without copying; the adapter never changes the list itself.
        this.items = itemList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(KajViewHolder holder, int position) {
        KajItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public KajViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        TextPairRowBinding binding = TextPairRowBinding.inflate(
                inflater, parent, false
        );
        return new KajViewHolder(binding);
    }

    class KajViewHolder extends RecyclerView.ViewHolder {
        private final TextPairRowBinding binding;

        public KajViewHolder(TextPairRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once when the holder is created and reused across rebinds.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The position is read at tap time, not stored at bind, so a recycled holder reports
            // the row it now shows.
            int position = getLayoutPosition();
            KajItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(KajItem item) {
            binding.hint.setText(item.getPeriode());
            binding.label.setText(item.getBesaran());
        }
    }
}
