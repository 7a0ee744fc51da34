/*
 * Shows PhotoItem entries as image-only rows in a RecyclerView. Each image is loaded from the
 * item's image URL, with a service placeholder while it loads. The given list is used directly. A
 * click on a row's root view looks up the item at the holder's layout position and passes it, with
 * that position, to the ItemClickListener.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import app.ui.binding3.ConstraintItemBinding;
import app.ui.model.PhotoItem;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private final List<PhotoItem> items;
    private final ItemClickListener<PhotoItem> listener;

    public ServiceAdapter(List<PhotoItem> items, ItemClickListener<PhotoItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ServiceAdapter.ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ServiceViewHolder(ConstraintItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceAdapter.ServiceViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintItemBinding binding;

        public ServiceViewHolder(ConstraintItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // The root view is the same view passed to super, so this listener belongs to
            // itemView. It is set once per holder.
            binding.getRootView().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            listener.onItemClick(items.get(position), position);
        }

        /**
         * Only the image is bound; no text is set for a service row.
         */
        public void bind(PhotoItem item) {
            ImageLoader.loadNoCache(binding.iconView, item.getImageUrl(), DrawableIds.serviceIconPlaceholder);
        }
    }
}
