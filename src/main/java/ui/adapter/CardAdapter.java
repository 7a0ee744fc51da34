/*
 * Shows RewardItem entries as cards in a RecyclerView. Each item's name and description are
 * written into the row binding, and clicks are reported to a listener with the item and its
 * current position.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.picker.ItemClickListener;

import app.ui.cards.CardDetailBinding;

import wn.RewardItem;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    private final List<RewardItem> items;
    private final ItemClickListener<RewardItem> listener;

    /**
     * Keeps the caller's list instance itself, so later changes to that list are read on the next
     * bind or click.
     */
    public CardAdapter(List<RewardItem> items, ItemClickListener<RewardItem> listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passes false for attachToParent because RecyclerView adds the row view itself.
        CardDetailBinding binding = CardDetailBinding.inflate(inflater, parent, false);
        return new CardViewHolder(binding);
    }


    class CardViewHolder extends RecyclerView.ViewHolder {
        private CardDetailBinding binding;

        public CardViewHolder(CardDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Registered once per holder rather than on every bind. The position is looked up at
            // click time, so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Uses the adapter position, so the index matches the current list.
            int position = getAdapterPosition();
            // NO_POSITION is returned when the holder no longer maps to an adapter item, such as
            // during removal; the click is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            RewardItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(RewardItem item) {
            Context context = itemView.getContext();
            // The name goes into labelText and the description into titleText.
            binding.labelText.setText(item.getName());
            binding.titleText.setText(item.getDescription());
        }

    }
}
