/*
 * Shows picker items as thumbnails loaded from each item's URI at a size set by the caller. Taps
 * are passed to an ItemClickListener with the item and its layout position. Unlike the other
 * picker adapters, it takes its layout, view ID and placeholder from the app's R class.
 */
package app.picker;

import id.go.evrazo.smartcity.jaki.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.List;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;
import app.image.options.MenuIds;
import app.image.options.ViewIds;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.PickerViewHolder> {

    private List<ImagePickerItem> items;
    /**
     * Passed to every load as the first size argument, with 0 as the second.
     */
    private int imageSize;
    private ItemClickListener<ImagePickerItem> listener;

    public ImagePickerAdapter(List<ImagePickerItem> items, int imageSize,
                              ItemClickListener<ImagePickerItem> listener) {
        this.items = items;
        this.imageSize = imageSize;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_layout, parent, false);
        return new PickerViewHolder(itemView);
    }

    class PickerViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;

        public PickerViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_view);
            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View view) {
            int pos = getLayoutPosition();
            // Reads the item by position at click time, so a holder reused for another row reports
            // that row.
            listener.onItemClick(items.get(pos), pos);
        }

        void bind(ImagePickerItem item) {
            // The URI is turned into a string before loading, so getUri must not return null.
            ImageLoader.loadSized(thumbnail, imageSize, 0, item.getUri().toString(), R.drawable.placeholder);
        }
    }

}
