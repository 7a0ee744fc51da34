/*
 * Shows a mixed list of menu items in a RecyclerView, each drawn either as a feature row with an
 * image, title and subtitle or as a plain text category row. An item's MenuType ordinal is its
 * view type, and onCreateViewHolder maps that number back through the cached MenuType.values()
 * array to pick a binding. Only feature rows react to taps, and they report the tapped item and
 * its position to the listener.
 */
package app.menu3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import ui.binding3.ItemImageTwoTextBinding;
import ui.binding3.LinearTextBinding;

import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuType;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MenuItem> items;
    /**
     * Cached once because values() returns a new array on each call; indexed by the ordinal that
     * getItemViewType returns.
     */
    private final MenuType[] menuTypes;
    private final ItemClickListener<MenuItem> listener;

    public MenuAdapter(
            List<MenuItem> items,
            ItemClickListener<MenuItem> listener) {

        this.menuTypes = MenuType.values();
        this.items = items; this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        final MenuType type = menuTypes[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case FEATURE:
                return new FeatureViewHolder(ItemImageTwoTextBinding.inflate(inflater, parent, false));
            case CATEGORY:
                return new CategoryViewHolder(LinearTextBinding.inflate(inflater, parent, false));
            default:
                // Only FEATURE and CATEGORY have holders, so an item of any other type fails here
                // when its first row is created.
                throw new RuntimeException("Not implemented: " + type);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        final MenuItem item = items.get(position);
        // Every non-FEATURE item is cast to CategoryViewHolder; the cast holds because creation
        // throws for every other type.
        if (item.getType() == MenuType.FEATURE)
            ((FeatureViewHolder) holder).bind(item);
        else ((CategoryViewHolder) holder).bind(item);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final LinearTextBinding binding;
        public CategoryViewHolder(LinearTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(MenuItem item) {
            binding.text.setText(item.getLabel());
        }
    }

    /**
     * Not static, so the holder can read the adapter's items and listener when a row is tapped.
     */
    class FeatureViewHolder extends RecyclerView.ViewHolder {
        private final ItemImageTwoTextBinding binding;
        public FeatureViewHolder(ItemImageTwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder rather than in bind, so a recycled holder keeps a single
            // listener.
            binding.getRoot().setOnClickListener((v) -> onItemClick(v));
        }
        private void onItemClick(View v) {
            // The position is read at tap time because a recycled holder may show a different item
            // than the one it was created for.
            final int position = getLayoutPosition();
            final MenuItem item = items.get(position);
            listener.onItemClick(item, position);
        }
        public void bind(MenuItem item) {
            binding.title.setText(item.getDescription());
            binding.subtitle.setText(item.getLabel());
            ImageLoader.loadSized256(binding.icon, item.getIconUrl(), DrawableIds.placeholder_image);
        }
    }
}
