/*
 * RecyclerView adapter that renders a list of ActionItem entries as cards, all with the same
 * layout, and reports taps to an ItemClickListener with both the item and its position. The list
 * is held by reference, so its size and contents are read live on each count, bind and click.
 */
package transport.ui3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.picker.ItemClickListener;
import app.res5.MiscIds;
import app.transit.menu.ActionItem;
import app.ui.binding9.CardItemBinding;

public class TransportMenuAdapter extends RecyclerView.Adapter<TransportMenuAdapter.MenuViewHolder> {

    private static final Logger LOG = LoggerFactory.getLogger(TransportMenuAdapter.class);

    private final List<ActionItem> items;
    private final ItemClickListener<ActionItem> listener;

    public TransportMenuAdapter(List<ActionItem> items, ItemClickListener<ActionItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row arrives here with the default type and
        // gets the card layout.
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        CardItemBinding binding;

        public MenuViewHolder(CardItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
           itemBinding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // The layout position is used both to fetch the item from the adapter's list and as
            // the index passed to the listener, so the two always refer to the same row.
            int index = getLayoutPosition();
            ActionItem item = items.get(index);
            listener.onItemClick(item, index);
        }

        public void bind(ActionItem item) {
            binding.subtitleView.setText(item.getLabelRes());
            binding.titleView.setText(item.getInfoLabelRes());
            binding.imageView.setImageResource(item.getImageRes());

            // Each branch sets container, footerLayout and the background, so a recycled card
            // always ends with a complete state for the current item.
            if (item.isEnabled()) {
                binding.container.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.constraintLayout.setBackgroundResource(MiscIds.transportMenuDisabledBackground);
            } else {
                binding.container.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.constraintLayout.setBackgroundResource(MiscIds.transportMenuEnabledBackground);
            }
        }
    }
}
