/*
 * RecyclerView adapter that shows a list of MenuCategory objects as image-and-text cells built
 * from LinearImageTextBinding. onCreateViewHolder inflates a binding per holder, and
 * onBindViewHolder fills it with the label and icon of the category at that position. Clicks are
 * sent to the ItemClickListener with the category and its position.
 */
package app.home.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;

import java.util.List;

import ui.binding3.LinearImageTextBinding;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept as given, so item count, binding and click lookups all read its
     * current contents.
     */
    private final List<MenuCategory> categories;

    private final ItemClickListener<MenuCategory> listener;

    public CategoryAdapter(List<MenuCategory> categories, ItemClickListener<MenuCategory> listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is a single view type, so every holder created here is a CategoryViewHolder and
        // the cast holds.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.bind(categories.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LinearImageTextBinding binding = LinearImageTextBinding.inflate(inflater, parent, false);
        return new CategoryViewHolder(binding);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final LinearImageTextBinding binding;

        public CategoryViewHolder(LinearImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder rather than per bind, and it resolves the
            // item only when the click happens.
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The position is read at click time, so after items shift the click reports the
            // category now at that slot and not the one first bound.
            int position = getLayoutPosition();
            MenuCategory category = categories.get(position);
            listener.onItemClick(category, position);
        }

        public void bind(MenuCategory category) {
            binding.text.setText(category.getLabel());

            // The icon URL is loaded into the image view, and iconPlaceholder is passed for use
            // while it loads.
            ImageLoader.loadSized256(binding.image, category.getIconUrl(), DrawableIds.iconPlaceholder);
        }

    }
}
