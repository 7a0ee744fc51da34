/*
 * Displays BadgeItem entries as cards. Each row gets a logo loaded into an image view plus name
 * and description text, and a tap hands the item and its position to the listener.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common3.ImageLoader;

import app.picker.ItemClickListener;

import app.res.view.ImageRes;

import app.ui.cards.CardItemBinding;

import wn.BadgeItem;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {
    private final List<BadgeItem> items;
    private final ItemClickListener<BadgeItem> listener;

    /**
     * Keeps the given list instance, so changes to it show up on the next bind or click.
     */
    public MenuItemAdapter(List<BadgeItem> items, ItemClickListener<BadgeItem> listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is not attached during inflation, because RecyclerView attaches row views
        // itself.
        CardItemBinding binding = CardItemBinding.inflate(inflater, parent, false);
        return new MenuItemViewHolder(binding);
    }


    class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private CardItemBinding binding;

        public MenuItemViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once when the holder is created. The item is looked up by position at click
            // time, so a recycled holder reports its current item.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Uses the adapter position, so the index matches the current list.
            int position = getAdapterPosition();
            // A holder that has left the adapter, for example during removal, reports NO_POSITION,
            // and its click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            BadgeItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(BadgeItem item) {
            // Passes the badge logo and ImageRes.defaultImage to ImageLoader.loadNoCache for
            // iconView. The name goes to subtitleText and the description to titleText.
            ImageLoader.loadNoCache(binding.iconView, item.getLogoBadge(), ImageRes.defaultImage);
            binding.subtitleText.setText(item.getNameBadge());
            binding.titleText.setText(item.getDescriptionBadge());
        }

    }
}
