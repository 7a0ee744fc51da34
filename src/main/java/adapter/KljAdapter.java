/*
 * Shows a list of KljItem rows in a RecyclerView, each row built from NameDetailRowBinding with
 * the item's periode in the detail text and its besaran in the name text. onCreateViewHolder makes
 * a holder that wires its own row click. onBindViewHolder fills that holder from the list. A click
 * looks the item up by its current layout position and passes the item and position to the
 * supplied listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

import java.util.List;

import app.binding6.NameDetailRowBinding;
import app.picker.ItemClickListener;

public class KljAdapter extends RecyclerView.Adapter<KljAdapter.KljViewHolder> {

    /**
     * Held as passed, not copied, so changes made to it elsewhere show only after the adapter is
     * notified.
     */
    private final List<KljItem> items;
    private final ItemClickListener<KljItem> listener;

    public KljAdapter(List<KljItem> items,
                      ItemClickListener<KljItem> listener){
        this.items = items;
        this.listener = listener;
    }
    @NonNull
    @Override
    public KljViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NameDetailRowBinding binding = NameDetailRowBinding.inflate(inflater, parent, false);
        return new KljViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull KljAdapter.KljViewHolder holder,
                                 int position) {
        KljItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class KljViewHolder extends RecyclerView.ViewHolder {

        private final NameDetailRowBinding binding;

        public KljViewHolder(@NonNull NameDetailRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The position is read at click time rather than stored at bind, so a recycled holder
            // reports the row it shows now.
            int pos = getLayoutPosition();
            KljItem item = items.get(pos);
            listener.onItemClick(item, pos);
        }

        public void bind(KljItem item) {
            binding.detail.setText(item.getPeriode());
            binding.name.setText(item.getBesaran());
        }
    }

}
