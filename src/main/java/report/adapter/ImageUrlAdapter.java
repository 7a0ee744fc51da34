/*
 * Displays a list of image URL strings, each loaded with ImageLoader.loadWide over a placeholder.
 * A row click reports the URL at the row's current layout position, together with that position,
 * to the listener. The list is held as given and indexed directly on every bind and click.
 */
package report.adapter;

import id.go.evrazo.smartcity.jaki.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import app.resource.Ids;
import app.resource.Styles;

import java.util.List;

public class ImageUrlAdapter extends RecyclerView.Adapter<ImageUrlAdapter.ImageUrlViewHolder> {

    private List<String> urls;
    private ItemClickListener<String> listener;

    public ImageUrlAdapter(List<String> urls, ItemClickListener<String> listener) {
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ImageUrlViewHolder holder, int position) {
        holder.bind(urls.get(position));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public ImageUrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(Styles.item_image,parent,false);

        return new ImageUrlViewHolder(itemView);
    }

    class ImageUrlViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageUrlViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(Ids.image);
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // The position is read at click time, so it always indexes the item the recycled
            // holder currently shows.
            int pos = getLayoutPosition();
            listener.onItemClick(urls.get(pos), pos);
        }

        void bind(String url) {
            // The URL is handed to the loader unchecked; no null test is made here, unlike
            // FeedbackImageAdapter.
            ImageLoader.loadWide(imageView, url, R.drawable.placeholder);
        }
    }
}
