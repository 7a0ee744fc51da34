/*
 * Shows a fixed array of ImageItem entries as image rows and reports taps back to an
 * AdapterListener. onCreateViewHolder inflates list_item_multi_image, and onBindViewHolder hands
 * the item at a position to the holder, which loads its URL into the ImageView. The click handler
 * reads from the same array the adapter binds from, so the array and the displayed rows have to
 * stay in step.
 */
package id.go.evrazo.smartcity.jaki.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.ImageItem;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

public class ImageItemAdapter extends RecyclerView.Adapter<ImageItemAdapter.ViewHolder> {
    /**
     * The item count is this array's length; it is stored as given and must not be null.
     */
    private ImageItem[] imageItems;
    private AdapterListener<ImageItem> listener;

    public ImageItemAdapter(ImageItem[] imageItems, AdapterListener<ImageItem> listener) {
        this.imageItems = imageItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.list_item_multi_image, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ImageItem imageItem = imageItems[position];
        viewHolder.bind(imageItem);
    }

    @Override
    public int getItemCount() {
        return imageItems.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);

            // The handler is set once per holder, not per bind, and looks the item up at tap time,
            // so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener(v -> {
                int pos = getLayoutPosition();
                listener.onItemClick(imageItems[pos], pos);
            });
        }

        void bind(@NonNull ImageItem imageItem) {
            // Only the item's URL is used for display, with img_placeholder passed along as the
            // placeholder drawable.
            ImageUtil.loadImageRectangleLarge(imageView, imageItem.getUrl(), R.drawable.img_placeholder);
        }
    }
}
