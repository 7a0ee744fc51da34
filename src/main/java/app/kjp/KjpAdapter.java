/*
 * Adapter that shows a KjpItem list as titled rows, one per item, and reports a tapped row's item
 * and position to the given listener. Each holder attaches its click handler once when created,
 * and bind only fills in text, so recycled rows keep working.
 */
package app.kjp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.TitledRowBinding;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;

import java.util.List;

public class KjpAdapter extends RecyclerView.Adapter<KjpAdapter.KjpViewHolder> {
    /**
     * Held by reference; changes to this list show only after the caller notifies the adapter,
     * since the adapter never does.
     */
    private final List<KjpItem> items;
    private final ItemClickListener<KjpItem> listener;

    public KjpAdapter(List<KjpItem> items, ItemClickListener<KjpItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull KjpViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public KjpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitledRowBinding binding = TitledRowBinding.inflate(inflater, parent, false);
        return new KjpViewHolder(binding);
    }

    /**
     * Inner, not static, so the click handler can read the adapter's items.
     */
    class KjpViewHolder extends RecyclerView.ViewHolder {
        private final TitledRowBinding binding;

        public KjpViewHolder(@NonNull TitledRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // The adapter position is read on each click rather than captured in bind, which would
            // go stale after recycling.
            int position = getAdapterPosition();
            // NO_POSITION means the holder's item was removed or layout is pending, so the tap is
            // dropped instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            KjpItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        /**
         * The title shows the total, the subtitle shows the period, and the detail line shows the
         * stage label.
         */
        public void bind(KjpItem item) {
            binding.detailText.setText(item.getStageLabel());
            binding.subtitleText.setText(item.getPeriod());
            binding.titleText.setText(item.getTotal());
        }
    }
}
