/*
 * Shows an array of ImageItem thumbnails, each loaded from the item's URL with a placeholder. Taps
 * are reported to an ItemClickListener with the item and its layout position.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.common.model.ImageItem;

import app.common3.ImageLoader;

import app.image.options.DrawableIds;
import app.image.options.MenuIds;
import app.image.options.ViewIds;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * The caller's array is used as given. Its length is the row count, so an empty array shows
     * nothing.
     */
    private ImageItem[] images;
    private ItemClickListener<ImageItem> listener;

    public ImageAdapter(ImageItem[] images, ItemClickListener<ImageItem> listener) {
        this.images = images;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(MenuIds.imageLayout, parent, false);
        return new ImageViewHolder(itemView);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(ViewIds.imageView);
            // Set once per holder. The item is looked up from the array at click time, so a
            // recycled holder reports its current row.
            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View view) {
            int pos = getLayoutPosition();
            listener.onItemClick(images[pos], pos);
        }

        void bind(ImageItem image) {
            ImageLoader.loadWide(thumbnail, image.getUrl(), DrawableIds.placeholder);
        }
    }
}
