/*
 * Lists BadgeDetail2 entries with a progress bar. Each row shows a name, a description, a numeric
 * progress value on the bar and a percentage text, and a tap passes the item and its position to
 * the listener.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.picker.ItemClickListener;

import app.ui.cards.CardProgressBinding;

import wn.BadgeDetail2;

public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.ServiceItemViewHolder> {
    private final List<BadgeDetail2> items;
    private final ItemClickListener<BadgeDetail2> listener;

    /**
     * The list is kept by reference, so caller edits are read on the next bind or click.
     */
    public ServiceItemAdapter(List<BadgeDetail2> items, ItemClickListener<BadgeDetail2> listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ServiceItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ServiceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, since RecyclerView adds the row itself.
        CardProgressBinding binding = CardProgressBinding.inflate(inflater, parent, false);
        return new ServiceItemViewHolder(binding);
    }


    class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        private CardProgressBinding binding;

        public ServiceItemViewHolder(CardProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // One listener per holder, set at creation. The position is read when the click
            // happens, so recycling does not report a stale item.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Uses the adapter position, so the index matches the current list.
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an item, for example while it is
            // being removed; the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            BadgeDetail2 item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(BadgeDetail2 item) {
            binding.secondText.setText(item.getNameBadge());
            binding.titleText.setText(item.getDescriptionBadge());
            // getProgress feeds the bar directly, so how far it fills depends on the bar's
            // maximum. The percentage value goes into firstText.
            binding.progressBar.setProgress(item.getProgress());
            binding.firstText.setText(item.getPercentage());
        }

    }
}
