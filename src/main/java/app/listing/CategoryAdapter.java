/*
 * Shows a list of CategoryItem rows in a RecyclerView, each with an icon loaded at size 144 and
 * the item's name. The adapter reads the list it was given directly, with no copy, so callers must
 * notify it after changing that list. Each view holder registers one click listener when it is
 * created. On a click, the holder looks up the item at its current layout position and passes the
 * item and position to the shared ItemClickListener.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import app.ui.binding3.IconTextItemBinding;

import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final List<CategoryItem> items;
    private final ItemClickListener<CategoryItem> listener;

    public CategoryAdapter(List<CategoryItem> items, ItemClickListener<CategoryItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CategoryViewHolder(IconTextItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder is non-static so it can reach the adapter's items list and listener.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        Context context;

        private final IconTextItemBinding binding;

        public CategoryViewHolder(IconTextItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            this.context = binding.getRootView().getContext();
            // Set once per holder rather than in bind, because holders are reused across
            // positions. The position is worked out when the click happens, not when the holder is
            // bound.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            listener.onItemClick(items.get(position), position);
        }

        public void bind(CategoryItem item) {
            ImageLoader.loadSized144(binding.iconView, item.getIconUrl(), DrawableIds.iconPlaceholder);
            binding.labelView.setText(item.getName());
        }
    }
}
